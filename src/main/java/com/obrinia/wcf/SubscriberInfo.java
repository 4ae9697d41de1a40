/*
 * Holds two nested SOAP values and maps them to and from ksoap2's indexed property model.
 * getPropertyCount, getProperty and getPropertyInfo expose them at index 0 and 1 for writing.
 * loadFromSoap walks an incoming SoapObject and hands each child to loadProperty, which matches it
 * by name. The incoming object is kept in __source so getOriginalXmlSource can return it later.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.SoapPrimitive;

public class SubscriberInfo extends org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable, java.io.Serializable
{
    @SuppressWarnings({"TransientFieldInNonSerializableClass", "NonSerializableFieldInSerializableClass"})
    private transient Object __source;

    public com.obrinia.wcf.SubscriberData subscriberdata;
    public com.obrinia.wcf.TC2Data Tc2Data;

    public SubscriberInfo()
    {
        super();
    }

    public java.lang.Object getOriginalXmlSource()
    {
        return __source;
    }

    public java.lang.Object getProperty(int propertyIndex)
    {
        if(propertyIndex==0)
        {
            // A null field is swapped for SoapPrimitive.l rather than returned as null; any index
            // other than 0 or 1 falls through to null.
            return this.subscriberdata!=null?this.subscriberdata:SoapPrimitive.l;
        }
        if(propertyIndex==1)
        {
            return this.Tc2Data!=null?this.Tc2Data:SoapPrimitive.l;
        }
        return null;
    }

    public int getPropertyCount()
    {
        // Must stay equal to the number of indices handled in getProperty and getPropertyInfo.
        return 2;
    }

    public void setProperty(int arg0, Object arg1)
    {
    }


    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, org.ksoap2.serialization.PropertyInfo info)
    {
        // The else-if chain means an index other than 0 or 1 leaves info untouched.
        if(propertyIndex==0)
        {
            info.m = com.obrinia.wcf.SubscriberData.class;
            info.i = "subscriberdata";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else
        if(propertyIndex==1)
        {
            info.m = com.obrinia.wcf.TC2Data.class;
            info.i = "Tc2Data";
            info.j = "https://services.caldeto.com/TC2/";
        }
    }

    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (paramObj == null)
            return;
        org.ksoap2.serialization.AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)paramObj;

        // Recorded before the type check, so a non-SoapObject input still replaces the stored
        // source while no field changes.
        __source = inObj;

        if (inObj instanceof org.ksoap2.serialization.SoapObject) {
            org.ksoap2.serialization.SoapObject soapObject = (org.ksoap2.serialization.SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                org.ksoap2.serialization.PropertyInfo info = soapObject.g(i0);
                loadProperty(info, soapObject, envelope);
            }
        }
    }


    public boolean loadProperty(org.ksoap2.serialization.PropertyInfo info, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        // Dispatch compares the string in info.i, not the position, so child order in the message
        // does not matter. A recognized name with a null value still returns true and leaves the
        // field as it was, and an unknown name returns false.
        java.lang.Object obj = info.l;

        //'subscriberdata', SoapObject
        if(info.i.equals("subscriberdata"))
        {
            if(obj!=null)
            {
                this.subscriberdata = (com.obrinia.wcf.SubscriberData)envelope.get(obj,com.obrinia.wcf.SubscriberData.class,false);
            }
            return true;
        }

        //'Tc2Data', SoapObject
        if(info.i.equals("Tc2Data"))
        {
            if(obj!=null)
            {
                this.Tc2Data = (com.obrinia.wcf.TC2Data)envelope.get(obj,com.obrinia.wcf.TC2Data.class,false);
            }
            return true;
        }
        return false;
    }

}
