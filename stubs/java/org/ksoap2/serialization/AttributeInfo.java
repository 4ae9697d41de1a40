// Stand-in for the ksoap2 library (no registry serves it): the description of one XML attribute.
package org.ksoap2.serialization;

/**
 * Name, namespace, type and value of an XML attribute (and, through PropertyInfo, of an element).
 */
public class AttributeInfo {

    public String name;
    public String namespace;
    public Object type;
    public Object value;

    /** The same four under the short names some callers use: i name, j namespace, m type, l value.
     *  sync() makes both sets agree; the envelope and SoapObject call it before reading. */
    public String i;
    public String j;
    public Object m;
    public Object l;

    /** Fills each unset field from its twin, so callers may set either name. */
    public void sync() {
        if (name == null) name = i; else if (i == null) i = name;
        if (namespace == null) namespace = j; else if (j == null) j = namespace;
        if (type == null) type = m; else if (m == null) m = type;
        if (value == null) value = l; else if (l == null) l = value;
    }

    public AttributeInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        this.i = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
        this.j = namespace;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
        this.m = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        this.l = value;
    }

    @Override
    public String toString() {
        return name + " : " + value;
    }
}
