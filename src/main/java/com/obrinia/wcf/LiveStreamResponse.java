/*
 * Carries a live stream reply as seven strings: status, reason, url, token, devid, additionalinfo
 * and partnerCameraSerialNumber. They map onto indices 0 to 6 in the same order in getProperty and
 * getPropertyInfo. loadProperty matches the same names while loadFromSoap walks the children of a
 * SoapObject. Every element follows one rule: a missing value keeps the field, primitive or String
 * text sets it, and any other value clears it to an empty string. The source container is kept for
 * getOriginalXmlSource.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LiveStreamResponse extends AttributeContainer implements KvmSerializable, Serializable {
    public String additionalinfo;
    public String devid;
    public String partnerCameraSerialNumber;
    public String reason;
    public String status;
    public String token;
    public String url;
    /**
     * Set by loadFromSoap. It is transient, so Java serialization of the response skips it.
     */
    private transient Object __source;

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    @Override
    public Object getProperty(int i) {
        // The order here must match getPropertyInfo; for example, index 2 is url in both. A null
        // url comes back as SoapPrimitive.l.
        if (i == 0) {
            Object obj = this.status;
            return obj == null ? SoapPrimitive.l : obj;
        } else if (i == 1) {
            Object obj = this.reason;
            return obj == null ? SoapPrimitive.l : obj;
        } else if (i == 2) {
            Object obj = this.url;
            return obj == null ? SoapPrimitive.l : obj;
        } else if (i == 3) {
            Object obj = this.token;
            return obj == null ? SoapPrimitive.l : obj;
        } else if (i == 4) {
            Object obj = this.devid;
            return obj == null ? SoapPrimitive.l : obj;
        } else if (i == 5) {
            Object obj = this.additionalinfo;
            return obj == null ? SoapPrimitive.l : obj;
        } else if (i == 6) {
            Object obj = this.partnerCameraSerialNumber;
            return obj == null ? SoapPrimitive.l : obj;
        } else {
            // Indices outside 0 to 6 return null.
            return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Seven, one per field. Adding a field means extending getProperty, getPropertyInfo and
        // loadProperty together.
        return 7;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == 0) {
            // All seven branches make the same two assignments around the name; only the string in
            // propertyInfo.i differs.
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "status";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == 1) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "reason";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == 2) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "url";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == 3) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "token";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == 4) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "devid";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == 5) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "additionalinfo";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == 6) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "partnerCameraSerialNumber";
            propertyInfo.j = "https://services.example/TC2/";
        }
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        // The cast throws ClassCastException for input that is not an AttributeContainer; null was
        // already filtered out.
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        // Recorded before any child is read.
        this.__source = attributeContainer;
        if (attributeContainer instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) attributeContainer;
            int propertyCount = soapObject.getPropertyCount();
            // Children are visited by index. If the same name appears twice with non-null values,
            // the later one overwrites the earlier.
            for (int i = 0; i < propertyCount; i++) {
                loadProperty(soapObject.g(i), soapObject, extendedSoapSerializationEnvelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object obj = propertyInfo.l;
        // Names are compared exactly, including case, so an element named Status would end up in
        // the false branch.
        if (propertyInfo.i.equals("status")) {
            // A null value keeps whatever status was already set and is still reported as handled.
            if (obj == null) {
                return true;
            }
            if (obj instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                // The primitive's text becomes the field; a primitive reading "OK" sets status to
                // "OK".
                if (soapPrimitive.toString() != null) {
                    this.status = soapPrimitive.toString();
                }
                return true;
            } else if (obj instanceof String) {
                this.status = (String) obj;
                return true;
            } else {
                // Any other value type, such as a nested SoapObject, resets status to an empty
                // string.
                this.status = "";
                return true;
            }
        } else if (propertyInfo.i.equals("reason")) {
            if (obj == null) {
                return true;
            }
            if (obj instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                if (soapPrimitive.toString() != null) {
                    this.reason = soapPrimitive.toString();
                }
                return true;
            } else if (obj instanceof String) {
                this.reason = (String) obj;
                return true;
            } else {
                this.reason = "";
                return true;
            }
        } else if (propertyInfo.i.equals("url")) {
            if (obj == null) {
                return true;
            }
            if (obj instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                if (soapPrimitive.toString() != null) {
                    this.url = soapPrimitive.toString();
                }
                return true;
            } else if (obj instanceof String) {
                this.url = (String) obj;
                return true;
            } else {
                this.url = "";
                return true;
            }
        } else if (propertyInfo.i.equals("token")) {
            // token follows the status rules exactly, so an element carrying a nested object
            // leaves token as "" rather than null.
            if (obj == null) {
                return true;
            }
            if (obj instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                if (soapPrimitive.toString() != null) {
                    this.token = soapPrimitive.toString();
                }
                return true;
            } else if (obj instanceof String) {
                this.token = (String) obj;
                return true;
            } else {
                this.token = "";
                return true;
            }
        } else if (propertyInfo.i.equals("devid")) {
            if (obj == null) {
                return true;
            }
            if (obj instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                if (soapPrimitive.toString() != null) {
                    this.devid = soapPrimitive.toString();
                }
                return true;
            } else if (obj instanceof String) {
                this.devid = (String) obj;
                return true;
            } else {
                this.devid = "";
                return true;
            }
        } else if (propertyInfo.i.equals("additionalinfo")) {
            if (obj == null) {
                return true;
            }
            if (obj instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                if (soapPrimitive.toString() != null) {
                    this.additionalinfo = soapPrimitive.toString();
                }
                return true;
            } else if (obj instanceof String) {
                this.additionalinfo = (String) obj;
                return true;
            } else {
                this.additionalinfo = "";
                return true;
            }
        } else if (!propertyInfo.i.equals("partnerCameraSerialNumber")) {
            // false tells the caller the element was not taken, and loadFromSoap does not check
            // it.
            return false;
        } else {
            if (obj == null) {
                return true;
            }
            if (obj instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                if (soapPrimitive.toString() != null) {
                    this.partnerCameraSerialNumber = soapPrimitive.toString();
                }
                return true;
            } else if (obj instanceof String) {
                this.partnerCameraSerialNumber = (String) obj;
                return true;
            } else {
                this.partnerCameraSerialNumber = "";
                return true;
            }
        }
    }

    /**
     * Writes by index are not stored; fields change only through loadProperty.
     */
    @Override
    public void setProperty(int i, Object obj) {
    }
}
