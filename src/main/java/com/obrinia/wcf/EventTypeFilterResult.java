/*
 * Extends the shared WebMethodResults reply with one more child, EventTypeFilters, a collection of
 * filter event types. Its property indexes follow those of the base class, so the base count is
 * added to every index it checks. loadProperty handles its own element and hands any other name to
 * the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EventTypeFilterResult extends WebMethodResults {

    public ArrayOfFilterEventType EventTypeFilters;

    public EventTypeFilterResult() {
    }

    public Object getProperty(int index) {
        // If the base class reports 3 properties, index 3 is EventTypeFilters and indexes 0 to 2
        // go to the base class. A null collection becomes SoapPrimitive.l.
        if (index == 0 + super.getPropertyCount()) {
            return this.EventTypeFilters == null ? SoapPrimitive.l
                    : this.EventTypeFilters;
        }

        return super.getProperty(index);
    }

    public int getPropertyCount() {
        return 1 + super.getPropertyCount();
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    public void getPropertyInfo(int index,
                                Hashtable properties, PropertyInfo info) {
        if (index == 0 + super.getPropertyCount()) {
            info.m = PropertyInfo.u;
            info.i = "EventTypeFilters";
            info.j = "https://services.caldeto.com/TC2/";
        }

        // The base class is called for every index, including the one filled above.
        super.getPropertyInfo(index, properties, info);
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer container = (AttributeContainer) obj;
        // Loading is left to the base class; this override adds only the null check.
        super.loadFromSoap(obj, envelope);
    }

    public boolean loadProperty(PropertyInfo info,
                                SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.l;
        // A matched name returns true whether or not a value arrived. The stored collection is the
        // result of envelope.get, cast to ArrayOfFilterEventType.
        if (info.i.equals("EventTypeFilters")) {
            if (obj != null) {
                this.EventTypeFilters = ((ArrayOfFilterEventType) envelope.get(obj,
                        ArrayOfFilterEventType.class, false));
            }
            return true;
        }

        return super.loadProperty(info, soapObject, envelope);
    }
}
