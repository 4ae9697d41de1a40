/*
 * Holds one firmware record exchanged through ksoap2: four text values and one integer. Inbound,
 * loadFromSoap walks the properties of a SoapObject and hands each to loadProperty, which matches
 * it by comparing propertyInfo.i with five known strings and stores the converted result.
 * Outbound, the KvmSerializable methods expose the same five values by index 0 to 4, and
 * getPropertyInfo supplies the matching string and type constant for each index. getProperty,
 * getPropertyCount and getPropertyInfo must agree on that index order. The raw source object is
 * kept only for getOriginalXmlSource.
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

public class CameraFirmwareInfo extends AttributeContainer implements KvmSerializable , Serializable {


	/**
	 * Transient, so Java serialization skips it and a deserialized copy returns null from
	 * getOriginalXmlSource until loadFromSoap runs again.
	 */
	private transient Object __source;

	public Object getOriginalXmlSource() {
		return __source;
	}

	public String FirmwareVersion;
	/**
	 * Starts at 0, and loadProperty replaces it only for a SoapPrimitive or Integer object, so a
	 * missing or differently typed element leaves 0.
	 */
	public Integer FirmwareVersionNumber = 0;
	public String FirmwareVersionDescription;
	public String FirmwareVersionState;
	public String FirmwareReleaseDate;


	@Override
	public void setProperty(int arg0, Object arg1) {
	}

	@Override
	public Object getProperty(int index) {
		// Index order is 0 FirmwareVersion, 1 FirmwareVersionNumber, 2 FirmwareVersionDescription,
		// 3 FirmwareVersionState, 4 FirmwareReleaseDate; a null string field yields
		// SoapPrimitive.l instead of null, and any index outside 0 to 4 returns null.
		if (index == 0) {
			return this.FirmwareVersion != null ? this.FirmwareVersion : SoapPrimitive.l;
		} else if (index == 1) {
			return this.FirmwareVersionNumber;
		} else if (index == 2) {
			return this.FirmwareVersionDescription != null ? this.FirmwareVersionDescription : SoapPrimitive.l;
		} else if (index == 3) {
			return this.FirmwareVersionState != null ? this.FirmwareVersionState : SoapPrimitive.l;
		} else if (index == 4) {
			return this.FirmwareReleaseDate != null ? this.FirmwareReleaseDate : SoapPrimitive.l;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of index branches in getProperty and getPropertyInfo; raising it
		// without adding a branch makes the extra index return null.
		return 5;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		// Each branch sets PropertyInfo.r for the integer at index 1 or PropertyInfo.q for the
		// strings, the same string loadProperty compares against, and one shared service string;
		// an index outside 0 to 4 leaves info untouched.
		if (index == 0) {
			info.m = PropertyInfo.q;
			info.i = "FirmwareVersion";
			info.j = "https://services.provider.example/ns/";
			return;
		} else if (index == 1) {
			info.m = PropertyInfo.r;
			info.i = "FirmwareVersionNumber";
			info.j = "https://services.provider.example/ns/";
			return;
		} else if (index == 2) {
			info.m = PropertyInfo.q;
			info.i = "FirmwareVersionDescription";
			info.j = "https://services.provider.example/ns/";
			return;
		} else if (index == 3) {
			info.m = PropertyInfo.q;
			info.i = "FirmwareVersionState";
			info.j = "https://services.provider.example/ns/";
			return;
		} else if (index == 4) {
			info.m = PropertyInfo.q;
			info.i = "FirmwareReleaseDate";
			info.j = "https://services.provider.example/ns/";
			return;
		}
	}

	public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope __envelope) {
		// A null input leaves every field as it was.
		if (soapObject == null) {
			return;
		}

		// The cast requires an AttributeContainer, so any other non-null type throws
		// ClassCastException before a field is read; a container that is not a SoapObject is
		// recorded as source but loads no fields.
		this.__source = (AttributeContainer) soapObject;
		if (soapObject instanceof SoapObject) {
			SoapObject __soapObject = (SoapObject) soapObject;

			for (int i = 0; i < __soapObject.getPropertyCount(); i++) {
				PropertyInfo propertyInfo = __soapObject.g(i);
				// The boolean result is ignored, so unmatched elements are skipped silently, and
				// if a name repeats the later one overwrites the earlier.
				this.loadProperty(propertyInfo, __soapObject, __envelope);
			}
		}
	}

	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject source, ExtendedSoapSerializationEnvelope __envelope) {
		// For each string element, a null object in propertyInfo.l leaves the field unchanged, a
		// SoapPrimitive stores its toString text, a String is stored as is, and any other type
		// stores an empty string; true is returned for all five known names and false otherwise.
		Object property = propertyInfo.l;
		if (propertyInfo.i.equals("FirmwareVersion")) {
			if (property != null) {
				if (property instanceof SoapPrimitive) {
					SoapPrimitive j = (SoapPrimitive) property;
					if (j.toString() != null) {
						this.FirmwareVersion = j.toString();
					}
				} else if (property instanceof String) {
					this.FirmwareVersion = (String) property;
				} else {
					this.FirmwareVersion = "";
				}
			}
			return true;
		} else if (propertyInfo.i.equals("FirmwareVersionNumber")) {
			if (property != null) {
				if (property instanceof SoapPrimitive) {
					SoapPrimitive j = (SoapPrimitive) property;
					if (j.toString() != null) {
						// The text-to-number conversion is delegated to SoapValues.toInteger.
						this.FirmwareVersionNumber = SoapValues.toInteger(j);
					}
				} else if (property instanceof Integer) {
					this.FirmwareVersionNumber = (Integer) property;
				} 
			}
			return true;
		} else if (propertyInfo.i.equals("FirmwareVersionDescription")) {
			if (property != null) {
				if (property instanceof SoapPrimitive) {
					SoapPrimitive j = (SoapPrimitive) property;
					if (j.toString() != null) {
						this.FirmwareVersionDescription = j.toString();
					}
				} else if (property instanceof String) {
					this.FirmwareVersionDescription = (String) property;
				} else {
					this.FirmwareVersionDescription = "";
				}
			}
			return true;
		} else if (propertyInfo.i.equals("FirmwareVersionState")) {
			if (property != null) {
				if (property instanceof SoapPrimitive) {
					SoapPrimitive j = (SoapPrimitive) property;
					if (j.toString() != null) {
						this.FirmwareVersionState = j.toString();
					}
				} else if (property instanceof String) {
					this.FirmwareVersionState = (String) property;
				} else {
					this.FirmwareVersionState = "";
				}
			}
			return true;
		} else if (propertyInfo.i.equals("FirmwareReleaseDate")) {
			if (property != null) {
				if (property instanceof SoapPrimitive) {
					SoapPrimitive j = (SoapPrimitive) property;
					if (j.toString() != null) {
						this.FirmwareReleaseDate = j.toString();
					}
				} else if (property instanceof String) {
					this.FirmwareReleaseDate = (String) property;
				} else {
					this.FirmwareReleaseDate = "";
				}
			}
			return true;
		}
		return false;
	}

}
