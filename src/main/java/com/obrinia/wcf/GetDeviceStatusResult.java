/*
 * Response object carrying one nested DeviceStatusInfo after the WebMethodResults properties.
 * Unlike the list-returning results, the extra element is declared with DeviceStatusInfo.class as
 * its type rather than as a vector. loadProperty matches the deviceInfo element name and leaves
 * other names to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetDeviceStatusResult extends WebMethodResults {

    public DeviceStatusInfo deviceInfo;

    @Override
    public Object getProperty(int index) {
        if (index == super.getPropertyCount() + 0) {
            // The index equals the base count, for example 4 when the base has 4 properties; a
            // null field is written as NullSkip.
            return ((this.deviceInfo != null) ? this.deviceInfo : SoapPrimitive.NullSkip);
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
            info.type = DeviceStatusInfo.class;
            info.name = "deviceInfo";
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
        if (!info.name.equals("deviceInfo")) {
            return super.loadProperty(info, obj, envEl);
        }
        if (inst != null) {
            // A null value leaves deviceInfo as it is; otherwise the envelope converts the raw
            // value to DeviceStatusInfo.
            this.deviceInfo = (DeviceStatusInfo) envEl.get(inst, DeviceStatusInfo.class, false);
        }
        return true;
    }
}
