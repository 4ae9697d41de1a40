/*
 * Extends WebMethodResults with a single slot holding a VAVCameraResponse, numbered right after
 * the superclass's slots. Reading and writing follow the offset scheme of the other
 * WebMethodResults subclasses: one index or name is handled here and every other one is passed to
 * the superclass.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class VAVCameraResult extends WebMethodResults {
    public VAVCameraResponse VAVCameraResponse;

    public Object getProperty(int index) {
        // Example: with 4 superclass slots, index 4 returns the response, or SoapPrimitive.l when
        // it is null, and index 3 goes to super.getProperty.
        return (index == super.getPropertyCount() + 0) ? ((this.VAVCameraResponse == null) ? SoapPrimitive.l : this.VAVCameraResponse) : super.getProperty(index);
    }

    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable h, PropertyInfo info) {
        if (index == super.getPropertyCount() + 0) {
            info.m = com.obrinia.wcf.VAVCameraResponse.class;
            info.i = "VAVCameraResponse";
            info.j = "https://services.example/TC2/";
        }
        // Runs for every index, including the one filled above, so the superclass always sees the
        // descriptor afterwards.
        super.getPropertyInfo(index, h, info);
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null)
            return;
        // Null returns early; an argument that is not an AttributeContainer fails here with
        // ClassCastException before delegation.
        AttributeContainer soapObject = (AttributeContainer) obj;
        super.loadFromSoap(obj, envelope);
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.l;
        if (info.i.equals("VAVCameraResponse")) {
            if (obj != null)
                this.VAVCameraResponse = (VAVCameraResponse) envelope.get(obj, com.obrinia.wcf.VAVCameraResponse.class, false);
            return true;
        }
        return super.loadProperty(info, soapObject, envelope);
    }

    public void setProperty(int index, Object value) {
    }
}
