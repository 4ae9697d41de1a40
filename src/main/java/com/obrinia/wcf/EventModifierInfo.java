/*
 * Models an event modifier whose three values, an ID, a description and a device ID, travel as XML
 * attributes rather than child properties. It reports zero properties and three attributes, and
 * getAttributeInfo fills fields i, j and l of the given AttributeInfo by index. loadFromSoap keeps
 * the source object, offers each child property to loadProperty, which matches none, and then
 * reads the three attributes by name, parsing both IDs as Long.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class EventModifierInfo extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Transient, so Java serialization drops the source and getOriginalXmlSource returns null
     * after deserializing.
     */
    transient private Object source = null;
    public EventModifierInfo() {
        // Both IDs start at zero, so a missing attribute leaves 0 rather than null; the
        // description starts null.
        EventModifierID = 0L;
        DeviceID = 0L;
    }
    public Object getOriginalXmlSource() { return source; }
    public Long EventModifierID;
    public String EventModifierDescription;
    public Long DeviceID;

    @Override
    public Object getProperty(int which) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Zero properties means index-based property calls see nothing from this class; all its
        // data goes through attributes.
        return 0;
    }

    @Override
    public void setProperty(int index, Object obj) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
    }

    @Override
    public void getAttributeInfo(int index, org.ksoap2.serialization.AttributeInfo attributeInfo) {
        // Field j is set to an empty string, l is left as it was when the value is null, and
        // indexes outside 0 to 2 change nothing.
        if (index == 0) { attributeInfo.i = "EventModifierID"; attributeInfo.j = ""; if (EventModifierID != null) attributeInfo.l = EventModifierID; }
        if (index == 1) { attributeInfo.i = "EventModifierDescription"; attributeInfo.j = ""; if (EventModifierDescription != null) attributeInfo.l = EventModifierDescription; }
        if (index == 2) { attributeInfo.i = "DeviceID"; attributeInfo.j = ""; if (DeviceID != null) attributeInfo.l = DeviceID; }
    }

    @Override
    public void getAttribute(int index, org.ksoap2.serialization.AttributeInfo info) {

    }

    @Override
    public int getAttributeCount() { return 3; }

    @Override
    public void setAttribute(org.ksoap2.serialization.AttributeInfo info) {

    }

    public boolean loadProperty(org.ksoap2.serialization.PropertyInfo info, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        // Returning false for every name means child elements never set fields here; only
        // attributes do.
        return false;

    }

    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        // The cast throws ClassCastException if the source is not an AttributeContainer.
        AttributeContainer inst = (AttributeContainer)soapObject;
        this.source = inst;
        if (soapObject instanceof SoapObject)
        {
            SoapObject soap = (SoapObject) soapObject;
            int numProperties = soap.getPropertyCount();
            for (int i = 0; i < numProperties; i++)
            {
                PropertyInfo info = soap.g(i);
                loadProperty(info, soap, envelope);
            }
        }
        if (inst.hasAttribute("EventModifierID")) {
            Object attr_EventModifierID = inst.getAttribute("EventModifierID");
            if (attr_EventModifierID != null)
                this.EventModifierID = Long.valueOf(attr_EventModifierID.toString());
        }
        if (inst.hasAttribute("EventModifierDescription")) {
            Object attr_EventModifierDescription = inst.getAttribute("EventModifierDescription");
            if (attr_EventModifierDescription != null)
                this.EventModifierDescription = attr_EventModifierDescription.toString();
        }
        if (inst.hasAttribute("DeviceID")) {
            Object attr_DeviceID = inst.getAttribute("DeviceID");
            if (attr_DeviceID != null)
                this.DeviceID = Long.valueOf(attr_DeviceID.toString());
        }
    }
}
