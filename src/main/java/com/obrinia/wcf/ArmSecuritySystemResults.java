/*
 * Result type that adds no properties of its own to WebMethodResults. Its count is the parent's
 * count plus zero, and each override passes its work straight to the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ArmSecuritySystemResults extends WebMethodResults {

	@Override
	public Object getProperty(int index){
		switch(index - super.getPropertyCount())
		{
			
		}
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {
		return 0 + super.getPropertyCount();
	}

	@Override
	public void setProperty(int index, Object arg1) {}


	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		int skiped_index = index - super.getPropertyCount();
		
		super.getPropertyInfo(index, properties, info);
	}
	
	@Override
	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		// A null input returns before the parent load runs, so nothing is read.
		if(paramObject == null)
			return;
		AttributeContainer inObj = (AttributeContainer)paramObject;
	

		super.loadFromSoap(paramObject, __envelope);
	}

	@Override
	public boolean loadProperty(PropertyInfo type, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object currentObj = type.l;
		
		// Every property name is handled by the parent's loadProperty.
		return super.loadProperty(type, soapObject, envelope);
	}

}
