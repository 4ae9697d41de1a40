/*
 * Describes one device as an ID, a name and a nested WiFiThermostatConfigInfo. ksoap2 reads these
 * by index 0 to 2 for writing, and they are filled by name from a received SoapObject.
 * loadFromSoap passes each child to loadProperty, which converts the two simple fields itself and
 * leaves building the nested object to the envelope.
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

public class TCCWiFiDeviceInfo extends AttributeContainer implements KvmSerializable, Serializable
{
  /**
   * Starts at 0, so a device read without a TCCDeviceID child reports 0 rather than null.
   */
  public Integer TCCDeviceID=0;
  public String DeviceName;
  public WiFiThermostatConfigInfo ThermostatConfiguration;

  private transient Object source = null;

  public TCCWiFiDeviceInfo()
  {
	  return;
  }

  public Object getOriginalXmlSource()
  {
    return source;
  }

  public Object getProperty(int param_index)
  {
    Object ret = null;
		            
    if(param_index == 0) return TCCDeviceID;
    else
if(param_index == 1)
    {
	if(DeviceName != null)
		ret = DeviceName;
	else
		ret = SoapPrimitive.l;
	return ret;
    }
    else
if(param_index == 2)
    {
	// A null nested configuration is returned as SoapPrimitive.l, the same value used for a null
	// DeviceName.
	if(ThermostatConfiguration != null)
		ret = ThermostatConfiguration;
	else
		ret = SoapPrimitive.l;
	return ret;
    }
    else
    return null;
    
  }

  public int getPropertyCount()
  {
    return 3;
  }

  public void setProperty(int index, Object value)
  {
}

  public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
  {
	  if(index == 0) {
	  info.type = PropertyInfo.INTEGER_CLASS;
	info.name="TCCDeviceID";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 1) {
	  info.type = PropertyInfo.STRING_CLASS;
	info.name="DeviceName";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 2) {
	  // Declares the nested type by its class rather than by a PropertyInfo constant, so ksoap2 is
	  // given WiFiThermostatConfigInfo as the type for index 2.
	  info.type = WiFiThermostatConfigInfo.class;
	info.name="ThermostatConfiguration";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
	  return;
}

			public void loadFromSoap(Object soapValue, ExtendedSoapSerializationEnvelope envelope)
    {
	if(soapValue == null) {
        	return;
	}
	AttributeContainer soapObject = (AttributeContainer)soapValue;
	this.source = soapObject;
	
	// Only a SoapObject's children are read; any other AttributeContainer is kept as source while
	// the fields stay unchanged.
	if(soapObject instanceof SoapObject)
	{
		SoapObject simpleobject = (SoapObject)soapObject;
		for(int index=0; index < simpleobject.getPropertyCount(); index++)
		{
			PropertyInfo pi = simpleobject.getPropertyInfo(index);
			loadProperty(pi, simpleobject, envelope);
		}
	}
}

    public boolean loadProperty(PropertyInfo pi, SoapObject simpleobject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object val = pi.value;

			if(pi.name.equals("TCCDeviceID"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			TCCDeviceID = SoapValues.toInteger(soapsimple);
	}
	else if(val instanceof Integer)
	{
		TCCDeviceID = (Integer)val;
	}
}
return true;
}
else
if(pi.name.equals("DeviceName"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			DeviceName = soapsimple.toString();
	}
	else if(val instanceof String)
	{
		DeviceName = (String)val;
	}
	else
	{
		DeviceName = "";
	}
}
return true;
}
else
if(pi.name.equals("ThermostatConfiguration"))
{
if(val != null)
{
// Building the nested object is left to envelope.get with the target class, and the cast expects
// that class back. A null val skips the call, so any earlier configuration stays.
ThermostatConfiguration = (WiFiThermostatConfigInfo)envelope.get(val, WiFiThermostatConfigInfo.class, false);
}
return true;
}

		// Any child name other than the three above returns false, which loadFromSoap ignores.
		return false;
	}

}
