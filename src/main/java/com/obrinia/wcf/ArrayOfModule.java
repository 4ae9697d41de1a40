/*
 * Keeps a growable list of Module elements for KSOAP2 serialization, one property per element.
 * loadFromSoap appends Module objects built by the envelope from a SoapObject's children and
 * records that SoapObject for getSourceObject.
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

public class ArrayOfModule extends Vector<Module> implements KvmSerializable, Serializable {

	public ArrayOfModule(int capacity) {
		super(capacity);
	}

	public ArrayOfModule(Collection<Module> coll) {
		super(coll);
	}

	public ArrayOfModule() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// Null slots are reported as SoapPrimitive.m; indexes outside 0..size()-1 throw.
		return this.get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// These values are the same for every index.
		info.i = "Module";
		info.m = Module.class;
		info.j = "https://services.caldeto.com/TC2/";
	}

	/**
	 * Transient; null until loadFromSoap gets a non-null argument.
	 */
	private transient Object __source;

	public Object getSourceObject() {
		return __source;
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope) {
		if (paramObj == null)
			return;

		// Stored before the SoapObject cast, which throws ClassCastException for any other type.
		__source = paramObj;
		SoapObject soapObject = (SoapObject) paramObj;
		int size = soapObject.getPropertyCount();

		for (int i = 0; i < size; i++) {
			Object obj = soapObject.getProperty(i);
			// Null and non-AttributeContainer children are skipped; results append to the current
			// contents.
			if (obj != null && obj instanceof AttributeContainer) {
				this.add((Module) envelope.get(
						(AttributeContainer) soapObject.getProperty(i),
						Module.class, false));
			}
		}
	}

	/**
	 * Does nothing, so the list changes only through Vector methods or loadFromSoap.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}
}
