/*
 * Carries a status and a reason string between ksoap2 properties and Java fields.
 * getPropertyCount, getPropertyInfo and getProperty share the index order status 0, reason 1.
 * loadFromSoap keeps the raw node in _source and feeds each child to loadProperty, which fills the
 * field whose name matches. setProperty ignores writes.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RecordVideoResponse extends AttributeContainer implements KvmSerializable, Serializable {

    public String status;

    public String reason;

    public RecordVideoResponse() {
        super();
    }

    /**
     * Marked transient, so Java serialization drops it, and a deserialized copy returns null until
     * loadFromSoap runs again.
     */
    private transient Object _source;

    public Object getOriginalXmlSource() {
        return _source;
    }

    /**
     * A null field is returned as SoapPrimitive.l. Any index other than 0 or 1 gives null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return status != null ? status : SoapPrimitive.l;
        }

        if (propertyIndex == 1) {
            return reason != null ? reason : SoapPrimitive.l;
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * Null input returns at once, and input that is not an AttributeContainer throws
     * ClassCastException. Only a SoapObject has its children read. Unmatched names are dropped
     * because the boolean from loadProperty is ignored.
     */
    public void loadFromSoap(Object data, ExtendedSoapSerializationEnvelope envelope) {
        if (data == null) {

            return;
        }

        AttributeContainer soapObject = (AttributeContainer) data;

        _source = soapObject;

        if (data instanceof SoapObject) {
            SoapObject soap = (SoapObject) data;
            int length = soap.getPropertyCount();
            for (int i = 0; i < length; i++) {
                PropertyInfo info = soap.g(i);
                loadProperty(info, soap, envelope);
            }
        }
    }

    /**
     * For a matching name, a SoapPrimitive gives its toString text, a String is used directly,
     * another type gives an empty string, and null leaves the field unchanged. The result is true
     * for status or reason and false otherwise.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {

        Object obj = info.l;
        if (info.i.equals("status")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        status = j.toString();
                    }

                } else if (obj instanceof String) {
                    status = (String) obj;

                } else {
                    status = "";

                }

            }

            return true;
        } else if (info.i.equals("reason")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        reason = j.toString();
                    }

                } else if (obj instanceof String) {
                    reason = (String) obj;

                } else {
                    reason = "";

                }

            }

            return true;
        }

        return false;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == 0) {
            info.m = PropertyInfo.q;
            info.i = "status";
            info.j = "https://services.vendor.example/ns/";

        } else if (index == 1) {
            info.m = PropertyInfo.q;
            info.i = "reason";
            info.j = "https://services.vendor.example/ns/";

        }
    }
}
