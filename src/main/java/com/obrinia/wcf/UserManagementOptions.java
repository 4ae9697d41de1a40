/*
 * Holds two boolean flags of a SOAP response element and converts between them and the ksoap2
 * KvmSerializable view. Writing goes through getPropertyCount, getProperty and getPropertyInfo by
 * index 0 and 1. Reading goes through loadFromSoap, which stores the incoming container and then
 * feeds each child descriptor to loadProperty by name. Both flags start false, so an absent
 * element reads as false.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserManagementOptions extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Transient, so Java serialization drops it and getOriginalXmlSource returns null on a
     * deserialized copy.
     */
    private transient Object __source;
    public Boolean IsOptedForUserCodeManagement = false;
    public Boolean IsUserCodeDisplayed = false;

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    public Object getProperty(int index) {
        // Indexes other than 0 and 1 return null.
        return index == 0 ? this.IsOptedForUserCodeManagement : (index == 1) ? this.IsUserCodeDisplayed : null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo propertyInfo) {
        if (index == 0) {
            propertyInfo.m = PropertyInfo.t;
            propertyInfo.i = "IsOptedForUserCodeManagement";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (index == 1) {
            propertyInfo.m = PropertyInfo.t;
            propertyInfo.i = "IsUserCodeDisplayed";
            propertyInfo.j = "https://services.example/TC2/";
        }
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null)
            return;
        AttributeContainer soapObject = (AttributeContainer) obj;
        // The source is kept even when the container is not a SoapObject, in which case no
        // property is read and both flags stay as they were.
        this.__source = soapObject;
        if (soapObject instanceof SoapObject) {
            SoapObject soapObj = (SoapObject) obj;
            int propertyCount = soapObj.getPropertyCount();
            // Each child is handed to loadProperty in document order; a repeated name is processed
            // again, so its last occurrence wins.
            for (int i = 0; i < propertyCount; i++) {
                PropertyInfo propertyInfo = soapObj.g(i);
                loadProperty(propertyInfo, soapObj, envelope);
            }
        }
    }

    /**
     * Returns true for either known name, even when the value was null or of an unexpected type,
     * and false for anything else.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObj, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.l;
        if (info.i.equals("IsOptedForUserCodeManagement")) {
            if (obj != null)
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null)
                        this.IsOptedForUserCodeManagement = Boolean.valueOf(primitive.toString());
                } else if (obj instanceof Boolean) {
                    this.IsOptedForUserCodeManagement = (Boolean) obj;
                }
            return true;
        }
        if (info.i.equals("IsUserCodeDisplayed")) {
            if (obj != null)
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null)
                        this.IsUserCodeDisplayed = Boolean.valueOf(primitive.toString());
                } else if (obj instanceof Boolean) {
                    this.IsUserCodeDisplayed = (Boolean) obj;
                }
            return true;
        }
        return false;
    }

    public void setProperty(int index, Object value) {
    }
}
