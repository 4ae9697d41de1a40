package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Result type that adds the IsMacValid flag after the properties declared by WebMethodResults.
 */
@SuppressWarnings("serial")
public class MPTAuthenticateLoginResults extends WebMethodResults
{

    /**
     * Starts false, so a response without the element reads as not valid.
     */
    public Boolean IsMacValid=false;


    public MPTAuthenticateLoginResults()
    {
    }

    public Object getProperty(int propertyIndex)
    {
        // The index is offset by the base count. For example, with 2 base properties, IsMacValid
        // is index 2.
        if (propertyIndex == super.getPropertyCount() + 0)
        {
            return this.IsMacValid;
        }
        return super.getProperty(propertyIndex);
    }

    public int getPropertyCount()
    {
        return super.getPropertyCount() + 1;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        if (propertyIndex == super.getPropertyCount() + 0)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsMacValid";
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
        if (propertyInfo.name.equals("IsMacValid")) {
            if (obj != null){
				if (obj instanceof SoapPrimitive){
					SoapPrimitive j = (SoapPrimitive)obj;
					if(j.toString() != null) {
					// Boolean.valueOf gives true only for "true" in any letter case. Any other
					// text gives false.
					this.IsMacValid = Boolean.valueOf(j.toString());
					}
				}
				else if (obj instanceof Boolean){
					this.IsMacValid = (Boolean)obj;
				}
			}
            return true;
        }
        // Names not matched here fall through to the base, so inherited fields still load.
        return super.loadProperty(propertyInfo, soapObject, envelope);
    }
}
