/*
 * Holds eight Boolean notification flags and maps them to and from ksoap2 SOAP elements. For
 * output, a serializer walks indices 0 to getPropertyCount()-1, reading each value with
 * getProperty and its element name, Boolean type and namespace with getPropertyInfo, so both
 * methods must keep the same index order. For input, loadFromSoap takes a parsed node, remembers
 * it as the source and hands each child element to loadProperty, which matches the child by name
 * and converts its value into the matching field. A flag absent from the input keeps its current
 * value, which is FALSE for a new instance.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EventNotificationflag extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Node passed to the last loadFromSoap call; it is transient, so Java serialization drops it
     * and a deserialized copy returns null from getOriginalXmlSource.
     */
    private transient Object __source;
	/**
	 * Field order matches indices 0 to 7 in getProperty and getPropertyInfo; these defaults are
	 * what getProperty returns before anything is loaded.
	 */
	public Boolean AuditNotification = Boolean.FALSE;public Boolean SecuritySystemNotification = Boolean.FALSE;public Boolean VideoNotification = Boolean.FALSE;public Boolean GPSNotification = Boolean.FALSE;public Boolean AutomationNotification = Boolean.FALSE;public Boolean EmergencyAlertNotification = Boolean.FALSE;public Boolean ElleFenNotification = Boolean.FALSE;public Boolean BuiltInCameraNotification = Boolean.FALSE;

    public EventNotificationflag()
    {
    }

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    /**
     * Returns the flag at the given index, from 0 for AuditNotification to 7 for
     * BuiltInCameraNotification; any other index, including a negative one, gives null.
     */
    public Object getProperty(int inIndex) {
		if(inIndex==0){
			return this.AuditNotification;}
		if(inIndex==1){
			return this.SecuritySystemNotification;}
		if(inIndex==2){
			return this.VideoNotification;}
		if(inIndex==3){
			return this.GPSNotification;}
		if(inIndex==4){
			return this.AutomationNotification;}
		if(inIndex==5){
			return this.EmergencyAlertNotification;}
		if(inIndex==6){
			return this.ElleFenNotification;}
		if(inIndex==7){
			return this.BuiltInCameraNotification;}
		return null;
    }

    /**
     * Must equal the number of indices that getProperty and getPropertyInfo handle; raising it
     * without adding a branch to both would make the serializer read null and an info left as
     * passed in.
     */
    public int getPropertyCount() {
        return 8;
    }

    /**
     * Fills the caller-supplied info for one index with element name, Boolean type and namespace;
     * the hashtable argument is not read, and an index outside 0 to 7 leaves info unchanged.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        if(i==0){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "AuditNotification";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==1){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "SecuritySystemNotification";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==2){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "VideoNotification";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==3){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "GPSNotification";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==4){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "AutomationNotification";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==5){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "EmergencyAlertNotification";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==6){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "ElleFenNotification";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==7){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "BuiltInCameraNotification";
            info.namespace= "https://soap.vendor.example/ns/";
        }
    }
	
	public void setProperty(int arg0, Object arg1) {
    }
	
	/**
	 * A null node is ignored and leaves every field as it was, while a node that is not an
	 * AttributeContainer fails the cast with ClassCastException.
	 */
	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		
		
		if (paramObject == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObject;
		// The source is stored before the type check, so a container that is not a SoapObject is
		// still kept for getOriginalXmlSource even though no field is read from it.
		this.__source = inObj;
		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
	        int size = soapObject.getPropertyCount();
	        // Children are applied in document order, so if a name repeats, the last occurrence
	        // wins; names that loadProperty does not know are skipped.
	        for ( int i0 = 0; i0 < size; i0++)
	        {
	            PropertyInfo info = soapObject.getPropertyInfo(i0);
	            this.loadProperty(info, soapObject, __envelope);
	        }
		}


	}
	/**
	 * Matches one child by exact, case-sensitive name and returns true if it is one of the eight
	 * flags, false otherwise; soapObject and __envelope are not read. A null value keeps the
	 * field's current value, and so does a value that is neither a SoapPrimitive nor a Boolean.
	 */
	public boolean loadProperty(PropertyInfo info ,SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope )
	{
		Object obj = info.value;
		
        if (info.name.equals("AuditNotification"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        // Boolean.valueOf gives true only for the text true in any letter case;
                        // for example "True" gives TRUE while "1" or "yes" gives FALSE, and the
                        // other seven flags follow the same rule.
                        this.AuditNotification = Boolean.valueOf(j.toString());
                    }

                }
                else if (obj instanceof Boolean)
                {
                    // A value already typed as Boolean is stored as it is, without parsing.
                    this.AuditNotification = (Boolean)obj;
                }
            }
            return true;
        }
        else if (info.name.equals("SecuritySystemNotification"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.SecuritySystemNotification = Boolean.valueOf(j.toString());
                    }

                }
                else if (obj instanceof Boolean)
                {
                    this.SecuritySystemNotification = (Boolean)obj;
                }
            }
            return true;
        }
        else if (info.name.equals("VideoNotification"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.VideoNotification = Boolean.valueOf(j.toString());
                    }

                }
                else if (obj instanceof Boolean)
                {
                    this.VideoNotification = (Boolean)obj;
                }
            }
            return true;
        }
        else if (info.name.equals("GPSNotification"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.GPSNotification = Boolean.valueOf(j.toString());
                    }

                }
                else if (obj instanceof Boolean)
                {
                    this.GPSNotification = (Boolean)obj;
                }
            }
            return true;
        }
        else if (info.name.equals("AutomationNotification"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.AutomationNotification = Boolean.valueOf(j.toString());
                    }

                }
                else if (obj instanceof Boolean)
                {
                    this.AutomationNotification = (Boolean)obj;
                }
            }
            return true;
        }
        else if (info.name.equals("EmergencyAlertNotification"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.EmergencyAlertNotification = Boolean.valueOf(j.toString());
                    }

                }
                else if (obj instanceof Boolean)
                {
                    this.EmergencyAlertNotification = (Boolean)obj;
                }
            }
            return true;
        }
        else if (info.name.equals("ElleFenNotification"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.ElleFenNotification = Boolean.valueOf(j.toString());
                    }

                }
                else if (obj instanceof Boolean)
                {
                    this.ElleFenNotification = (Boolean)obj;
                }
            }
            return true;
        }
        else if (info.name.equals("BuiltInCameraNotification"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.BuiltInCameraNotification = Boolean.valueOf(j.toString());
                    }

                }
                else if (obj instanceof Boolean)
                {
                    this.BuiltInCameraNotification = (Boolean)obj;
                }
            }
            return true;
        }
		// Reached only when the name matched none of the eight flags, which lets the caller tell
		// known elements from unknown ones.
		return false;
		}
}
