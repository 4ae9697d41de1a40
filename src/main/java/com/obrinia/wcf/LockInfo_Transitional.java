/*
 * Maps a lock record of eight public fields to and from ksoap2 SOAP messages, carrying LockState
 * as an integer and adding DeviceTypeID at index 7. ksoap2 serializes it by asking
 * getPropertyCount for the number of elements, then getPropertyInfo for each element's name, type
 * and namespace and getProperty for its value, so the three must list the same order. Incoming
 * data goes through loadFromSoap, which stores the received node and feeds every child element to
 * loadProperty for a name match and type conversion.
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

public class LockInfo_Transitional
        extends AttributeContainer
        implements KvmSerializable, Serializable {
    public Long DeviceID;
    public Long LockID;
    public String LockName;
    public Integer LockIndex;
    public Integer LockState;
    public Integer BatteryState;
    public Integer DeviceStatusID;
    public Long DeviceTypeID;
    // Container for the XML source of this object
    private transient Object originalXmlSource;

    /**
     * All fields but LockName get zero defaults, so elements missing from a response read as 0
     * rather than null; LockState starts at 0 here, not false.
     */
    public LockInfo_Transitional() {
        super();
        DeviceID = 0L;
        LockID = 0L;
        LockIndex = 0;
        LockState = 0;
        BatteryState = 0;
        DeviceStatusID = 0;
        DeviceTypeID = 0L;
    }

    // Get the XML source of this object
    public Object getOriginalXmlSource() {
        return this.originalXmlSource;
    }

    /**
     * Order: 0 DeviceID, 1 LockID, 2 LockName, 3 LockIndex, 4 LockState, 5 BatteryState, 6
     * DeviceStatusID, 7 DeviceTypeID; any other index returns null.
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
            // Null LockName is replaced by SoapPrimitive.l before it reaches the serializer.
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
        if (propertyIndex == 7) {
            return this.DeviceTypeID;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Eight, one per index 0..7; adding a field means raising this and adding a branch in
        // getProperty, getPropertyInfo and loadProperty.
        return 8;
    }

    /**
     * Names written here must match the strings loadProperty compares, or values sent out will not
     * load back in; the properties table is not used.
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
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "LockState";
        } else if (propertyIndex == 5) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "BatteryState";
        } else if (propertyIndex == 6) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "DeviceStatusID";
        } else if (propertyIndex == 7) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "DeviceTypeID";
        } else {
            // An unmatched index returns before the namespace is set, leaving info as the caller
            // passed it.
            return;
        }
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
        // Null input was already rejected; anything that is not an AttributeContainer fails this
        // cast with ClassCastException.
        AttributeContainer inObj = (AttributeContainer) paramObject;
        // Stored even when the node is not a SoapObject, in which case no field is loaded.
        this.originalXmlSource = inObj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();

            // Each child is matched on its own in document order, so a duplicated element
            // overwrites the earlier value, and loadProperty's false result for unknown elements
            // is ignored.
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                loadProperty(info, soapObject, __envelope);
            }
        }
    }


    /**
     * Reports whether info.name names one of the eight fields; a true result does not mean a field
     * changed, since null values and unexpected value types are skipped.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        Object obj = info.value;
        if (info.name.equals("DeviceID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    // Long.valueOf requires plain integer text: "7" gives 7L, while "" or "7.0"
                    // throws NumberFormatException up through loadFromSoap.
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
            // A non-null value that is neither a SoapPrimitive nor a String still sets LockName,
            // to the empty string kept here; a primitive with null text leaves the earlier name.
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
                    // Unlike the Boolean field of LockInfo, LockState here is converted with
                    // SoapValues.toInteger, and only an Integer is accepted when the value is
                    // already typed.
                    if (primitive.toString() != null)
                        this.LockState = SoapValues.toInteger(primitive);
                } else if (obj instanceof Integer)
                    this.LockState = (Integer) obj;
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
        } else if (info.name.equals("DeviceTypeID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    // DeviceTypeID accepts only Long among typed values, so an Integer value such
                    // as 3 is ignored and the field keeps its prior value.
                    if (primitive.toString() != null) this.DeviceTypeID = Long.valueOf(primitive.toString());
                } else if (obj instanceof Long)
                    this.DeviceTypeID = (Long) obj;
            }

            return true;
        }
        // False means the name matched none of the eight fields and nothing changed.
        return false;
    }

}
