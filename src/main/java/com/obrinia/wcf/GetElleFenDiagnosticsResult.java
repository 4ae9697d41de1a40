/*
 * Wraps one ElleFenDiagnosticInfoResult object as an extra serialized property that follows those
 * of WebMethodResults. getPropertyCount, getProperty and getPropertyInfo all find it at the index
 * equal to the parent's count, so the parent's properties keep their indices and this one comes
 * after them. loadProperty fills the field when an incoming property's info.i equals the same
 * string that getPropertyInfo sets.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
/**
 * Adds one serialized property, elleFenDiagnosticInfoResult, whose name starts lowercase,
 * unlike the other result classes.
 */
public class GetElleFenDiagnosticsResult extends WebMethodResults
{
	// ======================================================================
	// Members
	// ======================================================================
	public ElleFenDiagnosticInfoResult elleFenDiagnosticInfoResult;

	// ======================================================================
	// Constructors
	// ======================================================================
	public GetElleFenDiagnosticsResult()
	{
	}

	// ======================================================================
	// KvmSerializable Methods
	// ======================================================================
	public Object getProperty (int propertyIndex)
	{
		Object ret = null;
		// The field sits at the first index past the parent's. If the parent reports 3 properties,
		// index 3 returns this field, while indices 0 to 2 go to super.
		if (propertyIndex == super.getPropertyCount() + 0)
		{
			ret = this.elleFenDiagnosticInfoResult;
			if (ret == null)
			{
				// A null field is returned as SoapPrimitive.l instead of a plain null.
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
			info.m = ElleFenDiagnosticInfoResult.class;
			info.i = "elleFenDiagnosticInfoResult";
			info.j = "https://services.caldeto.com/TC2/";
		}
		// Runs for every index, including this class's own, after its fields have been filled in.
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
		
		// The name must match the string in getPropertyInfo exactly, case included. Returning true
		// marks the property as handled even when value is null, and then the field keeps its old
		// value.
		if (propertyInfo.i.equals ("elleFenDiagnosticInfoResult"))
		{
			if (value != null)
			{
				this.elleFenDiagnosticInfoResult = (ElleFenDiagnosticInfoResult)envelope.get (value, ElleFenDiagnosticInfoResult.class, false);
			}
			return true;
		}
		return super.loadProperty (propertyInfo, soapObject, envelope);
	}
}
