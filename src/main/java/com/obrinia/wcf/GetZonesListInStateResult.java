/*
 * Adds a single ZoneStatus property holding a ZoneStatusList to the properties inherited from
 * WebMethodResults. Each override answers for its own index or the name "ZoneStatus" and hands
 * anything else to the superclass, which keeps the inherited indexes unchanged.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetZonesListInStateResult extends WebMethodResults
{
	public ZoneStatusList ZoneStatus;
	
	@Override
	public Object getProperty(int propertyId)
	{
		// The own index is computed from the base count, so it moves if the base changes. With 2
		// base properties it is 2, and the count becomes 3.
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
		info.m = ZoneStatusList.class;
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

		// A null element still returns true and keeps the current ZoneStatus. Other names fall
		// through to WebMethodResults.
		if (prop.i.equals("ZoneStatus"))
        {
			if (elementToLoad != null)
            {
				this.ZoneStatus = (ZoneStatusList)env.get(elementToLoad, ZoneStatusList.class, false);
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
