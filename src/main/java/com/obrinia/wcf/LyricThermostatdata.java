/*
 * Holds a thermostat reading and its limits for ksoap2: humidity and outdoor temperature, heat and
 * cool set point bounds, schedule type and status as integers, and the hold time and two deadbands
 * as strings. loadFromSoap passes each child of an incoming SoapObject to loadProperty, which
 * matches it by element name and converts its value. getPropertyCount, getProperty and
 * getPropertyInfo expose the same twelve fields by index 0 to 11 for outgoing serialization. Those
 * three methods and loadProperty must agree on names and indexes, so a field added to one needs
 * adding to all four.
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

@SuppressWarnings("serial")
public class LyricThermostatdata extends AttributeContainer implements KvmSerializable, Serializable
{

    /**
     * All nine Integer fields start at 0, so an object never loaded, or whose element value was
     * neither SoapPrimitive nor Integer, reports 0 rather than null.
     */
    public Integer IndoorHumidity=0;

    public Integer OutdoorHumidity=0;

    public Integer OutdoorTemperature=0;

    /**
     * The three String fields stay null until loaded; getProperty gives SoapPrimitive.l in place
     * of a null one.
     */
    public String TempHoldTime;

    public Integer MinHeatSetPoint=0;

    public Integer MaxHeatSetPoint=0;

    public Integer MinCoolSetPoint=0;

    public Integer MaxCoolSetPoint=0;

    /**
     * Both deadbands are kept as text without numeric parsing, so an element value of 1.5 is
     * stored as the string 1.5.
     */
    public String DeadbandforF;

    public String DeadbandforC;

    public Integer ThermostatScheduleType=0;

    public Integer ThermostatScheduleStatus=0;

    /**
     * Transient, so it is dropped by Java serialization and getOriginalXmlSource returns null
     * after deserializing.
     */
    private transient Object source;

    public LyricThermostatdata()
    {
    }

    public Object getOriginalXmlSource()
    {
        return source;
    }

    /**
     * Index order matches getPropertyInfo: 0 to 2 humidity and temperature, 3 hold time, 4 to 7
     * set point bounds, 8 and 9 deadbands, 10 and 11 schedule; any other index returns null.
     */
    public Object getProperty(int propertyIndex)
    {
        if (propertyIndex == 0)
        {
            return this.IndoorHumidity;
        }
        if (propertyIndex == 1)
        {
            return this.OutdoorHumidity;
        }
        if (propertyIndex == 2)
        {
            return this.OutdoorTemperature;
        }
        if (propertyIndex == 3)
        {
            return this.TempHoldTime != null ? this.TempHoldTime : SoapPrimitive.l;
        }
        if (propertyIndex == 4)
        {
            return this.MinHeatSetPoint;
        }
        if (propertyIndex == 5)
        {
            return this.MaxHeatSetPoint;
        }
        if (propertyIndex == 6)
        {
            return this.MinCoolSetPoint;
        }
        if (propertyIndex == 7)
        {
            return this.MaxCoolSetPoint;
        }
        if (propertyIndex == 8)
        {
            return this.DeadbandforF != null ? this.DeadbandforF : SoapPrimitive.l;
        }
        if (propertyIndex == 9)
        {
            return this.DeadbandforC != null ? this.DeadbandforC : SoapPrimitive.l;
        }
        if (propertyIndex == 10)
        {
            return this.ThermostatScheduleType;
        }
        if (propertyIndex == 11)
        {
            return this.ThermostatScheduleStatus;
        }
        return null;
    }

    /**
     * Must equal the number of indexes handled in getProperty and getPropertyInfo, which is
     * twelve.
     */
    public int getPropertyCount()
    {
        return 12;
    }

    /**
     * Leaves info unchanged for an index outside 0 to 11; each name must match the string
     * loadProperty tests.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "IndoorHumidity";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "OutdoorHumidity";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 2)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "OutdoorTemperature";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "TempHoldTime";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 4)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MinHeatSetPoint";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 5)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MaxHeatSetPoint";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 6)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MinCoolSetPoint";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 7)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MaxCoolSetPoint";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 8)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DeadbandforF";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 9)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DeadbandforC";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 10)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ThermostatScheduleType";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 11)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ThermostatScheduleStatus";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
    }

    public void setProperty(int arg0, Object arg1)
    {
    }

    /**
     * A null input is ignored; a non-AttributeContainer throws ClassCastException at the cast, and
     * an AttributeContainer that is not a SoapObject is only stored in source.
     */
    public void loadFromSoap(Object inObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        AttributeContainer soapObject = (AttributeContainer)inObj;
        source = soapObject;

        if (soapObject instanceof SoapObject){
            SoapObject soapObject1 = (SoapObject)soapObject;
            // Children are read in document order, so when an element name repeats the later value
            // overwrites the earlier; loadProperty's result is ignored and unknown names are
            // skipped.
            for (int i=0; i < soapObject1.getPropertyCount(); i++) {
                PropertyInfo propertyInfo = soapObject1.getPropertyInfo(i);
                loadProperty(propertyInfo, soapObject1, envelope);
            }
        }
    }

    /// <summary>Load an property of this simple element from an incoming SoapObject.  Subclasses should override this function if they contain more than simple primitive elements.</summary>
    /// <returns>True if the property was handled, else false.</returns>
    /// <param name="propertyInfo">A PropertyInfo containing metadata about this element.</param>
    /// <param name="soapObject">The SoapObject containing the given element.</param>
    /// <param name="envelope">The serialization envelope in which this object is contained.</param>
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope){
        // Each known name returns true whether or not a value was assigned, and a null value never
        // changes a field; only a name matching no branch returns false. Names are compared
        // case-sensitively with equals.
        Object obj = propertyInfo.value;
        if (propertyInfo.name.equals("IndoorHumidity")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					// SoapPrimitive text is converted by SoapValues.toInteger; an Integer is
					// stored as is, and any other type is ignored, leaving the current value.
					this.IndoorHumidity = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer){
					this.IndoorHumidity = (Integer)obj;
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("OutdoorHumidity")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					this.OutdoorHumidity = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer){
					this.OutdoorHumidity = (Integer)obj;
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("OutdoorTemperature")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					this.OutdoorTemperature = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer){
					this.OutdoorTemperature = (Integer)obj;
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("TempHoldTime")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					// A value of a type other than SoapPrimitive or String sets the field to the
					// empty string, unlike the Integer branches, which leave the field alone.
					this.TempHoldTime = j.toString();
					}
				}
				else if (obj instanceof String){
					this.TempHoldTime = (String)obj;
				}
				else{
					this.TempHoldTime = "";
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("MinHeatSetPoint")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					this.MinHeatSetPoint = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer){
					this.MinHeatSetPoint = (Integer)obj;
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("MaxHeatSetPoint")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					this.MaxHeatSetPoint = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer){
					this.MaxHeatSetPoint = (Integer)obj;
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("MinCoolSetPoint")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					this.MinCoolSetPoint = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer){
					this.MinCoolSetPoint = (Integer)obj;
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("MaxCoolSetPoint")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					this.MaxCoolSetPoint = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer){
					this.MaxCoolSetPoint = (Integer)obj;
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("DeadbandforF")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					this.DeadbandforF = j.toString();
					}
				}
				else if (obj instanceof String){
					this.DeadbandforF = (String)obj;
				}
				else{
					this.DeadbandforF = "";
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("DeadbandforC")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					this.DeadbandforC = j.toString();
					}
				}
				else if (obj instanceof String){
					this.DeadbandforC = (String)obj;
				}
				else{
					this.DeadbandforC = "";
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("ThermostatScheduleType")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					// Schedule type and status are stored without range checks, so any integer the
					// element carries is kept.
					this.ThermostatScheduleType = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer){
					this.ThermostatScheduleType = (Integer)obj;
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("ThermostatScheduleStatus")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					this.ThermostatScheduleStatus = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer){
					this.ThermostatScheduleStatus = (Integer)obj;
				}
			}
            return true;
        }
        return false;
    }
}
