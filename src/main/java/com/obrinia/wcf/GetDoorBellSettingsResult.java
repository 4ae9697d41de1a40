/*
 * Returns doorbell settings from a SOAP call as an ElleFenSettings instance. getPropertyInfo
 * declares the element under the name elleFenSettings, with the ElleFenSettings class as its type.
 * loadProperty matches that same name on the way in, so the two strings must stay equal for the
 * field to load.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Result type that adds one nested elleFenSettings object after the inherited
 * WebMethodResults properties.
 */
public class GetDoorBellSettingsResult extends WebMethodResults {

    public ElleFenSettings elleFenSettings;

    @Override
    public Object getProperty(int index) {
        if (index == super.getPropertyCount() + 0) {
            // An unset settings object is returned as ksoap2's NullSkip marker instead of null.
            return ((this.elleFenSettings != null) ? this.elleFenSettings : SoapPrimitive.NullSkip);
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
            info.type = ElleFenSettings.class;
            info.name = "elleFenSettings";
            info.namespace = "https://services.vendor.example/ns/";
        }
        super.getPropertyInfo(index, properties, info);
    }

    @Override
    public void loadFromSoap(Object inObj, ExtendedSoapSerializationEnvelope envEl) {
        // A null input returns before the base class is asked to load anything.
        if (inObj == null) {
            return;
        }
        AttributeContainer inst = (AttributeContainer) inObj;
        super.loadFromSoap(inObj, envEl);
    }

    @Override
    public boolean loadProperty(PropertyInfo info, SoapObject obj, ExtendedSoapSerializationEnvelope envEl) {
        Object inst = info.value;
        if (!info.name.equals("elleFenSettings")) {
            return super.loadProperty(info, obj, envEl);
        }
        if (inst != null) {
            // A null value leaves the field unchanged; a non-null one is converted by the envelope
            // into ElleFenSettings.
            this.elleFenSettings = (ElleFenSettings) envEl.get(inst, ElleFenSettings.class, false);
        }
        return true;
    }
}
