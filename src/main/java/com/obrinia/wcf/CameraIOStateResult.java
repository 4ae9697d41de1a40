/*
 * Extends WebMethodResults with four camera I/O values, three strings and one integer, appended
 * after the parent's properties. loadProperty matches four element names and converts each,
 * passing any other name to the parent, while loadFromSoap hands the whole walk to the parent. The
 * index methods share one offset, the parent's property count, so the parent must report the same
 * count every time they call it.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraIOStateResult extends WebMethodResults {


	public String CameraName;
	/**
	 * Starts at 0 and is replaced only by a SoapPrimitive or Integer element.
	 */
	public Integer WlledState = 0;
	public String Output_1_State;
	public String FeatureFlags;


	@Override
	public void setProperty(int arg0, Object arg1) {
	}

	@Override
	public Object getProperty(int index) {
		// Index order is CameraName, FeatureFlags, WlledState, Output_1_State, not the field
		// declaration order; with a parent count of N they sit at N to N + 3, so with N = 2
		// WlledState is index 4. Null strings yield SoapPrimitive.l.
		if (index == 0 + super.getPropertyCount()) {
			return this.CameraName != null ? this.CameraName : SoapPrimitive.l;
		} else if (index == 1 + super.getPropertyCount()) {
			return this.FeatureFlags != null ? this.FeatureFlags : SoapPrimitive.l;
		} else if (index == 2 + super.getPropertyCount()) {
			return this.WlledState;
		} else if (index == 3 + super.getPropertyCount()) {
			return this.Output_1_State != null ? this.Output_1_State : SoapPrimitive.l;
		} else {
			return super.getProperty(index);
		}
	}

	@Override
	public int getPropertyCount() {
		return 4 + super.getPropertyCount();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// Branches follow the same order as getProperty so each index gets its matching string and
		// type constant; PropertyInfo.r appears only for WlledState.
		if (index == 0 + super.getPropertyCount()) {
			info.m = PropertyInfo.q;
			info.i = "CameraName";
			info.j = "https://services.provider.example/ns/";
		} else if (index == 1 + super.getPropertyCount()) {
			info.m = PropertyInfo.q;
			info.i = "FeatureFlags";
			info.j = "https://services.provider.example/ns/";
		} else if (index == 2 + super.getPropertyCount()) {
			info.m = PropertyInfo.r;
			info.i = "WlledState";
			info.j = "https://services.provider.example/ns/";
		} else if (index == 3 + super.getPropertyCount()) {
			info.m = PropertyInfo.q;
			info.i = "Output_1_State";
			info.j = "https://services.provider.example/ns/";
		}
		// Runs for every index, after whichever branch above matched.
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
		// String elements: a null object leaves the field unchanged, a SoapPrimitive gives its
		// toString text, a String is kept, and any other type becomes an empty string.
		if (propertyInfo.i.equals("CameraName")) {
			if (property != null) {
				if (property instanceof SoapPrimitive) {
					SoapPrimitive j = (SoapPrimitive) property;
					if (j.toString() != null) {
						this.CameraName = j.toString();
					}
				} else if (property instanceof String) {
					this.CameraName = (String) property;
				} else {
					this.CameraName = "";
				}
			}
			return true;
		} else if (propertyInfo.i.equals("FeatureFlags")) {
			if (property != null) {
				if (property instanceof SoapPrimitive) {
					SoapPrimitive j = (SoapPrimitive) property;
					if (j.toString() != null) {
						this.FeatureFlags = j.toString();
					}
				} else if (property instanceof String) {
					this.FeatureFlags = (String) property;
				} else {
					this.FeatureFlags = "";
				}
			}
			return true;
		} else if (propertyInfo.i.equals("WlledState")) {
			if (property != null) {
				if (property instanceof SoapPrimitive) {
					SoapPrimitive j = (SoapPrimitive) property;
					if (j.toString() != null) {
						this.WlledState = SoapValues.toInteger(j);
					}
				} else if (property instanceof Integer) {
					this.WlledState = (Integer) property;
				} 
			}
			return true;
		} else if (propertyInfo.i.equals("Output_1_State")) {
			if (property != null) {
				if (property instanceof SoapPrimitive) {
					SoapPrimitive j = (SoapPrimitive) property;
					if (j.toString() != null) {
						this.Output_1_State = j.toString();
					}
				} else if (property instanceof String) {
					this.Output_1_State = (String) property;
				} else {
					this.Output_1_State = "";
				}
			}
			return true;
		} else {
			// Unmatched names fall to the parent, whose result is returned as this method's
			// result.
			return super.loadProperty(propertyInfo, source, __envelope);
		}
	}

}
