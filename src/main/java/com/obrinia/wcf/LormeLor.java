/*
 * Maps a LormeLor record to and from ksoap2's indexed property model by adding eight fields on top
 * of LormeLorSubAction. For writing, getPropertyCount, getProperty and getPropertyInfo share one
 * index scheme offset by the superclass's count, so all three must change together. For reading,
 * loadFromSoap rejects null and non-AttributeContainer input and then hands over to the
 * superclass. loadProperty compares info.i with each own field name, converts the value, and
 * passes unmatched names upward. Created is formatted and parsed by the same converter from
 * ExtendedSoapSerializationEnvelope, so both directions depend on it.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import org.joda.time.DateTime;

/**
 * Adds eight properties after those of LormeLorSubAction. Each is addressed by its position,
 * counted from the superclass's property count.
 */
public class LormeLor extends LormeLorSubAction {
	public Long LormeLorID;
	public Integer LormeLorIndex;
	public String Name;
	public Integer TriggerType;
	/**
	 * Kept as a DateTime in memory. On output it becomes text through the envelope's date-time
	 * converter, and on input that converter's convertDateTime parses it back.
	 */
	public DateTime Created;
	public Integer State;
	public Integer SyncStatus;
	public Integer LormeLorIconId;

	/**
	 * All numeric fields start at zero, while Name and Created start null. getProperty sends
	 * SoapPrimitive.l in place of those two while they stay null.
	 */
	public LormeLor() {
		LormeLorID = 0L;
		LormeLorIndex = 0;
		TriggerType = 0;
		State = 0;
		SyncStatus = 0;
		LormeLorIconId = 0;
	}

	@Override
	public Object getProperty(int propertyIndex) {
		// Indices below superCount, and any past the last own slot, fall through to the
		// superclass. With a superclass count of 3, LormeLorID is index 3 and LormeLorIconId
		// is index 10.
		int superCount = super.getPropertyCount();
		if (propertyIndex == superCount + 0) {
			return LormeLorID;
		}

		if (propertyIndex == superCount + 1) {
			return LormeLorIndex;
		}

		if (propertyIndex == superCount + 2) {
			// A null Name is sent as SoapPrimitive.l rather than as a Java null.
			return Name != null ? Name : SoapPrimitive.l;
		}

		if (propertyIndex == superCount + 3) {
			return TriggerType;
		}

		if (propertyIndex == superCount + 4) {
			// Created is sent in the converter's string form, not as a DateTime object.
			return Created != null ? ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(Created) : SoapPrimitive.l;
		}

		if (propertyIndex == superCount + 5) {
			return State;
		}

		if (propertyIndex == superCount + 6) {
			return SyncStatus;
		}

		if (propertyIndex == superCount + 7) {
			return LormeLorIconId;
		}

		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount() {
		// The 8 here must equal the number of own branches in getProperty and getPropertyInfo. A
		// new field needs this raised, a branch at the next offset in both methods, and a name
		// case in loadProperty. With a superclass count of 3 this returns 11, covering indices 0
		// to 10.
		return super.getPropertyCount() + 8;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		int superCount = super.getPropertyCount();
		// For an index outside superCount to superCount + 7, no branch here runs and info reaches
		// the superclass as it was received.
		if (propertyIndex == superCount + 0) {
			info.m = PropertyInfo.s;
			info.i = "LormeLorID";
			info.j = "https://services.example/TC2/";
		} else if (propertyIndex == superCount + 1) {
			info.m = PropertyInfo.r;
			info.i = "LormeLorIndex";
			info.j = "https://services.example/TC2/";
		} else if (propertyIndex == superCount + 2) {
			info.m = PropertyInfo.q;
			info.i = "Name";
			info.j = "https://services.example/TC2/";
		} else if (propertyIndex == superCount + 3) {
			info.m = PropertyInfo.r;
			info.i = "TriggerType";
			info.j = "https://services.example/TC2/";
		} else if (propertyIndex == superCount + 4) {
			info.m = PropertyInfo.q;
			info.i = "Created";
			info.j = "https://services.example/TC2/";
		} else if (propertyIndex == superCount + 5) {
			info.m = PropertyInfo.r;
			info.i = "State";
			info.j = "https://services.example/TC2/";
		} else if (propertyIndex == superCount + 6) {
			info.m = PropertyInfo.r;
			info.i = "SyncStatus";
			info.j = "https://services.example/TC2/";
		} else if (propertyIndex == superCount + 7) {
			info.m = PropertyInfo.r;
			info.i = "LormeLorIconId";
			info.j = "https://services.example/TC2/";
		}
		// the superclass is always consulted, also for this class's own properties
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	@Override
	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope) {
		// A null source leaves every field, inherited ones included, untouched, and the superclass
		// is not called.
		if (paramObj == null) {
			return;
		}
		// fails early when the source is not an AttributeContainer
		AttributeContainer paramObj2 = (AttributeContainer) paramObj;

		// Property loading beyond this point belongs to LormeLorSubAction, which here only ever
		// receives a non-null AttributeContainer.
		super.loadFromSoap(paramObj, envelope);
	}

	@Override
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
		// A matched name returns true even when the value is null, so the field keeps its current
		// value, for example 0 on a fresh object.
		Object obj = info.l;
		if (info.i.equals("LormeLorID")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						// Long.valueOf throws NumberFormatException on text that is not a decimal
						// long, such as "12a", while "42" gives 42L. A primitive with null text
						// leaves the field as it was.
						this.LormeLorID = Long.valueOf(((SoapPrimitive) obj).toString());
					}
				} else if (obj instanceof Long) {
					this.LormeLorID = ((Long) obj);
				}
			}

			return true;
		}

		if (info.i.equals("LormeLorIndex")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.LormeLorIndex = SoapValues.toInteger(soapPrimitive);
					}
				} else if (obj instanceof Integer) {
					this.LormeLorIndex = ((Integer) obj);
				}
			}

			return true;
		}

		if (info.i.equals("Name")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.Name = ((SoapPrimitive) obj).toString();
					}
				} else if (obj instanceof String) {
					this.Name = ((String) obj);
				} else {
					// Unlike the numeric fields, a Name value of any other non-null type is not
					// ignored but clears the field to the empty string.
					this.Name = "";
				}
			}

			return true;
		}

		if (info.i.equals("TriggerType")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.TriggerType = SoapValues.toInteger(soapPrimitive);
					}
				} else if (obj instanceof Integer) {
					this.TriggerType = ((Integer) obj);
				}
			}

			return true;
		}

		if (info.i.equals("Created")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						// The text is parsed by the converter that getProperty uses to format
						// Created, so the two directions must agree for a round trip to give back
						// the same DateTime.
						this.Created = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(((SoapPrimitive) obj).toString());
					}
				} else if (obj instanceof DateTime) {
					this.Created = ((DateTime) obj);
				}
			}

			return true;
		}

		if (info.i.equals("State")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.State = SoapValues.toInteger(soapPrimitive);
					}
				} else if (obj instanceof Integer) {
					this.State = ((Integer) obj);
				}
			}

			return true;
		}

		if (info.i.equals("SyncStatus")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.SyncStatus = SoapValues.toInteger(soapPrimitive);
					}
				} else if (obj instanceof Integer) {
					this.SyncStatus = ((Integer) obj);
				}
			}

			return true;
		}

		if (info.i.equals("LormeLorIconId")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.LormeLorIconId = SoapValues.toInteger(soapPrimitive);
					}
				} else if (obj instanceof Integer) {
					this.LormeLorIconId = ((Integer) obj);
				}
			}

			return true;
		}

		// Names not matched above go to LormeLorSubAction, so a name handled here shadows the
		// same name there.
		return super.loadProperty(info, soapObject, envelope);
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
