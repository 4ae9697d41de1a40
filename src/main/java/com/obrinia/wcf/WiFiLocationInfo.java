package com.obrinia.wcf;

import androidx.biometric.z_2;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Holds one location entry from a SOAP response. ksoap2 sees its fields in a fixed index order: 0
 * LyricLocationID, 1 Name, 2 StreetAddress, 3 City, 4 State, 5 Country, 6 ZipCode, 7 Devices, 8
 * TimeZone, 9 DayLightSavingTimeEnabled.
 */
public class WiFiLocationInfo extends AttributeContainer implements KvmSerializable, Serializable {
    public String City;
    public String Country;
    public String Name;
    public String State;
    public String StreetAddress;
    public String TimeZone;
    public String ZipCode;
    /**
     * Transient, so a Java-deserialized copy has no source. It also stays null until loadFromSoap
     * runs with a non-null argument.
     */
    private transient Object __source;
    public ArrayOfWiFiDeviceResponse Devices;
    public Boolean DayLightSavingTimeEnabled;
    /**
     * Starts at 0, so getProperty(0) still has a value when the response leaves this element out.
     */
    public Integer LyricLocationID = 0;

    /**
     * Returns the container last passed to loadFromSoap, or null if none has been loaded.
     */
    public Object getOriginalXmlSource() {
        return __source;
    }

    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            return this.LyricLocationID;
        }
        if (i == 1) {
            Object obj = this.Name;
            return obj != null ? obj : SoapPrimitive.NullSkip;
        }
        if (i == 2) {
            Object obj = this.StreetAddress;
            return obj != null ? obj : SoapPrimitive.NullSkip;
        }
        if (i == 3) {
            Object obj = this.City;
            return obj != null ? obj : SoapPrimitive.NullSkip;
        }
        if (i == 4) {
            Object obj = this.State;
            return obj != null ? obj : SoapPrimitive.NullSkip;
        }
        if (i == 5) {
            Object obj = this.Country;
            return obj != null ? obj : SoapPrimitive.NullSkip;
        }
        if (i == 6) {
            Object obj = this.ZipCode;
            return obj != null ? obj : SoapPrimitive.NullSkip;
        }
        if (i == 7) {
            Object obj = this.Devices;
            return obj != null ? obj : SoapPrimitive.NullSkip;
        }
        if (i == 8) {
            Object obj = this.TimeZone;
            return obj != null ? obj : SoapPrimitive.NullSkip;
        }
        if (i != 9) {
            return null;
        }
        // The Boolean falls back to a different constant than the reference fields above.
        Object obj = this.DayLightSavingTimeEnabled;
        return obj != null ? obj : SoapPrimitive.NullNilElement;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexed branches in getProperty and getPropertyInfo. Raising it
        // without adding branches yields null values and unnamed entries.
        return 10;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        String str;
        if (i == 0) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            str = "LyricLocationID";
        } else if (i == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            str = "Name";
        } else if (i == 2) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            str = "StreetAddress";
        } else if (i == 3) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            str = "City";
        } else if (i == 4) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            str = "State";
        } else if (i == 5) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            str = "Country";
        } else if (i == 6) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            str = "ZipCode";
        } else if (i == 7) {
            propertyInfo.type = PropertyInfo.VECTOR_CLASS;
            str = "Devices";
        } else if (i == 8) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            str = "TimeZone";
        } else if (i != 9) {
            return;
        } else {
            propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
            str = "DayLightSavingTimeEnabled";
        }
        // Every branch reaches this line, so all ten properties share one namespace.
        propertyInfo.name = str;
        propertyInfo.namespace = "https://services.caldeto.com/TC2/";
    }

    /**
     * A null argument leaves every field untouched. The cast throws ClassCastException for
     * anything that is not an AttributeContainer. Only a SoapObject has its children read; any
     * other container is just recorded as the source.
     */
    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        this.__source = attributeContainer;
        if (attributeContainer instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) attributeContainer;
            int propertyCount = soapObject.getPropertyCount();
            // Children are matched by name, so element order in the response does not matter.
            // Unknown names make loadProperty return false and are skipped, and a repeated name
            // lets the later child overwrite the earlier one.
            for (int i = 0; i < propertyCount; i++) {
                loadProperty(soapObject.getPropertyInfo(i), soapObject, extendedSoapSerializationEnvelope);
            }
        }
    }

    /**
     * Returns true for any recognised name, even when a null value meant nothing was assigned, and
     * false otherwise. A null value keeps the field's current value, so LyricLocationID stays 0
     * when absent.
     */
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object obj = propertyInfo.value;
        if (propertyInfo.name.equals("LyricLocationID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.LyricLocationID = z_2.b(soapPrimitive);
                    }
                } else if (obj instanceof Integer) {
                    this.LyricLocationID = (Integer) obj;
                }
            }
            return true;
        }
        if (propertyInfo.name.equals("Name")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.Name = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.Name = (String) obj;
                } else {
                    this.Name = "";
                }
            }
            return true;
        }
        if (propertyInfo.name.equals("StreetAddress")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.StreetAddress = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.StreetAddress = (String) obj;
                } else {
                    this.StreetAddress = "";
                }
            }
            return true;
        }
        if (propertyInfo.name.equals("City")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.City = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.City = (String) obj;
                } else {
                    this.City = "";
                }
            }
            return true;
        }
        if (propertyInfo.name.equals("State")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.State = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.State = (String) obj;
                } else {
                    this.State = "";
                }
            }
            return true;
        }
        if (propertyInfo.name.equals("Country")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.Country = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.Country = (String) obj;
                } else {
                    this.Country = "";
                }
            }
            return true;
        }
        if (propertyInfo.name.equals("ZipCode")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.ZipCode = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.ZipCode = (String) obj;
                } else {
                    this.ZipCode = "";
                }
            }
            return true;
        }
        if (propertyInfo.name.equals("Devices")) {
            if (obj != null) {
                // The cast throws ClassCastException if the envelope hands back a different type.
                this.Devices = (ArrayOfWiFiDeviceResponse) extendedSoapSerializationEnvelope.get(obj, ArrayOfWiFiDeviceResponse.class, false);
            }
            return true;
        }
        if (propertyInfo.name.equals("TimeZone")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.TimeZone = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.TimeZone = (String) obj;
                } else {
                    this.TimeZone = "";
                }
            }
            return true;
        }
        if (propertyInfo.name.equals("DayLightSavingTimeEnabled")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        // Boolean.valueOf gives true only for "true" in any letter case; "1" or
                        // "yes" give false.
                        this.DayLightSavingTimeEnabled = Boolean.valueOf(soapPrimitive.toString());
                    }
                } else if (obj instanceof Boolean) {
                    this.DayLightSavingTimeEnabled = (Boolean) obj;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void setProperty(int i, Object obj) {
    }
}
