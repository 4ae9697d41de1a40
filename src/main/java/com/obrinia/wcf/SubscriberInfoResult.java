/*
 * Extends the WebMethodResults result shape with one nested SubscriberInfo value, appended after
 * the base class's properties. Index lookups first compute the base count. Name-based loading
 * tries this class's own name before deferring to the base class.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.SoapPrimitive;

public class SubscriberInfoResult extends com.obrinia.wcf.WebMethodResults
{

    public com.obrinia.wcf.SubscriberInfo SubcriberInfoDetails;


    public SubscriberInfoResult()
    {
        super();
    }



	@Override
    public java.lang.Object getProperty(int propertyIndex)
	{
        int count = super.getPropertyCount();
        // The added property sits right after the inherited ones: if the base reports 3
        // properties, index 3 is SubcriberInfoDetails and getPropertyCount returns 4.
        if(propertyIndex==count+0)
        {
            return this.SubcriberInfoDetails!=null?this.SubcriberInfoDetails:SoapPrimitive.l;
        }

        return super.getProperty(propertyIndex);
    }

    public int getPropertyCount()
    {
        return super.getPropertyCount()+1;
    }

	@Override
    public void setProperty(int arg0, Object arg1)
    {
    }


    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, org.ksoap2.serialization.PropertyInfo info)
	{

        int count = super.getPropertyCount();
        if(propertyIndex==count+0)
        {
            info.m = com.obrinia.wcf.SubscriberInfo.class;
            info.i = "SubcriberInfoDetails";
            info.j = "https://services.caldeto.com/TC2/";
        }

        // Called for every index, including the added one, after the fields above are set, so what
        // the base method does with index count also shapes the final info.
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

        //'SubcriberInfoDetails', SoapObject
        if(info.i.equals("SubcriberInfoDetails"))
        {
            if(obj!=null)
            {
                this.SubcriberInfoDetails = (com.obrinia.wcf.SubscriberInfo)envelope.get(obj,com.obrinia.wcf.SubscriberInfo.class,false);
            }
            return true;
        }

        // Any name other than SubcriberInfoDetails is decided by WebMethodResults, whose result is
        // returned unchanged.
        return super.loadProperty(info,soapObject,envelope);
    }

}
