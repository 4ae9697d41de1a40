/*
 * Holds a name and a value, both strings, as a SOAP complex type for ksoap2. For writing, the
 * serializer reads the fields by index through getPropertyCount, getPropertyInfo and getProperty,
 * so all three must list the same indices in the same order. For reading, loadFromSoap stores the
 * source and hands each child property to loadProperty, which matches it by name and converts its
 * value to a String.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DeviceAttribute extends AttributeContainer implements KvmSerializable, Serializable {


    /**
     * Transient, so Java serialization drops it and getOriginalXmlSource returns null on a
     * deserialized copy; only loadFromSoap sets it.
     */
    private transient Object __source;

    public Object getOriginalXmlSource() {
        return __source;
    }


    //name
    public String Name;

    //Value
    public String Value;


    public DeviceAttribute() {
    }


    @Override
    public Object getProperty(int propertyIndex) {
        switch (propertyIndex) {
            case 0:

                // A null field is sent as SoapPrimitive.l rather than as a Java null, which the
                // method returns only for an index outside 0 and 1.
                if (Name == null) {
                    return SoapPrimitive.l;
                }

                return Name;
            case 1:

                if (Value == null) {
                    return SoapPrimitive.l;
                }

                return Value;
        }
        return null;
    }


    @Override
    public int getPropertyCount() {
        return 2;
    }


    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        switch (propertyIndex) {
            case 0:
                info.m = PropertyInfo.q;
                info.i = "Name";
                info.j = "https://services.example/TC2/";
                break;
            case 1:
                info.m = PropertyInfo.q;
                info.i = "Value";
                info.j = "https://services.example/TC2/";
                break;
            default:
                break;
        }
    }


    /**
     * A null source leaves the object untouched, and a source that is not an AttributeContainer
     * throws ClassCastException at the cast. A source that is not a SoapObject is only stored.
     * Children named neither Name nor Value are skipped, and a later non-null value for the same
     * name overwrites an earlier one.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope soap_serializer) {
        if (source == null) return;

        AttributeContainer soap = (AttributeContainer) source;
        __source = source;
        if (soap instanceof SoapObject) {
            SoapObject soapobj = (SoapObject) soap;
            int count = soapobj.getPropertyCount();
            for (int i = 0; i < count; i++) {
                PropertyInfo info = soapobj.g(i);
                loadProperty(info, soapobj, soap_serializer);
            }
        }
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope soap_serializer) {
        Object obj = info.l;
        // Names are matched case-sensitively. A recognized name returns true even when its value
        // is null and the field is left as it was. A value that is neither a SoapPrimitive nor a
        // String becomes the empty string.
        if (info.i.equals("Name")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        Name = j.toString();

                    }
                } else if (obj instanceof String) {
                    Name = (String) obj;
                } else Name = "";
            }
            return true;
        } else if (info.i.equals("Value")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        Value = j.toString();

                    }
                } else if (obj instanceof String) {
                    Value = (String) obj;
                } else Value = "";
            }
            return true;
        }
        return false;
    }


    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
