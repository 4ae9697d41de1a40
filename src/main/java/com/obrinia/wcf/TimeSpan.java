/*
 * Describes a SOAP element with no fields: getPropertyCount is zero and getProperty always returns
 * null. loadFromSoap only records the incoming object, which getOriginalXmlSource returns. Its
 * loop calls loadProperty, which returns false for every name, so nothing is kept apart from that
 * source.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class TimeSpan extends AttributeContainer implements KvmSerializable
    ,Serializable
{
    
    public Object getOriginalXmlSource()
    {
        return __source;
    }
    
    /**
     * Marked transient, so the source is null after Java deserialization.
     */
    private transient Object __source;
    
    @Override
    public int getPropertyCount()
    {
        return 0;
    }
    
    @Override
    public Object getProperty(int __index)
    {
        return null;
    }


    @Override
    public void setProperty(int index, Object value) {}

    @Override
    public void getPropertyInfo(int __index, Hashtable __table, PropertyInfo __info)
    {
    }
    
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        Object obj = info.value;
        // Every element name is reported as not handled.
        return false;
    }

    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
    {
        // A null input leaves any earlier source in place.
        if (paramObj == null)
            return;
        AttributeContainer inObj=(AttributeContainer)paramObj;
        // The cast throws ClassCastException before the store when the input is not an
        // AttributeContainer.
        __source = inObj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject=(SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo info=soapObject.g(i0);
                loadProperty( info,soapObject,__envelope);
            }
        }
    }


}
