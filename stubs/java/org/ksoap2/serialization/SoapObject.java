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

    public SoapObject() {
        this("", "");
    }

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /** Adds a child; it is written in the order added. */
    public SoapObject addProperty(PropertyInfo propertyInfo) {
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
