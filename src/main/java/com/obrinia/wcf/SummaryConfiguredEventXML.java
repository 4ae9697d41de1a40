/*
 * Extends WebMethodResults with three nested values, a title and two arrays, placed at the base
 * count plus 0, 1 and 2. Serialization walks them by index through getProperty and
 * getPropertyInfo. Deserialization matches each incoming child by name in loadProperty and
 * converts it through the envelope into the declared class. Unknown names are deferred to the base
 * class.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

public class SummaryConfiguredEventXML extends com.obrinia.wcf.WebMethodResults
{

    public com.obrinia.wcf.EventSummaryTitle EventSummaryTitle;
    public com.obrinia.wcf.ArrayOfEventSummaryConfigured SummaryEvents;
    public com.obrinia.wcf.ArrayOfEventSummaryTimeTriggeredActions SummaryTTEvents;


    public SummaryConfiguredEventXML()
    {
        super();
    }



	@Override
    public java.lang.Object getProperty(int propertyIndex)
	{
        int count = super.getPropertyCount();
        // The three checks use offsets from the base count: with a base count of 2, the title is
        // index 2, SummaryEvents 3 and SummaryTTEvents 4, and getPropertyCount returns 5.
        if(propertyIndex==count+0)
        {
            return this.EventSummaryTitle!=null?this.EventSummaryTitle:SoapPrimitive.l;
        }
        if(propertyIndex==count+1)
        {
            return this.SummaryEvents!=null?this.SummaryEvents:SoapPrimitive.l;
        }
        if(propertyIndex==count+2)
        {
            return this.SummaryTTEvents!=null?this.SummaryTTEvents:SoapPrimitive.l;
        }

        return super.getProperty(propertyIndex);
    }

    public int getPropertyCount()
    {
        // Has to match the three offsets used in getProperty and getPropertyInfo.
        return super.getPropertyCount()+3;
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
            info.m = com.obrinia.wcf.EventSummaryTitle.class;
            info.i = "EventSummaryTitle";
            info.j = "https://services.caldeto.com/TC2/";
        }
        // These are separate ifs with no else. The two arrays are typed with PropertyInfo.u, while
        // the title uses its own class.
        if(propertyIndex==count+1)
        {
            info.m = PropertyInfo.u;
            info.i = "SummaryEvents";
            info.j = "https://services.caldeto.com/TC2/";
        }
        if(propertyIndex==count+2)
        {
            info.m = PropertyInfo.u;
            info.i = "SummaryTTEvents";
            info.j = "https://services.caldeto.com/TC2/";
        }

        // Invoked for all indices, including the three added ones, after their fields are filled.
        super.getPropertyInfo(propertyIndex, arg1, info);
    }

    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
	{
        if (paramObj == null)
            return;
        // A non-null argument that is not an AttributeContainer throws ClassCastException at this
        // cast.
        org.ksoap2.serialization.AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)paramObj;

        super.loadFromSoap(paramObj, envelope);
    }


	@Override
    public boolean loadProperty(org.ksoap2.serialization.PropertyInfo info, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
        java.lang.Object obj = info.l;

        //'EventSummaryTitle', SoapObject
        if(info.i.equals("EventSummaryTitle"))
        {
            if(obj!=null)
            {
                // The envelope converts the raw child into the named class; the cast throws
                // ClassCastException if anything else comes back.
                this.EventSummaryTitle = (com.obrinia.wcf.EventSummaryTitle)envelope.get(obj,com.obrinia.wcf.EventSummaryTitle.class,false);
            }
            return true;
        }

        //'SummaryEvents', SoapObject
        if(info.i.equals("SummaryEvents"))
        {
            if(obj!=null)
            {
                this.SummaryEvents = (com.obrinia.wcf.ArrayOfEventSummaryConfigured)envelope.get(obj,com.obrinia.wcf.ArrayOfEventSummaryConfigured.class,false);
            }
            // Each recognized name returns true even when its value is null. That keeps the
            // earlier field value and keeps the base class from seeing that name.
            return true;
        }

        //'SummaryTTEvents', SoapObject
        if(info.i.equals("SummaryTTEvents"))
        {
            if(obj!=null)
            {
                this.SummaryTTEvents = (com.obrinia.wcf.ArrayOfEventSummaryTimeTriggeredActions)envelope.get(obj,com.obrinia.wcf.ArrayOfEventSummaryTimeTriggeredActions.class,false);
            }
            return true;
        }

        return super.loadProperty(info,soapObject,envelope);
    }

}
