/*
 * Holds one weather reading with seven fields and maps them to and from SOAP elements by position
 * and by name. getProperty and getPropertyInfo share the fixed order 0 to 6, from dateTime through
 * relativeHumidity, and that order must stay aligned with getPropertyCount. loadFromSoap keeps the
 * incoming object as the original source. It then walks each child element of a SoapObject and
 * feeds it to loadProperty, which matches the element name and converts the value into the field's
 * type.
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

public class WiFiWeatherResult extends AttributeContainer implements KvmSerializable, Serializable
	{
		// Private Data Members
		private transient Object __source = null;

		// Properties
		// [DataMember]
		public String dateTime;

		// [DataMember]
		public Integer epochDateTime=0;

		// [DataMember]
		public String iconPhrase;

		// [DataMember]
		public Integer weatherIcon=0;

		// [DataMember]
		public ValueUnitType temperature;

		// [DataMember]
		public ValueUnitType realFeelTemperature;

		// [DataMember]
		public Integer relativeHumidity=0;


		/**
		 * Null until loadFromSoap receives a non-null object.
		 */
		public Object getOriginalXmlSource()
		{
			return __source;
		}


		@Override
		public Object getProperty(int index)
		{
			// Index order here must match getPropertyInfo, so that the same index names the same
			// field in both.
			if (index == 0)
			{
				// Missing strings and nested values are sent as SoapPrimitive.NULL rather than
				// plain null; integer fields start at 0 and are returned as they are.
				return dateTime != null ? dateTime : SoapPrimitive.NULL;
			}
			else
			if (index == 1)
			{
				return epochDateTime;
			}
			else
			if (index == 2)
			{
				return iconPhrase != null ? iconPhrase : SoapPrimitive.NULL;
			}
			else
			if (index == 3)
			{
				return weatherIcon;
			}
			else
			if (index == 4)
			{
				return temperature != null ? temperature : SoapPrimitive.NULL;
			}
			else
			if (index == 5)
			{
				return realFeelTemperature != null ? realFeelTemperature : SoapPrimitive.NULL;
			}
			else
			if (index == 6)
			{
				return relativeHumidity;
			}
			// Indices outside 0 to 6 give null.
			return null;
		}
				
		@Override
		public int getPropertyCount()
		{
			// Must equal the number of indices handled in getProperty and getPropertyInfo; adding
			// a field means updating all three.
			return 7;
		}
		
		@Override
		public void setProperty(int index, Object arg1)
		{
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info)
		{
			if (index == 0)
			{
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "dateTime";
				info.namespace= "https://services.caldeto.com/TC2/";
			}
			else
			if (index == 1)
			{
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "epochDateTime";
				info.namespace= "https://services.caldeto.com/TC2/";
			}
			else
			if (index == 2)
			{
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "iconPhrase";
				info.namespace= "https://services.caldeto.com/TC2/";
			}
			else
			if (index == 3)
			{
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "weatherIcon";
				info.namespace= "https://services.caldeto.com/TC2/";
			}
			else
			if (index == 4)
			{
				// The two temperature fields use the nested value type instead of a primitive
				// class, so they are read back through xenv.get.
				info.type = ValueUnitType.class;
				info.name = "temperature";
				info.namespace= "https://services.caldeto.com/TC2/";
			}
			else
			if (index == 5)
			{
				info.type = ValueUnitType.class;
				info.name = "realFeelTemperature";
				info.namespace= "https://services.caldeto.com/TC2/";
			}
			else
			if (index == 6)
			{
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "relativeHumidity";
				info.namespace= "https://services.caldeto.com/TC2/";
			}
		}

		public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope xenv) 
		{
			if (paramObj == null) 
				return;

			AttributeContainer inObj = (AttributeContainer) paramObj;
			// Stored before the type check, so a container that is not a SoapObject is still kept
			// as the source while no field changes.
			__source = inObj;
			if (inObj instanceof SoapObject) 
			{
				SoapObject soapObject=(SoapObject)inObj;
				int size = soapObject.getPropertyCount();
				// Each child element is handled on its own; names loadProperty does not know
				// return false and are skipped, and a repeated name overwrites the earlier value.
				for (int i1=0;i1<size;i1++) 
				{
					PropertyInfo info=soapObject.getPropertyInfo(i1);
					loadProperty(info, soapObject, xenv);
				}
			}
		}

		public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope xenv) 
		{
			// Fields are set only when the element carries a value; a null value keeps the current
			// value (null for strings, 0 for integers) and still returns true.
			Object obj = info.value;
			if (info.name.equals("dateTime")) 
			{
				if (obj != null)
				{
					// A SoapPrimitive gives its text, a String is taken directly, and any other
					// value type, such as a nested object, sets an empty string.
					if (obj instanceof SoapPrimitive){
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							dateTime=j.toString();
							
						}
					}
					else if (obj instanceof String)
					{
						dateTime=(String)obj;
					}
					else
					{
						dateTime="";
					}
				}
				return true;
			}
			else if (info.name.equals("epochDateTime")) 
			{
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							// Converted by SoapValues.toInteger; a value that is neither SoapPrimitive nor
							// Integer is ignored.
							epochDateTime=SoapValues.toInteger(j);
						}
					}
					else if (obj instanceof Integer)
					{
						epochDateTime=(Integer)obj;
					}
				}
				return true;
			}
			
			else if (info.name.equals("iconPhrase")) 
			{
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive){
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							iconPhrase=j.toString();
							
						}
					}
					else if (obj instanceof String)
					{
						iconPhrase=(String)obj;
					}
					else
					{
						iconPhrase="";
					}
				}
				return true;
			}
			else if (info.name.equals("weatherIcon")) 
			{
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							weatherIcon=SoapValues.toInteger(j);
						}
					}
					else if (obj instanceof Integer)
					{
						weatherIcon=(Integer)obj;
					}
				}
				return true;
			}
			
			else if (info.name.equals("temperature")) 
			{
				// xenv.get builds the nested value object from the element; a null value keeps the
				// previous temperature.
				if (obj != null)
					temperature=(ValueUnitType)xenv.get(obj,ValueUnitType.class, false);
				return true;
			}
			
			else if (info.name.equals("realFeelTemperature")) 
			{
				if (obj != null)
					realFeelTemperature=(ValueUnitType)xenv.get(obj,ValueUnitType.class, false);
				return true;
			}
			
			else if (info.name.equals("relativeHumidity")) 
			{
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							relativeHumidity=SoapValues.toInteger(j);
						}
					}
					else if (obj instanceof Integer)
					{
						relativeHumidity=(Integer)obj;
					}
				}
				return true;
			}
			
			// False tells the caller the element name is not one of the seven fields.
			return false;
		}
}
