/*
 * Bridges a Vector of NotificationListUserInfo and ksoap2 SOAP objects. loadFromSoap keeps the
 * source and builds elements from its complex children through the envelope. The KvmSerializable
 * methods expose each element by index, all described with the same name, class and namespace, for
 * writing.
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

public class ArrayOfNotificationListUserInfo extends Vector<NotificationListUserInfo> implements KvmSerializable, Serializable {

	/**
	 * Not carried through Java serialization because it is transient.
	 */
	private transient java.lang.Object __source;

	public ArrayOfNotificationListUserInfo(int capacityIncrement) {
		// Vector(int) takes this as the initial capacity.
		super(capacityIncrement);
	}

	public ArrayOfNotificationListUserInfo(Collection<NotificationListUserInfo> c) {
		super(c);
	}

	public ArrayOfNotificationListUserInfo() {
		super();
	}

	@Override
	public Object getProperty(int index) {
		return get(index) != null ? get(index) : SoapPrimitive.m;
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		// The index is not consulted; one description covers every position.
		info.i = "NotificationListUserInfo";
		info.m = NotificationListUserInfo.class;
		info.j = "https://api.vendor.example/soap/";
	}

	public Object getSourceObject() {
		return __source;
	}

	public void loadFromSoap(java.lang.Object source, ExtendedSoapSerializationEnvelope __envelope) {
		// Null input is a no-op and keeps the previous contents and __source.
		if (source == null)
			return;
		__source = source;

		SoapObject soapSource = (SoapObject) source;
		int size = soapSource.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			java.lang.Object obj = soapSource.getProperty(i0);
			// For example, a source with two complex children and one primitive child adds two
			// elements.
			if (obj != null && obj instanceof AttributeContainer) {
				NotificationListUserInfo j = (NotificationListUserInfo) __envelope
						.get((AttributeContainer) soapSource.getProperty(i0), NotificationListUserInfo.class,
								false);
				this.add(j);
			}
		}

	}

	@Override
	public void setProperty(int index, java.lang.Object value) {
	}

}
