/*
 * Holds ten values, nine strings and one Boolean, and carries them as XML attributes rather than
 * child elements. getPropertyCount returns 0 and loadProperty matches nothing, so child elements
 * are neither written nor read; loadFromSoap instead copies each named attribute from the parsed
 * node into its field. For output, getAttributeCount and getAttributeInfo give the same ten names
 * in a fixed order, indices 0 to 9, with an empty namespace. A field whose attribute is absent
 * keeps its current value, which is null for the strings and FALSE for IsEnabled in a new
 * instance.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class EventSummaryConfigured extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Node from the last loadFromSoap call; it is transient and not kept through Java
     * serialization.
     */
    private transient Object __source;
	/**
	 * Declaration order matches attribute indices 0 to 9 in getAttributeInfo, and IsEnabled is the
	 * only field that is not a string.
	 */
	public String EventTypeDescription;public String EventGroupName;public String EventClassDescription;public String CustomNotificationMessage;public Boolean IsEnabled = Boolean.FALSE;public String NotificationListName;public String NotificationScheduleName;public String TriggerType;public String Trigger;public String Notes;

    public EventSummaryConfigured()
    {
    }

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    /**
     * No index yields a value, which is consistent with the count of zero below.
     */
    public Object getProperty(int inIndex) {
		return null;
    }

    /**
     * Returns 0, so a serializer writes no child elements and the ten values travel only as
     * attributes.
     */
    public int getPropertyCount() {
        return 0;
    }

    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
    }
	
	public void setProperty(int arg0, Object arg1) {
    }
	
	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		
		
		if (paramObject == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObject;
		this.__source = inObj;
		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
	        // Child elements are still walked, but loadProperty returns false for each one, so no
	        // child changes a field.
	        int size = soapObject.getPropertyCount();
	        for ( int i0 = 0; i0 < size; i0++)
	        {
	            PropertyInfo info = soapObject.getPropertyInfo(i0);
	            this.loadProperty(info, soapObject, __envelope);
	        }
		}

        // Each attribute is read only when it is present and non-null, and its toString text is
        // stored; each name is checked once, so the order of the attributes in the input does not
        // matter.
        if (inObj.hasAttribute("EventTypeDescription"))
        {
            java.lang.Object obj = inObj.getAttribute("EventTypeDescription");
            if (obj!=null) {
            	this.EventTypeDescription = obj.toString();
            }
        }
        if (inObj.hasAttribute("EventGroupName"))
        {
            java.lang.Object obj = inObj.getAttribute("EventGroupName");
            if (obj!=null) {
            	this.EventGroupName = obj.toString();
            }
        }
        if (inObj.hasAttribute("EventClassDescription"))
        {
            java.lang.Object obj = inObj.getAttribute("EventClassDescription");
            if (obj!=null) {
            	this.EventClassDescription = obj.toString();
            }
        }
        if (inObj.hasAttribute("CustomNotificationMessage"))
        {
            java.lang.Object obj = inObj.getAttribute("CustomNotificationMessage");
            if (obj!=null) {
            	this.CustomNotificationMessage = obj.toString();
            }
        }
        if (inObj.hasAttribute("IsEnabled"))
        {
            java.lang.Object obj = inObj.getAttribute("IsEnabled");
            if (obj!=null) {
            	// Boolean.valueOf turns "true" in any letter case into TRUE and any other text,
            	// including "1", into FALSE.
            	this.IsEnabled = Boolean.valueOf(obj.toString());
            }
        }
        if (inObj.hasAttribute("NotificationListName"))
        {
            java.lang.Object obj = inObj.getAttribute("NotificationListName");
            if (obj!=null) {
            	this.NotificationListName = obj.toString();
            }
        }
        if (inObj.hasAttribute("NotificationScheduleName"))
        {
            java.lang.Object obj = inObj.getAttribute("NotificationScheduleName");
            if (obj!=null) {
            	this.NotificationScheduleName = obj.toString();
            }
        }
        if (inObj.hasAttribute("TriggerType"))
        {
            java.lang.Object obj = inObj.getAttribute("TriggerType");
            if (obj!=null) {
            	this.TriggerType = obj.toString();
            }
        }
        if (inObj.hasAttribute("Trigger"))
        {
            java.lang.Object obj = inObj.getAttribute("Trigger");
            if (obj!=null) {
            	this.Trigger = obj.toString();
            }
        }
        if (inObj.hasAttribute("Notes"))
        {
            java.lang.Object obj = inObj.getAttribute("Notes");
            if (obj!=null) {
            	this.Notes = obj.toString();
            }
        }
	}
	/**
	 * Returns false without reading info.value, so every child name counts as unknown.
	 */
	public boolean loadProperty(PropertyInfo info ,SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope )
	{
		Object obj = info.value;
		return false;
	}
    /**
     * Fills info for one attribute index with its name, an empty namespace and the field's value;
     * a null field, or an index outside 0 to 9, leaves info.value as it was passed in.
     */
    @Override
    public void getAttributeInfo(int index, AttributeInfo info)
    {
        if (index == 0)
        {
            info.name = "EventTypeDescription";
            info.namespace= "";
            if (this.EventTypeDescription!= null)
            {
                info.value=this.EventTypeDescription;
            }
        }
        if (index == 1)
        {
            info.name = "EventGroupName";
            info.namespace= "";
            if (this.EventGroupName!= null)
            {
                info.value=this.EventGroupName;
            }
        }
        if (index == 2)
        {
            info.name = "EventClassDescription";
            info.namespace= "";
            if (this.EventClassDescription!= null)
            {
                info.value=this.EventClassDescription;
            }
        }
        if (index == 3)
        {
            info.name = "CustomNotificationMessage";
            info.namespace= "";
            if (this.CustomNotificationMessage!= null)
            {
                info.value=this.CustomNotificationMessage;
            }
        }
        if (index == 4)
        {
            info.name = "IsEnabled";
            info.namespace= "";
            if (this.IsEnabled!= null)
            {
                info.value=this.IsEnabled;
            }
        }
        if (index == 5)
        {
            info.name = "NotificationListName";
            info.namespace= "";
            if (this.NotificationListName!= null)
            {
                info.value=this.NotificationListName;
            }
        }
        if (index == 6)
        {
            info.name = "NotificationScheduleName";
            info.namespace= "";
            if (this.NotificationScheduleName!= null)
            {
                info.value=this.NotificationScheduleName;
            }
        }
        if (index == 7)
        {
            info.name = "TriggerType";
            info.namespace= "";
            if (this.TriggerType!= null)
            {
                info.value=this.TriggerType;
            }
        }
        if (index == 8)
        {
            info.name = "Trigger";
            info.namespace= "";
            if (this.Trigger!= null)
            {
                info.value=this.Trigger;
            }
        }
        if (index == 9)
        {
            info.name = "Notes";
            info.namespace= "";
            if (this.Notes!= null)
            {
                info.value=this.Notes;
            }
        }
    }
	public void getAttribute(int arg0, AttributeInfo arg1) {

    }

    public void setAttribute(AttributeInfo attributeInfo) {
    }
	/**
	 * Must stay equal to the number of indices getAttributeInfo handles, which is ten.
	 */
	public int getAttributeCount() {
        return 10;
    }
}
