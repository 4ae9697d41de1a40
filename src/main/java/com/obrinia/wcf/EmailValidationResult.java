/*
 * Adds no values of its own and delegates every slot, property description and loaded element to
 * WebMethodResults, so its SOAP shape is exactly that of the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class EmailValidationResult
    extends WebMethodResults
{

    public EmailValidationResult()
    {
    }

    @Override
    public java.lang.Object getProperty(int i)
    {
        super.getPropertyCount();
        return super.getProperty(i);
    }

    @Override
    public int getPropertyCount()
    {
        // Zero own slots on top of the parent's count, so every valid index belongs to the parent.
        return 0 + super.getPropertyCount();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyinfo)
    {
        super.getPropertyCount();
        super.getPropertyInfo(i, hashtable, propertyinfo);
    }

    @Override
    public void loadFromSoap(java.lang.Object obj, ExtendedSoapSerializationEnvelope extendedsoapserializationenvelope)
    {
        // A null argument returns without reaching the parent's loader.
        if(obj == null)
            return;
        AttributeContainer attributecontainer = (AttributeContainer)obj;
        super.loadFromSoap(obj, extendedsoapserializationenvelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo propertyinfo, SoapObject soapobject, ExtendedSoapSerializationEnvelope extendedsoapserializationenvelope)
    {
        java.lang.Object obj = propertyinfo.l;
        // Every element name goes to the parent, whose result decides whether it counts as
        // handled.
        return super.loadProperty(propertyinfo, soapobject, extendedsoapserializationenvelope);
    }

    /**
     * Writes through this interface are discarded.
     */
    @Override
    public void setProperty(int i, java.lang.Object obj)
    {
    }
}
