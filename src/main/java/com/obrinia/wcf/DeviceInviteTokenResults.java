/*
 * Adds a Token string after the result fields of WebMethodResults, handling only that one index
 * and element name and passing every other index or name on to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DeviceInviteTokenResults extends WebMethodResults {



	public String Token;


	public DeviceInviteTokenResults() {
	}

	@Override
	public Object getProperty(int propertyIndex) {
		int baseCount = super.getPropertyCount();
		// Token takes the first index past the base properties: with a base count of 3, Token is
		// index 3 and getPropertyCount returns 4.
		if (propertyIndex == (baseCount + 0)) {
		    return Token != null ? Token : SoapPrimitive.NULL;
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
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Token";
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
		// Null input is ignored; otherwise the whole object goes to the base class's loadFromSoap.
		if (paramObj == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObj;
		super.loadFromSoap(paramObj, __envelope);

		
	}

	@Override
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject,
			ExtendedSoapSerializationEnvelope __envelope) {
		Object obj = info.value;

		// Token follows the string rule: SoapPrimitive text or a String is stored, any other
		// non-null value becomes an empty string, and null leaves Token unchanged.
		if (info.name.equals("Token")) {

			if (obj != null) {
				SoapPrimitive j;
				if (obj instanceof SoapPrimitive) {
					j = (SoapPrimitive)obj;
					if (j.toString() != null) {
						Token = j.toString();
					}
				} else if (obj instanceof String) {
					Token = (String)obj;
				} else {
					Token = "";
				}
			}

			return true;
		}
		return super.loadProperty(info, soapObject, __envelope);
	}

}
