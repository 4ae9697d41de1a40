/*
 * Extends the shared WebMethodResults with one extra slot, CameraStatus, placed after the parent's
 * slots. Each index-based method computes that slot as super.getPropertyCount() + 0 and sends
 * every other index to the parent. loadFromSoap delegates to the parent, and loadProperty claims
 * the CameraStatus child and passes every other name on to the parent's loadProperty.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraStatusResults extends WebMethodResults {
    public CameraStatusInfo CameraStatus;

    public CameraStatusResults() {
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public Object getProperty(int i) {
        // Example: with a parent count of 3, index 3 returns CameraStatus, or SoapPrimitive.l when
        // it is null, and indices 0..2 come from super.
        return i == super.getPropertyCount() + 0 ? this.CameraStatus == null ? SoapPrimitive.l : this.CameraStatus : super.getProperty(i);
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == super.getPropertyCount() + 0) {
            propertyInfo.m = CameraStatusInfo.class;
            propertyInfo.i = "CameraStatus";
            propertyInfo.j = "https://services.example/TC2/";
        }
        // Called for every index, the CameraStatus one included.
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
        if (propertyInfo.i.equals("CameraStatus")) {
            if (obj != null) {
                // The envelope converts the child into a CameraStatusInfo; a null obj still
                // returns true and leaves CameraStatus unchanged.
                this.CameraStatus = (CameraStatusInfo) extendedSoapSerializationEnvelope.get(obj, CameraStatusInfo.class, false);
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
