/*
 * Describes extra details of a zone: a sensor serial number and a response type as text, plus five
 * integer codes such as loop number and chime state. getProperty and getPropertyInfo share the
 * index order 0 to 6, and getPropertyCount returns 7 to match them. loadFromSoap records the
 * incoming object and feeds every child of a SoapObject to loadProperty, which finds the field by
 * element name. Text fields take the primitive's string, while integer fields are converted with
 * SoapValues.toInteger or taken directly when the value is already an Integer.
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

public class ZoneAdditionalInfo extends AttributeContainer implements KvmSerializable, Serializable
	{
		// Private Data Members
		private transient Object __source = null;

		// Properties
		// [DataMember]
		public String SensorSerialNumber;

		// [DataMember]
		public Integer LoopNumber=0;

		// [DataMember]
		public String ResponseType;

		// [DataMember]
		public Integer AlarmReportState=0;
		
		/**
		 * Like the other integer codes, starts at 0 and keeps that value when its element is
		 * absent or null.
		 */
		public Integer ZoneSupervisionType=0;
		
		public Integer ChimeState=0;
		
		/**
		 * Index 6, the last slot counted by getPropertyCount.
		 */
		public Integer DeviceType=0;


		public Object getOriginalXmlSource()
		{
			return __source;
		}

		@Override
		public Object getProperty(int index)
		{

			// The two text fields become SoapPrimitive.NULL when unset; the integer fields are
			// returned as they are.
			if (index == 0 )
			{
				return SensorSerialNumber != null ? SensorSerialNumber : SoapPrimitive.NULL;
			}
			else if (index == 1)
			{
				return LoopNumber;
			}
			else if (index == 2)
			{
				return ResponseType != null ? ResponseType : SoapPrimitive.NULL;
			}
			else if (index == 3)
			{
				return AlarmReportState;
			}
			else if (index == 4)
			{
				return ZoneSupervisionType;
			}
			else if (index == 5)
			{
				return ChimeState;
			}
			else if (index == 6)
			{
				return DeviceType;
			}
			
			// Any index outside 0 to 6 gives null.
			return null;
		}
		
		@Override
		public int getPropertyCount()
		{
			return 7;
		}
		
		@Override
		public void setProperty(int index, Object arg1)
		{
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable h, PropertyInfo pi)
		{
			// Independent if blocks: with distinct indices at most one runs, and an unknown index
			// leaves pi untouched.
			if (index == 0)
			{
				pi.type = PropertyInfo.STRING_CLASS;
				pi.name = "SensorSerialNumber";
				pi.namespace= "https://services.caldeto.com/TC2/";
			}
			if (index == 1)
			{
				pi.type = PropertyInfo.INTEGER_CLASS;
				pi.name = "LoopNumber";
				pi.namespace= "https://services.caldeto.com/TC2/";
			}
			if (index == 2)
			{
				pi.type = PropertyInfo.STRING_CLASS;
				pi.name = "ResponseType";
				pi.namespace= "https://services.caldeto.com/TC2/";
			}
			if (index == 3)
			{
				pi.type = PropertyInfo.INTEGER_CLASS;
				pi.name = "AlarmReportState";
				pi.namespace= "https://services.caldeto.com/TC2/";
			}
			if (index == 4)
			{
				pi.type = PropertyInfo.INTEGER_CLASS;
				pi.name = "ZoneSupervisionType";
				pi.namespace= "https://services.caldeto.com/TC2/";
			}
			if (index == 5)
			{
				pi.type = PropertyInfo.INTEGER_CLASS;
				pi.name = "ChimeState";
				pi.namespace= "https://services.caldeto.com/TC2/";
			}
			if (index == 6)
			{
				pi.type = PropertyInfo.INTEGER_CLASS;
				pi.name = "DeviceType";
				pi.namespace= "https://services.caldeto.com/TC2/";
			}
		}

		public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope xenv) 
		{
			if (paramObj == null) 
				return;

			AttributeContainer inObj = (AttributeContainer) paramObj;
			// Recorded first, so a container that is not a SoapObject still becomes the source
			// while every field keeps its value.
			__source = inObj;

			if (inObj instanceof SoapObject) 
			{
				SoapObject soapObject=(SoapObject)inObj;
				int size=soapObject.getPropertyCount();
				// Children are processed in order; if a name appears twice the later value wins,
				// and names loadProperty rejects are skipped.
				for (int i1=0;i1<size;i1++) 
				{
					PropertyInfo info=soapObject.getPropertyInfo(i1);
					loadProperty(info, soapObject, xenv);
				}
			}
		}

		public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope xenv) 
		{
			// Every known name returns true even when its value is null, in which case the field
			// is left unchanged.
			Object obj = info.value;
			if (info.name.equals("SensorSerialNumber")) 
			{
				if (obj != null)
				{
					// A SoapPrimitive supplies its text, a String is used directly, and any other
					// non-null value, such as a nested SoapObject, sets the field to an empty
					// string.
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							SensorSerialNumber=j.toString();
						}
					}
					else if (obj instanceof String)
					{
						SensorSerialNumber=(String)obj;
					}
					else
					{
						SensorSerialNumber="";
					}
				}
				return true;
			}
			
			else if (info.name.equals("LoopNumber")) 
			{
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							// Converted by SoapValues.toInteger; values of other types are skipped and the field
							// keeps its current number.
							LoopNumber=SoapValues.toInteger(j);
						}
					}
					else if (obj instanceof Integer)
					{
						LoopNumber=(Integer)obj;
					}
				}
				return true;
			}
			
			else if (info.name.equals("ResponseType")) 
			{
				if (obj != null)
				{
					// The same three-way rule as for SensorSerialNumber applies here.
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							ResponseType=j.toString();
						}
					}
					else if (obj instanceof String)
					{
						ResponseType=(String)obj;
					}
					else
					{
						ResponseType="";
					}
				}
				return true;
			}
			
			else if (info.name.equals("AlarmReportState")) 
			{
				// The same integer rule as for LoopNumber applies here and to the three fields
				// after it.
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							AlarmReportState=SoapValues.toInteger(j);
						}
					}
					else if (obj instanceof Integer)
					{
						AlarmReportState=(Integer)obj;
					}
				}
				return true;
			}
			
			else if (info.name.equals("ZoneSupervisionType")) 
			{
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							ZoneSupervisionType=SoapValues.toInteger(j);
						}
					}
					else if (obj instanceof Integer)
					{
						ZoneSupervisionType=(Integer)obj;
					}
				}
				return true;
			}
			
			else if (info.name.equals("ChimeState")) 
			{
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							ChimeState=SoapValues.toInteger(j);
						}
					}
					else if (obj instanceof Integer)
					{
						ChimeState=(Integer)obj;
					}
				}
				return true;
			}
			
			else if (info.name.equals("DeviceType")) 
			{
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							DeviceType=SoapValues.toInteger(j);
						}
					}
					else if (obj instanceof Integer)
					{
						DeviceType=(Integer)obj;
					}
				}
				return true;
			}
			
			// False marks an element name outside the seven fields.
			return false;
		}

	}
