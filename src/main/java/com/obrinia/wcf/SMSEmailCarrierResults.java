/*
 * Appends one MobileCarriers property, an ArrayOfMobileCarrier, to those of WebMethodResults at
 * index super.getPropertyCount(). With a base count of 3 it is index 3 and the total becomes 4.
 * Every other index or element name goes to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SMSEmailCarrierResults extends WebMethodResults {

    public ArrayOfMobileCarrier MobileCarriers;

    public SMSEmailCarrierResults() {
        super();
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == super.getPropertyCount() + 0) {
            return MobileCarriers != null ? MobileCarriers : SoapPrimitive.l;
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
        if (info.i.equals("MobileCarriers")) {
            if (obj != null) {
                // envelope.get converts obj into an ArrayOfMobileCarrier. A null value leaves
                // MobileCarriers as it was and still returns true.
                MobileCarriers = (ArrayOfMobileCarrier) envelope.get(obj, ArrayOfMobileCarrier.class, false);
            }

            return true;
        }
        return super.loadProperty(info, soapObject, envelope);
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == super.getPropertyCount() + 0) {
            // Unlike the nested-object slots of the sibling result classes, this one puts
            // PropertyInfo.u in info.m rather than a class.
            info.m = PropertyInfo.u;
            info.i = "MobileCarriers";
            info.j = "https://services.vendor.example/ns/";

        }
        // Runs for every index, including this class's own slot after it is set above.
        super.getPropertyInfo(index, arg1, info);
    }

}
