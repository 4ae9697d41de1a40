/*
 * Maps a thermostat record between Java fields and a ksoap2 SOAP object. For output,
 * getPropertyCount, getPropertyInfo and getProperty share one index scheme, 0 to 15, so each index
 * names the same field in all three, and a field change must touch all three together. For input,
 * loadFromSoap keeps the raw object in source and passes each child PropertyInfo to loadProperty.
 * loadProperty matches the child by name, so the order of children in a reply does not matter. A
 * field keeps its default (0, FALSE or null) when the reply leaves it out.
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

public class TccThermostat extends AttributeContainer implements KvmSerializable, Serializable
{
	/**
	 * Raw object from the last loadFromSoap call. It is transient, so Java serialization drops it,
	 * and a deserialized copy returns null from getOriginalXmlSource.
	 */
	private transient Object source;
	
	public Object getOriginalXmlSource()
	{
		return source;
	}
	
	/**
	 * Numeric fields start at 0 and the flag at FALSE, so they are never null even when a reply
	 * omits them. String fields stay null until they are loaded.
	 */
	public Integer IndoorHumidity = 0;
	public Integer OutdoorHumidity = 0;
	public Integer OutdoorTemperature = 0;
	public String TempHoldTime;
	public Boolean IsScheduleCapable = Boolean.FALSE;
	public Integer MinHeatSetPoint = 0;
	public Integer MaxHeatSetPoint = 0;
	public Integer MinCoolSetPoint = 0;
	public Integer MaxCoolSetPoint = 0;
	public String DeadbandforF;
	public String DeadbandforC;
	public Integer ScheduleHeatSetPoint = 0;
	public Integer ScheduleCoolSetPoint = 0;
	public String ThermostatMac;
	public String PartnerLocationID;
	public String PartnerDeviceID;
	
	/**
	 * Returns the value at each index in the same order that getPropertyInfo names it. A null
	 * String field is replaced by SoapPrimitive.l, and any index outside 0 to 15 gives null.
	 */
	public Object getProperty(int index)
	{
		if (index == 0)
			return IndoorHumidity;
		else if (index == 1)
			return OutdoorHumidity;
		else if (index == 2)
			return OutdoorTemperature;
		else if (index == 3)
			return TempHoldTime == null ? SoapPrimitive.l : TempHoldTime;
		else if (index == 4)
			return IsScheduleCapable;
		else if (index == 5)
			return MinHeatSetPoint;
		else if (index == 6)
			return MaxHeatSetPoint;
		else if (index == 7)
			return MinCoolSetPoint;
		else if (index == 8)
			return MaxCoolSetPoint;
		else if (index == 9)
			return DeadbandforF == null ? SoapPrimitive.l : DeadbandforF;
		else if (index == 10)
			return DeadbandforC == null ? SoapPrimitive.l : DeadbandforC;
		else if (index == 11)
			return ScheduleHeatSetPoint;
		else if (index == 12)
			return ScheduleCoolSetPoint;
		else if (index == 13)
			return ThermostatMac == null ? SoapPrimitive.l : ThermostatMac;
		else if (index == 14)
			return PartnerLocationID == null ? SoapPrimitive.l : PartnerLocationID;
		else if (index == 15)
			return PartnerDeviceID == null ? SoapPrimitive.l : PartnerDeviceID;
		else
			return null;
	}
	
	/**
	 * Must equal the number of indices that getProperty and getPropertyInfo handle, which is 16
	 * (indices 0 to 15).
	 */
	public int getPropertyCount()
	{
		return 16;
	}
	
	/**
	 * Sets the wire type and element name for an index; arg1 is not read.
	 */
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		if (index == 0)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "IndoorHumidity";
		}
		else if (index == 1)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "OutdoorHumidity";
		}
		else if (index == 2)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "OutdoorTemperature";
		}
		else if (index == 3)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "TempHoldTime";
		}
		else if (index == 4)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsScheduleCapable";
		}
		else if (index == 5)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "MinHeatSetPoint";
		}
		else if (index == 6)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "MaxHeatSetPoint";
		}
		else if (index == 7)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "MinCoolSetPoint";
		}
		else if (index == 8)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "MaxCoolSetPoint";
		}
		else if (index == 9)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DeadbandforF";
		}
		else if (index == 10)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DeadbandforC";
		}
		else if (index == 11)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ScheduleHeatSetPoint";
		}
		else if (index == 12)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ScheduleCoolSetPoint";
		}
		else if (index == 13)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ThermostatMac";
		}
		else if (index == 14)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PartnerLocationID";
		}
		else if (index == 15)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PartnerDeviceID";
		}
		else
			return;
		
		// Only indices 0 to 15 reach this line. An unknown index returns earlier and leaves info
		// untouched, including its namespace.
		info.namespace = "https://services.vendor.example/TC2/";
	}
	
	/**
	 * Does nothing for null input. Any other argument is cast to AttributeContainer, so an
	 * unrelated type throws ClassCastException. The argument is stored in source even when it is
	 * not a SoapObject, and in that case no field is read.
	 */
	public void loadFromSoap(Object paramSoapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		if (paramSoapObject == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramSoapObject;
		source = inObj;
		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject)inObj;
			// Each child is handed over by position, and loadProperty decides which field it
			// fills, if any. Children with unknown names change nothing.
			int i = soapObject.getPropertyCount();
			for (int j=0;j<i;j++)
			{
				PropertyInfo info = soapObject.g(j);
				loadProperty(info, soapObject, envelope);
			}
		}
	}
	
	/**
	 * Matches info.name exactly and case-sensitively. Returns true for any of the 16 field names,
	 * even when the value was null or of an unexpected type and the field stayed unchanged.
	 * Returns false for every other name. The soapObject and envelope arguments are not read here.
	 */
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = info.value;
		if (info.name.equals("IndoorHumidity"))
		{
			if (obj!= null)
			{
				// Integer fields accept a SoapPrimitive, converted by SoapValues.toInteger, or a
				// value that is already an Integer. Any other type leaves the field as it was.
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						IndoorHumidity = SoapValues.toInteger(j);
					}
				} else if (obj instanceof Integer){
					IndoorHumidity = (Integer)obj;
				}
			}
			return true;
		}
		else if (info.name.equals("OutdoorHumidity"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						OutdoorHumidity = SoapValues.toInteger(j);
					}
				} else if (obj instanceof Integer){
					OutdoorHumidity = (Integer)obj;
				}
			}
			return true;
		}
		else if (info.name.equals("OutdoorTemperature"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						OutdoorTemperature = SoapValues.toInteger(j);
					}
				} else if (obj instanceof Integer){
					OutdoorTemperature = (Integer)obj;
				}
			}
			return true;
		}
		else if (info.name.equals("TempHoldTime"))
		{
			if (obj!= null)
			{
				// String fields take the text of a SoapPrimitive, or a String as is. Any other
				// non-null value, such as a nested SoapObject, sets the field to the empty string
				// instead of leaving it unchanged.
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						TempHoldTime = j.toString();
					}
				} else if (obj instanceof String){
					TempHoldTime = (String)obj;
				} else {
					TempHoldTime = "";
				}
			}
			return true;
		}
		else if (info.name.equals("IsScheduleCapable"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						// Boolean.valueOf ignores case only for the word true: "True" gives TRUE,
						// while "1" or "yes" gives FALSE.
						IsScheduleCapable = Boolean.valueOf(j.toString());
					}
				} else if (obj instanceof Boolean){
					IsScheduleCapable = (Boolean)obj;
				}
			}
			return true;
		}
		else if (info.name.equals("MinHeatSetPoint"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						MinHeatSetPoint = SoapValues.toInteger(j);
					}
				} else if (obj instanceof Integer){
					MinHeatSetPoint = (Integer)obj;
				}
			}
			return true;
		}
		else if (info.name.equals("MaxHeatSetPoint"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						MaxHeatSetPoint = SoapValues.toInteger(j);
					}
				} else if (obj instanceof Integer){
					MaxHeatSetPoint = (Integer)obj;
				}
			}
			return true;
		}
		else if (info.name.equals("MinCoolSetPoint"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						MinCoolSetPoint = SoapValues.toInteger(j);
					}
				} else if (obj instanceof Integer){
					MinCoolSetPoint = (Integer)obj;
				}
			}
			return true;
		}
		else if (info.name.equals("MaxCoolSetPoint"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						MaxCoolSetPoint = SoapValues.toInteger(j);
					}
				} else if (obj instanceof Integer){
					MaxCoolSetPoint = (Integer)obj;
				}
			}
			return true;
		}
		else if (info.name.equals("DeadbandforF"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						DeadbandforF = j.toString();
					}
				} else if (obj instanceof String){
					DeadbandforF = (String)obj;
				} else {
					DeadbandforF = "";
				}
			}
			return true;
		}
		else if (info.name.equals("DeadbandforC"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						DeadbandforC = j.toString();
					}
				} else if (obj instanceof String){
					DeadbandforC = (String)obj;
				} else {
					DeadbandforC = "";
				}
			}
			return true;
		}
		else if (info.name.equals("ScheduleHeatSetPoint"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						ScheduleHeatSetPoint = SoapValues.toInteger(j);
					}
				} else if (obj instanceof Integer){
					ScheduleHeatSetPoint = (Integer)obj;
				}
			}
			return true;
		}
		else if (info.name.equals("ScheduleCoolSetPoint"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						ScheduleCoolSetPoint = SoapValues.toInteger(j);
					}
				} else if (obj instanceof Integer){
					ScheduleCoolSetPoint = (Integer)obj;
				}
			}
			return true;
		}
		else if (info.name.equals("ThermostatMac"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						ThermostatMac = j.toString();
					}
				} else if (obj instanceof String){
					ThermostatMac = (String)obj;
				} else {
					ThermostatMac = "";
				}
			}
			return true;
		}
		else if (info.name.equals("PartnerLocationID"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						PartnerLocationID = j.toString();
					}
				} else if (obj instanceof String){
					PartnerLocationID = (String)obj;
				} else {
					PartnerLocationID = "";
				}
			}
			return true;
		}
		else if (info.name.equals("PartnerDeviceID"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if (j.toString() != null)
					{
						PartnerDeviceID = j.toString();
					}
				} else if (obj instanceof String){
					PartnerDeviceID = (String)obj;
				} else {
					PartnerDeviceID = "";
				}
			}
			return true;
		}
		// Reached only when the name matches none of the 16 fields; no field is changed.
		return false;
	
	}
	/**
	 * Index-based writes have no effect, so fields are set only by loadProperty or by direct
	 * assignment.
	 */
	public void setProperty(int arg0, Object arg1) { }
}
