/*
 * Extends the common WebMethodResults response with one more property, a nested
 * LocationInfoSimple, at the index just past the base class's properties. getProperty,
 * getPropertyInfo and getPropertyCount all compute that index from super.getPropertyCount, and
 * loadProperty handles the LocationInfoSimple element while passing every other name to the base
 * class.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LocationSimpleResult extends WebMethodResults 
{
    public LocationInfoSimple LocationInfoSimple;

    @Override
    public Object getProperty(int propertyIndex) 
    {
        // With N base properties, index N returns LocationInfoSimple, or SoapPrimitive.l when it
        // is null, and every other index is answered by the base class.
        int __count = super.getPropertyCount() + 0;
        if (propertyIndex == __count + 0) return this.LocationInfoSimple==null?SoapPrimitive.l : this.LocationInfoSimple;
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
            info.type = LocationInfoSimple.class;
            info.name = "LocationInfoSimple";
            info.namespace = "https://api.provider.example/TC2/";
        }
        // Runs for every index, including N, after the LocationInfoSimple fields have been filled,
        // so the base class sees the same info object.
        super.getPropertyInfo(propertyIndex, __h, info);
    }

    public LocationSimpleResult()
    {
        super();
    }

    @Override
    public boolean loadProperty(PropertyInfo property, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        Object innerObject = property.value;
        if (property.name.equals("LocationInfoSimple"))
        {
            if (innerObject != null)
            {
                // The envelope builds the LocationInfoSimple from the nested element; a null value
                // leaves the field as it was.
                this.LocationInfoSimple = (LocationInfoSimple)envelope.get(innerObject,LocationInfoSimple.class,false);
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
        // Loading is delegated to the base class; the overridden loadProperty above is what routes
        // the LocationInfoSimple element when the base class calls it on this object.
        super.loadFromSoap(soapObject, __envelope);
    }
}
