/*
 * Maps one SOAP element onto a plain object with five text fields. Four of them (EventGroupName,
 * EventTypeDescription, SceneName, TriggerType) travel as XML attributes, and Notes travels as a
 * child element. loadFromSoap first walks the element's children through loadProperty and then
 * copies the named attributes. For output, getAttributeInfo exposes the four attributes by index,
 * and getProperty and getPropertyInfo expose the single child. The last container loaded is kept
 * for getOriginalXmlSource.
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

public class EventSummaryTimeTriggeredActions extends AttributeContainer
        implements KvmSerializable, Serializable {

    /**
     * Holds the container last passed to loadFromSoap. It is null until then, and being transient
     * it is not carried by Java serialization.
     */
    private transient Object __source = null;
    public String EventGroupName;
    public String EventTypeDescription;
    public String Notes;
    public String SceneName;
    public String TriggerType;


    public EventSummaryTimeTriggeredActions() {
    }

    public Object getOriginalXmlSource() {
        return __source;
    }


    @Override
    public int getAttributeCount() {
        // Matches the indexes 0 to 3 answered by getAttributeInfo; Notes is not counted here
        // because it is read as a child element, not an attribute.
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
        // Indexes 0 to 3 map in turn to EventGroupName, EventTypeDescription, SceneName and
        // TriggerType. A null field leaves attributeInfo.l as it was, and an index outside 0 to 3
        // changes nothing.
        if (index == 0) {
            attributeInfo.i = "EventGroupName";
            attributeInfo.j = "";
            if (EventGroupName != null) {
                attributeInfo.l = EventGroupName;
            }
        }
        if (index == 1) {
            attributeInfo.i = "EventTypeDescription";
            attributeInfo.j = "";
            if (EventTypeDescription != null) {
                attributeInfo.l = EventTypeDescription;
            }
        }
        if (index == 2) {
            attributeInfo.i = "SceneName";
            attributeInfo.j = "";
            if (SceneName != null) {
                attributeInfo.l = SceneName;
            }
        }
        if (index == 3) {
            attributeInfo.i = "TriggerType";
            attributeInfo.j = "";
            if (TriggerType != null) {
                attributeInfo.l = TriggerType;
            }
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // A null Notes is replaced by SoapPrimitive.l. Any index other than 0 gives null,
            // which matches the property count of one.
            return this.Notes == null ? SoapPrimitive.l
                    : this.Notes;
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
        // Only index 0 is described, with the string Notes, PropertyInfo.q and the service URI;
        // other indexes leave info untouched.
        if (index == 0) {
            info.m = PropertyInfo.q;
            info.i = "Notes";
            info.j = "https://services.caldeto.com/TC2/";
        }
    }

    public void loadFromSoap(Object data,
                             ExtendedSoapSerializationEnvelope envelope) {
        // A null input leaves every field and the stored source as they were.
        if (data == null) {
            return;
        }
        // An object that is not an AttributeContainer fails here with a ClassCastException.
        AttributeContainer container = (AttributeContainer) data;
        this.__source = container;
        if ((container instanceof SoapObject)) {
            SoapObject soapObject = (SoapObject) container;
            int i = soapObject.getPropertyCount();
            // Each child is offered to loadProperty by position. Names it does not know return
            // false and are skipped, so extra elements in the reply are ignored.
            for (int j = 0; j < i; j++) {
                PropertyInfo info = soapObject.g(j);
                loadProperty(info, soapObject, envelope);
            }
        }

        // Attributes are read after the children. Each is copied only when present and non-null,
        // so a missing attribute keeps the field's earlier value.
        if (container.hasAttribute("EventGroupName")) {
            Object attribute = container.getAttribute("EventGroupName");
            if (attribute != null) {
                this.EventGroupName = attribute.toString();
            }
        }

        if (container.hasAttribute("EventTypeDescription")) {
            Object attribute = container.getAttribute("EventTypeDescription");
            if (attribute != null) {
                this.EventTypeDescription = attribute.toString();
            }
        }

        if (container.hasAttribute("SceneName")) {
            Object attribute = container.getAttribute("SceneName");
            if (attribute != null) {
                this.SceneName = attribute.toString();
            }
        }

        if (container.hasAttribute("TriggerType")) {
            Object attribute = container.getAttribute("TriggerType");
            if (attribute != null) {
                this.TriggerType = attribute.toString();
            }
        }
    }

    /**
     * Returns true when pi.i equals Notes, even if the value is null and nothing is stored, and
     * false for any other name.
     */
    public boolean loadProperty(PropertyInfo pi,
                                SoapObject soapObject,
                                ExtendedSoapSerializationEnvelope envelope) {
        Object obj = pi.l;

        if (pi.i.equals("Notes")) {
            if (obj != null) {
                // A SoapPrimitive is stored as its text and a String as is. Any other non-null
                // value becomes the empty string, and a null value keeps the previous Notes.
                if ((obj instanceof SoapPrimitive)) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.Notes = primitive.toString();
                    }
                } else if ((obj instanceof String)) {
                    this.Notes = ((String) obj);
                } else {
                    this.Notes = "";
                }
            }

            return true;
        }

        return false;
    }
}
