/*
 * Wraps a Vector of MultiEmailValidationResult so the list can pass through ksoap2 in both
 * directions. loadFromSoap fills it from a parsed SoapObject, with the envelope building each
 * element. When the list is serialized, the KvmSerializable methods hand the elements back out by
 * position, one per index from zero to size.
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

public class ArrayOfMultiEmailValidationResult extends Vector<MultiEmailValidationResult> implements KvmSerializable, Serializable {

	/**
	 * Set only by loadFromSoap and returned unchanged by getSourceObject.
	 */
	private transient java.lang.Object __source;

	public ArrayOfMultiEmailValidationResult(int capacityIncrement) {
		super(capacityIncrement);
	}

	public ArrayOfMultiEmailValidationResult(Collection<MultiEmailValidationResult> c) {
		super(c);
	}

	public ArrayOfMultiEmailValidationResult() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		return get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		// The index is ignored, so every element gets the same element name, class and namespace
		// string.
		info.i = "MultiEmailValidationResult";
		info.m = MultiEmailValidationResult.class;
		info.j = "https://api.vendor.example/soap/";
	}

	public Object getSourceObject() {
		return __source;
	}

	public void loadFromSoap(java.lang.Object source, ExtendedSoapSerializationEnvelope __envelope) {
		// A null source returns at once and leaves both the list and __source as they were.
		if (source == null)
			return;
		__source = source;

		SoapObject soapSource = (SoapObject) source;
		int size = soapSource.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			java.lang.Object obj = soapSource.getProperty(i0);
			if (obj != null && obj instanceof AttributeContainer) {
				MultiEmailValidationResult j = (MultiEmailValidationResult) __envelope
						.get((AttributeContainer) soapSource.getProperty(i0), MultiEmailValidationResult.class,
								false);
				// Elements are added after whatever the list already holds, so loading the same
				// source twice doubles its contents.
				this.add(j);
			}
		}

	}

	@Override
	public void setProperty(int index, java.lang.Object value) {
	}

}
