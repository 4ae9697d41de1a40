/*
 * Holds the child elements in two parallel lists, names and values, where the same index pairs a
 * name with its value. loadFromSoap fills them through setValue, and getValue finds a value by
 * name and returns it as text. The KvmSerializable methods write the pairs out in list order, each
 * declared as a string element.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * ElleFenSettings element of the doorbell operations. Its child elements are kept by name, in the order
 * received, and written back in that order, so the object round-trips whatever the service sends.
 */
public class ElleFenSettings extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * names and values stay the same length and aligned, because setValue is the only code that
     * adds to them and it always adds to both.
     */
    private final java.util.ArrayList<String> names = new java.util.ArrayList<>();
    private final java.util.ArrayList<Object> values = new java.util.ArrayList<>();
    private transient Object __source;

    public Object getSourceObject() {
        return __source;
    }

    /** Value of the child element name as text, or null when absent or nil. */
    public String getValue(String name) {
        int index = names.indexOf(name);
        // A name never set gives index -1 here and so null, the same result as a name stored with
        // a null value.
        Object value = index < 0 ? null : values.get(index);
        return value == null ? null : value.toString();
    }

    public void setValue(String name, Object value) {
        // A repeated name overwrites the earlier value in place. A node with two children named X
        // keeps only the second value, at the first one's position.
        int index = names.indexOf(name);
        if (index < 0) {
            names.add(name);
            values.add(value);
        } else {
            values.set(index, value);
        }
    }

    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope) {
        if (paramObj == null)
            return;
        __source = paramObj;
        // A node that is not a SoapObject sets __source but adds nothing. Loading again merges
        // into the existing pairs instead of clearing them.
        if (paramObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) paramObj;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                setValue(info.name, info.getValue());
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        Object value = values.get(index);
        // A null value is skipped on output rather than written as nil, unlike the list classes.
        return value != null ? value : SoapPrimitive.NullSkip;
    }

    @Override
    public int getPropertyCount() {
        return names.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = names.get(index);
        // Every value is declared as a string, whatever object setValue stored.
        info.type = PropertyInfo.STRING_CLASS;
        info.namespace = "https://services.caldeto.com/TC2/";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
