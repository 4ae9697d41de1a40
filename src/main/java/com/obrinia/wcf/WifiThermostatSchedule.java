/*
 * Represents a thermostat schedule with two serialized fields: the maximum number of periods per
 * day and a list of schedule periods. Indices 0 and 1 in getProperty and getPropertyInfo refer to
 * the same fields in the same order. loadFromSoap stores the incoming object as the source and
 * passes each child of a SoapObject to loadProperty, which matches the child by element name.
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

public class WifiThermostatSchedule extends AttributeContainer implements KvmSerializable, Serializable
	{
		// Private Data Members
		private transient Object __source = null;

		// Properties
		// [DataMember]
		public Integer MaxNumberOfPeriodsInDay=0;

		// [DataMember]
		public ArrayOfSchedulePeriodInfo SchedulePeriodInfo;


		public Object getOriginalXmlSource()
		{
			return __source;
		}


		@Override
		public Object getProperty(int index)
		{
			if (index == 0)
			{
				return MaxNumberOfPeriodsInDay;
			}
			else if (index == 1)
			{
				// An absent period list is sent as SoapPrimitive.NULL; the integer at index 0 is
				// returned as it is and starts at 0.
				return SchedulePeriodInfo != null ? SchedulePeriodInfo : SoapPrimitive.NULL;
			}
			return null;
		}
		
		@Override
		public int getPropertyCount()
		{
			return 2;
		}
		
		@Override
		public void setProperty(int index, Object arg1)
		{
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable h, PropertyInfo pi)
		{
			if (index == 0)
			{
				pi.type = PropertyInfo.INTEGER_CLASS;
				pi.name = "MaxNumberOfPeriodsInDay";
				pi.namespace= "https://services.caldeto.com/TC2/";
			}
			else if (index == 1)
			{
				// VECTOR_CLASS marks the period list as a collection rather than a single value.
				pi.type = PropertyInfo.VECTOR_CLASS;
				pi.name = "SchedulePeriodInfo";
				pi.namespace= "https://services.caldeto.com/TC2/";
			}
		}

		public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope xenv) 
		{
			if (paramObj == null) 
				return;

			AttributeContainer inObj = (AttributeContainer) paramObj;
			// Kept even when the object is not a SoapObject; in that case no field changes.
			__source = inObj;

			if (inObj instanceof SoapObject) 
			{
				SoapObject soapObject=(SoapObject)inObj;
				int size = soapObject.getPropertyCount();
				for (int i1=0;i1<size;i1++) 
				{
					PropertyInfo info=soapObject.getPropertyInfo(i1);
					loadProperty(info, soapObject, xenv);
				}
			}
		}

		public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope xenv) 
		{
			Object obj = info.value;
			if (info.name.equals("MaxNumberOfPeriodsInDay")) 
			{
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							// Converted by SoapValues.toInteger; other value types are ignored and keep the
							// previous number.
							MaxNumberOfPeriodsInDay=SoapValues.toInteger(j);
						}
					}
					else if (obj instanceof Integer)
					{
						MaxNumberOfPeriodsInDay=(Integer)obj;
					}
				}
				return true;
			}
			
			else if (info.name.equals("SchedulePeriodInfo")) 
			{
				// xenv.get builds the list object from the element; a null value keeps the earlier
				// list and still returns true.
				if (obj != null)
					SchedulePeriodInfo=(ArrayOfSchedulePeriodInfo)xenv.get(obj,ArrayOfSchedulePeriodInfo.class, false);
				return true;
			}

			// Unknown element names return false and leave both fields as they are.
			return false;
		}

	}
