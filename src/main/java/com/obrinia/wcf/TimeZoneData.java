/*
 * Maps one time-zone record to and from ksoap2 SOAP objects. Six public fields are exposed by
 * position through getProperty and getPropertyInfo, which must agree on the same index order.
 * loadFromSoap walks the children of an incoming SoapObject and lets loadProperty fill whichever
 * field matches each child's info.i. The numeric and boolean fields start at 0, 0L and false, so a
 * missing or unreadable element leaves that default in place, while the two strings stay null
 * until loaded. The incoming object is kept in a transient field, so callers can reach the raw
 * data, but Java serialization does not carry it.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;

public class TimeZoneData extends org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable,java.io.Serializable
{

    public Integer TimeZoneID = 0;
    public String TimeZoneName;
    public String TimeZoneStringID;
    public Long BaseUTCOffset = 0L;
    public Integer CameraTimeZoneID = 0;
    public Boolean IsDSTSupported = false;
    /**
     * Only loadFromSoap sets this field. Because it is transient, a deserialized copy returns null
     * from getOriginalXmlSource.
     */
    private transient Object __source;
    public Object getOriginalXmlSource()
    {
        return this.__source;
    }

    public TimeZoneData()
    {
    }


    /**
     * Indexes run from 0 for TimeZoneID to 5 for IsDSTSupported, in the same order as
     * getPropertyInfo and within getPropertyCount. Any index outside 0 to 5 falls through to null.
     */
    @Override
    public Object getProperty(int arg0) {
        if(arg0==0)
        {
            return this.TimeZoneID;
        }

        if(arg0==1)
        {
            // A null string is handed out as SoapPrimitive.l instead of null, so callers never
            // receive null for indexes 1 and 2.
            return (this.TimeZoneName!=null? this.TimeZoneName:org.ksoap2.serialization.SoapPrimitive.l);
        }
        if(arg0==2)
        {
            return (this.TimeZoneStringID!=null? this.TimeZoneStringID:org.ksoap2.serialization.SoapPrimitive.l);
        }
        if(arg0==3)
        {
            return this.BaseUTCOffset;
        }
        if(arg0==4)
        {
            return this.CameraTimeZoneID;
        }
        if(arg0==5)
        {
            return this.IsDSTSupported;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // This count must equal the number of indexes that getProperty and getPropertyInfo handle.
        // If it were raised without adding branches, the new index would yield a null value and an
        // untouched info.
        return 6;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    /**
     * For each index this sets info.m, info.i and info.j. The strings given to info.i are the ones
     * loadProperty compares against, so renaming one here without the other stops that field from
     * loading. An index outside 0 to 5 leaves info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if(index==0)
        {
            info.m = org.ksoap2.serialization.PropertyInfo.r;
            info.i = "TimeZoneID";
            info.j = "https://services.vendor.example/TC2/";
        }
        else
        if(index==1)
        {
            info.m = org.ksoap2.serialization.PropertyInfo.q;
            info.i = "TimeZoneName";
            info.j = "https://services.vendor.example/TC2/";
        }
        else
        if(index==2)
        {
            info.m = org.ksoap2.serialization.PropertyInfo.q;
            info.i = "TimeZoneStringID";
            info.j = "https://services.vendor.example/TC2/";
        }
        else
        if(index==3)
        {
            info.m = org.ksoap2.serialization.PropertyInfo.s;
            info.i = "BaseUTCOffset";
            info.j = "https://services.vendor.example/TC2/";
        }
        else
        if(index==4)
        {
            info.m = org.ksoap2.serialization.PropertyInfo.r;
            info.i = "CameraTimeZoneID";
            info.j = "https://services.vendor.example/TC2/";
        }
        else
        if(index==5)
        {
            info.m = org.ksoap2.serialization.PropertyInfo.t;
            info.i = "IsDSTSupported";
            info.j = "https://services.vendor.example/TC2/";
        }

    }
    /**
     * Returns true whenever info.i matches one of the six field names, even when the value was
     * null or of an unexpected type and nothing was assigned. It returns false only for an unknown
     * name, which loadFromSoap ignores.
     */
    public boolean loadProperty(PropertyInfo info, org.ksoap2.serialization.SoapObject obj, ExtendedSoapSerializationEnvelope __envelope)
    {
        Object j = info.l;
        if(info.i.equals("TimeZoneID"))
        {
            // A null value keeps the field as it is, which is 0 unless it was set earlier.
            if(j!=null)
            {
                if (j instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                    org.ksoap2.serialization.SoapPrimitive j2 =(org.ksoap2.serialization.SoapPrimitive) j;

                    if(j2.toString()!=null)
                    {
                        // SoapValues.toInteger does the conversion here. An Integer the envelope
                        // already decoded is taken directly below, and any other type leaves
                        // TimeZoneID unchanged.
                        this.TimeZoneID = SoapValues.toInteger(j2);
                    }

                }
                else if (j instanceof Integer){
                    this.TimeZoneID = (Integer) j;
                }
            }
            return true;
        }

        else if(info.i.equals("TimeZoneName"))
        {
            if(j!=null)
            {
                if (j instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                    org.ksoap2.serialization.SoapPrimitive j2 =(org.ksoap2.serialization.SoapPrimitive) j;

                    if(j2.toString()!=null)
                    {
                        this.TimeZoneName = j2.toString();
                    }

                }
                else if (j instanceof String){
                    this.TimeZoneName = (String) j;
                } else {
                    // Unlike the numeric fields, a value of any other type is not ignored: it
                    // clears the name to an empty string.
                    this.TimeZoneName = "";
                }
            }
            return true;
        }

        else if(info.i.equals("TimeZoneStringID"))
        {
            if(j!=null)
            {
                if (j instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                    org.ksoap2.serialization.SoapPrimitive j2 =(org.ksoap2.serialization.SoapPrimitive) j;

                    if(j2.toString()!=null)
                    {
                        this.TimeZoneStringID = j2.toString();
                    }

                }
                else if (j instanceof String){
                    this.TimeZoneStringID = (String) j;
                } else {
                    this.TimeZoneStringID = "";
                }
            }
            return true;
        }

        else if(info.i.equals("BaseUTCOffset"))
        {
            if(j!=null)
            {
                if (j instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                    org.ksoap2.serialization.SoapPrimitive j2 =(org.ksoap2.serialization.SoapPrimitive) j;

                    if(j2.toString()!=null)
                    {
                        // Long.valueOf accepts only plain integer text: "3600" gives 3600L, but
                        // "1.5" throws NumberFormatException, which is not caught here.
                        this.BaseUTCOffset = Long.valueOf(j2.toString());
                    }

                }
                else if (j instanceof Long){
                    this.BaseUTCOffset = (Long) j;
                }
            }
            return true;
        }

        else if(info.i.equals("CameraTimeZoneID"))
        {
            if(j!=null)
            {
                if (j instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                    org.ksoap2.serialization.SoapPrimitive j2 =(org.ksoap2.serialization.SoapPrimitive) j;

                    if(j2.toString()!=null)
                    {
                        this.CameraTimeZoneID = SoapValues.toInteger(j2);
                    }

                }
                else if (j instanceof Integer){
                    this.CameraTimeZoneID = (Integer) j;
                }
            }
            return true;
        }

        else if(info.i.equals("IsDSTSupported"))
        {
            if(j!=null)
            {
                if (j instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                    org.ksoap2.serialization.SoapPrimitive j2 =(org.ksoap2.serialization.SoapPrimitive) j;

                    if(j2.toString()!=null)
                    {
                        // Boolean.valueOf yields true only for "true" in any letter case, so "1"
                        // or "yes" become false.
                        this.IsDSTSupported = Boolean.valueOf(j2.toString());
                    }

                }
                else if (j instanceof Boolean){
                    this.IsDSTSupported = (Boolean) j;
                }
            }
            return true;
        }

        return false;
    }
    /**
     * A null argument is ignored, and a non-null object that is not an AttributeContainer makes
     * the cast throw ClassCastException. Only a SoapObject has its children read; any other
     * AttributeContainer is stored as the source but sets no field.
     */
    public void loadFromSoap(Object paramSoapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        if (paramSoapObject == null)
            return;
        org.ksoap2.serialization.AttributeContainer inObj = (org.ksoap2.serialization.AttributeContainer)paramSoapObject;
        this.__source = inObj;
        if(inObj instanceof org.ksoap2.serialization.SoapObject)
        {
            org.ksoap2.serialization.SoapObject soapObject=(org.ksoap2.serialization.SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0;i0< size;i0++)
            {
                // Children are read in order, so if the same name appears twice, a later non-null
                // value overwrites the earlier one.
                PropertyInfo info=soapObject.g(i0);

                this.loadProperty(info, soapObject, __envelope);
            }
        }
    }
}
