/*
 * Holds three string values, ClipId, ClipKey and EPHPublicKey, read from and written to SOAP.
 * loadFromSoap keeps the incoming container and passes each child of a SoapObject to loadProperty,
 * which takes the text of a SoapPrimitive or a String as it is, and falls back to "" for any other
 * non-null value. getProperty and getPropertyInfo share the index order 0 ClipId, 1 ClipKey, 2
 * EPHPublicKey, and getPropertyCount fixes three slots.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ClipKeyResponse extends AttributeContainer implements KvmSerializable, Serializable {
    public String ClipId;
    public String ClipKey;
    public String EPHPublicKey;
    /**
     * Transient, so Java serialization keeps the three strings but drops the container stored by
     * loadFromSoap.
     */
    private transient Object __source;

    public ClipKeyResponse() {
    }

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public Object getProperty(int i) {
        // A null string becomes SoapPrimitive.l, and an index outside 0..2 returns null.
        if (i == 0) {
            Object value = this.ClipId;
            return value == null ? SoapPrimitive.l : value;
        } else if (i == 1) {
            Object value = this.ClipKey;
            return value == null ? SoapPrimitive.l : value;
        } else if (i != 2) {
            return null;
        } else {
            Object value = this.EPHPublicKey;
            return value == null ? SoapPrimitive.l : value;
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public int getPropertyCount() {
        return 3;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // All three slots take PropertyInfo.q; an index outside 0..2 leaves propertyInfo
        // untouched.
        if (i == 0) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "ClipId";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == 1) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "ClipKey";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i != 2) {
        } else {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "EPHPublicKey";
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
        // Each matched name returns true even when obj is null, which leaves the field as it was;
        // a SoapPrimitive whose toString is null also leaves it unchanged. Example: a
        // SoapPrimitive for ClipKey sets ClipKey to its text, while an Integer sets it to "".
        Object obj = propertyInfo.l;
        if (propertyInfo.i.equals("ClipId")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.ClipId = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.ClipId = (String) obj;
                } else {
                    this.ClipId = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("ClipKey")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.ClipKey = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.ClipKey = (String) obj;
                } else {
                    this.ClipKey = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("EPHPublicKey")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.EPHPublicKey = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.EPHPublicKey = (String) obj;
                } else {
                    this.EPHPublicKey = "";
                }
            }
            return true;
        } else {
            // False tells the caller that propertyInfo.i names none of the three fields.
            return false;
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void setProperty(int i, Object obj) {
    }
}
