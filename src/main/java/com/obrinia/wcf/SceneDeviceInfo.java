/*
 * Holds one device entry as four SOAP-mapped fields: a long device id, a name and two integer ids.
 * loadFromSoap records the raw input, then walks the children of a SoapObject and lets
 * loadProperty assign each one by element name. getPropertyInfo and getProperty expose the same
 * fields at fixed indices 0 to 3.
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

public class SceneDeviceInfo extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Raw input of the last non-null load; transient, so it does not survive Java serialization.
     */
    private transient Object __source;
    public String DeviceName;
    public Long DeviceID = 0L;
    public Integer DeviceTypeID = 0;
    public Integer PartnerID = 0;

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "DeviceID";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DeviceName";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "DeviceTypeID";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 3) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "PartnerID";
            info.namespace = "https://services.vendor.example/ns/";
        }
    }

    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (soapObject == null) {
            return;
        }
        // The cast throws ClassCastException for an argument that is not an AttributeContainer.
        AttributeContainer attributeContainer = (AttributeContainer) soapObject;
        this.__source = soapObject;
        // Input that is an AttributeContainer but not a SoapObject is kept as the source without
        // loading any field.
        if (soapObject instanceof SoapObject) {
            SoapObject soapObject2 = (SoapObject) soapObject;
            int propertyCount = soapObject2.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                // The result of loadProperty is ignored, so children with other names are skipped.
                loadProperty(soapObject2.getPropertyInfo(i), soapObject2, soapEnvelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope soapEnvelope) {
        Object obj = info.value;
        if (info.name.equals("DeviceID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        // Parses the text as a long, e.g. "88" gives 88L; non-numeric text throws
                        // NumberFormatException.
                        this.DeviceID = Long.valueOf(primitive.toString());
                    }
                } else if (obj instanceof Long) {
                    this.DeviceID = (Long) obj;
                }
            }
            return true;
        } else if (info.name.equals("DeviceName")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.DeviceName = primitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.DeviceName = (String) obj;
                } else {
                    // A non-null value that is neither a SoapPrimitive nor a String sets the name
                    // to an empty string.
                    this.DeviceName = "";
                }
            }
            return true;
        } else if (info.name.equals("DeviceTypeID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        // Integer conversion of the primitive is delegated to
                        // SoapValues.toInteger, unlike the Long and String fields, which use
                        // toString() directly.
                        this.DeviceTypeID = SoapValues.toInteger(primitive);
                    }
                } else if (obj instanceof Integer) {
                    // A non-null value of any other type leaves DeviceTypeID at its previous
                    // value, 0 by default.
                    this.DeviceTypeID = (Integer) obj;
                }
            }
            return true;
        } else if (!info.name.equals("PartnerID")) {
            // None of the four names matched, so false reports the element as not consumed.
            return false;
        } else {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.PartnerID = SoapValues.toInteger(primitive);
                    }
                } else if (obj instanceof Integer) {
                    this.PartnerID = (Integer) obj;
                }
            }
            return true;
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return this.DeviceID;
        }
        if (index == 1) {
            Object obj = this.DeviceName;
            // Only DeviceName is mapped to SoapPrimitive.NULL when null; the numeric fields are
            // returned as they are.
            return obj == null ? SoapPrimitive.NULL : obj;
        } else if (index == 2) {
            return this.DeviceTypeID;
        } else {
            if (index != 3) {
                // Indices outside 0 to 3 return plain null.
                return null;
            }
            return this.PartnerID;
        }
    }

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    @Override
    public int getPropertyCount() {
        // Serialization walks indices 0 to 3, so this count must match the four cases in
        // getPropertyInfo and getProperty.
        return 4;
    }

    @Override
    public void setProperty(int index, Object obj) {
    }
}
