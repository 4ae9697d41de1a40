/*
 * Adds one AutomationInfo property, AutomationData, after the properties of WebMethodResults, and
 * fills it while reading SOAP by converting the matching child through the envelope.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AutomationDataResults  extends  WebMethodResults 
{
	
	public AutomationInfo AutomationData;
	
	public Object getProperty(int index) 
	{
		if(index==0+super.getPropertyCount())
		{	 
			// The new property sits at index super.getPropertyCount(), so 2 when the parent has
			// two, and a null field is returned as SoapPrimitive.l.
			return (AutomationData==null)? SoapPrimitive.l : AutomationData;
		}
		return super.getProperty(index);
	}

	public int getPropertyCount() 
	{
		return super.getPropertyCount()+1;
	}

	@SuppressWarnings("unchecked")
	
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) 
	{
		if(index==0+super.getPropertyCount())
		{
			info.m = AutomationInfo.class;
			info.i = "AutomationData";
			info.j = "https://services.caldeto.com/TC2/";
		}
		 
		// Runs for every index, including the one filled in above.
		super.getPropertyInfo(index,properties,info);
	}

	public void loadFromSoap(Object soapPrimitive,	ExtendedSoapSerializationEnvelope envelope) 
	{
		if(soapPrimitive == null)
		{
			return;
		}
		
		AttributeContainer cSoap  = (AttributeContainer) soapPrimitive;
		
		 super.loadFromSoap(soapPrimitive,envelope);
		
	}

	
	public boolean loadProperty(PropertyInfo pi,SoapObject cSoap, ExtendedSoapSerializationEnvelope envelope)
	{
		 
		Object obj  = pi.l;
		 
		
		// A match returns true even when obj is null, in which case AutomationData keeps its
		// earlier value; other names go to the parent.
		if(pi.i.equals("AutomationData"))
		{ 
			if(obj != null )
			{  
				
				this.AutomationData = (AutomationInfo)envelope.get(obj, AutomationInfo.class,false);
				
			}
			return true;
		}
		else
		{
			return super.loadProperty(pi,cSoap,envelope);
		}
	}

	public void setProperty(int index, Object value) {
		
	}
}
