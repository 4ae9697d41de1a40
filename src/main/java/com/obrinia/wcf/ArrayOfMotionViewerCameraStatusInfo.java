/*
 * Holds a list of MotionViewerCameraStatusInfo elements that ksoap2 can both read from and write
 * to a SOAP message. Reading goes through loadFromSoap, which has the envelope convert each
 * complex child of a SoapObject and appends the result. Writing goes through getPropertyCount,
 * getPropertyInfo and getProperty, which expose the list one element per index.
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

public class ArrayOfMotionViewerCameraStatusInfo extends Vector<MotionViewerCameraStatusInfo> implements KvmSerializable, Serializable {

	/**
	 * Keeps the SoapObject last passed to loadFromSoap; because it is transient, it is null again
	 * after Java deserialization.
	 */
	private transient java.lang.Object __source;

	public ArrayOfMotionViewerCameraStatusInfo(int capacityIncrement) {
		// Vector(int) treats this value as the initial capacity.
		super(capacityIncrement);
	}

	public ArrayOfMotionViewerCameraStatusInfo(Collection<MotionViewerCameraStatusInfo> c) {
		super(c);
	}

	public ArrayOfMotionViewerCameraStatusInfo() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// A null element is written as SoapPrimitive.m, and an index outside 0 to size minus one
		// throws from Vector.get.
		return get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		info.i = "MotionViewerCameraStatusInfo";
		info.m = MotionViewerCameraStatusInfo.class;
		info.j = "https://api.vendor.example/soap/";
	}

	public Object getSourceObject() {
		return __source;
	}

	public void loadFromSoap(java.lang.Object source, ExtendedSoapSerializationEnvelope __envelope) {
		if (source == null)
			return;
		__source = source;

		SoapObject soapSource = (SoapObject) source;
		int size = soapSource.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			java.lang.Object obj = soapSource.getProperty(i0);
			if (obj != null && obj instanceof AttributeContainer) {
				MotionViewerCameraStatusInfo j = (MotionViewerCameraStatusInfo) __envelope
						.get((AttributeContainer) soapSource.getProperty(i0), MotionViewerCameraStatusInfo.class,
								false);
				this.add(j);
			}
		}

	}

	@Override
	public void setProperty(int index, java.lang.Object value) {
	}

}
