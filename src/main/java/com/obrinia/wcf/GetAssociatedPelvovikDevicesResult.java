/*
 * Response object that adds a doorbellDeviceList vector of ArrayOfElleFenConfigInfo after the
 * WebMethodResults properties. getProperty and getPropertyInfo fix its index, written name and
 * type at the base count. loadProperty reads the element back by that same name, so a rename must
 * change both places.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetAssociatedPelvovikDevicesResult extends WebMethodResults {

    public ArrayOfElleFenConfigInfo doorbellDeviceList;

    @Override
    public Object getProperty(int index) {
        if (index == super.getPropertyCount() + 0) {
            return ((this.doorbellDeviceList != null) ? this.doorbellDeviceList : SoapPrimitive.NullSkip);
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
            // The element is declared as a vector; getPropertyInfo then calls the base for every
            // index, including this one.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "doorbellDeviceList";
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
        if (!info.name.equals("doorbellDeviceList")) {
            return super.loadProperty(info, obj, envEl);
        }
        if (inst != null) {
            // Only a non-null value replaces the list, after the envelope converts it; any other
            // element name goes to the base class.
            this.doorbellDeviceList = (ArrayOfElleFenConfigInfo) envEl.get(inst, ArrayOfElleFenConfigInfo.class, false);
        }
        return true;
    }
}
