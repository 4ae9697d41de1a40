/*
 * Extends the WebMethodResults reply with two properties appended after the base slots:
 * WeatherData, a nested ForecastWeatherInfo, and BaseURL, a string. getProperty, getPropertyInfo
 * and getPropertyCount offset both by the base count. loadProperty handles these two names and
 * passes any other name to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ForecastWeatherURLResult  extends WebMethodResults
{


	
        public ForecastWeatherInfo WeatherData;

        public String BaseURL;

	public ForecastWeatherURLResult(){
	}
	
	
	public Object getProperty(int arg0) {
		int count = super.getPropertyCount();
		if(arg0 == 0 + count)
			return ( WeatherData != null)?WeatherData:SoapPrimitive.l;
		// BaseURL sits one index past WeatherData; with a base count of 3 they are indices 3 and
		// 4, and the count is 5.
		if(arg0 == 1 + count)
			return ( BaseURL != null)?BaseURL:SoapPrimitive.l;
		return super.getProperty(arg0);
	}

	public int getPropertyCount() {
		return 0 + super.getPropertyCount() + 2;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		int count = super.getPropertyCount();
		if(propertyIndex == 0 + count) {
			info.m=ForecastWeatherInfo.class;
			info.i="WeatherData";
			info.j="https://services.home-portal.example/TC2/";
		}
		if(propertyIndex == 1 + count) {
			info.m=PropertyInfo.q;
			info.i="BaseURL";
			info.j="https://services.home-portal.example/TC2/";
		}
		super.getPropertyInfo(propertyIndex,arg1,info);
	}

	public boolean loadProperty(PropertyInfo info,SoapObject soapObject,ExtendedSoapSerializationEnvelope  envelope){
		
		Object obj = info.l;
		if  (info.i.equals("WeatherData") )
		{
			if(obj != null)
			{
				// A null value leaves WeatherData as it was; otherwise the envelope builds the
				// ForecastWeatherInfo from the nested element.
				this.WeatherData = (ForecastWeatherInfo)envelope.get(obj,ForecastWeatherInfo.class,false);
			}
			return true;
		}
		if  (info.i.equals("BaseURL") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof String){
					this.BaseURL = (String )obj;
					return true;
				}
				// A non-primitive value that is not a String is stored as an empty string rather
				// than kept.
				this.BaseURL = "";
			}
			else
			{
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.BaseURL = soapPrimitive.toString();
			}
			return true;
		}
		return super.loadProperty(info,soapObject,envelope);
	}
	
	public void setProperty(int index, Object value)
	{
	}
	public void loadFromSoap(Object input,ExtendedSoapSerializationEnvelope  envelope){
		if(input==null) return ;
		// Null input returns early. Input that is not an AttributeContainer throws
		// ClassCastException here, before the base class sees it.
		AttributeContainer container = (AttributeContainer )input;
		super.loadFromSoap(input,envelope);
		
	}
	
}
