/*
 * Extends the base web-method result with a nested NotificationStatus object in the slot right
 * after the base class's properties. getProperty, getPropertyInfo and loadProperty all derive that
 * slot from super.getPropertyCount(), so adding a base property shifts this one without any change
 * here. The nested element is converted through the envelope as a NotificationStatus, and every
 * other index or name goes to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class NotificationStatusResult extends WebMethodResults {

    public NotificationStatus NotificationStatus;

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == super.getPropertyCount() + 0) {
            return this.NotificationStatus != null ? this.NotificationStatus : SoapPrimitive.NULL_VALUE;
        }
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {

        return super.getPropertyCount() + 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == super.getPropertyCount() + 0) {
            // Declared with the NotificationStatus class as its type, unlike the integer and
            // vector slots in the sibling result classes.
            info.type = NotificationStatus.class;
            info.name = "NotificationStatus";
            info.namespace = "https://services.example/TC2/";
        }

        super.getPropertyInfo(propertyIndex, arg1, info);
    }

    @Override
    public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope envelope) {
        if (paramObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObject;

        super.loadFromSoap(paramObject, envelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.value;
        // Claimed even when the value is null, which leaves NotificationStatus as it was.
        if (info.name.equals("NotificationStatus")) {
            if (obj != null) {
                this.NotificationStatus = (NotificationStatus) envelope.get(obj, NotificationStatus.class, false);
            }

            return true;
        }
        return super.loadProperty(info, soapObject, envelope);
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }
}
