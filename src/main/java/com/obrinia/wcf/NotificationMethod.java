/*
 * Holds one record made of an integer ID and a name, exchanged as two SOAP element properties.
 * Index 0 is NotificationMethodID and index 1 is NotificationMethodName, and getProperty,
 * getPropertyCount and getPropertyInfo all rely on that order. loadFromSoap saves the source node
 * for getOriginalXmlSource, then passes each child to loadProperty, which matches it by name and
 * converts text to the field's type.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class NotificationMethod extends AttributeContainer implements KvmSerializable, Serializable {
    public Integer NotificationMethodID;
    public String NotificationMethodName;
    /**
     * Node from the last loadFromSoap call; it is transient, so Java serialization leaves it null
     * in the copy.
     */
    private transient Object __source;

    public NotificationMethod() {
        // The ID defaults to 0 so it is never null before loading; the name stays null until set.
        this.NotificationMethodID = 0;
    }

    public Object getOriginalXmlSource() {
        return __source;
    }

    @Override
    public Object getProperty(int arg0) {
        switch (arg0) {
            case 0:
                return this.NotificationMethodID;
            case 1:
                // A null name is sent as the SoapPrimitive.l constant instead of null; unknown
                // indexes yield null.
                return this.NotificationMethodName != null ? this.NotificationMethodName :  SoapPrimitive.l;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        switch (arg0) {
            case 0:
                arg2.m = PropertyInfo.r;
                arg2.i = "NotificationMethodID";
                arg2.j = "https://services.vendor.example/ws/";
                break;
            case 1:
                arg2.m = PropertyInfo.q;
                arg2.i = "NotificationMethodName";
                arg2.j = "https://services.vendor.example/ws/";
                break;
            default:
                break;
        }
    }

    public void loadFromSoap(Object root, ExtendedSoapSerializationEnvelope envelope) {
        if (root == null) return;
        AttributeContainer soapObject = (AttributeContainer) root;
        // Stored before the SoapObject check, so the node is kept even when no children are
        // parsed.
        this.__source = soapObject;
        if (soapObject instanceof SoapObject) {
            SoapObject properties = (SoapObject) soapObject;
            int count = properties.getPropertyCount();
            // Children are handled in index order; a later element with the same name overwrites
            // an earlier one, and unknown names are skipped.
            for (int i = 0; i < count; i++) {
                loadProperty(properties.g(i), properties, envelope);
            }
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    public boolean loadProperty(PropertyInfo property, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object member = property.l;
        if (property.i.equals("NotificationMethodID")) {
            if (member != null) {
                if (member instanceof SoapPrimitive) {
                    SoapPrimitive soap = (SoapPrimitive) member;
                    // A text value goes through SoapValues.toInteger. An Integer member is
                    // assigned directly, and other types keep the current ID.
                    if (soap.toString() != null ) {NotificationMethodID = SoapValues.toInteger(soap);}
                } else {
                    if(member instanceof Integer){NotificationMethodID = (Integer) member;}
                }
            }
            return true;
        }
        else {
            if (property.i.equals("NotificationMethodName")) {
                // A null member keeps the name; a member that is neither a SoapPrimitive nor a
                // String sets it to the empty string.
                if (member != null) {
                    if (member instanceof SoapPrimitive) {
                        SoapPrimitive soap = (SoapPrimitive) member;
                        if (soap.toString() != null) NotificationMethodName = soap.toString();
                    } else if (member instanceof String) NotificationMethodName = (String) member;
                    else NotificationMethodName = "";
                }
                return true;
            }
        }
        // Reached only when the name matches neither field, so the caller knows it was not
        // handled.
        return false;
    }
}
