/*
 * Describes one user record as a ksoap2 KvmSerializable element: identity, names, two flags,
 * feature info, an update timestamp and a photo reference. getProperty and getPropertyInfo share a
 * fixed ten-slot order that differs from the field declaration order. loadFromSoap reads elements
 * by name through loadProperty, so element order in the response does not matter. The timestamp
 * travels as text in both directions through the date-time converter from
 * ExtendedSoapSerializationEnvelope, and the feature list is built by the envelope.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import org.joda.time.DateTime;

public class Users extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Booleans and ids start at false and 0, so values missing from the response keep these
     * defaults; the String, DateTime and nested-list fields start null.
     */
    public Boolean Enabled = false;
    public ArrayOfUserFeatureCacheInfo FeatureInfo;
    public Long ImageId = 0L;
    public Boolean IsValidated = false;
    public String FirstName;
    public String LastName;
    public String PhotoURL;
    public DateTime TimeStampUpdate;
    public String UserName;
    public Long UserId = 0L;
    /**
     * Transient, so Java serialization drops it and getOriginalXmlSource returns null on a
     * deserialized copy.
     */
    private transient Object __source;

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    public Object getProperty(int index) {
        // Index order: 0 UserId, 1 UserName, 2 FirstName, 3 LastName, 4 Enabled, 5 IsValidated, 6
        // FeatureInfo, 7 TimeStampUpdate, 8 ImageId, 9 PhotoURL; beyond 9 yields null. Null
        // references come back as SoapPrimitive.l, and the timestamp is returned as text from the
        // shared date-time converter, not as a DateTime.
        return index == 0 ? this.UserId : (index == 1) ? ((this.UserName == null) ? SoapPrimitive.l : this.UserName) : (index == 2) ? ((this.FirstName == null) ? SoapPrimitive.l : this.FirstName) : (index == 3) ? ((this.LastName == null) ? SoapPrimitive.l : this.LastName) : (index == 4) ? this.Enabled : (index == 5) ? this.IsValidated : (index == 6) ? ((this.FeatureInfo == null) ? SoapPrimitive.l : this.FeatureInfo) : (index == 7) ? ((this.TimeStampUpdate != null) ? ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(this.TimeStampUpdate) : SoapPrimitive.l) : (index == 8) ? this.ImageId : (index == 9) ? ((this.PhotoURL == null) ? SoapPrimitive.l : this.PhotoURL) : null;
    }

    /**
     * Must stay in step with the slot numbers used by getProperty and getPropertyInfo; adding a
     * field means updating all three together.
     */
    public int getPropertyCount() {
        return 10;
    }

    /**
     * Slot 7 uses the same type constant as the text slots because getProperty hands the timestamp
     * over as a string; slot 6 uses PropertyInfo.u, as the other nested lists in this package do.
     */
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
        if (index == 0) {
            info.m = PropertyInfo.s;
            info.i = "UserId";
            info.j = "https://services.example/TC2/";
        } else if (index == 1) {
            info.m = PropertyInfo.q;
            info.i = "UserName";
            info.j = "https://services.example/TC2/";
        } else if (index == 2) {
            info.m = PropertyInfo.q;
            info.i = "FirstName";
            info.j = "https://services.example/TC2/";
        } else if (index == 3) {
            info.m = PropertyInfo.q;
            info.i = "LastName";
            info.j = "https://services.example/TC2/";
        } else if (index == 4) {
            info.m = PropertyInfo.t;
            info.i = "Enabled";
            info.j = "https://services.example/TC2/";
        } else if (index == 5) {
            info.m = PropertyInfo.t;
            info.i = "IsValidated";
            info.j = "https://services.example/TC2/";
        } else if (index == 6) {
            info.m = PropertyInfo.u;
            info.i = "FeatureInfo";
            info.j = "https://services.example/TC2/";
        } else if (index == 7) {
            info.m = PropertyInfo.q;
            info.i = "TimeStampUpdate";
            info.j = "https://services.example/TC2/";
        } else if (index == 8) {
            info.m = PropertyInfo.s;
            info.i = "ImageId";
            info.j = "https://services.example/TC2/";
        } else if (index == 9) {
            info.m = PropertyInfo.q;
            info.i = "PhotoURL";
            info.j = "https://services.example/TC2/";
        }
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer compositeOb = (AttributeContainer) obj;
        // The container is stored before any child is read, so getOriginalXmlSource returns it
        // even if a later conversion throws.
        this.__source = compositeOb;
        if (compositeOb instanceof SoapObject) {
            SoapObject soapObj = (SoapObject) obj;
            int propertyCount = soapObj.getPropertyCount();
            // Descriptors are processed in document order; a repeated element name overwrites the
            // field again, so its last value wins.
            for (int i = 0;i < propertyCount; i++) {
                PropertyInfo info = soapObj.g(i);
                loadProperty(info, soapObj, envelope);
            }
        }
    }

    /**
     * Each branch returns true once its name matches, whatever the value; false means none of the
     * ten names matched. A descriptor whose value is null leaves its field as it was.
     */
    public boolean loadProperty(PropertyInfo pi, SoapObject soapObj, ExtendedSoapSerializationEnvelope envelope) {
        Object propertyObj = pi.l;
        SoapPrimitive primitive;
        if (pi.i.equals("UserId")) {
            if (propertyObj != null)
                if (propertyObj instanceof SoapPrimitive) {
                    primitive = (SoapPrimitive) propertyObj;
                    if (primitive.toString() != null)
                        this.UserId = Long.valueOf(primitive.toString());
                } else if (propertyObj instanceof Long) {
                    this.UserId = (Long) propertyObj;
                }
            return true;
        }
        if (pi.i.equals("UserName")) {
            if (propertyObj != null)
                if (propertyObj instanceof SoapPrimitive) {
                    primitive = (SoapPrimitive) propertyObj;
                    if (primitive.toString() != null)
                        this.UserName = primitive.toString();
                } else if (propertyObj instanceof String) {
                    this.UserName = (String) propertyObj;
                } else {
                    // The text fields fall back to an empty string for a value of any other
                    // non-null type, whereas the numeric, boolean and date fields keep their
                    // current value in that case.
                    this.UserName = "";
                }
            return true;
        }
        if (pi.i.equals("FirstName")) {
            if (propertyObj != null)
                if (propertyObj instanceof SoapPrimitive) {
                    primitive = (SoapPrimitive) propertyObj;
                    if (primitive.toString() != null)
                        this.FirstName = primitive.toString();
                } else if (propertyObj instanceof String) {
                    this.FirstName = (String) propertyObj;
                } else {
                    this.FirstName = "";
                }
            return true;
        }
        if (pi.i.equals("LastName")) {
            if (propertyObj != null)
                if (propertyObj instanceof SoapPrimitive) {
                    primitive = (SoapPrimitive) propertyObj;
                    if (primitive.toString() != null)
                        this.LastName = primitive.toString();
                } else if (propertyObj instanceof String) {
                    this.LastName = (String) propertyObj;
                } else {
                    this.LastName = "";
                }
            return true;
        }
        if (pi.i.equals("Enabled")) {
            if (propertyObj != null)
                if (propertyObj instanceof SoapPrimitive) {
                    primitive = (SoapPrimitive) propertyObj;
                    // Boolean.valueOf gives true only for the text true in any letter case, so 1
                    // reads as false.
                    if (primitive.toString() != null)
                        this.Enabled = Boolean.valueOf(primitive.toString());
                } else if (propertyObj instanceof Boolean) {
                    this.Enabled = (Boolean) propertyObj;
                }
            return true;
        }
        if (pi.i.equals("IsValidated")) {
            if (propertyObj != null)
                if (propertyObj instanceof SoapPrimitive) {
                    primitive = (SoapPrimitive) propertyObj;
                    if (primitive.toString() != null)
                        this.IsValidated = Boolean.valueOf(primitive.toString());
                } else if (propertyObj instanceof Boolean) {
                    this.IsValidated = (Boolean) propertyObj;
                }
            return true;
        }
        if (pi.i.equals("FeatureInfo")) {
            if (propertyObj != null)
                this.FeatureInfo = (ArrayOfUserFeatureCacheInfo) envelope.get(propertyObj, ArrayOfUserFeatureCacheInfo.class, false);
            return true;
        }
        if (pi.i.equals("TimeStampUpdate")) {
            if (propertyObj != null)
                if (propertyObj instanceof SoapPrimitive) {
                    primitive = (SoapPrimitive) propertyObj;
                    if (primitive.toString() != null)
                        this.TimeStampUpdate = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(primitive.toString());
                } else if (propertyObj instanceof DateTime) {
                    // A DateTime object that the envelope has already built is stored without
                    // conversion.
                    this.TimeStampUpdate = (DateTime) propertyObj;
                }
            return true;
        }
        if (pi.i.equals("ImageId")) {
            if (propertyObj != null)
                if (propertyObj instanceof SoapPrimitive) {
                    primitive = (SoapPrimitive) propertyObj;
                    // Parsed like UserId: whole-number text only, otherwise NumberFormatException.
                    if (primitive.toString() != null)
                        this.ImageId = Long.valueOf(primitive.toString());
                } else if (propertyObj instanceof Long) {
                    this.ImageId = (Long) propertyObj;
                }
            return true;
        }
        if (pi.i.equals("PhotoURL")) {
            if (propertyObj != null)
                if (propertyObj instanceof SoapPrimitive) {
                    primitive = (SoapPrimitive) propertyObj;
                    if (primitive.toString() != null)
                        this.PhotoURL = primitive.toString();
                } else if (propertyObj instanceof String) {
                    this.PhotoURL = (String) propertyObj;
                } else {
                    this.PhotoURL = "";
                }
            return true;
        }
        // None of the ten names matched, so the caller learns the element was not used.
        return false;
    }

    public void setProperty(int index, Object value) {
    }
}
