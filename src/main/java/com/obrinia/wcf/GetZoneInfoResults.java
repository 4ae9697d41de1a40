/*
 * Adds an ArrayOfZoneInfo field, named ZoneInfoList, as one property after those of
 * WebMethodResults. Its index equals the parent's count in all three property methods.
 * getPropertyInfo gives it PropertyInfo.u for info.m instead of a class literal, while
 * loadProperty casts what envelope.get returns to ArrayOfZoneInfo. A null list is written as
 * SoapPrimitive.l.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
public class GetZoneInfoResults extends WebMethodResults
{
	// ======================================================================
	// Members
	// ======================================================================
	public ArrayOfZoneInfo ZoneInfoList;

	// ======================================================================
	// Constructors
	// ======================================================================
	public GetZoneInfoResults ()
	{
	}

	// ======================================================================
	// KvmSerializable Methods
	// ======================================================================
	public Object getProperty (int propertyIndex)
	{
		Object ret = null;
		// With a parent count of 3, index 3 returns ZoneInfoList and the rest go to super.
		if (propertyIndex == super.getPropertyCount() + 0)
		{
			ret = this.ZoneInfoList;
			if (ret == null)
			{
				// A null list is returned as SoapPrimitive.l.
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
			info.m = PropertyInfo.u;
			info.i = "ZoneInfoList";
			info.j = "https://services.caldeto.com/TC2/";
		}
		// Reached for every index after this class's entry has been filled.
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
		
		// A match returns true even when value is null, which leaves the list unchanged.
		if (propertyInfo.i.equals ("ZoneInfoList"))
		{
			if (value != null)
			{
				this.ZoneInfoList = (ArrayOfZoneInfo)envelope.get (value, ArrayOfZoneInfo.class, false);
			}
			return true;
		}
		return super.loadProperty (propertyInfo, soapObject, envelope);
	}
}
