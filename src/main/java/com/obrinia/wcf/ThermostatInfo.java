/*
 * Holds one thermostat's state from a SOAP reply and maps it both ways for ksoap2. loadFromSoap
 * walks the children of a SoapObject and hands each to loadProperty, which matches the child's i
 * value against a fixed set of strings and converts the value into the matching public field.
 * getProperty, getPropertyCount and getPropertyInfo expose the same 25 values by index for
 * writing. Scalars arrive either as SoapPrimitive text or as already-typed objects, while mode
 * lists and other nested values are built through the envelope into their own classes. The index
 * order must agree between getProperty and getPropertyInfo, and the strings in getPropertyInfo
 * must equal those in loadProperty, for a value to round-trip.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ThermostatInfo extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable, java.io.Serializable {
	/**
	 * The object last passed to loadFromSoap, returned by getOriginalXmlSource. Because it is
	 * transient, Java serialization does not write it, so a deserialized copy reads back null
	 * here.
	 */
	private transient Object __source;

	public Object getOriginalXmlSource() {
		return __source;
	}

	// Properties.
	public Long DeviceID = 0L;
	/**
	 * Numeric fields start at 0 or 0L, while the String, Boolean and nested fields start as null.
	 * A child element missing from the reply leaves its field at that start value.
	 */
	public Long ThermostatID = 0L;
	public String ThermostatName;
	public Integer ThermostatIndex = 0;
	public Integer CurrentOpMode = 0;
	public Integer ThermostatMode = 0;
	public Integer ThermostatFanMode = 0;
	public Integer HeatSetPoint = 0;
	public Integer CoolSetPoint = 0;
	public Integer EnergySaveHeatSetPoint = 0;
	public Integer EnergySaveCoolSetPoint = 0;
	public String TemperatureScale;
	/**
	 * Keep this exact spelling. loadProperty matches it with equals, which is case- and
	 * spelling-sensitive, and getPropertyInfo writes the same string, so renaming it in one place
	 * only breaks the round trip.
	 */
	public Integer CurrentTemperture = 0;
	public Integer BatteryState = 0;
	public ArrayOfModeInfo FanModeList;
	public ArrayOfModeInfo ThermostatModeList;
	public ArrayOfModeInfo ThermostatSupportedOpModeList;
	public Integer DeviceStatusID = 0;
	public Integer LyricUserID = 0;
	public ThermostatPartnerRefData PartnerReferenceData;
	public Integer DeviceType = 0;
	public Boolean AutoChangeOverEnabled;
	public SmartAwayValues SmartAway;
	public TCCThermostatdata TCCthermostatdata;
	public LyricThermostatdata Lyricthermostatdata;
	
	public ThermostatInfo()
	{
	}

	/**
	 * Null input returns without touching any field. Any other input must be an
	 * AttributeContainer, or the cast throws ClassCastException. Only a SoapObject has its
	 * children walked, in order. loadProperty's result is ignored, so unrecognised children are
	 * skipped silently, and if one string appears twice the later child overwrites the earlier
	 * value.
	 */
	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (paramObj == null)
			return;
		org.ksoap2.serialization.AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)paramObj;
		// Stored before any child is converted, so getOriginalXmlSource still returns this node if
		// a conversion below throws part way through.
		this.__source = inObj;
		if(inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info=soapObject.g(i0);
				loadProperty(info,soapObject,envelope);
			}
		}
    }
	
	/**
	 * Returns true whenever the child's i value equals one of the 25 handled strings, even if the
	 * value is null and no field changes. Any other string returns false, letting a subclass such
	 * as ThermostatResponse fall back to its own handling. The checks stop at the first equal
	 * string, so each child sets at most one field.
	 */
	public boolean loadProperty(PropertyInfo info,SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = info.l;
		if (info.i.equals("DeviceID"))
		{
			// A null value leaves the field unchanged but still counts as handled.
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						// Long.valueOf parses the text as a signed decimal, so "1234567890123"
						// becomes 1234567890123L. Text such as "12a", or a number beyond the long
						// range, throws NumberFormatException out through loadFromSoap.
						this.DeviceID = Long.valueOf(j.toString());
					}
				}
				else if (obj instanceof Long)
				{
				    // A value already typed as Long is taken as is; a value of any other type
				    // falls through both branches and leaves ThermostatID, like DeviceID,
				    // unchanged.
				    this.DeviceID = (Long)obj;
				}
			}
			return true;
		}else if (info.i.equals("ThermostatID"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.ThermostatID = Long.valueOf(j.toString());
					}
				}
				else if (obj instanceof Long)
				{
				    this.ThermostatID = (Long)obj;
				}
			}
			return true;
		}else if (info.i.equals("ThermostatName"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.ThermostatName = j.toString();
					}
				}
				else if(obj instanceof String)
				{
				    this.ThermostatName = (String)obj;
				}
				else
				{
					// Unlike the numeric fields, a value that is neither a SoapPrimitive nor a
					// String is not ignored: it replaces the name with an empty string.
					this.ThermostatName="";
				}
			}
			return true;
		}else if (info.i.equals("ThermostatIndex"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						// Every Integer field below follows this same pattern through SoapValues.toInteger. Only
						// the Long, String, Boolean and nested fields differ.
						this.ThermostatIndex = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer)
				{
				    // Only an Integer is accepted here. A Long, or any other non-primitive type,
				    // is ignored and the field keeps its current value.
				    this.ThermostatIndex = (Integer)obj;
				}
			}
			return true;
		}else if (info.i.equals("CurrentOpMode"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.CurrentOpMode = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer)
				{
				    this.CurrentOpMode = (Integer)obj;
				}
			}
			return true;
		}else if (info.i.equals("ThermostatMode"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.ThermostatMode = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer)
				{
				    this.ThermostatMode = (Integer)obj;
				}
			}
			return true;
		}else if (info.i.equals("ThermostatFanMode"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.ThermostatFanMode = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer)
				{
				    this.ThermostatFanMode = (Integer)obj;
				}
			}
			return true;
		}else if (info.i.equals("HeatSetPoint"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.HeatSetPoint = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer)
				{
				    this.HeatSetPoint = (Integer)obj;
				}
			}
			return true;
		}else if (info.i.equals("CoolSetPoint"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.CoolSetPoint = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer)
				{
				    this.CoolSetPoint = (Integer)obj;
				}
			}
			return true;
		}else if (info.i.equals("EnergySaveHeatSetPoint"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.EnergySaveHeatSetPoint = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer)
				{
				    this.EnergySaveHeatSetPoint = (Integer)obj;
				}
			}
			return true;
		}else if (info.i.equals("EnergySaveCoolSetPoint"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.EnergySaveCoolSetPoint = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer)
				{
				    this.EnergySaveCoolSetPoint = (Integer)obj;
				}
			}
			return true;
		}else if (info.i.equals("TemperatureScale"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.TemperatureScale = j.toString();
					}
				}
				else if(obj instanceof String)
				{
				    this.TemperatureScale = (String)obj;
				}
				else
				{
					this.TemperatureScale="";
				}
			}
			return true;
		}else if (info.i.equals("CurrentTemperture"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.CurrentTemperture = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer)
				{
				    this.CurrentTemperture = (Integer)obj;
				}
			}
			return true;
		}else if (info.i.equals("BatteryState"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.BatteryState = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer)
				{
				    this.BatteryState = (Integer)obj;
				}
			}
			return true;
		}else if (info.i.equals("FanModeList"))
		{
			if (obj!= null)
			{
				// Conversion of the nested list is left to envelope.get with the target class, and
				// the result is cast to ArrayOfModeInfo. The same approach is used for the other
				// two mode lists and for every nested class below.
				this.FanModeList = (ArrayOfModeInfo)envelope.get(obj, ArrayOfModeInfo.class, false);
			}
			return true;
		}else if (info.i.equals("ThermostatModeList"))
		{
			if (obj!= null)
			{
				this.ThermostatModeList = (ArrayOfModeInfo)envelope.get(obj, ArrayOfModeInfo.class, false);
			}
			return true;
		}else if (info.i.equals("ThermostatSupportedOpModeList"))
		{
			if (obj!= null)
			{
				this.ThermostatSupportedOpModeList = (ArrayOfModeInfo)envelope.get(obj, ArrayOfModeInfo.class, false);
			}
			return true;
		}else if (info.i.equals("DeviceStatusID"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.DeviceStatusID = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer)
				{
				    this.DeviceStatusID = (Integer)obj;
				}
			}
			return true;
		}else if (info.i.equals("LyricUserID"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.LyricUserID = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer)
				{
				    this.LyricUserID = (Integer)obj;
				}
			}
			return true;
		}else if (info.i.equals("PartnerReferenceData"))
		{
			if (obj!= null)
			{
				this.PartnerReferenceData = (ThermostatPartnerRefData)envelope.get(obj, ThermostatPartnerRefData.class, false);
			}
			return true;
		}else if (info.i.equals("DeviceType"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						this.DeviceType = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer)
				{
				    this.DeviceType = (Integer)obj;
				}
			}
			return true;
		}else if (info.i.equals("AutoChangeOverEnabled"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j = (SoapPrimitive) obj;
					if( j.toString() != null)
					{
						// Boolean.valueOf gives true only for the text "true" in any letter case.
						// "1", "yes" or an empty string all give false rather than an error.
						this.AutoChangeOverEnabled =  Boolean.valueOf(j.toString());
					}
				}
				else if (obj instanceof Boolean)
				{
				    this.AutoChangeOverEnabled = (Boolean)obj;
				}
			}
			return true;
		}else if (info.i.equals("SmartAway"))
		{
			if (obj!= null)
			{
				this.SmartAway = (SmartAwayValues)envelope.get(obj, SmartAwayValues.class, false);
			}
			return true;
		}else if (info.i.equals("TCCthermostatdata"))
		{
			if (obj!= null)
			{
				this.TCCthermostatdata = (TCCThermostatdata)envelope.get(obj, TCCThermostatdata.class, false);
			}
			return true;
		}else if (info.i.equals("Lyricthermostatdata"))
		{
			if (obj!= null)
			{
				this.Lyricthermostatdata = (LyricThermostatdata)envelope.get(obj, LyricThermostatdata.class, false);
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns the value at a fixed index from 0 to 24, in the same order getPropertyInfo
	 * describes; any index outside that range returns null. Null String, list and nested fields
	 * are replaced by SoapPrimitive.l. Boxed numeric fields are returned directly because they
	 * start non-null; a null can still reach the caller if one is assigned null.
	 */
	@Override
	public Object getProperty(int propertyIndex) { 
		if (propertyIndex == 0)
		{
			return DeviceID;
		}
		else if (propertyIndex == 1)
		{
			return ThermostatID;
		}
		else if (propertyIndex == 2)
		{
			// For example, a record read without a ThermostatName child still has a null name, so
			// index 2 yields SoapPrimitive.l rather than null.
			return this.ThermostatName!=null?this.ThermostatName:SoapPrimitive.l;
		}
		else if (propertyIndex == 3)
		{
			return ThermostatIndex;
		}
		else if (propertyIndex == 4)
		{
			return CurrentOpMode;
		}
		else if (propertyIndex == 5)
		{
			return ThermostatMode;
		}
		else if (propertyIndex == 6)
		{
			return ThermostatFanMode;
		}
		else if (propertyIndex == 7)
		{
			return HeatSetPoint;
		}
		else if (propertyIndex == 8)
		{
			return CoolSetPoint;
		}
		else if (propertyIndex == 9)
		{
			return EnergySaveHeatSetPoint;
		}
		else if (propertyIndex == 10)
		{
			return EnergySaveCoolSetPoint;
		}
		else if (propertyIndex == 11)
		{
			return this.TemperatureScale!=null?this.TemperatureScale:SoapPrimitive.l;
		}
		else if (propertyIndex == 12)
		{
			return CurrentTemperture;
		}
		else if (propertyIndex == 13)
		{
			return BatteryState;
		}
		else if (propertyIndex == 14)
		{
			return this.FanModeList!=null?this.FanModeList:SoapPrimitive.l;
		}
		else if (propertyIndex == 15)
		{
			return this.ThermostatModeList!=null?this.ThermostatModeList:SoapPrimitive.l;
		}
		else if (propertyIndex == 16)
		{
			return this.ThermostatSupportedOpModeList!=null?this.ThermostatSupportedOpModeList:SoapPrimitive.l;
		}
		else if (propertyIndex == 17)
		{
			return DeviceStatusID;
		}
		else if (propertyIndex == 18)
		{
			return LyricUserID;
		}
		else if (propertyIndex == 19)
		{
			return this.PartnerReferenceData!=null?this.PartnerReferenceData:SoapPrimitive.l;
		}
		else if (propertyIndex == 20)
		{
			return DeviceType;
		}
		else if (propertyIndex == 21)
		{
			// AutoChangeOverEnabled is the only field that falls back to SoapPrimitive.m instead
			// of SoapPrimitive.l.
			return this.AutoChangeOverEnabled!=null?this.AutoChangeOverEnabled:SoapPrimitive.m;
		}
		else if (propertyIndex == 22)
		{
			return this.SmartAway!=null?this.SmartAway:SoapPrimitive.l;
		}
		else if (propertyIndex == 23)
		{
			return this.TCCthermostatdata!=null?this.TCCthermostatdata:SoapPrimitive.l;
		}
		else if (propertyIndex == 24)
		{
			return this.Lyricthermostatdata!=null?this.Lyricthermostatdata:SoapPrimitive.l;
		}
		return null;
	}

	/**
	 * Must equal the number of indices handled by getProperty and getPropertyInfo. Adding a field
	 * means raising this count and adding the same new index to both methods, plus a matching
	 * branch in loadProperty.
	 */
	@Override
	public int getPropertyCount() { 
		return 25;
	}

	/**
	 * For each index from 0 to 24, sets m to a PropertyInfo constant or a nested class, sets i to
	 * the same string loadProperty matches, and sets j to one namespace shared by every index. An
	 * index outside that range leaves info as passed in. The Hashtable argument is not read.
	 */
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) { 
		if (propertyIndex == 0)
		{
			info.m = PropertyInfo.s;
			info.i = "DeviceID";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 1)
		{
			info.m = PropertyInfo.s;
			info.i = "ThermostatID";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 2)
		{
			info.m = PropertyInfo.q;
			info.i = "ThermostatName";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 3)
		{
			info.m = PropertyInfo.r;
			info.i = "ThermostatIndex";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 4)
		{
			info.m = PropertyInfo.r;
			info.i = "CurrentOpMode";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 5)
		{
			info.m = PropertyInfo.r;
			info.i = "ThermostatMode";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 6)
		{
			info.m = PropertyInfo.r;
			info.i = "ThermostatFanMode";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 7)
		{
			info.m = PropertyInfo.r;
			info.i = "HeatSetPoint";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 8)
		{
			info.m = PropertyInfo.r;
			info.i = "CoolSetPoint";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 9)
		{
			info.m = PropertyInfo.r;
			info.i = "EnergySaveHeatSetPoint";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 10)
		{
			info.m = PropertyInfo.r;
			info.i = "EnergySaveCoolSetPoint";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 11)
		{
			info.m = PropertyInfo.q;
			info.i = "TemperatureScale";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 12)
		{
			info.m = PropertyInfo.r;
			info.i = "CurrentTemperture";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 13)
		{
			info.m = PropertyInfo.r;
			info.i = "BatteryState";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 14)
		{
			info.m = PropertyInfo.u;
			info.i = "FanModeList";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 15)
		{
			info.m = PropertyInfo.u;
			info.i = "ThermostatModeList";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 16)
		{
			info.m = PropertyInfo.u;
			info.i = "ThermostatSupportedOpModeList";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 17)
		{
			info.m = PropertyInfo.r;
			info.i = "DeviceStatusID";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 18)
		{
			info.m = PropertyInfo.r;
			info.i = "LyricUserID";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 19)
		{
			// Indices 19, 22, 23 and 24 give their own class rather than a PropertyInfo constant.
			// These are the same classes loadProperty asks the envelope to build for those
			// strings.
			info.m = ThermostatPartnerRefData.class;
			info.i = "PartnerReferenceData";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 20)
		{
			info.m = PropertyInfo.r;
			info.i = "DeviceType";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 21)
		{
			info.m = PropertyInfo.t;
			info.i = "AutoChangeOverEnabled";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 22)
		{
			info.m = SmartAwayValues.class;
			info.i = "SmartAway";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 23)
		{
			info.m = TCCThermostatdata.class;
			info.i = "TCCthermostatdata";
			info.j = "https://services.thermostat.example/TC2/";
		}
		else if (propertyIndex == 24)
		{
			info.m = LyricThermostatdata.class;
			info.i = "Lyricthermostatdata";
			info.j = "https://services.thermostat.example/TC2/";
		}
	}

	/**
	 * Has an empty body, so values a serializer sets by index are discarded. Fields are filled
	 * only through loadFromSoap and loadProperty, or by assigning the public fields directly.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) { 
	}
}
