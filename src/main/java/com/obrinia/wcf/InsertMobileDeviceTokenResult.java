/*
 * Adds an AccessToken string property after the properties inherited from WebMethodResults. Each
 * override checks its own index or the name "AccessToken" first and delegates everything else,
 * including whole-object loading, to the superclass.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class InsertMobileDeviceTokenResult extends WebMethodResults
{
	public String AccessToken;
	
	@Override
	public Object getProperty(int propertyId)
	{
		// AccessToken's index equals the base count. For example, with 4 base properties it is
		// index 4 and getPropertyCount returns 5.
		if(propertyId == super.getPropertyCount() + 0){
		   return (AccessToken == null) ? SoapPrimitive.l : AccessToken;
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
		info.m = PropertyInfo.q;
		info.i = "AccessToken";
		info.j = "https://api.example/service/";
		}
		super.getPropertyInfo( propertyId,  arg1,  info);
	}
	@Override
	public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope enf){
		if (source == null)
          return;

        // The cast throws ClassCastException if source is not an AttributeContainer. A null source
        // returns before any loading happens.
        AttributeContainer soapObject = (AttributeContainer)source;
		super.loadFromSoap(source,enf);

	}
	@Override
	public boolean loadProperty(PropertyInfo prop, SoapObject soap, ExtendedSoapSerializationEnvelope env)
    {
		Object elementToLoad = prop.l;

		if (prop.i.equals("AccessToken"))
        {
			if (elementToLoad != null)
            {
				// Primitive text is copied, and a String is used directly. Any other non-null
				// value sets an empty token, while a null element leaves the token unchanged but
				// still returns true.
				if(elementToLoad instanceof SoapPrimitive)
                {
				SoapPrimitive j =(SoapPrimitive) elementToLoad;
				if(j.toString() != null){
					 this.AccessToken  = j.toString();
					}
				}
                else if(elementToLoad instanceof String)
                 {
					this.AccessToken = (String)elementToLoad;
				}
                else
				{
					this.AccessToken = "";
				}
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
