/*
 * Carries two integer status values, NotificationsPaused and PushNotificationStatus, which ksoap2
 * sees as properties 0 and 1; there are no attributes. Serialization reads them through
 * getProperty and getPropertyInfo. Loading goes through loadFromSoap, which records the source
 * node and passes each child element to loadProperty to be matched by name. Both fields start at 0
 * and keep that value when the response omits them or carries a value of an unhandled type.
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

@SuppressWarnings("serial")
public class NotificationStatus extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Transient, so Java serialization drops it and getOriginalXmlSource returns null on a
     * deserialized copy.
     */
    private transient Object __source;
    public Integer NotificationsPaused;
    public Integer PushNotificationStatus;

    public Object getOriginalXmlSource() {
        return __source;
    }

    public NotificationStatus() {
        NotificationsPaused = 0;
        PushNotificationStatus = 0;
    }

    @Override
    public Object getProperty(int index) {

        if (index == 0) {
            return NotificationsPaused;
        } else if (index == 1) {
            return PushNotificationStatus;
        }

        // Any index other than 0 or 1 returns null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int paramInt, @SuppressWarnings("rawtypes") Hashtable paramHashtable,
                                PropertyInfo info) {

        // Any other index falls through the switch and leaves info unchanged.
        switch (paramInt) {
            case (0):
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "NotificationsPaused";
                info.namespace = "https://services.example/TC2/";
                break;
            case (1):
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "PushNotificationStatus";
                info.namespace = "https://services.example/TC2/";
                break;

        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope envelope) {
        if (paramObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObject;
        __source = inObj;
        // Only a SoapObject has child elements to walk; any other AttributeContainer just records
        // the source and sets no field.
        if (inObj instanceof SoapObject) {

            SoapObject soapObject = (SoapObject) inObj;
            int cnt = soapObject.getPropertyCount();
            for (int i = 0; i < cnt; i++) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                loadProperty(info, soapObject, envelope);
            }

        }
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.value;
        if (info.name.equals("NotificationsPaused")) {
            if (obj != null) {
                // A SoapPrimitive is converted with SoapValues.toInteger and an already boxed
                // Integer is taken as is. Any other type is ignored, but the name is still
                // reported as handled.
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;

                    if (j.toString() != null) {
                        this.NotificationsPaused = SoapValues.toInteger((SoapPrimitive) obj);
                    }
                } else if (obj instanceof Integer) {
                    this.NotificationsPaused = (Integer) obj;
                }
            }
            return true;
        } else if (info.name.equals("PushNotificationStatus")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;

                    if (j.toString() != null) {
                        this.PushNotificationStatus = SoapValues.toInteger((SoapPrimitive) obj);
                    }
                } else if (obj instanceof Integer) {
                    this.PushNotificationStatus = (Integer) obj;
                }
            }
            return true;
        }

        // Unknown element names return false so that a caller can tell they were not consumed.
        return false;
    }
}
