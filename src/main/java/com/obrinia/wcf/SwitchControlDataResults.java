/*
 * Adds no properties of its own: every index, count and name lookup is passed straight to
 * WebMethodResults, so instances serialize and parse like the base result.
 */
package com.obrinia.wcf;

public class SwitchControlDataResults extends com.obrinia.wcf.WebMethodResults
{


    public SwitchControlDataResults()
    {
        super();
    }



	@Override
    public java.lang.Object getProperty(int propertyIndex)
	{
        int count = super.getPropertyCount();

        return super.getProperty(propertyIndex);
    }

    public int getPropertyCount()
    {
        // Zero added properties, so the count equals the base class's count.
        return super.getPropertyCount()+0;
    }

	@Override
    public void setProperty(int arg0, Object arg1)
    {
    }


    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, org.ksoap2.serialization.PropertyInfo info)
	{

        int count = super.getPropertyCount();

        super.getPropertyInfo(propertyIndex, arg1, info);
    }

    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
	{
        if (paramObj == null)
            return;
        // A non-null argument that is not an AttributeContainer throws ClassCastException here,
        // before the base class is reached.
        org.ksoap2.serialization.AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)paramObj;

        super.loadFromSoap(paramObj, envelope);
    }


	@Override
    public boolean loadProperty(org.ksoap2.serialization.PropertyInfo info, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
        java.lang.Object obj = info.l;

        // No name is matched here; each child is decided entirely by the base loadProperty.
        return super.loadProperty(info,soapObject,envelope);
    }

}
