/*
 * Represents a reply that carries nothing beyond WebMethodResults. Every method forwards to the
 * base and getPropertyCount adds zero, so indices, names and loading are exactly those of the
 * base.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SceneDeletionResults extends WebMethodResults {
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        super.getPropertyCount();
        super.getPropertyInfo(index, hashtable, info);
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (soapObject == null) {
            return;
        }
        // A non-null argument that is not an AttributeContainer fails this cast with
        // ClassCastException before the base load.
        AttributeContainer soapObject2 = (AttributeContainer) soapObject;
        super.loadFromSoap(soapObject, soapEnvelope);
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope soapEnvelope) {
        // Dereferencing info makes a null argument fail with NullPointerException here, before the
        // base is reached.
        info.getClass();
        return super.loadProperty(info, soapObject, soapEnvelope);
    }

    @Override // com.obrinia.wcf.WebMethodResults
    public Object getProperty(int index) {
        super.getPropertyCount();
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 0;
    }

    @Override // com.obrinia.wcf.WebMethodResults, org.ksoap2.serialization.KvmSerializable
    public void setProperty(int index, Object obj) {
    }
}
