/*
 * Holds a unit code, a time string and a nested CurrentWeatherRecord, mapped to ksoap2 property
 * indices 0 to 2. getProperty, getPropertyInfo and getPropertyCount must stay in step, so a new
 * field needs a new index in all three and a new name branch in loadProperty. loadFromSoap walks
 * each child of an incoming SoapObject and lets loadProperty match it by element name, so the
 * order of elements does not matter.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CurrentWeatherInfo extends AttributeContainer implements KvmSerializable, Serializable {

    public java.lang.Integer Unit = 0;
    public java.lang.String Time;
    public CurrentWeatherRecord CurrentWeather;
    /**
     * Keeps the element this object was parsed from. It is transient, so Java serialization drops
     * it and it comes back null.
     */
    private transient Object originalSource;

    public CurrentWeatherInfo() {
    }

    public Object getOriginalXmlSource() {
        return originalSource;
    }

    public Object getProperty(int arg0) {
        if (arg0 == 0) {
            return this.Unit;
        } else if (arg0 == 1) {
            // A null field is returned as SoapPrimitive.NULL so the serializer writes an explicit
            // nil element.
            return this.Time != null ? this.Time : SoapPrimitive.NULL;
        } else if (arg0 == 2) {
            return this.CurrentWeather != null ? this.CurrentWeather : SoapPrimitive.NULL;
        } else {
            return null;
        }
    }

    public int getPropertyCount() {
        return 3;
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Unit";
            info.namespace = "https://services.caldeto.com/TC2/";
        } else if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Time";
            info.namespace = "https://services.caldeto.com/TC2/";
        } else if (index == 2) {
            info.type = CurrentWeatherRecord.class;
            info.name = "CurrentWeather";
            info.namespace = "https://services.caldeto.com/TC2/";
        }

    }

    public void setProperty(int arg0, Object arg1) {
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer inObj = (AttributeContainer) obj;
        originalSource = inObj;
        // Only a SoapObject has children to walk. Any other AttributeContainer is just recorded as
        // the source and leaves the fields unchanged.
        if (inObj instanceof SoapObject) {
            SoapObject soap = (SoapObject) inObj;
            int size = soap.getPropertyCount();
            for (int i = 0; i < size; i++) {
                PropertyInfo info = soap.getPropertyInfo(i);
                loadProperty(info, soap, envelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.getValue();
        if (info.getName().equals("Unit")) {

            if (obj != null) {
                // A SoapPrimitive is converted with SoapValues.toInteger and an Integer is taken
                // as is. Any other type leaves Unit at its previous value, which is 0 for a fresh
                // object.
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        Unit = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof java.lang.Integer) {
                    Unit = (java.lang.Integer) obj;
                }
            }
        } else if (info.getName().equals("Time")) {

            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        Time = j.toString();
                    }
                } else if (obj instanceof java.lang.String) {
                    Time = (java.lang.String) obj;
                } else {
                    // Unlike the integer fields, a non-null value of an unexpected type still
                    // overwrites Time, with an empty string.
                    Time = "";
                }
            }
        } else if (info.getName().equals("CurrentWeather")) {

            if (obj != null) {
                CurrentWeather = (CurrentWeatherRecord) envelope.get(obj, CurrentWeatherRecord.class, false);
            }
        } else {
            // An unknown element name returns false. loadFromSoap ignores the return value, so
            // such elements are simply skipped.
            return false;
        }

        return true;
    }
}
