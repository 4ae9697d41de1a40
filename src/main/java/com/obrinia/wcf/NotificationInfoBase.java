/*
 * Carries seven values as XML attributes rather than child elements: four Long IDs, a String, a
 * Boolean and an Integer. It reports zero element properties and seven attributes, and
 * getAttributeInfo maps attribute indexes 0 to 6 onto those fields. loadFromSoap stores the source
 * node, walks any child elements through loadProperty, which matches none, and then reads each
 * attribute that is present, converting it to its field's type. Attributes missing from the node
 * keep the constructor defaults.
 */
package com.obrinia.wcf;

import androidx.appcompat.widget.LogMessages;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class NotificationInfoBase extends AttributeContainer implements KvmSerializable, Serializable {
    public Long EventTypeID;
    public Long EventItemID;
    public Long EventModifierID;
    public Long DeviceID;
    public String PartitionIDs;
    public Boolean IsEnabled;
    public Integer FlashEventCardType;
    /**
     * Node last given to loadFromSoap. It is transient, so it does not survive Java serialization.
     */
    private transient Object __source;

    public NotificationInfoBase() {
        // One boxed zero is shared by the four Long fields, which is harmless because Long is
        // immutable. PartitionIDs alone starts as null.
        Long valueOf= 0L;
        this.EventTypeID = valueOf;
        this.EventItemID = valueOf;
        this.EventModifierID = valueOf;
        this.DeviceID = valueOf;
        this.IsEnabled = false;
        this.FlashEventCardType = 0;
    }

    public Object getOriginalXmlSource() {
        return __source;
    }

    @Override
    public Object getProperty(int arg0) {
        switch (arg0) {
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Zero element properties: all seven values travel as attributes, counted by
        // getAttributeCount instead.
        return 0;
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        switch (arg0) {
            default:
                break;
        }
    }

    @Override
    public void getAttribute(int index, AttributeInfo attributeInfo) {
    }

    @Override
    public void setAttribute(AttributeInfo attributeInfo) {
    }

    @Override
    public int getAttributeCount() {
        // Must match the indexes 0 to 6 handled in getAttributeInfo; raising it without adding a
        // branch there leaves the new index unfilled.
        return 7;
    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo attributeInfo) {
        // Each index sets the attribute name and an empty j. A null field skips the assignment to
        // l, so whatever attributeInfo already held there stays. Indexes outside 0 to 6 change
        // nothing.
        if (index == 0) {
            attributeInfo.i = "EventTypeID";
            attributeInfo.j = "";
            if (this.EventTypeID != null) {
                attributeInfo.l = this.EventTypeID;
            }
        }
        if (index == 1) {
            attributeInfo.i = "EventItemID";
            attributeInfo.j = "";
            if (this.EventItemID != null) {
                attributeInfo.l = this.EventItemID;
            }
        }
        if (index == 2) {
            attributeInfo.i = "EventModifierID";
            attributeInfo.j = "";
            if (this.EventModifierID != null) {
                attributeInfo.l = this.EventModifierID;
            }
        }
        if (index == 3) {
            attributeInfo.i = "DeviceID";
            attributeInfo.j = "";
            if (this.DeviceID != null) {
                attributeInfo.l = this.DeviceID;
            }
        }
        if (index == 4) {
            attributeInfo.i = "PartitionIDs";
            attributeInfo.j = "";
            if (this.PartitionIDs != null) {
                attributeInfo.l = this.PartitionIDs;
            }
        }
        if (index == 5) {
            attributeInfo.i = "IsEnabled";
            attributeInfo.j = "";
            if (this.IsEnabled != null) {
                attributeInfo.l = this.IsEnabled;
            }
        }
        if (index == 6) {
            attributeInfo.i = "FlashEventCardType";
            attributeInfo.j = "";
            if (this.FlashEventCardType != null) {
                attributeInfo.l = this.FlashEventCardType;
            }
        }
    }

    public void loadFromSoap(Object root, ExtendedSoapSerializationEnvelope envelope) {
        if (root == null) return;
        AttributeContainer soapObject = (AttributeContainer) root;
        this.__source = soapObject;
        if (soapObject instanceof SoapObject) {
            // Child elements are offered to loadProperty first, but it accepts none, so the
            // attributes below supply every value.
            SoapObject properties = (SoapObject) soapObject;
            int count = properties.getPropertyCount();
            for (int i = 0; i < count; i++) {
                loadProperty(properties.g(i), properties, envelope);
            }
        }
        // Each attribute is optional and is converted only when present and non-null; an absent
        // one keeps its previous value.
        Object temp;
        if (soapObject.hasAttribute("EventTypeID")) {
            temp = soapObject.getAttribute("EventTypeID");
            // Long.valueOf parses the attribute text, so "42" gives 42. Non-numeric text throws
            // NumberFormatException out of loadFromSoap, and the attributes after it are left
            // unread.
            if (temp != null) {this.EventTypeID = Long.valueOf(temp.toString());}
        }
        if (soapObject.hasAttribute("EventItemID")) {
            temp = soapObject.getAttribute("EventItemID");
            if (temp != null) {this.EventItemID = Long.valueOf(temp.toString());}
        }
        if (soapObject.hasAttribute("EventModifierID")) {
            temp = soapObject.getAttribute("EventModifierID");
            if (temp != null) {this.EventModifierID = Long.valueOf(temp.toString());}
        }
        if (soapObject.hasAttribute("DeviceID")) {
            temp = soapObject.getAttribute("DeviceID");
            if (temp != null) {this.DeviceID = Long.valueOf(temp.toString());}
        }
        if (soapObject.hasAttribute("PartitionIDs")) {
            temp = soapObject.getAttribute("PartitionIDs");
            if (temp != null) {this.PartitionIDs = temp.toString();}
        }
        if (soapObject.hasAttribute("IsEnabled")) {
            temp = soapObject.getAttribute("IsEnabled");
            // Boolean.valueOf yields true only for "true" in any letter case; "1" or "yes" gives
            // false.
            if (temp != null) {this.IsEnabled = Boolean.valueOf(temp.toString());}
        }
        if (soapObject.hasAttribute("FlashEventCardType")) {
            temp = soapObject.getAttribute("FlashEventCardType");
            // This field is the only one converted through LogMessages.toInteger, which receives
            // the raw attribute object rather than its string.
            if (temp != null) {this.FlashEventCardType = LogMessages.toInteger(temp);}
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    public boolean loadProperty(PropertyInfo property, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        // No element names are recognised, so every child is reported as unhandled with false.
        switch (property.i) {
            default:
                return false;
        }
    }
}
