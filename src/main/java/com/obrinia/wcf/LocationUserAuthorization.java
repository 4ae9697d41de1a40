/*
 * Holds a location id and name, a nested list of device authorizations and a photo URL, and
 * converts them to and from ksoap2's KvmSerializable model. getPropertyCount, getPropertyInfo and
 * getProperty describe the four fields in the same order when a request is written. loadFromSoap
 * walks a response SoapObject and sends each child to loadProperty, which parses the id, copies
 * the strings and has the envelope build the nested device list.
 */
package com.obrinia.wcf;

import java.io.Serializable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LocationUserAuthorization extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable,Serializable 
{
    public java.lang.Long LocationID;
    public java.lang.String LocationName;
    public ArrayOfDeviceUserAuthorization DeviceList;
    public java.lang.String PhotoURL;

    private transient Object __source;
    public Object getOriginalXmlSource(){return __source;}

    @Override
    public Object getProperty(int propertyIndex) 
    {
        // Indices 0 to 3 map in turn to LocationID, LocationName, DeviceList and PhotoURL; for
        // example, index 2 returns DeviceList, and any index outside that range returns null.
        int __count = 0;
        if (propertyIndex == __count++) return this.LocationID;
        if (propertyIndex == __count++) return this.LocationName==null?SoapPrimitive.l : this.LocationName;
        // A null device list or null string is sent as SoapPrimitive.l instead of null; LocationID
        // is returned as it is.
        if (propertyIndex == __count++) return this.DeviceList==null?SoapPrimitive.l : this.DeviceList;
        if (propertyIndex == __count++) return this.PhotoURL==null?SoapPrimitive.l : this.PhotoURL;
        return null;
    }

    @Override
    public void setProperty(int propertyIndex,Object vo){}

    /**
     * Must match the four index tests in getProperty and getPropertyInfo; adding a field means
     * raising this number and appending the field to both methods at the same position.
     */
    @Override
    public int getPropertyCount(){return 4;}

    @Override
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable __h, PropertyInfo info) 
    {
        int __count = 0;
        if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "LocationID";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LocationName";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.u;
            info.name = "DeviceList";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PhotoURL";
            info.namespace = "https://api.provider.example/TC2/";
        }
    }

    /**
     * Only LocationID gets a starting value of 0; the name, device list and photo URL stay null
     * until a response supplies them.
     */
    public LocationUserAuthorization()
    {
        this.LocationID = 0L;
    }

    public boolean loadProperty(PropertyInfo property, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        Object innerObject = property.value;
        if (property.name.equals("LocationID"))
        {
            if (innerObject != null)
            {
                // Numeric text goes through Long.valueOf and throws NumberFormatException when it
                // is not a whole number; a Long is stored directly, and any other type keeps the
                // previous value.
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.LocationID = java.lang.Long.valueOf(soapPrimitive.toString());
                    }
                }
                else if (innerObject instanceof java.lang.Long)
                {
                    this.LocationID = (java.lang.Long)innerObject;
                }
            }
            return true;
        }
        else if (property.name.equals("LocationName"))
        {
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.LocationName = soapPrimitive.toString();
                    }
                }
                else if (innerObject instanceof java.lang.String)
                {
                    this.LocationName = (java.lang.String)innerObject;
                }
                else
                {
                    // A non-null value that is neither a SoapPrimitive nor a String clears the
                    // name to the empty string.
                    this.LocationName = "";
                }
            }
            return true;
        }
        else if (property.name.equals("DeviceList"))
        {
            if (innerObject != null)
            {
                // The envelope turns the nested element into an ArrayOfDeviceUserAuthorization; a
                // null value keeps the previous list, which starts as null.
                this.DeviceList = (ArrayOfDeviceUserAuthorization)envelope.get(innerObject,ArrayOfDeviceUserAuthorization.class,false);
            }
            return true;
        }
        else if (property.name.equals("PhotoURL"))
        {
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.PhotoURL = soapPrimitive.toString();
                    }
                }
                else if (innerObject instanceof java.lang.String)
                {
                    this.PhotoURL = (java.lang.String)innerObject;
                }
                else
                {
                    // As with LocationName, an unexpected value type clears PhotoURL to the empty
                    // string instead of keeping the old value.
                    this.PhotoURL = "";
                }
            }
            return true;
        }
        // Unknown element names return false, and loadFromSoap ignores that result, so those
        // elements are skipped.
        return false;
    }

    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        if(soapObject==null)
        {
            return;
        }
        org.ksoap2.serialization.AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)soapObject;
        // The source is stored before the SoapObject test, so a container of another kind is
        // remembered but none of its fields are loaded.
        this.__source=inObj;
        if(inObj instanceof SoapObject)
        {
            SoapObject soap=(SoapObject)inObj;
            int size = soap.getPropertyCount();
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo property = soap.g(i0);
                loadProperty(property, soap, __envelope);
            }
        }
    }
}
