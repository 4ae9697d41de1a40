/*
 * Holds the three partner reference values nested inside a ThermostatInfo record and maps them to
 * and from ksoap2 the same way ThermostatInfo does. loadFromSoap walks a SoapObject's children
 * through loadProperty, and getProperty, getPropertyCount and getPropertyInfo expose the values by
 * index 0 to 2 in one fixed order.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ThermostatPartnerRefData extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable, java.io.Serializable {
	/**
	 * Set by loadFromSoap. Being transient, it reads back as null after Java deserialization.
	 */
	private transient Object __source;

	public Object getOriginalXmlSource() {
		return __source;
	}

	// Properties.
	public Integer LyricLocationID = 0;
	public String LyricDeviceID;
	public String TemperatureScale;
	
	public ThermostatPartnerRefData()
	{
	}

	/**
	 * Null input returns at once. Non-SoapObject containers are stored as the source but yield no
	 * fields, and unrecognised children are skipped because loadProperty's result is ignored.
	 */
	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (paramObj == null)
			return;
		org.ksoap2.serialization.AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)paramObj;
		this.__source = inObj;
		if(inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info=soapObject.g(i0);
				loadProperty(info,soapObject,envelope);
			}
		}
    }
	
	/**
	 * Returns true for the three handled strings even when the value is null, and false for any
	 * other. An Integer value is taken directly; a value of any other non-primitive type leaves
	 * LyricLocationID at its start value of 0.
	 */
	public boolean loadProperty(PropertyInfo info,SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = info.l;
		if (info.i.equals("LyricLocationID"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.LyricLocationID = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer)
				{
				    this.LyricLocationID = (Integer)obj;
				}
			}
			return true;
		}else if (info.i.equals("LyricDeviceID"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.LyricDeviceID = j.toString();
					}
				}
				else if(obj instanceof String)
				{
				    this.LyricDeviceID = (String)obj;
				}
				else
				{
					// A value of an unexpected type becomes an empty string rather than being
					// ignored.
					this.LyricDeviceID="";
				}
			}
			return true;
		}else if (info.i.equals("TemperatureScale"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.TemperatureScale = j.toString();
					}
				}
				else if(obj instanceof String)
				{
				    this.TemperatureScale = (String)obj;
				}
				else
				{
					this.TemperatureScale="";
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * An index outside 0 to 2 returns null, and a null string is replaced by SoapPrimitive.l.
	 */
	@Override
	public Object getProperty(int propertyIndex) { 
		if (propertyIndex == 0)
		{
			return LyricLocationID;
		}
		else if (propertyIndex == 1)
		{
			return this.LyricDeviceID!=null?this.LyricDeviceID:SoapPrimitive.l;
		}
		else if (propertyIndex == 2)
		{
			return this.TemperatureScale!=null?this.TemperatureScale:SoapPrimitive.l;
		}
		return null;
	}

	/**
	 * Must stay equal to the three indices handled in getProperty and getPropertyInfo.
	 */
	@Override
	public int getPropertyCount() { 
		return 3;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) { 
		if (propertyIndex == 0)
		{
			info.m = PropertyInfo.r;
			info.i = "LyricLocationID";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 1)
		{
			info.m = PropertyInfo.q;
			info.i = "LyricDeviceID";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 2)
		{
			info.m = PropertyInfo.q;
			info.i = "TemperatureScale";
			info.j = "https://services.thermostat.example/TC2/";
		}
	}

	/**
	 * Has an empty body, so values set by index are discarded.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) { 
	}
}
