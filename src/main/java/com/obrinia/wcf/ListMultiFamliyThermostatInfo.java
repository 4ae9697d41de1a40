/*
 * Holds one thermostat array read from SOAP. It does not extend WebMethodResults, so Thermostats
 * is the whole property list, at index 0. loadFromSoap records the source container and hands
 * every child property to loadProperty. For the Thermostats element, loadProperty builds the array
 * through the envelope; for any other name it returns false.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ListMultiFamliyThermostatInfo extends AttributeContainer implements KvmSerializable, Serializable {
    public ArrayOfMultiFamliyThermostatInfo Thermostats;
    private transient Object __source;

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            Object obj = this.Thermostats;
            // An unset array is returned as SoapPrimitive.l rather than null.
            return obj == null ? SoapPrimitive.l : obj;
        }
        // Only index 0 exists; any other index returns plain null, without that substitution.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == 0) {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "Thermostats";
            propertyInfo.j = "https://services.example/TC2/";
        }
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        // Kept for getOriginalXmlSource before any child is parsed.
        this.__source = attributeContainer;
        // Only a SoapObject has children to walk; any other container is just recorded as the
        // source.
        if (attributeContainer instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) attributeContainer;
            int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                loadProperty(soapObject.g(i), soapObject, extendedSoapSerializationEnvelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object obj = propertyInfo.l;
        if (!propertyInfo.i.equals("Thermostats")) {
            // Returning false marks the element as not consumed. loadFromSoap ignores the result,
            // so unknown children are skipped.
            return false;
        }
        if (obj != null) {
            // A null value leaves Thermostats as it was.
            this.Thermostats = (ArrayOfMultiFamliyThermostatInfo) extendedSoapSerializationEnvelope.get(obj, ArrayOfMultiFamliyThermostatInfo.class, false);
        }
        return true;
    }

    @Override
    public void setProperty(int i, Object obj) {
    }
}
