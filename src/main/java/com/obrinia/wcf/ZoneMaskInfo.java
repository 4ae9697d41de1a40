/*
 * Holds one zone's mask state for ksoap2 and moves it in both directions between a SOAP element
 * and five public fields. When writing, the serializer gets 5 from getPropertyCount and then calls
 * getPropertyInfo and getProperty with the same index, 0 to 4, so the two index maps must stay in
 * step. When reading, loadFromSoap stores the container, walks its children and hands each one to
 * loadProperty. loadProperty matches the child on the name in i and converts its value. A field
 * with no matching child keeps its starting value: 0, false, or null for ZoneDescription.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

/**
 * This class used by soap serialization class to store contents in a soap envelope.
 */
public class ZoneMaskInfo extends org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable, java.io.Serializable 
{

    /**
     * Set by loadFromSoap to the container it read. It is transient, so Java serialization skips
     * it and it is null on an object read back from a stream.
     */
    private transient java.lang.Object __source;
    /**
     * Starts at 0L, so a reply without a ZoneID child leaves a number here rather than null.
     */
    public java.lang.Long ZoneID = 0L;
    public java.lang.String ZoneDescription;
    public java.lang.Integer MaskStatus = 0;
    public java.lang.Integer PartitionID = 0;
    public java.lang.Boolean MaskDisabled = java.lang.Boolean.FALSE;


    /**
     * Returns the container stored by the latest loadFromSoap, or null if none has run or it was
     * given null.
     */
    public java.lang.Object getOriginalXmlSource()
    {
        return __source ;
    }

    /**
     * Soap Serialize Method.
     */

    public java.lang.Object getProperty(int __index) {
        // The index order must match getPropertyInfo: 0 ZoneID, 1 ZoneDescription, 2 MaskStatus, 3
        // PartitionID, 4 MaskDisabled. Any other index gives null.
        if (__index == 0)
			return ZoneID;
        if (__index == 1)
			return ZoneDescription == null ? org.ksoap2.serialization.SoapPrimitive.l : ZoneDescription;
        if (__index == 2)
			return MaskStatus;
        if (__index == 3)
			return PartitionID;
        if (__index == 4)
			return MaskDisabled;
        return null;
    }

    /**
     * Soap Serialize Method.
     */
     public int getPropertyCount()
    {
        // Fixed at five, the number of indexes that both getProperty and getPropertyInfo answer.
        return 5;
    }
     public void setProperty(int __index, java.lang.Object obj)
    {
    }

    /**
     * Soap Serialize Method.
     */
    @SuppressWarnings({"rawtypes"})
    public void getPropertyInfo(int __index, Hashtable __table, org.ksoap2.serialization.PropertyInfo info) {
        // Each branch fills m, i and j on the caller's PropertyInfo and returns. An index outside
        // 0 to 4 leaves info untouched.
        if (__index == 0)
		{
                info.m = org.ksoap2.serialization.PropertyInfo.s;
                info.i = "ZoneID";
                info.j = "https://services.vendor.example/TC2/" ;
                return ;
        }
        if (__index == 1)
		{
                info.m = org.ksoap2.serialization.PropertyInfo.q;
                info.i = "ZoneDescription";
                info.j = "https://services.vendor.example/TC2/" ;
                return ;
        }
        if (__index == 2)
		{
                info.m = org.ksoap2.serialization.PropertyInfo.r;
                info.i = "MaskStatus";
                info.j = "https://services.vendor.example/TC2/" ;
                return ;
        }
        if (__index == 3)
		{
                info.m = org.ksoap2.serialization.PropertyInfo.r;
                info.i = "PartitionID";
                info.j = "https://services.vendor.example/TC2/" ;
                return ;
        }
        if (__index == 4)
		{
                info.m = org.ksoap2.serialization.PropertyInfo.t;
                info.i = "MaskDisabled";
                info.j = "https://services.vendor.example/TC2/" ;
                return ;
        }
    }


    public void loadFromSoap(java.lang.Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {

        // A null argument returns at once and leaves the fields and __source as they were.
        if( soapObject == null )
            return;

        // An argument that is not an AttributeContainer throws ClassCastException here.
        org.ksoap2.serialization.AttributeContainer inst = (org.ksoap2.serialization.AttributeContainer)soapObject;
        __source = inst;

        // Only a SoapObject has children to walk. Any other AttributeContainer is still stored as
        // __source but sets no field.
        if(  inst instanceof org.ksoap2.serialization.SoapObject )
        {
            org.ksoap2.serialization.SoapObject soapObj = (org.ksoap2.serialization.SoapObject)inst;

            int size = soapObj.getPropertyCount();

            for(int i=0; i<size; i++)
            {
                // The result of loadProperty is ignored, so children with unknown names are
                // skipped without notice.
                org.ksoap2.serialization.PropertyInfo info = soapObj.g(i);
                loadProperty( info, soapObj, envelope);
            }
        }

    }

    /**
     * Returns true whenever the name in i is one of the five fields, even if the value was null or
     * of an unexpected type. Returns false otherwise.
     */
    public boolean loadProperty( org.ksoap2.serialization.PropertyInfo propertyInfo, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        java.lang.Object __ret_val  = null;

        java.lang.Object property= propertyInfo.l;

        if ( propertyInfo.i.equals("ZoneID") ){

            if( property!=null )
            {
                if( property instanceof org.ksoap2.serialization.SoapPrimitive )
                {
                    org.ksoap2.serialization.SoapPrimitive soapPrimitive = (org.ksoap2.serialization.SoapPrimitive)property;
                    // The text is parsed with Long.valueOf. For example, "42" gives 42L, while
                    // non-numeric text throws NumberFormatException out of loadFromSoap.
                    if(soapPrimitive.toString() != null)
                        ZoneID = java.lang.Long.valueOf(soapPrimitive.toString());
                }
                else if( property instanceof java.lang.Long ){
                    ZoneID = (java.lang.Long)property;
                }

            }
            return true ;
        }
        if ( propertyInfo.i.equals("ZoneDescription") ){

            if( property!=null )
            {
                if( property instanceof org.ksoap2.serialization.SoapPrimitive )
                {
                    org.ksoap2.serialization.SoapPrimitive soapPrimitive = (org.ksoap2.serialization.SoapPrimitive)property;

                    // A primitive whose text is null leaves ZoneDescription unchanged.
                    if( soapPrimitive.toString() == null )
                        return true ;
                    __ret_val = soapPrimitive.toString();
                }
                else if( property instanceof java.lang.String )
                {
                    ZoneDescription =  (java.lang.String)property ;
                    return true ;
                }
                // Reached only when the value is neither a SoapPrimitive nor a String. In that
                // case ZoneDescription becomes "", not null.
                if(__ret_val == null)
                    __ret_val = "";
				ZoneDescription =  (java.lang.String)__ret_val ;
            }
            return true ;
        }
        if ( propertyInfo.i.equals("MaskStatus") ){

            if( property!=null )
            {
                if( property instanceof org.ksoap2.serialization.SoapPrimitive )
                {
                    org.ksoap2.serialization.SoapPrimitive soapPrimitive = (org.ksoap2.serialization.SoapPrimitive)property;

                    // Text is converted by SoapValues.toInteger. A value that is already an
                    // Integer is stored as it is.
                    if( soapPrimitive.toString() != null )
                        MaskStatus = androidx.biometric.SoapValues.toInteger(soapPrimitive);
                }
                else if( property instanceof java.lang.Integer )
                {
                    MaskStatus =   (java.lang.Integer) property ;
                    return true ;
                }
            }
            return true ;
        }
        if ( propertyInfo.i.equals("PartitionID") ){

            if( property!=null )
            {
                if( property instanceof org.ksoap2.serialization.SoapPrimitive )
                {
                    org.ksoap2.serialization.SoapPrimitive soapPrimitive = (org.ksoap2.serialization.SoapPrimitive)property;

                    if( soapPrimitive.toString() != null )
                        PartitionID = androidx.biometric.SoapValues.toInteger(soapPrimitive);
                }
                else if( property instanceof java.lang.Integer )
                {
                    PartitionID =   (java.lang.Integer) property ;
                    return true ;
                }
            }
            return true ;
        }
        if ( propertyInfo.i.equals("MaskDisabled") ){

            if( property!=null )
            {
                if( property instanceof org.ksoap2.serialization.SoapPrimitive )
                {
                    org.ksoap2.serialization.SoapPrimitive soapPrimitive = (org.ksoap2.serialization.SoapPrimitive)property;

                    // Boolean.valueOf gives true only for "true" in any letter case, so "1" or
                    // "yes" sets MaskDisabled to false.
                    if( soapPrimitive.toString() != null )
                        MaskDisabled = java.lang.Boolean.valueOf(soapPrimitive.toString());
                }
                else if( property instanceof java.lang.Boolean )
                {
                    MaskDisabled = (java.lang.Boolean)property;
                }

            }
            return true ;
        }
        return false;
    }
}
