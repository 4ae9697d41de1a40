/*
 * Extends the WebMethodResults reply with one nested ThermostatInfo placed after the parent's own
 * properties. Its index equals the parent's property count: if the parent reports N properties,
 * ThermostatInfo sits at index N and the count becomes N + 1. Strings other than ThermostatInfo
 * fall through to the parent's loadProperty.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ThermostatResponse extends WebMethodResults
{

	// Properties.
	public ThermostatInfo ThermostatInfo;

	public ThermostatResponse()
	{
	}

	/**
	 * Null input returns at once; otherwise loading is handed to the parent's loadFromSoap.
	 */
	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (paramObj == null)
			return;
		org.ksoap2.serialization.AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)paramObj;
		super.loadFromSoap(paramObj,envelope);
    }
	
	public boolean loadProperty(PropertyInfo info,SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = info.l;
		if (info.i.equals("ThermostatInfo"))
		{
			if (obj!= null)
			{
				this.ThermostatInfo = (ThermostatInfo)envelope.get(obj, ThermostatInfo.class, false);
			}
			return true;
		}
		return super.loadProperty(info,soapObject,envelope);
	}

	@Override
	public Object getProperty(int propertyIndex) { 
		int pos = super.getPropertyCount();
		if (propertyIndex == pos + 0)
		{
			return this.ThermostatInfo!=null?this.ThermostatInfo:SoapPrimitive.l;
		}
		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount() { 
		return super.getPropertyCount() + 1;
	}

	/**
	 * After setting info for the appended index, the call still goes on to the parent for every
	 * index, including that one.
	 */
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) { 
		int pos = super.getPropertyCount();
		if (propertyIndex == pos + 0)
		{
			info.m = ThermostatInfo.class;
			info.i = "ThermostatInfo";
			info.j = "https://services.thermostat.example/TC2/";
		}
		super.getPropertyInfo(propertyIndex,arg1,info);
	}

	/**
	 * Has an empty body, so values set by index are discarded.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) { 
	}
}
