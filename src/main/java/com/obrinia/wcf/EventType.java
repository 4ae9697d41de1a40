/*
 * Carries one event type from the service. Three numeric values and a description arrive as XML
 * attributes, and a nested collection of modifier infos arrives as a child element. loadFromSoap
 * first hands each child to loadProperty, which obtains the collection through the envelope, and
 * then parses the four attributes, turning the numeric ones from text into Long. For output,
 * getAttributeInfo lists the four attributes by index, and getProperty and getPropertyInfo
 * describe the one child.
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

public class EventType extends AttributeContainer implements KvmSerializable,
        Serializable {

    private transient Object __source = null;
    public ArrayOfEventModifierInfo EventModifierCollection;
    /**
     * The numeric fields start at 0, so they read as zero when the reply omits the attribute.
     */
    public Long EventTypeID = 0L;
    public Long EventGroupID = 0L;
    public String EventTypeDescription;
    public Long EventTypeCapabilities = 0L;

    public EventType() {
    }

    /**
     * Returns the container last passed to loadFromSoap, or null before the first load.
     */
    public Object getOriginalXmlSource() {
        return __source;
    }


    @Override
    public int getAttributeCount() {
        return 4;
    }

    @Override
    public void setAttribute(AttributeInfo attributeInfo) {
    }

    @Override
    public void getAttribute(int index, AttributeInfo attributeInfo) {
    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo attributeInfo) {
        // Indexes 0 to 3 map to EventTypeID, EventGroupID, EventTypeDescription and
        // EventTypeCapabilities. Outside that range attributeInfo is not touched, and a null field
        // leaves attributeInfo.l as it was.
        if (index == 0) {
            attributeInfo.i = "EventTypeID";
            attributeInfo.j = "";
            if (EventTypeID != null) {
                attributeInfo.l = EventTypeID;
            }
        }
        if (index == 1) {
            attributeInfo.i = "EventGroupID";
            attributeInfo.j = "";
            if (EventGroupID != null) {
                attributeInfo.l = EventGroupID;
            }
        }
        if (index == 2) {
            attributeInfo.i = "EventTypeDescription";
            attributeInfo.j = "";
            if (EventTypeDescription != null) {
                attributeInfo.l = EventTypeDescription;
            }
        }
        if (index == 3) {
            attributeInfo.i = "EventTypeCapabilities";
            attributeInfo.j = "";
            if (EventTypeCapabilities != null) {
                attributeInfo.l = EventTypeCapabilities;
            }
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // Index 0 is the only child, and a null collection becomes SoapPrimitive.l; any other
            // index yields null.
            return this.EventModifierCollection == null ? SoapPrimitive.l
                    : this.EventModifierCollection;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int index,
                                Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            // Uses PropertyInfo.u here, where the text children in the other types use
            // PropertyInfo.q.
            info.m = PropertyInfo.u;
            info.i = "EventModifierCollection";
            info.j = "https://services.caldeto.com/TC2/";
        }
    }

    public void loadFromSoap(Object data,
                             ExtendedSoapSerializationEnvelope envelope) {
        if (data == null) {
            return;
        }
        AttributeContainer container = (AttributeContainer) data;
        this.__source = container;
        if ((container instanceof SoapObject)) {
            SoapObject soapObject = (SoapObject) container;
            int i = soapObject.getPropertyCount();
            for (int j = 0; j < i; j++) {
                PropertyInfo info = soapObject.g(j);
                loadProperty(info, soapObject, envelope);
            }
        }

        // Numeric attributes go through Long.valueOf on their text, so "42" gives 42. Non-numeric
        // text throws NumberFormatException and stops the load part way, after the children and
        // any earlier attributes have already been stored.
        if (container.hasAttribute("EventTypeID")) {
            Object attribute = container.getAttribute("EventTypeID");
            if (attribute != null) {
                this.EventTypeID = Long.valueOf(attribute.toString());
            }
        }

        if (container.hasAttribute("EventGroupID")) {
            Object attribute = container.getAttribute("EventGroupID");
            if (attribute != null) {
                this.EventGroupID = Long.valueOf(attribute.toString());
            }
        }

        if (container.hasAttribute("EventTypeDescription")) {
            Object attribute = container.getAttribute("EventTypeDescription");
            if (attribute != null) {
                this.EventTypeDescription = attribute.toString();
            }
        }

        if (container.hasAttribute("EventTypeCapabilities")) {
            Object attribute = container.getAttribute("EventTypeCapabilities");
            if (attribute != null) {
                this.EventTypeCapabilities = Long.valueOf(attribute.toString());
            }
        }
    }

    public boolean loadProperty(PropertyInfo pi,
                                SoapObject soapObject,
                                ExtendedSoapSerializationEnvelope envelope) {
        Object obj = pi.l;
        // The result of envelope.get for ArrayOfEventModifierInfo is cast to that type and stored.
        // A null value keeps the earlier collection, and true is returned either way.
        if (pi.i.equals("EventModifierCollection")) {
            if (obj != null) {
                this.EventModifierCollection = ((ArrayOfEventModifierInfo) envelope.get(
                        obj, ArrayOfEventModifierInfo.class, false));
            }

            return true;
        }

        return false;
    }
}
