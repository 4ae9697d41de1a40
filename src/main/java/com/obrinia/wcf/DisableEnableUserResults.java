/*
 * Adds an EnableState flag after the result fields of WebMethodResults, handling only that one
 * index and element name and passing every other index or name to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DisableEnableUserResults extends WebMethodResults {



	public Boolean EnableState;


	public DisableEnableUserResults() {
		// Starts false so getProperty has a Boolean to write even when the response omits
		// EnableState.
		EnableState = Boolean.FALSE;
	}

	@Override
	public Object getProperty(int propertyIndex) {
		int baseCount = super.getPropertyCount();
		// EnableState sits at the first index past the base properties: a base count of 2 puts it
		// at index 2 and makes getPropertyCount return 3.
		if (propertyIndex == (baseCount + 0)) {
			return this.EnableState;
		}
		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + 1;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		int baseCount = super.getPropertyCount();

		if (propertyIndex == (baseCount + 0)) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "EnableState";
			info.namespace = "https://services.example/TC2/";
		}
		super.getPropertyInfo(propertyIndex, properties, info);
	}

	@Override
	public void setProperty(int propertyIndex, Object value) {
	}

	@Override
	public void loadFromSoap(Object paramObj,
			ExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObj;
		super.loadFromSoap(paramObj, __envelope);

		
	}

	@Override
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject,
			ExtendedSoapSerializationEnvelope __envelope) {
		Object obj = info.value;

		if (info.name.equals("EnableState")) {

			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null) {
						// Boolean.valueOf yields true only for "true" ignoring case, so text like
						// "1" sets false; a value of another type leaves the flag unchanged.
						EnableState = Boolean.valueOf(j.toString());
					}
				} else if (obj instanceof Boolean) {
					EnableState = (Boolean) obj;
				}
			}

			return true;
		}
		return super.loadProperty(info, soapObject, __envelope);
	}

}
