/*
 * Holds Parameter elements for transport through ksoap2. loadFromSoap converts each complex child
 * of a parsed SoapObject into a Parameter via the envelope and appends it. The indexed
 * KvmSerializable methods let the serializer write the elements back out in list order.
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

public class ArrayOfParameter extends Vector<Parameter> implements KvmSerializable, Serializable {

	/**
	 * Keeps the parsed source; because it is transient, it is not part of the Java serialized
	 * form.
	 */
	private transient java.lang.Object __source;

	public ArrayOfParameter(int capacityIncrement) {
		// Vector(int) treats this as initial capacity.
		super(capacityIncrement);
	}

	public ArrayOfParameter(Collection<Parameter> c) {
		super(c);
	}

	public ArrayOfParameter() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// Null slots are written as SoapPrimitive.m.
		return get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The same name, class and namespace string apply to every index.
		info.i = "Parameter";
		info.m = Parameter.class;
		info.j = "https://api.vendor.example/soap/";
	}

	public Object getSourceObject() {
		return __source;
	}

	public void loadFromSoap(java.lang.Object source, ExtendedSoapSerializationEnvelope __envelope) {
		// Null input leaves the list and __source unchanged.
		if (source == null)
			return;
		__source = source;

		SoapObject soapSource = (SoapObject) source;
		int size = soapSource.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			java.lang.Object obj = soapSource.getProperty(i0);
			if (obj != null && obj instanceof AttributeContainer) {
				Parameter j = (Parameter) __envelope
						.get((AttributeContainer) soapSource.getProperty(i0), Parameter.class,
								false);
				// Elements are appended after any already present.
				this.add(j);
			}
		}

	}

	@Override
	public void setProperty(int index, java.lang.Object value) {
	}

}
