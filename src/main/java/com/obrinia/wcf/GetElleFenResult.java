/*
 * Extends ElleFenInfo with ten device fields, each mapped to an index after the parent's
 * properties. getProperty turns the two DateTime fields into text through the shared converter and
 * turns null references into SoapPrimitive.l. loadProperty works the other way: it matches on
 * info.i and accepts either SoapPrimitive text or a value the envelope has already typed. A field
 * keeps its current value, at first the constructor default, when the incoming value is null.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.joda.time.DateTime;

/**
 * Appends ten properties after those of ElleFenInfo. Their order in getProperty and
 * getPropertyInfo must match, and getPropertyCount must stay at plus 10.
 */
public class GetElleFenResult extends ElleFenInfo
{
	// ======================================================================
	// Members
	// ======================================================================
	public Integer WiFiStrength;

	public Integer PushNotificationFlag;

	public Integer IsOffline;

	public DateTime CreatedAt;

	public DateTime UpdatedAt;

	/**
	 * The field has the same name as its type. Avatar.class and the (Avatar) cast still refer to
	 * the type, because Java reads those in a type context.
	 */
	public Avatar Avatar;

	public String FirmwareVersion;

	public String DeviceSerialNumber;

	public Boolean IsSRTPEnabled;

	public Boolean NeedToGetStatus;

	// ======================================================================
	// Constructors
	// ======================================================================
	public GetElleFenResult ()
	{
		// The integer and boolean fields start at 0 and false, so a newly built object returns
		// real values for them. The reference fields start null and fall back to SoapPrimitive.l.
		this.WiFiStrength = 0;
		this.PushNotificationFlag = 0;
		this.IsOffline = 0;
		this.IsSRTPEnabled = false;
		this.NeedToGetStatus = false;
	}

	// ======================================================================
	// KvmSerializable Methods
	// ======================================================================
	public Object getProperty (int propertyIndex)
	{
		Object ret = null;
		// Computed once per call. With a parent count of 5, indices 5 to 14 map to the ten fields
		// in declaration order; for example, 5 + 6 = 11 is FirmwareVersion.
		int propertyCount = (super.getPropertyCount() + 0);
		if (propertyIndex == propertyCount)
		{
			ret = this.WiFiStrength;
		}
		else if (propertyIndex == propertyCount + 1)
		{
			ret = this.PushNotificationFlag;
		}
		else if (propertyIndex == propertyCount + 2)
		{
			ret = this.IsOffline;
		}
		else if (propertyIndex == propertyCount + 3)
		{
			if (this.CreatedAt != null)
			{
				// Dates go out as text from the shared converter, the same converter that
				// loadProperty uses to parse them back.
				ret = ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(this.CreatedAt);
			}
			else
			{
				ret = SoapPrimitive.l;
			}
		}
		else if (propertyIndex == propertyCount + 4)
		{
			if (this.UpdatedAt != null)
			{
				ret = ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(this.UpdatedAt);
			}
			else
			{
				ret = SoapPrimitive.l;
			}
		}
		else if (propertyIndex == propertyCount + 5)
		{
			// A non-null Avatar is returned as the object itself; only null is replaced.
			ret = this.Avatar;
			if (ret == null)
			{
				ret = SoapPrimitive.l;
			}
		}
		else if (propertyIndex == propertyCount + 6)
		{
			ret = this.FirmwareVersion;
			if (ret == null)
			{
				ret = SoapPrimitive.l;
			}
		}
		else if ((propertyIndex == propertyCount + 7))
		{
			ret = this.DeviceSerialNumber;
			if (ret == null)
			{
				ret = SoapPrimitive.l;
			}
		}
		else if ((propertyIndex == propertyCount + 8))
		{
			// The boolean and integer fields are returned as they are, with no SoapPrimitive.l
			// fallback.
			ret = this.IsSRTPEnabled;
		}
		else if ((propertyIndex == propertyCount + 9))
		{
			ret = this.NeedToGetStatus;
		}
		else
		{
			// Any index below the parent's count, or above the parent's count plus 9, is answered
			// by ElleFenInfo.
			ret = super.getProperty (propertyIndex);
		}

		return ret;
	}

	public int getPropertyCount ()
	{
		return super.getPropertyCount() + 10;
	}
	
	public void getPropertyInfo (int propertyIndex, Hashtable arg1, PropertyInfo info)
	{
		int propertyCount = (super.getPropertyCount() + 0);
		if (propertyIndex == propertyCount)
		{
			info.m = PropertyInfo.r;
			info.i = "WiFiStrength";
		}
		else if (propertyIndex == propertyCount + 1)
		{
			info.m = PropertyInfo.r;
			info.i = "PushNotificationFlag";
		}
		else if (propertyIndex == propertyCount + 2)
		{
			info.m = PropertyInfo.r;
			info.i = "IsOffline";
		}
		else if (propertyIndex == propertyCount + 3)
		{
			// The date fields get PropertyInfo.q, the same as the two string fields, which fits
			// getProperty sending them as text.
			info.m = PropertyInfo.q;
			info.i = "CreatedAt";
		}
		else if (propertyIndex == propertyCount + 4)
		{
			info.m = PropertyInfo.q;
			info.i = "UpdatedAt";
		}
		else if (propertyIndex == propertyCount + 5)
		{
			info.m = Avatar.class;
			info.i = "Avatar";
		}
		else if (propertyIndex == propertyCount + 6)
		{
			info.m = PropertyInfo.q;
			info.i = "FirmwareVersion";
		}
		else if (propertyIndex == propertyCount + 7)
		{
			info.m = PropertyInfo.q;
			info.i = "DeviceSerialNumber";
		}
		else if (propertyIndex == propertyCount + 8)
		{
			info.m = PropertyInfo.t;
			info.i = "IsSRTPEnabled";
		}
		else if (propertyIndex == propertyCount + 9)
		{
			info.m = PropertyInfo.t;
			info.i = "NeedToGetStatus";
		}
		else
		{
			// Parent indices return early, so info.j is set only for this class's ten properties.
			super.getPropertyInfo (propertyIndex, arg1, info);
			return;
		}
		info.j = "https://services.caldeto.com/TC2/";
		// For this class's own indices, super is still called after info has been filled in.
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
		
		// Every branch returns true once the name matches, even when value is null or of an
		// unexpected type. The parent therefore never sees these ten names.
		if (propertyInfo.i.equals ("WiFiStrength"))
		{
			if (value != null)
			{
				if (value instanceof SoapPrimitive)
				{
					SoapPrimitive pvalue = (SoapPrimitive)value;

					if (pvalue.toString() != null)
					{
						// Text goes through SoapValues.toInteger, and an Integer is stored
						// directly. Any other type leaves the field as it was, which is 0 on a new
						// object.
						this.WiFiStrength = SoapValues.toInteger(pvalue);
					}
				}
				else if (value instanceof Integer)
				{
					this.WiFiStrength = (Integer)value;
				}
			}
			return true;
		}

		else if (propertyInfo.i.equals ("PushNotificationFlag"))
		{
			if (value != null)
			{
				if (value instanceof SoapPrimitive)
				{
					SoapPrimitive pvalue = (SoapPrimitive)value;

					if (pvalue.toString() != null)
					{
						this.PushNotificationFlag = SoapValues.toInteger(pvalue);
					}
				}
				else if (value instanceof Integer)
				{
					this.PushNotificationFlag = (Integer)value;
				}
			}
			return true;
		}

		else if (propertyInfo.i.equals ("IsOffline"))
		{
			if (value != null)
			{
				if (value instanceof SoapPrimitive)
				{
					SoapPrimitive pvalue = (SoapPrimitive)value;

					if (pvalue.toString() != null)
					{
						this.IsOffline = SoapValues.toInteger(pvalue);
					}
				}
				else if (value instanceof Integer)
				{
					this.IsOffline = (Integer)value;
				}
			}
			return true;
		}

		else if (propertyInfo.i.equals ("CreatedAt"))
		{
			if (value != null)
			{
				// Text is parsed by the shared converter, while a DateTime is stored as is.
				// Other types leave CreatedAt unchanged.
				if (value instanceof SoapPrimitive)
				{
					SoapPrimitive pvalue = (SoapPrimitive)value;

					if (pvalue.toString() != null)
					{
						this.CreatedAt = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(pvalue.toString());
					}
				}
				else if (value instanceof DateTime)
				{
					this.CreatedAt = (DateTime)value;
				}
			}
			return true;
		}

		else if (propertyInfo.i.equals ("UpdatedAt"))
		{
			if (value != null)
			{
				if (value instanceof SoapPrimitive)
				{
					SoapPrimitive pvalue = (SoapPrimitive)value;

					if (pvalue.toString() != null)
					{
						this.UpdatedAt = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(pvalue.toString());
					}
				}
				else if (value instanceof DateTime)
				{
					this.UpdatedAt = (DateTime)value;
				}
			}
			return true;
		}

		else if (propertyInfo.i.equals ("Avatar"))
		{
			if (value != null)
			{
				// Conversion is left to envelope.get, so no type check happens here.
				this.Avatar = (Avatar)envelope.get (value, Avatar.class, false);
			}
			return true;
		}

		else if (propertyInfo.i.equals ("FirmwareVersion"))
		{
			if (value != null)
			{
				if (value instanceof SoapPrimitive)
				{
					SoapPrimitive pvalue = (SoapPrimitive)value;

					if (pvalue.toString() != null)
					{
						this.FirmwareVersion = pvalue.toString();
					}
				}
				else if (value instanceof String)
				{
					this.FirmwareVersion = (String)value;
				}
				else
				{
					// Unlike the number and date fields, a non-null value of any other type sets
					// the string to empty instead of keeping the old value.
					this.FirmwareVersion = "";
				}
			}
			return true;
		}

		else if (propertyInfo.i.equals ("DeviceSerialNumber"))
		{
			if (value != null)
			{
				if (value instanceof SoapPrimitive)
				{
					SoapPrimitive pvalue = (SoapPrimitive)value;

					if (pvalue.toString() != null)
					{
						this.DeviceSerialNumber = pvalue.toString();
					}
				}
				else if (value instanceof String)
				{
					this.DeviceSerialNumber = (String)value;
				}
				else
				{
					this.DeviceSerialNumber = "";
				}
			}
			return true;
		}

		else if (propertyInfo.i.equals ("IsSRTPEnabled"))
		{
			if (value != null)
			{
				if (value instanceof SoapPrimitive)
				{
					SoapPrimitive pvalue = (SoapPrimitive)value;
					if (pvalue.toString() != null)
					{
						// Boolean.valueOf gives true only for "true" in any letter case, so "TRUE"
						// gives true, while "1" or "yes" give false.
						this.IsSRTPEnabled = Boolean.valueOf(pvalue.toString());
					}
				}
				else if (value instanceof Boolean)
				{
					// A value the envelope has already typed as Boolean is stored directly; other
					// types leave the field unchanged.
					this.IsSRTPEnabled = (Boolean)value;
				}
			}
			return true;
		}

		else if (propertyInfo.i.equals ("NeedToGetStatus"))
		{
			if (value != null)
			{
				if (value instanceof SoapPrimitive)
				{
					SoapPrimitive pvalue = (SoapPrimitive)value;
					if (pvalue.toString() != null)
					{
						// Parsed the same way as IsSRTPEnabled, so any text other than "true",
						// ignoring case, stores false.
						this.NeedToGetStatus = Boolean.valueOf(pvalue.toString());
					}
				}
				else if (value instanceof Boolean)
				{
					this.NeedToGetStatus = (Boolean)value;
				}
			}
			return true;
		}
		// Names other than the ten above fall through to ElleFenInfo, and its result is returned.
		return super.loadProperty (propertyInfo, soapObject, envelope);
	}

}
