/*
 * Carries a phone number and two flags to and from a ksoap2 SOAP element. getPropertyCount,
 * getProperty and getPropertyInfo expose three properties at indexes 0 to 2 for writing.
 * loadFromSoap feeds each child of an incoming SoapObject to loadProperty, which matches it by
 * element name and converts the value into the matching field.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PhoneInfo extends AttributeContainer implements KvmSerializable, Serializable
{

    public String PhoneNumber;
    /**
     * Both flags start false, so they have a value to write even if they are never loaded.
     */
    public Boolean IsPhoneValidated = false;
    public Boolean IsSMSControlEnabled = false;

	/**
	 * Set by loadFromSoap, and null before the first load. Because it is transient, Java
	 * serialization does not keep it.
	 */
	private transient Object originalXmlSource;
	public Object getOriginalXmlSource()
	{
		return originalXmlSource;
	}

    @Override
    public Object getProperty(int propertyIndex)
    {
        // Only the number is replaced with SoapPrimitive.NullSkip when null; the flags are
        // returned as they are, and an index beyond 2 gives null.
        if (propertyIndex == 0)
            return this.PhoneNumber == null ? SoapPrimitive.NullSkip : this.PhoneNumber;
        else if (propertyIndex == 1)
            return this.IsPhoneValidated;
        else if (propertyIndex == 2)
            return this.IsSMSControlEnabled;
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 3;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo propertyInfo)
    {
        // The order here must match getProperty, and the count of 3 must match getPropertyCount.
        // An index outside 0 to 2 leaves propertyInfo unchanged.
        if (propertyIndex == 0)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "PhoneNumber";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 1)
        {
            propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
            propertyInfo.name = "IsPhoneValidated";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 2)
        {
            propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
            propertyInfo.name = "IsSMSControlEnabled";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

	public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		// A null input returns at once. A value that is not an AttributeContainer throws
		// ClassCastException at the cast.
		if (obj == null)
			return;
		AttributeContainer inObj= (AttributeContainer) obj;
		originalXmlSource = inObj;

		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int size = soapObject.getPropertyCount();

			// Each child is passed on by name, so element order does not matter, the last
			// duplicate wins and unknown names are ignored.
			for (int i0=0;i0<size;i0++)
			{
				PropertyInfo propertyInfo=soapObject.getPropertyInfo(i0);
				loadProperty(propertyInfo,soapObject, envelope);
			}
		}
	}

	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject,ExtendedSoapSerializationEnvelope envelope)
	{
		// A null value returns true without touching the named field.
		Object obj = propertyInfo.value;

		if (propertyInfo.name.equals("PhoneNumber"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						String val = j.toString();
						this.PhoneNumber = val;
					}
				}
				else if (obj instanceof String)
				{
					this.PhoneNumber = (String) obj;
				}
				else
					this.PhoneNumber = "";
			}
			return true;
		}
		else if (propertyInfo.name.equals("IsPhoneValidated"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						// Boolean.valueOf gives true only for "true" in any case, so a value of
						// "1" loads as false.
						Boolean val = Boolean.valueOf(j.toString());
						this.IsPhoneValidated = val;
					}
				}
				else if (obj instanceof Boolean)
				{
					this.IsPhoneValidated = (Boolean) obj;
				}
			}
			return true;
		}
		else if (propertyInfo.name.equals("IsSMSControlEnabled"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						Boolean val = Boolean.valueOf(j.toString());
						this.IsSMSControlEnabled = val;
					}
				}
				else if (obj instanceof Boolean)
				{
					this.IsSMSControlEnabled = (Boolean) obj;
				}
			}
			return true;
		}
		else
			return false;
	}
}
