/*
 * Maps one thermostat record between a SOAP message and public fields through the ksoap2
 * KvmSerializable contract. Outbound, getPropertyCount reports 25 slots, and getProperty(i)
 * together with getPropertyInfo(i) describe slot i as a value plus the strings and marker put into
 * the PropertyInfo. The two methods must use the same numbering. Inbound, loadFromSoap walks the
 * children of a SoapObject and hands each one to loadProperty, which matches the element name and
 * converts the value into the matching field. The mode lists and the two device sub-objects are
 * built through the envelope's get rather than parsed here.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Every field is public and is filled by loadProperty. Numeric fields start at 0 and reference
 * fields start at null, so an element missing from a response leaves that starting value in place.
 */
public class MultiFamliyThermostatInfo extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable, Serializable {

    public String LocationName;
    /**
     * The three id fields are Long and parsed with Long.valueOf, while the other numeric fields
     * are Integer and converted through SoapValues.toInteger.
     */
    public Long LocationID = 0L;
    public Long DeviceID = 0L;
    public Long ThermostatID = 0L;
    public Integer ThermostatIndex = 0;
    public Integer CurrentOpMode = 0;
    public Integer ThermostatMode = 0;
    public Integer ThermostatFanMode = 0;
    public Integer HeatSetPoint = 0;
    public Integer CoolSetPoint = 0;
    public Integer EnergySaveHeatSetPoint = 0;
    public Integer EnergySaveCoolSetPoint = 0;
    public String TemperatureScale;
    public Integer CurrentTemperture = 0;
    public Integer BatteryState = 0;
    public String ThermostatName;
    /**
     * Each list stays null until its element arrives with a non-null value.
     */
    public ArrayOfModeInfo FanModeList;
    public ArrayOfModeInfo ThermostatModeList;
    public ArrayOfModeInfo ThermostatSupportedOpModeList;
    public Integer DeviceStatusID = 0;
    public Integer LyricUserID = 0;
    public Integer DeviceType = 0;
    public Boolean AutoChangeOverEnabled;

    /**
     * The two device sub-objects are loaded independently, each from its own element, so either,
     * both or neither may be set after loading.
     */
    public TccThermostat TccThermostat;
    public LyricThermostat LyricThermostat;

    /**
     * Holds the raw object last passed to loadFromSoap. Because the field is transient, Java
     * serialization skips it, and it comes back null after deserialization.
     */
    private transient Object xmlSource;
    /**
     * Returns null until a non-null object has been passed to loadFromSoap.
     */
    public Object getOriginalXmlSource() {
        return xmlSource;
    }


    public MultiFamliyThermostatInfo() {
    }

    /**
     * Slot order here differs from field declaration order: LocationID is slot 0, LocationName is
     * slot 1 and ThermostatName is slot 4. getPropertyInfo must list the same names at the same
     * indices. A null string, list or sub-object is replaced by SoapPrimitive.l, while the boxed
     * numbers are returned as they stand.
     */
    public java.lang.Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return LocationID;
        }
        if (propertyIndex == 1) {
            if (LocationName != null) {
                return LocationName;
            } else {
                return SoapPrimitive.l;
            }
        }
        if (propertyIndex == 2) {
            return DeviceID;
        }
        if (propertyIndex == 3) {
            return ThermostatID;
        }
        if (propertyIndex == 4) {
            if (ThermostatName != null) {
                return ThermostatName;
            } else {
                return SoapPrimitive.l;
            }
        }
        if (propertyIndex == 5) {
            return ThermostatIndex;
        }
        if (propertyIndex == 6) {
            return CurrentOpMode;
        }
        if (propertyIndex == 7) {
            return ThermostatMode;
        }
        if (propertyIndex == 8) {
            return ThermostatFanMode;
        }
        if (propertyIndex == 9) {
            return HeatSetPoint;
        }
        if (propertyIndex == 10) {
            return CoolSetPoint;
        }
        if (propertyIndex == 11) {
            return EnergySaveHeatSetPoint;
        }
        if (propertyIndex == 12) {
            return EnergySaveCoolSetPoint;
        }
        if (propertyIndex == 13) {
            if (TemperatureScale != null) {
                return TemperatureScale;
            } else {
                return SoapPrimitive.l;
            }
        }
        if (propertyIndex == 14) {
            return CurrentTemperture;
        }
        if (propertyIndex == 15) {
            return BatteryState;
        }
        if (propertyIndex == 16) {
            if (FanModeList != null) {
                return FanModeList;
            } else {
                return SoapPrimitive.l;
            }
        }
        if (propertyIndex == 17) {
            if (ThermostatModeList != null) {
                return ThermostatModeList;
            } else {
                return SoapPrimitive.l;
            }
        }
        if (propertyIndex == 18) {
            if (ThermostatSupportedOpModeList != null) {
                return ThermostatSupportedOpModeList;
            } else {
                return SoapPrimitive.l;
            }
        }
        if (propertyIndex == 19) {
            return DeviceStatusID;
        }
        if (propertyIndex == 20) {
            return LyricUserID;
        }
        if (propertyIndex == 21) {
            return DeviceType;
        }
        if (propertyIndex == 22) {
            // Unlike the other nullable slots, an unset AutoChangeOverEnabled yields
            // SoapPrimitive.m instead of SoapPrimitive.l.
            if (AutoChangeOverEnabled != null) {
                return AutoChangeOverEnabled;
            } else {
                return SoapPrimitive.m;
            }
        }
        if (propertyIndex == 23) {
            if (TccThermostat != null) {
                return TccThermostat;
            } else {
                return SoapPrimitive.l;
            }
        }
        if (propertyIndex == 24) {
            if (LyricThermostat != null) {
                return LyricThermostat;
            } else {
                return SoapPrimitive.l;
            }
        }
        // Reached for any index outside 0..24, for example 25 or -1.
        return null;
    }

    /**
     * Must equal the number of slots answered by getProperty and getPropertyInfo, which is indices
     * 0 through 24. Adding a property means raising this count and extending both of those methods
     * as well as loadProperty.
     */
    public int getPropertyCount() {
        return 25;
    }

    public void setProperty(int index, java.lang.Object arg1) {
    }

    /**
     * Sets info.m, info.i and info.j for slot propertyIndex, then returns at once. An index
     * outside 0..24 leaves info untouched. The string put into info.i is the same name that
     * loadProperty compares against, so renaming it on one side only stops that field from
     * loading.
     */
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.m = PropertyInfo.s;
            info.i = "LocationID";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 1) {
            info.m = PropertyInfo.q;
            info.i = "LocationName";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 2) {
            info.m = PropertyInfo.s;
            info.i = "DeviceID";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 3) {
            info.m = PropertyInfo.s;
            info.i = "ThermostatID";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 4) {
            info.m = PropertyInfo.q;
            info.i = "ThermostatName";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 5) {
            info.m = PropertyInfo.r;
            info.i = "ThermostatIndex";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 6) {
            info.m = PropertyInfo.r;
            info.i = "CurrentOpMode";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 7) {
            info.m = PropertyInfo.r;
            info.i = "ThermostatMode";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 8) {
            info.m = PropertyInfo.r;
            info.i = "ThermostatFanMode";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 9) {
            info.m = PropertyInfo.r;
            info.i = "HeatSetPoint";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 10) {
            info.m = PropertyInfo.r;
            info.i = "CoolSetPoint";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 11) {
            info.m = PropertyInfo.r;
            info.i = "EnergySaveHeatSetPoint";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 12) {
            info.m = PropertyInfo.r;
            info.i = "EnergySaveCoolSetPoint";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 13) {
            info.m = PropertyInfo.q;
            info.i = "TemperatureScale";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 14) {
            info.m = PropertyInfo.r;
            info.i = "CurrentTemperture";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 15) {
            info.m = PropertyInfo.r;
            info.i = "BatteryState";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 16) {
            // The three list slots share the marker PropertyInfo.u. Slots 23 and 24 instead store
            // their concrete class.
            info.m = PropertyInfo.u;
            info.i = "FanModeList";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 17) {
            info.m = PropertyInfo.u;
            info.i = "ThermostatModeList";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 18) {
            info.m = PropertyInfo.u;
            info.i = "ThermostatSupportedOpModeList";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 19) {
            info.m = PropertyInfo.r;
            info.i = "DeviceStatusID";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 20) {
            info.m = PropertyInfo.r;
            info.i = "LyricUserID";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 21) {
            info.m = PropertyInfo.r;
            info.i = "DeviceType";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 22) {
            info.m = PropertyInfo.t;
            info.i = "AutoChangeOverEnabled";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 23) {
            // The class given here is the same one passed to the envelope's get when loadProperty
            // reads this element.
            info.m = com.obrinia.wcf.TccThermostat.class;
            info.i = "TccThermostat";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 24) {
            info.m = com.obrinia.wcf.LyricThermostat.class;
            info.i = "LyricThermostat";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
    }

    /**
     * Returns immediately on null, leaving every field and xmlSource as they were. Any other input
     * is cast to AttributeContainer, so an object of another type throws ClassCastException.
     */
    public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope soapSerializationEnvelope) {
        if (paramObject == null) return;

        org.ksoap2.serialization.AttributeContainer inObj = (org.ksoap2.serialization.AttributeContainer)paramObject;

        // The source is recorded before the SoapObject test, so an AttributeContainer that is not
        // a SoapObject is still kept even though no field gets loaded from it.
        this.xmlSource = paramObject;

        if(inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            // Children are visited in index order and each is handed to loadProperty, whose
            // boolean result is ignored, so unknown elements are skipped. A repeated element
            // overwrites the earlier value. Fields whose element is absent are not reset, so
            // reusing an instance keeps values from the previous load.
            for (int i0=0;i0<size;i0++) {
                PropertyInfo info = soapObject.g(i0);
                this.loadProperty(info, soapObject, soapSerializationEnvelope);

            } // end of properties loop
        }
    }  //end loadFromSoap()

    /**
     * Compares the name in info.i with each known element using exact, case-sensitive
     * String.equals. On a match it converts info.l into the field and returns true, and it returns
     * true even when the value is null and nothing is assigned. It returns false only when no name
     * matches.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope soapSerializationEnvelope) {
        Object obj = info.l;

        // Long fields accept a SoapPrimitive, whose text is parsed by Long.valueOf, or an already
        // boxed Long. For example, text "42" gives 42L, while non-numeric text throws
        // NumberFormatException. A value of any other type, such as an Integer, leaves the field
        // unchanged.
        if(info.i.equals("LocationID")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    // The field is assigned only when the primitive's text is non-null; otherwise
                    // it keeps its previous value.
                    if(j.toString() != null) {
                        LocationID = Long.valueOf(j.toString());
                    }
                }
                else if(obj instanceof Long){
                    LocationID = (Long)obj;
                }

            }
            return true;

        }

        // String fields take the primitive's text or a String as it is. Any other non-null value,
        // such as a nested SoapObject, sets the field to the empty string rather than leaving it
        // unchanged.
        if(info.i.equals("LocationName")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        LocationName = j.toString();
                    }
                }
                else if(obj instanceof String){
                    LocationName = (String)obj;
                }
                else {
                    LocationName = "";
                }

            }
            return true;

        }

        if(info.i.equals("DeviceID")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        DeviceID = Long.valueOf(j.toString());
                    }
                }
                else if(obj instanceof Long){
                    DeviceID = (Long)obj;
                }

            }
            return true;

        }

        if(info.i.equals("ThermostatID")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        ThermostatID = Long.valueOf(j.toString());
                    }
                }
                else if(obj instanceof Long){
                    ThermostatID = (Long)obj;
                }

            }
            return true;

        }

        if(info.i.equals("ThermostatName")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        ThermostatName = j.toString();
                    }
                }
                else if(obj instanceof String){
                    ThermostatName = (String)obj;
                }
                else {
                    ThermostatName = "";
                }

            }
            return true;

        }

        // Integer fields follow the same three-way check as the Long fields, except that a value
        // that is neither a SoapPrimitive nor an Integer (a Long, for instance) is ignored and the
        // field keeps its previous value.
        if(info.i.equals("ThermostatIndex")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        // Integer fields pass the primitive itself to SoapValues.toInteger, whereas the Long
                        // fields parse its string.
                        ThermostatIndex = SoapValues.toInteger(j);
                    }
                }
                else if(obj instanceof Integer){
                    ThermostatIndex = (Integer)obj;
                }

            }
            return true;

        }

        if(info.i.equals("CurrentOpMode")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        CurrentOpMode = SoapValues.toInteger(j);
                    }
                }
                else if(obj instanceof Integer){
                    CurrentOpMode = (Integer)obj;
                }

            }
            return true;

        }

        if(info.i.equals("ThermostatMode")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        ThermostatMode = SoapValues.toInteger(j);
                    }
                }
                else if(obj instanceof Integer){
                    ThermostatMode = (Integer)obj;
                }

            }
            return true;

        }

        if(info.i.equals("ThermostatFanMode")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        ThermostatFanMode = SoapValues.toInteger(j);
                    }
                }
                else if(obj instanceof Integer){
                    ThermostatFanMode = (Integer)obj;
                }

            }
            return true;

        }

        if(info.i.equals("HeatSetPoint")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        HeatSetPoint = SoapValues.toInteger(j);
                    }
                }
                else if(obj instanceof Integer){
                    HeatSetPoint = (Integer)obj;
                }

            }
            return true;

        }

        if(info.i.equals("CoolSetPoint")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        CoolSetPoint = SoapValues.toInteger(j);
                    }
                }
                else if(obj instanceof Integer){
                    CoolSetPoint = (Integer)obj;
                }

            }
            return true;

        }

        if(info.i.equals("EnergySaveHeatSetPoint")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        EnergySaveHeatSetPoint = SoapValues.toInteger(j);
                    }
                }
                else if(obj instanceof Integer){
                    EnergySaveHeatSetPoint = (Integer)obj;
                }

            }
            return true;

        }

        if(info.i.equals("EnergySaveCoolSetPoint")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        EnergySaveCoolSetPoint = SoapValues.toInteger(j);
                    }
                }
                else if(obj instanceof Integer){
                    EnergySaveCoolSetPoint = (Integer)obj;
                }

            }
            return true;

        }

        if(info.i.equals("TemperatureScale")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        TemperatureScale = j.toString();
                    }
                }
                else if(obj instanceof String){
                    TemperatureScale = (String)obj;
                }
                else {
                    TemperatureScale = "";
                }

            }
            return true;

        }

        // Matching is exact, so this element name must stay spelled as it is here and in
        // getPropertyInfo.
        if(info.i.equals("CurrentTemperture")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        CurrentTemperture = SoapValues.toInteger(j);
                    }
                }
                else if(obj instanceof Integer){
                    CurrentTemperture = (Integer)obj;
                }

            }
            return true;

        }

        if(info.i.equals("BatteryState")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        BatteryState = SoapValues.toInteger(j);
                    }
                }
                else if(obj instanceof Integer){
                    BatteryState = (Integer)obj;
                }

            }
            return true;

        }

        // The list value is converted by the envelope's get into an ArrayOfModeInfo and cast. The
        // other two list branches work the same way, and a null value keeps the previous list.
        if(info.i.equals("FanModeList")) {

            if(obj != null){
                FanModeList = (com.obrinia.wcf.ArrayOfModeInfo) soapSerializationEnvelope.get(obj,com.obrinia.wcf.ArrayOfModeInfo.class, false);
            }
            return true;

        }

        if(info.i.equals("ThermostatModeList")) {

            if(obj != null){
                ThermostatModeList = (com.obrinia.wcf.ArrayOfModeInfo) soapSerializationEnvelope.get(obj,com.obrinia.wcf.ArrayOfModeInfo.class, false);
            }
            return true;

        }

        if(info.i.equals("ThermostatSupportedOpModeList")) {

            if(obj != null){
                ThermostatSupportedOpModeList = (com.obrinia.wcf.ArrayOfModeInfo) soapSerializationEnvelope.get(obj,com.obrinia.wcf.ArrayOfModeInfo.class, false);
            }
            return true;

        }

        if(info.i.equals("DeviceStatusID")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        DeviceStatusID = SoapValues.toInteger(j);
                    }
                }
                else if(obj instanceof Integer){
                    DeviceStatusID = (Integer)obj;
                }

            }
            return true;

        }

        if(info.i.equals("LyricUserID")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        LyricUserID = SoapValues.toInteger(j);
                    }
                }
                else if(obj instanceof Integer){
                    LyricUserID = (Integer)obj;
                }

            }
            return true;

        }

        if(info.i.equals("DeviceType")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        DeviceType = SoapValues.toInteger(j);
                    }
                }
                else if(obj instanceof Integer){
                    DeviceType = (Integer)obj;
                }

            }
            return true;

        }

        // Boolean.valueOf ignores case and returns true only for the text "true". So "TRUE" gives
        // true, while "1" or "yes" give false rather than an error.
        if(info.i.equals("AutoChangeOverEnabled")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        AutoChangeOverEnabled = Boolean.valueOf(j.toString());
                    }
                }
                else if(obj instanceof Boolean){
                    AutoChangeOverEnabled = (Boolean)obj;
                }

            }
            return true;

        }

        // The envelope's get builds the sub-object for the target class. The cast throws
        // ClassCastException if get returns an object of any other type.
        if(info.i.equals("TccThermostat")) {

            if(obj != null){
                TccThermostat = (com.obrinia.wcf.TccThermostat) soapSerializationEnvelope.get(obj,com.obrinia.wcf.TccThermostat.class, false);
            }
            return true;

        }

        if(info.i.equals("LyricThermostat")) {

            if(obj != null){
                LyricThermostat = (com.obrinia.wcf.LyricThermostat) soapSerializationEnvelope.get(obj,com.obrinia.wcf.LyricThermostat.class, false);
            }
            return true;

        }

        // Returned for any element name that belongs to no field of this class.
        return false;
    } //end loadProperty()


}
