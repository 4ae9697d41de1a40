// Stand-in for the ksoap2 library (no registry serves it): the description of one child element.
package org.ksoap2.serialization;

import java.util.Vector;

/**
 * Name, namespace, type and value of a child element of a SOAP object. The type constants are the
 * Java classes a request parameter is declared with.
 */
public class PropertyInfo extends AttributeInfo {

    public static final Class OBJECT_CLASS = Object.class;
    public static final Class STRING_CLASS = String.class;
    public static final Class INTEGER_CLASS = Integer.class;
    public static final Class LONG_CLASS = Long.class;
    public static final Class BOOLEAN_CLASS = Boolean.class;
    public static final Class VECTOR_CLASS = Vector.class;

    public PropertyInfo() {
    }

    public PropertyInfo(String namespace, String name, Object value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    /** Copies name, namespace, type and value into another PropertyInfo. */
    void copyTo(PropertyInfo target) {
        target.name = name;
        target.namespace = namespace;
        target.type = type;
        target.value = value;
    }
}
