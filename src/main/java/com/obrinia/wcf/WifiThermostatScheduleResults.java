/*
 * Adds a thermostat schedule to the base result type as one extra property placed after all
 * inherited ones. Each index method treats the parent's property count as the schedule's index and
 * passes every other index to the parent. loadProperty takes the ThermostatSchedule element and
 * turns it into a WifiThermostatSchedule through xenv.get; other names go to the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class WifiThermostatScheduleResults extends WebMethodResults
	{
		// Properties
		public WifiThermostatSchedule ThermostatSchedule;

		@Override
		public Object getProperty(int index)
		{
			// With a parent count of 2, for example, index 2 is the schedule and indices 0 and 1
			// stay with the parent.
			if (index == super.getPropertyCount() + 0)
			{
				return ThermostatSchedule != null ? ThermostatSchedule : SoapPrimitive.NULL;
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
				info.type = WifiThermostatSchedule.class;
				info.name = "ThermostatSchedule";
				info.namespace= "https://services.caldeto.com/TC2/";
			}
			super.getPropertyInfo(index, hashtable, info);
		}

		@Override
		public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope xenv) 
		{
			if (paramObj == null) 
				return;

			AttributeContainer inObj = (AttributeContainer) paramObj;
			// No field of this class is read here; the schedule is set only through loadProperty
			// below.
			super.loadFromSoap(paramObj, xenv);
		}

		@Override
		public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope xenv) 
		{
			Object obj = info.value;
			if (info.name.equals("ThermostatSchedule")) 
			{
				if (obj != null)
					ThermostatSchedule= (WifiThermostatSchedule)xenv.get(obj,WifiThermostatSchedule.class, false);
				return true;
			}
			return super.loadProperty(info, soapObject, xenv);
		}

	}
