/*
 * Adds one text property after those of WebMethodResults and defers the SOAP walk to the parent's
 * loadFromSoap. loadProperty claims only the Details element and passes every other name to the
 * parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraInformationResults extends WebMethodResults {


	public String Details;


	@Override
	public void setProperty(int arg0, Object arg1) {
	}

	@Override
	public Object getProperty(int index) {
		// With N parent properties, Details is index N and getPropertyCount returns N + 1; smaller
		// indexes come from the parent, and a null Details yields SoapPrimitive.l.
		if (index == 0 + super.getPropertyCount()) {
			return this.Details != null ? this.Details : SoapPrimitive.l;
		} else {
			return super.getProperty(index);
		}
	}

	@Override
	public int getPropertyCount() {
		return 1 + super.getPropertyCount();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		if (index == 0 + super.getPropertyCount()) {
			info.m = PropertyInfo.q;
			info.i = "Details";
			info.j = "https://services.provider.example/ns/";
		}
		// Runs for every index, so the parent also receives the Details index.
		super.getPropertyInfo(index, arg1, info);
	}

	@Override
	public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope __envelope) {
		if (soapObject == null) {
			return;
		}

		Object __soapObject = (AttributeContainer) soapObject;

		super.loadFromSoap(soapObject, __envelope);
	}


	@Override
	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject source, ExtendedSoapSerializationEnvelope __envelope) {
		Object property = propertyInfo.l;
		// A null object keeps Details unchanged, a SoapPrimitive or String is stored as text, and
		// any other type stores an empty string.
		if (propertyInfo.i.equals("Details")) {
			if (property != null) {
				if (property instanceof SoapPrimitive) {
					SoapPrimitive j = (SoapPrimitive) property;
					if (j.toString() != null) {
						this.Details = j.toString();
					}
				} else if (property instanceof String) {
					this.Details = (String) property;
				} else {
					this.Details = "";
				}
			}
			return true;
		} else {
			return super.loadProperty(propertyInfo, source, __envelope);
		}
	}

}
