/*
 * Maps one camera-information element of a SOAP message, with nine properties, onto public fields
 * for ksoap2 in both directions. For writing, getPropertyCount, getPropertyInfo and getProperty
 * describe and supply the properties by index 0 to 8, so the three must keep the same order and
 * count. For reading, loadFromSoap records the parsed source and hands each child property to
 * loadProperty, which matches it by element name and converts it into the matching field. Numeric
 * fields start at 0 and strings at null, so an element absent from the message leaves that default
 * in place.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import androidx.biometric.SoapValues;

/**
 * Java serialization carries the public fields but not __source, which is transient, so a
 * deserialized copy returns null from getOriginalXmlSource.
 */
public class RSIDeviceInfo extends AttributeContainer implements KvmSerializable, Serializable /*  Implement Serializable class */
{

    /**
     * Set only by loadFromSoap; stays null on an object built in code or restored by Java
     * serialization.
     */
    private transient Object __source; /* set this objecti as the source of prperties at Load method. */

    /**
     * Returns the original xml object that was parsed.
     *
     * @return Original xml object
     */
    public Object getOriginalXmlSource()
    {
        // Returns the same object that was passed to loadFromSoap, so callers can read elements or
        // attributes this class does not map to fields.
        return __source;
    }

    /* <RSIDeviceId>long</RSIDeviceId> */
    public Long RSIDeviceId = (long)0;

    /* <CameraIndex>int</CameraIndex> */
    public Integer CameraIndex = 0;

    /* <CameraName>string</CameraName> */
    public String CameraName;

    /* <CameraType>int</CameraType> */
    public Integer CameraType = 0;

    /* <BatteryStatus>int</BatteryStatus> */
    public Integer BatteryStatus = 0;

    /* <SupervisionStatus>int</SupervisionStatus> */
    public Integer SupervisionStatus = 0;

    /* <CoverTamper>int</CoverTamper> */
    public Integer CoverTamper = 0;

    /* <SnapshotURI>string</SnapshotURI> */
    public String SnapshotURI;

    /* <SnapshotDate>string</SnapshotDate> */
    public String SnapshotDate;


    /**
     * Returns the property at the specified location in this PropertyContainer.
     *
     * @param index Property' index or order number
     * @return Returned property value
     */
    public Object getProperty(int index)
    {
        // Index order here must match getPropertyInfo: index 2 is CameraName in both, and a
        // mismatch would write one field's value under another element's name.
        switch (index)
        {
            case 0:
                {
                    // Numeric fields are returned as they are, without the null substitution used
                    // for strings, so they are non-null only while they hold their 0 default or a
                    // loaded value.
                    Object obj = RSIDeviceId;
                    return obj;
                }
            case 1:
                {
                    Object obj = CameraIndex;
                    return obj;
                }
            case 2:
                {
                    // A null string is replaced by SoapPrimitive.l; for example a CameraName never
                    // loaded yields SoapPrimitive.l at index 2 rather than null.
                    Object obj = CameraName;
                    return obj == null ? SoapPrimitive.l : obj;
                }
            case 3:
                {
                    Object obj = CameraType;
                    return obj;
                }
            case 4:
                {
                    Object obj = BatteryStatus;
                    return obj;
                }
            case 5:
                {
                    Object obj = SupervisionStatus;
                    return obj;
                }
            case 6:
                {
                    Object obj = CoverTamper;
                    return obj;
                }
            case 7:
                {
                    Object obj = SnapshotURI;
                    return obj == null ? SoapPrimitive.l : obj;
                }
            case 8:
                {
                    Object obj = SnapshotDate;
                    return obj == null ? SoapPrimitive.l : obj;
                }
        }
        // Any index outside 0 to 8, including a negative one, gives null.
        return null;
    }

    /* setProperty method is not implemented for this class. */
    /**
     * Sets the property at the specified location in this PropertyContainer.
     *
     * @param index Property' index or order number
     * @param value Property value
     */
    public void setProperty(int index, Object value)
    {
        // Stub Class not implemented
    }

    /**
     * Returns the number of properties in this PropertyContainer.
     *
     * @return Property' count in this object
     */
    public int getPropertyCount()
    {
        // Must equal the number of cases in getProperty and getPropertyInfo; raising it without
        // adding a case makes the extra index return null from getProperty and leave info
        // untouched.
        return 9;
    }

    /**
     * Gets information about the property at the specified location in this PropertyContainer.
     *
     * @param index Property' index or order number
     * @param table Hashtable may be used to store meta-data
     * @param info PropertyInfo structure to be filled
     */
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info)
    {
        // Fills info in place; the table argument is not read.
        switch (index) {
            case 0:
                // The type set for each index mirrors the field's Java type: LONG_CLASS for the
                // Long id, INTEGER_CLASS for the Integer fields and STRING_CLASS for the strings.
                info.type = PropertyInfo.LONG_CLASS;
                info.name = "RSIDeviceId";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "CameraIndex";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "CameraName";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "CameraType";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "BatteryStatus";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            case 5:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "SupervisionStatus";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            case 6:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "CoverTamper";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "SnapshotURI";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "SnapshotDate";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            // An unknown index leaves info exactly as the caller passed it.
            default:
                break;
        }
    }

    /**
     * Loads this PropertyContainer from the specified SoapObject.
     *
     * @param envelope ExtendedSoapSerializationEnvelope object.
     * @param soap SoapObject to load from.
     */
    public void loadFromSoap(Object soap, ExtendedSoapSerializationEnvelope  envelope)
    {
        // A null message leaves the object unchanged, __source included.
        if (soap == null) return;

        // The cast throws ClassCastException for any argument that is not an AttributeContainer,
        // before anything is stored.
        AttributeContainer soapObject = (AttributeContainer)soap;
        __source = soapObject;

        // An AttributeContainer that is not a SoapObject, such as a SoapPrimitive, is kept as the
        // source but loads no fields.
        if (soapObject instanceof SoapObject) {

            SoapObject source = (SoapObject)soapObject;
            int propertyCount = source.getPropertyCount();

            // Properties are applied in message order, so if an element name repeats, the later
            // one overwrites the earlier.
            for (int i = 0; i < propertyCount; ++i) {
                PropertyInfo sourceAttributeInfo = source.getPropertyInfo(i);
                // The boolean result is discarded, so child elements with names this class does
                // not know are skipped silently.
                loadProperty(sourceAttributeInfo, source, envelope);

            }
        }
    }

    public boolean loadProperty(PropertyInfo sourceAttributeInfo, SoapObject source, ExtendedSoapSerializationEnvelope  envelope) {
        // Returns true when the element name is one of the nine mapped here, even if its value is
        // null or of an unexpected type and no field changes; false tells a caller the name is not
        // handled by this class.
        Object value = sourceAttributeInfo.getValue();

        // Names are compared exactly and case-sensitively with String.equals.
        if (sourceAttributeInfo.name.equals("RSIDeviceId")) {
            if (value != null) {

                if (value instanceof SoapPrimitive) {

                    SoapPrimitive sourcePrimitive = (SoapPrimitive)value;

                    if (sourcePrimitive.toString() != null) {

                        // Parses the element text as a decimal long, so text "42" gives 42L; text
                        // that is not a valid long, including empty text, makes Long.valueOf throw
                        // NumberFormatException, which stops loadFromSoap before the remaining
                        // properties are read.
                        RSIDeviceId = Long.valueOf(sourcePrimitive.toString());
                    }

                } else if (value instanceof Long) {

                    // A value that is neither a SoapPrimitive nor a Long leaves RSIDeviceId at its
                    // previous value; the integer fields below follow the same rule with Integer.
                    RSIDeviceId = (Long)value;
                }
            }

            // A null value also lands here, keeping the previous value while still reporting the
            // name as handled.
            return true;

        } else if (sourceAttributeInfo.name.equals("CameraIndex")) {
            if (value != null) {

                if (value instanceof SoapPrimitive) {

                    SoapPrimitive sourcePrimitive = (SoapPrimitive)value;

                    if (sourcePrimitive.toString() != null) {

                        // Conversion of the primitive to an Integer is left to
                        // SoapValues.toInteger; the same call serves CameraType, BatteryStatus,
                        // SupervisionStatus and CoverTamper.
                        CameraIndex = SoapValues.toInteger(sourcePrimitive);
                    }

                } else if (value instanceof Integer) {

                    CameraIndex = (Integer)value;
                }
            }

            return true;

        } else if (sourceAttributeInfo.name.equals("CameraName")) {
            if (value != null) {

                if (value instanceof SoapPrimitive) {

                    SoapPrimitive sourcePrimitive = (SoapPrimitive)value;

                    if (sourcePrimitive.toString() != null) {

                        CameraName = sourcePrimitive.toString();
                    }

                } else if (value instanceof String) {

                    CameraName = (String)value;

                } else {

                    // Unlike the numeric fields, a string field that receives a value of any other
                    // type is reset to the empty string instead of keeping its old value.
                    CameraName = "";

                }
            }

            return true;

        } else if (sourceAttributeInfo.name.equals("CameraType")) {
            if (value != null) {

                if (value instanceof SoapPrimitive) {

                    SoapPrimitive sourcePrimitive = (SoapPrimitive)value;

                    if (sourcePrimitive.toString() != null) {

                        CameraType = SoapValues.toInteger(sourcePrimitive);
                    }

                } else if (value instanceof Integer) {

                    CameraType = (Integer)value;
                }
            }

            return true;

        } else if (sourceAttributeInfo.name.equals("BatteryStatus")) {
            if (value != null) {

                if (value instanceof SoapPrimitive) {

                    SoapPrimitive sourcePrimitive = (SoapPrimitive)value;

                    if (sourcePrimitive.toString() != null) {

                        BatteryStatus = SoapValues.toInteger(sourcePrimitive);
                    }

                } else if (value instanceof Integer) {

                    BatteryStatus = (Integer)value;
                }
            }

            return true;

        } else if (sourceAttributeInfo.name.equals("SupervisionStatus")) {
            if (value != null) {

                if (value instanceof SoapPrimitive) {

                    SoapPrimitive sourcePrimitive = (SoapPrimitive)value;

                    if (sourcePrimitive.toString() != null) {

                        SupervisionStatus = SoapValues.toInteger(sourcePrimitive);
                    }

                } else if (value instanceof Integer) {

                    SupervisionStatus = (Integer)value;
                }
            }

            return true;

        } else if (sourceAttributeInfo.name.equals("CoverTamper")) {
            if (value != null) {

                if (value instanceof SoapPrimitive) {

                    SoapPrimitive sourcePrimitive = (SoapPrimitive)value;

                    if (sourcePrimitive.toString() != null) {

                        CoverTamper = SoapValues.toInteger(sourcePrimitive);
                    }

                } else if (value instanceof Integer) {

                    CoverTamper = (Integer)value;
                }
            }

            return true;

        } else if (sourceAttributeInfo.name.equals("SnapshotURI")) {
            if (value != null) {

                if (value instanceof SoapPrimitive) {

                    SoapPrimitive sourcePrimitive = (SoapPrimitive)value;

                    if (sourcePrimitive.toString() != null) {

                        SnapshotURI = sourcePrimitive.toString();
                    }

                } else if (value instanceof String) {

                    SnapshotURI = (String)value;

                } else {

                    SnapshotURI = "";

                }
            }

            return true;

        } else if (sourceAttributeInfo.name.equals("SnapshotDate")) {
            if (value != null) {

                if (value instanceof SoapPrimitive) {

                    SoapPrimitive sourcePrimitive = (SoapPrimitive)value;

                    if (sourcePrimitive.toString() != null) {

                        SnapshotDate = sourcePrimitive.toString();
                    }

                } else if (value instanceof String) {

                    SnapshotDate = (String)value;

                } else {

                    SnapshotDate = "";

                }
            }

            return true;
        }

        // Reached for any element name not matched above, leaving every field unchanged.
        return false;
    }

}
