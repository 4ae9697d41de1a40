/*
 * Holds one day of a forecast (a day number, a day code, a date, a description text, an icon
 * number, and high and low temperatures) and carries it between ksoap2 objects and Java fields.
 * getProperty and getPropertyInfo list seven slots, indices 0 to 6, in the same order, and
 * getPropertyCount reports that count. A new field therefore needs a case in all three, plus a
 * name branch in loadProperty. loadFromSoap reads a received SoapObject child by child and lets
 * loadProperty convert each value by its name. Names that loadProperty does not know are skipped,
 * because its false result is ignored.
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

public class ForecastWeatherRecord  extends AttributeContainer implements KvmSerializable, Serializable
{

        /**
         * The Integer fields start at 0, so an element that is absent or null reads as 0 rather
         * than null; the string fields start null.
         */
        public Integer Day = 0;

        public String DayCode;

        public String Date;

        public String WeatherText;

        public Integer WeatherIcon = 0;

        public Integer HighTemperature = 0;

        public Integer LowTemperature = 0;

	public ForecastWeatherRecord(){
	}
	
	
	public Object getProperty(int arg0) {
		switch(arg0){
		case 0:
			return Day;
		case 1:
			// The string slots return SoapPrimitive.l instead of null, while the Integer slots at
			// 0 and 4 to 6 are returned as they are.
			return ( DayCode != null)?DayCode:SoapPrimitive.l;
		case 2:
			return ( Date != null)?Date:SoapPrimitive.l;
		case 3:
			return ( WeatherText != null)?WeatherText:SoapPrimitive.l;
		case 4:
			return WeatherIcon;
		case 5:
			return HighTemperature;
		case 6:
			return LowTemperature;
		}
		return null;
	}

	public int getPropertyCount() {
		return 7;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		switch(propertyIndex){
		case 0:
			info.m=PropertyInfo.r;
			info.i="Day";
			info.j="https://services.home-portal.example/TC2/";
			break;
		case 1:
			info.m=PropertyInfo.q;
			info.i="DayCode";
			info.j="https://services.home-portal.example/TC2/";
			break;
		case 2:
			info.m=PropertyInfo.q;
			info.i="Date";
			info.j="https://services.home-portal.example/TC2/";
			break;
		case 3:
			info.m=PropertyInfo.q;
			info.i="WeatherText";
			info.j="https://services.home-portal.example/TC2/";
			break;
		case 4:
			info.m=PropertyInfo.r;
			info.i="WeatherIcon";
			info.j="https://services.home-portal.example/TC2/";
			break;
		case 5:
			info.m=PropertyInfo.r;
			info.i="HighTemperature";
			info.j="https://services.home-portal.example/TC2/";
			break;
		case 6:
			info.m=PropertyInfo.r;
			info.i="LowTemperature";
			info.j="https://services.home-portal.example/TC2/";
			break;
		}
	}

	public boolean loadProperty(PropertyInfo info,SoapObject soapObject,ExtendedSoapSerializationEnvelope  envelope){
		
		Object obj = info.l;
		if  (info.i.equals("Day") )
		{
			// A value the envelope has already typed is used only if it is an Integer. Any other
			// non-primitive type leaves Day unchanged, yet the property is still reported as
			// handled.
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof Integer){
					this.Day = (Integer )obj;
					return true;
				}
			}
			else
			{
				// Both null and SoapPrimitive values arrive here. A null value keeps the current
				// Day, while a primitive's text is converted through SoapValues.toInteger.
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.Day = SoapValues.toInteger(soapPrimitive);
			}
			return true;
		}
		if  (info.i.equals("DayCode") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof String){
					this.DayCode = (String )obj;
					return true;
				}
				// A typed value that is not a String sets DayCode to an empty string. The integer
				// fields behave differently: in that case they keep their old value.
				this.DayCode = "";
			}
			else
			{
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.DayCode = soapPrimitive.toString();
			}
			return true;
		}
		if  (info.i.equals("Date") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof String){
					this.Date = (String )obj;
					return true;
				}
				this.Date = "";
			}
			else
			{
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.Date = soapPrimitive.toString();
			}
			return true;
		}
		if  (info.i.equals("WeatherText") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof String){
					this.WeatherText = (String )obj;
					return true;
				}
				this.WeatherText = "";
			}
			else
			{
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.WeatherText = soapPrimitive.toString();
			}
			return true;
		}
		if  (info.i.equals("WeatherIcon") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof Integer){
					this.WeatherIcon = (Integer )obj;
					return true;
				}
			}
			else
			{
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.WeatherIcon = SoapValues.toInteger(soapPrimitive);
			}
			return true;
		}
		if  (info.i.equals("HighTemperature") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof Integer){
					this.HighTemperature = (Integer )obj;
					return true;
				}
			}
			else
			{
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.HighTemperature = SoapValues.toInteger(soapPrimitive);
			}
			return true;
		}
		if  (info.i.equals("LowTemperature") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof Integer){
					this.LowTemperature = (Integer )obj;
					return true;
				}
			}
			else
			{
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.LowTemperature = SoapValues.toInteger(soapPrimitive);
			}
			return true;
		}
		// Returning false tells the caller that the name matches none of the seven properties;
		// loadFromSoap ignores the result.
		return false;
	}
	
	public void setProperty(int index, Object value)
	{
	}
	private transient  Object  __source;
	public Object getOriginalXmlSource(){
		return __source;
	}
	public void loadFromSoap(Object input,ExtendedSoapSerializationEnvelope  envelope){
		if(input==null) return ;
		// The raw input is kept even when it is not a SoapObject, so getOriginalXmlSource still
		// returns it although no field was loaded.
		__source = (AttributeContainer )input;
		if(((AttributeContainer )input) instanceof SoapObject){
			SoapObject soapObj=(SoapObject)input;
			int count=soapObj.getPropertyCount();
			// Children are read in document order; if two children share a name, for example two
			// Date elements, the later one wins.
			for(int i=0;i<count;i++)
			{
				PropertyInfo  propertyInfo = soapObj.g(i);
				loadProperty(propertyInfo,soapObj, envelope);
			}
		}	  
	}
	
}
