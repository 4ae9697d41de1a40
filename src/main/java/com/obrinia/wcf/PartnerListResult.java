/*
 * Adds a single list of partner records to the common web-method result, placed at the index right
 * after the base's properties. The getters offset by the base count, so the new property moves
 * whenever that count changes. loadProperty claims only the PartnerList element and passes its
 * value to the envelope for conversion; all other names go to the base.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PartnerListResult extends WebMethodResults
{

    public ArrayOfPartnerInfo PartnerList;

    @Override
    public Object getProperty(int propertyIndex)
    {
        // With a base count of n, PartnerList is index n and getPropertyCount returns n + 1; any
        // other index is answered by the base.
        if (propertyIndex == 0 + super.getPropertyCount())
            return this.PartnerList == null ? SoapPrimitive.NullSkip : this.PartnerList;
        else
            return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount()
    {
        return 0 + super.getPropertyCount() + 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo propertyInfo)
    {
        if (propertyIndex == 0 + super.getPropertyCount())
        {
            propertyInfo.type = PropertyInfo.VECTOR_CLASS;
            propertyInfo.name = "PartnerList";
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

		if (propertyInfo.name.equals("PartnerList"))
		{
			if (obj!= null)
			{
				// A null value skips the conversion and keeps the previous list, and loadProperty
				// still returns true.
				this.PartnerList = (ArrayOfPartnerInfo) envelope.get(obj,ArrayOfPartnerInfo.class,false);
			}
			return true;
		}
		else
			return super.loadProperty(propertyInfo,soapObject,envelope);
	}
}
