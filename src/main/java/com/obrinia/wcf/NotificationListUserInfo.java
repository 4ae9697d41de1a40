/*
 * Wraps a single Long user ID as a SOAP object with one element property at index 0. loadFromSoap
 * keeps the source node and hands each child to loadProperty, which recognises only UserID.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class NotificationListUserInfo extends AttributeContainer implements KvmSerializable, Serializable {
    public Long UserID;
    /**
     * Transient record of the last loaded node, exposed by getOriginalXmlSource.
     */
    private transient Object __source;

    public NotificationListUserInfo() {
        // The ID starts at 0 so getProperty(0) returns 0, not null, before any load.
        this.UserID = 0L;
    }

    public Object getOriginalXmlSource() {
        return __source;
    }

    @Override
    public Object getProperty(int arg0) {
        switch (arg0) {
            case 0:
                return this.UserID;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        // Only index 0 is described; any other index leaves arg2 as it was.
        switch (arg0) {
            case 0:
                arg2.m = PropertyInfo.s;
                arg2.i = "UserID";
                arg2.j = "https://services.vendor.example/ws/";
                break;
            default:
                break;
        }
    }

    public void loadFromSoap(Object root, ExtendedSoapSerializationEnvelope envelope) {
        if (root == null) return;
        AttributeContainer soapObject = (AttributeContainer) root;
        this.__source = soapObject;
        if (soapObject instanceof SoapObject) {
            SoapObject properties = (SoapObject) soapObject;
            int count = properties.getPropertyCount();
            for (int i = 0; i < count; i++) {
                // Each child is offered in order, so a second UserID element replaces the first.
                loadProperty(properties.g(i), properties, envelope);
            }
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    public boolean loadProperty(PropertyInfo property, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object member = property.l;
        if (property.i.equals("UserID")) {
            if (member != null) {
                if (member instanceof SoapPrimitive) {
                    SoapPrimitive soap = (SoapPrimitive) member;
                    // Long.valueOf parses the text, so "1005" yields 1005 and non-numeric text
                    // throws NumberFormatException. A Long member is used directly, and other
                    // types leave the ID unchanged.
                    if (soap.toString() != null) this.UserID = Long.valueOf(soap.toString());
                } else if (member instanceof Long) this.UserID = (Long) member;
            }
            return true;
        }
        // Any other element name is reported as not handled.
        return false;
    }
}
