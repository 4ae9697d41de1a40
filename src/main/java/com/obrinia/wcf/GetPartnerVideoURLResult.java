/*
 * Response object that adds an activityUrl string after the WebMethodResults properties. It is
 * written as a string property at the index equal to the base count. loadProperty reads it back
 * and accepts either ksoap2 primitive text or a plain String.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetPartnerVideoURLResult extends WebMethodResults {

    public String activityUrl;

    @Override
    public Object getProperty(int index) {
        if (index == super.getPropertyCount() + 0) {
            // An unset URL is sent as NullSkip rather than null.
            return ((this.activityUrl != null) ? this.activityUrl : SoapPrimitive.NullSkip);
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
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "activityUrl";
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
        // Only the exact, case-sensitive name activityUrl is handled here; everything else goes to
        // the base class.
        if (!info.name.equals("activityUrl")) {
            return super.loadProperty(info, obj, envEl);
        }
        // A null value, or a primitive whose text is null, leaves activityUrl unchanged. Primitive
        // text or a String is stored as is, and any other value type sets an empty string.
        if (inst != null) {
            if (inst instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) inst;
                if (soapPrimitive.toString() != null) {
                    this.activityUrl = soapPrimitive.toString();
                }
            } else if (inst instanceof String) {
                this.activityUrl = (String) inst;
            } else {
                this.activityUrl = "";
            }
        }
        return true;
    }
}
