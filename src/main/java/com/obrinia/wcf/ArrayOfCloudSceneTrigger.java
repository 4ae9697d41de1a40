/*
 * Vector of CloudSceneTrigger that doubles as a ksoap2 KvmSerializable list. Each element is one
 * property, so the property count equals the vector size. loadFromSoap appends elements built from
 * a SoapObject's children and records the input, which getSourceObject returns.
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

public class ArrayOfCloudSceneTrigger extends Vector<CloudSceneTrigger> implements KvmSerializable, Serializable {

	public ArrayOfCloudSceneTrigger(int capacity) {
		super(capacity);
	}
	
	public ArrayOfCloudSceneTrigger(Collection<CloudSceneTrigger> collection) {
		super(collection);
	}

	public ArrayOfCloudSceneTrigger() {
		super();
	}
	
	@Override
	public Object getProperty(int index) {
		
		// A null element is returned as SoapPrimitive.m. An out-of-range index throws from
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
		// All indexes get this one description of element type and namespace.
		info.i = "CloudSceneTrigger";
		info.m = CloudSceneTrigger.class;
		info.j = "https://services.vendor.example/TC2/";
	}
	
	/**
	 * Transient, so Java serialization leaves it out. It stays null until a non-null load.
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
		// Elements are added after existing ones. Children that are not AttributeContainers are
		// ignored, so 5 children of which 2 are plain values add 3 elements.
		for (int i = 0; i < count; ++i) {
			Object obj = inObj.getProperty(i);
			if (null != obj && obj instanceof AttributeContainer) {

				CloudSceneTrigger st = (CloudSceneTrigger) __envelope.get(
						((AttributeContainer) inObj.getProperty(i)),
						com.obrinia.wcf.CloudSceneTrigger.class, false);
				add(st);
			}
		}
	}

}
