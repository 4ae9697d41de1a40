/*
 * Models a scene trigger event as a SOAP element with six children: four long ids for event type,
 * event item, event modifier and device, an enabled flag and an integer card type. Outgoing
 * serialisation reads the fields through getPropertyCount, getProperty and getPropertyInfo, whose
 * index order 0 to 5 must match. Incoming data goes through loadFromSoap, which records the source
 * container and sends each child entry to loadProperty. There the entry's i field is compared with
 * the element names to choose the field, and the value is converted by its type.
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

public class ScenesTriggerEvent extends AttributeContainer implements KvmSerializable , Serializable
{

	public ScenesTriggerEvent()
	{

	}

	/**
	 * Source container of the most recent load. Being transient, it does not survive Java
	 * serialization.
	 */
	private transient Object __source;

	/**
	 * Every field has a non-null default, so elements the response leaves out read as 0 or false.
	 */
	public Long EventTypeID = 0L;
	public Long EventItemID = 0L;
	public Long EventModifierID = 0L;
	public Long DeviceID = 0L;
	public Boolean IsEnabled = false;
	public Integer FlashEventCardType = 0;

	public Object getOriginalXmlSource()
	{
		return __source;
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// Must use the same order as getPropertyInfo. Index 6 or above returns null.
		if (propertyIndex == 0)
		{
			return EventTypeID;
		}
		if (propertyIndex == 1)
		{
			return EventItemID;
		}
		if (propertyIndex == 2)
		{
			return EventModifierID;
		}
		if (propertyIndex == 3)
		{
			return DeviceID;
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

		// Indices 0 to 3 assign PropertyInfo.s, index 4 assigns t and index 5 assigns r. Any other
		// index leaves info as it was.
		if (propertyIndex == 0)
		{
			info.m = PropertyInfo.s;
			info.i = "EventTypeID";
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
			info.m = PropertyInfo.s;
			info.i = "EventModifierID";
			info.j = "https://services.vendor.example/TC2/";
		}
		else if (propertyIndex == 3)
		{
			info.m = PropertyInfo.s;
			info.i = "DeviceID";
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
		// Nothing changes for a null argument.
		if (paramObj == null)
			return;

		// Input that is not an AttributeContainer throws ClassCastException. A non-SoapObject
		// container is kept but sets no fields.
		AttributeContainer soapObject = (AttributeContainer) paramObj;
		__source = soapObject;

		if (soapObject instanceof SoapObject)
		{
			SoapObject inObj = (SoapObject) soapObject;
			int len = inObj.getPropertyCount();

			// Entries apply in document order, so a repeated name keeps its last value. Names
			// loadProperty rejects are skipped.
			for (int i = 0; i < len; i++)
			{
				PropertyInfo info = inObj.g(i);
				loadProperty(info, inObj, __envelope);
			}
		}

	}

	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		// A known name returns true even when its value was null or of an unexpected type.
		Object obj = info.l;
		if (info.i.equals("EventTypeID"))
		{
			if (obj == null)
			{
			}
			else
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;

					// The four id fields share this parse. "3" gives 3L, while non-numeric text
					// throws NumberFormatException and leaves the later entries unloaded.
					if (j.toString() != null)
						EventTypeID = Long.valueOf(j.toString());
				}
				else if (obj instanceof Long)
				{
					// Long values pass straight through. Other types leave the field at its
					// previous value.
					EventTypeID = (Long) obj;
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
		else if (info.i.equals("EventModifierID"))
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
						EventModifierID = Long.valueOf(j.toString());
				}
				else if (obj instanceof Long)
				{
					EventModifierID = (Long) obj;
				}
			}
			return true;
		}
		else if (info.i.equals("DeviceID"))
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
						DeviceID = Long.valueOf(j.toString());
				}
				else if (obj instanceof Long)
				{
					DeviceID = (Long) obj;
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

					// Only "true", ignoring case, sets the flag. Any other text, such as "1", sets
					// false.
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

					// The card type is converted by SoapValues.toInteger.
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

		// Unknown names return false.
		return false;
	}

}
