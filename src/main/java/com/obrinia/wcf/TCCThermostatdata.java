/*
 * Holds one thermostat's readings and set-point limits as a ksoap2 KvmSerializable bean. On the
 * way in, loadFromSoap walks the children of a received SoapObject and hands each one to
 * loadProperty. That method picks the field by the child's exact name and converts the value to
 * the field's type. On the way out, getPropertyCount, getPropertyInfo and getProperty describe the
 * same sixteen fields by index 0 to 15, so all three must keep one shared order. The last received
 * object is kept in a transient field and returned by getOriginalXmlSource.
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

public class TCCThermostatdata extends AttributeContainer implements KvmSerializable, Serializable
{
  /**
   * Integer and Boolean fields start at 0 or false, so a field missing from the received data
   * reads as that default rather than null; String fields stay null until set.
   */
  public Integer IndoorHumidity=0;
  public Integer OutdoorHumidity=0;
  public Integer OutdoorTemperature=0;
  public String TempHoldTime;
  public Boolean IsScheduleCapable=false;
  public Integer MinHeatSetPoint=0;
  public Integer MaxHeatSetPoint=0;
  public Integer MinCoolSetPoint=0;
  public Integer MaxCoolSetPoint=0;
  public String DeadbandforF;
  public String DeadbandforC;
  public Integer TCCScheduleHeatSetPoint=0;
  public Integer TCCScheduleCoolSetPoint=0;
  public String ThermostatMAC;
  public String PartnerLocationID;
  public String PartnerDeviceID;

  /**
   * Set by loadFromSoap to the object last loaded; being transient, it is not kept by Java
   * serialization, so a deserialized copy returns null from getOriginalXmlSource.
   */
  private transient Object source = null;

  public TCCThermostatdata()
  {
	  return;
  }

  public Object getOriginalXmlSource()
  {
    return source;
  }

  /**
   * Maps an index to a field value in the same order getPropertyInfo names them. Integer and
   * Boolean fields are returned as they are, while a null String field is replaced by
   * SoapPrimitive.l. Any index outside 0 to 15 yields null.
   */
  public Object getProperty(int param_index)
  {
    Object ret = null;
		            
    if(param_index == 0) return IndoorHumidity;
    else
if(param_index == 1) return OutdoorHumidity;
    else
if(param_index == 2) return OutdoorTemperature;
    else
if(param_index == 3)
    {
	// For example, with TempHoldTime unset, index 3 returns SoapPrimitive.l; once it has been
	// loaded with text, index 3 returns that String.
	if(TempHoldTime != null)
		ret = TempHoldTime;
	else
		ret = SoapPrimitive.l;
	return ret;
    }
    else
if(param_index == 4) return IsScheduleCapable;
    else
if(param_index == 5) return MinHeatSetPoint;
    else
if(param_index == 6) return MaxHeatSetPoint;
    else
if(param_index == 7) return MinCoolSetPoint;
    else
if(param_index == 8) return MaxCoolSetPoint;
    else
if(param_index == 9)
    {
	if(DeadbandforF != null)
		ret = DeadbandforF;
	else
		ret = SoapPrimitive.l;
	return ret;
    }
    else
if(param_index == 10)
    {
	if(DeadbandforC != null)
		ret = DeadbandforC;
	else
		ret = SoapPrimitive.l;
	return ret;
    }
    else
if(param_index == 11) return TCCScheduleHeatSetPoint;
    else
if(param_index == 12) return TCCScheduleCoolSetPoint;
    else
if(param_index == 13)
    {
	if(ThermostatMAC != null)
		ret = ThermostatMAC;
	else
		ret = SoapPrimitive.l;
	return ret;
    }
    else
if(param_index == 14)
    {
	if(PartnerLocationID != null)
		ret = PartnerLocationID;
	else
		ret = SoapPrimitive.l;
	return ret;
    }
    else
if(param_index == 15)
    {
	if(PartnerDeviceID != null)
		ret = PartnerDeviceID;
	else
		ret = SoapPrimitive.l;
	return ret;
    }
    else
    return null;
    
  }

  /**
   * Must equal the number of indices handled in getProperty and getPropertyInfo; raising it
   * without adding a branch to both leaves the new index returning null with an unfilled info.
   */
  public int getPropertyCount()
  {
    return 16;
  }

  public void setProperty(int index, Object value)
  {
}

  /**
   * Fills type, name and namespace for one index. The name must match the string loadProperty
   * compares against, or a value written under that name will not be read back into the same
   * field. An index outside 0 to 15 returns without touching info.
   */
  public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
  {
	  if(index == 0) {
	  info.type = PropertyInfo.INTEGER_CLASS;
	info.name="IndoorHumidity";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 1) {
	  info.type = PropertyInfo.INTEGER_CLASS;
	info.name="OutdoorHumidity";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 2) {
	  info.type = PropertyInfo.INTEGER_CLASS;
	info.name="OutdoorTemperature";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 3) {
	  info.type = PropertyInfo.STRING_CLASS;
	info.name="TempHoldTime";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 4) {
	  // The only Boolean field; loadProperty reads it back with Boolean.valueOf rather than
	  // through SoapValues.
	  info.type = PropertyInfo.BOOLEAN_CLASS;
	info.name="IsScheduleCapable";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 5) {
	  info.type = PropertyInfo.INTEGER_CLASS;
	info.name="MinHeatSetPoint";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 6) {
	  info.type = PropertyInfo.INTEGER_CLASS;
	info.name="MaxHeatSetPoint";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 7) {
	  info.type = PropertyInfo.INTEGER_CLASS;
	info.name="MinCoolSetPoint";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 8) {
	  info.type = PropertyInfo.INTEGER_CLASS;
	info.name="MaxCoolSetPoint";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 9) {
	  info.type = PropertyInfo.STRING_CLASS;
	info.name="DeadbandforF";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 10) {
	  info.type = PropertyInfo.STRING_CLASS;
	info.name="DeadbandforC";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 11) {
	  info.type = PropertyInfo.INTEGER_CLASS;
	info.name="TCCScheduleHeatSetPoint";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 12) {
	  info.type = PropertyInfo.INTEGER_CLASS;
	info.name="TCCScheduleCoolSetPoint";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 13) {
	  info.type = PropertyInfo.STRING_CLASS;
	info.name="ThermostatMAC";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 14) {
	  info.type = PropertyInfo.STRING_CLASS;
	info.name="PartnerLocationID";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 15) {
	  info.type = PropertyInfo.STRING_CLASS;
	info.name="PartnerDeviceID";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
	  return;
}

			/**
			 * Returns at once on null, leaving all fields and source as they were. The value is
			 * cast to AttributeContainer, so any other type throws ClassCastException before
			 * source is set.
			 */
			public void loadFromSoap(Object soapValue, ExtendedSoapSerializationEnvelope envelope)
    {
	if(soapValue == null) {
        	return;
	}
	AttributeContainer soapObject = (AttributeContainer)soapValue;
	// source is recorded before the type check, so an AttributeContainer that is not a SoapObject
	// is kept here while every field stays unchanged.
	this.source = soapObject;
	
	if(soapObject instanceof SoapObject)
	{
		SoapObject simpleobject = (SoapObject)soapObject;
		// Children are passed in order and the boolean from loadProperty is ignored, so an unknown
		// child name is skipped; if a name repeats, the later child overwrites the earlier value.
		for(int index=0; index < simpleobject.getPropertyCount(); index++)
		{
			PropertyInfo pi = simpleobject.getPropertyInfo(index);
			loadProperty(pi, simpleobject, envelope);
		}
	}
}

    /**
     * Chooses the field by a case-sensitive comparison of pi.name. It returns true for every one
     * of the sixteen names, even when the value is null or of a type it cannot convert; only an
     * unknown name gives false. A null pi.name throws NullPointerException.
     */
    public boolean loadProperty(PropertyInfo pi, SoapObject simpleobject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object val = pi.value;

			if(pi.name.equals("IndoorHumidity"))
{
// A child whose value is null returns true without touching the field, so the field keeps whatever
// it held before.
if(val != null)
{
	// Integer fields accept a SoapPrimitive, converted through SoapValues.toInteger, or an Integer. Any other
	// type leaves the field unchanged.
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			IndoorHumidity = SoapValues.toInteger(soapsimple);
	}
	else if(val instanceof Integer)
	{
		IndoorHumidity = (Integer)val;
	}
}
return true;
}
else
if(pi.name.equals("OutdoorHumidity"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			OutdoorHumidity = SoapValues.toInteger(soapsimple);
	}
	else if(val instanceof Integer)
	{
		OutdoorHumidity = (Integer)val;
	}
}
return true;
}
else
if(pi.name.equals("OutdoorTemperature"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			OutdoorTemperature = SoapValues.toInteger(soapsimple);
	}
	else if(val instanceof Integer)
	{
		OutdoorTemperature = (Integer)val;
	}
}
return true;
}
else
if(pi.name.equals("TempHoldTime"))
{
if(val != null)
{
	// String fields take the text of a SoapPrimitive or a String directly. Any other non-null
	// value sets the field to the empty string, whereas Integer fields stay unchanged in that
	// case.
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			TempHoldTime = soapsimple.toString();
	}
	else if(val instanceof String)
	{
		TempHoldTime = (String)val;
	}
	else
	{
		TempHoldTime = "";
	}
}
return true;
}
else
if(pi.name.equals("IsScheduleCapable"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		// Boolean.valueOf gives true only for the text "true" in any letter case; for example "1"
		// or "yes" yields false.
		if(soapsimple != null && soapsimple.toString() != null)
			IsScheduleCapable = Boolean.valueOf(soapsimple.toString());
	}
	else if(val instanceof Boolean)
	{
		IsScheduleCapable = (Boolean)val;
	}
}
return true;
}
else
if(pi.name.equals("MinHeatSetPoint"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			MinHeatSetPoint = SoapValues.toInteger(soapsimple);
	}
	else if(val instanceof Integer)
	{
		MinHeatSetPoint = (Integer)val;
	}
}
return true;
}
else
if(pi.name.equals("MaxHeatSetPoint"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			MaxHeatSetPoint = SoapValues.toInteger(soapsimple);
	}
	else if(val instanceof Integer)
	{
		MaxHeatSetPoint = (Integer)val;
	}
}
return true;
}
else
if(pi.name.equals("MinCoolSetPoint"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			MinCoolSetPoint = SoapValues.toInteger(soapsimple);
	}
	else if(val instanceof Integer)
	{
		MinCoolSetPoint = (Integer)val;
	}
}
return true;
}
else
if(pi.name.equals("MaxCoolSetPoint"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			MaxCoolSetPoint = SoapValues.toInteger(soapsimple);
	}
	else if(val instanceof Integer)
	{
		MaxCoolSetPoint = (Integer)val;
	}
}
return true;
}
else
if(pi.name.equals("DeadbandforF"))
{
if(val != null)
{
	// Both deadband fields are kept as text rather than numbers, so a received "2" stays the
	// String "2".
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			DeadbandforF = soapsimple.toString();
	}
	else if(val instanceof String)
	{
		DeadbandforF = (String)val;
	}
	else
	{
		DeadbandforF = "";
	}
}
return true;
}
else
if(pi.name.equals("DeadbandforC"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			DeadbandforC = soapsimple.toString();
	}
	else if(val instanceof String)
	{
		DeadbandforC = (String)val;
	}
	else
	{
		DeadbandforC = "";
	}
}
return true;
}
else
if(pi.name.equals("TCCScheduleHeatSetPoint"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			TCCScheduleHeatSetPoint = SoapValues.toInteger(soapsimple);
	}
	else if(val instanceof Integer)
	{
		TCCScheduleHeatSetPoint = (Integer)val;
	}
}
return true;
}
else
if(pi.name.equals("TCCScheduleCoolSetPoint"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			TCCScheduleCoolSetPoint = SoapValues.toInteger(soapsimple);
	}
	else if(val instanceof Integer)
	{
		TCCScheduleCoolSetPoint = (Integer)val;
	}
}
return true;
}
else
if(pi.name.equals("ThermostatMAC"))
{
// Stored as the received text; no check is made on its format.
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			ThermostatMAC = soapsimple.toString();
	}
	else if(val instanceof String)
	{
		ThermostatMAC = (String)val;
	}
	else
	{
		ThermostatMAC = "";
	}
}
return true;
}
else
if(pi.name.equals("PartnerLocationID"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			PartnerLocationID = soapsimple.toString();
	}
	else if(val instanceof String)
	{
		PartnerLocationID = (String)val;
	}
	else
	{
		PartnerLocationID = "";
	}
}
return true;
}
else
if(pi.name.equals("PartnerDeviceID"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			PartnerDeviceID = soapsimple.toString();
	}
	else if(val instanceof String)
	{
		PartnerDeviceID = (String)val;
	}
	else
	{
		PartnerDeviceID = "";
	}
}
return true;
}

		// Reached only for a name outside the sixteen handled above; loadFromSoap discards this
		// result.
		return false;
	}

}
