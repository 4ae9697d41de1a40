/*
 * Adds a single text property, EventSummary, after the properties of WebMethodResults and reads it
 * back from a SOAP reply by name. Its index is offset by the base count. Names that do not match
 * go to the base class's loadProperty.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

public class SummaryConfiguredEventString extends com.obrinia.wcf.WebMethodResults
{

    public String EventSummary;


    public SummaryConfiguredEventString()
    {
        super();
    }



	@Override
    public java.lang.Object getProperty(int propertyIndex)
	{
        int count = super.getPropertyCount();
        if(propertyIndex==count+0)
        {
            // A null summary is sent as SoapPrimitive.l; with a base count of 2, this property is
            // index 2 and getPropertyCount returns 3.
            return this.EventSummary!=null?this.EventSummary:SoapPrimitive.l;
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
            info.m = PropertyInfo.q;
            info.i = "EventSummary";
            info.j = "https://services.caldeto.com/TC2/";
        }

        // Runs for every index, after this class's own fields are filled for index count.
        super.getPropertyInfo(propertyIndex, arg1, info);
    }

    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
	{
        if (paramObj == null)
            return;
        // A non-null argument that is not an AttributeContainer throws ClassCastException here;
        // otherwise parsing is left to the base class.
        org.ksoap2.serialization.AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)paramObj;

        super.loadFromSoap(paramObj, envelope);
    }


	@Override
    public boolean loadProperty(org.ksoap2.serialization.PropertyInfo info, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
        java.lang.Object obj = info.l;

        //'EventSummary', string
        if(info.i.equals("EventSummary"))
        {
            // The text of a SoapPrimitive, or a String, is stored as is, and any other non-null
            // value makes the summary the empty string. A null value leaves the field unchanged
            // but still counts as handled.
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        this.EventSummary = j0.toString();
                    }
                }
                else if (obj instanceof String){
                    this.EventSummary = (String)obj;
                }
                else
                {
                    this.EventSummary = "";
                }
            }
            return true;
        }

        // Names other than EventSummary are resolved by WebMethodResults, whose result is returned
        // unchanged.
        return super.loadProperty(info,soapObject,envelope);
    }

}
