/*
 * Models one device's event record for ksoap2: its name, a list of events and a remaining image
 * count, exposed as three fixed-index properties. Unlike the result classes it has no base
 * properties, so indices 0 to 2 are absolute, and unknown indices return null or leave the
 * PropertyInfo untouched. loadFromSoap keeps the source node and walks its child properties,
 * routing each through loadProperty, which fills the matching field.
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

public class VideoPIRDeviceEventInfo extends AttributeContainer implements KvmSerializable, Serializable
{
	public String DeviceName = null;
	public ArrayOfVideoPIREvent EventInfo = null;
	public Integer RemainingImageCount = 0;
    /**
     * Because it is transient, the source node is not written by Java serialization and reads back
     * as null after deserialization.
     */
    private transient Object __source = null;

	public VideoPIRDeviceEventInfo()
	{
	}

	public Object getOriginalXmlSource() 
	{
		return __source;
	}
	
	public Object getProperty(int __index)
	{
		// RemainingImageCount is returned as is and never replaced by NullSkip; it starts at 0.
		if (__index==0)
			return (DeviceName!=null? DeviceName: SoapPrimitive.NullSkip);
		else if (__index==1)
			return (EventInfo!=null? EventInfo: SoapPrimitive.NullSkip);
		else if (__index==2)
			return this.RemainingImageCount;
		else return null;
	}

	public int getPropertyCount()
	{
		return 3;
	}

	public void getPropertyInfo(int __index, Hashtable __ht, PropertyInfo __info)
	{
		if (__index==0)
		{
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "DeviceName";
			__info.namespace = "https://services.caldeto.com/TC2/";
		}
		else if (__index==1)
		{
			__info.type = PropertyInfo.VECTOR_CLASS;
			__info.name = "EventInfo";
			__info.namespace = "https://services.caldeto.com/TC2/";
		}
		else if (__index==2)
		{
			__info.type = PropertyInfo.INTEGER_CLASS;
			__info.name = "RemainingImageCount";
			__info.namespace = "https://services.caldeto.com/TC2/";
		}
	}

	public void setProperty(int __index, Object __obj)
	{
	}

	public void loadFromSoap(Object __obj, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (__obj==null)
			return;
		
		AttributeContainer  __soapObject=(AttributeContainer)__obj;
        // Stored before the type check, so getOriginalXmlSource returns the node even when it is
        // not a SoapObject and no field is loaded.
        __source = __soapObject;
		
		if (__obj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)__obj;
			int size=soapObject.getPropertyCount();
			
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info=soapObject.getPropertyInfo(i0);
				
				// The boolean from loadProperty is ignored, so unknown child elements are skipped
				// silently.
				loadProperty(info,soapObject,__envelope);
			}
		}
	}

	public boolean loadProperty(PropertyInfo __info, SoapObject __obj, ExtendedSoapSerializationEnvelope __envelope)
	{
		Object __textContent= __info.value;
		
		if (__info.name.equals("DeviceName"))
		{
			if (__textContent!=null)
			{
				if (__textContent instanceof SoapPrimitive)
				{
					SoapPrimitive __spo = (SoapPrimitive)__textContent;

					String __value = null;

					if (__spo.toString() != null)
						__value = (__spo.toString());

					if (__value!=null)
						DeviceName=__value;
				}
				else if (__textContent instanceof String)
					DeviceName=(String)__textContent;
				else
					DeviceName = "";
			}
			
			return true;
		}
		else if (__info.name.equals("EventInfo"))
		{
			if (__textContent!=null)
			{
				EventInfo=(ArrayOfVideoPIREvent)__envelope.get(__textContent,ArrayOfVideoPIREvent.class,false);
			}
			
			return true;
		}
		else if (__info.name.equals("RemainingImageCount"))
		{
			// A SoapPrimitive is converted with SoapValues.toInteger and an Integer is used
			// directly. Any other type leaves the count at its earlier value, 0 by default.
			if (__textContent != null)
			{
				if (__textContent instanceof SoapPrimitive)
				{
					SoapPrimitive sp = (SoapPrimitive)__textContent;

					if (sp.toString() != null)
						this.RemainingImageCount= SoapValues.toInteger(sp);
				}
				else if (__textContent instanceof Integer)
					this.RemainingImageCount = (Integer)__textContent;
			}

			return true;
		}
		else return false;
	}
}
