/*
 * Carries one thermostat sub-action: two long identifiers and four integer settings for mode, fan
 * mode, and the heating and cooling set points. getProperty and getPropertyInfo map indices 0 to 5
 * to these fields in the same order, and getPropertyCount returns 6 to match. loadFromSoap records
 * the incoming object and passes each child of a SoapObject to loadProperty, which sets the field
 * named by the element. The identifiers are parsed from text with Long.valueOf.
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

public class WifiThermostatSubAction extends AttributeContainer implements KvmSerializable, Serializable
	{
		// Private Data Members
		private transient Object __source = null;

		// Properties
		// [DataMember]
		public Long SubActionID= 0L;
		public Long WifiThermostatID= 0L;
		public Integer Mode=0;
		public Integer FanMode=0;
		public Integer HeatSetPoint=0;
		public Integer CoolSetPoint=0;

		/**
		 * Null until loadFromSoap gets a non-null object.
		 */
		public Object getOriginalXmlSource()
		{
			return __source;
		}

		@Override
		public Object getProperty(int index)
		{

			// No SoapPrimitive.NULL mapping is done here; each field is returned as it is and
			// starts at 0.
			if (index == 0 )
			{
				return SubActionID;
			}
			else if (index == 1)
			{
				return WifiThermostatID;
			}
			else if (index == 2)
			{
				return Mode;
			}
			else if (index == 3)
			{
				return FanMode;
			}
			else if (index == 4)
			{
				return HeatSetPoint;
			}
			else if (index == 5)
			{
				return CoolSetPoint;
			}
			// Indices outside 0 to 5 return null.
			return null;
		}
		
		@Override
		public int getPropertyCount()
		{
			return 6;
		}
		
		@Override
		public void setProperty(int index, Object arg1)
		{
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable h, PropertyInfo pi)
		{
			// These are separate if blocks rather than else-if, but each index matches only one of
			// them, and an unknown index leaves pi untouched.
			if (index == 0)
			{
				// The two identifiers are declared as LONG_CLASS, while the four settings below
				// are INTEGER_CLASS.
				pi.type = PropertyInfo.LONG_CLASS;
				pi.name = "SubActionID";
				pi.namespace= "https://services.caldeto.com/TC2/";
			}
			if (index == 1)
			{
				pi.type = PropertyInfo.LONG_CLASS;
				pi.name = "WifiThermostatID";
				pi.namespace= "https://services.caldeto.com/TC2/";
			}
			if (index == 2)
			{
				pi.type = PropertyInfo.INTEGER_CLASS;
				pi.name = "Mode";
				pi.namespace= "https://services.caldeto.com/TC2/";
			}
			if (index == 3)
			{
				pi.type = PropertyInfo.INTEGER_CLASS;
				pi.name = "FanMode";
				pi.namespace= "https://services.caldeto.com/TC2/";
			}
			if (index == 4)
			{
				pi.type = PropertyInfo.INTEGER_CLASS;
				pi.name = "HeatSetPoint";
				pi.namespace= "https://services.caldeto.com/TC2/";
			}
			if (index == 5)
			{
				pi.type = PropertyInfo.INTEGER_CLASS;
				pi.name = "CoolSetPoint";
				pi.namespace= "https://services.caldeto.com/TC2/";
			}

		}

		public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope xenv) 
		{
			if (paramObj == null) 
				return;

			AttributeContainer inObj = (AttributeContainer) paramObj;
			// Stored before the SoapObject check, so a non-SoapObject input still becomes the
			// source with no field changed.
			__source = inObj;

			if (inObj instanceof SoapObject) 
			{
				SoapObject soapObject=(SoapObject)inObj;
				int size=soapObject.getPropertyCount();
				// Each child is offered to loadProperty; unknown names return false and are
				// ignored, and a repeated name overwrites the earlier value.
				for (int i1=0;i1<size;i1++) 
				{
					PropertyInfo info=soapObject.getPropertyInfo(i1);
					loadProperty(info, soapObject, xenv);
				}
			}
		}

		public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope xenv) 
		{
			// A null value leaves the field at its current value and still counts as handled.
			Object obj = info.value;
			if (info.name.equals("SubActionID")) 
			{
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							// Long.valueOf parses the element text, so "4096" becomes 4096L; text
							// that is not a whole number, such as "12.5", throws
							// NumberFormatException out of the loop in loadFromSoap.
							SubActionID=Long.valueOf(j.toString());
						}
					}
					else if (obj instanceof Long)
					{
						// A value that is already a Long is taken as is; any other type keeps the
						// old value.
						SubActionID=(Long)obj;
					}
				}
				return true;
			}
			
			else if (info.name.equals("WifiThermostatID")) 
			{
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive){
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							WifiThermostatID=Long.valueOf(j.toString());
						}
					}
					else if (obj instanceof Long)
					{
						WifiThermostatID=(Long)obj;
					}
				}
				return true;
			}
			
			else if (info.name.equals("Mode")) 
			{
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							// Converted by SoapValues.toInteger, unlike the two identifiers above.
							Mode=SoapValues.toInteger(j);
						}
					}
					else if (obj instanceof Integer)
					{
						Mode=(Integer)obj;
					}
				}
				return true;
			}
			
			else if (info.name.equals("FanMode")) 
			{
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							FanMode=SoapValues.toInteger(j);
						}
					}
					else if (obj instanceof Integer)
					{
						FanMode=(Integer)obj;
					}
				}
				return true;
			}
			
			else if (info.name.equals("HeatSetPoint")) 
			{
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							HeatSetPoint=SoapValues.toInteger(j);
						}
					}
					else if (obj instanceof Integer)
					{
						HeatSetPoint=(Integer)obj;
					}
				}
				return true;
			}
			
			else if (info.name.equals("CoolSetPoint")) 
			{
				if (obj != null)
				{
					if (obj instanceof SoapPrimitive)
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
						{
							CoolSetPoint=SoapValues.toInteger(j);
						}
					}
					else if (obj instanceof Integer)
					{
						CoolSetPoint=(Integer)obj;
					}
				}
				return true;
			}
			
			// False signals a name outside the six fields.
			return false;
		}

	}
