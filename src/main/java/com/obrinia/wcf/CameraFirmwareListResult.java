/*
 * Extends WebMethodResults with one more property, a nested CameraFirmwareList, placed after every
 * property the parent defines. loadFromSoap hands the work to the parent, and loadProperty claims
 * only the FirmwareList element, passing every other name on to the parent's loadProperty.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraFirmwareListResult extends WebMethodResults {


	public CameraFirmwareList FirmwareList;


	@Override
	public void setProperty(int arg0, Object arg1) {
	}

	@Override
	public Object getProperty(int index) {
		// The parent's count is the offset: with N parent properties, FirmwareList is index N and
		// getPropertyCount returns N + 1, while lower indexes go to the parent.
		if (index == 0 + super.getPropertyCount()) {
			return this.FirmwareList != null ? this.FirmwareList : SoapPrimitive.l;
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
			// info.m gets the CameraFirmwareList class object itself, where the sibling classes
			// assign PropertyInfo constants.
			info.m = CameraFirmwareList.class;
			info.i = "FirmwareList";
			info.j = "https://services.provider.example/ns/";
		}
		// Called for every index, including N after the FirmwareList values are set.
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
		if (propertyInfo.i.equals("FirmwareList")) {
			if (property != null) {
				// The envelope builds the nested list; a null object leaves FirmwareList
				// unchanged.
				this.FirmwareList = (CameraFirmwareList) __envelope.get(property, CameraFirmwareList.class, false);
			}
			return true;
		} else {
			return super.loadProperty(propertyInfo, source, __envelope);
		}
	}

}
