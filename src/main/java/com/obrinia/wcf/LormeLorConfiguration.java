/*
 * Holds four integer settings and one boolean, and maps them to and from ksoap2's indexed property
 * model. getPropertyCount, getProperty and getPropertyInfo share positions 0 to 4 for writing.
 * loadFromSoap keeps the incoming container as __source and passes each child property of a
 * SoapObject to loadProperty, which matches it by name and converts it. With no superclass
 * properties, unknown names and out-of-range indices stop here.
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

public class LormeLorConfiguration extends AttributeContainer implements KvmSerializable, Serializable {
	public Integer MaximumSmartActions;
	public Integer MaximumNameLength;
	public Integer MaximumDevicesPerLormeLor;
	public Integer CurrentLormeLorCount;
	public Boolean UnicodeNameSupport;
	/**
	 * Transient, so Java serialization drops it, and a deserialized copy returns null from
	 * getOriginalXmlSource until loadFromSoap runs again.
	 */
	private transient Object __source;

	/**
	 * All five properties start non-null, so getProperty returns them as they are, with no null
	 * substitution.
	 */
	public LormeLorConfiguration() {
		MaximumSmartActions = 0;
		MaximumNameLength = 0;
		MaximumDevicesPerLormeLor = 0;
		CurrentLormeLorCount = 0;
		UnicodeNameSupport = false;
	}

	public Object getOriginalXmlSource() {
		return this.__source;
	}

	@Override
	public Object getProperty(int i) {
		if (i == 0) {
			return this.MaximumSmartActions;
		}

		if (i == 1) {
			return this.MaximumNameLength;
		}

		if (i == 2) {
			return this.MaximumDevicesPerLormeLor;
		}

		if (i == 3) {
			return this.CurrentLormeLorCount;
		}

		if (i == 4) {
			return this.UnicodeNameSupport;
		}

		// Indices outside 0 to 4 yield null. The count of 5 below must move with any branch added
		// here.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 5;
	}

	@Override
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
		if (i == 0) {
			propertyInfo.m = PropertyInfo.r;
			propertyInfo.i = "MaximumSmartActions";
			propertyInfo.j = "https://services.example/TC2/";
		} else if (i == 1) {
			propertyInfo.m = PropertyInfo.r;
			propertyInfo.i = "MaximumNameLength";
			propertyInfo.j = "https://services.example/TC2/";
		} else if (i == 2) {
			propertyInfo.m = PropertyInfo.r;
			propertyInfo.i = "MaximumDevicesPerLormeLor";
			propertyInfo.j = "https://services.example/TC2/";
		} else if (i == 3) {
			propertyInfo.m = PropertyInfo.r;
			propertyInfo.i = "CurrentLormeLorCount";
			propertyInfo.j = "https://services.example/TC2/";
		} else if (i == 4) {
			propertyInfo.m = PropertyInfo.t;
			propertyInfo.i = "UnicodeNameSupport";
			propertyInfo.j = "https://services.example/TC2/";
		}
	}

	public void loadFromSoap(Object soap, ExtendedSoapSerializationEnvelope envelope) {
		if (soap == null) {
			// A null source returns before __source is set, so the earlier source and values stay.
			return;
		}

		AttributeContainer container = (AttributeContainer) soap;
		// This is recorded before any property is read, so getOriginalXmlSource still returns the
		// container if a later conversion throws.
		this.__source = container;

		// An AttributeContainer that is not a SoapObject is kept as the source but changes no
		// field.
		if (container instanceof SoapObject) {
			SoapObject paramObj = (SoapObject) container;
			int soapCount = paramObj.getPropertyCount();
			// loadProperty's result is ignored, so unknown names are skipped silently. If a name
			// repeats, the later value wins because each assignment overwrites the field.
			for (int i = 0; i < soapCount; i++) {
				PropertyInfo propertyInfo = paramObj.g(i);
				this.loadProperty(propertyInfo, paramObj, envelope);
			}
		}
	}

	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
		Object obj = info.l;
		if (info.i.equals("MaximumSmartActions")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.MaximumSmartActions = SoapValues.toInteger(soapPrimitive);
					}
				} else if (obj instanceof Integer) {
					this.MaximumSmartActions = ((Integer) obj);
				}
			}

			return true;
		}

		if (info.i.equals("MaximumNameLength")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.MaximumNameLength = SoapValues.toInteger(soapPrimitive);
					}
				} else if (obj instanceof Integer) {
					this.MaximumNameLength = ((Integer) obj);
				}
			}

			return true;
		}

		if (info.i.equals("MaximumDevicesPerLormeLor")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.MaximumDevicesPerLormeLor = SoapValues.toInteger(soapPrimitive);
					}
				} else if (obj instanceof Integer) {
					this.MaximumDevicesPerLormeLor = ((Integer) obj);
				}
			}

			return true;
		}

		if (info.i.equals("CurrentLormeLorCount")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.CurrentLormeLorCount = SoapValues.toInteger(soapPrimitive);
					}
				} else if (obj instanceof Integer) {
					this.CurrentLormeLorCount = ((Integer) obj);
				}
			}

			return true;
		}

		if (info.i.equals("UnicodeNameSupport")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						// Boolean.valueOf is true only for "true" in any letter case: "TRUE" gives
						// true, while "1" or "yes" give false.
						this.UnicodeNameSupport = Boolean.valueOf(soapPrimitive.toString());
					}
				} else if (obj instanceof Boolean) {
					this.UnicodeNameSupport = ((Boolean) obj);
				}
			}

			return true;
		}

		// false tells a caller the name is not one of the five; loadFromSoap does not act on it.
		return false;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
