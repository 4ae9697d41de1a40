/*
 * Vector of CameraSubAction that doubles as a ksoap2 KvmSerializable list. Each element is one
 * property, so the count is the vector size. loadFromSoap fills the list from a SoapObject's
 * children and keeps that object for getSourceObject.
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

public class ArrayOfCameraSubAction extends Vector<CameraSubAction> implements KvmSerializable, Serializable {

	public ArrayOfCameraSubAction(int capacity) {
		super(capacity);
	}
	
	public ArrayOfCameraSubAction(Collection<CameraSubAction> collection) {
		super(collection);
	}

	public ArrayOfCameraSubAction() {
		super();
	}
	
	@Override
	public Object getProperty(int index) {
		
		// A null element maps to SoapPrimitive.m. An index outside 0 to size()-1 throws from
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
		// The description is identical for all indexes, since all elements share one type and
		// namespace.
		info.i = "CameraSubAction";
		info.m = CameraSubAction.class;
		info.j = "https://services.vendor.example/TC2/";
	}
	
	/**
	 * Transient, so Java serialization omits it. It stays null until loadFromSoap gets non-null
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
		// Elements are appended after existing ones. A child that is not an AttributeContainer is
		// skipped, so 3 children with 1 plain value add 2 elements.
		for (int i = 0; i < count; ++i) {
			Object obj = inObj.getProperty(i);
			if (null != obj && obj instanceof AttributeContainer) {

				CameraSubAction st = (CameraSubAction) __envelope.get(
						((AttributeContainer) inObj.getProperty(i)),
						com.obrinia.wcf.CameraSubAction.class, false);
				add(st);
			}
		}
	}

}
