/*
 * Extends the common web-method result with a photo's numeric ID and its URL, as two properties
 * appended after those of the base. The index-based getters offset by the base count. loadProperty
 * converts the two named elements and forwards all other names to the base.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PhotoURLResult extends WebMethodResults
{

    public Long PhotoID;
    public String PhotoURL;

    public PhotoURLResult()
    {
		// Starts at 0 so that the ID has a value to write even if it is never loaded; PhotoURL
		// stays null and is returned as NullSkip.
		PhotoID = 0L;
    }

    @Override
    public Object getProperty(int propertyIndex)
    {
        // With a base count of n, PhotoID is index n and PhotoURL is index n + 1; for n = 4 they
        // are 4 and 5, and getPropertyCount returns 6.
        if (propertyIndex == 0 + super.getPropertyCount())
            return this.PhotoID;
        else if (propertyIndex == 1 + super.getPropertyCount())
            return this.PhotoURL == null ? SoapPrimitive.NullSkip : this.PhotoURL;
        else
            return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount()
    {
        return 0 + super.getPropertyCount() + 2;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo propertyInfo)
    {
        // Both branches only fill propertyInfo; the base is called afterwards for every index,
        // including these two.
        if (propertyIndex == 0 + super.getPropertyCount())
        {
            propertyInfo.type = PropertyInfo.LONG_CLASS;
            propertyInfo.name = "PhotoID";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 1 + super.getPropertyCount())
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "PhotoURL";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        }

        super.getPropertyInfo(propertyIndex, table, propertyInfo);
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

	@Override
	public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null)
			return;
		AttributeContainer inObj= (AttributeContainer) obj;

		super.loadFromSoap(obj,envelope);
	}

	@Override
	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject,ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = propertyInfo.value;

		if (propertyInfo.name.equals("PhotoID"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						// Long.valueOf throws NumberFormatException for text that is not a plain
						// decimal number, such as "" or "7.5".
						Long val = Long.valueOf(j.toString());
						this.PhotoID = val;
					}
				}
				else if (obj instanceof Long)
				{
					this.PhotoID = (Long) obj;
				}
			}
			return true;
		}
		else if (propertyInfo.name.equals("PhotoURL"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						String val = j.toString();
						this.PhotoURL = val;
					}
				}
				else if (obj instanceof String)
				{
					this.PhotoURL = (String) obj;
				}
				else
					this.PhotoURL = "";
			}
			return true;
		}
		else
			return super.loadProperty(propertyInfo,soapObject,envelope);
	}
}
