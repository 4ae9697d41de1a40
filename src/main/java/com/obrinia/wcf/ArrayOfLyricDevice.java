/*
 * Keeps a growable list of LyricDevice elements for KSOAP2 serialization, one property per
 * element. loadFromSoap turns each child of a SoapObject into a LyricDevice through the envelope
 * and saves the SoapObject for getSourceObject.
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

public class ArrayOfLyricDevice extends Vector<LyricDevice> implements KvmSerializable, Serializable {

	public ArrayOfLyricDevice(int capacity) {
		super(capacity);
	}

	public ArrayOfLyricDevice(Collection<LyricDevice> coll) {
		super(coll);
	}

	public ArrayOfLyricDevice() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// Null slots come back as SoapPrimitive.m; indexes past size()-1 throw.
		return this.get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		// Null elements are counted too, since getProperty still answers for them.
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The index argument is unused; every element gets these same values.
		info.i = "LyricDevice";
		info.m = LyricDevice.class;
		info.j = "https://services.caldeto.com/TC2/";
	}

	/**
	 * Transient; null until loadFromSoap receives a non-null object.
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
		int size = soapObject.getPropertyCount();

		for (int i = 0; i < size; i++) {
			Object obj = soapObject.getProperty(i);
			// Only non-null AttributeContainer children become elements, so the list may hold
			// fewer items than the SoapObject has properties.
			if (obj != null && obj instanceof AttributeContainer) {
				this.add((LyricDevice) envelope.get(
						(AttributeContainer) soapObject.getProperty(i),
						LyricDevice.class, false));
			}
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
