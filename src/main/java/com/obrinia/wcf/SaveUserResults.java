/*
 * Holds a save-user reply as WebMethodResults plus two extra properties, a long user id and a
 * photo URL. The extra indices follow the base's, at super.getPropertyCount() and one above it,
 * and every lower index is delegated. loadProperty picks fields by element name, not by position,
 * so the order of children in the reply does not matter.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SaveUserResults extends WebMethodResults {
    public String ResultPhotoURL;
    public Long UserId = 0L;

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        // With a base count of 2, index 2 describes UserId and index 3 describes ResultPhotoURL;
        // the base call below runs for every index.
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
        // A non-AttributeContainer argument fails this cast with ClassCastException; a null
        // argument returns earlier without touching any field.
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
                        // Long.valueOf parses the primitive's text, e.g. "1007" becomes 1007L; a
                        // primitive whose text is null leaves UserId unchanged.
                        this.UserId = Long.valueOf(primitive.toString());
                    }
                } else if (obj instanceof Long) {
                    this.UserId = (Long) obj;
                }
            }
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
                    // A non-null value that is neither a SoapPrimitive nor a String becomes an
                    // empty string rather than staying null.
                    this.ResultPhotoURL = "";
                }
            }
            return true;
        } else {
            // Unmatched names fall through so the base can load its own properties.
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
            // SoapPrimitive.NULL stands in for a missing URL so the serializer receives a value at
            // this index.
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
