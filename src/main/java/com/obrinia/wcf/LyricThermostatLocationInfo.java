/*
 * Holds one location record for ksoap2: an integer ID, a name and an
 * ArrayOfLyricThermostatDeviceInfo of devices. loadFromSoap walks the children of an incoming
 * SoapObject and hands each to loadProperty, which matches it by element name, while
 * getPropertyCount, getProperty and getPropertyInfo describe the same three fields by index 0 to 2
 * for outgoing serialization.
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
public class LyricThermostatLocationInfo extends AttributeContainer implements KvmSerializable, Serializable
{

    /**
     * Starts at 0, so getProperty index 0 yields 0 before anything is loaded.
     */
    public Integer LyricLocationID=0;

    public String LocationName;

    public ArrayOfLyricThermostatDeviceInfo Devices;

    /**
     * Transient, so it is not kept through Java serialization and getOriginalXmlSource returns
     * null after deserializing.
     */
    private transient Object source;

    public LyricThermostatLocationInfo()
    {
    }

    public Object getOriginalXmlSource()
    {
        return source;
    }

    /**
     * Index 2 returns the device list, or SoapPrimitive.l when none was loaded; any index outside
     * 0 to 2 returns null.
     */
    public Object getProperty(int propertyIndex)
    {
        if (propertyIndex == 0)
        {
            return this.LyricLocationID;
        }
        if (propertyIndex == 1)
        {
            return this.LocationName != null ? this.LocationName : SoapPrimitive.l;
        }
        if (propertyIndex == 2)
        {
            return this.Devices != null ? this.Devices : SoapPrimitive.l;
        }
        return null;
    }

    public int getPropertyCount()
    {
        return 3;
    }

    /**
     * An index outside 0 to 2 leaves info unchanged; each name must equal the string loadProperty
     * tests.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "LyricLocationID";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LocationName";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (propertyIndex == 2)
        {
            // Describes Devices with the list type VECTOR_CLASS.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "Devices";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
    }

    public void setProperty(int arg0, Object arg1)
    {
    }

    /**
     * A null input is ignored; a non-AttributeContainer throws ClassCastException, and only a
     * SoapObject has its children read.
     */
    public void loadFromSoap(Object inObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        AttributeContainer soapObject = (AttributeContainer)inObj;
        source = soapObject;

        if (soapObject instanceof SoapObject){
            SoapObject soapObject1 = (SoapObject)soapObject;
            // Document order decides which value wins when an element name repeats; names
            // loadProperty does not know are skipped.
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
        // A null value never changes a field; each known name returns true even when nothing was
        // assigned.
        Object obj = propertyInfo.value;
        if (propertyInfo.name.equals("LyricLocationID")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					// SoapPrimitive text is converted by SoapValues.toInteger, an Integer is
					// stored as is, and any other type is ignored.
					this.LyricLocationID = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof Integer){
					this.LyricLocationID = (Integer)obj;
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("LocationName")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					this.LocationName = j.toString();
					}
				}
				else if (obj instanceof String){
					this.LocationName = (String)obj;
				}
				else{
					this.LocationName = "";
				}
			}
            return true;
        }
        else if (propertyInfo.name.equals("Devices")) {
            if (obj != null)
                Devices = (ArrayOfLyricThermostatDeviceInfo)envelope.get(obj, ArrayOfLyricThermostatDeviceInfo.class, false);
            return true;
        }
        return false;
    }
}
