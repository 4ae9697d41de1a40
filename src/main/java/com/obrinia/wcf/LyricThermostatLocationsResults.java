package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Result type that adds one property after those declared by WebMethodResults.
 */
@SuppressWarnings("serial")
public class LyricThermostatLocationsResults extends WebMethodResults
{

    public ArrayOfLyricThermostatLocationInfo LyricLocations;


    public LyricThermostatLocationsResults()
    {
    }

    public Object getProperty(int propertyIndex)
    {
        // The index is offset by the base count. For example, if the base declares 3 properties,
        // LyricLocations is index 3, and indexes 0 to 2 go to the base.
        if (propertyIndex == super.getPropertyCount() + 0)
        {
            return this.LyricLocations != null ? this.LyricLocations : SoapPrimitive.l;
        }
        return super.getProperty(propertyIndex);
    }

    public int getPropertyCount()
    {
        // One more than the base, so it must change whenever a property is added here.
        return super.getPropertyCount() + 1;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        if (propertyIndex == super.getPropertyCount() + 0)
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "LyricLocations";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        // The base is called for every index, including this class's own.
        super.getPropertyInfo(propertyIndex, arg1, info);
    }

    public void setProperty(int arg0, Object arg1)
    {
    }

    public void loadFromSoap(Object inObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        AttributeContainer soapObject = (AttributeContainer)inObj;
        // Loading is left entirely to WebMethodResults.loadFromSoap. A null input changes nothing.
        super.loadFromSoap(inObj, envelope);
    }

    /// <summary>Load an property of this simple element from an incoming SoapObject.  Subclasses should override this function if they contain more than simple primitive elements.</summary>
    /// <returns>True if the property was handled, else false.</returns>
    /// <param name="propertyInfo">A PropertyInfo containing metadata about this element.</param>
    /// <param name="soapObject">The SoapObject containing the given element.</param>
    /// <param name="envelope">The serialization envelope in which this object is contained.</param>
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope){
        Object obj = propertyInfo.value;
        if (propertyInfo.name.equals("LyricLocations")) {
            if (obj != null)
                LyricLocations = (ArrayOfLyricThermostatLocationInfo)envelope.get(obj, ArrayOfLyricThermostatLocationInfo.class, false);
            return true;
        }
        // Names not matched here fall through to the base, so inherited fields still load.
        return super.loadProperty(propertyInfo, soapObject, envelope);
    }
}
