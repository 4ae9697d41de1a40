/*
 * Holds one device entry of a SOAP message and maps it both ways through ksoap2. loadFromSoap
 * walks each child element of an incoming SoapObject and hands it to loadProperty, which matches
 * the element by name and converts its value into the matching public field. When ksoap2 writes
 * the object it reads the same seven fields through getPropertyCount, getPropertyInfo and
 * getProperty, which share one index order from 0 DeviceID to 6 PanelUserCode. The received object
 * is kept for getOriginalXmlSource.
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

public class DeviceInfoBasic_UserEnabled extends AttributeContainer implements KvmSerializable, Serializable {

	/**
	 * Last object passed to loadFromSoap; transient, so Java serialization drops it and a
	 * deserialized copy returns null from getOriginalXmlSource.
	 */
	private transient Object __source;

	public Long DeviceID;
	public String DeviceName;
	public Integer DeviceClassID;
	public String DeviceSerialNumber;
	public Boolean IsAccessGranted;
	public String PanelSlotNumber;
	public String PanelUserCode;


	/**
	 * Numeric and boolean fields start at 0 and false, so a response that omits them still leaves
	 * getProperty a value to write; the string fields start null.
	 */
	public DeviceInfoBasic_UserEnabled() {

		DeviceID = 0L;
		DeviceClassID = 0;
		IsAccessGranted = Boolean.FALSE;
	}

	public Object getOriginalXmlSource() {
		return __source;
	}
	@Override
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			return this.DeviceID;
		}
		if (propertyIndex == 1) {
		    return DeviceName != null ? DeviceName : SoapPrimitive.NULL;
		}
		if (propertyIndex == 2) {
			return this.DeviceClassID;
		}
		if (propertyIndex == 3) {
		    return DeviceSerialNumber != null ? DeviceSerialNumber : SoapPrimitive.NULL;
		}
		if (propertyIndex == 4) {
			return this.IsAccessGranted;
		}
		if (propertyIndex == 5) {
		    return PanelSlotNumber != null ? PanelSlotNumber : SoapPrimitive.NULL;
		}
		if (propertyIndex == 6) {
		    return PanelUserCode != null ? PanelUserCode : SoapPrimitive.NULL;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 7;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "DeviceID";
			info.namespace = "https://services.example/TC2/";
		} else if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DeviceName";
			info.namespace = "https://services.example/TC2/";
		} else if (propertyIndex == 2) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "DeviceClassID";
			info.namespace = "https://services.example/TC2/";
		} else if (propertyIndex == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DeviceSerialNumber";
			info.namespace = "https://services.example/TC2/";
		} else if (propertyIndex == 4) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsAccessGranted";
			info.namespace = "https://services.example/TC2/";
		} else if (propertyIndex == 5) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PanelSlotNumber";
			info.namespace = "https://services.example/TC2/";
		} else if (propertyIndex == 6) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PanelUserCode";
			info.namespace = "https://services.example/TC2/";
		}
	}

	@Override
	public void setProperty(int propertyIndex, Object value) {
	}

	/**
	 * Null input returns at once and a non-AttributeContainer input fails the cast with
	 * ClassCastException. Only a SoapObject has its children loaded, in document order, and
	 * loadProperty's result is discarded, so unknown elements are skipped.
	 */
	public void loadFromSoap(Object paramObj,
			ExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObj;
		__source = inObj;

		if (inObj instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i0 = 0; i0 < size; i0++) {
				PropertyInfo info = soapObject.getPropertyInfo(i0);
				loadProperty(info, soapObject, __envelope);
			}
		}

		
	}

	/**
	 * Matching is by element name, so element order does not matter; returns true for a known name
	 * even when its value is null and the field keeps its earlier value, and false otherwise.
	 */
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject,
			ExtendedSoapSerializationEnvelope __envelope) {
		Object obj = info.value;

		if (info.name.equals("DeviceID")) {

			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null) {
						// Text such as "42" becomes 42L; non-numeric text throws
						// NumberFormatException, which leaves loadFromSoap with later elements
						// unread.
						DeviceID = Long.valueOf(j.toString());
					}
				} else if (obj instanceof Long) {
					DeviceID = (Long) obj;
				}
			}

			return true;
		}
		if (info.name.equals("DeviceName")) {

			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j = (SoapPrimitive) obj;
					if (j.toString() != null) {
						DeviceName = j.toString();
					}
				} else if (obj instanceof String) {
					DeviceName = (String) obj;
				} else {
					// A value that is neither SoapPrimitive nor String, such as a nested object,
					// becomes an empty string.
					DeviceName = "";
				}
			}

			return true;
		}
		if (info.name.equals("DeviceClassID")) {

			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null) {
						// Goes through SoapValues.toInteger; a value of a type other than
						// SoapPrimitive or Integer leaves the field at its previous value.
						DeviceClassID = SoapValues.toInteger(j);
					}
				} else if (obj instanceof Integer) {
					DeviceClassID = (Integer) obj;
				}
			}

			return true;
		}
		if (info.name.equals("DeviceSerialNumber")) {

			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null) {
						DeviceSerialNumber = j.toString();
					}
				} else if (obj instanceof String) {
					DeviceSerialNumber = (String) obj;
				} else {
					DeviceSerialNumber = "";
				}
			}

			return true;
		}
		if (info.name.equals("IsAccessGranted")) {

			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null) {
						// Boolean.valueOf gives true only for "true" in any letter case, so "1" or
						// "yes" sets false.
						IsAccessGranted = Boolean.valueOf(j.toString());
					}
				} else if (obj instanceof Boolean) {
					IsAccessGranted = (Boolean) obj;
				}
			}

			return true;
		}
		if (info.name.equals("PanelSlotNumber")) {

			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null) {
						PanelSlotNumber = j.toString();
					}
				} else if (obj instanceof String) {
					PanelSlotNumber = (String) obj;
				} else {
					PanelSlotNumber = "";
				}
			}

			return true;
		}
		if (info.name.equals("PanelUserCode")) {

			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null) {
						PanelUserCode = j.toString();
					}
				} else if (obj instanceof String) {
					PanelUserCode = (String) obj;
				} else {
					PanelUserCode = "";
				}
			}

			return true;
		}
		return false
				;
	}

}
