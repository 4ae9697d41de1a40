/*
 * Holds one device record exchanged through ksoap2: an ID, a name, an integer type, a class
 * string, three Boolean flags and a nested LyricThermostatConfigInfo. loadFromSoap fills the
 * fields from a parsed SoapObject by passing each child element to loadProperty, which matches it
 * by element name. getPropertyCount, getProperty and getPropertyInfo expose the same eight fields
 * by index 0 to 7 for outgoing serialization. Those three methods and loadProperty must agree, so
 * a new field needs the same index in all three and a branch in loadProperty.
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
public class LyricThermostatDeviceInfo extends AttributeContainer implements KvmSerializable, Serializable
{

    public String LyricDeviceID;

    public String DeviceName;

    /**
     * Starts at 0 rather than null, so getProperty index 2 yields 0 for an object that was never
     * loaded.
     */
    public Integer LyricDevicetype=0;

    public String DeviceClass;

    /**
     * The three flags start false; loadProperty changes one only when its element carries a
     * SoapPrimitive or Boolean value.
     */
    public Boolean IsAlive=false;

    public Boolean isProvisioned=false;

    public Boolean isUpgrading=false;

    public LyricThermostatConfigInfo ThermostatConfiguration;

    /**
     * Keeps the object loadFromSoap last received; being transient, it is not carried through Java
     * serialization and reads back as null after deserializing.
     */
    private transient Object source;

    public LyricThermostatDeviceInfo()
    {
    }

    public Object getOriginalXmlSource()
    {
        return source;
    }

    /**
     * Returns the field for each index 0 to 7 in the order getPropertyInfo names them; the four
     * reference fields give SoapPrimitive.l in place of null, and any other index returns null.
     */
    public Object getProperty(int propertyIndex)
    {
        if (propertyIndex == 0)
        {
            return this.LyricDeviceID != null ? this.LyricDeviceID : SoapPrimitive.l;
        }
        if (propertyIndex == 1)
        {
            return this.DeviceName != null ? this.DeviceName : SoapPrimitive.l;
        }
        if (propertyIndex == 2)
        {
            return this.LyricDevicetype;
        }
        if (propertyIndex == 3)
        {
            return this.DeviceClass != null ? this.DeviceClass : SoapPrimitive.l;
        }
        if (propertyIndex == 4)
        {
            return this.IsAlive;
        }
        if (propertyIndex == 5)
        {
            return this.isProvisioned;
        }
        if (propertyIndex == 6)
        {
            return this.isUpgrading;
        }
        if (propertyIndex == 7)
        {
            return this.ThermostatConfiguration != null ? this.ThermostatConfiguration : SoapPrimitive.l;
        }
        return null;
    }

    public int getPropertyCount()
    {
        return 8;
    }

    /**
     * Fills info with type, element name and namespace for an index; an index outside 0 to 7
     * leaves info as it was. Each name here must match the string loadProperty compares against.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LyricDeviceID";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DeviceName";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 2)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "LyricDevicetype";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DeviceClass";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 4)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsAlive";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 5)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "isProvisioned";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 6)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "isUpgrading";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 7)
        {
            // Uses the concrete class instead of a PropertyInfo constant because this element is a
            // nested complex object.
            info.type = LyricThermostatConfigInfo.class;
            info.name = "ThermostatConfiguration";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
    }

    public void setProperty(int arg0, Object arg1)
    {
    }

    /**
     * A null input leaves every field untouched. Input that is not an AttributeContainer throws
     * ClassCastException at the cast; an AttributeContainer that is not a SoapObject is only
     * recorded in source, with no fields read.
     */
    public void loadFromSoap(Object inObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        AttributeContainer soapObject = (AttributeContainer)inObj;
        source = soapObject;

        if (soapObject instanceof SoapObject){
            SoapObject soapObject1 = (SoapObject)soapObject;
            // Children are visited in document order, so a repeated element name lets the later
            // value overwrite the earlier one; the return value of loadProperty is ignored, so
            // unknown names are skipped.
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
        // A null value leaves the matching field unchanged in every branch. For string fields a
        // SoapPrimitive is stored via toString, a String is stored directly, and any other type
        // becomes the empty string.
        Object obj = propertyInfo.value;
        if (propertyInfo.name.equals("LyricDeviceID")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					this.LyricDeviceID = j.toString();
					}
				}
				else if (obj instanceof String){
					this.LyricDeviceID = (String)obj;
				}
				else{
					this.LyricDeviceID = "";
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("DeviceName")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					this.DeviceName = j.toString();
					}
				}
				else if (obj instanceof String){
					this.DeviceName = (String)obj;
				}
				else{
					this.DeviceName = "";
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("LyricDevicetype")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					// Text is converted by SoapValues.toInteger; a value that is neither
					// SoapPrimitive nor Integer is ignored, keeping the current value.
					this.LyricDevicetype = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer){
					this.LyricDevicetype = (Integer)obj;
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("DeviceClass")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					this.DeviceClass = j.toString();
					}
				}
				else if (obj instanceof String){
					this.DeviceClass = (String)obj;
				}
				else{
					this.DeviceClass = "";
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("IsAlive")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					// Boolean.valueOf gives true only for the text true in any letter case, so
					// True yields true while 1 or yes yields false.
					this.IsAlive = Boolean.valueOf(j.toString());
					}
				}
				else if (obj instanceof Boolean){
					this.IsAlive = (Boolean)obj;
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("isProvisioned")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					this.isProvisioned = Boolean.valueOf(j.toString());
					}
				}
				else if (obj instanceof Boolean){
					this.isProvisioned = (Boolean)obj;
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("isUpgrading")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					this.isUpgrading = Boolean.valueOf(j.toString());
					}
				}
				else if (obj instanceof Boolean){
					this.isUpgrading = (Boolean)obj;
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("ThermostatConfiguration")) {
            if (obj != null)
                ThermostatConfiguration = (LyricThermostatConfigInfo)envelope.get(obj, LyricThermostatConfigInfo.class, false);
            return true;
        }
        return false;
    }
}
