/*
 * Response object that returns an ArrayOfMaxDeviceCount as a MaxDeviceCount vector appended to the
 * WebMethodResults properties. The three property methods share one index for this element, the
 * base count. loadProperty fills it by element name, and other names fall through to the base
 * loader.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetMaxDeviceCountResults extends WebMethodResults {

    public ArrayOfMaxDeviceCount MaxDeviceCount;

    @Override
    public Object getProperty(int index) {
        // The index is computed from super.getPropertyCount, so it follows whatever the base class
        // defines.
        if (index == super.getPropertyCount() + 0) {
            return ((this.MaxDeviceCount != null) ? this.MaxDeviceCount : SoapPrimitive.NullSkip);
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
            info.name = "MaxDeviceCount";
            info.namespace = "https://services.vendor.example/ns/";
        }
        super.getPropertyInfo(index, properties, info);
    }

    @Override
    public void loadFromSoap(Object inObj, ExtendedSoapSerializationEnvelope envEl) {
        // A null input returns before the base class loads anything.
        if (inObj == null) {
            return;
        }
        AttributeContainer inst = (AttributeContainer) inObj;
        super.loadFromSoap(inObj, envEl);
    }

    @Override
    public boolean loadProperty(PropertyInfo info, SoapObject obj, ExtendedSoapSerializationEnvelope envEl) {
        Object inst = info.value;
        if (!info.name.equals("MaxDeviceCount")) {
            return super.loadProperty(info, obj, envEl);
        }
        if (inst != null) {
            // The envelope converts the raw value; null leaves the field alone, and true marks the
            // name as handled either way.
            this.MaxDeviceCount = (ArrayOfMaxDeviceCount) envEl.get(inst, ArrayOfMaxDeviceCount.class, false);
        }
        return true;
    }
}
