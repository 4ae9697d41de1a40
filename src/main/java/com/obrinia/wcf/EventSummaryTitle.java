/*
 * Holds two text values, LocationName and LocationTime, read from child elements of a SOAP reply.
 * loadFromSoap walks the children in order and passes each to loadProperty, which matches them by
 * name. The getters expose the same two fields at indexes 0 and 1 for output. No XML attributes
 * are read.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EventSummaryTitle extends AttributeContainer
        implements KvmSerializable, Serializable {

    private transient Object __source = null;
    public String LocationName;
    public String LocationTime;

    public EventSummaryTitle() {
    }

    public Object getOriginalXmlSource() {
        return __source;
    }

    @Override
    public Object getProperty(int index) {
        // Index 0 is LocationName and index 1 is LocationTime. A null field yields
        // SoapPrimitive.l, and any other index yields null.
        if (index == 0) {
            return this.LocationName == null ? SoapPrimitive.l
                    : this.LocationName;
        } else if (index == 1) {
            return this.LocationTime == null ? SoapPrimitive.l
                    : this.LocationTime;
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int index,
                                Hashtable properties, PropertyInfo info) {
        // Indexes 0 and 1 share the tail that stores the service URI; the early return keeps info
        // untouched for any other index.
        if (index == 0) {
            info.m = PropertyInfo.q;
            info.i = "LocationName";
        } else if (index == 1) {
            info.m = PropertyInfo.q;
            info.i = "LocationTime";
        } else {
            return;
        }

        info.j = "https://services.caldeto.com/TC2/";
    }

    public void loadFromSoap(Object data,
                             ExtendedSoapSerializationEnvelope envelope) {
        if (data == null) {
            return;
        }

        AttributeContainer container = (AttributeContainer) data;
        // Kept for getOriginalXmlSource. It is stored even when the container is not a SoapObject
        // and no child is read.
        this.__source = container;

        // Only a SoapObject has children to walk; a bare AttributeContainer leaves both fields
        // unchanged.
        if ((container instanceof SoapObject)) {
            SoapObject soapObject = (SoapObject) container;
            int i = soapObject.getPropertyCount();
            for (int j = 0; j < i; j++) {
                PropertyInfo info = soapObject.g(j);
                loadProperty(info, soapObject, envelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo pi,
                                SoapObject soapObject,
                                ExtendedSoapSerializationEnvelope envelope) {
        Object obj = pi.l;

        // Both branches return true once the name matches, whether or not a value was stored; an
        // unmatched name returns false.
        if (pi.i.equals("LocationName")) {
            if (obj != null) {
                // A SoapPrimitive gives its text and a String is kept as is. Any other non-null
                // object becomes the empty string, and null keeps the old value.
                if ((obj instanceof SoapPrimitive)) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.LocationName = primitive.toString();
                    }
                } else if ((obj instanceof String)) {
                    this.LocationName = ((String) obj);
                } else {
                    this.LocationName = "";
                }
            }

            return true;
        } else if (pi.i.equals("LocationTime")) {
            if (obj != null) {
                if ((obj instanceof SoapPrimitive)) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.LocationTime = primitive.toString();
                    }
                } else if ((obj instanceof String)) {
                    this.LocationTime = ((String) obj);
                } else {
                    this.LocationTime = "";
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
