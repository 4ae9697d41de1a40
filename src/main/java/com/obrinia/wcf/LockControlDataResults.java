/*
 * Declares a WebMethodResults response type that adds no properties of its own: every index,
 * property description and loaded element is passed to the base class unchanged. It keeps the same
 * override set as the other result classes, so the base class's property count and loading rules
 * apply to it as they stand.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class LockControlDataResults extends WebMethodResults 
{

    @Override
    public Object getProperty(int propertyIndex) 
    {
        int __count = super.getPropertyCount() + 0;
        return super.getProperty(propertyIndex);
    }

    @Override
    public void setProperty(int propertyIndex,Object vo){}

    @Override
    public int getPropertyCount()
    {
        // Adds zero to the base count, so the indices this object exposes are exactly those of
        // WebMethodResults.
        return super.getPropertyCount() + 0;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable __h, PropertyInfo info) 
    {
        int __count = super.getPropertyCount() + 0;
        super.getPropertyInfo(propertyIndex, __h, info);
    }

    public LockControlDataResults()
    {
        super();
    }

    @Override
    public boolean loadProperty(PropertyInfo property, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        Object innerObject = property.value;
        // With no elements of its own, every property goes to the base class, and the base class's
        // return value tells whether the name was recognized.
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
        // A null argument returns before the base class runs; any other value is passed to the
        // base class once the AttributeContainer cast succeeds.
        super.loadFromSoap(soapObject, __envelope);
    }
}
