package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Index 0 is DeviceID, 1 is DeviceSerialNumber, 2 is CameraName and 3 is FeatureFlags, in the same
 * order in both index methods.
 */
public class MotionViewerCameraInfo extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Transient: Java serialization drops it, so it reads null after deserializing.
     */
    private transient Object originalSource;

    public Object getOriginalXmlSource() {
        return this.originalSource;
    }

    /**
     * A Long starting at 0L, so ids beyond the int range, such as 4294967296, fit.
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
            return this.DeviceSerialNumber == null ? SoapPrimitive.NullSkip : this.DeviceSerialNumber;
        }
        if (propertyIndex == 2) {
            return this.CameraName == null ? SoapPrimitive.NullSkip : this.CameraName;
        }
        if (propertyIndex == 3) {
            return this.FeatureFlags == null ? SoapPrimitive.NullSkip : this.FeatureFlags;
        }
        // Any index outside 0 to 3 yields null.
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
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "DeviceID";
            info.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DeviceSerialNumber";
            info.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CameraName";
            info.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "FeatureFlags";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
    }

    public void loadFromSoap(Object paramObject,
                             ExtendedSoapSerializationEnvelope __envelope) {
        if (paramObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObject;
        // Stored before the SoapObject check, so any container is kept even if no field loads.
        this.originalSource = inObj;


        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                loadProperty(info, soapObject, __envelope);
            }
        }

    }

    /**
     * True means the name is one of the four fields, even if nothing changed. False means the name
     * is unknown.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        Object obj = info.value;
        if (info.name.equals("DeviceID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Long.valueOf takes base-10 text. Input such as "12a" throws
                        // NumberFormatException out of the load loop, so no later child is loaded.
                        this.DeviceID = Long.valueOf(j.toString());
                    }
                } else if (obj instanceof Long) {
                    this.DeviceID = (Long) obj;
                }
            }
            return true;
        } else if (info.name.equals("DeviceSerialNumber")) {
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
        } else if (info.name.equals("CameraName")) {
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
        } else if (info.name.equals("FeatureFlags")) {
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
        return false;
    }

}
