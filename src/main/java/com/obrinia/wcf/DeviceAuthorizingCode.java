/*
 * Carries two numeric identifiers and an authorizing code string as a SOAP complex type for
 * ksoap2. For writing, getPropertyCount, getPropertyInfo and getProperty describe the same three
 * indices. For reading, loadFromSoap takes an incoming SoapObject child by child through
 * loadProperty, which parses the numbers from text. Fields that the message lacks keep their
 * defaults: 0 for the IDs and null for the code.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DeviceAuthorizingCode extends AttributeContainer implements KvmSerializable, Serializable {


    private transient Object __source;

    public Object getOriginalXmlSource() {
        return __source;
    }


    //LocationID
    public Long LocationID = 0L;

    //DeviceID
    public Long DeviceID = 0L;

    //AuthorizingCode
    public String AuthorizingCode;


    public DeviceAuthorizingCode() {
    }


    @Override
    public Object getProperty(int propertyIndex) {
        switch (propertyIndex) {
            case 0:

                // The ID fields start at 0L and are returned as they are, without the
                // SoapPrimitive.l substitution for null that the string field gets.
                return LocationID;
            case 1:

                return DeviceID;
            case 2:

                if (AuthorizingCode == null) {
                    return SoapPrimitive.l;
                }

                return AuthorizingCode;
        }
        return null;
    }


    @Override
    public int getPropertyCount() {
        return 3;
    }


    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        switch (propertyIndex) {
            case 0:
                // info.m takes a different PropertyInfo constant for the two Long fields than for
                // the String field; the index order here must match getProperty.
                info.m = PropertyInfo.s;
                info.i = "LocationID";
                info.j = "https://services.example/TC2/";
                break;
            case 1:
                info.m = PropertyInfo.s;
                info.i = "DeviceID";
                info.j = "https://services.example/TC2/";
                break;
            case 2:
                info.m = PropertyInfo.q;
                info.i = "AuthorizingCode";
                info.j = "https://services.example/TC2/";
                break;
            default:
                break;
        }
    }


    /**
     * Stores the source before iterating, so getOriginalXmlSource returns it even when the source
     * is not a SoapObject. The boolean from loadProperty is ignored, so unknown child names are
     * skipped silently.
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
        if (info.i.equals("LocationID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Parses the text with Long.valueOf, so "42" gives 42L. Text such as "abc"
                        // or "4.2" throws NumberFormatException out of loadFromSoap, leaving later
                        // children unread.
                        LocationID = Long.valueOf(j.toString());

                    }
                } else if (obj instanceof Long) {
                    // A value of any type other than SoapPrimitive or Long leaves the ID
                    // unchanged, unlike the string field, which falls back to the empty string.
                    LocationID = (Long) obj;
                }
            }
            return true;
        } else if (info.i.equals("DeviceID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        DeviceID = Long.valueOf(j.toString());

                    }
                } else if (obj instanceof Long) {
                    DeviceID = (Long) obj;
                }
            }
            return true;
        } else if (info.i.equals("AuthorizingCode")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        AuthorizingCode = j.toString();

                    }
                } else if (obj instanceof String) {
                    AuthorizingCode = (String) obj;
                } else AuthorizingCode = "";
            }
            return true;
        }
        return false;
    }


    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
