/*
 * Response object that adds an integer Sensitivity setting after the WebMethodResults properties.
 * The constructor starts it at 0, and getProperty returns it as is. getPropertyInfo declares it as
 * an integer at the index equal to the base count, and loadProperty updates it from primitive text
 * or an Integer value.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetRSICameraSettingsResult extends WebMethodResults {

    public Integer Sensitivity;

    public GetRSICameraSettingsResult() {
        // Starting at 0 gives getProperty a number to return before any load; unlike the other
        // results, this field is not mapped to NullSkip.
        this.Sensitivity = 0;
    }

    @Override
    public Object getProperty(int index) {
        if (index == super.getPropertyCount() + 0) {
            return this.Sensitivity;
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
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Sensitivity";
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
        if (!info.name.equals("Sensitivity")) {
            return super.loadProperty(info, obj, envEl);
        }
        // A null value, a primitive with null text, or a value of any other type leaves
        // Sensitivity unchanged; true is still returned for the name.
        if (inst != null) {
            if (inst instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) inst;
                if (soapPrimitive.toString() != null) {
                    // Primitive text is converted by SoapValues.toInteger.
                    this.Sensitivity = SoapValues.toInteger(soapPrimitive);
                }
            } else if (inst instanceof Integer) {
                this.Sensitivity = (Integer) inst;
            }
        }
        return true;
    }
}
