/*
 * Extends the shared web-method result with one extra element, TimeZoneRegions, placed at the
 * index just after all of the base class's properties. loadProperty claims that element by name
 * and passes every other one to WebMethodResults.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;

public class TimeZonesResult extends com.obrinia.wcf.WebMethodResults {

    public ArrayOfTimeZoneData TimeZoneRegions;
    public TimeZonesResult() {
        super();
    }


    @Override
    public Object getProperty(int index) {
        // The own slot is computed from the base count: a base reporting 2 properties puts
        // TimeZoneRegions at index 2 and makes the total 3. Lower indexes go to the base.
        if (index == super.getPropertyCount()+0)
        {
            return this.TimeZoneRegions!=null?this.TimeZoneRegions:org.ksoap2.serialization.SoapPrimitive.l;
        }
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void setProperty(int index, Object value) {}

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index==super.getPropertyCount()+0)
        {
            info.m = PropertyInfo.u;
            info.i = "TimeZoneRegions";
            info.j = "https://services.vendor.example/TC2/";
        }
        super.getPropertyInfo(index,  arg1,  info);
    }
    @Override
    public boolean loadProperty(PropertyInfo info, org.ksoap2.serialization.SoapObject obj, ExtendedSoapSerializationEnvelope __envelope)
    {
        Object j = info.l;
        if(info.i.equals("TimeZoneRegions"))
        {
            if(j!=null)
            {

                // The envelope's result is cast to ArrayOfTimeZoneData. A null value leaves
                // TimeZoneRegions as it was, yet the element is still reported as handled.
                this.TimeZoneRegions = ((ArrayOfTimeZoneData) __envelope.get(j,ArrayOfTimeZoneData.class,false));

            }
            return true;
        }
        else
        {
            return super.loadProperty(info, obj, __envelope);
        }

    }
    @Override
    public void loadFromSoap(Object paramSoapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        if (paramSoapObject == null)
            return;
        org.ksoap2.serialization.AttributeContainer inObj = (org.ksoap2.serialization.AttributeContainer)paramSoapObject;

        super.loadFromSoap(paramSoapObject,__envelope);
    }
}
