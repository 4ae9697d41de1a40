// Stand-in for the ksoap2 library (no registry serves it): an object written as a SOAP element.
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * An object whose child elements the envelope writes one by one: how many there are, the value
 * and the name/namespace/type of each.
 */
public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    /** Fills info with the name, namespace and type of the child at index. */
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
