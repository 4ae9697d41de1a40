// Stand-in for the ksoap2 library (no registry serves it): an element with child elements.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * An XML element with a namespace, a name, attributes and an ordered list of child elements
 * (properties). A request builds one per operation and adds its parameters; a response element
 * that has child elements (or none at all) is read into one.
 */
public class SoapObject extends AttributeContainer implements KvmSerializable {

    protected String namespace;
    protected String name;
    protected final List<PropertyInfo> properties = new ArrayList<>();

    /** Namespace (i) and name (j) under the short names some callers read. */
    public String i;
    public String j;
    /** The element's inner content, written after its children (a ValueWriter writes itself). */
    public Object l;

    public SoapObject() {
        this("", "");
    }

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
        this.i = namespace;
        this.j = name;
    }

    public Object getInnerText() {
        return l;
    }

    public void setInnerText(Object innerText) {
        this.l = innerText;
    }

    /** The value of the first child with this namespace and name, or null when there is none. */
    public Object k(String namespace, String name) {
        PropertyInfo info = find(namespace, name);
        return info == null ? null : info.value;
    }

    /** The value of the first child with this namespace and name; an unknown one is an error. */
    public Object getProperty(String namespace, String name) {
        PropertyInfo info = find(namespace, name);
        if (info == null) {
            throw new RuntimeException("illegal property: " + namespace + ":" + name);
        }
        return info.value;
    }

    private PropertyInfo find(String namespace, String name) {
        for (PropertyInfo info : properties) {
            if (name.equals(info.name) && (namespace == null || info.namespace == null
                    || namespace.equals(info.namespace))) {
                return info;
            }
        }
        return null;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /** Adds a child; it is written in the order added. */
    public SoapObject addProperty(PropertyInfo propertyInfo) {
        propertyInfo.sync();
        properties.add(propertyInfo);
        return this;
    }

    /** Adds a child in this object's namespace. */
    public SoapObject addProperty(String name, Object value) {
        return addProperty(new PropertyInfo(namespace, name, value));
    }

    @Override
    public int getPropertyCount() {
        return properties.size();
    }

    @Override
    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    /** The value of the first child of this name; an unknown name is an error (see hasProperty). */
    public Object getProperty(String name) {
        PropertyInfo info = find(name);
        if (info == null) {
            throw new RuntimeException("illegal property: " + name);
        }
        return info.value;
    }

    public boolean hasProperty(String name) {
        return find(name) != null;
    }

    // The same calls under the short names some callers use.

    /** addProperty(PropertyInfo). */
    public SoapObject d(PropertyInfo propertyInfo) {
        return addProperty(propertyInfo);
    }

    /** getProperty(String). */
    public Object e(String name) {
        return getProperty(name);
    }

    /** getProperty(namespace, name). */
    public Object f(String namespace, String name) {
        return getProperty(namespace, name);
    }

    /** getPropertyInfo(int). */
    public PropertyInfo g(int index) {
        return getPropertyInfo(index);
    }

    /** hasProperty(String). */
    public boolean h(String name) {
        return hasProperty(name);
    }

    /** The child at index, with its name, namespace and value. */
    public PropertyInfo getPropertyInfo(int index) {
        return properties.get(index);
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        this.properties.get(index).copyTo(info);
    }

    @Override
    public void setProperty(int index, Object value) {
        properties.get(index).value = value;
        properties.get(index).l = value;
    }

    private PropertyInfo find(String name) {
        for (PropertyInfo info : properties) {
            if (name.equals(info.name)) {
                return info;
            }
        }
        return null;
    }

    /** An element without children reads as empty text; otherwise name{child=value; ...}. */
    @Override
    public String toString() {
        if (properties.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(name).append('{');
        for (PropertyInfo info : properties) {
            sb.append(info.name).append('=').append(info.value).append("; ");
        }
        sb.append('}');
        return sb.toString();
    }
}
