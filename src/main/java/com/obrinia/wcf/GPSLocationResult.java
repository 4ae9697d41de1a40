/*
 * Adds one nested location record to the result fields of WebMethodResults, placing it in the slot
 * right after the base properties. On loading, the envelope converts the GPSLocationData element
 * into a GPSLocationInfo, and any other name is passed to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GPSLocationResult extends WebMethodResults
{
	public GPSLocationInfo GPSLocationData;

	@Override
	public Object getProperty(int propertyIndex)
	{
		// If super.getPropertyCount() returned 3, index 3 is GPSLocationData and indexes 0 to 2 go
		// to the base class.
		if (propertyIndex==super.getPropertyCount() + 0)
		{
			return this.GPSLocationData != null ? this.GPSLocationData : SoapPrimitive.l;
		}

		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount()
	{
		return 1 + super.getPropertyCount();
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
	{
		if (propertyIndex==super.getPropertyCount() + 0)
		{
			info.m= GPSLocationInfo.class;
			info.i= "GPSLocationData";
			info.j= "https://api.service.example/ns/";
		}

		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = info.l;
		if (info.i.equals("GPSLocationData"))
		{
			if (obj!=null)
			{
				// The envelope's get is asked for a GPSLocationInfo built from obj; a null obj
				// leaves the previous record in place.
				this.GPSLocationData =(com.obrinia.wcf.GPSLocationInfo) envelope.get(obj,GPSLocationInfo.class,false);
			}
			return true;
		}
		return super.loadProperty(info, soapObject, envelope);
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (paramObj == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObj;
		super.loadFromSoap(paramObj, envelope);
	}
}
