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

    /** The type constants under their short names: q string, r integer, s long, t boolean,
     *  u vector, p object. */
    public static final Class p = OBJECT_CLASS;
    public static final Class q = STRING_CLASS;
    public static final Class r = INTEGER_CLASS;
    public static final Class s = LONG_CLASS;
    public static final Class t = BOOLEAN_CLASS;
    public static final Class u = VECTOR_CLASS;

    public PropertyInfo() {
    }

    public PropertyInfo(String namespace, String name, Object value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
        sync();
    }

    /** Copies name, namespace, type and value into another PropertyInfo. */
    void copyTo(PropertyInfo target) {
        sync();
        target.name = name;
        target.namespace = namespace;
        target.type = type;
        target.value = value;
        target.i = name;
        target.j = namespace;
        target.m = type;
        target.l = value;
    }
}
