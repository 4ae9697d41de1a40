/*
 * Holds a growable list of MaxDeviceCount elements that KSOAP2 serialization sees as one property
 * per element. loadFromSoap fills it from a parsed SoapObject through the envelope and keeps the
 * SoapObject, which getSourceObject returns.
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

public class ArrayOfMaxDeviceCount extends Vector<MaxDeviceCount> implements KvmSerializable, Serializable {

	public ArrayOfMaxDeviceCount(int capacity) {
		super(capacity);
	}

	public ArrayOfMaxDeviceCount(Collection<MaxDeviceCount> coll) {
		super(coll);
	}

	public ArrayOfMaxDeviceCount() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// A null element is reported as SoapPrimitive.m; Vector.get throws for an index past the
		// end.
		return this.get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The index is ignored; every element shares these values.
		info.i = "MaxDeviceCount";
		info.m = MaxDeviceCount.class;
		info.j = "https://services.caldeto.com/TC2/";
	}

	/**
	 * Transient; assigned only by loadFromSoap when its argument is not null.
	 */
	private transient Object __source;

	public Object getSourceObject() {
		return __source;
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope) {
		if (paramObj == null)
			return;

		__source = paramObj;
		// Throws ClassCastException when the argument is not a SoapObject, after the source has
		// already been stored.
		SoapObject soapObject = (SoapObject) paramObj;
		int size = soapObject.getPropertyCount();

		for (int i = 0; i < size; i++) {
			Object obj = soapObject.getProperty(i);
			// Children that are not AttributeContainers are dropped, so four children with one
			// plain value give three elements.
			if (obj != null && obj instanceof AttributeContainer) {
				this.add((MaxDeviceCount) envelope.get(
						(AttributeContainer) soapObject.getProperty(i),
						MaxDeviceCount.class, false));
			}
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
