/*
 * Holds the result of a web method whose payload is a list of extended video URLs, layered on the
 * WebMethodResults base. Its single extra property sits just after the base's properties.
 * getProperty, getPropertyInfo and getPropertyCount all offset from super.getPropertyCount(), and
 * loadProperty claims the URLsEx element while passing every other element name to the base.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class VideoFileURLExResult extends WebMethodResults
{
    public ArrayOfVideoURLEx URLsEx = null;

    public VideoFileURLExResult()
    {
    }

    public Object getProperty(int __index)
    {
        int baseCount=super.getPropertyCount();

        // With a base count of 2, URLsEx is index 2 and getPropertyCount reports 3. A null list is
        // returned as SoapPrimitive.NullSkip, the ksoap2 marker for leaving the element out on
        // output.
        if (__index==baseCount + 0)
            return (URLsEx!=null? URLsEx: SoapPrimitive.NullSkip);
        else return super.getProperty(__index);
    }

    public int getPropertyCount()
    {
        return super.getPropertyCount()+1;
    }

    public void getPropertyInfo(int __index, Hashtable __ht, PropertyInfo __info)
    {
        int baseCount=super.getPropertyCount();

        if (__index==baseCount + 0)
        {
            __info.type = PropertyInfo.VECTOR_CLASS;
            __info.name = "URLsEx";
            __info.namespace = "https://services.caldeto.com/TC2/";
        }
        super.getPropertyInfo(__index, __ht, __info);
    }

    public void setProperty(int __index, Object __obj)
    {
    }

    public void loadFromSoap(Object __obj, ExtendedSoapSerializationEnvelope __envelope)
    {
        if (__obj==null)
            return;

        AttributeContainer  __soapObject=(AttributeContainer)__obj;

        super.loadFromSoap(__obj, __envelope);
    }

    public boolean loadProperty(PropertyInfo __info, SoapObject __obj, ExtendedSoapSerializationEnvelope __envelope)
    {
        Object __textContent= __info.value;

        if (__info.name.equals("URLsEx"))
        {
            // A null value still returns true below, so the element counts as handled and URLsEx
            // keeps whatever it held before.
            if (__textContent!=null)
            {
                URLsEx=(ArrayOfVideoURLEx)__envelope.get(__textContent,ArrayOfVideoURLEx.class,false);
            }

            return true;
        }
        else return super.loadProperty(__info, __obj, __envelope);
    }
}
