/*
 * Adds one text field, GPSPopupURL, to the results of WebMethodResults in the slot after the base
 * properties. It reads that field back from SOAP data and defers any other name to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GPSPopupURLResult extends WebMethodResults
{
	public java.lang.String GPSPopupURL;

	@Override
	public Object getProperty(int propertyIndex)
	{
		// With a base count of 4, index 4 returns the URL, or SoapPrimitive.l when the URL is
		// null.
		if (propertyIndex==super.getPropertyCount() + 0)
		{
			return this.GPSPopupURL != null ? this.GPSPopupURL : SoapPrimitive.l;
		}

		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount()
	{
		return 1 + super.getPropertyCount();
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
	{
		if (propertyIndex==super.getPropertyCount() + 0)
		{
			info.m= PropertyInfo.q;
			info.i= "GPSPopupURL";
			info.j= "https://api.service.example/ns/";
		}

		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = info.l;
		if (info.i.equals("GPSPopupURL"))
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
						// A SoapPrimitive with null text returns before the assignment, so the URL
						// keeps its earlier value, as it also does for a null obj.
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

						// Unlike the null-text case, any type other than SoapPrimitive or String
						// clears the URL to an empty string.
						s = "";
					}

				this.GPSPopupURL = s;
			}
			return true;
		}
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
