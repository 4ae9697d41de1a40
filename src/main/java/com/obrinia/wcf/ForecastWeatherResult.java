/*
 * Extends the shared WebMethodResults reply with one extra property, WeatherData, a nested
 * ForecastWeatherInfo placed after whatever slots the base class reports. Index lookups compare
 * against the base count and fall through to the base class otherwise. Loading matches the name
 * WeatherData and passes every other name to the base.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ForecastWeatherResult  extends WebMethodResults
{


	
        public ForecastWeatherInfo WeatherData;

	public ForecastWeatherResult(){
	}
	
	
	public Object getProperty(int arg0) {
		int count = super.getPropertyCount();
		// The slot's index equals the base count; if the base class reports 2 properties,
		// WeatherData is index 2 and getPropertyCount returns 3.
		if(arg0 == 0 + count)
			return ( WeatherData != null)?WeatherData:SoapPrimitive.l;
		return super.getProperty(arg0);
	}

	public int getPropertyCount() {
		return 0 + super.getPropertyCount() + 1;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		int count = super.getPropertyCount();
		if(propertyIndex == 0 + count) {
			info.m=ForecastWeatherInfo.class;
			info.i="WeatherData";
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
				// A null value leaves WeatherData null; otherwise the envelope builds the
				// ForecastWeatherInfo from the nested element.
				this.WeatherData = (ForecastWeatherInfo)envelope.get(obj,ForecastWeatherInfo.class,false);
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
		AttributeContainer container = (AttributeContainer )input;
		super.loadFromSoap(input,envelope);
		
	}
	
}
