/*
 * Vector of CameraZoneInfo exposed to ksoap2 as a KvmSerializable list, with one property per
 * element, so the count is size(). loadFromSoap reads a SoapObject's children into the list and
 * keeps the input for getSourceObject.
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

public class ArrayOfCameraZoneInfo extends Vector<CameraZoneInfo> implements KvmSerializable, Serializable {

	public ArrayOfCameraZoneInfo(int capacity) {
		super(capacity);
	}
	
	public ArrayOfCameraZoneInfo(Collection<CameraZoneInfo> collection) {
		super(collection);
	}

	public ArrayOfCameraZoneInfo() {
		super();
	}
	
	@Override
	public Object getProperty(int index) {
		
		// A null element is reported as SoapPrimitive.m. An index of size() or more throws from
		// Vector.get.
		return null != get(index) ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void setProperty(int index, Object value) {
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// The index is unused here because all elements share one type and namespace.
		info.i = "CameraZoneInfo";
		info.m = CameraZoneInfo.class;
		info.j = "https://services.vendor.example/TC2/";
	}
	
	/**
	 * Transient, so Java serialization drops it. It is null until loadFromSoap receives non-null
	 * input.
	 */
	private transient Object __source = null;
	
	public Object getSourceObject() {
		return __source;
	}
	
	public void loadFromSoap(Object paramObject,
			ExtendedSoapSerializationEnvelope __envelope) {

		if (null == paramObject)
			return;
		
		__source = paramObject;
		SoapObject inObj = (SoapObject) paramObject;
		int count = inObj.getPropertyCount();
		// The list is not cleared. Each AttributeContainer child is fetched from the envelope as
		// CameraZoneInfo and appended, and other children are skipped.
		for (int i = 0; i < count; ++i) {
			Object obj = inObj.getProperty(i);
			if (null != obj && obj instanceof AttributeContainer) {

				CameraZoneInfo st = (CameraZoneInfo) __envelope.get(
						((AttributeContainer) inObj.getProperty(i)),
						com.obrinia.wcf.CameraZoneInfo.class, false);
				add(st);
			}
		}
	}

}
