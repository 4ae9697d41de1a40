/*
 * Keeps a growable list of LyricThermostatLocationInfo elements for KSOAP2 serialization, one
 * property per element. loadFromSoap reads each child of a SoapObject, has the envelope build an
 * element from it, and records the SoapObject for later lookup through getSourceObject.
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

public class ArrayOfLyricThermostatLocationInfo extends
		Vector<LyricThermostatLocationInfo> implements KvmSerializable, Serializable {

	public ArrayOfLyricThermostatLocationInfo(int capacity) {
		super(capacity);
	}

	public ArrayOfLyricThermostatLocationInfo(Collection<LyricThermostatLocationInfo> coll) {
		super(coll);
	}

	public ArrayOfLyricThermostatLocationInfo() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// Returns SoapPrimitive.m in place of a null element; an index outside 0..size()-1 throws.
		return this.get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The same values are set for every index because all elements are one class.
		info.i = "LyricThermostatLocationInfo";
		info.m = LyricThermostatLocationInfo.class;
		info.j = "https://services.caldeto.com/TC2/";
	}

	/**
	 * Transient, so it becomes null after Java serialization; otherwise it holds the last non-null
	 * loadFromSoap input.
	 */
	private transient Object __source;

	public Object getSourceObject() {
		return __source;
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope) {
		if (paramObj == null)
			return;

		__source = paramObj;
		SoapObject soapObject = (SoapObject) paramObj;
		// getPropertyCount counts every child, including ones the loop below skips.
		int size = soapObject.getPropertyCount();

		for (int i = 0; i < size; i++) {
			Object obj = soapObject.getProperty(i);
			// A child that is null or not an AttributeContainer is ignored; load results add to
			// what the list already holds.
			if (obj != null && obj instanceof AttributeContainer) {
				this.add((LyricThermostatLocationInfo) envelope.get(
						(AttributeContainer) soapObject.getProperty(i),
						LyricThermostatLocationInfo.class, false));
			}
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
