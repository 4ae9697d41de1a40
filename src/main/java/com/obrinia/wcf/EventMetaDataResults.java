/*
 * Holds a web method result that adds an event class info collection and a security update flag to
 * the base results. Its two properties follow the parent's, so the index checks compare against
 * super.getPropertyCount() plus an offset, and unmatched indexes and names go to the parent.
 * loadProperty converts the collection through the envelope and takes the flag either by parsing
 * text or directly as a Boolean.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

public class EventMetaDataResults extends WebMethodResults
{
	public EventMetaDataResults()
	{
	}
	public ArrayOfEventClassInfo EventClassCollection;
	/**
	 * Starts false, so a response that lacks this property reports that no update is required.
	 */
	public Boolean IsSecurityUpdateRequired = false;

	@Override
	public Object getProperty(int which)
	{
		int count = super.getPropertyCount();
		if (which == count + 0)
		{
			return this.EventClassCollection != null ? this.EventClassCollection : SoapPrimitive.l;
		}
		// Advancing count makes the next check match parent count plus one, the index of the flag.
		count++;
		if (which == count + 0)
		{
			return this.IsSecurityUpdateRequired;
		}
		return super.getProperty(which);
	}

	@Override
	public int getPropertyCount()
	{
		return super.getPropertyCount() + 2;
	}

	@Override
	public void getPropertyInfo(int index, java.util.Hashtable properties, org.ksoap2.serialization.PropertyInfo info)
	{
		int count = super.getPropertyCount();

		if (index == count + 0)
		{
			info.m = PropertyInfo.u;

			info.i = "EventClassCollection";
			info.j = "https://services.example/TC2/";
			;
		}
		else if (index == ++count + 0)
		{
			// The flag takes PropertyInfo.t, while the collection takes PropertyInfo.u.
			info.m = PropertyInfo.t;

			info.i = "IsSecurityUpdateRequired";
			info.j = "https://services.example/TC2/";
			;
		}
		super.getPropertyInfo(index, properties, info);
	}

	@Override
	public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (soapObject == null)
			return;
		AttributeContainer inst = (AttributeContainer) soapObject;
		super.loadFromSoap(soapObject, __envelope);
	}

	@Override
	public boolean loadProperty(PropertyInfo __info, org.ksoap2.serialization.SoapObject soapObject,
			ExtendedSoapSerializationEnvelope __envelope)
	{
		Object propertyValue = __info.l;

		if (__info.i.equals("EventClassCollection"))
		{
			if (propertyValue != null)
				this.EventClassCollection = (ArrayOfEventClassInfo) __envelope.get(propertyValue, ArrayOfEventClassInfo.class,
						false);
			return true;
		}
		if (__info.i.equals("IsSecurityUpdateRequired"))
		{
			// A value that is neither a SoapPrimitive nor a Boolean leaves the flag unchanged,
			// unlike the string handling in EventMetaDataExResult, which falls back to an empty
			// string.
			if (propertyValue != null)
			{
				if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive result = (SoapPrimitive) propertyValue;
					if (result.toString() != null)
						this.IsSecurityUpdateRequired = Boolean.valueOf(result.toString());
				}
				else if (propertyValue instanceof Boolean)
				{
					Boolean result = (Boolean) propertyValue;
					this.IsSecurityUpdateRequired = result;
				}

			}
			return true;
		}

		return super.loadProperty(__info, soapObject, __envelope);
	}

	@Override
	public void setProperty(int index, Object obj)
	{
	}
}
