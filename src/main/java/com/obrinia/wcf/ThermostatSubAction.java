/*
 * Maps a thermostat sub-action element of a SOAP message to Java fields for ksoap2: two Long
 * identifiers and four Integer settings. For output, getPropertyCount, getProperty and
 * getPropertyInfo describe the same six child elements by index 0 to 5, and the three must keep
 * one order. For input, loadFromSoap stores the raw object and passes each child to loadProperty,
 * which picks the field by element name. A field stays at its default of zero when its child is
 * absent or null.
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

public class ThermostatSubAction extends AttributeContainer implements KvmSerializable
    ,Serializable
{
    
    /**
     * Because of the zero defaults, getProperty returns null for one of these fields only if a
     * caller sets that field to null.
     */
    public Long SubActionID = 0L;
    
    public Long ThermostatID = 0L;
    
    public Integer Mode = 0;
    
    public Integer FanMode = 0;
    
    public Integer HeatSetPoint = 0;
    
    public Integer CoolSetPoint = 0;
    
    /**
     * Returns the object that loadFromSoap last received, or null before any non-null load.
     */
    public Object getOriginalXmlSource()
    {
        return __source;
    }
    
    /**
     * Marked transient, so it is not kept through Java serialization and reads back as null.
     */
    private transient Object __source;
    
    @Override
    public int getPropertyCount()
    {
        // Must equal the count of index branches in getProperty and getPropertyInfo.
        return 6;
    }
    
    @Override
    public Object getProperty(int __index)
    {
    
        // The output order is SubActionID, ThermostatID, Mode, FanMode, HeatSetPoint, then
        // CoolSetPoint, the same as the field order.
        if (__index == 0)
        {  return (SubActionID);
        }

        if (__index == 1)
        {  return (ThermostatID);
        }

        if (__index == 2)
        {  return (Mode);
        }

        if (__index == 3)
        {  return (FanMode);
        }

        if (__index == 4)
        {  return (HeatSetPoint);
        }

        if (__index == 5)
        {  return (CoolSetPoint);
        }
        // Any index outside 0 to 5 yields null.
        return null;
    }


    @Override
    public void setProperty(int index, Object value) {}

    @Override
    public void getPropertyInfo(int __index, Hashtable __table, PropertyInfo __info)
    {
    
        // Names and the shared namespace here must line up index for index with getProperty.
        if (__index == 0)
        {   __info.type = PropertyInfo.s;
            __info.name = "SubActionID";
            __info.namespace = "https://service.example/ns/";
        } else

        if (__index == 1)
        {   __info.type = PropertyInfo.s;
            __info.name = "ThermostatID";
            __info.namespace = "https://service.example/ns/";
        } else

        if (__index == 2)
        {   __info.type = PropertyInfo.r;
            __info.name = "Mode";
            __info.namespace = "https://service.example/ns/";
        } else

        if (__index == 3)
        {   __info.type = PropertyInfo.r;
            __info.name = "FanMode";
            __info.namespace = "https://service.example/ns/";
        } else

        if (__index == 4)
        {   __info.type = PropertyInfo.r;
            __info.name = "HeatSetPoint";
            __info.namespace = "https://service.example/ns/";
        } else

        if (__index == 5)
        {   __info.type = PropertyInfo.r;
            __info.name = "CoolSetPoint";
            __info.namespace = "https://service.example/ns/";
        }
    }
    
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        // Returns true for each of the six known names even when the value is null, and false for
        // any other name.
        Object obj = info.value;
        if (info.name.equals("SubActionID"))
        {
            if (obj!=null)
            {
                // Text is parsed with Long.valueOf, so "7" gives 7L, and text that is not a whole
                // number throws NumberFormatException to the caller.
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString()!=null){
                        SubActionID =Long.valueOf( j.toString() );
                    }
                }
                else if (obj instanceof Long){
                    SubActionID =(Long)obj;
                }

            }
            return true;
        }

        if (info.name.equals("ThermostatID"))
        {
            if (obj!=null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString()!=null){
                        ThermostatID =Long.valueOf( j.toString() );
                    }
                }
                else if (obj instanceof Long){
                    ThermostatID =(Long)obj;
                }

            }
            return true;
        }

        if (info.name.equals("Mode"))
        {
            if (obj!=null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    // Integer fields convert text through SoapValues.toInteger; a value that is
                    // neither a SoapPrimitive nor an Integer is ignored.
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString()!=null){
                        Mode = SoapValues.toInteger(j);
                    }
                }
                else if (obj instanceof Integer){
                    Mode =(Integer)obj;
                }

            }
            return true;
        }

        if (info.name.equals("FanMode"))
        {
            if (obj!=null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString()!=null){
                        FanMode = SoapValues.toInteger(j);
                    }
                }
                else if (obj instanceof Integer){
                    FanMode =(Integer)obj;
                }

            }
            return true;
        }

        if (info.name.equals("HeatSetPoint"))
        {
            if (obj!=null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString()!=null){
                        HeatSetPoint = SoapValues.toInteger(j);
                    }
                }
                else if (obj instanceof Integer){
                    HeatSetPoint =(Integer)obj;
                }

            }
            return true;
        }

        if (info.name.equals("CoolSetPoint"))
        {
            if (obj!=null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString()!=null){
                        CoolSetPoint = SoapValues.toInteger(j);
                    }
                }
                else if (obj instanceof Integer){
                    CoolSetPoint =(Integer)obj;
                }

            }
            return true;
        }
        // A name that matches none of the six fields is reported as not handled, and loadFromSoap
        // ignores that result.
        return false;
    }


    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
    {
        // A null input returns at once and leaves the fields and the source as they were.
        if (paramObj == null)
            return;
        // Throws ClassCastException for any argument that is not an AttributeContainer.
        AttributeContainer inObj=(AttributeContainer)paramObj;
        __source = inObj;
        // A non-SoapObject container is recorded as the source but sets no field.
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            // Children are handled in index order, so a repeated name leaves the last value read.
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo info=soapObject.g(i0);
                loadProperty( info,soapObject,__envelope);
            }
        }
    }


}
