/*
 * Extends the common WebMethodResults response with one more property, a nested LocationInfo. The
 * new property takes the index just past the base class's properties, and getProperty,
 * getPropertyInfo and getPropertyCount all compute that index from super.getPropertyCount. When
 * reading, loadProperty handles the LocationInfo element and passes every other name on to the
 * base class.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LocationResult extends WebMethodResults 
{
    public LocationInfo LocationInfo;

    @Override
    public Object getProperty(int propertyIndex) 
    {
        // If the base class reports N properties, LocationInfo sits at index N and
        // getPropertyCount returns N + 1; lower indices go to the base class.
        int __count = super.getPropertyCount() + 0;
        if (propertyIndex == __count + 0) return this.LocationInfo==null?SoapPrimitive.l : this.LocationInfo;
        return super.getProperty(propertyIndex);
    }

    @Override
    public void setProperty(int propertyIndex,Object vo){}

    @Override
    public int getPropertyCount()
    {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable __h, PropertyInfo info) 
    {
        int __count = super.getPropertyCount() + 0;
        if (propertyIndex == __count + 0)
        {
            info.type = LocationInfo.class;
            info.name = "LocationInfo";
            info.namespace = "https://api.provider.example/TC2/";
        }
        // The base class is still called after info has been filled for index N, so what it does
        // with that index decides the final contents of info.
        super.getPropertyInfo(propertyIndex, __h, info);
    }

    public LocationResult()
    {
        super();
    }

    @Override
    public boolean loadProperty(PropertyInfo property, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        Object innerObject = property.value;
        if (property.name.equals("LocationInfo"))
        {
            if (innerObject != null)
            {
                // The envelope converts the nested element into a LocationInfo; a null value
                // leaves the field unchanged.
                this.LocationInfo = (LocationInfo)envelope.get(innerObject,LocationInfo.class,false);
            }
            return true;
        }
        return super.loadProperty(property, soapObject, envelope);
    }

    @Override
    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        if(soapObject==null)
        {
            return;
        }
        org.ksoap2.serialization.AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)soapObject;
        // Because loadProperty is overridden here, any call the base class makes to it on this
        // object reaches the LocationInfo branch first.
        super.loadFromSoap(soapObject, __envelope);
    }
}
