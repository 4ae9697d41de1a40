/*
 * Pairs a location id with a list of camera zones as a ksoap2 KvmSerializable element. getProperty
 * and getPropertyInfo put LocationID at index 0 and CameraZoneList at index 1, the reverse of the
 * field declaration order. loadFromSoap keeps the incoming container and reads children by name
 * through loadProperty. The zone list is built by the envelope's get call rather than parsed here.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class VAVCameraResponse extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Transient, so a Java-serialized copy loses it and getOriginalXmlSource returns null there.
     */
    private transient Object __source;
    public ArrayOfCameraZoneInfo CameraZoneList;
    /**
     * Starts at 0, so an absent element, or a value that is neither a SoapPrimitive nor a Long,
     * reads as 0.
     */
    public Long LocationID = 0L;

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    public Object getProperty(int index) {
        // A null zone list comes back as SoapPrimitive.l; indexes other than 0 and 1 return null.
        return index == 0 ? this.LocationID : (index == 1) ? ((this.CameraZoneList == null) ? SoapPrimitive.l : this.CameraZoneList) : null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo propertyInfo) {
        if (index == 0) {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "LocationID";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (index == 1) {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "CameraZoneList";
            propertyInfo.j = "https://services.example/TC2/";
        }
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null)
            return;
        AttributeContainer soapObject = (AttributeContainer) obj;
        this.__source = soapObject;
        // Only a SoapObject is walked; any other container is stored as the source but sets no
        // field.
        if (soapObject instanceof SoapObject) {
            SoapObject soapObj = (SoapObject) obj;
            int propertyCount = soapObj.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                PropertyInfo propertyInfo = soapObj.g(i);
                loadProperty(propertyInfo, soapObj, envelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObj, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.l;
        if (info.i.equals("LocationID")) {
            if (obj != null)
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null)
                        this.LocationID = Long.valueOf(primitive.toString());
                } else if (obj instanceof Long) {
                    this.LocationID = (Long) obj;
                }
            return true;
        }
        if (info.i.equals("CameraZoneList")) {
            if (obj != null)
                this.CameraZoneList = (ArrayOfCameraZoneInfo) envelope.get(obj, ArrayOfCameraZoneInfo.class, false);
            return true;
        }
        // false means the name was neither LocationID nor CameraZoneList.
        return false;
    }

    public void setProperty(int index, Object value) {
    }
}
