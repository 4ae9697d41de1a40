/*
 * Carries a device's zone data: a numeric DeviceID, the text fields MAC and DeviceName, and a
 * nested ArrayOfZoneList. loadFromSoap stores the incoming container and hands each child of a
 * SoapObject to loadProperty, which parses DeviceID as a long, copies text as it is, and lets the
 * envelope build the zone list. For output, getProperty and getPropertyInfo use the index order 0
 * DeviceID, 1 MAC, 2 DeviceName, 3 ZoneList, which differs from the order the fields are declared
 * in.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraZoneInfo extends AttributeContainer implements KvmSerializable, Serializable {
    private transient Object __source;
    public String DeviceName;
    /**
     * Starts at zero, so index 0 yields a number even before loading, while the other three fields
     * start null.
     */
    public Long DeviceID = 0L;
    public String MAC;
    public ArrayOfZoneList ZoneList;

    public CameraZoneInfo() {
    }

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public Object getProperty(int i) {
        // DeviceID is returned directly; the other three fall back to SoapPrimitive.l when null,
        // and an index outside 0..3 returns null.
        if (i == 0) {
            return this.DeviceID;
        }
        if (i == 1) {
            Object value = this.MAC;
            return value == null ? SoapPrimitive.l : value;
        } else if (i == 2) {
            Object value = this.DeviceName;
            return value == null ? SoapPrimitive.l : value;
        } else if (i != 3) {
            return null;
        } else {
            Object value = this.ZoneList;
            return value == null ? SoapPrimitive.l : value;
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public int getPropertyCount() {
        return 4;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // DeviceID takes PropertyInfo.s, the two strings take PropertyInfo.q, and ZoneList takes
        // PropertyInfo.u; other indices leave propertyInfo untouched.
        if (i == 0) {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "DeviceID";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == 1) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "MAC";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == 2) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "DeviceName";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i != 3) {
        } else {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "ZoneList";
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
        if (attributeContainer instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) attributeContainer;
            int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                // The boolean from loadProperty is ignored, so unknown children are skipped, and a
                // repeated name overwrites the earlier value.
                loadProperty(soapObject.g(i), soapObject, extendedSoapSerializationEnvelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object obj = propertyInfo.l;
        if (propertyInfo.i.equals("DeviceID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        // Non-numeric text such as "a1" makes Long.valueOf throw
                        // NumberFormatException, which escapes loadFromSoap.
                        this.DeviceID = Long.valueOf(soapPrimitive.toString());
                    }
                } else if (obj instanceof Long) {
                    this.DeviceID = (Long) obj;
                }
            }
            return true;
        } else if (propertyInfo.i.equals("MAC")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.MAC = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.MAC = (String) obj;
                } else {
                    // A non-null value that is neither a SoapPrimitive nor a String resets MAC to
                    // "" instead of keeping the old value; the DeviceID branch has no such
                    // fallback and leaves its field unchanged.
                    this.MAC = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("DeviceName")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.DeviceName = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.DeviceName = (String) obj;
                } else {
                    this.DeviceName = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("ZoneList")) {
            if (obj != null) {
                // The envelope converts the child into an ArrayOfZoneList; a null obj still
                // returns true and keeps the previous list.
                this.ZoneList = (ArrayOfZoneList) extendedSoapSerializationEnvelope.get(obj, ArrayOfZoneList.class, false);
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
