/*
 * Holds a time-triggered action, carried entirely as XML attributes: device, scene and event item
 * ids, a trigger time text, a selected day id, an enabled flag and a card type number. With
 * getPropertyCount at zero no child elements are written, while getAttributeCount and
 * getAttributeInfo describe seven attributes by index 0 to 6. loadFromSoap reads each attribute by
 * name and converts it to the field's type. A field is left unchanged when its attribute is absent
 * or null.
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

public class TimeTriggeredAction extends AttributeContainer implements KvmSerializable
    ,Serializable
{
    
    /**
     * The ids start at 0L and the other numbers at 0; TriggerTime alone starts null, so its
     * attribute value stays unset until it is given one.
     */
    public Long DeviceID = 0L;
    
    public Long SceneID = 0L;
    
    public Long EventItemID = 0L;
    
    public String TriggerTime;
    
    public Integer SelectedDayID = 0;
    
    public Boolean IsEnabled = Boolean.FALSE;
    
    public Integer FlashEventCardType = 0;
    
    public Object getOriginalXmlSource()
    {
        return __source;
    }
    
    /**
     * Marked transient, so Java serialization leaves the raw SOAP object out.
     */
    private transient Object __source;
    
    @Override
    public int getPropertyCount()
    {
        // With no child elements, every value goes out through the attribute methods.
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
        // Must equal the seven index branches in getAttributeInfo.
        return 7;
    }
    
    @Override
    public void getAttribute(int __index, AttributeInfo __AttrInfo)
    {
    }
    
    @Override
    public void getAttributeInfo(int __index, AttributeInfo __AttrInfo)
    {
        // Attribute order follows the field declaration order, from DeviceID at index 0 to
        // FlashEventCardType at index 6; a null field gets only a name.
        if (__index == 0)
        {
            __AttrInfo.name = "DeviceID";
            __AttrInfo.namespace = "";
            if (null != DeviceID)
            {
                __AttrInfo.value = (DeviceID);
            }
            
        }
        if (__index == 1)
        {
            __AttrInfo.name = "SceneID";
            __AttrInfo.namespace = "";
            if (null != SceneID)
            {
                __AttrInfo.value = (SceneID);
            }
            
        }
        if (__index == 2)
        {
            __AttrInfo.name = "EventItemID";
            __AttrInfo.namespace = "";
            if (null != EventItemID)
            {
                __AttrInfo.value = (EventItemID);
            }
            
        }
        if (__index == 3)
        {
            __AttrInfo.name = "TriggerTime";
            __AttrInfo.namespace = "";
            if (null != TriggerTime)
            {
                __AttrInfo.value = (TriggerTime);
            }
            
        }
        if (__index == 4)
        {
            __AttrInfo.name = "SelectedDayID";
            __AttrInfo.namespace = "";
            if (null != SelectedDayID)
            {
                __AttrInfo.value = (SelectedDayID);
            }
            
        }
        if (__index == 5)
        {
            __AttrInfo.name = "IsEnabled";
            __AttrInfo.namespace = "";
            if (null != IsEnabled)
            {
                __AttrInfo.value = (IsEnabled);
            }
            
        }
        if (__index == 6)
        {
            __AttrInfo.name = "FlashEventCardType";
            __AttrInfo.namespace = "";
            if (null != FlashEventCardType)
            {
                __AttrInfo.value = (FlashEventCardType);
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
        // Returns false for every child element, since all data is read from attributes.
        return false;
    }

    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
    {
        if (paramObj == null)
            return;
        AttributeContainer inObj=(AttributeContainer)paramObj;
        __source = inObj;
        // For SoapObject input the loop runs but sets nothing, because loadProperty matches no
        // name.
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
        if (inObj.hasAttribute("DeviceID"))
        {
            Object obj = inObj.getAttribute("DeviceID");
            if (obj != null)
            {
                // Long.valueOf turns "1200" into 1200L; text such as "12.5" or an empty value
                // throws NumberFormatException and stops the remaining attribute reads.
                DeviceID =Long.valueOf( obj.toString() );
            }
        }
        if (inObj.hasAttribute("SceneID"))
        {
            Object obj = inObj.getAttribute("SceneID");
            if (obj != null)
            {
                SceneID =Long.valueOf( obj.toString() );
            }
        }
        if (inObj.hasAttribute("EventItemID"))
        {
            Object obj = inObj.getAttribute("EventItemID");
            if (obj != null)
            {
                EventItemID =Long.valueOf( obj.toString() );
            }
        }
        if (inObj.hasAttribute("TriggerTime"))
        {
            Object obj = inObj.getAttribute("TriggerTime");
            if (obj != null)
            {
                // The trigger time is kept as plain text, with no parsing.
                TriggerTime =obj.toString();
            }
        }
        if (inObj.hasAttribute("SelectedDayID"))
        {
            Object obj = inObj.getAttribute("SelectedDayID");
            if (obj != null)
            {
                // Integer attributes are converted by LogMessages.toInteger.
                SelectedDayID = LogMessages.toInteger(obj);
            }
        }
        if (inObj.hasAttribute("IsEnabled"))
        {
            Object obj = inObj.getAttribute("IsEnabled");
            if (obj != null)
            {
                // Boolean.valueOf gives true only for "true" in any letter case; every other text
                // gives false.
                IsEnabled =Boolean.valueOf( obj.toString() );
            }
        }
        if (inObj.hasAttribute("FlashEventCardType"))
        {
            Object obj = inObj.getAttribute("FlashEventCardType");
            if (obj != null)
            {
                FlashEventCardType = LogMessages.toInteger(obj);
            }
        }
    }


}
