/*
 * Holds a growable list of Long values for KSOAP2 serialization, one property per value.
 * loadFromSoap parses each child of a SoapObject as a decimal long instead of asking the envelope
 * to build an object.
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

public class ArrayOfLong extends Vector<Long> implements KvmSerializable, Serializable {

	public ArrayOfLong(int capacity) {
		super(capacity);
	}

	public ArrayOfLong(Collection<Long> coll) {
		super(coll);
	}

	public ArrayOfLong() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// A null entry is reported as SoapPrimitive.m rather than null.
		return this.get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.i = "long";
		// m is set to PropertyInfo.s here rather than to an element class.
		info.m = PropertyInfo.s;
		info.j = "https://services.caldeto.com/TC2/";
	}

	private transient Object __source;

	public Object getSourceObject() {
		return __source;
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope) {
		if (paramObj == null)
			return;

		// Kept so getSourceObject can return the parsed input; transient, so Java serialization
		// drops it.
		__source = paramObj;
		SoapObject soapObject = (SoapObject) paramObj;
		int size = soapObject.getPropertyCount();

		for (int i = 0; i < size; i++) {
			Object obj = soapObject.getProperty(i);
			if (obj != null && obj instanceof AttributeContainer) {
				// Long.valueOf throws NumberFormatException unless toString gives a valid decimal
				// long, for example "42" gives 42L while "4.2" fails.
				this.add(Long.valueOf(((AttributeContainer) soapObject
						.getProperty(i)).toString()));
			}
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
