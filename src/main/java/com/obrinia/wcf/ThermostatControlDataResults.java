/*
 * A result type that adds no fields of its own. Its property count, values, metadata and loading
 * all pass straight to WebMethodResults, so it serializes and loads exactly as its parent does.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ThermostatControlDataResults extends WebMethodResults
{
	
	public Object getProperty(int index)
	{
		super.getPropertyCount();
		return super.getProperty(index);
	}
	
	public int getPropertyCount()
	{
		int count = 0;

		count += super.getPropertyCount();

		
		return count;
	}
	
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		super.getPropertyCount();
		super.getPropertyInfo(index, arg1, info);
	}
	
	public void loadFromSoap(Object paramSoapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		// Null input returns here, so the parent's loadFromSoap only ever receives a non-null
		// object.
		if (paramSoapObject == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramSoapObject;

		super.loadFromSoap(paramSoapObject, envelope);

	}
	
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		return super.loadProperty(info, soapObject, envelope);
	}
	/**
	 * Index-based writes are ignored; values arrive through loadFromSoap instead.
	 */
	public void setProperty(int arg0, Object arg1) { }
}
