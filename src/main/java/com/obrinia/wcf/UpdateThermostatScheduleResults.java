/*
 * Adds nothing beyond WebMethodResults: it reports the base count plus zero and routes every
 * property lookup, info request and loaded element to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;

public class UpdateThermostatScheduleResults extends com.obrinia.wcf.WebMethodResults {

    public UpdateThermostatScheduleResults() {
        super();
    }


    @Override
    public Object getProperty(int index) {
        if (index == super.getPropertyCount()+0)
        {

        }
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        // Adding a field would mean raising this count by one and handling index
        // super.getPropertyCount() in both getProperty and getPropertyInfo, as the result classes
        // with their own fields do.
        return super.getPropertyCount() + 0;
    }

    @Override
    public void setProperty(int index, Object value) {}

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index==super.getPropertyCount()+0)
        {
        }
        super.getPropertyInfo(index,  arg1,  info);
    }
    @Override
    public boolean loadProperty(PropertyInfo info, org.ksoap2.serialization.SoapObject obj, ExtendedSoapSerializationEnvelope __envelope)
    {
        Object j = info.l;
        {
            return super.loadProperty(info, obj, __envelope);
        }

    }
    @Override
    public void loadFromSoap(Object paramSoapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        // Null input returns early. Input that is not an AttributeContainer throws
        // ClassCastException at the cast, before the base sees it.
        if (paramSoapObject == null)
            return;
        org.ksoap2.serialization.AttributeContainer inObj = (org.ksoap2.serialization.AttributeContainer)paramSoapObject;

        super.loadFromSoap(paramSoapObject,__envelope);
    }
}
