/*
 * Maps a SOAP complex value with four child arrays (rsiStatusInfo, lyricCameraStatusInfo,
 * wifidoorbellinfo, motionViewerStatusInfo) onto public fields and back. Reading goes through
 * loadFromSoap, which keeps the incoming container and hands each child of a SoapObject to
 * loadProperty, where the envelope turns it into the matching ArrayOf type. Writing goes through
 * the KvmSerializable methods: getPropertyCount fixes four slots, and getProperty and
 * getPropertyInfo must agree on one index order, 0 to 3, which differs from the order the fields
 * are declared in. setProperty has an empty body, so fields change only through loadFromSoap or
 * direct assignment.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraStatusInfo extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Transient, so Java serialization drops the raw container kept by loadFromSoap while the
     * parsed fields survive.
     */
    private transient Object __source;
    public ArrayOfLyricCameraStatusInfo lyricCameraStatusInfo;
    public ArrayOfMotionViewerCameraStatusInfo motionViewerStatusInfo;
    public ArrayOfRSIDeviceStatus rsiStatusInfo;
    public ArrayOfElleFenInfo wifidoorbellinfo;

    public CameraStatusInfo() {
    }

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public Object getProperty(int i) {
        // Index order here must match getPropertyInfo: 0 rsiStatusInfo, 1 lyricCameraStatusInfo, 2
        // wifidoorbellinfo, 3 motionViewerStatusInfo. A null field yields SoapPrimitive.l instead
        // of null, and an index outside 0..3 returns null.
        if (i == 0) {
            Object value = this.rsiStatusInfo;
            return value == null ? SoapPrimitive.l : value;
        } else if (i == 1) {
            Object value = this.lyricCameraStatusInfo;
            return value == null ? SoapPrimitive.l : value;
        } else if (i == 2) {
            Object value = this.wifidoorbellinfo;
            return value == null ? SoapPrimitive.l : value;
        } else if (i != 3) {
            return null;
        } else {
            Object value = this.motionViewerStatusInfo;
            return value == null ? SoapPrimitive.l : value;
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public int getPropertyCount() {
        // Fixed at four; adding a slot needs matching branches in getProperty, getPropertyInfo and
        // loadProperty.
        return 4;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Fills the passed PropertyInfo in place, giving each slot PropertyInfo.u as m and the
        // same namespace string as j; an index outside 0..3 leaves it untouched.
        if (i == 0) {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "rsiStatusInfo";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == 1) {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "lyricCameraStatusInfo";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == 2) {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "wifidoorbellinfo";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == 3) {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "motionViewerStatusInfo";
            propertyInfo.j = "https://services.example/TC2/";
        }
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        // A non-null obj that is not an AttributeContainer throws ClassCastException here, before
        // __source is set.
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        this.__source = attributeContainer;
        // Only a SoapObject has children to walk; any other AttributeContainer is kept as __source
        // but loads no fields.
        if (attributeContainer instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) attributeContainer;
            int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                // The boolean from loadProperty is ignored, so children with unknown names are
                // skipped silently, and a name seen twice overwrites the earlier value.
                loadProperty(soapObject.g(i), soapObject, extendedSoapSerializationEnvelope);
            }
        }
    }

    /**
     * Returns true when propertyInfo.i matches one of the four names, even if obj is null and the
     * field stays as it was; false means the name is not handled here. Each nested value is
     * converted by the envelope's get with the target class.
     */
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object obj = propertyInfo.l;
        if (propertyInfo.i.equals("rsiStatusInfo")) {
            if (obj != null) {
                this.rsiStatusInfo = (ArrayOfRSIDeviceStatus) extendedSoapSerializationEnvelope.get(obj, ArrayOfRSIDeviceStatus.class, false);
                return true;
            }
            return true;
        } else if (propertyInfo.i.equals("lyricCameraStatusInfo")) {
            if (obj != null) {
                this.lyricCameraStatusInfo = (ArrayOfLyricCameraStatusInfo) extendedSoapSerializationEnvelope.get(obj, ArrayOfLyricCameraStatusInfo.class, false);
                return true;
            }
            return true;
        } else if (propertyInfo.i.equals("wifidoorbellinfo")) {
            if (obj != null) {
                this.wifidoorbellinfo = (ArrayOfElleFenInfo) extendedSoapSerializationEnvelope.get(obj, ArrayOfElleFenInfo.class, false);
                return true;
            }
            return true;
        } else if (propertyInfo.i.equals("motionViewerStatusInfo")) {
            if (obj != null) {
                this.motionViewerStatusInfo = (ArrayOfMotionViewerCameraStatusInfo) extendedSoapSerializationEnvelope.get(obj, ArrayOfMotionViewerCameraStatusInfo.class, false);
                return true;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void setProperty(int i, Object obj) {
    }
}
