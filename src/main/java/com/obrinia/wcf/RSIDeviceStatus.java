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
 * SOAP data class with five properties at indexes 0 to 4. getProperty, getPropertyInfo and
 * getPropertyCount must keep that order in step.
 */
public class RSIDeviceStatus extends AttributeContainer implements KvmSerializable, Serializable /*  Implement Serializable class */
{

    /**
     * Transient, so Java serialization drops it. getOriginalXmlSource returns null on a
     * deserialized copy.
     */
    private transient Object __source; /* set this objecti as the source of prperties at Load method. */

    /**
     * Returns the original xml object that was parsed.
     *
     * @return Original xml object
     */
    public Object getOriginalXmlSource()
    {
        return __source;
    }

    /* <RSIDeviceID>long</RSIDeviceID> */
    public Long RSIDeviceID = (long)0;

    /* <DevcieIndex>int</DevcieIndex> */
    public Integer DevcieIndex = 0;

    /* <BatteryStatus>int</BatteryStatus> */
    public Integer BatteryStatus = 0;

    /* <SupervisionStatus>int</SupervisionStatus> */
    public Integer SupervisionStatus = 0;

    /* <CoverTamper>int</CoverTamper> */
    public Integer CoverTamper = 0;


    /**
     * Returns the property at the specified location in this PropertyContainer.
     *
     * @param index Property' index or order number
     * @return Returned property value
     */
    public Object getProperty(int index)
    {
        // All five fields start at 0 and are returned without a SoapPrimitive.l substitute. An
        // unknown index returns null.
        switch (index)
        {
            case 0:
                {
                    Object obj = RSIDeviceID;
                    return obj;
                }
            case 1:
                {
                    Object obj = DevcieIndex;
                    return obj;
                }
            case 2:
                {
                    Object obj = BatteryStatus;
                    return obj;
                }
            case 3:
                {
                    Object obj = SupervisionStatus;
                    return obj;
                }
            case 4:
                {
                    Object obj = CoverTamper;
                    return obj;
                }
        }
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
        // Must equal the number of cases in getProperty and getPropertyInfo.
        return 5;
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
        switch (index) {
            case 0:
                info.type = PropertyInfo.LONG_CLASS;
                // Upper-case "ID" here, unlike "RSIDeviceId" in RSIDeviceInfo. Names are matched
                // case-sensitively, so it must stay as spelled.
                info.name = "RSIDeviceID";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                // "DevcieIndex" is the element name as used in loadProperty. Changing one spelling
                // without the other stops the field from loading.
                info.name = "DevcieIndex";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "BatteryStatus";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "SupervisionStatus";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "CoverTamper";
                info.namespace = "https://soap.vendor.example/api/";
                break;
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
        // A null source leaves every field and the stored source as they were.
        if (soap == null) return;

        // Throws ClassCastException if soap is not an AttributeContainer. One that is not a
        // SoapObject is kept as the source, but nothing is loaded.
        AttributeContainer soapObject = (AttributeContainer)soap;
        __source = soapObject;

        if (soapObject instanceof SoapObject) {

            SoapObject source = (SoapObject)soapObject;
            int propertyCount = source.getPropertyCount();

            // Children are applied in order, so a repeated element overwrites the earlier one.
            // Unknown names are skipped.
            for (int i = 0; i < propertyCount; ++i) {
                PropertyInfo sourceAttributeInfo = source.getPropertyInfo(i);
                loadProperty(sourceAttributeInfo, source, envelope);

            }
        }
    }

    /**
     * Returns true for any of the five names, even when nothing was assigned, and false otherwise.
     * A null value leaves the field unchanged.
     */
    public boolean loadProperty(PropertyInfo sourceAttributeInfo, SoapObject source, ExtendedSoapSerializationEnvelope  envelope) {
        Object value = sourceAttributeInfo.getValue();

        if (sourceAttributeInfo.name.equals("RSIDeviceID")) {
            if (value != null) {

                if (value instanceof SoapPrimitive) {

                    SoapPrimitive sourcePrimitive = (SoapPrimitive)value;

                    if (sourcePrimitive.toString() != null) {

                        // Long.valueOf throws NumberFormatException on non-numeric or out-of-range
                        // text. Loading then stops with earlier fields already set.
                        RSIDeviceID = Long.valueOf(sourcePrimitive.toString());
                    }

                } else if (value instanceof Long) {

                    // A value of any other type is ignored, and the field keeps its current value.
                    RSIDeviceID = (Long)value;
                }
            }

            return true;

        } else if (sourceAttributeInfo.name.equals("DevcieIndex")) {
            if (value != null) {

                if (value instanceof SoapPrimitive) {

                    SoapPrimitive sourcePrimitive = (SoapPrimitive)value;

                    if (sourcePrimitive.toString() != null) {

                        DevcieIndex = SoapValues.toInteger(sourcePrimitive);
                    }

                } else if (value instanceof Integer) {

                    // A value that is neither SoapPrimitive nor Integer leaves the field as it
                    // was, with no empty or zero fallback.
                    DevcieIndex = (Integer)value;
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
        }

        return false;
    }

}
