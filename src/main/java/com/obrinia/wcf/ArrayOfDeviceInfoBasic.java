/*
 * Keeps DeviceInfoBasic objects as a Vector that ksoap2 serializes as a SOAP array and that
 * loadFromSoap fills from a response, remembering the raw SoapObject for getSourceObject.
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
 * List of DeviceInfoBasic elements as the service sends and receives it (the .NET ArrayOfDeviceInfoBasic type).
 */
public class ArrayOfDeviceInfoBasic extends Vector<DeviceInfoBasic> implements KvmSerializable, Serializable {

	public ArrayOfDeviceInfoBasic(int capacity) {
		super(capacity);
	}

	public ArrayOfDeviceInfoBasic(Collection<DeviceInfoBasic> coll) {
		super(coll);
	}

	public ArrayOfDeviceInfoBasic() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// Out-of-range indexes throw from Vector.get; a null entry becomes
		// SoapPrimitive.NullNilElement, ksoap2's nil marker.
		return this.get(index) != null ? get(index) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Every index yields the same element metadata.
		info.name = "DeviceInfoBasic";
		info.type = DeviceInfoBasic.class;
		info.namespace = "https://services.caldeto.com/TC2/";
	}

	/**
	 * Transient, so it is not kept through Java serialization; getSourceObject then returns null.
	 */
	private transient Object __source;

	public Object getSourceObject() {
		return __source;
	}

	/**
	 * Adds to existing entries without clearing them; 2 loads of a 4-child response leave 8
	 * entries when all children are usable.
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
				this.add((DeviceInfoBasic) envelope.get(obj, DeviceInfoBasic.class, false));
			}
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
