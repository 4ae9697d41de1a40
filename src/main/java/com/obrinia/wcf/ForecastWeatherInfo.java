/*
 * Maps a forecast block (a unit code, a time string and a nested list of forecast records) between
 * ksoap2 objects and Java fields. getPropertyCount, getProperty and getPropertyInfo describe the
 * same three slots, indices 0 to 2, so their orders must stay aligned. loadFromSoap walks a
 * received SoapObject and hands each child to loadProperty, which picks the field by name and
 * converts the value. The received object is kept for getOriginalXmlSource.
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

public class ForecastWeatherInfo  extends AttributeContainer implements KvmSerializable, Serializable
{

        public Integer Unit = 0;

        public String Time;

        public ArrayOfForecastWeatherRecord ForecastWeatherList;

	public ForecastWeatherInfo(){
	}
	
	
	public Object getProperty(int arg0) {
		switch(arg0){
		case 0:
			return Unit;
		case 1:
			// A null Time is not returned as null; SoapPrimitive.l is returned in its place, and
			// the list at index 2 is handled the same way.
			return ( Time != null)?Time:SoapPrimitive.l;
		case 2:
			return ( ForecastWeatherList != null)?ForecastWeatherList:SoapPrimitive.l;
		}
		return null;
	}

	public int getPropertyCount() {
		return 3;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		switch(propertyIndex){
		case 0:
			info.m=PropertyInfo.r;
			info.i="Unit";
			info.j="https://services.home-portal.example/TC2/";
			break;
		case 1:
			info.m=PropertyInfo.q;
			info.i="Time";
			info.j="https://services.home-portal.example/TC2/";
			break;
		case 2:
			info.m=PropertyInfo.u;
			info.i="ForecastWeatherList";
			info.j="https://services.home-portal.example/TC2/";
			break;
		}
	}

	public boolean loadProperty(PropertyInfo info,SoapObject soapObject,ExtendedSoapSerializationEnvelope  envelope){
		
		Object obj = info.l;
		// Each branch compares info.i against one property's name literal, so the order the
		// children arrive in does not matter, and a repeated name overwrites the earlier value.
		if  (info.i.equals("Unit") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof Integer){
					this.Unit = (Integer )obj;
					return true;
				}
			}
			else
			{
				// A null value also lands here, because casting null succeeds; the guard below
				// then leaves Unit at its previous value, which is 0 for a fresh object.
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.Unit = SoapValues.toInteger(soapPrimitive);
			}
			return true;
		}
		if  (info.i.equals("Time") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof String){
					this.Time = (String )obj;
					return true;
				}
				this.Time = "";
			}
			else
			{
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.Time = soapPrimitive.toString();
			}
			return true;
		}
		if  (info.i.equals("ForecastWeatherList") )
		{
			if(obj != null)
			{
				this.ForecastWeatherList = (ArrayOfForecastWeatherRecord)envelope.get(obj,ArrayOfForecastWeatherRecord.class,false);
			}
			return true;
		}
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
		// Input that is not an AttributeContainer throws ClassCastException here. Input that is
		// one but is not a SoapObject is stored without loading any field.
		__source = (AttributeContainer )input;
		if(((AttributeContainer )input) instanceof SoapObject){
			SoapObject soapObj=(SoapObject)input;
			int count=soapObj.getPropertyCount();
			for(int i=0;i<count;i++)
			{
				PropertyInfo  propertyInfo = soapObj.g(i);
				loadProperty(propertyInfo,soapObj, envelope);
			}
		}	  
	}
	
}
