/*
 * Carries a device class ID, a maximum count and a class name between a SOAP element and public
 * fields. Reading goes through loadFromSoap, which walks the element's children and hands each one
 * to loadProperty to match by name. Writing goes through getPropertyCount, getProperty and
 * getPropertyInfo, which must agree on index 0 for DeviceclassID, 1 for MaxCount and 2 for
 * DeviceClassName. The element from the last load is kept and returned by getOriginalXmlSource.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MaxDeviceCount extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Stored by loadFromSoap; as a transient field it is not written by Java serialization, so a
     * deserialized copy reads back with null here.
     */
    private transient Object originalSource;

    public Object getOriginalXmlSource() {
        return this.originalSource;
    }

    /**
     * Defaults to 0 and keeps its last value when a load brings no usable DeviceclassID.
     */
    public Integer DeviceclassID = 0;
    public Integer MaxCount = 0;
    public String DeviceClassName;

    public MaxDeviceCount() {
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.DeviceclassID;
        }
        if (propertyIndex == 1) {
            return this.MaxCount;
        }
        if (propertyIndex == 2) {
            // A null name goes out as SoapPrimitive.l instead of null; indexes outside 0..2 fall
            // through to null.
            return this.DeviceClassName == null ? SoapPrimitive.l : this.DeviceClassName;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        // Index order must match getProperty: the two integers use PropertyInfo.r, the name uses
        // PropertyInfo.q, and any other index leaves info untouched.
        if (propertyIndex == 0) {
            info.m = PropertyInfo.r;
            info.i = "DeviceclassID";
            info.j = "https://ns.example/service/";
        } else if (propertyIndex == 1) {
            info.m = PropertyInfo.r;
            info.i = "MaxCount";
            info.j = "https://ns.example/service/";
        } else if (propertyIndex == 2) {
            info.m = PropertyInfo.q;
            info.i = "DeviceClassName";
            info.j = "https://ns.example/service/";
        }
    }

    public void loadFromSoap(Object paramObject,
                             ExtendedSoapSerializationEnvelope __envelope) {
        if (paramObject == null)
            return;
        // A non-null input that is not an AttributeContainer throws ClassCastException here.
        AttributeContainer inObj = (AttributeContainer) paramObject;
        this.originalSource = inObj;


        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            // Children are handled in order, so a repeated name keeps its last value;
            // loadProperty's result is ignored, so unknown names are skipped.
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.g(i0);
                loadProperty(info, soapObject, __envelope);
            }
        }

    }

    /**
     * Returns true for any of the three names, even when the value was null and nothing changed,
     * and false for every other name.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        Object obj = info.l;
        if (info.i.equals("DeviceclassID")) {
            if (obj != null) {
                // A SoapPrimitive is converted by SoapValues.toInteger and an Integer is copied;
                // any other type leaves the field unchanged.
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.DeviceclassID = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof Integer) {
                    this.DeviceclassID = (Integer) obj;
                }
            }
            return true;
        } else if (info.i.equals("MaxCount")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.MaxCount = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof Integer) {
                    this.MaxCount = (Integer) obj;
                }
            }
            return true;
        } else if (info.i.equals("DeviceClassName")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.DeviceClassName = j.toString();
                    }
                } else if (obj instanceof String) {
                    this.DeviceClassName = (String) obj;
                } else {
                    this.DeviceClassName = "";
                }
            }
            return true;
        }
        return false;
    }

}
