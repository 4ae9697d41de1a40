/*
 * Holds a subscriber record read from a SOAP reply: integer, string and DateTime fields for a
 * primary set and a second set prefixed Sec, plus InCommFail and Duration. ksoap2 reaches the ten
 * fields through indexes 0 to 9, and getProperty, getPropertyInfo and getPropertyCount must keep
 * that order in step. loadFromSoap passes each child of a SoapObject to loadProperty, which
 * matches the element name and converts the value by field type. The three DateTime fields go
 * through the converter returned by ExtendedSoapSerializationEnvelope.getDateTimeConverter in both
 * directions, so they travel as text.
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

import org.joda.time.DateTime;

public class SubscriberData extends AttributeContainer implements KvmSerializable, Serializable
{
	/**
	 * The integer fields start at 0, so an absent element or a null value yields 0 rather than
	 * null; the string and DateTime fields start null.
	 */
	public Integer CityNo = 0;
	public String CsNo;
	public String SubId;
	public DateTime Supervision;
	public Integer SecCityNo = 0;
	public String SecCsNo;
	public String SecSubId;
	public DateTime SecSupervision;
	public Integer InCommFail = 0;
	public DateTime Duration;
	/**
	 * Transient, so Java serialization drops it; it only backs getOriginalXmlSource.
	 */
	private transient Object source;

	public Object getOriginalXmlSource()
	{
		return source;
	}

	@Override
	public Object getProperty(int arg0)
	{
		if (arg0 == 0)
		{
			// Integers are returned as they are, with no SoapPrimitive.l substitution, unlike the
			// string and DateTime indexes.
			return CityNo;
		}
		else if (arg0 == 1)
		{
			return (this.CsNo == null) ? SoapPrimitive.l : this.CsNo;
		}
		else if (arg0 == 2)
		{
			return (this.SubId == null) ? SoapPrimitive.l : this.SubId;
		}
		else if (arg0 == 3)
		{
			// A DateTime is written as the converter's string form. When the converter is
			// StandardDateTimeConverter, that form is DateTime.toString, an ISO text with its
			// offset. Indexes 7 and 9 work the same way, and a null field gives SoapPrimitive.l.
			return (this.Supervision == null) ? SoapPrimitive.l : (ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(this.Supervision));
		}
		else if (arg0 == 4)
		{
			return SecCityNo;
		}
		else if (arg0 == 5)
		{
			return (this.SecCsNo == null) ? SoapPrimitive.l : this.SecCsNo;
		}
		else if (arg0 == 6)
		{
			return (this.SecSubId == null) ? SoapPrimitive.l : this.SecSubId;
		}
		else if (arg0 == 7)
		{
			return (this.SecSupervision == null) ? SoapPrimitive.l : (ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(this.SecSupervision));
		}
		else if (arg0 == 8)
		{
			return InCommFail;
		}
		else if (arg0 == 9)
		{
			return (this.Duration == null) ? SoapPrimitive.l : (ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(this.Duration));
		}
		// Indexes outside 0..9 return null.
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 10;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		if (index == 0)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "CityNo";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CsNo";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SubId";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 3)
		{
			// Declared as a string because the value travels as text. loadProperty converts it
			// back to a DateTime.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Supervision";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 4)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "SecCityNo";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 5)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SecCsNo";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 6)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SecSubId";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 7)
		{
			// SecSupervision here, and Duration at index 9, are DateTime fields declared as
			// strings for the same reason as Supervision.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SecSupervision";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 8)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "InCommFail";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 9)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Duration";
			info.namespace = "https://services.example/soap/";
			return;
		}
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}

	public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope)
	{
		if (source == null)
		{
			return;
		}
		// The cast throws ClassCastException when source is not an AttributeContainer; a container
		// that is not a SoapObject records source but loads no fields.
		AttributeContainer element = (AttributeContainer)source;
		this.source = source;
		if (SoapObject.class.isInstance(element))
		{
			SoapObject soapObj = (SoapObject)element;
			int n = soapObj.getPropertyCount();
			for (int pidx = 0; pidx < n; pidx++)
			{
				PropertyInfo prop = soapObj.getPropertyInfo(pidx);
				loadProperty(prop, soapObj, envelope);
			}
		}
	}

	public boolean loadProperty(PropertyInfo ___info, SoapObject ___soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object propObj = ___info.getValue();
		if (___info.name.equals("CityNo"))
		{
			if (propObj != null)
			{
				// SoapPrimitive text goes through SoapValues.toInteger, an Integer is assigned
				// directly, and a value of any other type leaves CityNo unchanged. SecCityNo and
				// InCommFail follow the same steps.
				if (SoapPrimitive.class.isInstance(propObj))
				{
					SoapPrimitive j = (SoapPrimitive)propObj;
					if (j.toString() != null)
					{
						CityNo = SoapValues.toInteger(j);
					}
				}
				else if (propObj instanceof Integer)
				{
					CityNo = (Integer)propObj;
				}
			}
			return true;
		}
		else if (___info.name.equals("CsNo"))
		{
			if (propObj != null)
			{
				// For string fields, SoapPrimitive text is copied, a String is kept, and any other
				// non-null type sets the field to the empty string; SubId, SecCsNo and SecSubId
				// repeat this.
				if (SoapPrimitive.class.isInstance(propObj))
				{
					SoapPrimitive j = (SoapPrimitive)propObj;
					if (j.toString() != null)
					{
						this.CsNo = j.toString();
					}
				}
				else
				{
					if (propObj instanceof String)
					{
						this.CsNo = (String)propObj;
					}
					else
					{
						this.CsNo = "";
					}
				}
			}
			return true;
		}
		else if (___info.name.equals("SubId"))
		{
			if (propObj != null)
			{
				if (SoapPrimitive.class.isInstance(propObj))
				{
					SoapPrimitive j = (SoapPrimitive)propObj;
					if (j.toString() != null)
					{
						this.SubId = j.toString();
					}
				}
				else
				{
					if (propObj instanceof String)
					{
						this.SubId = (String)propObj;
					}
					else
					{
						this.SubId = "";
					}
				}
			}
			return true;
		}
		else if (___info.name.equals("Supervision"))
		{
			if (propObj != null)
			{
				if (SoapPrimitive.class.isInstance(propObj))
				{
					SoapPrimitive j = (SoapPrimitive)propObj;
					if (j.toString() != null)
					{
						// With StandardDateTimeConverter, text that is not an ISO date-time makes
						// this throw IllegalArgumentException. Nothing here catches it, so the
						// whole load stops, and the fields read before it stay set.
						this.Supervision = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(j.toString());
					}
				}
				else if (propObj instanceof DateTime)
				{
					// An already-converted DateTime is taken as it is. Values of other types
					// leave the field unchanged.
					this.Supervision = (DateTime)propObj;
				}
			}
			return true;
		}
		else if (___info.name.equals("SecCityNo"))
		{
			if (propObj != null)
			{
				if (SoapPrimitive.class.isInstance(propObj))
				{
					SoapPrimitive j = (SoapPrimitive)propObj;
					if (j.toString() != null)
					{
						SecCityNo = SoapValues.toInteger(j);
					}
				}
				else if (propObj instanceof Integer)
				{
					SecCityNo = (Integer)propObj;
				}
			}
			return true;
		}
		else if (___info.name.equals("SecCsNo"))
		{
			if (propObj != null)
			{
				if (SoapPrimitive.class.isInstance(propObj))
				{
					SoapPrimitive j = (SoapPrimitive)propObj;
					if (j.toString() != null)
					{
						this.SecCsNo = j.toString();
					}
				}
				else
				{
					if (propObj instanceof String)
					{
						this.SecCsNo = (String)propObj;
					}
					else
					{
						this.SecCsNo = "";
					}
				}
			}
			return true;
		}
		else if (___info.name.equals("SecSubId"))
		{
			if (propObj != null)
			{
				if (SoapPrimitive.class.isInstance(propObj))
				{
					SoapPrimitive j = (SoapPrimitive)propObj;
					if (j.toString() != null)
					{
						this.SecSubId = j.toString();
					}
				}
				else
				{
					if (propObj instanceof String)
					{
						this.SecSubId = (String)propObj;
					}
					else
					{
						this.SecSubId = "";
					}
				}
			}
			return true;
		}
		else if (___info.name.equals("SecSupervision"))
		{
			if (propObj != null)
			{
				if (SoapPrimitive.class.isInstance(propObj))
				{
					SoapPrimitive j = (SoapPrimitive)propObj;
					if (j.toString() != null)
					{
						// Same conversion as Supervision. With the standard converter, a text
						// carrying an offset such as +01:00 keeps that offset in the resulting
						// DateTime.
						this.SecSupervision = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(j.toString());
					}
				}
				else if (propObj instanceof DateTime)
				{
					this.SecSupervision = (DateTime)propObj;
				}
			}
			return true;
		}
		else if (___info.name.equals("InCommFail"))
		{
			if (propObj != null)
			{
				if (SoapPrimitive.class.isInstance(propObj))
				{
					SoapPrimitive j = (SoapPrimitive)propObj;
					if (j.toString() != null)
					{
						InCommFail = SoapValues.toInteger(j);
					}
				}
				else if (propObj instanceof Integer)
				{
					InCommFail = (Integer)propObj;
				}
			}
			return true;
		}
		else if (___info.name.equals("Duration"))
		{
			if (propObj != null)
			{
				if (SoapPrimitive.class.isInstance(propObj))
				{
					SoapPrimitive j = (SoapPrimitive)propObj;
					if (j.toString() != null)
					{
						// Duration is parsed by the same convertDateTime call as the supervision
						// fields, so its text must be in date-time form.
						this.Duration = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(j.toString());
					}
				}
				else if (propObj instanceof DateTime)
				{
					this.Duration = (DateTime)propObj;
				}
			}
			return true;
		}
		// Returns false only for names outside the ten handled here; loadFromSoap discards the
		// result.
		return false;
	}
}
