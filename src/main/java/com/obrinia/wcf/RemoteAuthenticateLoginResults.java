/*
 * Adds a single GUID string after the properties of WebMethodResults, at index
 * super.getPropertyCount(). With a base count of 3, GUID is index 3 and getPropertyCount gives 4.
 * loadFromSoap defers to the base class, and loadProperty picks out the GUID element and passes
 * every other name back up the chain.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RemoteAuthenticateLoginResults extends WebMethodResults {

    public String GUID;

    public RemoteAuthenticateLoginResults() {
        super();
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == super.getPropertyCount() + 0) {
            return GUID != null ? GUID : SoapPrimitive.l;
        }

        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void loadFromSoap(Object data, ExtendedSoapSerializationEnvelope envelope) {
        if (data == null) {

            return;
        }

        AttributeContainer soapObject = (AttributeContainer) data;

        super.loadFromSoap(data, envelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {

        Object obj = info.l;
        // A SoapPrimitive gives its toString text, a String is taken as is, and another type gives
        // an empty string. A null value leaves GUID unchanged while still returning true.
        if (info.i.equals("GUID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        GUID = j.toString();
                    }

                } else if (obj instanceof String) {
                    GUID = (String) obj;

                } else {
                    GUID = "";

                }

            }

            return true;
        }

        return super.loadProperty(info, soapObject, envelope);
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == super.getPropertyCount() + 0) {
            // GUID is declared with the same PropertyInfo.q constant that the sibling classes use
            // for their string fields.
            info.m = PropertyInfo.q;
            info.i = "GUID";
            info.j = "https://services.vendor.example/ns/";

        }
        super.getPropertyInfo(index, arg1, info);
    }

}
