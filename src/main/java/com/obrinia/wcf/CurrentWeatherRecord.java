/*
 * Carries one set of current weather values as ksoap2 properties at indices 0 to 4: temperature,
 * apparent temperature, humidity, description text and icon number. Integer properties start at 0
 * and are returned directly, while string properties start null and are sent as SoapPrimitive.NULL
 * until set. loadFromSoap stores the source element and feeds each child to loadProperty.
 * loadProperty picks the target field by element name and converts the value according to its
 * runtime type.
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

public class CurrentWeatherRecord extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Integer fields default to 0, so a response that omits one of these elements reports 0 rather
     * than null.
     */
    public java.lang.Integer Temperature = 0;
    public java.lang.Integer ApparentTemperature = 0;
    /**
     * Humidity is carried as text, not as a number, both when it is sent and when it is parsed.
     */
    public java.lang.String Humidity;
    public java.lang.String WeatherText;
    public java.lang.Integer WeatherIcon = 0;
    /**
     * Keeps the parsed source element. Because it is transient, it is null after Java
     * deserialization.
     */
    private transient Object originalSource;

    public CurrentWeatherRecord() {
    }

    public Object getOriginalXmlSource() {
        return originalSource;
    }

    public Object getProperty(int arg0) {
        if (arg0 == 0) {
            return this.Temperature;
        } else if (arg0 == 1) {
            return this.ApparentTemperature;
        } else if (arg0 == 2) {
            return this.Humidity != null ? this.Humidity : SoapPrimitive.NULL;
        } else if (arg0 == 3) {
            return this.WeatherText != null ? this.WeatherText : SoapPrimitive.NULL;
        } else if (arg0 == 4) {
            return this.WeatherIcon;
        } else {
            // Any index outside 0 to 4 yields null. getPropertyCount keeps callers within that
            // range.
            return null;
        }
    }

    public int getPropertyCount() {
        return 5;
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Temperature";
            info.namespace = "https://services.caldeto.com/TC2/";
        } else if (index == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ApparentTemperature";
            info.namespace = "https://services.caldeto.com/TC2/";
        } else if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Humidity";
            info.namespace = "https://services.caldeto.com/TC2/";
        } else if (index == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "WeatherText";
            info.namespace = "https://services.caldeto.com/TC2/";
        } else if (index == 4) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "WeatherIcon";
            info.namespace = "https://services.caldeto.com/TC2/";
        }

    }

    public void setProperty(int arg0, Object arg1) {
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }
        // The argument must be an AttributeContainer, or this cast throws ClassCastException.
        AttributeContainer inObj = (AttributeContainer) obj;
        originalSource = inObj;
        if (inObj instanceof SoapObject) {
            SoapObject soap = (SoapObject) inObj;
            int size = soap.getPropertyCount();
            // Each child is handled on its own. If only Temperature and WeatherText are present,
            // only those two fields change and the other three keep their current values.
            for (int i = 0; i < size; i++) {
                PropertyInfo info = soap.getPropertyInfo(i);
                loadProperty(info, soap, envelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.getValue();
        if (info.getName().equals("Temperature")) {

            if (obj != null) {
                // For a SoapPrimitive the text is converted with SoapValues.toInteger, and an
                // Integer is used as is. Any other type is ignored and the old value stays.
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        Temperature = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof java.lang.Integer) {
                    Temperature = (java.lang.Integer) obj;
                }
            }
        } else if (info.getName().equals("ApparentTemperature")) {

            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        ApparentTemperature = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof java.lang.Integer) {
                    ApparentTemperature = (java.lang.Integer) obj;
                }
            }
        } else if (info.getName().equals("Humidity")) {

            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        Humidity = j.toString();
                    }
                } else if (obj instanceof java.lang.String) {
                    Humidity = (java.lang.String) obj;
                } else {
                    // A non-null value that is neither a SoapPrimitive nor a String sets Humidity
                    // to an empty string rather than keeping the old text.
                    Humidity = "";
                }
            }
        } else if (info.getName().equals("WeatherText")) {

            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        WeatherText = j.toString();
                    }
                } else if (obj instanceof java.lang.String) {
                    WeatherText = (java.lang.String) obj;
                } else {
                    // This uses the same fallback as Humidity: an unexpected value type becomes an
                    // empty string.
                    WeatherText = "";
                }
            }
        } else if (info.getName().equals("WeatherIcon")) {

            // An absent or null value leaves WeatherIcon at its previous value, which is 0 for a
            // fresh object.
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        WeatherIcon = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof java.lang.Integer) {
                    WeatherIcon = (java.lang.Integer) obj;
                }
            }
        } else {
            // Returning false marks the name as unrecognised, and no field is touched.
            return false;
        }

        return true;
    }
}
