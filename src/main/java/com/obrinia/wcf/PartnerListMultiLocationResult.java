/*
 * Extends the common web-method result with one extra property that holds a list of per-location
 * partner records, appended after the properties the base reports. Writing goes through the
 * index-based getters, using the base count as an offset. Reading hands the
 * PartnerListMultilocation element to the envelope for conversion, and every other element name
 * goes to the base.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PartnerListMultiLocationResult extends WebMethodResults
{

    public ArrayOfLocationPartnerInfo PartnerListMultilocation;

    @Override
    public Object getProperty(int propertyIndex)
    {
        // The extra property sits right after the base's own: if the base reports 5 properties,
        // index 5 is this list and the count becomes 6.
        if (propertyIndex == 0 + super.getPropertyCount())
            return this.PartnerListMultilocation == null ? SoapPrimitive.NullSkip : this.PartnerListMultilocation;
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
            // Typed as VECTOR_CLASS because the value is a list. The base is still called
            // afterwards with the same index, whichever branch ran.
            propertyInfo.type = PropertyInfo.VECTOR_CLASS;
            propertyInfo.name = "PartnerListMultilocation";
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

		if (propertyInfo.name.equals("PartnerListMultilocation"))
		{
			if (obj!= null)
			{
				// envelope.get turns the raw value into an ArrayOfLocationPartnerInfo, and the
				// cast throws ClassCastException if anything else comes back. A null value leaves
				// the field unchanged.
				this.PartnerListMultilocation = (ArrayOfLocationPartnerInfo) envelope.get(obj,ArrayOfLocationPartnerInfo.class,false);
			}
			return true;
		}
		else
			return super.loadProperty(propertyInfo,soapObject,envelope);
	}
}
