/*
 * Holds an event group whose identifier and name exist only as XML attributes; it exposes no
 * element slots. loadFromSoap stores the source, offers any child elements to loadProperty, which
 * accepts none, and then reads the two attributes by name. For writing, getAttributeCount and
 * getAttributeInfo describe the two attributes, while getPropertyCount reports zero.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class EventGroup
    extends AttributeContainer
    implements KvmSerializable,Serializable
{

    public EventGroup()
    {
        // EventGroupID starts at 0 and EventGroupName at null.
        EventGroupID = 0L;
    }

    @Override
    public void getAttribute(int i, AttributeInfo attributeinfo)
    {
    }

    @Override
    public int getAttributeCount()
    {
        return 2;
    }

    @Override
    public void getAttributeInfo(int i, AttributeInfo attributeinfo)
    {
        // For indices 0 and 1, i and j are always written, but a null field leaves l as supplied
        // by the caller; other indices change nothing.
        if(i == 0)
        {
            attributeinfo.i = "EventGroupID";
            attributeinfo.j = "";
            if(EventGroupID != null)
                attributeinfo.l = EventGroupID;
        }
        if(i == 1)
        {
            attributeinfo.i = "EventGroupName";
            attributeinfo.j = "";
            if(EventGroupName != null)
                attributeinfo.l = EventGroupName;
        }
    }

    public java.lang.Object getOriginalXmlSource()
    {
        return __source;
    }

    @Override
    public java.lang.Object getProperty(int i)
    {
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // Zero slots, consistent with getProperty returning null and getPropertyInfo doing
        // nothing.
        return 0;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyinfo)
    {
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
        // Each attribute is read only when present and non-null; the identifier must be decimal
        // text for Long.valueOf, so "12" gives 12 and anything else throws NumberFormatException
        // before the name is read.
        if(attributecontainer.hasAttribute("EventGroupID"))
        {
            java.lang.Object attribute = attributecontainer.getAttribute("EventGroupID");
            if(attribute != null)
                EventGroupID = java.lang.Long.valueOf(attribute.toString());
        }
        if(attributecontainer.hasAttribute("EventGroupName"))
        {
            java.lang.Object attribute = attributecontainer.getAttribute("EventGroupName");
            if(attribute != null)
                EventGroupName = attribute.toString();
        }
    }

    public boolean loadProperty(PropertyInfo propertyinfo, SoapObject soapobject, ExtendedSoapSerializationEnvelope extendedsoapserializationenvelope)
    {
        java.lang.Object obj = propertyinfo.l;
        // Every child element is reported as unhandled, so element content never changes the
        // fields.
        return false;
    }

    @Override
    public void setAttribute(AttributeInfo attributeinfo)
    {
    }

    @Override
    public void setProperty(int i, java.lang.Object obj)
    {
    }

    public java.lang.Long EventGroupID;
    public java.lang.String EventGroupName;
    private transient java.lang.Object __source;
}
