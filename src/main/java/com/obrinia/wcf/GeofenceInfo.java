/*
 * Carries one geofence definition and maps it to kSOAP property slots 0 to 6: a name, a numeric
 * id, centre coordinates, a radius, and an event type given both as text and as an id.
 * getProperty, getPropertyInfo and getPropertyCount share that numbering, which puts GeoFenceName
 * first even though GeofenceID is declared first. loadFromSoap records the incoming object and,
 * for a SoapObject, feeds each child to loadProperty. loadProperty parses text into the Integer,
 * Float or Double fields, or stores values that already have the right type.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GeofenceInfo extends AttributeContainer implements KvmSerializable, java.io.Serializable
{
	/**
	 * Numeric fields start at zero and the two Strings at null, so an unloaded instance returns
	 * zeros and SoapPrimitive.l from getProperty.
	 */
	public java.lang.Integer GeofenceID = 0;
	public java.lang.Float Latitude = 0.0F;
	public java.lang.Float Longitude = 0.0F;
	public java.lang.Double Radius = 0.0;
	public java.lang.String GeoFenceName;
	public java.lang.String EventType;
	public java.lang.Integer EventTypeID = 0;

	/**
	 * Holds the object last given to loadFromSoap; because it is transient, Java serialization
	 * does not keep it.
	 */
	private transient Object source;

	public Object getOriginalXmlSource()
	{
		return this.source;
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		if (propertyIndex==0)
		{
			return this.GeoFenceName != null ? this.GeoFenceName : SoapPrimitive.l;
		}
		if (propertyIndex==1)
		{
			return this.GeofenceID;
		}
		if (propertyIndex==2)
		{
			return this.Latitude;
		}
		if (propertyIndex==3)
		{
			return this.Longitude;
		}
		if (propertyIndex==4)
		{
			return this.Radius;
		}
		if (propertyIndex==5)
		{
			return this.EventType != null ? this.EventType : SoapPrimitive.l;
		}
		if (propertyIndex==6)
		{
			return this.EventTypeID;
		}
		// Any index outside 0 to 6 returns null, and getPropertyInfo leaves info unchanged for the
		// same indexes.
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 7;
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
	{
		if (propertyIndex==0)
		{
			info.m= PropertyInfo.q;
			info.i= "GeoFenceName";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==1)
		{
			info.m= PropertyInfo.r;
			info.i= "GeofenceID";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==2)
		{
			// Latitude and Longitude are described with Float.class and Radius with Double.class,
			// matching the boxed types getProperty returns for slots 2 to 4.
			info.m= Float.class;
			info.i= "Latitude";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==3)
		{
			info.m= Float.class;
			info.i= "Longitude";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==4)
		{
			info.m= Double.class;
			info.i= "Radius";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==5)
		{
			info.m= PropertyInfo.q;
			info.i= "EventType";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==6)
		{
			info.m= PropertyInfo.r;
			info.i= "EventTypeID";
			info.j= "https://api.service.example/ns/";
		}

	}

	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = info.l;
		if (info.i.equals("GeoFenceName"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						this.GeoFenceName = j.toString() ;
					}
				}
				else if (obj instanceof java.lang.String)
				{
					this.GeoFenceName =(String) obj;
				}
				else
				{

					this.GeoFenceName = "";
				}
			}
			return true;
		}
		else
		if (info.i.equals("GeofenceID"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						// GeofenceID and EventTypeID go through SoapValues.toInteger; an Integer
						// is stored directly, and other types leave the id unchanged.
						this.GeofenceID = SoapValues.toInteger(j) ;
					}
				}
				else if (obj instanceof java.lang.Integer)
				{
					this.GeofenceID =(java.lang.Integer) obj;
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
						// Float.valueOf keeps about seven significant digits, so text like
						// 37.7749295 is held only to within a few millionths; non-numeric or empty
						// text throws NumberFormatException.
						this.Latitude = Float.valueOf(j.toString()) ;
					}
				}
				else if (obj instanceof java.lang.Float)
				{
					this.Latitude =(java.lang.Float) obj;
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
						this.Longitude = Float.valueOf(j.toString()) ;
					}
				}
				else if (obj instanceof java.lang.Float)
				{
					this.Longitude =(java.lang.Float) obj;
				}
			}
			return true;
		}
		else
		if (info.i.equals("Radius"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						// Radius is parsed as a double, so text such as 150.5 keeps full double
						// precision, unlike the float coordinates.
						this.Radius = Double.valueOf(j.toString()) ;
					}
				}
				else if (obj instanceof java.lang.Double)
				{
					this.Radius =(java.lang.Double) obj;
				}
			}
			return true;
		}
		else
		if (info.i.equals("EventType"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						this.EventType = j.toString() ;
					}
				}
				else if (obj instanceof java.lang.String)
				{
					this.EventType =(String) obj;
				}
				else
				{

					// For the two String fields, any non-null value that is neither SoapPrimitive
					// nor String is stored as an empty string.
					this.EventType = "";
				}
			}
			return true;
		}
		else
		if (info.i.equals("EventTypeID"))
		{
			if (obj!=null)
			{
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						this.EventTypeID = SoapValues.toInteger(j) ;
					}
				}
				else if (obj instanceof java.lang.Integer)
				{
					this.EventTypeID =(java.lang.Integer) obj;
				}
			}
			return true;
		}

		// Unmatched names return false, which loadFromSoap does not check.
		return false;
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (paramObj == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObj;
		// The source is stored before the SoapObject check, so getOriginalXmlSource returns the
		// container even when no field could be read from it.
		this.source = inObj;
		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int cnt=soapObject.getPropertyCount();
			// A repeated element name is loaded again, so its last occurrence decides the field's
			// value.
			for (int i=0;i<cnt;i++)
			{
				PropertyInfo info=soapObject.g(i);
				loadProperty(info, soapObject, envelope);
			}
		}
	}
}
