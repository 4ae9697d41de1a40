package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * SOAP data class with three properties. Index order 0 to 2 is shared by getProperty,
 * getPropertyInfo and getPropertyCount, so all three must change together.
 */
public class RSICameraList extends AttributeContainer implements KvmSerializable, Serializable /*  Implement Serializable class */
{

    /**
     * Transient, so Java serialization drops it. A deserialized copy returns null from
     * getOriginalXmlSource until loadFromSoap runs again.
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

    /* <RSIModuleSeriallNo>string</RSIModuleSeriallNo> */
    public String RSIModuleSeriallNo;

    /* <RSIVideoToken>string</RSIVideoToken> */
    public String RSIVideoToken;

    /* <RSICamerasList>ArrayOfRSIDeviceInfo</RSICamerasList> */
    public ArrayOfRSIDeviceInfo RSICamerasList;


    /**
     * Returns the property at the specified location in this PropertyContainer.
     *
     * @param index Property' index or order number
     * @return Returned property value
     */
    public Object getProperty(int index)
    {
        // A null field is returned as SoapPrimitive.l rather than null. Indexes outside 0 to 2
        // fall through to null.
        switch (index)
        {
            case 0:
                {
                    Object obj = RSIModuleSeriallNo;
                    return obj == null ? SoapPrimitive.l : obj;
                }
            case 1:
                {
                    Object obj = RSIVideoToken;
                    return obj == null ? SoapPrimitive.l : obj;
                }
            case 2:
                {
                    Object obj = RSICamerasList;
                    return obj == null ? SoapPrimitive.l : obj;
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
        return 3;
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
                info.type = PropertyInfo.STRING_CLASS;
                // Must match the literal compared in loadProperty. String.equals is
                // case-sensitive, so the spelling must stay exactly as it is.
                info.name = "RSIModuleSeriallNo";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "RSIVideoToken";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            case 2:
                info.type = PropertyInfo.OBJECT_CLASS;
                info.name = "RSICamerasList";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            // An out-of-range index leaves info untouched.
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
        // SoapObject is still kept as the source, but no field is loaded.
        AttributeContainer soapObject = (AttributeContainer)soap;
        __source = soapObject;

        if (soapObject instanceof SoapObject) {

            SoapObject source = (SoapObject)soapObject;
            int propertyCount = source.getPropertyCount();

            // Children are applied in document order, so a repeated element overwrites the earlier
            // one. The result of loadProperty is ignored, so unknown names are skipped.
            for (int i = 0; i < propertyCount; ++i) {
                PropertyInfo sourceAttributeInfo = source.getPropertyInfo(i);
                loadProperty(sourceAttributeInfo, source, envelope);

            }
        }
    }

    /**
     * Returns true when the name belongs to this class even if nothing was assigned, and false
     * otherwise. A null value leaves the field unchanged.
     */
    public boolean loadProperty(PropertyInfo sourceAttributeInfo, SoapObject source, ExtendedSoapSerializationEnvelope  envelope) {
        Object value = sourceAttributeInfo.getValue();

        if (sourceAttributeInfo.name.equals("RSIModuleSeriallNo")) {
            if (value != null) {

                if (value instanceof SoapPrimitive) {

                    SoapPrimitive sourcePrimitive = (SoapPrimitive)value;

                    if (sourcePrimitive.toString() != null) {

                        RSIModuleSeriallNo = sourcePrimitive.toString();
                    }

                } else if (value instanceof String) {

                    RSIModuleSeriallNo = (String)value;

                } else {

                    // A value of any other type sets the field to an empty string, unlike a null
                    // value, which keeps the old one.
                    RSIModuleSeriallNo = "";

                }
            }

            return true;

        } else if (sourceAttributeInfo.name.equals("RSIVideoToken")) {
            if (value != null) {

                if (value instanceof SoapPrimitive) {

                    SoapPrimitive sourcePrimitive = (SoapPrimitive)value;

                    if (sourcePrimitive.toString() != null) {

                        RSIVideoToken = sourcePrimitive.toString();
                    }

                } else if (value instanceof String) {

                    RSIVideoToken = (String)value;

                } else {

                    RSIVideoToken = "";

                }
            }

            return true;

        } else if (sourceAttributeInfo.name.equals("RSICamerasList")) {
            if (value != null) {

                // The nested list is built by the envelope. A null value keeps the previous list.
                RSICamerasList = (ArrayOfRSIDeviceInfo)envelope.get(value, ArrayOfRSIDeviceInfo.class, false);
            }

            return true;
        }

        return false;
    }

}
