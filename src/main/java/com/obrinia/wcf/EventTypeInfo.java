/*
 * Describes one event type as three child elements: a numeric ID, a description and a nested
 * collection of modifier infos. loadFromSoap records the incoming container and walks its
 * children. loadProperty converts each child by name: the ID from text or Long, the description
 * from text, and the collection through the envelope. The getters expose the three fields at
 * indexes 0 to 2, in an order that differs from the order of the field declarations.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EventTypeInfo extends AttributeContainer implements
        KvmSerializable, Serializable {

    private transient Object __source = null;
    public ArrayOfEventModifierInfo EventModifierCollection;
    public Long EventTypeID = 0L;
    public String EventTypeDescription;

    public EventTypeInfo() {
    }

    public Object getOriginalXmlSource() {
        return __source;
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // Index 0 returns EventTypeID directly, with no SoapPrimitive.l substitute. Indexes 1
            // and 2 substitute it for null, and any other index yields null.
            return this.EventTypeID;
        } else if (index == 1) {
            return this.EventTypeDescription == null ? SoapPrimitive.l
                    : this.EventTypeDescription;
        } else if (index == 2) {
            return this.EventModifierCollection == null ? SoapPrimitive.l
                    : this.EventModifierCollection;
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    @Override
    public void getPropertyInfo(int index,
                                Hashtable properties, PropertyInfo info) {
        // PropertyInfo.s is used for the numeric ID, PropertyInfo.q for the text and
        // PropertyInfo.u for the collection. Indexes past 2 return before the shared URI is
        // stored.
        if (index == 0) {
            info.m = PropertyInfo.s;
            info.i = "EventTypeID";
        } else if (index == 1) {
            info.m = PropertyInfo.q;
            info.i = "EventTypeDescription";
        } else if (index == 2) {
            info.m = PropertyInfo.u;
            info.i = "EventModifierCollection";
        } else {
            return;
        }

        info.j = "https://services.caldeto.com/TC2/";
    }

    public void loadFromSoap(Object data, ExtendedSoapSerializationEnvelope envelope) {
        if (data == null) {
            return;
        }
        AttributeContainer container = (AttributeContainer) data;
        // Stored before any child is read, so it is set even if a later conversion throws.
        this.__source = container;

        if ((container instanceof SoapObject)) {
            SoapObject soapObject = (SoapObject) container;
            int i = soapObject.getPropertyCount();
            for (int j = 0; j < i; j++) {
                PropertyInfo info = soapObject.g(j);
                loadProperty(info, soapObject, envelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo pi, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = pi.l;
        if (pi.i.equals("EventTypeID")) {
            if (obj != null) {
                // Text such as "17" is parsed with Long.valueOf, and non-numeric text throws
                // NumberFormatException. A Long is taken as is, and any other type or null leaves
                // the ID at its previous value, 0 by default.
                if ((obj instanceof SoapPrimitive)) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.EventTypeID = Long.valueOf(primitive.toString());
                    }
                } else if ((obj instanceof Long)) {
                    this.EventTypeID = ((Long) obj);
                }
            }
            return true;
        }
        // Any non-null value that is neither a SoapPrimitive nor a String becomes the empty
        // string.
        if (pi.i.equals("EventTypeDescription")) {
            if (obj != null) {
                if ((obj instanceof SoapPrimitive)) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.EventTypeDescription = primitive.toString();
                    }
                } else if ((obj instanceof String)) {
                    this.EventTypeDescription = ((String) obj);
                } else {
                    this.EventTypeDescription = "";
                }
            }

            return true;
        }

        // The envelope result is cast to ArrayOfEventModifierInfo; a null value keeps the earlier
        // collection.
        if (pi.i.equals("EventModifierCollection")) {
            if (obj != null) {
                this.EventModifierCollection = ((ArrayOfEventModifierInfo) envelope.get(
                        obj, ArrayOfEventModifierInfo.class, false));
            }

            return true;
        }

        // Unknown names return false, and the loop in loadFromSoap ignores the result.
        return false;
    }
}
