/*
 * Holds a service reply made of an integer result code and a text payload. loadFromSoap and
 * loadProperty fill it from a parsed SOAP node, and the three index-based property methods
 * describe it for sending. Both directions use the order ResultCode, then ResultData. Absent
 * elements leave ResultCode at 0 and ResultData at null.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class WebMethodResults extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable, Serializable
{
	public Integer ResultCode = 0;
	public String ResultData;
	
	private transient Object __source;

	public Object getOriginalXmlSource()
	{
		return __source;
	}

	public Object getProperty(int propertyIndex)
	{
		if (propertyIndex == 0)
			return ResultCode;
		// Only a null ResultData is replaced by the library constant; an empty string is returned
		// as it is.
		if (propertyIndex == 1)
			return (ResultData != null)?ResultData:SoapPrimitive.l;
		return null;
	}

	public int getPropertyCount() {
		return 2;
	}
	
	public void getPropertyInfo(int propertyIndex, Hashtable hashtable, PropertyInfo info)	
	{			
		if (propertyIndex == 0)
		{
		    info.type = PropertyInfo.r;
		    info.name = "ResultCode";			
		    info.namespace = "https://services.vendor.example/svc/";
		}
		else if (propertyIndex == 1)
		{
		    info.type = PropertyInfo.q;
		    info.name = "ResultData";			
		    info.namespace = "https://services.vendor.example/svc/";
		}
	}

	public void loadFromSoap(Object fromSoap,ExtendedSoapSerializationEnvelope envelope)
	{
		if (fromSoap  == null)
			return;
		AttributeContainer soapObject = (AttributeContainer)fromSoap;
		__source = soapObject;
		if (soapObject instanceof SoapObject)
		{
			SoapObject root  = (SoapObject)soapObject;
			// Children are read in document order, so if an element repeats, the last one wins,
			// because each pass overwrites the field.
			for(int i = 0 ; i < root.getPropertyCount() ; i++)
			{
				loadProperty(root.getPropertyInfo(i), root, envelope);
			}
		}
	}
	
	public boolean loadProperty(PropertyInfo pi, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = pi.getValue();		
		if (pi.getName().equals("ResultCode"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						// For example, the text "-1" yields -1; blank or non-numeric text throws
						// NumberFormatException, which loadFromSoap does not catch.
						ResultCode = Integer.valueOf(j.toString());
					}
				}
				else if (obj instanceof Integer)
				{
					ResultCode = (Integer)obj;
				}
			}
			return true;
		}
		if (pi.getName().equals("ResultData"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						ResultData = j.toString();
					}
				}
				else if (obj instanceof String)
				{
					ResultData = (String)obj;
				}
				else
				{
					ResultData = "";
				}
			}
			return true;
		}
		// false tells the caller that the name was neither of the two this class knows.
		return false;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
