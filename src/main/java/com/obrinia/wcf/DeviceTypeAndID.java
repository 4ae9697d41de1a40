/*
 * Carries a device ID and device type read from or written to a SOAP message through ksoap2.
 * loadFromSoap passes each child of an incoming SoapObject to loadProperty, which parses DeviceID
 * as a long and DeviceType through SoapValues.toInteger. getProperty and getPropertyInfo expose
 * the same two fields at indexes 0 and 1 for writing.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DeviceTypeAndID extends AttributeContainer implements KvmSerializable, Serializable {

	private transient Object __source;

	public Long DeviceID;
	public Integer DeviceType;


	/**
	 * Both fields start at 0 so getProperty has a value to write when the response omits them.
	 */
	public DeviceTypeAndID() {

		DeviceID = 0L;
		DeviceType = 0;
	}

	public Object getOriginalXmlSource() {
		return __source;
	}
	@Override
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			return this.DeviceID;
		}
		if (propertyIndex == 1) {
			return this.DeviceType;
		}
		// Indexes other than 0 and 1 return null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "DeviceID";
			info.namespace = "https://services.example/TC2/";
		} else if (propertyIndex == 1) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "DeviceType";
			info.namespace = "https://services.example/TC2/";
		}
	}

	@Override
	public void setProperty(int propertyIndex, Object value) {
	}

	public void loadFromSoap(Object paramObj,
			ExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj == null)
			return;
		// A non-AttributeContainer input fails this cast with ClassCastException before __source
		// is set.
		AttributeContainer inObj = (AttributeContainer) paramObj;
		__source = inObj;

		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				loadProperty(info, soapObject, __envelope);
			}
		}

		
	}

	public boolean loadProperty(PropertyInfo info, SoapObject soapObject,
			ExtendedSoapSerializationEnvelope __envelope) {
		Object obj = info.value;

		if (info.name.equals("DeviceID")) {

			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null) {
						// Text such as "1005" parses to 1005L; a non-numeric value throws
						// NumberFormatException out of loadFromSoap.
						DeviceID = Long.valueOf(j.toString());
					}
				} else if (obj instanceof Long) {
					DeviceID = (Long) obj;
				}
			}

			return true;
		}
		if (info.name.equals("DeviceType")) {

			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null) {
						DeviceType = SoapValues.toInteger(j);
					}
				} else if (obj instanceof Integer) {
					// A raw Integer is stored as is; a value of any other type leaves DeviceType
					// at its previous value, 0 by default.
					DeviceType = (Integer) obj;
				}
			}

			return true;
		}
		// Unknown element names return false, which loadFromSoap ignores.
		return false
				;
	}

}
