/*
 * Holds a growable list of LyricCameraStatusInfo elements that KSOAP2 serialization reads as one
 * property per element. loadFromSoap builds the elements from a parsed SoapObject through the
 * envelope and remembers that object; the property methods expose them again.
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

public class ArrayOfLyricCameraStatusInfo extends Vector<LyricCameraStatusInfo> implements KvmSerializable, Serializable {

	public ArrayOfLyricCameraStatusInfo(int capacity) {
		super(capacity);
	}

	public ArrayOfLyricCameraStatusInfo(Collection<LyricCameraStatusInfo> coll) {
		super(coll);
	}

	public ArrayOfLyricCameraStatusInfo() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// get runs twice; out-of-range indexes throw, and a null slot returns SoapPrimitive.m.
		return this.get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Each index receives identical values because all elements share one class.
		info.i = "LyricCameraStatusInfo";
		info.m = LyricCameraStatusInfo.class;
		info.j = "https://services.caldeto.com/TC2/";
	}

	/**
	 * Set by loadFromSoap only, null before that; transient, so lost on Java serialization.
	 */
	private transient Object __source;

	public Object getSourceObject() {
		return __source;
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope) {
		if (paramObj == null)
			return;

		// Stored before the cast, so a non-SoapObject argument still becomes the source even
		// though the cast then throws ClassCastException.
		__source = paramObj;
		SoapObject soapObject = (SoapObject) paramObj;
		int size = soapObject.getPropertyCount();

		for (int i = 0; i < size; i++) {
			Object obj = soapObject.getProperty(i);
			if (obj != null && obj instanceof AttributeContainer) {
				// Appends to existing contents; nothing is cleared before loading.
				this.add((LyricCameraStatusInfo) envelope.get(
						(AttributeContainer) soapObject.getProperty(i),
						LyricCameraStatusInfo.class, false));
			}
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
