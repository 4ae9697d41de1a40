/*
 * Holds a reply that adds one property, a SceneAutomationInfo record, after the properties of
 * WebMethodResults. Its single own index equals super.getPropertyCount(). loadProperty claims only
 * the element named SceneAutomationData and passes every other name to the base.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SceneDataResults extends WebMethodResults {
    public SceneAutomationInfo SceneAutomationData;

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        // With a base count of 3, index 3 describes SceneAutomationData; every index, this one
        // included, is then passed to the base call below.
        if (index == 0 + super.getPropertyCount()) {
            info.type = SceneAutomationInfo.class;
            info.name = "SceneAutomationData";
            info.namespace = "https://services.vendor.example/ns/";
        }
        super.getPropertyInfo(index, hashtable, info);
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (soapObject == null) {
            return;
        }
        // The cast throws ClassCastException if the argument is not an AttributeContainer.
        AttributeContainer soapObject2 = (AttributeContainer) soapObject;
        super.loadFromSoap(soapObject, soapEnvelope);
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope soapEnvelope) {
        Object obj = info.value;
        if (info.name.equals("SceneAutomationData")) {
            if (obj != null) {
                // The envelope builds the nested SceneAutomationInfo from the child value; a null
                // child leaves the field as it was.
                this.SceneAutomationData = (SceneAutomationInfo) soapEnvelope.get(obj, SceneAutomationInfo.class, false);
            }
            return true;
        }
        return super.loadProperty(info, soapObject, soapEnvelope);
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public Object getProperty(int index) {
        if (index == 0 + super.getPropertyCount()) {
            Object obj = this.SceneAutomationData;
            // An absent automation record is reported as SoapPrimitive.NULL rather than null.
            return obj == null ? SoapPrimitive.NULL : obj;
        }
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override // com.obrinia.wcf.WebMethodResults, org.ksoap2.serialization.KvmSerializable
    public void setProperty(int index, Object obj) {
    }
}
