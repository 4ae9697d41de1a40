/*
 * Groups the locks at one location, an ID and name as text plus an ArrayOfWiFiLockInfo, exposed to
 * ksoap2 as index 0 LocationID, index 1 LocationName and index 2 WifiLocks. getProperty and
 * getPropertyInfo must keep these indices aligned. loadFromSoap stores the source node and hands
 * each child to loadProperty, which sets fields by element name and converts the lock list through
 * the envelope.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class WiFiLockLocationInfo extends AttributeContainer implements KvmSerializable, Serializable {
    public String LocationID;
    public String LocationName;
    public ArrayOfWiFiLockInfo WifiLocks;
    /**
     * Transient, so it is lost when the object goes through Java serialization.
     */
    private transient Object __source;

    public Object getOriginalXmlSource() {
        return __source;
    }

    /**
     * Null fields come back as SoapPrimitive.l; any index other than 0, 1 or 2 returns null.
     */
    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            Object obj = this.LocationID;
            return obj != null ? obj : SoapPrimitive.l;
        }
        if (i == 1) {
            Object obj = this.LocationName;
            return obj != null ? obj : SoapPrimitive.l;
        }
        if (i != 2) {
            return null;
        }
        Object obj = this.WifiLocks;
        return obj != null ? obj : SoapPrimitive.l;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    /**
     * The names written here are the exact strings loadProperty compares with equals, which is
     * case-sensitive, so a child named "WiFiLocks" would not match "WifiLocks".
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        String str;
        if (i == 0) {
            propertyInfo.m = PropertyInfo.q;
            str = "LocationID";
        } else if (i == 1) {
            propertyInfo.m = PropertyInfo.q;
            str = "LocationName";
        } else if (i != 2) {
            return;
        } else {
            propertyInfo.m = PropertyInfo.u;
            str = "WifiLocks";
        }
        propertyInfo.i = str;
        propertyInfo.j = "https://services.provider.example/TC2/";
    }

    /**
     * Null input is a no-op, an argument that is not an AttributeContainer fails at the cast, and
     * children are walked only for a SoapObject.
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
            for (int i = 0; i < propertyCount; i++) {
                // Results of loadProperty are ignored, so unknown children are skipped and a
                // repeated name keeps the last value.
                loadProperty(soapObject.g(i), soapObject, extendedSoapSerializationEnvelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object obj = propertyInfo.l;
        if (propertyInfo.i.equals("LocationID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.LocationID = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.LocationID = (String) obj;
                } else {
                    // Any value type other than SoapPrimitive or String sets LocationID to "", not
                    // null.
                    this.LocationID = "";
                }
            }
            return true;
        }
        if (propertyInfo.i.equals("LocationName")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.LocationName = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.LocationName = (String) obj;
                } else {
                    this.LocationName = "";
                }
            }
            return true;
        }
        if (propertyInfo.i.equals("WifiLocks")) {
            if (obj != null) {
                // Conversion goes through the envelope's get with ArrayOfWiFiLockInfo.class; a
                // null raw value leaves WifiLocks as it was.
                this.WifiLocks = (ArrayOfWiFiLockInfo) extendedSoapSerializationEnvelope.get(obj, ArrayOfWiFiLockInfo.class, false);
            }
            return true;
        }
        return false;
    }

    /**
     * Empty: index-based writes have no effect.
     */
    @Override
    public void setProperty(int i, Object obj) {
    }
}
