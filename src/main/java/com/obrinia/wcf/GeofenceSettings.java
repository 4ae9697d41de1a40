/*
 * Holds one geofence's status, centre coordinates, radius and identifier, and maps them to and
 * from ksoap2 SOAP properties. Writing goes through getPropertyCount, getProperty and
 * getPropertyInfo, which share a fixed order of five properties. Reading goes through
 * loadFromSoap, which walks the children of an incoming SoapObject and hands each one to
 * loadProperty to match by element name. The incoming object is also kept so getOriginalXmlSource
 * can return it.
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

public class GeofenceSettings extends AttributeContainer implements KvmSerializable, Serializable {

    public String GeofenceID;
    public Double Latitude;
    public Double Longitude;
    public Double Radius;
    /**
     * Set by loadFromSoap. It is transient, so Java serialization does not carry it and a
     * deserialized copy returns null from getOriginalXmlSource.
     */
    private transient Object __source;
    public Integer GeofenceStatus = 0;

    /**
     * The numeric fields start at zero so a fresh object returns numbers, not null, from
     * getProperty. GeofenceID starts null and is then reported as NullSkip.
     */
    public GeofenceSettings() {
        this.Latitude = 0.0;
        this.Longitude = 0.0;
        this.Radius = 0.0;
    }

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    @Override
    public Object getProperty(int index) {
        // The index order is status, latitude, longitude, radius, identifier, and it must match
        // getPropertyInfo; any other index returns null.
        if (index == 0) {
            return this.GeofenceStatus;
        }
        if (index == 1) {
            return this.Latitude;
        }
        if (index == 2) {
            return this.Longitude;
        }
        if (index == 3) {
            return this.Radius;
        }
        if (index == 4) {
            return ((this.GeofenceID != null) ? this.GeofenceID : SoapPrimitive.NullSkip);
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 5;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Uses the same index order as getProperty; an index outside 0 to 4 leaves info untouched.
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "GeofenceStatus";
            info.namespace = "https://services.vendor.example/ns/";

        } else if (index == 1) {
            info.type = Double.class;
            info.name = "Latitude";
            info.namespace = "https://services.vendor.example/ns/";

        } else if (index == 2) {
            info.type = Double.class;
            info.name = "Longitude";
            info.namespace = "https://services.vendor.example/ns/";

        } else if (index == 3) {
            info.type = Double.class;
            info.name = "Radius";
            info.namespace = "https://services.vendor.example/ns/";

        } else if (index == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "GeofenceID";
            info.namespace = "https://services.vendor.example/ns/";

        }
    }

    public void loadFromSoap(Object inObj, ExtendedSoapSerializationEnvelope envEl) {
        if (inObj == null) {
            return;
        }
        // A non-null argument that is not an AttributeContainer throws ClassCastException here.
        // Any container is recorded as the source, but fields are read only from a SoapObject.
        AttributeContainer inst = (AttributeContainer) inObj;
        this.__source = inst;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inst;
            int propertyCount = soapObject.getPropertyCount();
            // Children are visited in document order, so a repeated element name ends with the
            // later value. Names that loadProperty does not know return false, and that result is
            // not checked here.
            for (int i = 0; i < propertyCount; i++) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                this.loadProperty(info, soapObject, envEl);
            }
        }
    }

    /**
     * Names are compared case-sensitively. Each of the five known names returns true even when its
     * value is null and nothing changes; any other name returns false.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envEl) {
        Object inst = info.value;
        if (info.name.equals("GeofenceStatus")) {
            if (inst != null) {
                if (inst instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) inst;
                    if (soapPrimitive.toString() != null) {
                        // Primitive text goes through SoapValues.toInteger. A value whose type is
                        // neither a primitive nor an Integer leaves the status unchanged.
                        this.GeofenceStatus = SoapValues.toInteger(soapPrimitive);
                    }
                } else if (inst instanceof Integer) {
                    this.GeofenceStatus = (Integer) inst;
                }
            }
            return true;
        }
        if (info.name.equals("Latitude")) {
            if (inst != null) {
                if (inst instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) inst;
                    if (soapPrimitive.toString() != null) {
                        // Double.valueOf parses the text, so "12.5" gives 12.5 and non-numeric
                        // text throws NumberFormatException. The same rule holds for Longitude and
                        // Radius below.
                        this.Latitude = Double.valueOf(soapPrimitive.toString());
                    }
                } else if (inst instanceof Double) {
                    this.Latitude = (Double) inst;
                }
            }
            return true;
        }
        if (info.name.equals("Longitude")) {
            if (inst != null) {
                if (inst instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) inst;
                    if (soapPrimitive.toString() != null) {
                        this.Longitude = Double.valueOf(soapPrimitive.toString());
                    }
                } else if (inst instanceof Double) {
                    this.Longitude = (Double) inst;
                }
            }
            return true;
        }
        if (info.name.equals("Radius")) {
            if (inst != null) {
                if (inst instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) inst;
                    if (soapPrimitive.toString() != null) {
                        this.Radius = Double.valueOf(soapPrimitive.toString());
                    }
                } else if (inst instanceof Double) {
                    this.Radius = (Double) inst;
                }
            }
            return true;
        }
        if (info.name.equals("GeofenceID")) {
            if (inst != null) {
                if (inst instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) inst;
                    if (soapPrimitive.toString() != null) {
                        this.GeofenceID = soapPrimitive.toString();
                    }
                } else if (inst instanceof String) {
                    this.GeofenceID = (String) inst;
                } else {
                    // Unlike the numeric fields, a value of an unexpected type clears GeofenceID
                    // to an empty string rather than leaving it unchanged.
                    this.GeofenceID = "";
                }
            }
            return true;
        }
        return false;
    }
}
