/*
 * Exposes one VideoPIRDeviceEventInfo object, named DeviceEventInfo, as an extra property after
 * those of WebMethodResults. getProperty, getPropertyCount and getPropertyInfo all place it at the
 * index equal to the parent's count. When a response is read, loadProperty stores the result of
 * envelope.get for a property with that name and hands every other name to the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
public class GetVideoPIRDeviceEventsResults extends WebMethodResults
{
	// ======================================================================
	// Members
	// ======================================================================
	public VideoPIRDeviceEventInfo DeviceEventInfo;

	// ======================================================================
	// Constructors
	// ======================================================================
	public GetVideoPIRDeviceEventsResults ()
	{
	}

	// ======================================================================
	// KvmSerializable Methods
	// ======================================================================
	public Object getProperty (int propertyIndex)
	{
		Object ret = null;
		// If the parent reports 3 properties, index 3 returns DeviceEventInfo; anything else is
		// handled by super.
		if (propertyIndex == super.getPropertyCount() + 0)
		{
			ret = this.DeviceEventInfo;
			if (ret == null)
			{
				// A null field is returned as SoapPrimitive.l.
				ret = SoapPrimitive.l;
			}
		}
		else
		{
			ret = super.getProperty (propertyIndex);
		}

		return ret;
	}

	public int getPropertyCount ()
	{
		return super.getPropertyCount() + 1;
	}
	
	public void getPropertyInfo (int propertyIndex, Hashtable arg1, PropertyInfo info)
	{
		if (propertyIndex == super.getPropertyCount() + 0)
		{
			info.m = VideoPIRDeviceEventInfo.class;
			info.i = "DeviceEventInfo";
			info.j = "https://services.caldeto.com/TC2/";
		}
		// Called unconditionally, after this class's entry has been set.
		super.getPropertyInfo (propertyIndex, arg1, info);
	}
	
	public void setProperty (int arg0, Object arg1)
	{
	}

	public void loadFromSoap (Object inObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (inObj == null)
		{
			return;
		}
		AttributeContainer inElement = (AttributeContainer)inObj;
		
		super.loadFromSoap (inObj, __envelope);
	}

	public boolean loadProperty (PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object value = propertyInfo.l;
		
		// The name is compared case-sensitively with the one set in getPropertyInfo. A match
		// returns true even if value is null.
		if (propertyInfo.i.equals ("DeviceEventInfo"))
		{
			if (value != null)
			{
				this.DeviceEventInfo = (VideoPIRDeviceEventInfo)envelope.get (value, VideoPIRDeviceEventInfo.class, false);
			}
			return true;
		}
		return super.loadProperty (propertyInfo, soapObject, envelope);
	}
}
