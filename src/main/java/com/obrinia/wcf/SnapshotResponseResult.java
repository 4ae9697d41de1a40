/*
 * Extends WebMethodResults with one more property, a nested SnapshotResponse, appended after the
 * base class's properties. Indexes below the base count and element names other than
 * SnapshotResponse are passed up to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SnapshotResponseResult extends WebMethodResults
{
	public SnapshotResponse SnapshotResponse;

	@Override
	public Object getProperty(int arg0)
	{
		// The new property sits right after the inherited ones: if the base reports 2 properties,
		// SnapshotResponse is index 2 and getPropertyCount returns 3.
		if (arg0 == super.getPropertyCount() + 0)
		{
			return (this.SnapshotResponse == null) ? SoapPrimitive.l : this.SnapshotResponse;
		}
		return super.getProperty(arg0);
	}

	@Override
	public int getPropertyCount()
	{
		return 1 + super.getPropertyCount();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		if (index == super.getPropertyCount() + 0)
		{
			info.type = SnapshotResponse.class;
			info.name = "SnapshotResponse";
			info.namespace = "https://services.example/soap/";
		}
		super.getPropertyInfo(index, arg1, info);
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}

	@Override
	public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope)
	{
		if (source == null)
		{
			return;
		}
		AttributeContainer element = (AttributeContainer)source;
		super.loadFromSoap(source, envelope);
	}

	@Override
	public boolean loadProperty(PropertyInfo ___info, SoapObject ___soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object propObj = ___info.getValue();
		if (___info.name.equals("SnapshotResponse"))
		{
			{
				if (propObj != null)
				{
					// envelope.get builds the nested SnapshotResponse from the raw child; a null
					// child leaves the field unchanged.
					this.SnapshotResponse = (SnapshotResponse) envelope.get(propObj, SnapshotResponse.class, false);
				}
				return true;
			}
		}
		return super.loadProperty(___info, ___soapObject, envelope);
	}
}
