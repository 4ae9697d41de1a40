/*
 * Carries one LormeLorConfiguration as a single property after those of WebMethodResults. The
 * three property methods all use the parent's count as this field's index, which lengthens the
 * list by one. loadProperty fills the field by matching the name "Configuration" and casting what
 * envelope.get returns. A null field is sent as SoapPrimitive.l.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
public class GetLormeLorConfigurationResults extends WebMethodResults
{
	// ======================================================================
	// Members
	// ======================================================================
	public LormeLorConfiguration Configuration;

	// ======================================================================
	// Constructors
	// ======================================================================
	public GetLormeLorConfigurationResults ()
	{
	}

	// ======================================================================
	// KvmSerializable Methods
	// ======================================================================
	public Object getProperty (int propertyIndex)
	{
		Object ret = null;
		// If the parent has 3 properties, index 3 is Configuration, and every other index is
		// passed to super.
		if (propertyIndex == super.getPropertyCount() + 0)
		{
			ret = this.Configuration;
			if (ret == null)
			{
				// A null Configuration is returned as SoapPrimitive.l.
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
			info.m = LormeLorConfiguration.class;
			info.i = "Configuration";
			info.j = "https://services.caldeto.com/TC2/";
		}
		// Called for every index, after this class's own entry has been filled.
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
		
		// Returns true for a matching name even when value is null, and the field then stays as it
		// was.
		if (propertyInfo.i.equals ("Configuration"))
		{
			if (value != null)
			{
				this.Configuration = (LormeLorConfiguration)envelope.get (value, LormeLorConfiguration.class, false);
			}
			return true;
		}
		return super.loadProperty (propertyInfo, soapObject, envelope);
	}
}
