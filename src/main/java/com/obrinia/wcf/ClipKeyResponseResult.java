/*
 * Adds one slot, ClipKeyResponse, after the slots of the shared WebMethodResults parent. Each
 * index-based method places it at super.getPropertyCount() + 0 and defers every other index to the
 * parent. loadFromSoap delegates to the parent, and loadProperty claims the ClipKeyResponse child
 * and passes every other name on to the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ClipKeyResponseResult extends WebMethodResults {
    /**
     * The field has the same name as its type; the cast and the class literal below refer to the
     * type, and other uses refer to this field.
     */
    public ClipKeyResponse ClipKeyResponse;

    public ClipKeyResponseResult() {
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public Object getProperty(int i) {
        // Example: with a parent count of 2, index 2 is this field, or SoapPrimitive.l when it is
        // null, and indices 0..1 come from super.
        return i == super.getPropertyCount() + 0 ? this.ClipKeyResponse == null ? SoapPrimitive.l : this.ClipKeyResponse : super.getProperty(i);
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == super.getPropertyCount() + 0) {
            propertyInfo.m = ClipKeyResponse.class;
            propertyInfo.i = "ClipKeyResponse";
            propertyInfo.j = "https://services.example/TC2/";
        }
        // Called for every index, the ClipKeyResponse one included.
        super.getPropertyInfo(i, hashtable, propertyInfo);
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        super.loadFromSoap(obj, extendedSoapSerializationEnvelope);
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object obj = propertyInfo.l;
        if (propertyInfo.i.equals("ClipKeyResponse")) {
            if (obj != null) {
                // The envelope converts the child into a ClipKeyResponse; a null obj still returns
                // true and leaves the field unchanged.
                this.ClipKeyResponse = (ClipKeyResponse) extendedSoapSerializationEnvelope.get(obj, ClipKeyResponse.class, false);
                return true;
            }
            return true;
        }
        return super.loadProperty(propertyInfo, soapObject, extendedSoapSerializationEnvelope);
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public void setProperty(int i, Object obj) {
    }
}
