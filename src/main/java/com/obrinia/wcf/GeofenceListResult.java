/*
 * Response object for a geofence-list SOAP call: it appends one GeoFences list element after the
 * properties inherited from WebMethodResults. getPropertyCount, getProperty and getPropertyInfo
 * all place that element at the index equal to the base count. loadProperty fills it by element
 * name and hands every other name to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GeofenceListResult extends WebMethodResults {

    public ArrayOfGeofenceInfo GeoFences;

    @Override
    public Object getProperty(int index) {
        // If the base reports 3 properties, GeoFences is index 3 and getPropertyCount returns 4.
        // An unset list is returned as ksoap2's NullSkip marker rather than null.
        if (index == super.getPropertyCount() + 0) {
            return ((this.GeoFences != null) ? this.GeoFences : SoapPrimitive.NullSkip);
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
            info.name = "GeoFences";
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
        if (!info.name.equals("GeoFences")) {
            return super.loadProperty(info, obj, envEl);
        }
        if (inst != null) {
            // A null value leaves GeoFences unchanged; otherwise the envelope converts the raw
            // value to ArrayOfGeofenceInfo.
            this.GeoFences = (ArrayOfGeofenceInfo) envEl.get(inst, ArrayOfGeofenceInfo.class, false);
        }
        return true;
    }
}
