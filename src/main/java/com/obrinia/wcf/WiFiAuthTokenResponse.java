/*
 * Reads and writes a SOAP reply that carries an integer code, a text payload and a boolean flag.
 * loadFromSoap keeps the node it was given and routes every child property through loadProperty,
 * which picks the field by element name and converts the text to the field's type. The three
 * index-based methods expose the same fields for outgoing serialization, in the order ResultCode,
 * ResultData, PResultCode. Missing elements leave the defaults 0, null and false.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class WiFiAuthTokenResponse extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable, Serializable
{
	public Integer ResultCode = 0;
	public String ResultData;
	/**
	 * Boxed and set to false up front so readers can unbox it even when the reply lacks the
	 * element.
	 */
	public Boolean PResultCode = false;
	private transient Object __source;

	public Object getOriginalXmlSource()
	{
		return __source;
	}

	public Object getProperty(int propertyIndex)
	{
		if (propertyIndex == 0)
			return ResultCode;
		if (propertyIndex == 1)
			return (ResultData != null)?ResultData:SoapPrimitive.l;
		// Indexes 0 to 2 are valid here, matching getPropertyCount; any other index returns null.
		if (propertyIndex == 2)
			return PResultCode;
		return null;
	}

	public int getPropertyCount() {
		return 3;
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
		else if (propertyIndex == 2)
		{
		    // This entry must describe the same field that getProperty returns for index 2.
		    info.type = PropertyInfo.t;
		    info.name = "PResultCode";			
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
		if (pi.getName().equals("PResultCode"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						// Boolean.valueOf treats only "true", in any letter case, as true; "1",
						// "yes" and "" all become false, and none of them throws.
						PResultCode = Boolean.valueOf(j.toString());
					}
				}
				else if (obj instanceof Boolean)
				{
					PResultCode = (Boolean)obj;
				}
			}
			// Returning true for a null value means the element counts as handled even though the
			// field keeps its previous value.
			return true;
		}
		return false;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
