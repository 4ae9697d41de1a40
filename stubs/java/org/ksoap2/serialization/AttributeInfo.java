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

    public AttributeInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return name + " : " + value;
    }
}
