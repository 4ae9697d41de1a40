/*
 * Carries four strings, status, url, reason and CameraType, between ksoap2 properties and Java
 * fields. Output walks indices 0 to 3, where getPropertyInfo names each slot and getProperty
 * supplies its value, in the same order as the count of 4 from getPropertyCount. Input goes
 * through loadFromSoap, which saves the raw node in _source and passes each child to loadProperty
 * to fill the field whose name matches. setProperty ignores writes, so SOAP data reaches the
 * fields only through loadFromSoap.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RtspLiveStreamResponse extends AttributeContainer implements KvmSerializable, Serializable {

    public String status;

    public String url;

    public String reason;

    public String CameraType;

    public RtspLiveStreamResponse() {
        super();
    }

    /**
     * Marked transient, so Java serialization omits it, and a deserialized copy reports null until
     * loadFromSoap is called again.
     */
    private transient Object _source;

    public Object getOriginalXmlSource() {
        return _source;
    }

    /**
     * A null field comes back as SoapPrimitive.l instead of null. Indices outside 0 to 3 return
     * null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return status != null ? status : SoapPrimitive.l;
        }

        if (propertyIndex == 1) {
            return url != null ? url : SoapPrimitive.l;
        }

        if (propertyIndex == 2) {
            return reason != null ? reason : SoapPrimitive.l;
        }

        if (propertyIndex == 3) {
            return CameraType != null ? CameraType : SoapPrimitive.l;
        }

        return null;
    }

    /**
     * Has to match the four index branches in getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * Null data is ignored. Data that is not an AttributeContainer fails the cast with
     * ClassCastException.
     */
    public void loadFromSoap(Object data, ExtendedSoapSerializationEnvelope envelope) {
        if (data == null) {

            return;
        }

        AttributeContainer soapObject = (AttributeContainer) data;

        _source = soapObject;

        // Only a SoapObject has its children read. A repeated name overwrites the earlier value,
        // and names that loadProperty rejects are skipped because its boolean result is not used.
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
     * Returns true for the four known names, even when obj is null and the field keeps its old
     * value, and false for any other name.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {

        Object obj = info.l;
        // Each string field follows one rule. A SoapPrimitive gives its toString text, a String is
        // used directly, and any other non-null type becomes an empty string.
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
        } else if (info.i.equals("url")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        url = j.toString();
                    }

                } else if (obj instanceof String) {
                    url = (String) obj;

                } else {
                    url = "";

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
        } else if (info.i.equals("CameraType")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        CameraType = j.toString();
                    }

                } else if (obj instanceof String) {
                    CameraType = (String) obj;

                } else {
                    CameraType = "";

                }

            }

            return true;
        }

        return false;
    }

    /**
     * For indices 0 to 3, writes the field name into info.i, the shared URI string into info.j and
     * PropertyInfo.q into info.m. Any other index leaves info untouched.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == 0) {
            info.m = PropertyInfo.q;
            info.i = "status";
            info.j = "https://services.vendor.example/ns/";

        } else if (index == 1) {
            info.m = PropertyInfo.q;
            info.i = "url";
            info.j = "https://services.vendor.example/ns/";

        } else if (index == 2) {
            info.m = PropertyInfo.q;
            info.i = "reason";
            info.j = "https://services.vendor.example/ns/";

        } else if (index == 3) {
            info.m = PropertyInfo.q;
            info.i = "CameraType";
            info.j = "https://services.vendor.example/ns/";

        }
    }
}
