/*
 * Holds one event-type filter from the service as three child elements: a numeric filter ID, a
 * name and a numeric class. loadFromSoap keeps the incoming container and walks its children in
 * order. loadProperty converts each child by name, parsing the two numbers and copying the text.
 * For output, the getters expose the fields at indexes 0 to 2 as ID, name and class, an order that
 * differs from the declaration order.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class FilterEventType extends AttributeContainer implements
        KvmSerializable, Serializable {

    private transient Object __source = null;
    public String EventTypeFilterName;
    /**
     * Both numeric fields start at 0 and stay so when the reply lacks the element or sends a value
     * of another type.
     */
    public Long EventTypeFilterId = 0L;
    public Long EventClass = 0L;

    public FilterEventType() {
    }

    public Object getOriginalXmlSource() {
        return __source;
    }

    @Override
    public Object getProperty(int index) {
        // The two Long fields are returned directly, with no SoapPrimitive.l substitute for null;
        // only the name gets one.
        if (index == 0) {
            return this.EventTypeFilterId;
        } else if (index == 1) {
            return this.EventTypeFilterName == null ? SoapPrimitive.l
                    : this.EventTypeFilterName;
        } else if (index == 2) {
            return this.EventClass;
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
    public void getPropertyInfo(int index, Hashtable ht, PropertyInfo pi) {
        // Both numeric fields use PropertyInfo.s and the name uses PropertyInfo.q. An index past 2
        // returns before the service URI is written.
        if (index == 0) {
            pi.m = PropertyInfo.s;
            pi.i = "EventTypeFilterId";
        } else if (index == 1) {
            pi.m = PropertyInfo.q;
            pi.i = "EventTypeFilterName";
        } else if (index == 2) {
            pi.m = PropertyInfo.s;
            pi.i = "EventClass";
        } else {
            return;
        }

        pi.j = "https://services.caldeto.com/TC2/";
    }

    public void loadFromSoap(Object data, ExtendedSoapSerializationEnvelope envelope) {
        if (data == null) {
            return;
        }
        AttributeContainer container = (AttributeContainer) data;
        this.__source = container;

        // Without a SoapObject there are no children to read, and all three fields stay unchanged.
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
        if (pi.i.equals("EventTypeFilterId")) {
            if (obj != null) {
                // Text such as "5" becomes 5 through Long.valueOf, and non-numeric text throws
                // NumberFormatException. A Long is taken as is, and any other type is ignored.
                if ((obj instanceof SoapPrimitive)) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.EventTypeFilterId = Long.valueOf(primitive.toString());
                    }
                } else if ((obj instanceof Long)) {
                    this.EventTypeFilterId = ((Long) obj);
                }
            }

            return true;
        }

        if (pi.i.equals("EventTypeFilterName")) {
            if (obj != null) {
                if ((obj instanceof SoapPrimitive)) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.EventTypeFilterName = primitive.toString();
                    }
                } else if ((obj instanceof String)) {
                    this.EventTypeFilterName = ((String) obj);
                } else {
                    // A value that is neither a SoapPrimitive nor a String becomes the empty
                    // string, whereas the numeric fields ignore such a value.
                    this.EventTypeFilterName = "";
                }
            }
            return true;
        }

        // Parsed the same way as EventTypeFilterId.
        if (pi.i.equals("EventClass")) {
            if (obj != null) {
                if ((obj instanceof SoapPrimitive)) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.EventClass = Long.valueOf(primitive.toString());
                    }
                } else if ((obj instanceof Long)) {
                    this.EventClass = ((Long) obj);
                }
            }

            return true;
        }

        // Unknown names return false, and loadFromSoap ignores the result.
        return false;
    }
}
