/*
 * Holds a device record with an access flag, partition and attribute arrays and a prerequisite
 * device, exchanged over SOAP through ksoap2. loadFromSoap feeds each child element of an incoming
 * SoapObject to loadProperty, which matches by name: plain values are parsed from SoapPrimitive
 * text, while PartitionAuthorization and DeviceAuthorizationAttributes are converted into their
 * array types by the envelope. For writing, getPropertyCount, getProperty and getPropertyInfo
 * expose all eleven fields in one shared index order, 0 DeviceID through 10 DeviceTypeID.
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

public class DeviceUserAuthorization extends AttributeContainer implements KvmSerializable, Serializable {

	/**
	 * Transient, so a Java-deserialized copy has no source and getOriginalXmlSource returns null.
	 */
	private transient Object __source;

	public Long DeviceID;
	public String DeviceName;
	public Integer DeviceClassID;
	public String DeviceSerialNumber;
	public Boolean IsAccessGranted;
	public ArrayOfPartitionUserAuthorization PartitionAuthorization;
	public String Sync;
	public ArrayOfDeviceAttribute DeviceAuthorizationAttributes;
	public Long PrerequisiteDeviceID;
	public Integer PrerequisiteDeviceClassID;
	public Integer DeviceTypeID;


	/**
	 * All numeric and boolean fields start at 0 or false; strings and the two array fields start
	 * null and getProperty returns them as SoapPrimitive.NULL.
	 */
	public DeviceUserAuthorization() {

		DeviceID = 0L;
		DeviceClassID = 0;
		IsAccessGranted = Boolean.FALSE;
		PrerequisiteDeviceID = 0L;
		PrerequisiteDeviceClassID = 0;
		DeviceTypeID = 0;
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
		    return PartitionAuthorization != null ? PartitionAuthorization : SoapPrimitive.NULL;
		}
		if (propertyIndex == 6) {
		    return Sync != null ? Sync : SoapPrimitive.NULL;
		}
		if (propertyIndex == 7) {
		    return DeviceAuthorizationAttributes != null ? DeviceAuthorizationAttributes : SoapPrimitive.NULL;
		}
		if (propertyIndex == 8) {
			return this.PrerequisiteDeviceID;
		}
		if (propertyIndex == 9) {
			return this.PrerequisiteDeviceClassID;
		}
		if (propertyIndex == 10) {
			return this.DeviceTypeID;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 11;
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
			// The array field is announced to the serializer as a vector type, not as its ArrayOf
			// class.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "PartitionAuthorization";
			info.namespace = "https://services.example/TC2/";
		} else if (propertyIndex == 6) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Sync";
			info.namespace = "https://services.example/TC2/";
		} else if (propertyIndex == 7) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "DeviceAuthorizationAttributes";
			info.namespace = "https://services.example/TC2/";
		} else if (propertyIndex == 8) {
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "PrerequisiteDeviceID";
			info.namespace = "https://services.example/TC2/";
		} else if (propertyIndex == 9) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PrerequisiteDeviceClassID";
			info.namespace = "https://services.example/TC2/";
		} else if (propertyIndex == 10) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "DeviceTypeID";
			info.namespace = "https://services.example/TC2/";
		}
	}

	@Override
	public void setProperty(int propertyIndex, Object value) {
	}

	public void loadFromSoap(Object paramObj,
			ExtendedSoapSerializationEnvelope __envelope) {
		if (paramObj == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObj;
		// The input is stored before any field is parsed, so getOriginalXmlSource returns it even
		// if a later conversion throws.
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
	 * Returns true for each of the eleven known names, even when the value is null and the field
	 * keeps its earlier value, and false for any other name.
	 */
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject,
			ExtendedSoapSerializationEnvelope __envelope) {
		Object obj = info.value;

		if (info.name.equals("DeviceID")) {

			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null) {
						// "7" becomes 7L; text that is not a whole number throws
						// NumberFormatException and stops loading of the remaining elements.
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
					// Any non-null value that is neither a SoapPrimitive nor a String, such as a
					// nested element, sets an empty string.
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
						// Only the text "true", in any letter case, gives true; "1" gives false.
						IsAccessGranted = Boolean.valueOf(j.toString());
					}
				} else if (obj instanceof Boolean) {
					IsAccessGranted = (Boolean) obj;
				}
			}

			return true;
		}
		if (info.name.equals("PartitionAuthorization")) {

			if (obj != null) {
				// The envelope's get turns the raw element into the array type; a null value
				// leaves the field null or as previously set.
				PartitionAuthorization = (ArrayOfPartitionUserAuthorization)__envelope.get(obj, ArrayOfPartitionUserAuthorization.class, false);
			}

			return true;
		}
		if (info.name.equals("Sync")) {

			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null) {
						Sync = j.toString();
					}
				} else if (obj instanceof String) {
					Sync = (String) obj;
				} else {
					Sync = "";
				}
			}

			return true;
		}
		if (info.name.equals("DeviceAuthorizationAttributes")) {

			if (obj != null) {
				DeviceAuthorizationAttributes = (ArrayOfDeviceAttribute)__envelope.get(obj, ArrayOfDeviceAttribute.class, false);
			}

			return true;
		}
		if (info.name.equals("PrerequisiteDeviceID")) {

			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null) {
						// Parsed like DeviceID, so the same NumberFormatException rule applies.
						PrerequisiteDeviceID = Long.valueOf(j.toString());
					}
				} else if (obj instanceof Long) {
					PrerequisiteDeviceID = (Long) obj;
				}
			}

			return true;
		}
		if (info.name.equals("PrerequisiteDeviceClassID")) {

			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null) {
						// Integer fields go through SoapValues.toInteger; a value of a type other
						// than SoapPrimitive or Integer leaves the default of 0 in place.
						PrerequisiteDeviceClassID = SoapValues.toInteger(j);
					}
				} else if (obj instanceof Integer) {
					PrerequisiteDeviceClassID = (Integer) obj;
				}
			}

			return true;
		}
		if (info.name.equals("DeviceTypeID")) {

			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null) {
						DeviceTypeID = SoapValues.toInteger(j);
					}
				} else if (obj instanceof Integer) {
					DeviceTypeID = (Integer) obj;
				}
			}

			return true;
		}
		// An unrecognized name returns false; loadFromSoap discards this, so extra elements in the
		// response are skipped.
		return false
				;
	}

}
