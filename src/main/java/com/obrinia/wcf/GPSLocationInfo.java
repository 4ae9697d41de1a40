/*
 * Carries thirteen values for one location record and maps them to kSOAP property slots 0 to 12:
 * device id and serial, coordinates, address parts, speed, heading and a timestamp.
 * getPropertyCount, getProperty and getPropertyInfo must agree on that numbering, because a caller
 * reading slot i takes its value from getProperty(i) and its name from getPropertyInfo(i).
 * loadFromSoap walks the children of an incoming SoapObject and hands each one to loadProperty,
 * which finds the field by comparing info.i with the element names. Apart from DeviceID and Date,
 * every value is kept as a String without numeric parsing.
 */
package com.obrinia.wcf;

import org.joda.time.DateTime;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GPSLocationInfo extends AttributeContainer implements KvmSerializable, java.io.Serializable
{
	public java.lang.String Alias;
	/**
	 * DeviceID starts at 0 so getProperty(1) has a number before loading; the String fields and
	 * Date start null.
	 */
	public java.lang.Long DeviceID = 0L;
	public java.lang.String DeviceSerialText;
	public java.lang.String Latitude;
	public java.lang.String Longitude;
	public java.lang.String Address;
	public java.lang.String City;
	public java.lang.String State;
	public java.lang.String Country;
	public java.lang.String ZIP;
	public java.lang.String Speed;
	public java.lang.String Heading;
	/**
	 * This is held as a DateTime and turned to and from text only through the converter of
	 * ExtendedSoapSerializationEnvelope.
	 */
	public DateTime Date;

	/**
	 * Set by loadFromSoap to the object it was given; because the field is transient, Java
	 * serialization drops it and a deserialized copy reports null.
	 */
	private transient Object source;

	/**
	 * Returns null until loadFromSoap has run with a non-null argument.
	 */
	public Object getOriginalXmlSource()
	{
		return this.source;
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		if (propertyIndex==0)
		{
			// Null strings are swapped for SoapPrimitive.l, so slots 0 to 12 give a non-null value
			// unless DeviceID has been set to null.
			return this.Alias != null ? this.Alias : SoapPrimitive.l;
		}
		if (propertyIndex==1)
		{
			return this.DeviceID;
		}
		if (propertyIndex==2)
		{
			return this.DeviceSerialText != null ? this.DeviceSerialText : SoapPrimitive.l;
		}
		if (propertyIndex==3)
		{
			return this.Latitude != null ? this.Latitude : SoapPrimitive.l;
		}
		if (propertyIndex==4)
		{
			return this.Longitude != null ? this.Longitude : SoapPrimitive.l;
		}
		if (propertyIndex==5)
		{
			return this.Address != null ? this.Address : SoapPrimitive.l;
		}
		if (propertyIndex==6)
		{
			return this.City != null ? this.City : SoapPrimitive.l;
		}
		if (propertyIndex==7)
		{
			return this.State != null ? this.State : SoapPrimitive.l;
		}
		if (propertyIndex==8)
		{
			return this.Country != null ? this.Country : SoapPrimitive.l;
		}
		if (propertyIndex==9)
		{
			return this.ZIP != null ? this.ZIP : SoapPrimitive.l;
		}
		if (propertyIndex==10)
		{
			return this.Speed != null ? this.Speed : SoapPrimitive.l;
		}
		if (propertyIndex==11)
		{
			return this.Heading != null ? this.Heading : SoapPrimitive.l;
		}
		if (propertyIndex==12)
		{
			// getStringFromDateTime here and convertDateTime in loadProperty must stay a matching
			// pair, or a value written out will not read back as the same DateTime.
			return this.Date != null ? ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(this.Date) : SoapPrimitive.l;
		}
		// Indexes outside 0 to 12, including negative ones, return null rather than throwing.
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		// Must match the thirteen index branches in getProperty and getPropertyInfo; raising it
		// without adding branches makes the new slots return null with an unfilled info.
		return 13;
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
	{
		// Each slot sets the same three members of info; an index outside 0 to 12 returns with
		// info left exactly as the caller passed it.
		if (propertyIndex==0)
		{
			info.m= PropertyInfo.q;
			info.i= "Alias";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==1)
		{
			info.m= PropertyInfo.s;
			info.i= "DeviceID";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==2)
		{
			info.m= PropertyInfo.q;
			info.i= "DeviceSerialText";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==3)
		{
			info.m= PropertyInfo.q;
			info.i= "Latitude";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==4)
		{
			info.m= PropertyInfo.q;
			info.i= "Longitude";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==5)
		{
			info.m= PropertyInfo.q;
			info.i= "Address";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==6)
		{
			info.m= PropertyInfo.q;
			info.i= "City";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==7)
		{
			info.m= PropertyInfo.q;
			info.i= "State";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==8)
		{
			info.m= PropertyInfo.q;
			info.i= "Country";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==9)
		{
			info.m= PropertyInfo.q;
			info.i= "ZIP";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==10)
		{
			info.m= PropertyInfo.q;
			info.i= "Speed";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==11)
		{
			info.m= PropertyInfo.q;
			info.i= "Heading";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==12)
		{
			// Date at index 12 gets PropertyInfo.q, the same as the String fields, and getProperty
			// returns it as converted text.
			info.m= PropertyInfo.q;
			info.i= "Date";
			info.j= "https://api.service.example/ns/";
		}

	}

	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		// obj is taken from info.l; when it is null, the matching field keeps its old value and
		// true is still returned.
		Object obj = info.l;
		if (info.i.equals("Alias"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						// The String fields share one pattern: SoapPrimitive text is copied, a
						// String is stored as is, and any other non-null type sets the field to an
						// empty string.
						this.Alias = j.toString() ;
					}
				}
				else if (obj instanceof java.lang.String)
				{
					this.Alias =(String) obj;
				}
				else
				{

					this.Alias = "";
				}
			}
			return true;
		}
		else
		if (info.i.equals("DeviceID"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						// Text such as "1234" becomes 1234L; text that is not a valid long,
						// including an empty string, throws NumberFormatException out of
						// loadProperty and so out of loadFromSoap.
						this.DeviceID = Long.valueOf(j.toString()) ;
					}
				}
				else if (obj instanceof java.lang.Long)
				{
					// A Long is stored directly; any other non-null type, such as an Integer,
					// leaves DeviceID unchanged.
					this.DeviceID =(java.lang.Long) obj;
				}
			}
			return true;
		}
		else
		if (info.i.equals("DeviceSerialText"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						this.DeviceSerialText = j.toString() ;
					}
				}
				else if (obj instanceof java.lang.String)
				{
					this.DeviceSerialText =(String) obj;
				}
				else
				{

					this.DeviceSerialText = "";
				}
			}
			return true;
		}
		else
		if (info.i.equals("Latitude"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						this.Latitude = j.toString() ;
					}
				}
				else if (obj instanceof java.lang.String)
				{
					this.Latitude =(String) obj;
				}
				else
				{

					this.Latitude = "";
				}
			}
			return true;
		}
		else
		if (info.i.equals("Longitude"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						this.Longitude = j.toString() ;
					}
				}
				else if (obj instanceof java.lang.String)
				{
					this.Longitude =(String) obj;
				}
				else
				{

					this.Longitude = "";
				}
			}
			return true;
		}
		else
		if (info.i.equals("Address"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						this.Address = j.toString() ;
					}
				}
				else if (obj instanceof java.lang.String)
				{
					this.Address =(String) obj;
				}
				else
				{

					this.Address = "";
				}
			}
			return true;
		}
		else
		if (info.i.equals("City"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						this.City = j.toString() ;
					}
				}
				else if (obj instanceof java.lang.String)
				{
					this.City =(String) obj;
				}
				else
				{

					this.City = "";
				}
			}
			return true;
		}
		else
		if (info.i.equals("State"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						this.State = j.toString() ;
					}
				}
				else if (obj instanceof java.lang.String)
				{
					this.State =(String) obj;
				}
				else
				{

					this.State = "";
				}
			}
			return true;
		}
		else
		if (info.i.equals("Country"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						this.Country = j.toString() ;
					}
				}
				else if (obj instanceof java.lang.String)
				{
					this.Country =(String) obj;
				}
				else
				{

					this.Country = "";
				}
			}
			return true;
		}
		else
		if (info.i.equals("ZIP"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						this.ZIP = j.toString() ;
					}
				}
				else if (obj instanceof java.lang.String)
				{
					this.ZIP =(String) obj;
				}
				else
				{

					this.ZIP = "";
				}
			}
			return true;
		}
		else
		if (info.i.equals("Speed"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						this.Speed = j.toString() ;
					}
				}
				else if (obj instanceof java.lang.String)
				{
					this.Speed =(String) obj;
				}
				else
				{

					this.Speed = "";
				}
			}
			return true;
		}
		else
		if (info.i.equals("Heading"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						this.Heading = j.toString() ;
					}
				}
				else if (obj instanceof java.lang.String)
				{
					this.Heading =(String) obj;
				}
				else
				{

					this.Heading = "";
				}
			}
			return true;
		}
		else
		if (info.i.equals("Date"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						// A SoapPrimitive is parsed from its text through the shared converter,
						// the inverse of the call in getProperty.
						this.Date = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(j.toString()) ;
					}
				}
				else if (obj instanceof DateTime)
				{
					// A value that is neither SoapPrimitive nor DateTime leaves Date
					// unchanged.
					this.Date =(DateTime) obj;
				}
			}
			return true;
		}

		// False tells the caller the name matched none of the thirteen fields; loadFromSoap
		// ignores this result, so unknown elements are skipped silently.
		return false;
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (paramObj == null)
			return;
		// A non-null argument that is not an AttributeContainer throws ClassCastException here.
		AttributeContainer inObj = (AttributeContainer) paramObj;
		// The source is recorded before the type check, so even a container that is not a
		// SoapObject is kept and returned by getOriginalXmlSource.
		this.source = inObj;
		// Only a SoapObject has its children read; any other container leaves every field at its
		// current value.
		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int cnt=soapObject.getPropertyCount();
			// Children are loaded in order, so if an element name repeats, each occurrence is
			// applied in turn and the last one that sets a value wins.
			for (int i=0;i<cnt;i++)
			{
				PropertyInfo info=soapObject.g(i);
				loadProperty(info, soapObject, envelope);
			}
		}
	}
}
