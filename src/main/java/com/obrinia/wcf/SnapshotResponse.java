/*
 * Carries a status string and a reason string from a SOAP reply. ksoap2 reads them through index 0
 * (status) and index 1 (reason), and loadFromSoap fills them by passing each child of a SoapObject
 * to loadProperty, which matches on the element name.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SnapshotResponse extends AttributeContainer implements KvmSerializable, Serializable
{
	public String status;
	public String reason;
	/**
	 * Transient: held for getOriginalXmlSource and lost if the object goes through Java
	 * serialization.
	 */
	private transient Object source;

	public Object getOriginalXmlSource()
	{
		return source;
	}

	@Override
	public Object getProperty(int arg0)
	{
		if (arg0 == 0)
		{
			// Null strings are answered with SoapPrimitive.l; indexes other than 0 and 1 return
			// null.
			return (this.status == null) ? SoapPrimitive.l : this.status;
		}
		else if (arg0 == 1)
		{
			return (this.reason == null) ? SoapPrimitive.l : this.reason;
		}
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		if (index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "status";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "reason";
			info.namespace = "https://services.example/soap/";
			return;
		}
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}

	public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope)
	{
		if (source == null)
		{
			return;
		}
		// The cast throws ClassCastException if source is not an AttributeContainer; a container
		// that is not a SoapObject sets source but loads nothing.
		AttributeContainer element = (AttributeContainer)source;
		this.source = source;
		if (SoapObject.class.isInstance(element))
		{
			SoapObject soapObj = (SoapObject)element;
			int n = soapObj.getPropertyCount();
			for (int pidx = 0; pidx < n; pidx++)
			{
				PropertyInfo prop = soapObj.getPropertyInfo(pidx);
				loadProperty(prop, soapObj, envelope);
			}
		}
	}

	public boolean loadProperty(PropertyInfo ___info, SoapObject ___soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object propObj = ___info.getValue();
		if (___info.name.equals("status"))
		{
			if (propObj != null)
			{
				// Text from the wire is taken from SoapPrimitive.toString and a plain String is
				// kept as it is; a non-null value of any other type becomes the empty string
				// instead of leaving the field null. The same three cases apply to reason below.
				if (SoapPrimitive.class.isInstance(propObj))
				{
					SoapPrimitive j = (SoapPrimitive)propObj;
					if (j.toString() != null)
					{
						this.status = j.toString();
					}
				}
				else
				{
					if (propObj instanceof String)
					{
						this.status = (String)propObj;
					}
					else
					{
						this.status = "";
					}
				}
			}
			return true;
		}
		else if (___info.name.equals("reason"))
		{
			if (propObj != null)
			{
				if (SoapPrimitive.class.isInstance(propObj))
				{
					SoapPrimitive j = (SoapPrimitive)propObj;
					if (j.toString() != null)
					{
						this.reason = j.toString();
					}
				}
				else
				{
					if (propObj instanceof String)
					{
						this.reason = (String)propObj;
					}
					else
					{
						this.reason = "";
					}
				}
			}
			return true;
		}
		// Unknown element names return false and change nothing.
		return false;
	}
}
