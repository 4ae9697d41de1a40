/*
 * Wraps the shared web-method result without adding any SOAP fields of its own, so every lookup,
 * count and load is handed on to the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ZoneBypassResults extends WebMethodResults {
	

	public ZoneBypassResults() {
	}

	public Object getProperty(int propertyIndex) {
		int superCount = super.getPropertyCount();
		if(propertyIndex < superCount)
		{
			return super.getProperty(propertyIndex);
		}
		// With no own properties the switch holds only a default case, so any index at or past the
		// parent's count also goes to the parent.
		switch(propertyIndex - superCount)
		{



			default:
				return super.getProperty(propertyIndex);
		}
	}

	public int getPropertyCount() {
		return super.getPropertyCount() + 0;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) {
		int superCount = super.getPropertyCount();
		if(propertyIndex < superCount)
		{
			super.getPropertyInfo(propertyIndex, arg1, propertyInfo); return;
		}

		super.getPropertyInfo(propertyIndex, arg1, propertyInfo);
	}

	/**
	 * A null input returns before the cast; any input that is not an AttributeContainer makes the
	 * cast throw ClassCastException.
	 */
	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope envelope) {
		if (paramObject == null)
			return;
		AttributeContainer inst = (AttributeContainer)paramObject;

		super.loadFromSoap(paramObject, envelope);
	}

	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject paramSoapObject, ExtendedSoapSerializationEnvelope envelope) {

		Object propertyObj = propertyInfo.l;

		return super.loadProperty(propertyInfo, paramSoapObject, envelope);
	}

	public void setProperty(int index, Object value) {

	}

}
