/*
 * Holds one camera record for ksoap2: three strings and an integer at indexes 0 to 3. loadFromSoap
 * walks every property of a SoapObject and lets loadProperty match each by name and convert it,
 * and the KvmSerializable methods read the fields back in the same index order. The source object
 * is retained for getOriginalXmlSource but dropped by Java serialization.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraInfo extends AttributeContainer implements KvmSerializable , Serializable {


	/**
	 * Set on each non-null loadFromSoap call; being transient, it is null after Java
	 * deserialization.
	 */
	private transient Object __source;

	public Object getOriginalXmlSource() {
		return __source;
	}

	public String MAC;
	public String CameraName;
	public String FeatureFlags;
	/**
	 * Defaults to 0 and changes only for a SoapPrimitive or Integer element.
	 */
	public Integer DefaultCamera = 0;


	@Override
	public void setProperty(int arg0, Object arg1) {
	}

	@Override
	public Object getProperty(int index) {
		// The order 0 MAC, 1 CameraName, 2 FeatureFlags, 3 DefaultCamera must match
		// getPropertyInfo and the count of 4; null strings become SoapPrimitive.l and any other
		// index returns null.
		if (index == 0) {
			return this.MAC != null ? this.MAC : SoapPrimitive.l;
		} else if (index == 1) {
			return this.CameraName != null ? this.CameraName : SoapPrimitive.l;
		} else if (index == 2) {
			return this.FeatureFlags != null ? this.FeatureFlags : SoapPrimitive.l;
		} else if (index == 3) {
			return this.DefaultCamera;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// Each branch sets the type constant, the same string loadProperty compares against and
		// the shared service string, then returns; indexes outside 0 to 3 leave info unchanged.
		if (index == 0) {
			info.m = PropertyInfo.q;
			info.i = "MAC";
			info.j = "https://services.provider.example/ns/";
			return;
		} else if (index == 1) {
			info.m = PropertyInfo.q;
			info.i = "CameraName";
			info.j = "https://services.provider.example/ns/";
			return;
		} else if (index == 2) {
			info.m = PropertyInfo.q;
			info.i = "FeatureFlags";
			info.j = "https://services.provider.example/ns/";
			return;
		} else if (index == 3) {
			info.m = PropertyInfo.r;
			info.i = "DefaultCamera";
			info.j = "https://services.provider.example/ns/";
			return;
		}
	}

	public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope __envelope) {
		if (soapObject == null) {
			return;
		}

		// A non-null input that is not an AttributeContainer throws ClassCastException here; an
		// AttributeContainer that is not a SoapObject is recorded but loads no fields.
		this.__source = (AttributeContainer) soapObject;
		if (soapObject instanceof SoapObject) {
			SoapObject __soapObject = (SoapObject) soapObject;

			for (int i = 0; i < __soapObject.getPropertyCount(); i++) {
				PropertyInfo propertyInfo = __soapObject.g(i);
				// Results are ignored, so unknown names are dropped and a repeated name keeps its
				// last value.
				this.loadProperty(propertyInfo, __soapObject, __envelope);
			}
		}
	}

	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject source, ExtendedSoapSerializationEnvelope __envelope) {
		// Returns true for the four known names even when nothing was stored, and false for any
		// other name.
		Object property = propertyInfo.l;
		// For strings, a null object leaves the field as is, a SoapPrimitive stores its text, a
		// String is stored directly, and any other type stores an empty string.
		if (propertyInfo.i.equals("MAC")) {
			if (property != null) {
				if (property instanceof SoapPrimitive) {
					SoapPrimitive j = (SoapPrimitive) property;
					if (j.toString() != null) {
						this.MAC = j.toString();
					}
				} else if (property instanceof String) {
					this.MAC = (String) property;
				} else {
					this.MAC = "";
				}
			}
			return true;
		} else if (propertyInfo.i.equals("CameraName")) {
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
		} else if (propertyInfo.i.equals("DefaultCamera")) {
			if (property != null) {
				if (property instanceof SoapPrimitive) {
					SoapPrimitive j = (SoapPrimitive) property;
					if (j.toString() != null) {
						this.DefaultCamera = SoapValues.toInteger(j);
					}
				} else if (property instanceof Integer) {
					this.DefaultCamera = (Integer) property;
				} 
			}
			return true;
		}
		return false;
	}

}
