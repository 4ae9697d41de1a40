/*
 * Extends the base result with two appended properties, the nested WeatherData and a BaseURL
 * string, at offsets 0 and 1 past the base class's property count. The three index methods must
 * use the same offsets. loadProperty matches incoming elements by name, so it does not depend on
 * their position.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CurrentWeatherURLResult extends WebMethodResults {

	public CurrentWeatherInfo WeatherData;
	public java.lang.String BaseURL;


	public CurrentWeatherURLResult()
	{
	}
	
	public Object getProperty(int i)
   {
      int cnt = super.getPropertyCount();
      // With a base count of 4, WeatherData is index 4 and BaseURL is index 5, and
      // getPropertyCount reports 6.
      if (i == cnt + 0 )
      {
      	return this.WeatherData != null ? this.WeatherData : SoapPrimitive.NULL;
      }
      else if (i == cnt + 1)
      {
      	return this.BaseURL != null ? this.BaseURL : SoapPrimitive.NULL;
      }
      else
      {
         return super.getProperty(i);
      }
   }

   public int getPropertyCount()
   {
   	return super.getPropertyCount()+ 2;
   }

   public void getPropertyInfo(int index,  Hashtable arg1, PropertyInfo info)
   {
      int cnt = super.getPropertyCount();
      if (index == cnt + 0)
      {
         info.type = CurrentWeatherInfo.class;
         info.name = "WeatherData";
         info.namespace= "https://services.caldeto.com/TC2/";
      }
      else if (index == cnt + 1)
      {
         info.type = PropertyInfo.STRING_CLASS;
         info.name = "BaseURL";
         info.namespace= "https://services.caldeto.com/TC2/";
      }
      // The base class still receives the call for every index, including the two this class has
      // just described.
      super.getPropertyInfo(index, arg1, info);
   }

   public void setProperty(int arg0, Object arg1)
   {
   }

   
   public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope)
   {
   	if (obj == null){
   	   return;
   	}
   	AttributeContainer inObj = (AttributeContainer)obj;
      super.loadFromSoap(obj, envelope);
   }
   
   public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
   {
   	Object obj = info.getValue();
   	if (info.getName().equals("WeatherData"))
      {
         
         if (obj != null){
         	WeatherData = (CurrentWeatherInfo)envelope.get(obj, CurrentWeatherInfo.class, false);
         }
      }
      else if (info.getName().equals("BaseURL"))
      {
         
         if (obj != null){
         	// BaseURL takes the primitive's text or a String directly. A non-null value of any
         	// other type sets it to an empty string.
         	if (obj instanceof SoapPrimitive)
            {
               SoapPrimitive j =(SoapPrimitive)obj;
               if(j.toString() != null)
               {
               	BaseURL = j.toString();
               }
         	}
         else if (obj instanceof java.lang.String)
            {
         		BaseURL = (java.lang.String)obj;
         	}
         else
            { 
         		BaseURL = "";
               
         	}
         }
      }
      else
      {
         // Names other than the two own properties fall through to the base class, whose result is
         // returned unchanged.
         return super.loadProperty(info, soapObject, envelope);
      }

      return true;
   }


}
