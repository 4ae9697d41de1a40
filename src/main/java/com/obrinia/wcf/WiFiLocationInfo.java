/*
 * Maps a single location record to and from the ksoap2 indexed property model: its address
 * strings, an ArrayOfWiFiDeviceResponse list, a time zone and a daylight-saving flag. Writing goes
 * through getPropertyCount, getPropertyInfo and getProperty, which must agree on the same ten
 * indices, from 0 for LyricLocationID to 9 for DayLightSavingTimeEnabled. Reading goes through
 * loadFromSoap, which keeps the source node and hands each child to loadProperty. loadProperty
 * sets fields by name, so the order of incoming elements does not matter. Each loader branch
 * accepts either SoapPrimitive text or an already-typed value, and setProperty has an empty body,
 * so index-based writes change nothing.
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

public class WiFiLocationInfo extends AttributeContainer implements KvmSerializable, Serializable {
    public String City;
    public String Country;
    public String Name;
    public String State;
    public String StreetAddress;
    public String TimeZone;
    public String ZipCode;
    /**
     * Holds the node last passed to loadFromSoap; it is transient, so Java serialization does not
     * keep it and it reads back as null after an object is deserialized.
     */
    private transient Object __source;
    public ArrayOfWiFiDeviceResponse Devices;
    public Boolean DayLightSavingTimeEnabled;
    /**
     * Starts at 0 rather than null, so getProperty index 0 returns a number even when no
     * LyricLocationID element was loaded.
     */
    public Integer LyricLocationID = 0;

    /**
     * Returns the AttributeContainer stored by the latest loadFromSoap call, or null if none was
     * made or the object was deserialized.
     */
    public Object getOriginalXmlSource() {
        return __source;
    }

    /**
     * Index order here must match getPropertyInfo: index 3 yields City here and is named "City"
     * there, so changing a branch in one method without the other pairs a value with the wrong
     * name. Null reference fields come back as SoapPrimitive.l instead of null.
     */
    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            return this.LyricLocationID;
        }
        if (i == 1) {
            Object obj = this.Name;
            return obj != null ? obj : SoapPrimitive.l;
        }
        if (i == 2) {
            Object obj = this.StreetAddress;
            return obj != null ? obj : SoapPrimitive.l;
        }
        if (i == 3) {
            Object obj = this.City;
            return obj != null ? obj : SoapPrimitive.l;
        }
        if (i == 4) {
            Object obj = this.State;
            return obj != null ? obj : SoapPrimitive.l;
        }
        if (i == 5) {
            Object obj = this.Country;
            return obj != null ? obj : SoapPrimitive.l;
        }
        if (i == 6) {
            Object obj = this.ZipCode;
            return obj != null ? obj : SoapPrimitive.l;
        }
        if (i == 7) {
            Object obj = this.Devices;
            return obj != null ? obj : SoapPrimitive.l;
        }
        if (i == 8) {
            Object obj = this.TimeZone;
            return obj != null ? obj : SoapPrimitive.l;
        }
        // Any index outside 0 to 9, including a negative one, returns null.
        if (i != 9) {
            return null;
        }
        // The flag is the one field that falls back to SoapPrimitive.m rather than SoapPrimitive.l
        // when unset.
        Object obj = this.DayLightSavingTimeEnabled;
        return obj != null ? obj : SoapPrimitive.m;
    }

    /**
     * Must equal the number of branches in getProperty and getPropertyInfo; raising it without
     * adding both exposes an index that returns null and leaves its PropertyInfo unwritten.
     */
    @Override
    public int getPropertyCount() {
        return 10;
    }

    /**
     * Fills the caller's PropertyInfo for one index by assigning a PropertyInfo constant to m, the
     * element name to i and the shared namespace to j. The names set here are the same strings
     * loadProperty compares against.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        String str;
        if (i == 0) {
            propertyInfo.m = PropertyInfo.r;
            str = "LyricLocationID";
        } else if (i == 1) {
            propertyInfo.m = PropertyInfo.q;
            str = "Name";
        } else if (i == 2) {
            propertyInfo.m = PropertyInfo.q;
            str = "StreetAddress";
        } else if (i == 3) {
            propertyInfo.m = PropertyInfo.q;
            str = "City";
        } else if (i == 4) {
            propertyInfo.m = PropertyInfo.q;
            str = "State";
        } else if (i == 5) {
            propertyInfo.m = PropertyInfo.q;
            str = "Country";
        } else if (i == 6) {
            propertyInfo.m = PropertyInfo.q;
            str = "ZipCode";
        } else if (i == 7) {
            propertyInfo.m = PropertyInfo.u;
            str = "Devices";
        } else if (i == 8) {
            propertyInfo.m = PropertyInfo.q;
            str = "TimeZone";
        } else if (i != 9) {
            return;
        } else {
            propertyInfo.m = PropertyInfo.t;
            str = "DayLightSavingTimeEnabled";
        }
        propertyInfo.i = str;
        propertyInfo.j = "https://services.provider.example/TC2/";
    }

    /**
     * Null input is ignored and leaves every field and __source as they were; a non-null argument
     * must be an AttributeContainer or the cast throws ClassCastException.
     */
    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        // Stored before any field parsing, so getOriginalXmlSource returns this node even if a
        // later loadProperty call throws.
        this.__source = attributeContainer;
        // A container that is not a SoapObject is only remembered; no fields are loaded from it.
        if (attributeContainer instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) attributeContainer;
            int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                // The boolean from loadProperty is discarded, so children with unrecognized names
                // are skipped silently. If a name is repeated among the children, it is loaded
                // again and the last value wins.
                loadProperty(soapObject.g(i), soapObject, extendedSoapSerializationEnvelope);
            }
        }
    }

    /**
     * Sets the field whose name equals propertyInfo.i from the raw value in propertyInfo.l. It
     * returns true for any of the ten known names, even when the value is null and nothing is
     * assigned, and false for unknown names. A null propertyInfo.i throws NullPointerException at
     * the first equals call.
     */
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object obj = propertyInfo.l;
        if (propertyInfo.i.equals("LyricLocationID")) {
            // A null value keeps the previous content, so LyricLocationID stays 0 on a fresh
            // object.
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.LyricLocationID = SoapValues.toInteger(soapPrimitive);
                    }
                } else if (obj instanceof Integer) {
                    // An Integer is taken as is; any other non-null type is ignored and the old
                    // number kept, unlike the string fields below.
                    this.LyricLocationID = (Integer) obj;
                }
            }
            return true;
        }
        if (propertyInfo.i.equals("Name")) {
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
        if (propertyInfo.i.equals("StreetAddress")) {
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
        if (propertyInfo.i.equals("City")) {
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
        if (propertyInfo.i.equals("State")) {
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
        if (propertyInfo.i.equals("Country")) {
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
        if (propertyInfo.i.equals("ZipCode")) {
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
        if (propertyInfo.i.equals("Devices")) {
            if (obj != null) {
                // The envelope's get converts the raw value using the target class, and the result
                // is cast, so a result of another type throws ClassCastException.
                this.Devices = (ArrayOfWiFiDeviceResponse) extendedSoapSerializationEnvelope.get(obj, ArrayOfWiFiDeviceResponse.class, false);
            }
            return true;
        }
        if (propertyInfo.i.equals("TimeZone")) {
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
        if (propertyInfo.i.equals("DayLightSavingTimeEnabled")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        // Boolean.valueOf is true only for "true" in any letter case: "TRUE" gives
                        // true, while "1" or "yes" gives false.
                        this.DayLightSavingTimeEnabled = Boolean.valueOf(soapPrimitive.toString());
                    }
                } else if (obj instanceof Boolean) {
                    this.DayLightSavingTimeEnabled = (Boolean) obj;
                }
            }
            return true;
        }
        // Returned for names outside the ten above; loadFromSoap ignores it.
        return false;
    }

    /**
     * Has an empty body, so values must be assigned through the public fields or loaded with
     * loadFromSoap.
     */
    @Override
    public void setProperty(int i, Object obj) {
    }
}
