/*
 * Wraps a camera count and a nested array of camera records for ksoap2. loadFromSoap passes each
 * SoapObject property to loadProperty, which parses the count itself and gives the array element
 * to the envelope to build an ArrayOfCameraInfo. getProperty and getPropertyInfo expose the two
 * values at indexes 0 and 1. CameraCount is read separately from the array, so nothing here makes
 * the two agree.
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

public class CameraList extends AttributeContainer implements KvmSerializable , Serializable {


	private transient Object __source;

	public Object getOriginalXmlSource() {
		return __source;
	}

	/**
	 * Stays 0 unless a SoapPrimitive or Integer CameraCount element arrives.
	 */
	public Integer CameraCount = 0;
	public ArrayOfCameraInfo Cameras;


	@Override
	public void setProperty(int arg0, Object arg1) {
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			return this.CameraCount;
		} else if (index == 1) {
			// A missing array is returned as SoapPrimitive.l rather than null; other indexes
			// return null.
			return this.Cameras != null ? this.Cameras : SoapPrimitive.l;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if (index == 0) {
			info.m = PropertyInfo.r;
			info.i = "CameraCount";
			info.j = "https://services.provider.example/ns/";
			return;
		} else if (index == 1) {
			info.m = PropertyInfo.u;
			info.i = "Cameras";
			info.j = "https://services.provider.example/ns/";
			return;
		}
	}

	public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope __envelope) {
		if (soapObject == null) {
			return;
		}

		// Throws ClassCastException for non-null inputs that are not an AttributeContainer;
		// containers that are not a SoapObject are kept as source without loading fields.
		this.__source = (AttributeContainer) soapObject;
		if (soapObject instanceof SoapObject) {
			SoapObject __soapObject = (SoapObject) soapObject;

			for (int i = 0; i < __soapObject.getPropertyCount(); i++) {
				PropertyInfo propertyInfo = __soapObject.g(i);
				this.loadProperty(propertyInfo, __soapObject, __envelope);
			}
		}
	}

	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject source, ExtendedSoapSerializationEnvelope __envelope) {
		Object property = propertyInfo.l;
		if (propertyInfo.i.equals("CameraCount")) {
			if (property != null) {
				if (property instanceof SoapPrimitive) {
					SoapPrimitive j = (SoapPrimitive) property;
					if (j.toString() != null) {
						this.CameraCount = SoapValues.toInteger(j);
					}
				} else if (property instanceof Integer) {
					this.CameraCount = (Integer) property;
				} 
			}
			return true;
		} else if (propertyInfo.i.equals("Cameras")) {
			if (property != null) {
				// The envelope builds the array; a different returned type throws
				// ClassCastException, and a null object keeps the earlier array.
				this.Cameras = (ArrayOfCameraInfo) __envelope.get(property, ArrayOfCameraInfo.class, false);
			}
			return true;
		}
		return false;
	}

}
