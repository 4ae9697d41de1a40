/*
 * Maps a thermostat schedule element of a SOAP message to Java fields and back through the ksoap2
 * KvmSerializable contract. For output, getPropertyCount, getProperty and getPropertyInfo describe
 * six child elements by index 0 to 5, and all three must keep the same order. For input,
 * loadFromSoap keeps the incoming object and hands each child to loadProperty. loadProperty
 * matches the child by element name rather than position and writes the matching field. A field
 * keeps its default when its child is absent or null.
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

public class ThermostatSchedule extends AttributeContainer implements KvmSerializable
    ,Serializable
{
    
    /**
     * Numeric fields start at zero rather than null, so getProperty has a value for them even
     * before any response has filled them.
     */
    public Long ThermostatID = 0L;
    
    /**
     * Stays null until a SetPoints child is loaded; getProperty sends SoapPrimitive.NULL in its
     * place while it is null.
     */
    public ArrayOfScheduleInfo SetPoints;
    
    public Integer HighThresholdValue = 0;
    
    public Integer LowThresholdValue = 0;
    
    public Integer HighThresholdStatus = 0;
    
    public Integer LowThresholdStatus = 0;
    
    /**
     * Returns the object that loadFromSoap last received, or null if it was never given a non-null
     * argument.
     */
    public Object getOriginalXmlSource()
    {
        return __source;
    }
    
    /**
     * Marked transient, so Java serialization skips the raw SOAP tree and the field is null after
     * deserializing.
     */
    private transient Object __source;
    
    @Override
    public int getPropertyCount()
    {
        // Must match the number of index branches in getProperty and getPropertyInfo; a higher
        // count without new branches makes getProperty return null for the extra index.
        return 6;
    }
    
    @Override
    public Object getProperty(int __index)
    {
    
        // The index order here is the element order written out: ThermostatID, SetPoints, the two
        // threshold values, then the two threshold statuses.
        if (__index == 0)
        {  return (ThermostatID);
        }

        // A missing schedule list is replaced by SoapPrimitive.NULL, so the serializer still gets
        // an object at index 1.
        if (__index == 1)
        {  return (SetPoints == null) ? SoapPrimitive.NULL : (SetPoints);
        }

        if (__index == 2)
        {  return (HighThresholdValue);
        }

        if (__index == 3)
        {  return (LowThresholdValue);
        }

        if (__index == 4)
        {  return (HighThresholdStatus);
        }

        if (__index == 5)
        {  return (LowThresholdStatus);
        }
        // Any index outside 0 to 5 falls through to null.
        return null;
    }


    @Override
    public void setProperty(int index, Object value) {}

    @Override
    public void getPropertyInfo(int __index, Hashtable __table, PropertyInfo __info)
    {
    
        // Each branch sets the name and namespace for the same index that getProperty uses, and
        // all six share one namespace.
        if (__index == 0)
        {   __info.type = PropertyInfo.s;
            __info.name = "ThermostatID";
            __info.namespace = "https://service.example/ns/";
        } else

        if (__index == 1)
        {   __info.type = PropertyInfo.u;
            __info.name = "SetPoints";
            __info.namespace = "https://service.example/ns/";
        } else

        if (__index == 2)
        {   __info.type = PropertyInfo.r;
            __info.name = "HighThresholdValue";
            __info.namespace = "https://service.example/ns/";
        } else

        if (__index == 3)
        {   __info.type = PropertyInfo.r;
            __info.name = "LowThresholdValue";
            __info.namespace = "https://service.example/ns/";
        } else

        if (__index == 4)
        {   __info.type = PropertyInfo.r;
            __info.name = "HighThresholdStatus";
            __info.namespace = "https://service.example/ns/";
        } else

        if (__index == 5)
        {   __info.type = PropertyInfo.r;
            __info.name = "LowThresholdStatus";
            __info.namespace = "https://service.example/ns/";
        }
    }
    
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        // Returns true for each of the six known names even when the value is null and nothing is
        // written, and false for any other name.
        Object obj = info.value;
        if (info.name.equals("ThermostatID"))
        {
            if (obj!=null)
            {
                // The value may arrive as a text SoapPrimitive or as a Long that is already typed;
                // Long.valueOf turns the text "42" into 42L, and text that is not a whole number
                // throws NumberFormatException out of this method.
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

        if (info.name.equals("SetPoints"))
        {
            if (obj!=null)
            {
                // The envelope builds the nested list; the cast throws ClassCastException if the
                // envelope returns any other type.
                SetPoints =(ArrayOfScheduleInfo)envelope.get(obj, ArrayOfScheduleInfo.class,false);
            }
            return true;
        }

        if (info.name.equals("HighThresholdValue"))
        {
            if (obj!=null)
            {
                // Text is turned into an Integer by SoapValues.toInteger; a value that is neither
                // a SoapPrimitive nor an Integer leaves the field unchanged.
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString()!=null){
                        HighThresholdValue = SoapValues.toInteger(j);
                    }
                }
                else if (obj instanceof Integer){
                    HighThresholdValue =(Integer)obj;
                }

            }
            return true;
        }

        if (info.name.equals("LowThresholdValue"))
        {
            if (obj!=null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString()!=null){
                        LowThresholdValue = SoapValues.toInteger(j);
                    }
                }
                else if (obj instanceof Integer){
                    LowThresholdValue =(Integer)obj;
                }

            }
            return true;
        }

        if (info.name.equals("HighThresholdStatus"))
        {
            if (obj!=null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString()!=null){
                        HighThresholdStatus = SoapValues.toInteger(j);
                    }
                }
                else if (obj instanceof Integer){
                    HighThresholdStatus =(Integer)obj;
                }

            }
            return true;
        }

        if (info.name.equals("LowThresholdStatus"))
        {
            if (obj!=null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString()!=null){
                        LowThresholdStatus = SoapValues.toInteger(j);
                    }
                }
                else if (obj instanceof Integer){
                    LowThresholdStatus =(Integer)obj;
                }

            }
            return true;
        }
        // loadFromSoap does not check this result, so an unknown element name is simply ignored.
        return false;
    }

    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
    {
        // A null input leaves every field and the stored source unchanged.
        if (paramObj == null)
            return;
        // The cast throws ClassCastException for any input that is not an AttributeContainer.
        AttributeContainer inObj=(AttributeContainer)paramObj;
        __source = inObj;
        // Only a SoapObject is walked for children; any other AttributeContainer is stored as the
        // source but sets no field.
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            // Children are read in index order, so when a name repeats, the last one read decides
            // the field.
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo info=soapObject.g(i0);
                loadProperty( info,soapObject,__envelope);
            }
        }
    }


}
