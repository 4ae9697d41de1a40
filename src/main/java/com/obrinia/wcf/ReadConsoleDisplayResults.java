/*
 * Extends WebMethodResults with one extra property, ConsoleDisplay, placed after all inherited
 * ones. Its index is super.getPropertyCount(), so if the base reports 3 properties, ConsoleDisplay
 * is index 3 and the count is 4. getProperty, getPropertyInfo and loadProperty handle this slot
 * and pass everything else to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ReadConsoleDisplayResults extends WebMethodResults {

    public ConsoleDisplayInfo ConsoleDisplay;

    public ReadConsoleDisplayResults() {
        super();
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == super.getPropertyCount() + 0) {
            return ConsoleDisplay != null ? ConsoleDisplay : SoapPrimitive.l;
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

    /**
     * Returns early on null. Otherwise it casts to AttributeContainer, which throws
     * ClassCastException for any other type, then leaves all parsing to the base class.
     */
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
        // envelope.get converts the nested element into a ConsoleDisplayInfo. A null value keeps
        // the old field and still counts as handled.
        if (info.i.equals("ConsoleDisplay")) {
            if (obj != null) {
                ConsoleDisplay = (ConsoleDisplayInfo) envelope.get(obj, ConsoleDisplayInfo.class, false);
            }

            return true;
        }
        return super.loadProperty(info, soapObject, envelope);
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == super.getPropertyCount() + 0) {
            info.m = ConsoleDisplayInfo.class;
            info.i = "ConsoleDisplay";
            info.j = "https://services.vendor.example/ns/";

        }
        super.getPropertyInfo(index, arg1, info);
    }

}
