/*
 * Maps a lock record between a ksoap2 SOAP message and seven public fields. When sending, ksoap2
 * walks indexes 0 to getPropertyCount() - 1, taking each element's name, type and namespace from
 * getPropertyInfo and its value from getProperty, so all three methods must agree on one index
 * order. When receiving, loadFromSoap keeps the node and passes each child to loadProperty, which
 * matches it by name and converts it to the field's type.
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

public class LockInfo
        extends AttributeContainer
        implements KvmSerializable, Serializable {
    public Long DeviceID;
    public Long LockID;
    public String LockName;
    public Integer LockIndex;
    public Boolean LockState;
    public Integer BatteryState;
    public Integer DeviceStatusID;

    // Container for the XML source of this object
    private transient Object originalXmlSource;

    /**
     * Numbers start at zero and LockState at false, so an element missing from a message leaves
     * these values; LockName has no default and stays null until loaded.
     */
    public LockInfo() {
        super();
        DeviceID = 0L;
        LockID = 0L;
        LockIndex = 0;
        LockState = false;
        BatteryState = 0;
        DeviceStatusID = 0;
    }

    // Get the XML source of this object
    public Object getOriginalXmlSource() {
        return this.originalXmlSource;
    }

    /**
     * Index order: 0 DeviceID, 1 LockID, 2 LockName, 3 LockIndex, 4 LockState, 5 BatteryState, 6
     * DeviceStatusID; indexes outside 0..6 give null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.DeviceID;
        }
        if (propertyIndex == 1) {
            return this.LockID;
        }
        if (propertyIndex == 2) {
            // A null LockName is never returned; SoapPrimitive.l is returned in its place.
            return this.LockName == null ? SoapPrimitive.l : this.LockName;
        }
        if (propertyIndex == 3) {
            return this.LockIndex;
        }
        if (propertyIndex == 4) {
            return this.LockState;
        }
        if (propertyIndex == 5) {
            return this.BatteryState;
        }
        if (propertyIndex == 6) {
            return this.DeviceStatusID;
        }
        return null;
    }

    /**
     * Must equal the number of indexes that getProperty and getPropertyInfo handle.
     */
    @Override
    public int getPropertyCount() {
        return 7;
    }

    /**
     * The element names set here are the ones loadProperty matches on, so renaming one side alone
     * breaks round trips; the properties table is not consulted and unknown indexes leave info
     * untouched.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "DeviceID";
        } else if (propertyIndex == 1) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "LockID";
        } else if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LockName";
        } else if (propertyIndex == 3) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "LockIndex";
        } else if (propertyIndex == 4) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "LockState";
        } else if (propertyIndex == 5) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "BatteryState";
        } else if (propertyIndex == 6) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "DeviceStatusID";
        } else {
            return;
        }
        // Reached only for a matched index, so all seven elements share this namespace.
        info.namespace = "https://services.caldeto.com/TC2/";
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {
    }

    // Load this object from XML
    public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope) {
        if (paramObject == null) {
            return;
        }
        // A null input has already returned early; input that is not an AttributeContainer throws
        // ClassCastException here.
        AttributeContainer inObj = (AttributeContainer) paramObject;
        // Recorded before the SoapObject check, so a node of another AttributeContainer type is
        // kept even though no field is loaded from it.
        this.originalXmlSource = inObj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();

            // Children are read in document order and loadProperty's result is ignored; a repeated
            // element name lets the later value win.
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                loadProperty(info, soapObject, __envelope);
            }
        }
    }


    /**
     * Returns true whenever the name is one of the seven known ones, even if the value was null or
     * of an unexpected type and no field changed; info.name must not be null.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        Object obj = info.value;
        if (info.name.equals("DeviceID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    // Long.valueOf turns "42" into 42L but throws NumberFormatException on text
                    // such as "4.2"; a value that is neither a SoapPrimitive nor a Long, such as
                    // an Integer, is skipped.
                    if (primitive.toString() != null) this.DeviceID = Long.valueOf(primitive.toString());
                } else if (obj instanceof Long)
                    this.DeviceID = (Long) obj;
            }

            return true;
        } else if (info.name.equals("LockID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) this.LockID = Long.valueOf(primitive.toString());
                } else if (obj instanceof Long)
                    this.LockID = (Long) obj;
            }

            return true;
        } else if (info.name.equals("LockName")) {
            // Starts empty, so a non-null value of an unexpected type sets LockName to ""; a
            // primitive with null text keeps the old name.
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
        } else if (info.name.equals("LockIndex")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    // Text is converted by SoapValues.toInteger; an Integer is taken as is and
                    // other types leave the field unchanged.
                    if (primitive.toString() != null)
                        this.LockIndex = SoapValues.toInteger(primitive);
                } else if (obj instanceof Integer)
                    this.LockIndex = (Integer) obj;
            }

            return true;
        } else if (info.name.equals("LockState")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    // Boolean.valueOf is true only for "true" in any letter case, so "1" sets
                    // LockState to false.
                    if (primitive.toString() != null) this.LockState = Boolean.valueOf(primitive.toString());
                } else if (obj instanceof Boolean)
                    this.LockState = (Boolean) obj;
            }

            return true;
        } else if (info.name.equals("BatteryState")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null)
                        this.BatteryState = SoapValues.toInteger(primitive);
                } else if (obj instanceof Integer)
                    this.BatteryState = (Integer) obj;
            }

            return true;
        } else if (info.name.equals("DeviceStatusID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null)
                        this.DeviceStatusID = SoapValues.toInteger(primitive);
                } else if (obj instanceof Integer)
                    this.DeviceStatusID = (Integer) obj;
            }

            return true;
        }
        return false;
    }

}
