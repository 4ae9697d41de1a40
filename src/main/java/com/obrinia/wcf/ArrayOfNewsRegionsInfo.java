/*
 * Carries a list of NewsRegionsInfo between Java code and ksoap2. loadFromSoap records the source
 * object and appends one envelope-built element for each complex child. The getProperty methods
 * let the serializer write the list back out, describing each position with the same type
 * information.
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

public class ArrayOfNewsRegionsInfo extends Vector<NewsRegionsInfo> implements KvmSerializable, Serializable {

	/**
	 * Transient reference to the parsed source, exposed through getSourceObject.
	 */
	private transient java.lang.Object __source;

	public ArrayOfNewsRegionsInfo(int capacityIncrement) {
		super(capacityIncrement);
	}

	public ArrayOfNewsRegionsInfo(Collection<NewsRegionsInfo> c) {
		super(c);
	}

	public ArrayOfNewsRegionsInfo() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// Out-of-range indexes throw, as Vector.get does; null elements become SoapPrimitive.m.
		return get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		info.i = "NewsRegionsInfo";
		info.m = NewsRegionsInfo.class;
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
		// The loop runs over the source's children, not over this list, so entries already present
		// stay in place ahead of the new ones.
		int size = soapSource.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			java.lang.Object obj = soapSource.getProperty(i0);
			// Only complex children are converted, and primitive or null children add nothing.
			if (obj != null && obj instanceof AttributeContainer) {
				NewsRegionsInfo j = (NewsRegionsInfo) __envelope
						.get((AttributeContainer) soapSource.getProperty(i0), NewsRegionsInfo.class,
								false);
				this.add(j);
			}
		}

	}

	@Override
	public void setProperty(int index, java.lang.Object value) {
	}

}
