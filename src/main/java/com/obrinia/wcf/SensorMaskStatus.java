/*
 * Holds one zone's mask state as read from a SOAP node: zone ID and description, mask status,
 * notification and video trigger counts, partition ID and a disabled flag. loadFromSoap walks the
 * node's child properties and hands each one to loadProperty, which matches it by name and
 * converts the value into the field's type. getProperty and getPropertyInfo expose the same seven
 * fields in the same order from index 0 for serialization, and the raw node is kept for later
 * lookup.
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

public class SensorMaskStatus extends AttributeContainer implements KvmSerializable, Serializable {

	/**
	 * Numeric and boolean fields start at 0 or false, so an element that never arrives leaves that
	 * default rather than null. getProperty returns these fields directly, never the NullSkip
	 * marker.
	 */
	public Long ZoneID = Long.valueOf(0L);
	public String ZoneDescription;
	public Integer MaskStatus = Integer.valueOf(0);
	public Integer NotificationCount = Integer.valueOf(0);
	public Integer VideoTriggerCount = Integer.valueOf(0);
	public Integer PartitionID = Integer.valueOf(0);
	public Boolean MaskDisabled = Boolean.valueOf(false);

	// raw SOAP node this object was loaded from
	private transient Object originalSource;

	/**
	 * Returns the node last passed to loadFromSoap, or null if none was loaded. The field is
	 * transient, so a Java-serialized copy comes back with null.
	 */
	public Object getOriginalXmlSource() {
		return this.originalSource;
	}

	@Override
	public Object getProperty(int propertyIndex) {
		// Indices are fixed in field order, from 0 for ZoneID to 6 for MaskDisabled. Any index
		// outside 0..6 returns null.
		int i = 0;
		int maxPropertyIndex = 0;
		i += maxPropertyIndex + 0;
		if (propertyIndex == i)
			return ZoneID;
		i += 1;
		if (propertyIndex == i)
			return ZoneDescription != null ? ZoneDescription : SoapPrimitive.NullSkip;
		i += 1;
		if (propertyIndex == i)
			return MaskStatus;
		i += 1;
		if (propertyIndex == i)
			return NotificationCount;
		i += 1;
		if (propertyIndex == i)
			return VideoTriggerCount;
		i += 1;
		if (propertyIndex == i)
			return PartitionID;
		i += 1;
		if (propertyIndex == i)
			return MaskDisabled;
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Seven properties, matching indices 0 to 6 used by getProperty and getPropertyInfo.
		return 0 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
	}

	/**
	 * Writes through setProperty are ignored.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		// For an index outside 0..6 the info is left untouched, since there is no base class to
		// defer to.
		int i = 0;
		int max = 0;
		i += max + 0;
		if (propertyIndex == i) {
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "ZoneID";
			info.namespace = "https://services.panel.example/TC2/";

		}
		i += 1;
		if (propertyIndex == i) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ZoneDescription";
			info.namespace = "https://services.panel.example/TC2/";

		}
		i += 1;
		if (propertyIndex == i) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "MaskStatus";
			info.namespace = "https://services.panel.example/TC2/";

		}
		i += 1;
		if (propertyIndex == i) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "NotificationCount";
			info.namespace = "https://services.panel.example/TC2/";

		}
		i += 1;
		if (propertyIndex == i) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "VideoTriggerCount";
			info.namespace = "https://services.panel.example/TC2/";

		}
		i += 1;
		if (propertyIndex == i) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PartitionID";
			info.namespace = "https://services.panel.example/TC2/";

		}
		i += 1;
		if (propertyIndex == i) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "MaskDisabled";
			info.namespace = "https://services.panel.example/TC2/";

		}
	}

	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope) {
		if (paramObject == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObject;
		// Stored before parsing, so it is set even when the node is not a SoapObject and no field
		// gets loaded.
		this.originalSource = inObj;
		// Only a SoapObject has child properties to iterate, so any other AttributeContainer loads
		// nothing.
		if ((inObj instanceof SoapObject)) {
			SoapObject soapObject = (SoapObject) inObj;
			int size = soapObject.getPropertyCount();
			for (int i = 0; i < size; i++) {
				PropertyInfo info = soapObject.getPropertyInfo(i);
				loadProperty(info, soapObject, __envelope);
			}
		}

	}

	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject node, ExtendedSoapSerializationEnvelope envelope) {
		Object j;
		Object propertyVal = propertyInfo.getValue();
		// Each recognized name returns true even when its value is null, which leaves the field
		// unchanged.
		if (propertyInfo.getName().equals("ZoneID")) {
			if (propertyVal != null) {
				j = propertyVal;
				if ((j instanceof SoapPrimitive)) {
					SoapPrimitive j2 = (SoapPrimitive) j;
					if (j2.toString() != null) {
						// Parses the element text as a decimal long, so "42" gives 42. Text that
						// is not a valid long makes Long.valueOf throw NumberFormatException,
						// which propagates out of loadFromSoap.
						this.ZoneID = Long.valueOf(j2.toString());
					}
				} else if ((j instanceof Long)) {
					this.ZoneID = ((Long) j);
				}
			}
			return true;
		}
		if (propertyInfo.getName().equals("ZoneDescription")) {
			if (propertyVal != null) {
				j = propertyVal;
				if (j != null) {
					if ((j instanceof SoapPrimitive)) {
						SoapPrimitive j2 = (SoapPrimitive) j;
						if (j2.toString() != null) {
							this.ZoneDescription = j2.toString();
							return true;
						}
						return true;
					}
					if ((j instanceof String)) {
						this.ZoneDescription = ((String) j);
						return true;
					}
					// A value that is neither a SoapPrimitive nor a String clears the description
					// to an empty string.
					this.ZoneDescription = "";
				}
			}
			return true;
		}
		if (propertyInfo.getName().equals("MaskStatus")) {
			if (propertyVal != null) {
				j = propertyVal;
				if ((j instanceof SoapPrimitive)) {
					SoapPrimitive j2 = (SoapPrimitive) j;
					if (j2.toString() != null) {
						// SoapValues.toInteger converts the primitive, while a value already typed
						// as Integer is stored directly in the branch below.
						this.MaskStatus = SoapValues.toInteger(j2);
					}
				} else if ((j instanceof Integer)) {
					this.MaskStatus = ((Integer) j);
				}
			}
			return true;
		}
		if (propertyInfo.getName().equals("NotificationCount")) {
			if (propertyVal != null) {
				j = propertyVal;
				if ((j instanceof SoapPrimitive)) {
					SoapPrimitive j2 = (SoapPrimitive) j;
					if (j2.toString() != null) {
						this.NotificationCount = SoapValues.toInteger(j2);
					}
				} else if ((j instanceof Integer)) {
					this.NotificationCount = ((Integer) j);
				}
			}
			return true;
		}
		if (propertyInfo.getName().equals("VideoTriggerCount")) {
			if (propertyVal != null) {
				j = propertyVal;
				if ((j instanceof SoapPrimitive)) {
					SoapPrimitive j2 = (SoapPrimitive) j;
					if (j2.toString() != null) {
						this.VideoTriggerCount = SoapValues.toInteger(j2);
					}
				} else if ((j instanceof Integer)) {
					this.VideoTriggerCount = ((Integer) j);
				}
			}
			return true;
		}
		if (propertyInfo.getName().equals("PartitionID")) {
			if (propertyVal != null) {
				j = propertyVal;
				if ((j instanceof SoapPrimitive)) {
					SoapPrimitive j2 = (SoapPrimitive) j;
					if (j2.toString() != null) {
						this.PartitionID = SoapValues.toInteger(j2);
					}
				} else if ((j instanceof Integer)) {
					this.PartitionID = ((Integer) j);
				}
			}
			return true;
		}
		if (propertyInfo.getName().equals("MaskDisabled")) {
			if (propertyVal != null) {
				j = propertyVal;
				if ((j instanceof SoapPrimitive)) {
					SoapPrimitive j2 = (SoapPrimitive) j;
					if (j2.toString() != null) {
						// Boolean.valueOf yields true only for "true" in any letter case, so "1"
						// or "yes" sets false.
						this.MaskDisabled = Boolean.valueOf(j2.toString());
					}
				} else if ((j instanceof Boolean)) {
					this.MaskDisabled = ((Boolean) j);
				}
			}
			return true;
		}
		// Names outside the seven fields return false and change nothing.
		return false;
	}
}
