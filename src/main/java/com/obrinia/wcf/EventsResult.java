/*
 * Extends the shared WebMethodResults reply with a collection of event records and a HasMore flag.
 * Both new children are numbered after the base class's properties. loadProperty claims their two
 * names before passing any other name to the base class, and loading itself is left to the base
 * loadFromSoap.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EventsResult extends WebMethodResults {

    public ArrayOfEventRecord Events;
    /**
     * Starts false, so a reply without the element reads as false.
     */
    public Boolean HasMore = false;

    public EventsResult() {
    }

    public Object getProperty(int index) {
        // If the base class reports 2 properties, index 2 is Events, index 3 is HasMore and
        // getPropertyCount returns 4; lower indexes go to the base class.
        if (index == 0 + super.getPropertyCount()) {
            return this.Events == null ? SoapPrimitive.l
                    : this.Events;
        } else if (index == 1 + super.getPropertyCount()) {
            return this.HasMore;
        }

        return super.getProperty(index);
    }

    public int getPropertyCount() {
        return 2 + super.getPropertyCount();
    }

    public void getPropertyInfo(int index,
                                Hashtable properties, PropertyInfo info) {
        if (index == 0 + super.getPropertyCount()) {
            info.m = PropertyInfo.u;
            info.i = "Events";
            info.j = "https://services.caldeto.com/TC2/";
        } else if (index == 1 + super.getPropertyCount()) {
            // Both branches fall through to the base call below, which runs for every index.
            info.m = PropertyInfo.t;
            info.i = "HasMore";
            info.j = "https://services.caldeto.com/TC2/";
        }

        super.getPropertyInfo(index, properties, info);
    }

    public void loadFromSoap(Object data, ExtendedSoapSerializationEnvelope envelope) {
        if (data == null) {
            return;
        }
        AttributeContainer container = (AttributeContainer) data;
        super.loadFromSoap(data, envelope);
    }

    public boolean loadProperty(PropertyInfo info,
                                SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.l;
        if (info.i.equals("Events")) {
            if (obj != null) {
                this.Events = ((ArrayOfEventRecord) envelope.get(obj, ArrayOfEventRecord.class, false));
            }

            return true;
        }
        if (info.i.equals("HasMore")) {
            if (obj != null) {
                // Boolean.valueOf is true only for the text "true" in any letter case, so "1" or
                // "yes" gives false. A Boolean is kept as is, and any other type leaves the flag
                // unchanged.
                if ((obj instanceof SoapPrimitive)) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.HasMore = (Boolean.valueOf(primitive.toString()));
                    }
                } else if ((obj instanceof Boolean)) {
                    this.HasMore = (Boolean) obj;
                }
            }

            return true;
        }

        // Names other than Events and HasMore are answered by the base class.
        return super.loadProperty(info, soapObject, envelope);
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
