/*
 * Wraps a single element property, Zones, holding an ArrayOfZoneStatusInfoEx, for ksoap2
 * serialization. Only index 0 is answered by getProperty and getPropertyInfo. On input,
 * loadFromSoap stores the container and passes each child to loadProperty, which builds the typed
 * array through the envelope.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

/**
 * This class used by soap serialization class to store contents in a soap envelope.
 */
public class ZoneStatusListEx extends org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable, java.io.Serializable 
{

    /**
     * Holds the container from the latest loadFromSoap. Being transient, it is dropped by Java
     * serialization.
     */
    private transient java.lang.Object __source;
    public ArrayOfZoneStatusInfoEx Zones;



    public java.lang.Object getOriginalXmlSource()
    {
        return __source ;
    }

    /**
     * Soap Serialize Method.
     */

    public java.lang.Object getProperty(int __index) {
        if (__index == 0)
			return Zones == null ? org.ksoap2.serialization.SoapPrimitive.l : Zones;
        return null;
    }

    /**
     * Soap Serialize Method.
     */
     public int getPropertyCount()
    {
        return 1;
    }
     public void setProperty(int __index, java.lang.Object obj)
    {
    }

    /**
     * Soap Serialize Method.
     */
    @SuppressWarnings({"rawtypes"})
    public void getPropertyInfo(int __index, Hashtable __table, org.ksoap2.serialization.PropertyInfo info) {
        // Indexes other than 0 leave the caller's info unchanged.
        if (__index == 0)
		{
                info.m = org.ksoap2.serialization.PropertyInfo.u;
                info.i = "Zones";
                info.j = "https://services.vendor.example/TC2/" ;
                return ;
        }
    }


    public void loadFromSoap(java.lang.Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {

        // A null argument returns at once without touching any field.
        if( soapObject == null )
            return;

        // An argument that is not an AttributeContainer throws ClassCastException.
        org.ksoap2.serialization.AttributeContainer inst = (org.ksoap2.serialization.AttributeContainer)soapObject;
        __source = inst;

        if(  inst instanceof org.ksoap2.serialization.SoapObject )
        {
            org.ksoap2.serialization.SoapObject soapObj = (org.ksoap2.serialization.SoapObject)inst;

            int size = soapObj.getPropertyCount();

            for(int i=0; i<size; i++)
            {
                org.ksoap2.serialization.PropertyInfo info = soapObj.g(i);
                loadProperty( info, soapObj, envelope);
            }
        }

    }

    public boolean loadProperty( org.ksoap2.serialization.PropertyInfo propertyInfo, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        java.lang.Object property= propertyInfo.l;

        if ( propertyInfo.i.equals("Zones") ){



            // envelope.get converts the raw value to ArrayOfZoneStatusInfoEx. A null value keeps
            // the previous Zones, and the name still counts as matched.
            if( property!=null )
                    Zones = (ArrayOfZoneStatusInfoEx)envelope.get(property, ArrayOfZoneStatusInfoEx.class, false);
            return true ;
        }
        // Children with any other name are not stored.
        return false;
    }
}
