/*
 * Extends the WebMethodResults reply with one extra child element, a ThermostatSchedule, placed
 * after every property the base class already has. Its index is super.getPropertyCount(), so with
 * a base count of 3 the schedule sits at index 3 and the total count is 4. On input, this class
 * offers each element its own name check first and passes any other name to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ThermostatScheduleResults extends WebMethodResults
{
    
    public ThermostatSchedule ThermostatSchedule;
    
    @Override
    public int getPropertyCount()
    {
        return super.getPropertyCount()+1;
    }
    
    @Override
    public Object getProperty(int __index)
    {
    
        // Indexes other than the added one go to the base class unchanged.
        if (__index == (0+super.getPropertyCount()))
        {  return (ThermostatSchedule == null) ? SoapPrimitive.NULL : (ThermostatSchedule);
        }
        else 
        {  return super.getProperty(__index);
        }
    }


    @Override
    public void setProperty(int index, Object value) {}

    @Override
    public void getPropertyInfo(int __index, Hashtable __table, PropertyInfo __info)
    {
    
        if (__index == (0+super.getPropertyCount()))
        {   __info.type = ThermostatSchedule.class;
            __info.name = "ThermostatSchedule";
            __info.namespace = "https://service.example/ns/";
        }super.getPropertyInfo(__index,__table,__info);;
    }
    
    @Override
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        Object obj = info.value;
        // The envelope builds the ThermostatSchedule child; a null value leaves the field as it
        // was but is still reported as handled.
        if (info.name.equals("ThermostatSchedule"))
        {
            if (obj!=null)
            {
                ThermostatSchedule =(ThermostatSchedule)envelope.get(obj, ThermostatSchedule.class,false);
            }
            return true;
        }
        return super.loadProperty(info,soapObject,envelope);
    }

    
    @Override
    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
    {
        // Returns before the base class ever sees a null input.
        if (paramObj == null)
            return;
        AttributeContainer inObj=(AttributeContainer)paramObj;
        super.loadFromSoap(paramObj,__envelope);
    }


}
