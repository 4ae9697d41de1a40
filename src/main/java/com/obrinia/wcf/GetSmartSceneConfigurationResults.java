/*
 * Adds one SmartSceneConfiguration field, named Configuration, after the properties of
 * WebMethodResults. Its index is the parent's count, so getPropertyCount reports one more than the
 * parent. On write, a null field becomes SoapPrimitive.l. On read, loadProperty takes the entry
 * whose info.i is "Configuration" and casts the value from envelope.get to
 * SmartSceneConfiguration.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
public class GetSmartSceneConfigurationResults extends WebMethodResults
{
	// ======================================================================
	// Members
	// ======================================================================
	public SmartSceneConfiguration Configuration;

	// ======================================================================
	// Constructors
	// ======================================================================
	public GetSmartSceneConfigurationResults ()
	{
	}

	// ======================================================================
	// KvmSerializable Methods
	// ======================================================================
	public Object getProperty (int propertyIndex)
	{
		Object ret = null;
		// For a parent with 4 properties, index 4 maps to Configuration; all other indices are
		// answered by super.
		if (propertyIndex == super.getPropertyCount() + 0)
		{
			ret = this.Configuration;
			if (ret == null)
			{
				// A missing configuration is sent as SoapPrimitive.l instead of null.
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
			info.m = SmartSceneConfiguration.class;
			info.i = "Configuration";
			info.j = "https://services.caldeto.com/TC2/";
		}
		// Runs for this class's index as well as for the parent's own indices.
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
		
		// Once the name matches, true is returned even for a null value, which leaves
		// Configuration as it was.
		if (propertyInfo.i.equals ("Configuration"))
		{
			if (value != null)
			{
				this.Configuration = (SmartSceneConfiguration)envelope.get (value, SmartSceneConfiguration.class, false);
			}
			return true;
		}
		return super.loadProperty (propertyInfo, soapObject, envelope);
	}
}
