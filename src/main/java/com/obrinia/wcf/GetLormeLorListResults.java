/*
 * Holds an ArrayOfLormeLor list under the property name SmartActions, added as the single property
 * after those of WebMethodResults. Its index is the parent's property count in getProperty,
 * getPropertyCount and getPropertyInfo alike. getPropertyInfo sets info.m to PropertyInfo.u
 * instead of a class literal, while loadProperty still casts the value from envelope.get to
 * ArrayOfLormeLor.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
public class GetLormeLorListResults extends WebMethodResults
{
	// ======================================================================
	// Members
	// ======================================================================
	public ArrayOfLormeLor SmartActions;

	// ======================================================================
	// Constructors
	// ======================================================================
	public GetLormeLorListResults ()
	{
	}

	// ======================================================================
	// KvmSerializable Methods
	// ======================================================================
	public Object getProperty (int propertyIndex)
	{
		Object ret = null;
		// With a parent count of 2, index 2 is SmartActions and indices 0 and 1 go to super.
		if (propertyIndex == super.getPropertyCount() + 0)
		{
			ret = this.SmartActions;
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
			info.i = "SmartActions";
			info.j = "https://services.caldeto.com/TC2/";
		}
		// Reached for every index, so the parent also sees this class's entry once it has been
		// filled.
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
		
		// The field name SmartActions differs from its type name; this string must stay equal to
		// the one in getPropertyInfo.
		if (propertyInfo.i.equals ("SmartActions"))
		{
			if (value != null)
			{
				this.SmartActions = (ArrayOfLormeLor)envelope.get (value, ArrayOfLormeLor.class, false);
			}
			return true;
		}
		return super.loadProperty (propertyInfo, soapObject, envelope);
	}
}
