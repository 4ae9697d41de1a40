/*
 * Wraps a single CameraSignalStrength report as one extra property after those of
 * WebMethodResults. loadProperty converts the SignalStrength element into that nested object
 * through the envelope. getProperty and getPropertyInfo expose it at the first index past the
 * inherited count, typed as CameraSignalStrength.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraSignalStrengthResults extends WebMethodResults {
    public CameraSignalStrength SignalStrength;

    @Override
    public Object getProperty(int propertyIndex) {
        // The slot index equals super.getPropertyCount(), for example 4 when the superclass has
        // four properties. An absent report is sent as SoapPrimitive.l.
        if(propertyIndex==super.getPropertyCount()+0) {
            return SignalStrength != null ? SignalStrength : SoapPrimitive.l;
        }

        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount()+1;
    }

    public void setProperty(int propertyIndex, Object val) {
    }

    public void loadFromSoap(Object self, ExtendedSoapSerializationEnvelope __envelope) {
        if (self == null) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer)self ;

        super.loadFromSoap(self, __envelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo __info, SoapObject __obj, ExtendedSoapSerializationEnvelope __envelope) {
        Object obj = __info.value;
        // Here the element name SignalStrength refers to the whole nested report, not to the
        // integer field of the same name inside CameraSignalStrength.
        if (__info.name.equals("SignalStrength")) {
            if (obj != null) {
                // A null value keeps the existing report, but the name is still reported as
                // handled.
                SignalStrength = (CameraSignalStrength)__envelope.get(obj, CameraSignalStrength.class, false);
            }
            return true;

        } else {
            return super.loadProperty(__info, __obj, __envelope);
        }
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable __table, PropertyInfo __info) {

        if(propertyIndex==super.getPropertyCount()+0) {
            __info.type = CameraSignalStrength.class;
            __info.name = "SignalStrength";
            __info.namespace= "https://services.example/TC2/";
        }
        super.getPropertyInfo(propertyIndex, __table, __info);
    }
}
