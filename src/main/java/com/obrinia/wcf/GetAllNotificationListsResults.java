/*
 * Response object for a SOAP call that returns notification lists; it extends WebMethodResults
 * with a single NotificationListCollection element written as a vector. In getProperty and
 * getPropertyInfo the extra element takes the index just past the inherited properties.
 * loadProperty claims only that element name and delegates the rest to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetAllNotificationListsResults extends WebMethodResults {

    public ArrayOfNotificationListBaseInfo NotificationListCollection;

    @Override
    public Object getProperty(int index) {
        // With a base count of 2, the collection is index 2 of 3; when unset it is reported as
        // NullSkip.
        if (index == super.getPropertyCount() + 0) {
            return ((this.NotificationListCollection != null) ? this.NotificationListCollection : SoapPrimitive.NullSkip);
        }
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        return 1 + super.getPropertyCount();
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == super.getPropertyCount() + 0) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "NotificationListCollection";
            info.namespace = "https://services.vendor.example/ns/";
        }
        super.getPropertyInfo(index, properties, info);
    }

    @Override
    public void loadFromSoap(Object inObj, ExtendedSoapSerializationEnvelope envEl) {
        if (inObj == null) {
            return;
        }
        AttributeContainer inst = (AttributeContainer) inObj;
        super.loadFromSoap(inObj, envEl);
    }

    @Override
    public boolean loadProperty(PropertyInfo info, SoapObject obj, ExtendedSoapSerializationEnvelope envEl) {
        Object inst = info.value;
        if (!info.name.equals("NotificationListCollection")) {
            return super.loadProperty(info, obj, envEl);
        }
        if (inst != null) {
            // The envelope converts a non-null raw value to ArrayOfNotificationListBaseInfo. A
            // null value keeps the current field, yet true is still returned, so the base never
            // sees this name.
            this.NotificationListCollection = (ArrayOfNotificationListBaseInfo) envEl.get(inst, ArrayOfNotificationListBaseInfo.class, false);
        }
        return true;
    }
}
