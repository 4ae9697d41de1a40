/*
 * Extends WebMethodResults with one extra property, WiFiLocations, an ArrayOfWiFiLocationInfo
 * appended after all base-class properties. Each index-based method checks for that one index
 * first and otherwise defers to the base class, and loadProperty does the same by name.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class WiFiLocationsResults extends WebMethodResults {
    public ArrayOfWiFiLocationInfo WiFiLocations;

    @Override
    public Object getProperty(int i) {
        // The new property sits at the first index past the base class: if the base reports 3
        // properties, index 3 is WiFiLocations and getPropertyCount returns 4.
        if (i == super.getPropertyCount() + 0) {
            Object obj = this.WiFiLocations;
            return obj != null ? obj : SoapPrimitive.l;
        }
        return super.getProperty(i);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == super.getPropertyCount() + 0) {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "WiFiLocations";
            propertyInfo.j = "https://services.provider.example/TC2/";
        }
        // Called for every index, including the one just filled above, so the base class receives
        // the PropertyInfo after this method has written to it.
        super.getPropertyInfo(i, hashtable, propertyInfo);
    }

    @Override
    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        // All loading is left to the base class; a null argument returns early without reaching
        // it.
        super.loadFromSoap(obj, extendedSoapSerializationEnvelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object obj = propertyInfo.l;
        // Matched by name before delegating, so the base never sees a WiFiLocations element; an
        // envelope result of another type throws ClassCastException at the cast.
        if (propertyInfo.i.equals("WiFiLocations")) {
            if (obj != null) {
                this.WiFiLocations = (ArrayOfWiFiLocationInfo) extendedSoapSerializationEnvelope.get(obj, ArrayOfWiFiLocationInfo.class, false);
            }
            return true;
        }
        return super.loadProperty(propertyInfo, soapObject, extendedSoapSerializationEnvelope);
    }

    @Override
    public void setProperty(int i, Object obj) {
    }
}
