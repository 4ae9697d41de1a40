/*
 * Adds a single nested CustomArmDetails object to the base web-method result, at the first index
 * after the base class's properties. getProperty, getPropertyInfo and getPropertyCount share that
 * offset. loadProperty builds the nested CustomArmInfo through the envelope and passes all other
 * element names to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CustomArmSettingsResult extends WebMethodResults {

    public CustomArmInfo CustomArmDetails;

    public CustomArmSettingsResult() {
    }

    public Object getProperty(int i) {
        int cnt = super.getPropertyCount();
        if (i == cnt + 0) {
            // A null CustomArmDetails is sent as SoapPrimitive.NULL. With a base count of 2, this
            // property is index 2 of a total of 3.
            return this.CustomArmDetails != null ? this.CustomArmDetails : SoapPrimitive.NULL;
        } else {
            return super.getProperty(i);
        }
    }

    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        int cnt = super.getPropertyCount();
        if (index == cnt + 0) {
            info.type = CustomArmInfo.class;
            info.name = "CustomArmDetails";
            info.namespace = "https://services.caldeto.com/TC2/";
        }

        super.getPropertyInfo(index, arg1, info);
    }

    public void setProperty(int arg0, Object arg1) {
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer) obj;
        super.loadFromSoap(obj, envelope);
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.getValue();
        if (info.getName().equals("CustomArmDetails")) {

            if (obj != null) {
                // A null value leaves CustomArmDetails as it was, and the method still returns
                // true, marking the name as handled.
                CustomArmDetails = (CustomArmInfo) envelope.get(obj, CustomArmInfo.class, false);
            }
        } else {
            return super.loadProperty(info, soapObject, envelope);
        }

        return true;
    }
}
