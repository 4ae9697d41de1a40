/*
 * Makes a list of PanelConnectionStatusInfo readable and writable by ksoap2. loadFromSoap stores
 * the raw source and adds an envelope-built element for each complex child, in child order. The
 * serializer reads the list back through getPropertyCount, getPropertyInfo and getProperty, one
 * property per element.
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

public class ArrayOfPanelConnectionStatusInfo extends Vector<PanelConnectionStatusInfo> implements KvmSerializable, Serializable {

	/**
	 * Exposed by getSourceObject; it stays null until a non-null source is loaded and after Java
	 * deserialization.
	 */
	private transient java.lang.Object __source;

	public ArrayOfPanelConnectionStatusInfo(int capacityIncrement) {
		super(capacityIncrement);
	}

	public ArrayOfPanelConnectionStatusInfo(Collection<PanelConnectionStatusInfo> c) {
		super(c);
	}

	public ArrayOfPanelConnectionStatusInfo() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		// Indexes must be within 0 to size minus one; null elements come out as SoapPrimitive.m.
		return get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		// The index is ignored, so all positions share one description.
		info.i = "PanelConnectionStatusInfo";
		info.m = PanelConnectionStatusInfo.class;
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
		int size = soapSource.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			java.lang.Object obj = soapSource.getProperty(i0);
			// With three children of which none are complex, the loop adds nothing and the list
			// keeps its earlier size.
			if (obj != null && obj instanceof AttributeContainer) {
				PanelConnectionStatusInfo j = (PanelConnectionStatusInfo) __envelope
						.get((AttributeContainer) soapSource.getProperty(i0), PanelConnectionStatusInfo.class,
								false);
				this.add(j);
			}
		}

	}

	@Override
	public void setProperty(int index, java.lang.Object value) {
	}

}
