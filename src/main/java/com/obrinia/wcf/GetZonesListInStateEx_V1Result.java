/*
 * Extends WebMethodResults with one extra property, ZoneStatus, which holds a ZoneStatusListEx_V1.
 * Reads, property info and loading each handle the new slot or name first and pass every other
 * index or name on to the base class, so the inherited properties keep their positions.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetZonesListInStateEx_V1Result extends WebMethodResults
{
	public ZoneStatusListEx_V1 ZoneStatus;
	
	@Override
	public Object getProperty(int propertyId)
	{
		// The added property always sits right after the inherited ones. With 3 base properties,
		// ZoneStatus has index 3 and getPropertyCount returns 4.
		if(propertyId == super.getPropertyCount() + 0){
		   return (ZoneStatus == null) ? SoapPrimitive.l : ZoneStatus;
		}
		return super.getProperty(propertyId);
	}

	@Override
	public int getPropertyCount()
	{
		return super.getPropertyCount() + 1;
	}

	@Override
	public void getPropertyInfo(int propertyId, Hashtable arg1, PropertyInfo info)
	{
		if(propertyId == super.getPropertyCount() + 0){
		info.m = ZoneStatusListEx_V1.class;
		info.i = "ZoneStatus";
		info.j = "https://api.example/service/";
		}
		super.getPropertyInfo( propertyId,  arg1,  info);
	}
	@Override
	public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope enf){
		if (source == null)
          return;

        AttributeContainer soapObject = (AttributeContainer)source;
		super.loadFromSoap(source,enf);

	}
	@Override
	public boolean loadProperty(PropertyInfo prop, SoapObject soap, ExtendedSoapSerializationEnvelope env)
    {
		Object elementToLoad = prop.l;

		// ZoneStatus is claimed even when its element is null. The method then returns true and
		// leaves the field as it was. Otherwise env.get builds the ZoneStatusListEx_V1 object.
		if (prop.i.equals("ZoneStatus"))
        {
			if (elementToLoad != null)
            {
				this.ZoneStatus = (ZoneStatusListEx_V1)env.get(elementToLoad, ZoneStatusListEx_V1.class, false);
			}
            return true;
        }
		else
		{
		 return super.loadProperty(prop,soap,env);
		}

    }
	@Override
	public void setProperty(int arg0, Object arg1)
	{

	}
}
