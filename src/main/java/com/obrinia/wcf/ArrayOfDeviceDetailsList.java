/*
 * Stores DeviceDetailsList objects in order for ksoap2, exposing the size as the property count
 * and each entry as a property when writing, and appending entries built from a SoapObject's
 * children when reading through loadFromSoap.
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

/**
 * List of DeviceDetailsList elements as the service sends and receives it (the .NET ArrayOfDeviceDetailsList type).
 */
public class ArrayOfDeviceDetailsList extends Vector<DeviceDetailsList> implements KvmSerializable, Serializable {

	public ArrayOfDeviceDetailsList(int capacity) {
		super(capacity);
	}

	public ArrayOfDeviceDetailsList(Collection<DeviceDetailsList> coll) {
		super(coll);
	}

	public ArrayOfDeviceDetailsList() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// Null entries map to SoapPrimitive.NullNilElement, so the serializer is handed ksoap2's
		// nil marker instead of null.
		return this.get(index) != null ? get(index) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Ignores the index: one name, type and namespace describe all entries.
		info.name = "DeviceDetailsList";
		info.type = DeviceDetailsList.class;
		info.namespace = "https://services.caldeto.com/TC2/";
	}

	private transient Object __source;

	public Object getSourceObject() {
		return __source;
	}

	/**
	 * A null argument returns early; otherwise the argument must be a SoapObject or the cast
	 * throws. Null children and children that are not an AttributeContainer add nothing.
	 */
	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope) {
		if (paramObj == null)
			return;
		__source = paramObj;
		SoapObject soapObject = (SoapObject) paramObj;
		int size = soapObject.getPropertyCount();
		for (int i = 0; i < size; i++) {
			Object obj = soapObject.getProperty(i);
			if (obj != null && obj instanceof AttributeContainer) {
				this.add((DeviceDetailsList) envelope.get(obj, DeviceDetailsList.class, false));
			}
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
