/*
 * Holds a growable list of LyricThermostatDeviceInfo elements that KSOAP2 serialization treats as
 * one property each. loadFromSoap appends elements built by the envelope from a SoapObject's
 * children and stores that SoapObject. getPropertyCount, getProperty and getPropertyInfo then
 * describe the list to the serializer.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfLyricThermostatDeviceInfo extends
		Vector<LyricThermostatDeviceInfo> implements KvmSerializable, Serializable {

	public ArrayOfLyricThermostatDeviceInfo(int capacity) {
		super(capacity);
	}

	public ArrayOfLyricThermostatDeviceInfo(Collection<LyricThermostatDeviceInfo> coll) {
		super(coll);
	}

	public ArrayOfLyricThermostatDeviceInfo() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// Out-of-range indexes throw ArrayIndexOutOfBoundsException; null elements map to
		// SoapPrimitive.m.
		return this.get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// These values do not depend on index, since every element is the same type.
		info.i = "LyricThermostatDeviceInfo";
		info.m = LyricThermostatDeviceInfo.class;
		info.j = "https://services.caldeto.com/TC2/";
	}

	/**
	 * Only loadFromSoap assigns this; Java serialization does not keep it.
	 */
	private transient Object __source;

	public Object getSourceObject() {
		return __source;
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope) {
		// A null argument returns at once, leaving both the list and the source unchanged.
		if (paramObj == null)
			return;

		__source = paramObj;
		SoapObject soapObject = (SoapObject) paramObj;
		int size = soapObject.getPropertyCount();

		for (int i = 0; i < size; i++) {
			Object obj = soapObject.getProperty(i);
			// Skips null and non-AttributeContainer children; survivors are appended after any
			// existing elements.
			if (obj != null && obj instanceof AttributeContainer) {
				this.add((LyricThermostatDeviceInfo) envelope.get(
						(AttributeContainer) soapObject.getProperty(i),
						LyricThermostatDeviceInfo.class, false));
			}
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
