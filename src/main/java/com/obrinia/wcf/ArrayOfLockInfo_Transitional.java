/*
 * Holds a growable list of LockInfo_Transitional elements that KSOAP2 serialization sees as one
 * property per element. loadFromSoap fills the list from a parsed SoapObject and keeps that
 * object; getPropertyCount, getProperty and getPropertyInfo then report the same elements back to
 * the serializer.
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

public class ArrayOfLockInfo_Transitional extends Vector<LockInfo_Transitional> implements KvmSerializable, Serializable {

	public ArrayOfLockInfo_Transitional(int capacity) {
		super(capacity);
	}

	public ArrayOfLockInfo_Transitional(Collection<LockInfo_Transitional> coll) {
		super(coll);
	}

	public ArrayOfLockInfo_Transitional() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0..size()-1; a
		// null slot is reported as SoapPrimitive.m instead of null.
		return this.get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The index is ignored, so every element is described with the same three values.
		info.i = "LockInfo_Transitional";
		info.m = LockInfo_Transitional.class;
		info.j = "https://services.caldeto.com/TC2/";
	}

	/**
	 * Written only by loadFromSoap; transient, so Java serialization drops it and it reads back as
	 * null.
	 */
	private transient Object __source;

	public Object getSourceObject() {
		return __source;
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope) {
		if (paramObj == null)
			return;

		__source = paramObj;
		// Any argument that is not a SoapObject fails here with ClassCastException.
		SoapObject soapObject = (SoapObject) paramObj;
		int size = soapObject.getPropertyCount();

		for (int i = 0; i < size; i++) {
			Object obj = soapObject.getProperty(i);
			if (obj != null && obj instanceof AttributeContainer) {
				// Results are appended without clearing, so loading twice holds each element
				// twice.
				this.add((LockInfo_Transitional) envelope.get(
						(AttributeContainer) soapObject.getProperty(i),
						LockInfo_Transitional.class, false));
			}
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
