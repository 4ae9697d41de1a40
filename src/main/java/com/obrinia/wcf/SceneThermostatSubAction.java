/*
 * Carries the thermostat part of a scene action as a SOAP element with five children: a long
 * thermostat id and integer ModeID, FanMode, HeatSetPoint and CoolSetPoint. For sending,
 * getPropertyCount, getProperty and getPropertyInfo describe the fields by index 0 to 4, and the
 * three must list them in the same order. For receiving, loadFromSoap stores the source container
 * and walks its child entries. Each entry goes to loadProperty, which picks the field by comparing
 * the entry's i field with the element names and converts the value.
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

public class SceneThermostatSubAction extends AttributeContainer implements KvmSerializable , Serializable
{

	public SceneThermostatSubAction()
	{

	}

	/**
	 * The last container passed to loadFromSoap. It is not kept through Java serialization,
	 * because it is transient.
	 */
	private transient Object __source;

	/**
	 * Zero defaults stay in place for any element the response omits or sends with a null value.
	 */
	public Long ThermostatID = 0L;
	public Integer ModeID = 0;
	public Integer FanMode = 0;
	public Integer HeatSetPoint = 0;
	public Integer CoolSetPoint = 0;

	public Object getOriginalXmlSource()
	{
		return __source;
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// The index order must stay in step with getPropertyInfo and the count of 5. Out-of-range
		// indices return null.
		if (propertyIndex == 0)
		{
			return ThermostatID;
		}
		if (propertyIndex == 1)
		{
			return ModeID;
		}
		if (propertyIndex == 2)
		{
			return FanMode;
		}
		if (propertyIndex == 3)
		{
			return HeatSetPoint;
		}
		if (propertyIndex == 4)
		{
			return CoolSetPoint;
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

		// The long id at index 0 gets PropertyInfo.s, and the four integers get PropertyInfo.r.
		// Indices beyond 4 leave info untouched. These names must equal the strings tested in
		// loadProperty.
		if (propertyIndex == 0)
		{
			info.m = PropertyInfo.s;
			info.i = "ThermostatID";
			info.j = "https://services.vendor.example/TC2/";
		}
		else if (propertyIndex == 1)
		{
			info.m = PropertyInfo.r;
			info.i = "ModeID";
			info.j = "https://services.vendor.example/TC2/";
		}
		else if (propertyIndex == 2)
		{
			info.m = PropertyInfo.r;
			info.i = "FanMode";
			info.j = "https://services.vendor.example/TC2/";
		}
		else if (propertyIndex == 3)
		{
			info.m = PropertyInfo.r;
			info.i = "HeatSetPoint";
			info.j = "https://services.vendor.example/TC2/";
		}
		else if (propertyIndex == 4)
		{
			info.m = PropertyInfo.r;
			info.i = "CoolSetPoint";
			info.j = "https://services.vendor.example/TC2/";
		}
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		// A null argument changes nothing, including the stored source.
		if (paramObj == null)
			return;

		// A non-AttributeContainer throws ClassCastException. A container that is not a SoapObject
		// is stored but contributes no fields.
		AttributeContainer soapObject = (AttributeContainer) paramObj;
		__source = soapObject;

		if (soapObject instanceof SoapObject)
		{
			SoapObject inObj = (SoapObject) soapObject;
			int len = inObj.getPropertyCount();

			// Walks the entries in order. A duplicate name overwrites the earlier value, and
			// unrecognised names fall through silently.
			for (int i = 0; i < len; i++)
			{
				PropertyInfo info = inObj.g(i);
				loadProperty(info, inObj, __envelope);
			}
		}

	}

	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		// A recognised name always reports true, whether or not its value was assigned.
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

					// Parses decimal text, for example "7" becomes 7L. Non-numeric text throws
					// NumberFormatException and stops loading the remaining entries.
					if (j.toString() != null)
						ThermostatID = Long.valueOf(j.toString());
				}
				else if (obj instanceof Long)
				{
					// An already-decoded Long is taken as is. Values of other types are ignored.
					ThermostatID = (Long) obj;
				}
			}
			return true;
		}
		else if (info.i.equals("ModeID"))
		{
			if (obj == null)
			{
			}
			else
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;

					// The integer conversion is left to SoapValues.toInteger.
					if (j.toString() != null)
						ModeID = SoapValues.toInteger(j);
				}
				else if (obj instanceof Integer)
				{
					ModeID = (Integer) obj;
				}
			}
			return true;
		}
		else if (info.i.equals("FanMode"))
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
						FanMode = SoapValues.toInteger(j);
				}
				else if (obj instanceof Integer)
				{
					FanMode = (Integer) obj;
				}
			}
			return true;
		}
		else if (info.i.equals("HeatSetPoint"))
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
						HeatSetPoint = SoapValues.toInteger(j);
				}
				else if (obj instanceof Integer)
				{
					HeatSetPoint = (Integer) obj;
				}
			}
			return true;
		}
		else if (info.i.equals("CoolSetPoint"))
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
						CoolSetPoint = SoapValues.toInteger(j);
				}
				else if (obj instanceof Integer)
				{
					CoolSetPoint = (Integer) obj;
				}
			}
			return true;
		}

		return false;
	}

}
