/*
 * Adds one list-valued property, CountryStateList, after the properties of WebMethodResults so it
 * can be written and read through ksoap2. Its index is offset by the base class's property count,
 * and getProperty, getPropertyInfo and getPropertyCount all use that same offset. loadProperty
 * fills the list from the parsed element through the envelope and passes every other element name
 * to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CountryStateListResultEx extends WebMethodResults {
    public ArrayOfCountryStateInfoEx CountryStateList;

    public CountryStateListResultEx() {
    }

    public Object getProperty(int i) {
        int cnt = super.getPropertyCount();
        // The appended property sits at the first index after the base class's own properties.
        // With a base count of 3 it is index 3, and getPropertyCount returns 4.
        if (i == cnt + 0) {
            return this.CountryStateList != null ? this.CountryStateList : SoapPrimitive.NULL;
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
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "CountryStateList";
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
        if (info.getName().equals("CountryStateList")) {

            if (obj != null) {
                // envelope.get turns the raw value into an ArrayOfCountryStateInfoEx. When the
                // value is null the previous list stays, and the method still returns true.
                this.CountryStateList = (ArrayOfCountryStateInfoEx)envelope.get(obj, ArrayOfCountryStateInfoEx.class, false);
            }
        } else {
            return super.loadProperty(info, soapObject, envelope);
        }

        return true;
    }
}
