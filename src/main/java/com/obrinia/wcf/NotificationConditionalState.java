/*
 * Holds one record made of an integer ID and a name, read from and written to SOAP. Properties use
 * fixed indexes, 0 for ConditionalStateID and 1 for ConditionalStateName, and getProperty,
 * getPropertyCount and getPropertyInfo must keep that same numbering. loadFromSoap keeps the
 * parsed node for getOriginalXmlSource, then feeds each child property to loadProperty, which
 * matches it by name and converts the value.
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

public class NotificationConditionalState extends AttributeContainer implements KvmSerializable, Serializable {
    public Integer ConditionalStateID;
    public String ConditionalStateName;
    /**
     * Node last given to loadFromSoap. It is transient, so Java serialization drops it and a
     * deserialized copy returns null from getOriginalXmlSource.
     */
    private transient Object __source;

    public NotificationConditionalState() {
        // The ID starts at 0 so getProperty(0) returns 0 rather than null before any load; the
        // name starts as null.
        this.ConditionalStateID = 0;
    }

    public Object getOriginalXmlSource() {
        return __source;
    }

    @Override
    public Object getProperty(int arg0) {
        switch (arg0) {
            case 0:
                return this.ConditionalStateID;
            case 1:
                // A missing name is returned as the SoapPrimitive.l constant rather than null;
                // indexes other than 0 and 1 return null.
                return this.ConditionalStateName != null ? this.ConditionalStateName :  SoapPrimitive.l;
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
                arg2.i = "ConditionalStateID";
                arg2.j = "https://services.vendor.example/ws/";
                break;
            case 1:
                arg2.m = PropertyInfo.q;
                arg2.i = "ConditionalStateName";
                arg2.j = "https://services.vendor.example/ws/";
                break;
            default:
                break;
        }
    }

    public void loadFromSoap(Object root, ExtendedSoapSerializationEnvelope envelope) {
        if (root == null) return;
        AttributeContainer soapObject = (AttributeContainer) root;
        // The source is stored before the type check, so it is recorded even when the node is not
        // a SoapObject and no children are read.
        this.__source = soapObject;
        if (soapObject instanceof SoapObject) {
            SoapObject properties = (SoapObject) soapObject;
            int count = properties.getPropertyCount();
            // Children are visited by index; a repeated name overwrites the earlier value, and
            // names loadProperty does not know return false and are skipped.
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
        if (property.i.equals("ConditionalStateID")) {
            if (member != null) {
                if (member instanceof SoapPrimitive) {
                    SoapPrimitive soap = (SoapPrimitive) member;
                    // Text values are converted through SoapValues.toInteger. An Integer member is
                    // taken directly, and any other type leaves the ID unchanged.
                    if (soap.toString() != null ) {ConditionalStateID = SoapValues.toInteger(soap);}
                } else {
                    if(member instanceof Integer){ConditionalStateID = (Integer) member;}
                }
            }
            return true;
        }
        else {
            if (property.i.equals("ConditionalStateName")) {
                // A null member keeps the current name; an object that is neither a SoapPrimitive
                // nor a String clears the name to the empty string.
                if (member != null) {
                    if (member instanceof SoapPrimitive) {
                        SoapPrimitive soap = (SoapPrimitive) member;
                        if (soap.toString() != null) ConditionalStateName = soap.toString();
                    } else if (member instanceof String) ConditionalStateName = (String) member;
                    else ConditionalStateName = "";
                }
                return true;
            }
        }
        // False tells the caller that the element name matches neither property.
        return false;
    }
}
