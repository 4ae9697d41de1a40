/*
 * Describes one location as an ID, a name and an ArrayOfTCCWiFiDeviceInfo holding its devices,
 * read and written through ksoap2's indexed property model. loadFromSoap feeds each child of a
 * received SoapObject to loadProperty. That method converts the ID and name itself and asks the
 * envelope to build the device list. getProperty and getPropertyInfo expose the same three fields
 * at indices 0 to 2.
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

public class TCCWiFiLocationInfo extends AttributeContainer implements KvmSerializable, Serializable
{
  public Integer TCCLocationID=0;
  public String LocationName;
  public ArrayOfTCCWiFiDeviceInfo Devices;

  private transient Object source = null;

  public TCCWiFiLocationInfo()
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
		            
    if(param_index == 0) return TCCLocationID;
    else
if(param_index == 1)
    {
	if(LocationName != null)
		ret = LocationName;
	else
		ret = SoapPrimitive.l;
	return ret;
    }
    else
if(param_index == 2)
    {
	// With no device list, index 2 yields SoapPrimitive.l rather than null.
	if(Devices != null)
		ret = Devices;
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
	info.name="TCCLocationID";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 1) {
	  info.type = PropertyInfo.STRING_CLASS;
	info.name="LocationName";
	info.namespace="https://services.caldeto.com/TC2/";
		  return;
	  }
else
if(index == 2) {
	  // The list is declared as VECTOR_CLASS rather than as ArrayOfTCCWiFiDeviceInfo, while
	  // getProperty returns the Devices object itself for this index.
	  info.type = PropertyInfo.VECTOR_CLASS;
	info.name="Devices";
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
	// A value that is not an AttributeContainer throws ClassCastException here, before source is
	// set.
	AttributeContainer soapObject = (AttributeContainer)soapValue;
	this.source = soapObject;
	
	if(soapObject instanceof SoapObject)
	{
		SoapObject simpleobject = (SoapObject)soapObject;
		// Each child is loaded in order, so if LocationName appears twice the field ends with the
		// last one's text.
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

			if(pi.name.equals("TCCLocationID"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			TCCLocationID = SoapValues.toInteger(soapsimple);
	}
	else if(val instanceof Integer)
	{
		TCCLocationID = (Integer)val;
	}
}
return true;
}
else
if(pi.name.equals("LocationName"))
{
if(val != null)
{
	if(val instanceof SoapPrimitive)
	{
		SoapPrimitive soapsimple = (SoapPrimitive)val;
		if(soapsimple != null && soapsimple.toString() != null)
			LocationName = soapsimple.toString();
	}
	else if(val instanceof String)
	{
		LocationName = (String)val;
	}
	else
	{
		LocationName = "";
	}
}
return true;
}
else
if(pi.name.equals("Devices"))
{
if(val != null)
{
// The device list is built by envelope.get for ArrayOfTCCWiFiDeviceInfo; when val is null the call
// is skipped and any earlier list is kept.
Devices = (ArrayOfTCCWiFiDeviceInfo)envelope.get(val, ArrayOfTCCWiFiDeviceInfo.class, false);
}
return true;
}

		// Unknown names return false, and loadFromSoap discards that result.
		return false;
	}

}
