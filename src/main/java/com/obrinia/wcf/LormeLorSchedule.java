/*
 * Holds a schedule record of ten properties and maps it to and from ksoap2's indexed property
 * model, in the same layout as LormeLorConfiguration. Writing uses positions 0 to 9 through
 * getPropertyCount, getProperty and getPropertyInfo, which must stay in step. loadFromSoap keeps
 * the source container and passes each child of a SoapObject to loadProperty. Most values are
 * converted in place. DayOfWeek and DayOfMonth instead go to envelope.get with ArrayOfInt.class,
 * and the result is cast. ScheduleDate and StartTime are kept as the text received.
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

public class LormeLorSchedule extends AttributeContainer implements KvmSerializable, Serializable {
	public Long LormeLorScheduleID;
	public Integer FrequencyType;
	/**
	 * Stored as received text; nothing in this class parses or checks its format, and StartTime is
	 * handled the same way.
	 */
	public String ScheduleDate;
	/**
	 * Both arrays start null and stay so until a DayOfWeek or DayOfMonth value is loaded.
	 */
	public ArrayOfInt DayOfWeek;
	public ArrayOfInt DayOfMonth;
	public String StartTime;
	public Integer Sunrise;
	public Integer Sunset;
	public Integer RandomMinutesBefore;
	public Integer RandomMinutesAfter;
	/**
	 * Transient, so a copy restored by Java serialization returns null from getOriginalXmlSource
	 * until it is loaded again.
	 */
	private transient Object __source;

	/**
	 * ScheduleDate, both arrays and StartTime are left null. getProperty sends SoapPrimitive.l in
	 * their place while they stay null.
	 */
	public LormeLorSchedule() {
		LormeLorScheduleID = 0L;
		FrequencyType = 0;
		Sunrise = 0;
		Sunset = 0;
		RandomMinutesBefore = 0;
		RandomMinutesAfter = 0;
	}

	public Object getOriginalXmlSource() {
		return this.__source;
	}

	@Override
	public Object getProperty(int i) {
		if (i == 0) {
			return this.LormeLorScheduleID;
		}

		if (i == 1) {
			return this.FrequencyType;
		}

		if (i == 2) {
			return this.ScheduleDate != null ? this.ScheduleDate : SoapPrimitive.l;
		}

		if (i == 3) {
			return this.DayOfWeek != null ? this.DayOfWeek : SoapPrimitive.l;
		}

		if (i == 4) {
			return this.DayOfMonth != null ? this.DayOfMonth : SoapPrimitive.l;
		}

		if (i == 5) {
			return this.StartTime != null ? this.StartTime : SoapPrimitive.l;
		}

		if (i == 6) {
			return this.Sunrise;
		}

		if (i == 7) {
			return this.Sunset;
		}

		if (i == 8) {
			return this.RandomMinutesBefore;
		}

		if (i == 9) {
			return this.RandomMinutesAfter;
		}

		// Indices outside 0 to 9 return null, matching the count of 10 below.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// A new property needs this raised, a branch with the next index in getProperty and
		// getPropertyInfo, and a name case in loadProperty.
		return 10;
	}

	@Override
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
		if (i == 0) {
			propertyInfo.m = PropertyInfo.s;
			propertyInfo.i = "LormeLorScheduleID";
			propertyInfo.j = "https://services.example/TC2/";
		} else if (i == 1) {
			propertyInfo.m = PropertyInfo.r;
			propertyInfo.i = "FrequencyType";
			propertyInfo.j = "https://services.example/TC2/";
		} else if (i == 2) {
			propertyInfo.m = PropertyInfo.q;
			propertyInfo.i = "ScheduleDate";
			propertyInfo.j = "https://services.example/TC2/";
		} else if (i == 3) {
			propertyInfo.m = PropertyInfo.u;
			propertyInfo.i = "DayOfWeek";
			propertyInfo.j = "https://services.example/TC2/";
		} else if (i == 4) {
			propertyInfo.m = PropertyInfo.u;
			propertyInfo.i = "DayOfMonth";
			propertyInfo.j = "https://services.example/TC2/";
		} else if (i == 5) {
			propertyInfo.m = PropertyInfo.q;
			propertyInfo.i = "StartTime";
			propertyInfo.j = "https://services.example/TC2/";
		} else if (i == 6) {
			propertyInfo.m = PropertyInfo.r;
			propertyInfo.i = "Sunrise";
			propertyInfo.j = "https://services.example/TC2/";
		} else if (i == 7) {
			propertyInfo.m = PropertyInfo.r;
			propertyInfo.i = "Sunset";
			propertyInfo.j = "https://services.example/TC2/";
		} else if (i == 8) {
			propertyInfo.m = PropertyInfo.r;
			propertyInfo.i = "RandomMinutesBefore";
			propertyInfo.j = "https://services.example/TC2/";
		} else if (i == 9) {
			propertyInfo.m = PropertyInfo.r;
			propertyInfo.i = "RandomMinutesAfter";
			propertyInfo.j = "https://services.example/TC2/";
		}
	}

	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope) {
		if (paramObj == null) {
			return;
		}
		// Input that is not an AttributeContainer throws ClassCastException here, before __source
		// is touched.
		AttributeContainer paramObj2 = (AttributeContainer) paramObj;

		// This is set before the loop, so the source is kept even if loading a property throws. A
		// container that is not a SoapObject is stored but sets no field.
		this.__source = paramObj2;
		if (paramObj2 instanceof SoapObject) {
			SoapObject paramObj3 = (SoapObject) paramObj2;
			int soapCount = paramObj3.getPropertyCount();
			// Properties are applied in source order. A repeated name overwrites the earlier
			// value, and a name loadProperty does not know is skipped because its false result is
			// not checked.
			for (int i = 0; i < soapCount; i++) {
				PropertyInfo propertyInfo = paramObj3.g(i);
				this.loadProperty(propertyInfo, paramObj3, envelope);
			}
		}
	}

	/**
	 *
	 * @return Whether the propertyInfo has been handled.
	 */
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
		// Each matched name returns true whether or not a value is present, so a null value keeps
		// the current field; for example, Sunrise stays 0 on a fresh object.
		Object obj = info.l;
		if (info.i.equals("LormeLorScheduleID")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						// Long.valueOf accepts only decimal long text: "17" gives 17L, while
						// "17.0" throws NumberFormatException.
						this.LormeLorScheduleID = Long.valueOf(((SoapPrimitive) obj).toString());
					}
				} else if (obj instanceof Long) {
					this.LormeLorScheduleID = ((Long) obj);
				}
			}

			return true;
		}

		if (info.i.equals("FrequencyType")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.FrequencyType = SoapValues.toInteger(soapPrimitive);
					}
				} else if (obj instanceof Integer) {
					this.FrequencyType = ((Integer) obj);
				}
			}

			return true;
		}

		if (info.i.equals("ScheduleDate")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.ScheduleDate = ((SoapPrimitive) obj).toString();
					}
				} else if (obj instanceof String) {
					this.ScheduleDate = ((String) obj);
				} else {
					// A non-null value of an unexpected type empties ScheduleDate rather than
					// keeping the old text.
					this.ScheduleDate = "";
				}
			}

			return true;
		}

		if (info.i.equals("DayOfWeek")) {
			if (obj != null) {
				// No SoapPrimitive or type check is made here. Whatever envelope.get returns is
				// cast, so a non-null result that is not an ArrayOfInt throws ClassCastException.
				DayOfWeek = (ArrayOfInt) envelope.get(obj, ArrayOfInt.class, false);
			}

			return true;
		}

		if (info.i.equals("DayOfMonth")) {
			if (obj != null) {
				this.DayOfMonth = (ArrayOfInt) envelope.get(obj, ArrayOfInt.class, false);
			}

			return true;
		}

		if (info.i.equals("StartTime")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.StartTime = ((SoapPrimitive) obj).toString();
					}
				} else if (obj instanceof String) {
					this.StartTime = ((String) obj);
				} else {
					// Like ScheduleDate, an unexpected non-null value type empties StartTime
					// instead of leaving it unchanged.
					this.StartTime = "";
				}
			}

			return true;
		}

		if (info.i.equals("Sunrise")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.Sunrise = SoapValues.toInteger(soapPrimitive);
					}
				} else if (obj instanceof Integer) {
					this.Sunrise = ((Integer) obj);
				}
			}

			return true;
		}

		if (info.i.equals("Sunset")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.Sunset = SoapValues.toInteger(soapPrimitive);
					}
				} else if (obj instanceof Integer) {
					this.Sunset = ((Integer) obj);
				}
			}

			return true;
		}

		if (info.i.equals("RandomMinutesBefore")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.RandomMinutesBefore = SoapValues.toInteger(soapPrimitive);
					}
				} else if (obj instanceof Integer) {
					this.RandomMinutesBefore = ((Integer) obj);
				}
			}

			return true;
		}

		if (info.i.equals("RandomMinutesAfter")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
					if (soapPrimitive.toString() != null) {
						this.RandomMinutesAfter = SoapValues.toInteger(soapPrimitive);
					}
				} else if (obj instanceof Integer) {
					this.RandomMinutesAfter = ((Integer) obj);
				}
			}

			return true;
		}

		// false marks a name not among the ten; loadFromSoap in this class ignores it.
		return false;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
