/*
 * Response object that adds one nested RSIVideoURLInfo object after the WebMethodResults
 * properties. The field, the element name and the declared type all use RSIVideoURLInfo.
 * getProperty and getPropertyInfo place it at the base count, and loadProperty fills it only when
 * that element name arrives.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetRSIVideoURLInfoResult extends WebMethodResults {

    public RSIVideoURLInfo RSIVideoURLInfo;

    @Override
    public Object getProperty(int index) {
        if (index == super.getPropertyCount() + 0) {
            // A null field is written as the NullSkip marker; for example, with 3 base properties
            // this is index 3 of 4.
            return ((this.RSIVideoURLInfo != null) ? this.RSIVideoURLInfo : SoapPrimitive.NullSkip);
        }
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        return 1 + super.getPropertyCount();
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == super.getPropertyCount() + 0) {
            info.type = RSIVideoURLInfo.class;
            info.name = "RSIVideoURLInfo";
            info.namespace = "https://services.vendor.example/ns/";
        }
        super.getPropertyInfo(index, properties, info);
    }

    @Override
    public void loadFromSoap(Object inObj, ExtendedSoapSerializationEnvelope envEl) {
        if (inObj == null) {
            return;
        }
        AttributeContainer inst = (AttributeContainer) inObj;
        super.loadFromSoap(inObj, envEl);
    }

    @Override
    public boolean loadProperty(PropertyInfo info, SoapObject obj, ExtendedSoapSerializationEnvelope envEl) {
        Object inst = info.value;
        if (!info.name.equals("RSIVideoURLInfo")) {
            return super.loadProperty(info, obj, envEl);
        }
        if (inst != null) {
            // The envelope converts a non-null raw value into RSIVideoURLInfo; a null value leaves
            // the field unchanged.
            this.RSIVideoURLInfo = (RSIVideoURLInfo) envEl.get(inst, RSIVideoURLInfo.class, false);
        }
        return true;
    }
}
