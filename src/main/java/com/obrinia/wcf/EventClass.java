/*
 * Holds an event class whose identifier and description travel as XML attributes and whose group
 * list and type collection travel as child elements. loadFromSoap first stores the source, then
 * hands each child element to loadProperty, which decodes the two lists through the envelope, and
 * finally reads the two attributes by name. For writing, getAttributeCount and getAttributeInfo
 * describe the attributes, while getPropertyCount, getProperty and getPropertyInfo describe the
 * two element slots. setAttribute and setProperty discard what they receive.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EventClass
    extends AttributeContainer
    implements KvmSerializable,Serializable
{

    /**
     * EventClassID starts at 0 rather than null; the description and both lists start null.
     */
    public EventClass()
    {
        EventClassID = 0L;
    }

    @Override
    public void getAttribute(int i, AttributeInfo attributeinfo)
    {
    }

    @Override
    public int getAttributeCount()
    {
        // Matches the two indices handled in getAttributeInfo; any other index leaves
        // attributeinfo untouched.
        return 2;
    }

    @Override
    public void getAttributeInfo(int i, AttributeInfo attributeinfo)
    {
        // Writes i and j for the index but copies the value into l only when the field is
        // non-null, so a null field leaves l as the caller set it.
        if(i == 0)
        {
            attributeinfo.i = "EventClassID";
            attributeinfo.j = "";
            if(EventClassID != null)
                attributeinfo.l = EventClassID;
        }
        if(i == 1)
        {
            attributeinfo.i = "EventClassDescription";
            attributeinfo.j = "";
            if(EventClassDescription != null)
                attributeinfo.l = EventClassDescription;
        }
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
            // Null lists are given as SoapPrimitive.l; indices other than 0 and 1 give null.
            if(EventGroupList != null)
                obj = EventGroupList;
            else
                obj = SoapPrimitive.l;
            break;

        case 1: // '\001'
            if(EventTypeCollection != null)
                obj = EventTypeCollection;
            else
                obj = SoapPrimitive.l;
            break;

        default:
            obj = null;
            break;
        }
        return obj;
    }

    @Override
    public int getPropertyCount()
    {
        return 2;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyinfo)
    {
        switch(i) {
        case 0: // '\0'
            // Both slots put PropertyInfo.u in m; the names in i are the ones loadProperty matches
            // when reading.
            propertyinfo.m = PropertyInfo.u;
            propertyinfo.i = "EventGroupList";
            propertyinfo.j = "https://services.security-portal.example/TC2/";
            return;

        case 1: // '\001'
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
        if(attributecontainer instanceof SoapObject)
        {
            SoapObject soapobject = (SoapObject)attributecontainer;
            int i = soapobject.getPropertyCount();
            for(int j = 0; j < i; j++)
                loadProperty(soapobject.g(j), soapobject, extendedsoapserializationenvelope);

        }
        // Attributes are read after the child elements and only when present, so an absent
        // attribute keeps the current value. Long.valueOf needs decimal text: "42" gives 42, while
        // "abc" throws NumberFormatException and the description is never read.
        if(attributecontainer.hasAttribute("EventClassID"))
        {
            java.lang.Object attribute = attributecontainer.getAttribute("EventClassID");
            if(attribute != null)
                EventClassID = java.lang.Long.valueOf(attribute.toString());
        }
        if(attributecontainer.hasAttribute("EventClassDescription"))
        {
            java.lang.Object attribute = attributecontainer.getAttribute("EventClassDescription");
            if(attribute != null)
                EventClassDescription = attribute.toString();
        }
    }

    public boolean loadProperty(PropertyInfo propertyinfo, SoapObject soapobject, ExtendedSoapSerializationEnvelope extendedsoapserializationenvelope)
    {
        java.lang.Object obj = propertyinfo.l;
        // Each list element is converted by envelope.get into its array class and cast; a null
        // value leaves the field as it was, while an unknown name returns false.
        if(propertyinfo.i.equals("EventGroupList"))
        {
            if(obj != null)
                EventGroupList = (ArrayOfEventGroup)extendedsoapserializationenvelope.get(obj, ArrayOfEventGroup.class, false);
            return true;
        }
        if(propertyinfo.i.equals("EventTypeCollection"))
        {
            if(obj != null)
                EventTypeCollection = (ArrayOfEventType)extendedsoapserializationenvelope.get(obj, ArrayOfEventType.class, false);
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void setAttribute(AttributeInfo attributeinfo)
    {
    }

    @Override
    public void setProperty(int i, java.lang.Object obj)
    {
    }

    public java.lang.String EventClassDescription;
    public ArrayOfEventGroup EventGroupList;
    public ArrayOfEventType EventTypeCollection;
    public java.lang.Long EventClassID;
    private transient java.lang.Object __source;
}
