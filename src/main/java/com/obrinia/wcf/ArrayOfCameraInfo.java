/*
 * Vector of CameraInfo exposed to ksoap2 as a KvmSerializable list, where each element is one
 * property and the count is size(). loadFromSoap fills the list from a SoapObject and keeps that
 * object for getSourceObject.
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

public class ArrayOfCameraInfo extends Vector<CameraInfo> implements KvmSerializable, Serializable {

	public ArrayOfCameraInfo(int capacity) {
		super(capacity);
	}
	
	public ArrayOfCameraInfo(Collection<CameraInfo> collection) {
		super(collection);
	}

	public ArrayOfCameraInfo() {
		super();
	}
	
	@Override
	public Object getProperty(int index) {
		
		// A null element is returned as SoapPrimitive.m. An index of size() or more throws from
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
		// All indexes share this one description of element type and namespace.
		info.i = "CameraInfo";
		info.m = CameraInfo.class;
		info.j = "https://services.vendor.example/TC2/";
	}
	
	/**
	 * Transient, so Java serialization does not keep it. It is null until a non-null load.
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
		// New elements are added after existing ones. Children that are not AttributeContainers
		// are ignored, so 4 children of which 1 is a plain value yield 3 additions.
		for (int i = 0; i < count; ++i) {
			Object obj = inObj.getProperty(i);
			if (null != obj && obj instanceof AttributeContainer) {

				CameraInfo st = (CameraInfo) __envelope.get(
						((AttributeContainer) inObj.getProperty(i)),
						com.obrinia.wcf.CameraInfo.class, false);
				add(st);
			}
		}
	}

}
