/*
 * Extends the base web-method result with one collection property, NotificationSchedules, placed
 * at the index just after the base class's properties. Serialization describes it as a vector and
 * substitutes the library's NULL_VALUE marker when the field is null. Loading converts the
 * matching element through the envelope into an ArrayOfNotificationSchedule and passes every other
 * element to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class NotificationScheduleResult extends WebMethodResults {

    public ArrayOfNotificationSchedule NotificationSchedules;

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == super.getPropertyCount() + 0) {
            // Returns NULL_VALUE instead of Java null, so a missing collection still yields a
            // placeholder for this slot.
            return this.NotificationSchedules != null ? this.NotificationSchedules : SoapPrimitive.NULL_VALUE;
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
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "NotificationSchedules";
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
        // A matching element with a null value is still claimed, which leaves
        // NotificationSchedules null or at its earlier value.
        if (info.name.equals("NotificationSchedules")) {
            if (obj != null) {
                this.NotificationSchedules = (ArrayOfNotificationSchedule) envelope.get(obj,
                        ArrayOfNotificationSchedule.class, false);
            }

            return true;
        }
        return super.loadProperty(info, soapObject, envelope);
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }
}
