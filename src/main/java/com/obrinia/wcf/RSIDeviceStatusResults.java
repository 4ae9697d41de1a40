package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Base properties occupy indexes 0 up to super.getPropertyCount() minus 1, and RSIDeviceStatus
 * comes right after them. With 2 base properties it sits at index 2, and getPropertyCount returns
 * 3.
 */
public class RSIDeviceStatusResults extends WebMethodResults
{

    /* <RSIDeviceStatus>ArrayOfRSIDeviceStatus</RSIDeviceStatus> */
    public ArrayOfRSIDeviceStatus RSIDeviceStatus;


    /**
     * Returns the property at the specified location in this PropertyContainer.
     *
     * @param index Property' index or order number
     * @return Returned property value
     */
    public Object getProperty(int index)
    {
        if (index < super.getPropertyCount()) {
            return super.getProperty(index);
        }
        else {

            // Offset into this class's own properties, so 0 is RSIDeviceStatus.
            switch (index - super.getPropertyCount())
            {
                case 0:
                    {
                        Object obj = RSIDeviceStatus;
                        // A null list is returned as SoapPrimitive.l rather than null.
                        return obj == null ? SoapPrimitive.l : obj;
                    }
            }
            // Indexes past this class's single property go back to the base class.
            return super.getProperty(index);
        }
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
        return 1 + super.getPropertyCount();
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
        int count = super.getPropertyCount();

        if (index < count) {
            super.getPropertyInfo(index, table, info);
            return;
        }

        // The same offset as in getProperty, so the name and the value share one index.
        switch (index - count)
        {
            case 0:
                info.type = PropertyInfo.OBJECT_CLASS;
                info.name = "RSIDeviceStatus";
                info.namespace = "https://soap.vendor.example/api/";
                break;
            default:
                break;
        }

        super.getPropertyInfo(index, table, info);
    }

    /**
     * Loads this PropertyContainer from the specified SoapObject.
     *
     * @param envelope ExtendedSoapSerializationEnvelope object.
     * @param soap SoapObject to load from.
     */
    public void loadFromSoap(Object soap, ExtendedSoapSerializationEnvelope  envelope)
    {
        // A null source returns before the base class is reached.
        if (soap == null) return;

        AttributeContainer soapObject = (AttributeContainer)soap;

        // Everything beyond the null check is left to the base class.
        super.loadFromSoap(soap, envelope);
    }

    /**
     * Handles only RSIDeviceStatus and passes every other name to the base class, so its
     * properties still load. A null value keeps the previous list and still returns true.
     */
    public boolean loadProperty(PropertyInfo sourceAttributeInfo, SoapObject source, ExtendedSoapSerializationEnvelope  envelope) {
        Object value = sourceAttributeInfo.getValue();

        if (sourceAttributeInfo.name.equals("RSIDeviceStatus")) {
            if (value != null) {

                RSIDeviceStatus = (ArrayOfRSIDeviceStatus)envelope.get(value, ArrayOfRSIDeviceStatus.class, false);
            }

            return true;
        }

        return super.loadProperty(sourceAttributeInfo, source, envelope);
    }

}
