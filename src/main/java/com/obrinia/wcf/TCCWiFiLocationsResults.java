/*
 * Extends WebMethodResults with one more property, a list of locations, placed after the base
 * class's own properties. Each indexed method handles the index equal to the base count and defers
 * every other index to the base class. loadProperty claims the WiFiLocations name and hands any
 * other name to super.loadProperty.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TCCWiFiLocationsResults extends WebMethodResults
{
  public ArrayOfTCCWiFiLocationInfo WiFiLocations;



  public Object getProperty(int param_index)
  {
    // For example, if the base class reports 2 properties, WiFiLocations is index 2 and
    // getPropertyCount returns 3.
    if(param_index == (0+super.getPropertyCount()))
{
Object ret = null;
if(WiFiLocations != null)
	ret = WiFiLocations;
else
	ret = SoapPrimitive.l;
return ret;
}
else
    return super.getProperty(param_index);
  }

  public int getPropertyCount()
  {
    return super.getPropertyCount() + 1;
  }

  public void setProperty(int index, Object value)
  {
}

  public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
  {
	  if(index == (0+super.getPropertyCount())) {
	  info.type = PropertyInfo.VECTOR_CLASS;
	info.name="WiFiLocations";
	info.namespace="https://services.caldeto.com/TC2/";
	  }
super.getPropertyInfo(index, arg1, info);
}

			public void loadFromSoap(Object soapValue, ExtendedSoapSerializationEnvelope envelope)
    {
	if(soapValue == null) {
        	return;
	}
	AttributeContainer soapObject = (AttributeContainer)soapValue;
	// Loading is left to WebMethodResults.loadFromSoap; this class keeps no source of its own.
	super.loadFromSoap(soapValue, envelope);
			}

    public boolean loadProperty(PropertyInfo pi, SoapObject simpleobject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object val = pi.value;

			if(pi.name.equals("WiFiLocations"))
{
if(val != null)
{
WiFiLocations = (ArrayOfTCCWiFiLocationInfo)envelope.get(val, ArrayOfTCCWiFiLocationInfo.class, false);
}
return true;
}

			return super.loadProperty(pi, simpleobject, envelope);
}

}
