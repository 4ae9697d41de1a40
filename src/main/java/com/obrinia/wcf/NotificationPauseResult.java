/*
 * Extends the base web-method result with one integer, NotificationPaused, which ksoap2 sees as a
 * property placed after the base class's own properties. Its index is always
 * super.getPropertyCount(). getProperty, getPropertyInfo and loadProperty all compute that same
 * slot and pass every other index or element name to the base class. Incoming values are matched
 * by name in loadProperty, which accepts either a SoapPrimitive or an already boxed Integer.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class NotificationPauseResult extends WebMethodResults {

    public Integer NotificationPaused;

    public NotificationPauseResult() {
        // Starts at 0 so that a response without this element still leaves a non-null value.
        NotificationPaused = 0;
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Example: if the base class reports 3 properties, indices 0 to 2 go to the base and index
        // 3 returns NotificationPaused.
        if (propertyIndex == super.getPropertyCount() + 0) {
            return this.NotificationPaused;
        }
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {

        return super.getPropertyCount() + 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        // Fills in type, name and namespace only for this class's slot, then still hands the call
        // to the base class for every index, this one included.
        if (propertyIndex == super.getPropertyCount() + 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "NotificationPaused";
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
        // Returns true on a name match even when the value is null or of another type; in that
        // case the field keeps its previous value.
        if (info.name.equals("NotificationPaused")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.NotificationPaused = SoapValues.toInteger((SoapPrimitive) obj);
                    }
                } else if (obj instanceof Integer) {
                    this.NotificationPaused = (Integer) obj;
                }
            }

            return true;
        }

        return super.loadProperty(info, soapObject, envelope);
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
