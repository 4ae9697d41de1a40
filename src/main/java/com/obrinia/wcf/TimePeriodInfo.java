/*
 * Holds one time period, with a time string, an index, an enabled flag and heating and cooling
 * temperatures, all carried as XML attributes rather than child elements. getPropertyCount is
 * zero, so no children are written, while getAttributeCount and getAttributeInfo describe five
 * attributes by index 0 to 4. loadFromSoap reads each of the five attributes by name from the
 * incoming container and converts it to the field's type. A field is left unchanged when its
 * attribute is absent or null.
 */
package com.obrinia.wcf;

import androidx.appcompat.widget.LogMessages;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class TimePeriodInfo extends AttributeContainer implements KvmSerializable
    ,Serializable
{
    
    /**
     * Starts null, so getAttributeInfo leaves the Time value unset until a Time attribute has been
     * read or assigned.
     */
    public String Time;
    
    public Integer Index = 0;
    
    /**
     * Stays false unless an Enabled attribute is read.
     */
    public Boolean Enabled = Boolean.FALSE;
    
    public Integer TempHeat = 0;
    
    public Integer TempCool = 0;
    
    public Object getOriginalXmlSource()
    {
        return __source;
    }
    
    /**
     * Marked transient, so the raw SOAP object is dropped by Java serialization.
     */
    private transient Object __source;
    
    @Override
    public int getPropertyCount()
    {
        // Zero children means every field of this type travels as an attribute.
        return 0;
    }
    
    @Override
    public Object getProperty(int __index)
    {
        return null;
    }


    @Override
    public void setProperty(int index, Object value) {}

    @Override
    public void getPropertyInfo(int __index, Hashtable __table, PropertyInfo __info)
    {
    }
    
    @Override
    public int getAttributeCount()
    {
        // Must equal the five index branches in getAttributeInfo.
        return 5;
    }
    
    @Override
    public void getAttribute(int __index, AttributeInfo __AttrInfo)
    {
    }
    
    @Override
    public void getAttributeInfo(int __index, AttributeInfo __AttrInfo)
    {
        // Attribute order is Index, Enabled, TempHeat, TempCool, then Time, which differs from the
        // field order; a null field gets a name but no value.
        if (__index == 0)
        {
            __AttrInfo.name = "Index";
            __AttrInfo.namespace = "";
            if (null != Index)
            {
                __AttrInfo.value = (Index);
            }
            
        }
        if (__index == 1)
        {
            __AttrInfo.name = "Enabled";
            __AttrInfo.namespace = "";
            if (null != Enabled)
            {
                __AttrInfo.value = (Enabled);
            }
            
        }
        if (__index == 2)
        {
            __AttrInfo.name = "TempHeat";
            __AttrInfo.namespace = "";
            if (null != TempHeat)
            {
                __AttrInfo.value = (TempHeat);
            }
            
        }
        if (__index == 3)
        {
            __AttrInfo.name = "TempCool";
            __AttrInfo.namespace = "";
            if (null != TempCool)
            {
                __AttrInfo.value = (TempCool);
            }
            
        }
        if (__index == 4)
        {
            __AttrInfo.name = "Time";
            __AttrInfo.namespace = "";
            if (null != Time)
            {
                __AttrInfo.value = (Time);
            }
            
        }
    }
    
    @Override
    public void setAttribute(AttributeInfo __AttrInfo)
    {
    }
    
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        Object obj = info.value;
        // No child element name is recognised here, so this returns false for every one.
        return false;
    }

    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
    {
        if (paramObj == null)
            return;
        AttributeContainer inObj=(AttributeContainer)paramObj;
        __source = inObj;
        // The loop still runs for SoapObject input, but because loadProperty matches nothing it
        // sets no field; all data comes from the attribute reads below.
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo info=soapObject.g(i0);
                loadProperty( info,soapObject,__envelope);
            }
        }
        if (inObj.hasAttribute("Index"))
        {
            Object obj = inObj.getAttribute("Index");
            if (obj != null)
            {
                // Integer attributes are converted by LogMessages.toInteger.
                Index = LogMessages.toInteger(obj);
            }
        }
        if (inObj.hasAttribute("Enabled"))
        {
            Object obj = inObj.getAttribute("Enabled");
            if (obj != null)
            {
                // Boolean.valueOf gives true only for the text "true" in any letter case, so "1"
                // or "yes" gives false.
                Enabled =Boolean.valueOf( obj.toString() );
            }
        }
        if (inObj.hasAttribute("TempHeat"))
        {
            Object obj = inObj.getAttribute("TempHeat");
            if (obj != null)
            {
                TempHeat = LogMessages.toInteger(obj);
            }
        }
        if (inObj.hasAttribute("TempCool"))
        {
            Object obj = inObj.getAttribute("TempCool");
            if (obj != null)
            {
                TempCool = LogMessages.toInteger(obj);
            }
        }
        if (inObj.hasAttribute("Time"))
        {
            Object obj = inObj.getAttribute("Time");
            if (obj != null)
            {
                // The time is kept as the attribute's text, without parsing.
                Time =obj.toString();
            }
        }
    }


}
