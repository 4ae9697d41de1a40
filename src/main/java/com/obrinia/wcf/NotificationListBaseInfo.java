/*
 * Represents a named list with a Long ID, two Boolean flags and a nested
 * ArrayOfNotificationListUserInfo, exchanged as five SOAP element properties. getProperty and
 * getPropertyInfo share one fixed index order (0 ID, 1 name, 2 enabled flag, 3 in-use flag, 4
 * associated users), bounded by getPropertyCount at 5. loadFromSoap records the source node and
 * passes each child property to loadProperty. loadProperty converts scalar values from text and
 * hands the nested collection to the envelope.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class NotificationListBaseInfo extends AttributeContainer implements KvmSerializable, Serializable {
    public Long NotificationListID;
    public String NotificationListName;
    public Boolean IsNotificationListEnabled;
    public Boolean IsInUse;
    public ArrayOfNotificationListUserInfo AssociatedUsers;
    /**
     * Node last passed to loadFromSoap, returned by getOriginalXmlSource; it is transient, so it
     * is lost on Java serialization.
     */
    private transient Object __source;

    public NotificationListBaseInfo() {
        this.NotificationListID = 0L;
        // The chained assignment sets both flags to false; the name and AssociatedUsers start
        // null.
        this.IsNotificationListEnabled = this.IsInUse = false;
    }

    public Object getOriginalXmlSource() {
        return __source;
    }

    @Override
    public Object getProperty(int arg0) {
        switch (arg0) {
            case 0:
                return this.NotificationListID;
            case 1:
                // The two reference fields, the name and AssociatedUsers, are replaced by the
                // SoapPrimitive.l constant when null; the ID and both flags are returned directly.
                return this.NotificationListName != null ? this.NotificationListName :  SoapPrimitive.l;
            case 2:
                return this.IsNotificationListEnabled;
            case 3:
                return this.IsInUse;
            case 4:
                return this.AssociatedUsers != null ? this.AssociatedUsers :  SoapPrimitive.l;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 5;
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        // Each case writes its element name and the shared service URI into arg2. The case order
        // must match getProperty, or values and names would pair up wrongly.
        switch (arg0) {
            case 0:
                arg2.m = PropertyInfo.s;
                arg2.i = "NotificationListID";
                arg2.j = "https://services.vendor.example/ws/";
                break;
            case 1:
                arg2.m = PropertyInfo.q;
                arg2.i = "NotificationListName";
                arg2.j = "https://services.vendor.example/ws/";
                break;
            case 2:
                arg2.m = PropertyInfo.t;
                arg2.i = "IsNotificationListEnabled";
                arg2.j = "https://services.vendor.example/ws/";
                break;
            case 3:
                arg2.m = PropertyInfo.t;
                arg2.i = "IsInUse";
                arg2.j = "https://services.vendor.example/ws/";
                break;
            case 4:
                arg2.m = PropertyInfo.u;
                arg2.i = "AssociatedUsers";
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
        // The source is saved first, so getOriginalXmlSource returns the node even when it is not
        // a SoapObject and nothing is parsed.
        if (soapObject instanceof SoapObject) {
            SoapObject properties = (SoapObject) soapObject;
            int count = properties.getPropertyCount();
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
        if (property.i.equals("NotificationListID")) {
            if (member != null) {
                if (member instanceof SoapPrimitive) {
                    SoapPrimitive soap = (SoapPrimitive) member;
                    // Text is parsed with Long.valueOf, so "17" sets 17 and non-numeric text
                    // throws NumberFormatException. A Long member is taken directly, and any other
                    // type is ignored.
                    if (soap.toString() != null) this.NotificationListID = Long.valueOf(soap.toString());
                } else if (member instanceof Long) this.NotificationListID = (Long) member;
            }
            return true;
        }else
        if (property.i.equals("NotificationListName")) {
            // Unlike the other fields, a name member of an unexpected type clears the name to the
            // empty string rather than leaving it unchanged.
            if (member != null) {
                if (member instanceof SoapPrimitive) {
                    SoapPrimitive soap = (SoapPrimitive) member;
                    if (soap.toString() != null) this.NotificationListName = soap.toString();
                } else if (member instanceof String) this.NotificationListName = (String) member;
                else this.NotificationListName = "";
            }
            return true;
        }else
        if (property.i.equals("IsNotificationListEnabled")) {
            if (member != null) {
                if (member instanceof SoapPrimitive) {
                    SoapPrimitive soap = (SoapPrimitive) member;
                    // Boolean.valueOf turns only "true", in any case, into true; "1", or "true"
                    // with a trailing space, becomes false. The same rule applies to IsInUse
                    // below.
                    if (soap.toString() != null) this.IsNotificationListEnabled = Boolean.valueOf(soap.toString());
                } else if (member instanceof Boolean) this.IsNotificationListEnabled = (Boolean) member;
            }
            return true;
        }else
        if (property.i.equals("IsInUse")) {
            if (member != null) {
                if (member instanceof SoapPrimitive) {
                    SoapPrimitive soap = (SoapPrimitive) member;
                    if (soap.toString() != null) this.IsInUse = Boolean.valueOf(soap.toString());
                } else if (member instanceof Boolean) this.IsInUse = (Boolean) member;
            }
            return true;
        }else
        if (property.i.equals("AssociatedUsers")) {
            if (member != null) {
                // The envelope's get builds the nested list from the raw member; a null member
                // keeps the previous list.
                this.AssociatedUsers = (ArrayOfNotificationListUserInfo) envelope.get(member, ArrayOfNotificationListUserInfo.class, false);
            }
            return true;
        }
        // Unknown element names fall through to false and are skipped by loadFromSoap.
        return false;
    }
}
