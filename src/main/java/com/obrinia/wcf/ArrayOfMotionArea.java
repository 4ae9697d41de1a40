/*
 * Holds a growable list of MotionArea elements that KSOAP2 serialization sees as one property per
 * element. loadFromSoap has the envelope build a MotionArea from each child of a parsed
 * SoapObject, appends it, and keeps the SoapObject for getSourceObject.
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

public class ArrayOfMotionArea extends Vector<MotionArea> implements KvmSerializable, Serializable {

	public ArrayOfMotionArea(int capacity) {
		super(capacity);
	}

	public ArrayOfMotionArea(Collection<MotionArea> coll) {
		super(coll);
	}

	public ArrayOfMotionArea() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// A null element maps to SoapPrimitive.m; an index beyond size()-1 throws.
		return this.get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Set identically for every index, since all elements are MotionArea.
		info.i = "MotionArea";
		info.m = MotionArea.class;
		info.j = "https://services.caldeto.com/TC2/";
	}

	/**
	 * Transient, so Java serialization drops it; written only by loadFromSoap.
	 */
	private transient Object __source;

	public Object getSourceObject() {
		return __source;
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope) {
		// A null argument returns with nothing changed.
		if (paramObj == null)
			return;

		__source = paramObj;
		SoapObject soapObject = (SoapObject) paramObj;
		int size = soapObject.getPropertyCount();

		for (int i = 0; i < size; i++) {
			Object obj = soapObject.getProperty(i);
			// Skips children that are not AttributeContainers, so five children with two plain
			// values give three elements, appended after any already present.
			if (obj != null && obj instanceof AttributeContainer) {
				this.add((MotionArea) envelope.get(
						(AttributeContainer) soapObject.getProperty(i),
						MotionArea.class, false));
			}
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
