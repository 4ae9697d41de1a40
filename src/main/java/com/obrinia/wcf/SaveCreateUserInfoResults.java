/*
 * Holds the reply of a web method as a WebMethodResults subtype that adds two trailing properties,
 * a numeric user id and a photo URL string. Its own property indices start where the base class's
 * count ends. getPropertyInfo, getProperty and getPropertyCount therefore all shift by
 * super.getPropertyCount() and pass lower indices on to the base. Incoming SOAP children are
 * matched by element name in loadProperty, and names it does not claim go to the base.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SaveCreateUserInfoResults extends WebMethodResults {
    public String ResultPhotoURL;
    public Long UserId = 0L;

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        // Own indices are offset by the base count: if the base reports 3 properties, index 3 is
        // UserId and index 4 is ResultPhotoURL.
        int __idx = super.getPropertyCount();
        if (index == 0 + __idx) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "UserId";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 1 + __idx) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ResultPhotoURL";
            info.namespace = "https://services.vendor.example/ns/";
        }
        super.getPropertyInfo(index, hashtable, info);
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (soapObject == null) {
            return;
        }
        // The cast throws ClassCastException for an argument that is not an AttributeContainer,
        // before the base load runs.
        AttributeContainer soapObject2 = (AttributeContainer) soapObject;
        super.loadFromSoap(soapObject, soapEnvelope);
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope soapEnvelope) {
        Object obj = info.value;
        if (info.name.equals("UserId")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        // Text is parsed as a decimal long, so "42" gives 42L and non-numeric text
                        // throws NumberFormatException.
                        this.UserId = Long.valueOf(primitive.toString());
                    }
                } else if (obj instanceof Long) {
                    this.UserId = (Long) obj;
                }
            }
            // A matched name returns true even when the value was null or of another type, which
            // leaves UserId at its previous value, 0L by default.
            return true;
        } else if (info.name.equals("ResultPhotoURL")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.ResultPhotoURL = primitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.ResultPhotoURL = (String) obj;
                } else {
                    // Any other non-null value, such as a nested SoapObject, resets the URL to an
                    // empty string.
                    this.ResultPhotoURL = "";
                }
            }
            return true;
        } else {
            return super.loadProperty(info, soapObject, soapEnvelope);
        }
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public Object getProperty(int index) {
        int __idx = super.getPropertyCount();
        if (index == 0 + __idx) {
            return this.UserId;
        }
        if (index == 1 + __idx) {
            Object obj = this.ResultPhotoURL;
            // A null URL is sent as SoapPrimitive.NULL; UserId needs no such mapping because it
            // starts at 0L and is only assigned non-null values.
            return obj == null ? SoapPrimitive.NULL : obj;
        }
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 2;
    }

    @Override // com.obrinia.wcf.WebMethodResults, org.ksoap2.serialization.KvmSerializable
    public void setProperty(int index, Object obj) {
    }
}
