/*
 * Extends the WebMethodResults property list with one trailing property holding a camera setting
 * object. Its index is always the superclass property count, so the list grows by one without
 * renumbering the inherited properties. Loading checks for the PartnerCameraSettings name first
 * and passes any other name to the superclass.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PartnerCameraSettingResults extends WebMethodResults {
    public PartnerCameraSetting PartnerCameraSettings;

    @Override
    public Object getProperty(int index) {
        // With a superclass count of n, index n is this property. For example, n = 2 makes index 2
        // the settings object while 0 and 1 stay inherited. A null value is returned as NullSkip,
        // so the element is left out.
        if (index == super.getPropertyCount() + 0) {
            return PartnerCameraSettings != null ? PartnerCameraSettings : SoapPrimitive.NullSkip;
        }
        return super.getProperty(index);
    }

    @Override
    public void setProperty(int index, Object obj) {

    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        if (index == super.getPropertyCount() + 0) {
            info.type = PartnerCameraSetting.class;
            info.name = "PartnerCameraSettings";
            info.namespace = "https://services.example/TC2/";
        }
        super.getPropertyInfo(index, hashtable, info);
    }

    @Override
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source != null) {
            AttributeContainer attributeSource = (AttributeContainer) source;
            super.loadFromSoap(source, envelope);
        }
    }

    @Override
    public boolean loadProperty(PropertyInfo valueContainer, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object value = valueContainer.getValue();
        if (valueContainer.name.equals("PartnerCameraSettings")) {
            if (value != null) {
                // The envelope converts the nested element into a PartnerCameraSetting, while a
                // null value leaves the previous object in place.
                this.PartnerCameraSettings = (PartnerCameraSetting) envelope.get(value, PartnerCameraSetting.class, false);
            }
            return true;
        }
        return super.loadProperty(valueContainer, soapObject, envelope);
    }
}
