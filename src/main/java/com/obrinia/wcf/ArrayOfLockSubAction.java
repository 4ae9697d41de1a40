/*
 * Holds a growable list of LockSubAction elements for KSOAP2 serialization, one property per
 * element. loadFromSoap appends elements built from the children of a SoapObject and keeps that
 * object for getSourceObject. The property methods report the list's contents back to the
 * serializer.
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

public class ArrayOfLockSubAction extends Vector<LockSubAction> implements KvmSerializable, Serializable {

	public ArrayOfLockSubAction(int capacity) {
		super(capacity);
	}

	public ArrayOfLockSubAction(Collection<LockSubAction> coll) {
		super(coll);
	}

	public ArrayOfLockSubAction() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// A null element is swapped for SoapPrimitive.m; an index outside 0..size()-1 throws from
		// Vector.get.
		return this.get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The same values are set whatever the index, since every element has one type.
		info.i = "LockSubAction";
		info.m = LockSubAction.class;
		info.j = "https://services.caldeto.com/TC2/";
	}

	/**
	 * Stays null until loadFromSoap gets a non-null argument; not kept by Java serialization.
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
			// Children that are null or not an AttributeContainer are skipped, so three children
			// with one plain value give two elements.
			if (obj != null && obj instanceof AttributeContainer) {
				this.add((LockSubAction) envelope.get(
						(AttributeContainer) soapObject.getProperty(i),
						LockSubAction.class, false));
			}
		}
	}

	/**
	 * The call does nothing, so the list changes only through Vector methods or loadFromSoap.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
}
