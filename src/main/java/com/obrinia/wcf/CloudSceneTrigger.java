/*
 * Extends NotificationInfoBase with six numeric values carried as attributes of the container
 * rather than as child properties: ResponseDeviceID, EventNotificationId, ResponseModifier1,
 * ResponseModifier2, DeviceTypeID and PartnerID. The attribute methods append these six after the
 * parent's attributes, so with a parent count of n they take indices n to n+5. Reading runs the
 * parent's loadFromSoap first and then copies each attribute the container has into its field. The
 * property methods add no slots and forward to the parent.
 */
package com.obrinia.wcf;

import androidx.appcompat.widget.LogMessages;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CloudSceneTrigger extends NotificationInfoBase {
    public Integer DeviceTypeID;
    public Long EventNotificationId;
    public Integer PartnerID;
    public Long ResponseDeviceID;
    public Long ResponseModifier1;
    public Long ResponseModifier2;

    public CloudSceneTrigger() {
        // All six start at zero, so an attribute that is never loaded still reports zero.
        Long l = 0L;
        this.ResponseDeviceID = l;
        this.EventNotificationId = l;
        this.ResponseModifier1 = l;
        this.ResponseModifier2 = l;
        Integer num = 0;
        this.DeviceTypeID = num;
        this.PartnerID = num;
    }

    @Override // com.obrinia.wcf.NotificationInfoBase
    public void getAttribute(int i, AttributeInfo attributeInfo) {
    }

    @Override // com.obrinia.wcf.NotificationInfoBase
    public int getAttributeCount() {
        // Six extra attributes, one for each branch in getAttributeInfo.
        return super.getAttributeCount() + 6;
    }

    @Override // com.obrinia.wcf.NotificationInfoBase
    public void getAttributeInfo(int i, AttributeInfo attributeInfo) {
        // Example: if the parent reports 2 attributes, index 2 is ResponseDeviceID, 5 is
        // ResponseModifier2, 7 is PartnerID, and 0..1 go to super. Any index from n+6 up matches
        // no branch and leaves attributeInfo untouched, and a null field sets i and j but leaves
        // attributeInfo.l as it was.
        int attributeCount = super.getAttributeCount();
        if (i == attributeCount + 0) {
            attributeInfo.i = "ResponseDeviceID";
            attributeInfo.j = "";
            Object value = this.ResponseDeviceID;
            if (value != null) {
                attributeInfo.l = value;
            }
        }
        if (i == attributeCount + 1) {
            attributeInfo.i = "EventNotificationId";
            attributeInfo.j = "";
            Object value = this.EventNotificationId;
            if (value != null) {
                attributeInfo.l = value;
            }
        }
        if (i == attributeCount + 2) {
            attributeInfo.i = "ResponseModifier1";
            attributeInfo.j = "";
            Object value = this.ResponseModifier1;
            if (value != null) {
                attributeInfo.l = value;
            }
        }
        if (i == attributeCount + 3) {
            attributeInfo.i = "ResponseModifier2";
            attributeInfo.j = "";
            Object value = this.ResponseModifier2;
            if (value != null) {
                attributeInfo.l = value;
            }
        }
        if (i == attributeCount + 4) {
            attributeInfo.i = "DeviceTypeID";
            attributeInfo.j = "";
            Object value = this.DeviceTypeID;
            if (value != null) {
                attributeInfo.l = value;
            }
        }
        if (i == attributeCount + 5) {
            attributeInfo.i = "PartnerID";
            attributeInfo.j = "";
            Object value = this.PartnerID;
            if (value != null) {
                attributeInfo.l = value;
            }
        }
        // Parent indices cannot match the branches above, which all compare against n or higher,
        // so they are handed to super here.
        if (i < attributeCount) {
            super.getAttributeInfo(i, attributeInfo);
        }
    }

    @Override // com.obrinia.wcf.NotificationInfoBase
    public Object getProperty(int i) {
        super.getPropertyCount();
        return super.getProperty(i);
    }

    @Override // com.obrinia.wcf.NotificationInfoBase
    public int getPropertyCount() {
        // No child properties are added; every property index belongs to the parent.
        return super.getPropertyCount() + 0;
    }

    @Override // com.obrinia.wcf.NotificationInfoBase
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        super.getPropertyCount();
        super.getPropertyInfo(i, hashtable, propertyInfo);
    }

    @Override // com.obrinia.wcf.NotificationInfoBase
    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        // The cast happens before the parent runs, so a non-null obj that is not an
        // AttributeContainer throws ClassCastException without loading anything.
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        // The parent finishes with obj before any of the six attributes below are read.
        super.loadFromSoap(obj, extendedSoapSerializationEnvelope);
        // A missing attribute keeps the constructor's zero or an earlier value; a present but
        // non-numeric one such as "x1" makes Long.valueOf throw NumberFormatException after the
        // parent has already loaded.
        if (attributeContainer.hasAttribute("ResponseDeviceID")) {
            Object attribute = attributeContainer.getAttribute("ResponseDeviceID");
            if (attribute != null) {
                this.ResponseDeviceID = Long.valueOf(attribute.toString());
            }
        }
        if (attributeContainer.hasAttribute("EventNotificationId")) {
            Object attribute = attributeContainer.getAttribute("EventNotificationId");
            if (attribute != null) {
                this.EventNotificationId = Long.valueOf(attribute.toString());
            }
        }
        if (attributeContainer.hasAttribute("ResponseModifier1")) {
            Object attribute = attributeContainer.getAttribute("ResponseModifier1");
            if (attribute != null) {
                this.ResponseModifier1 = Long.valueOf(attribute.toString());
            }
        }
        if (attributeContainer.hasAttribute("ResponseModifier2")) {
            Object attribute = attributeContainer.getAttribute("ResponseModifier2");
            if (attribute != null) {
                this.ResponseModifier2 = Long.valueOf(attribute.toString());
            }
        }
        if (attributeContainer.hasAttribute("DeviceTypeID")) {
            Object attribute = attributeContainer.getAttribute("DeviceTypeID");
            if (attribute != null) {
                // DeviceTypeID and PartnerID are converted with LogMessages.toInteger, not Long.valueOf.
                this.DeviceTypeID = LogMessages.toInteger(attribute);
            }
        }
        if (attributeContainer.hasAttribute("PartnerID")) {
            Object attribute = attributeContainer.getAttribute("PartnerID");
            if (attribute != null) {
                this.PartnerID = LogMessages.toInteger(attribute);
            }
        }
    }

    @Override // com.obrinia.wcf.NotificationInfoBase
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        // Every child property is handled by the parent; the six values of this class come only
        // from attributes.
        return super.loadProperty(propertyInfo, soapObject, extendedSoapSerializationEnvelope);
    }

    @Override // com.obrinia.wcf.NotificationInfoBase
    public void setAttribute(AttributeInfo attributeInfo) {
    }

    @Override // com.obrinia.wcf.NotificationInfoBase
    public void setProperty(int i, Object obj) {
    }
}
