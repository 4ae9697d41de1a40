/*
 * Represents a scene action triggered by time, serialised as six SOAP child elements: two long
 * ids, a trigger time string, an integer day id, an enabled flag and an integer card type.
 * getPropertyCount, getProperty and getPropertyInfo expose the fields by index 0 to 5 for sending
 * and must keep one shared order. loadFromSoap stores the incoming container and hands each child
 * entry to loadProperty. loadProperty selects the field by comparing the entry's i field with each
 * name and converts the value according to its type.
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

public class ScenesTimeTriggeredAction extends AttributeContainer implements KvmSerializable , Serializable
{

	public ScenesTimeTriggeredAction()
	{

	}

	/**
	 * The container from the last loadFromSoap call. It is dropped by Java serialization.
	 */
	private transient Object __source;

	public Long DeviceID = 0L;
	public Long EventItemID = 0L;
	/**
	 * Unlike the other fields, TriggerTime starts as null and stays null until a response supplies
	 * it.
	 */
	public String TriggerTime;
	public Integer SelectedDayID = 0;
	public Boolean IsEnabled = false;
	public Integer FlashEventCardType = 0;

	public Object getOriginalXmlSource()
	{
		return __source;
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		if (propertyIndex == 0)
		{
			return DeviceID;
		}
		if (propertyIndex == 1)
		{
			return EventItemID;
		}
		if (propertyIndex == 2)
		{
			// When TriggerTime is null, SoapPrimitive.l is returned in its place instead of a Java
			// null.
			return TriggerTime == null ? SoapPrimitive.l : TriggerTime;
		}
		if (propertyIndex == 3)
		{
			return SelectedDayID;
		}
		if (propertyIndex == 4)
		{
			return IsEnabled;
		}
		if (propertyIndex == 5)
		{
			return FlashEventCardType;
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
		return 6;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{

		// Each index sets its own PropertyInfo constant: s for the two longs, q for TriggerTime, r
		// for the integers and t for IsEnabled. Indices beyond 5 set nothing.
		if (propertyIndex == 0)
		{
			info.m = PropertyInfo.s;
			info.i = "DeviceID";
			info.j = "https://services.vendor.example/TC2/";
		}
		else if (propertyIndex == 1)
		{
			info.m = PropertyInfo.s;
			info.i = "EventItemID";
			info.j = "https://services.vendor.example/TC2/";
		}
		else if (propertyIndex == 2)
		{
			info.m = PropertyInfo.q;
			info.i = "TriggerTime";
			info.j = "https://services.vendor.example/TC2/";
		}
		else if (propertyIndex == 3)
		{
			info.m = PropertyInfo.r;
			info.i = "SelectedDayID";
			info.j = "https://services.vendor.example/TC2/";
		}
		else if (propertyIndex == 4)
		{
			info.m = PropertyInfo.t;
			info.i = "IsEnabled";
			info.j = "https://services.vendor.example/TC2/";
		}
		else if (propertyIndex == 5)
		{
			info.m = PropertyInfo.r;
			info.i = "FlashEventCardType";
			info.j = "https://services.vendor.example/TC2/";
		}
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		// Null input leaves every field and the source unchanged.
		if (paramObj == null)
			return;

		// A non-AttributeContainer throws ClassCastException. A non-SoapObject container is stored
		// but loads nothing.
		AttributeContainer soapObject = (AttributeContainer) paramObj;
		__source = soapObject;

		if (soapObject instanceof SoapObject)
		{
			SoapObject inObj = (SoapObject) soapObject;
			int len = inObj.getPropertyCount();

			// Entries are applied in order, and the last of any duplicate wins. Unknown names are
			// ignored.
			for (int i = 0; i < len; i++)
			{
				PropertyInfo info = inObj.g(i);
				loadProperty(info, inObj, __envelope);
			}
		}

	}

	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		// Returns true for each of the six names, whether or not a value was assigned.
		Object obj = info.l;
		if (info.i.equals("DeviceID"))
		{
			if (obj == null)
			{
			}
			else
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;

					// Decimal text becomes a long, so "1001" gives 1001L. Other text throws
					// NumberFormatException, which loadFromSoap lets propagate.
					if (j.toString() != null)
						DeviceID = Long.valueOf(j.toString());
				}
				else if (obj instanceof Long)
				{
					DeviceID = (Long) obj;
				}
			}
			return true;
		}
		else if (info.i.equals("EventItemID"))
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
						EventItemID = Long.valueOf(j.toString());
				}
				else if (obj instanceof Long)
				{
					EventItemID = (Long) obj;
				}
			}
			return true;
		}
		else if (info.i.equals("TriggerTime"))
		{
			if (obj == null)
			{
			}
			else
			{
				// The primitive's text is stored unparsed, so its format is whatever the service
				// sent.
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if (j.toString() == null)
					{
						return true;
					}
					TriggerTime = j.toString();
				}
				else if (obj instanceof String)
				{
					TriggerTime = (String) obj;

					return true;
				}
				else
				{
					// Any other non-null type sets TriggerTime to an empty string. The numeric
					// fields behave differently: they keep their old value.
					TriggerTime = "";
				}
			}
			return true;
		}
		else if (info.i.equals("SelectedDayID"))
		{
			if (obj == null)
			{
			}
			else
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;

					// The integer is obtained from SoapValues.toInteger.
					if (j.toString() != null)
						SelectedDayID = SoapValues.toInteger(j);
				}
				else if (obj instanceof Integer)
				{
					SelectedDayID = (Integer) obj;
				}
			}
			return true;
		}
		else if (info.i.equals("IsEnabled"))
		{
			if (obj == null)
			{
			}
			else
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;

					// Boolean.valueOf gives true only for "true" in any letter case. "1", "yes" or
					// other text yields false without an error.
					if (j.toString() != null)
						IsEnabled = Boolean.valueOf(j.toString());
				}
				else if (obj instanceof Boolean)
				{
					IsEnabled = (Boolean) obj;
				}
			}
			return true;
		}
		else if (info.i.equals("FlashEventCardType"))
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
						FlashEventCardType = SoapValues.toInteger(j);
				}
				else if (obj instanceof Integer)
				{
					FlashEventCardType = (Integer) obj;
				}
			}
			return true;
		}

		// Unrecognised names report false and change nothing.
		return false;
	}

}
