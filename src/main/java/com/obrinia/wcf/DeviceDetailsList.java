/*
 * Pairs a device ID with a nested ArrayOfPartitionAuthority as a SOAP complex type for ksoap2.
 * Writing goes through the index-based getPropertyCount, getPropertyInfo and getProperty. Reading
 * goes through loadFromSoap, which passes each child of an incoming SoapObject to loadProperty.
 * The nested list is built by the envelope's get method rather than parsed here.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DeviceDetailsList extends AttributeContainer implements KvmSerializable, Serializable {


    private transient Object __source;

    public Object getOriginalXmlSource() {
        return __source;
    }


    //DeviceID
    public Long DeviceID = 0L;

    //PartitionAuthorityList
    public ArrayOfPartitionAuthority PartitionAuthorityList;


    public DeviceDetailsList() {
    }


    @Override
    public Object getProperty(int propertyIndex) {
        switch (propertyIndex) {
            case 0:

                return DeviceID;
            case 1:

                // A missing list is sent as SoapPrimitive.l; otherwise the list object itself is
                // returned as is.
                if (PartitionAuthorityList == null) {
                    return SoapPrimitive.l;
                }

                return PartitionAuthorityList;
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
                info.m = PropertyInfo.s;
                info.i = "DeviceID";
                info.j = "https://services.example/TC2/";
                break;
            case 1:
                info.m = PropertyInfo.u;
                info.i = "PartitionAuthorityList";
                info.j = "https://services.example/TC2/";
                break;
            default:
                break;
        }
    }


    /**
     * A null source returns at once, and a non-AttributeContainer throws ClassCastException.
     * Unknown child names make loadProperty return false, which is ignored here.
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
        if (info.i.equals("DeviceID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Long.valueOf on the text turns "7" into 7L, while non-numeric text
                        // throws NumberFormatException. A value of any other type than
                        // SoapPrimitive or Long leaves DeviceID unchanged.
                        DeviceID = Long.valueOf(j.toString());

                    }
                } else if (obj instanceof Long) {
                    DeviceID = (Long) obj;
                }
            }
            return true;
        } else if (info.i.equals("PartitionAuthorityList")) {
            if (obj != null) {
                // The raw child value goes to soap_serializer.get with the target class, and the
                // result is cast, so whatever get returns must be an ArrayOfPartitionAuthority or
                // null. A null child value leaves the previous list in place.
                PartitionAuthorityList = (ArrayOfPartitionAuthority) (soap_serializer.get(obj, ArrayOfPartitionAuthority.class, false));
            }
            return true;
        }
        return false;
    }


    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
