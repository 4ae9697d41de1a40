/*
 * Extends DeviceInfo's SOAP field mapping with five more values: a photo URL, a photo id and three
 * integer ids. getPropertyCount, getProperty and getPropertyInfo place these values in the five
 * slots after the base ones by adding offsets to super.getPropertyCount(), so an offset changed in
 * one index method must also change in the other. loadProperty matches info.i against the five
 * element names and passes any other name to super.loadProperty. loadFromSoap only rejects null
 * before handing the object to DeviceInfo.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GPSInfo extends DeviceInfo
{
	public java.lang.Long PhotoId = 0L;
	public java.lang.String PhotoURL;
	public java.lang.Integer GPSDeviceClassId;
	public java.lang.Integer GPSServiceLevelId;
	public java.lang.Integer IconId;

	/**
	 * Sets the three Integer ids to 0 so that, like PhotoId, they hold a number before any SOAP
	 * data arrives; PhotoURL stays null.
	 */
	public GPSInfo()
	{
		super();
		GPSDeviceClassId = 0;
		GPSServiceLevelId = 0;
		IconId = 0;
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		// If super.getPropertyCount() returned 10, index 10 is PhotoURL, 11 is PhotoId and 14 is
		// IconId, while index 9 falls through to the base class.
		if (propertyIndex==super.getPropertyCount() + 0)
		{
			return this.PhotoURL != null ? this.PhotoURL : SoapPrimitive.l;
		}
		if (propertyIndex==super.getPropertyCount() + 1)
		{
			return this.PhotoId;
		}
		if (propertyIndex==super.getPropertyCount() + 2)
		{
			return this.GPSDeviceClassId;
		}
		if (propertyIndex==super.getPropertyCount() + 3)
		{
			return this.GPSServiceLevelId;
		}
		if (propertyIndex==super.getPropertyCount() + 4)
		{
			return this.IconId;
		}

		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount()
	{
		// Five matches the offsets 0 to 4 used in both getProperty and getPropertyInfo.
		return 5 + super.getPropertyCount();
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
	{
		// The base method runs after this chain for every index, including the five filled here.
		if (propertyIndex==super.getPropertyCount() + 0)
		{
			info.m= PropertyInfo.q;
			info.i= "PhotoURL";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==super.getPropertyCount() + 1)
		{
			info.m= PropertyInfo.s;
			info.i= "PhotoId";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==super.getPropertyCount() + 2)
		{
			info.m= PropertyInfo.r;
			info.i= "GPSDeviceClassId";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==super.getPropertyCount() + 3)
		{
			info.m= PropertyInfo.r;
			info.i= "GPSServiceLevelId";
			info.j= "https://api.service.example/ns/";
		}
		else
		if (propertyIndex==super.getPropertyCount() + 4)
		{
			info.m= PropertyInfo.r;
			info.i= "IconId";
			info.j= "https://api.service.example/ns/";
		}

		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		// A null obj leaves the matching field unchanged, but the name still counts as handled and
		// true is returned.
		Object obj = info.l;
		if (info.i.equals("PhotoURL"))
		{
			if (obj!=null)
			{
				String s;
				if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
				{
					org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
					if (j.toString()!=null)
					{
						s = j.toString();
					}
					else
					{
						// A SoapPrimitive with null text returns before the assignment, so
						// PhotoURL keeps its previous value.
						return true;
					}
				}
				else
					if (obj instanceof java.lang.String)
					{
						s = (String) obj;
					}
					else
					{

						// Any other non-null type clears PhotoURL to an empty string.
						s = "";
					}

				this.PhotoURL = s;
			}
			return true;
		}
		else
			if (info.i.equals("PhotoId"))
			{
				if (obj!=null)
				{
					if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
					{
						org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
						if (j.toString()!=null)
						{
							// Text such as "42" becomes 42L, while non-numeric text throws
							// NumberFormatException; a non-null value of any type other than
							// SoapPrimitive or Long is ignored.
							this.PhotoId = Long.valueOf(j.toString());
						}
					}
					else
						if (obj instanceof java.lang.Long)
						{
							this.PhotoId = (java.lang.Long) obj;
						}
				}
				return true;
			}
			else
				if (info.i.equals("GPSDeviceClassId"))
				{
					if (obj!=null)
					{
						if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
						{
							org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
							if (j.toString()!=null)
							{
								// The three Integer ids convert a SoapPrimitive through
								// SoapValues.toInteger, store a ready Integer directly and ignore
								// other types.
								this.GPSDeviceClassId = SoapValues.toInteger(j);
							}
						}
						else
							if (obj instanceof java.lang.Integer)
							{
								this.GPSDeviceClassId = (java.lang.Integer) obj;
							}
					}
					return true;
				}
				else
					if (info.i.equals("GPSServiceLevelId"))
					{
						if (obj!=null)
						{
							if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
							{
								org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
								if (j.toString()!=null)
								{
									this.GPSServiceLevelId = SoapValues.toInteger(j);
								}
							}
							else
								if (obj instanceof java.lang.Integer)
								{
									this.GPSServiceLevelId = (java.lang.Integer) obj;
								}
						}
						return true;
					}
					else
						if (info.i.equals("IconId"))
						{
							if (obj!=null)
							{
								if (obj instanceof org.ksoap2.serialization.SoapPrimitive)
								{
									org.ksoap2.serialization.SoapPrimitive j =(org.ksoap2.serialization.SoapPrimitive) obj;
									if (j.toString()!=null)
									{
										this.IconId = SoapValues.toInteger(j);
									}
								}
								else
									if (obj instanceof java.lang.Integer)
									{
										this.IconId = (java.lang.Integer) obj;
									}
							}
							return true;
						}
		// Only names not matched above reach DeviceInfo, so a base property sharing one of these
		// five names would not be loaded there.
		return super.loadProperty(info, soapObject, envelope);
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (paramObj == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObj;
		super.loadFromSoap(paramObj, envelope);
	}
}
