/*
 * Holds a location id together with a nested list of partner records and converts them to and from
 * ksoap2's KvmSerializable model. getPropertyCount, getPropertyInfo and getProperty describe the
 * two fields in the same order when a request is written. loadFromSoap walks a response SoapObject
 * and hands each child to loadProperty, which parses the id as a Long and passes the partner list
 * to the envelope to build an ArrayOfPartnerInfo.
 */
package com.obrinia.wcf;

import java.io.Serializable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LocationPartnerInfo extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable,Serializable 
{
    public java.lang.Long LocationID;
    public ArrayOfPartnerInfo PartnerList;

    private transient Object __source;
    public Object getOriginalXmlSource(){return __source;}

    @Override
    public Object getProperty(int propertyIndex) 
    {
        int __count = 0;
        if (propertyIndex == __count++) return this.LocationID;
        // A missing partner list is sent as SoapPrimitive.l rather than null; index 0 gives
        // LocationID, index 1 the list, and anything else null.
        if (propertyIndex == __count++) return this.PartnerList==null?SoapPrimitive.l : this.PartnerList;
        return null;
    }

    @Override
    public void setProperty(int propertyIndex,Object vo){}

    @Override
    public int getPropertyCount(){return 2;}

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
            info.type = PropertyInfo.u;
            info.name = "PartnerList";
            info.namespace = "https://api.provider.example/TC2/";
        }
    }

    /**
     * LocationID starts at 0 and PartnerList at null, so a response without a PartnerList element
     * leaves the list null.
     */
    public LocationPartnerInfo()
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
                // Numeric text is parsed with Long.valueOf, which throws NumberFormatException on
                // text that is not a whole number; a Long is stored directly, and any other type
                // keeps the previous value.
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
        else if (property.name.equals("PartnerList"))
        {
            if (innerObject != null)
            {
                // The nested element is handed to the envelope, which converts it into an
                // ArrayOfPartnerInfo; a null value leaves the previous list in place.
                this.PartnerList = (ArrayOfPartnerInfo)envelope.get(innerObject,ArrayOfPartnerInfo.class,false);
            }
            return true;
        }
        return false;
    }

    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        if(soapObject==null)
        {
            return;
        }
        // A non-null argument that is not an AttributeContainer throws ClassCastException here; a
        // container that is not a SoapObject is only recorded as the source and loads no fields.
        org.ksoap2.serialization.AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)soapObject;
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
