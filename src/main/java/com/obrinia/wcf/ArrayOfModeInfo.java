/*
 * Holds a growable list of ModeInfo elements that KSOAP2 serialization reads as one property per
 * element. loadFromSoap builds ModeInfo objects from a parsed SoapObject through the envelope,
 * appends them, and keeps the SoapObject.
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

public class ArrayOfModeInfo extends Vector<ModeInfo> implements KvmSerializable, Serializable {

	public ArrayOfModeInfo(int capacity) {
		super(capacity);
	}

	public ArrayOfModeInfo(Collection<ModeInfo> coll) {
		super(coll);
	}

	public ArrayOfModeInfo() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// A null element comes back as SoapPrimitive.m; an index past size()-1 throws.
		return this.get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The index is not used, so all elements are described alike.
		info.i = "ModeInfo";
		info.m = ModeInfo.class;
		info.j = "https://services.caldeto.com/TC2/";
	}

	/**
	 * Assigned only in loadFromSoap; transient, so not kept by Java serialization.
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
		// Counts all children, including those the check below discards.
		int size = soapObject.getPropertyCount();

		for (int i = 0; i < size; i++) {
			Object obj = soapObject.getProperty(i);
			// Only non-null AttributeContainer children are turned into elements and appended
			// after any existing ones.
			if (obj != null && obj instanceof AttributeContainer) {
				this.add((ModeInfo) envelope.get(
						(AttributeContainer) soapObject.getProperty(i),
						ModeInfo.class, false));
			}
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
