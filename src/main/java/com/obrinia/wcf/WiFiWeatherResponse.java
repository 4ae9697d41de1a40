/*
 * Extends the base result type with one extra serialized property, the weather result list, placed
 * right after all inherited properties. Each index-based method compares the index with the
 * parent's property count, so the list takes the next free slot and every other index goes to the
 * parent. Loading hands the whole object to the parent. loadProperty picks out the WeatherResult
 * element by name and passes any other name to the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class WiFiWeatherResponse extends WebMethodResults
	{
		// Properties
		public ArrayOfWiFiWeatherResult WeatherResult;

		@Override
		public Object getProperty(int index)
		{
			// The list sits one past the parent's last index; for example, if the parent exposes 3
			// properties, index 3 is WeatherResult.
			if (index == super.getPropertyCount() + 0)
			{
				return WeatherResult != null ? WeatherResult : SoapPrimitive.NULL;
			}

			return super.getProperty(index);
		}
		
		@Override
		public int getPropertyCount()
		{
			return super.getPropertyCount() + 1;
		}
		
		@Override
		public void setProperty(int index, Object arg1)
		{
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info)
		{
			if (index == super.getPropertyCount() + 0)
			{
				info.type = PropertyInfo.VECTOR_CLASS;
				info.name = "WeatherResult";
				info.namespace= "https://services.caldeto.com/TC2/";
			}
			// Called for every index, the WeatherResult one included, after the fields above are
			// filled in.
			super.getPropertyInfo(index, hashtable, info);
		}

		@Override
		public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope xenv) 
		{
			if (paramObj == null) 
				return;

			AttributeContainer inObj = (AttributeContainer) paramObj;
			super.loadFromSoap(paramObj, xenv);
		}

		@Override
		public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope xenv) 
		{
			Object obj = info.value;
			if (info.name.equals("WeatherResult")) 
			{
				// xenv.get converts the raw element into the list type; a null value leaves the
				// field unchanged but still counts as handled.
				if (obj != null)
					WeatherResult= (ArrayOfWiFiWeatherResult)xenv.get(obj,ArrayOfWiFiWeatherResult.class, false);
				return true;
			}
			return super.loadProperty(info, soapObject, xenv);
		}

	}
