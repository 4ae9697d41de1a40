/*
 * Carries a lock's status, five fields, across ksoap2 SOAP calls. getPropertyCount,
 * getPropertyInfo and getProperty together describe the outgoing element list by index, which
 * ksoap2 reads from 0 up to the count, so their order must stay in step. loadFromSoap takes an
 * incoming node, remembers it, and lets loadProperty assign each child element whose name it
 * recognizes.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LockStausInfo extends AttributeContainer implements KvmSerializable, Serializable {
    public Long LockID;
    public String LockName;
    public Integer LockState;
    public Integer DeviceStatus;
    public Integer DeviceType;
    // Container for the XML source of this object
    private transient Object originalXmlSource;

    /**
     * LockName is the only field left null; the rest start at zero so omitted elements read as 0.
     */
    public LockStausInfo() {
        super();
        LockID = 0L;
        LockState = 0;
        DeviceStatus = 0;
        DeviceType = 0;
    }

    // Get the XML source of this object
    public Object getOriginalXmlSource() {
        return this.originalXmlSource;
    }

    /**
     * Index 0 LockID, 1 LockName, 2 LockState, 3 DeviceStatus, 4 DeviceType; other indexes give
     * null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.LockID;
        }
        if (propertyIndex == 1) {
            // When LockName is null, SoapPrimitive.l is returned instead.
            return this.LockName == null ? SoapPrimitive.l : this.LockName;
        }
        if (propertyIndex == 2) {
            return this.LockState;
        }
        if (propertyIndex == 3) {
            return this.DeviceStatus;
        }
        if (propertyIndex == 4) {
            return this.DeviceType;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Five, matching the branches in getProperty and getPropertyInfo.
        return 5;
    }

    /**
     * Each index gets the element name loadProperty compares against and a Long, String or Integer
     * type class; unknown indexes return before the namespace is set.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "LockID";
        } else if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LockName";
        } else if (propertyIndex == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "LockState";
        } else if (propertyIndex == 3) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "DeviceStatus";
        } else if (propertyIndex == 4) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "DeviceType";
        } else {
            return;
        }
        info.namespace = "https://services.caldeto.com/TC2/";
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {
    }

    // Load this object from XML
    public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope) {
        // Null input is ignored, leaving any earlier originalXmlSource in place.
        if (paramObject == null) {
            return;
        }
        // Throws ClassCastException for input that is not an AttributeContainer; a container that
        // is not a SoapObject is still stored but loads no fields.
        AttributeContainer inObj = (AttributeContainer) paramObject;
        this.originalXmlSource = inObj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();

            // Children apply in document order, so a repeated element name overwrites the earlier
            // value.
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                loadProperty(info, soapObject, __envelope);
            }
        }
    }


    /**
     * Returns true for the five known names even when nothing was assigned, and false for any
     * other name; info.name must be non-null.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        Object obj = info.value;
        if (info.name.equals("LockID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    // Long.valueOf on "15" gives 15L; non-integer text throws
                    // NumberFormatException, and a typed value other than Long is ignored.
                    if (primitive.toString() != null) this.LockID = Long.valueOf(primitive.toString());
                } else if (obj instanceof Long)
                    this.LockID = (Long) obj;
            }

            return true;
        } else if (info.name.equals("LockName")) {
            // The empty default means a non-null value of an unexpected type sets LockName to "",
            // while a primitive whose text is null keeps the prior name.
            String text = "";
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() == null) return true;
                    text = primitive.toString();
                } else if (obj instanceof String)
                    text = (String) obj;
                this.LockName = text;
            }

            return true;
        } else if (info.name.equals("LockState")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    // Text goes through SoapValues.toInteger; among typed values only Integer is
                    // taken, so a Long such as 2L leaves LockState unchanged.
                    if (primitive.toString() != null)
                        this.LockState = SoapValues.toInteger(primitive);
                } else if (obj instanceof Integer)
                    this.LockState = (Integer) obj;
            }

            return true;
        } else if (info.name.equals("DeviceStatus")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null)
                        this.DeviceStatus = SoapValues.toInteger(primitive);
                } else if (obj instanceof Integer)
                    this.DeviceStatus = (Integer) obj;
            }

            return true;
        } else if (info.name.equals("DeviceType")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null)
                        this.DeviceType = SoapValues.toInteger(primitive);
                } else if (obj instanceof Integer)
                    this.DeviceType = (Integer) obj;
            }

            return true;
        }
        // Unknown names fall through here without touching any field.
        return false;
    }

}
