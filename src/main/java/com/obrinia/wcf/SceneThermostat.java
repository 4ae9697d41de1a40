/*
 * Converts one thermostat setting of a scene to and from a ksoap2 SOAP element with five child
 * elements: a long thermostat id, then integer mode, fan mode, heat set point and cool set point.
 * When the object is sent, ksoap2 reads it through getPropertyCount, getProperty and
 * getPropertyInfo, which must agree on the index order 0 to 4. When a response arrives,
 * loadFromSoap keeps the incoming container and passes each of its child entries to loadProperty.
 * loadProperty compares the entry's i field with each element name and converts the value into the
 * matching field.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SceneThermostat extends AttributeContainer implements KvmSerializable , Serializable
{

	public SceneThermostat()
	{

	}

	/**
	 * Holds the container last given to loadFromSoap. It is transient, so after Java
	 * deserialization getOriginalXmlSource returns null.
	 */
	private transient Object __source;

	/**
	 * Fields start at zero, so an element that is missing or arrives with a null value leaves 0,
	 * not null.
	 */
	public Long ThermostatID = 0L;
	public Integer SceneThermostatModeID = 0;
	public Integer SceneThermostatFanMode = 0;
	public Integer SceneThermostatHeatSetPoint = 0;
	public Integer SceneThermostatCoolSetPoint = 0;

	public Object getOriginalXmlSource()
	{
		return __source;
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// This order must match getPropertyInfo and stay within the count of 5. Any other index
		// yields null.
		if (propertyIndex == 0)
		{
			return ThermostatID;
		}
		if (propertyIndex == 1)
		{
			return SceneThermostatModeID;
		}
		if (propertyIndex == 2)
		{
			return SceneThermostatFanMode;
		}
		if (propertyIndex == 3)
		{
			return SceneThermostatHeatSetPoint;
		}
		if (propertyIndex == 4)
		{
			return SceneThermostatCoolSetPoint;
		}
		return null;
	}

	@Override
	public void setProperty(int propertyIndex, Object value)
	{
		return;
	}

	@Override
	public int getPropertyCount()
	{
		return 5;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{

		// Index 0 assigns PropertyInfo.s and indices 1 to 4 assign PropertyInfo.r. An index
		// outside 0 to 4 leaves info unchanged. The names set here are the same strings
		// loadProperty compares against.
		if (propertyIndex == 0)
		{
			info.m = PropertyInfo.s;
			info.i = "ThermostatID";
			info.j = "https://services.vendor.example/TC2/";
		}
		else if (propertyIndex == 1)
		{
			info.m = PropertyInfo.r;
			info.i = "SceneThermostatModeID";
			info.j = "https://services.vendor.example/TC2/";
		}
		else if (propertyIndex == 2)
		{
			info.m = PropertyInfo.r;
			info.i = "SceneThermostatFanMode";
			info.j = "https://services.vendor.example/TC2/";
		}
		else if (propertyIndex == 3)
		{
			info.m = PropertyInfo.r;
			info.i = "SceneThermostatHeatSetPoint";
			info.j = "https://services.vendor.example/TC2/";
		}
		else if (propertyIndex == 4)
		{
			info.m = PropertyInfo.r;
			info.i = "SceneThermostatCoolSetPoint";
			info.j = "https://services.vendor.example/TC2/";
		}
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		// A null response leaves every field and the stored source as they were.
		if (paramObj == null)
			return;

		// A value that is not an AttributeContainer throws ClassCastException here. A container
		// that is not a SoapObject is still stored as the source but loads no fields.
		AttributeContainer soapObject = (AttributeContainer) paramObj;
		__source = soapObject;

		if (soapObject instanceof SoapObject)
		{
			SoapObject inObj = (SoapObject) soapObject;
			int len = inObj.getPropertyCount();

			// Entries are read in document order. A repeated name is loaded again, so its last
			// occurrence wins. Unknown names are skipped, because the false result is dropped.
			for (int i = 0; i < len; i++)
			{
				PropertyInfo info = inObj.g(i);
				loadProperty(info, inObj, __envelope);
			}
		}

	}

	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		// Returns true for any of the five names, even when the value was null or of another type
		// and nothing was assigned.
		Object obj = info.l;
		if (info.i.equals("ThermostatID"))
		{
			if (obj == null)
			{
			}
			else
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;

					// The text is parsed as a decimal long, so "42" gives 42L. Other text throws
					// NumberFormatException, which loadFromSoap does not catch, so later entries
					// stay unloaded.
					if (j.toString() != null)
						ThermostatID = Long.valueOf(j.toString());
				}
				else if (obj instanceof Long)
				{
					// A value already typed as Long is used directly. Any other type is ignored
					// and the field keeps its value.
					ThermostatID = (Long) obj;
				}
			}
			return true;
		}
		else if (info.i.equals("SceneThermostatModeID"))
		{
			if (obj == null)
			{
			}
			else
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;

					// The integer fields go through SoapValues.toInteger on the primitive instead
					// of parsing its text here.
					if (j.toString() != null)
						SceneThermostatModeID = SoapValues.toInteger(j);
				}
				else if (obj instanceof Integer)
				{
					SceneThermostatModeID = (Integer) obj;
				}
			}
			return true;
		}
		else if (info.i.equals("SceneThermostatFanMode"))
		{
			if (obj == null)
			{
			}
			else
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;

					if (j.toString() != null)
						SceneThermostatFanMode = SoapValues.toInteger(j);
				}
				else if (obj instanceof Integer)
				{
					SceneThermostatFanMode = (Integer) obj;
				}
			}
			return true;
		}
		else if (info.i.equals("SceneThermostatHeatSetPoint"))
		{
			if (obj == null)
			{
			}
			else
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;

					if (j.toString() != null)
						SceneThermostatHeatSetPoint = SoapValues.toInteger(j);
				}
				else if (obj instanceof Integer)
				{
					SceneThermostatHeatSetPoint = (Integer) obj;
				}
			}
			return true;
		}
		else if (info.i.equals("SceneThermostatCoolSetPoint"))
		{
			if (obj == null)
			{
			}
			else
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;

					if (j.toString() != null)
						SceneThermostatCoolSetPoint = SoapValues.toInteger(j);
				}
				else if (obj instanceof Integer)
				{
					SceneThermostatCoolSetPoint = (Integer) obj;
				}
			}
			return true;
		}

		// A name not handled above gives false, and no field changes.
		return false;
	}

}
