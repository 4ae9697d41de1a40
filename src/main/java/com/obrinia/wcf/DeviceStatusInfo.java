/*
 * Pairs a lock status object and a security status object for SOAP exchange through ksoap2.
 * loadFromSoap walks the children of an incoming SoapObject, and loadProperty turns the lockInfo
 * and securityInfo elements into typed objects through the envelope. getProperty and
 * getPropertyInfo expose the same two fields at indexes 0 and 1 when ksoap2 writes the object.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DeviceStatusInfo extends AttributeContainer implements KvmSerializable, Serializable {

	/**
	 * Transient copy of the last input, null again after Java deserialization.
	 */
	private transient Object __source;

	public LockStausInfo lockInfo;
	public SecurityStatusInfo securityInfo;


	public DeviceStatusInfo() {

	}

	public Object getOriginalXmlSource() {
		return __source;
	}
	@Override
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			// Unset nested objects are returned as the SoapPrimitive.NULL marker rather than Java
			// null; other indexes return null.
			return lockInfo != null ? lockInfo : SoapPrimitive.NULL;
		}
		if (propertyIndex == 1) {
			return securityInfo != null ? securityInfo : SoapPrimitive.NULL;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = LockStausInfo.class;
			info.name = "lockInfo";
			info.namespace = "https://services.example/TC2/";
		} else if (propertyIndex == 1) {
			info.type = SecurityStatusInfo.class;
			info.name = "securityInfo";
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
		AttributeContainer inObj = (AttributeContainer) paramObj;
		__source = inObj;

		// Children are loaded only when the input is a SoapObject; loadProperty's results are
		// ignored, so unknown element names are skipped.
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

		if (info.name.equals("lockInfo")) {

			if (obj != null) {
				// The envelope converts the raw element into a LockStausInfo; a null value leaves
				// the field as it was, null by default.
				lockInfo = (LockStausInfo)__envelope.get(obj, LockStausInfo.class, false);
			}

			return true;
		}
		if (info.name.equals("securityInfo")) {

			if (obj != null) {
				securityInfo = (SecurityStatusInfo)__envelope.get(obj, SecurityStatusInfo.class, false);
			}

			return true;
		}
		return false
				;
	}

}
