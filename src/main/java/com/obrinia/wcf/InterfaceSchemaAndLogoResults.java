/*
 * Wraps a WebMethodResults response with one more property, an InterfaceSchemaAndLogoDetails,
 * numbered at the first index after the parent's. Parsing goes through loadProperty, which asks
 * the envelope to build the nested details object and passes every other name to the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("unused")
public class InterfaceSchemaAndLogoResults extends WebMethodResults
{
    public InterfaceSchemaAndLogoDetails InterfaceSchemaDetailsEx;

    @Override
    public Object getProperty(int propertyIndex)
    {
        // The details sit at exactly the parent's count; every other index, below or above, is
        // answered by the parent.
        int baseCount = super.getPropertyCount();
        if (propertyIndex == baseCount + 0)
            return InterfaceSchemaDetailsEx != null ? InterfaceSchemaDetailsEx : SoapPrimitive.l;

        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount()
    {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable propertyTable,
            PropertyInfo propertyData)
    {
        // Unlike the details class, this calls the parent for every index, including the one
        // filled in here.
        int baseCount = super.getPropertyCount();
        if (propertyIndex == baseCount + 0)
        {
            propertyData.type = InterfaceSchemaAndLogoDetails.class;
            propertyData.name = "InterfaceSchemaDetailsEx";
            propertyData.namespace = "https://soap-services.example/TC2/";
        }

        super.getPropertyInfo(propertyIndex, propertyTable, propertyData);
    }

    @Override
    public void loadFromSoap(Object soap, ExtendedSoapSerializationEnvelope kSerializationEnvelope)
    {
        if (soap == null)
        {
            return;
        }

        // A non-null source that is not an AttributeContainer throws a ClassCastException here,
        // before the parent sees it.
        AttributeContainer src = (AttributeContainer) soap;
        super.loadFromSoap(soap, kSerializationEnvelope);
        return;
    }

    @Override
    public boolean loadProperty(PropertyInfo property, SoapObject sourceObj,
            ExtendedSoapSerializationEnvelope kSerializationEnvelope)
    {
        Object propertyValue = property.value;
        if (property.name.equals("InterfaceSchemaDetailsEx"))
        {
            if (propertyValue != null)
            {
                // The envelope's get is asked for an InterfaceSchemaAndLogoDetails built from the
                // raw value, and the cast requires that type back. A null value keeps the previous
                // details.
                InterfaceSchemaDetailsEx = (InterfaceSchemaAndLogoDetails) kSerializationEnvelope
                        .get(propertyValue, InterfaceSchemaAndLogoDetails.class, false);
            }
        }
        else
        {
            return (super.loadProperty(property, sourceObj, kSerializationEnvelope));
        }
        return true;

    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {

    }

}
