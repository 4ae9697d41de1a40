/*
 * Holds one camera's device ID, serial number, name and feature flags for a motion viewer, moved
 * in and out of SOAP form. The ID is a Long and the other three are strings. loadFromSoap reads
 * the children of an incoming element through loadProperty, and getPropertyCount, getProperty and
 * getPropertyInfo publish the four fields at indexes 0 to 3 in that same order.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MotionViewerCameraInfo extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Holds the element from the last load; marked transient, so Java serialization does not write
     * it.
     */
    private transient Object originalSource;

    public Object getOriginalXmlSource() {
        return this.originalSource;
    }

    /**
     * A Long rather than an Integer, defaulting to 0L.
     */
    public Long DeviceID = 0L;
    public String DeviceSerialNumber;
    public String CameraName;
    public String FeatureFlags;

    public MotionViewerCameraInfo() {
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.DeviceID;
        }
        if (propertyIndex == 1) {
            // Each null string becomes SoapPrimitive.l on output instead of null.
            return this.DeviceSerialNumber == null ? SoapPrimitive.l : this.DeviceSerialNumber;
        }
        if (propertyIndex == 2) {
            return this.CameraName == null ? SoapPrimitive.l : this.CameraName;
        }
        if (propertyIndex == 3) {
            return this.FeatureFlags == null ? SoapPrimitive.l : this.FeatureFlags;
        }
        // Indexes below 0 or above 3 give null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        if (propertyIndex == 0) {
            // The Long ID uses PropertyInfo.s, where the Integer fields of the other classes here
            // use PropertyInfo.r; the three strings use PropertyInfo.q.
            info.m = PropertyInfo.s;
            info.i = "DeviceID";
            info.j = "https://ns.example/service/";
        } else if (propertyIndex == 1) {
            info.m = PropertyInfo.q;
            info.i = "DeviceSerialNumber";
            info.j = "https://ns.example/service/";
        } else if (propertyIndex == 2) {
            info.m = PropertyInfo.q;
            info.i = "CameraName";
            info.j = "https://ns.example/service/";
        } else if (propertyIndex == 3) {
            info.m = PropertyInfo.q;
            info.i = "FeatureFlags";
            info.j = "https://ns.example/service/";
        }
    }

    public void loadFromSoap(Object paramObject,
                             ExtendedSoapSerializationEnvelope __envelope) {
        if (paramObject == null)
            return;
        // The cast throws for a non-null input that is not an AttributeContainer.
        AttributeContainer inObj = (AttributeContainer) paramObject;
        this.originalSource = inObj;


        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            // Children are applied in order, so a repeated name keeps its last value.
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.g(i0);
                loadProperty(info, soapObject, __envelope);
            }
        }

    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        Object obj = info.l;
        if (info.i.equals("DeviceID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    // Long.valueOf parses the text in base 10, for example "1234" gives 1234L;
                    // text that is not a valid long throws NumberFormatException, which leaves
                    // loadFromSoap without reading the remaining children.
                    if (j.toString() != null) {
                        this.DeviceID = Long.valueOf(j.toString());
                    }
                } else if (obj instanceof Long) {
                    this.DeviceID = (Long) obj;
                }
            }
            return true;
        } else if (info.i.equals("DeviceSerialNumber")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.DeviceSerialNumber = j.toString();
                    }
                } else if (obj instanceof String) {
                    this.DeviceSerialNumber = (String) obj;
                } else {
                    this.DeviceSerialNumber = "";
                }
            }
            return true;
        } else if (info.i.equals("CameraName")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.CameraName = j.toString();
                    }
                } else if (obj instanceof String) {
                    this.CameraName = (String) obj;
                } else {
                    this.CameraName = "";
                }
            }
            return true;
        } else if (info.i.equals("FeatureFlags")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.FeatureFlags = j.toString();
                    }
                } else if (obj instanceof String) {
                    this.FeatureFlags = (String) obj;
                } else {
                    this.FeatureFlags = "";
                }
            }
            return true;
        }
        // False means the name is not one of the four fields.
        return false;
    }

}
