/*
 * Extends the shared web-method result with one more SOAP element, an array of zone bypass
 * statuses, placed right after the parent's properties. Index lookups compare against the parent's
 * count, so the new slot always sits last. Loading compares propertyInfo.i with "ZoneBypassStatus"
 * and hands every other entry back to the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ZoneBypassResultEx extends WebMethodResults {
	
	public ArrayOfZoneBypassStatus ZoneBypassStatus;

	public ZoneBypassResultEx() {
	}

	/**
	 * The only own index equals the parent's count; with a parent count of 3, index 3 yields the
	 * array, and a null array yields SoapPrimitive.l instead.
	 */
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == super.getPropertyCount() + 0) {
			Object obj = this.ZoneBypassStatus;
			return obj == null ? SoapPrimitive.l : obj;
		}
		return(super.getProperty(propertyIndex));
	}

	public int getPropertyCount() {
		return super.getPropertyCount() + 1;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) {
		if (propertyIndex == super.getPropertyCount() + 0) {
			propertyInfo.m = PropertyInfo.u;
			propertyInfo.i = "ZoneBypassStatus";
			propertyInfo.j = "https://services.caldeto.com/TC2/";
		}

		super.getPropertyInfo(propertyIndex, arg1, propertyInfo);
	}

	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope envelope) {
		if (paramObject == null)
			return;
		AttributeContainer inst = (AttributeContainer)paramObject;

		super.loadFromSoap(paramObject, envelope);
	}

	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject paramSoapObject, ExtendedSoapSerializationEnvelope envelope) {

		Object propertyObj = propertyInfo.l;
		if (propertyInfo.i.equals("ZoneBypassStatus")) {
			// When propertyInfo.l is null the previous array stays, yet the entry still counts as
			// handled and the parent never sees it.
			if (propertyObj != null) {
				this.ZoneBypassStatus = (ArrayOfZoneBypassStatus)envelope.get(propertyObj, ArrayOfZoneBypassStatus.class, false);
			}
			return true;
		}
		return super.loadProperty(propertyInfo, paramSoapObject, envelope);
	}

	public void setProperty(int index, Object value) {
	}

	

}
