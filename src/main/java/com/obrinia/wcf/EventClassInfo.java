/*
 * Holds an event class as three child elements (an identifier, a description and a type
 * collection) with no XML attributes. Writing walks slots 0 to 2 through getProperty and
 * getPropertyInfo; reading runs loadFromSoap, which keeps the source and passes each child to
 * loadProperty for matching on the names getPropertyInfo writes. The type collection is decoded as
 * ArrayOfEventTypeInfo, whereas EventClass decodes its collection of the same name as
 * ArrayOfEventType.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EventClassInfo
    extends AttributeContainer
    implements KvmSerializable,Serializable
{

    /**
     * Only EventClassID gets a starting value, 0; the description and collection start null.
     */
    public EventClassInfo()
    {
        EventClassID = 0L;
    }

    public java.lang.Object getOriginalXmlSource()
    {
        return __source;
    }

    @Override
    public java.lang.Object getProperty(int i)
    {
        java.lang.Object obj;
        switch(i) {
        case 0: // '\0'
            // The identifier is returned as is, without the SoapPrimitive.l substitution the other
            // two slots use when null.
            return EventClassID;

        case 1: // '\001'
            if(EventClassDescription != null)
                obj = EventClassDescription;
            else
                obj = SoapPrimitive.l;
            return obj;

        case 2: // '\002'
            if(EventTypeCollection != null)
                obj = EventTypeCollection;
            else
                obj = SoapPrimitive.l;
            return obj;

        default:
            return null;
        }
    }

    @Override
    public int getPropertyCount()
    {
        // Three slots, matching cases 0 to 2 in getProperty and getPropertyInfo.
        return 3;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyinfo)
    {
        switch(i) {
        case 0: // '\0'
            // Slot 0 uses PropertyInfo.s, slot 1 PropertyInfo.q and slot 2 PropertyInfo.u in m.
            propertyinfo.m = PropertyInfo.s;
            propertyinfo.i = "EventClassID";
            propertyinfo.j = "https://services.security-portal.example/TC2/";
            return;

        case 1: // '\001'
            propertyinfo.m = PropertyInfo.q;
            propertyinfo.i = "EventClassDescription";
            propertyinfo.j = "https://services.security-portal.example/TC2/";
            return;

        case 2: // '\002'
            propertyinfo.m = PropertyInfo.u;
            propertyinfo.i = "EventTypeCollection";
            propertyinfo.j = "https://services.security-portal.example/TC2/";
            return;
        }
    }

    public void loadFromSoap(java.lang.Object obj, ExtendedSoapSerializationEnvelope extendedsoapserializationenvelope)
    {
        if(obj == null)
            return;
        AttributeContainer attributecontainer = (AttributeContainer)obj;
        __source = attributecontainer;
        // A non-SoapObject container is still stored as the source but yields no fields; the loop
        // then offers children 0 up to the count minus one to loadProperty, ignoring its result.
        if(!(attributecontainer instanceof SoapObject))
            return;
        SoapObject soapobject = (SoapObject)attributecontainer;
        int i = soapobject.getPropertyCount();
        int j = 0;
        do
        {
            if(j >= i)
                return;
            loadProperty(soapobject.g(j), soapobject, extendedsoapserializationenvelope);
            j++;
        } while(true);
    }

    public boolean loadProperty(PropertyInfo propertyinfo, SoapObject soapobject, ExtendedSoapSerializationEnvelope extendedsoapserializationenvelope)
    {
        java.lang.Object obj = propertyinfo.l;
        if(propertyinfo.i.equals("EventClassID"))
        {
            // Text from a SoapPrimitive is parsed with Long.valueOf, so "7" gives 7 and "x" throws
            // NumberFormatException out of loadFromSoap; a Long is taken directly, and any other
            // type is ignored.
            if(obj != null)
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive soapprimitive = (SoapPrimitive)obj;
                    if(soapprimitive.toString() != null)
                        EventClassID = java.lang.Long.valueOf(soapprimitive.toString());
                } else
                if(obj instanceof Long)
                    EventClassID = (Long)obj;
            return true;
        }
        if(propertyinfo.i.equals("EventClassDescription"))
        {
            // Non-null values that are neither SoapPrimitive nor String set the description to the
            // empty string rather than leaving it.
            if(obj != null)
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive soapprimitive = (SoapPrimitive)obj;
                    if(soapprimitive.toString() != null)
                        EventClassDescription = soapprimitive.toString();
                } else
                if(obj instanceof String)
                    EventClassDescription = (String)obj;
                else
                    EventClassDescription = "";
            return true;
        }
        if(propertyinfo.i.equals("EventTypeCollection"))
        {
            // envelope.get converts the element to ArrayOfEventTypeInfo; a null value leaves the
            // field unchanged but still returns true.
            if(obj != null)
                EventTypeCollection = (ArrayOfEventTypeInfo)extendedsoapserializationenvelope.get(obj, ArrayOfEventTypeInfo.class, false);
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void setProperty(int i, java.lang.Object obj)
    {
    }

    public java.lang.Long EventClassID;
    public java.lang.String EventClassDescription;
    public ArrayOfEventTypeInfo EventTypeCollection;
    private transient java.lang.Object __source;
}
