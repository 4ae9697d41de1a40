/*
 * Extends the WebMethodResults property list with one string, SessionID, placed right after the
 * parent's own properties, and reads it from SOAP by overriding the parent's per-property handler,
 * passing every other property on to the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AuthenticateLoginResults  extends  WebMethodResults 
{
	
	public String SessionID;
	
	public Object getProperty(int index) 
	{
		// With a parent count of 3, index 3 maps to SessionID and getPropertyCount reports 4; a
		// null SessionID is returned as SoapPrimitive.l.
		if(index==0+super.getPropertyCount())
		{	 
			return (SessionID==null)? SoapPrimitive.l : SessionID;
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
			info.m = PropertyInfo.q;
			info.i = "SessionID";
			info.j = "https://services.caldeto.com/TC2/";
		}
		 
		// The parent is called for every index, including the one filled in above.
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
		 
		
		// A match returns true even when obj is null or SessionID stays unchanged; any other name
		// goes to the parent.
		if(pi.i.equals("SessionID"))
		{ 
			if(obj != null )
			{   
				String temp="";
				if(obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString()==null)
					{
						return true;
					}
					temp=j.toString();
				}
				else
				{ 
					if(obj instanceof String)
					{
						temp=(String)obj;
						this.SessionID = temp;
						return true;
					}
				}  
				// Reached for a SoapPrimitive with text, or for a non-null obj of another type,
				// where temp is still empty and SessionID becomes an empty string.
				this.SessionID = temp; 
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
