/*
 * Keeps a growable list of MobileCarrier elements for KSOAP2 serialization, exposing one property
 * per element. loadFromSoap appends MobileCarrier objects built by the envelope from a
 * SoapObject's children and stores the SoapObject for getSourceObject.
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

public class ArrayOfMobileCarrier extends Vector<MobileCarrier> implements KvmSerializable, Serializable {

	public ArrayOfMobileCarrier(int capacity) {
		super(capacity);
	}

	public ArrayOfMobileCarrier(Collection<MobileCarrier> coll) {
		super(coll);
	}

	public ArrayOfMobileCarrier() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// Out-of-range indexes throw from Vector.get; null slots yield SoapPrimitive.m.
		return this.get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		// Matches the list size, null elements included.
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Every index gets these same values, since all elements are MobileCarrier.
		info.i = "MobileCarrier";
		info.m = MobileCarrier.class;
		info.j = "https://services.caldeto.com/TC2/";
	}

	/**
	 * Transient, so Java serialization drops it; null until a non-null load.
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
			// Skips children that are null or not AttributeContainers; appends without clearing,
			// so repeated loads duplicate entries.
			if (obj != null && obj instanceof AttributeContainer) {
				this.add((MobileCarrier) envelope.get(
						(AttributeContainer) soapObject.getProperty(i),
						MobileCarrier.class, false));
			}
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
