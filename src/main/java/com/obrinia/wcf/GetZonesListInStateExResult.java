/*
 * Holds one ZoneStatusListEx, under the property name ZoneStatus, as the single property that
 * follows those of WebMethodResults. getProperty, getPropertyCount and getPropertyInfo all treat
 * the parent's count as its index. loadProperty fills the field from envelope.get when info.i is
 * "ZoneStatus" and passes every other name to the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
public class GetZonesListInStateExResult extends WebMethodResults
{
	// ======================================================================
	// Members
	// ======================================================================
	public ZoneStatusListEx ZoneStatus;

	// ======================================================================
	// Constructors
	// ======================================================================
	public GetZonesListInStateExResult ()
	{
	}

	// ======================================================================
	// KvmSerializable Methods
	// ======================================================================
	public Object getProperty (int propertyIndex)
	{
		Object ret = null;
		// If the parent has 4 properties, index 4 maps to ZoneStatus; all lower indices are
		// handled by super.
		if (propertyIndex == super.getPropertyCount() + 0)
		{
			ret = this.ZoneStatus;
			if (ret == null)
			{
				// SoapPrimitive.l is returned when ZoneStatus is null.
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
			info.m = ZoneStatusListEx.class;
			info.i = "ZoneStatus";
			info.j = "https://services.caldeto.com/TC2/";
		}
		// Runs for every index, including this class's own entry once it has been set.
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
		
		// The field name ZoneStatus differs from its type name and must match the string in
		// getPropertyInfo. A null value still returns true.
		if (propertyInfo.i.equals ("ZoneStatus"))
		{
			if (value != null)
			{
				this.ZoneStatus = (ZoneStatusListEx)envelope.get (value, ZoneStatusListEx.class, false);
			}
			return true;
		}
		return super.loadProperty (propertyInfo, soapObject, envelope);
	}
}
