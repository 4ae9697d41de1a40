/*
 * Models an event notification entry whose ID and five names travel as child properties.
 * getProperty, getPropertyInfo and getPropertyCount expose six properties at fixed indexes 0 to 5,
 * with the ID typed PropertyInfo.s and the names PropertyInfo.q. loadFromSoap stores the source,
 * then walks every child property of a SoapObject and hands each to loadProperty, which matches it
 * by comparing field i to a name and converts the value in field l.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EventNotificationInfo extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Transient, so Java serialization drops it and getOriginalXmlSource then returns null.
     */
    transient private Object source = null;
    public EventNotificationInfo() {
        // Only the ID starts at zero; the five names stay null until loaded.
        EventItemID = 0L;
    }
    public Object getOriginalXmlSource() { return source; }
    public Long EventItemID;
    public String NotificationName;
    public String NotificationTypeName;
    public String SensorName;
    public String ScheduleName;
    public String DeviceName;

    @Override
    public Object getProperty(int which) {
        if (which == 0)
        {
            // The ID is returned even when null, unlike the names, which fall back to
            // SoapPrimitive.l.
            return this.EventItemID;
        }
        if (which == 1)
        {
            return this.NotificationName != null ? this.NotificationName : SoapPrimitive.l;
        }
        if (which == 2)
        {
            return this.NotificationTypeName != null ? this.NotificationTypeName : SoapPrimitive.l;
        }
        if (which == 3)
        {
            return this.SensorName != null ? this.SensorName : SoapPrimitive.l;
        }
        if (which == 4)
        {
            return this.ScheduleName != null ? this.ScheduleName : SoapPrimitive.l;
        }
        if (which == 5)
        {
            return this.DeviceName != null ? this.DeviceName : SoapPrimitive.l;
        }
        // Indexes outside 0 to 5 yield null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 6;
    }

    @Override
    public void setProperty(int index, Object obj) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        // Each index fills fields m, i and j; any other index leaves info untouched.
        if (index == 0) { info.m = PropertyInfo.s; info.i = "EventItemID"; info.j = "https://services.example/TC2/"; }
        if (index == 1) { info.m = PropertyInfo.q; info.i = "NotificationName"; info.j = "https://services.example/TC2/"; }
        if (index == 2) { info.m = PropertyInfo.q; info.i = "NotificationTypeName"; info.j = "https://services.example/TC2/"; }
        if (index == 3) { info.m = PropertyInfo.q; info.i = "SensorName"; info.j = "https://services.example/TC2/"; }
        if (index == 4) { info.m = PropertyInfo.q; info.i = "ScheduleName"; info.j = "https://services.example/TC2/"; }
        if (index == 5) { info.m = PropertyInfo.q; info.i = "DeviceName"; info.j = "https://services.example/TC2/"; }
    }

    public boolean loadProperty(org.ksoap2.serialization.PropertyInfo info, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {

        Object attr = info.l;
        // A SoapPrimitive is parsed with Long.valueOf, so the text 42 gives 42L and non-numeric
        // text throws NumberFormatException; a Long is taken directly, and any other type leaves
        // the ID unchanged.
        if (info.i.equals("EventItemID")) { if (attr != null) { if (attr instanceof SoapPrimitive) { SoapPrimitive soap = (SoapPrimitive) attr; if (soap.toString() != null) { this.EventItemID = Long.valueOf(soap.toString()); } } else if (attr instanceof Long) { Long cst = (Long) attr; this.EventItemID = cst; } } return true; }
        // For each name, a SoapPrimitive's text or a String is stored, any other non-null type
        // stores an empty string, and a null value leaves the field as it was; once the name
        // matches, true is returned in every case.
        if (info.i.equals("NotificationName")) { if (attr != null) { if (attr instanceof SoapPrimitive) { SoapPrimitive soap = (SoapPrimitive) attr; if (soap.toString() != null) { this.NotificationName = soap.toString(); } } else if (attr instanceof String) { String cst = (String) attr; this.NotificationName = cst; } else { this.NotificationName = ""; } } return true; }
        if (info.i.equals("NotificationTypeName")) { if (attr != null) { if (attr instanceof SoapPrimitive) { SoapPrimitive soap = (SoapPrimitive) attr; if (soap.toString() != null) { this.NotificationTypeName = soap.toString(); } } else if (attr instanceof String) { String cst = (String) attr; this.NotificationTypeName = cst; } else { this.NotificationTypeName = ""; } } return true; }
        if (info.i.equals("SensorName")) { if (attr != null) { if (attr instanceof SoapPrimitive) { SoapPrimitive soap = (SoapPrimitive) attr; if (soap.toString() != null) { this.SensorName = soap.toString(); } } else if (attr instanceof String) { String cst = (String) attr; this.SensorName = cst; } else { this.SensorName = ""; } } return true; }
        if (info.i.equals("ScheduleName")) { if (attr != null) { if (attr instanceof SoapPrimitive) { SoapPrimitive soap = (SoapPrimitive) attr; if (soap.toString() != null) { this.ScheduleName = soap.toString(); } } else if (attr instanceof String) { String cst = (String) attr; this.ScheduleName = cst; } else { this.ScheduleName = ""; } } return true; }
        if (info.i.equals("DeviceName")) { if (attr != null) { if (attr instanceof SoapPrimitive) { SoapPrimitive soap = (SoapPrimitive) attr; if (soap.toString() != null) { this.DeviceName = soap.toString(); } } else if (attr instanceof String) { String cst = (String) attr; this.DeviceName = cst; } else { this.DeviceName = ""; } } return true; }
        // False marks a name none of the six branches matched; loadFromSoap ignores the result.
        return false;
    }

    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        AttributeContainer inst = (AttributeContainer)soapObject;
        this.source = inst;
        // Only a SoapObject has child properties to walk; any other AttributeContainer is stored
        // as the source but sets no fields.
        if (soapObject instanceof SoapObject)
        {
            SoapObject soap = (SoapObject) soapObject;
            int numProperties = soap.getPropertyCount();
            // Every child is offered to loadProperty in order, so a later child with the same name
            // overwrites an earlier one.
            for (int i = 0; i < numProperties; i++)
            {
                PropertyInfo info = soap.g(i);
                loadProperty(info, soap, envelope);
            }
        }
    }
}
