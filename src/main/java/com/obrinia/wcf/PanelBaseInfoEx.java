/*
 * Extends the panel snapshot with a single SyncSecDeviceFlag attribute appended after the seven
 * inherited ones, leaving the property side unchanged. Attribute indices below the parent's count
 * are forwarded to the parent, and the next index, 7, describes the new flag. Loading runs the
 * parent's full parse first, covering child elements and all seven attributes, and only then reads
 * the flag, which stays false when absent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("serial")
public class PanelBaseInfoEx extends PanelBaseInfo {

    public Boolean SyncSecDeviceFlag;

    public PanelBaseInfoEx() {
        super();

        SyncSecDeviceFlag = false;

    }

    @Override
    public void getAttribute(int arg0, AttributeInfo arg1) {

    }

    @Override
    public int getAttributeCount() {
        return super.getAttributeCount() + 1;
    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo info) {
        // ofs is 7 here: index 7 maps to the flag, indices 0 to 6 go to the parent, and any larger
        // index leaves info unchanged.
        int ofs = super.getAttributeCount();
        if (index == ofs + 0) {
            info.name = "SyncSecDeviceFlag";
            info.namespace = "";
            if (SyncSecDeviceFlag != null) {
                info.value = SyncSecDeviceFlag;
            }
        }

        if (index < ofs) {
            super.getAttributeInfo(index, info);
        }
    }

    @Override
    public Object getProperty(int index) {
        int ofs = super.getPropertyCount();

        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {

        return super.getPropertyCount() + 0;
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        int ofs = super.getPropertyCount();

        super.getPropertyInfo(index, arg1, info);
    }

    @Override
    public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope envelope) {

        if (paramObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObject;

        // Must run first, because it records the source node and fills all inherited fields before
        // the flag is read.
        super.loadFromSoap(paramObject, envelope);

        if (inObj.hasAttribute("SyncSecDeviceFlag")) {
            Object obj = inObj.getAttribute("SyncSecDeviceFlag");
            if (obj != null) {
                // Case-insensitive parse; any text other than true gives false.
                SyncSecDeviceFlag = Boolean.valueOf(obj

                        .toString());
            }
        }

    }

    @Override
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {

        Object obj = info.value;

        return super.loadProperty(info, soapObject, envelope);
    }

    @Override
    public void setAttribute(AttributeInfo arg0) {

    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

}
