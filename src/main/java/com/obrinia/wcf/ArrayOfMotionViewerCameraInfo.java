/*
 * Keeps a growable list of MotionViewerCameraInfo elements for KSOAP2 serialization, one property
 * per element. loadFromSoap fills it from the children of a parsed SoapObject through the envelope
 * and stores that SoapObject. getPropertyCount, getProperty and getPropertyInfo report the
 * elements back to the serializer.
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

public class ArrayOfMotionViewerCameraInfo extends Vector<MotionViewerCameraInfo> implements
		KvmSerializable, Serializable {

	public ArrayOfMotionViewerCameraInfo(int capacity) {
		super(capacity);
	}

	public ArrayOfMotionViewerCameraInfo(Collection<MotionViewerCameraInfo> coll) {
		super(coll);
	}

	public ArrayOfMotionViewerCameraInfo() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// Vector.get throws for an out-of-range index; a null slot is reported as SoapPrimitive.m.
		return this.get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The index is ignored, so every element is described the same way.
		info.i = "MotionViewerCameraInfo";
		info.m = MotionViewerCameraInfo.class;
		info.j = "https://services.caldeto.com/TC2/";
	}

	/**
	 * Transient; stays null until a non-null loadFromSoap call.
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
			// Only non-null AttributeContainer children become elements; nothing is cleared first,
			// so a second load appends duplicates.
			if (obj != null && obj instanceof AttributeContainer) {
				this.add((MotionViewerCameraInfo) envelope.get(
						(AttributeContainer) soapObject.getProperty(i),
						MotionViewerCameraInfo.class, false));
			}
		}
	}

	/**
	 * Ignores the call; the list changes only through Vector methods or loadFromSoap.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
}
