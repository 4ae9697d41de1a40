/*
 * Maps a SOAP element that exposes no properties: the count is 0, getProperty returns null and
 * getPropertyInfo leaves the description untouched. Parsing only records the source element.
 * Children of a SoapObject are offered to loadProperty, which rejects each one, so no data is kept
 * beyond originalSource.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class DateTimeOffset extends AttributeContainer implements KvmSerializable,Serializable {

	private transient Object originalSource;


	public DateTimeOffset()
	{
	}
	public Object getOriginalXmlSource(){
		return originalSource;
	}
	public Object getProperty(int arg0)
	{
		return null;
	}

	public int getPropertyCount()
	{
		return 0;
	}

	public void getPropertyInfo(int index,  Hashtable arg1, PropertyInfo info)
	{

	}
	public void setProperty(int arg0, Object arg1)
	{
	}

	public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null){
			return;
		}
		AttributeContainer inObj = (AttributeContainer)obj;
		originalSource = inObj;
		if (inObj instanceof SoapObject){
			SoapObject soap = (SoapObject)inObj;
			int size = soap.getPropertyCount();
			for (int i=0;i<size;i++)
         	{
            	PropertyInfo info = soap.getPropertyInfo(i);
            	loadProperty(info, soap, envelope);
         	}
		}
	}
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = info.getValue();
		// Every name is rejected with false, so no child element changes this object.
		return false;
	}

}
