/*
 * Extends the user record with two format identifiers, appended after the base properties. With
 * the base count of 20, DateFormatId sits at index 20, TimeFormatId at 21, and getPropertyCount
 * reports 22. Loading reuses the base loop, whose calls to loadProperty dispatch to this class
 * first; names other than the two new ones fall through to the base matcher.
 */
package com.obrinia.wcf;

public class UserDetailsEx extends UserDetails
{
    public Integer DateFormatId;
    public Integer TimeFormatId;

    /**
     * The two new fields start at zero, like the base numeric fields, so a message without them
     * leaves them at 0.
     */
    public UserDetailsEx()
    {
        super();
        DateFormatId = 0;
        TimeFormatId = 0;
    }

    @Override
    public java.lang.Object getProperty(int propertyIndex)
    {
        // These indexes are computed from the base count rather than fixed, so they follow any
        // change to the base list. Index 20 gives DateFormatId, 21 gives TimeFormatId, and lower
        // indexes are answered by the base.
        int baseCount = super.getPropertyCount();
        if(propertyIndex == baseCount + 0)
        {
            return this.DateFormatId;
        }
        if(propertyIndex == baseCount + 1)
        {
            return this.TimeFormatId;
        }
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount()
    {
        return 2 + super.getPropertyCount();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, org.ksoap2.serialization.PropertyInfo info)
    {
        int baseCount = super.getPropertyCount();
        if(propertyIndex == baseCount + 0)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS;
            info.name= "DateFormatId";
            info.namespace= "https://soap.example/service/";
        }
        else
        if(propertyIndex == baseCount + 1)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS;
            info.name= "TimeFormatId";
            info.namespace= "https://soap.example/service/";
        }
        // The base call runs for every index, 20 and 21 included. For those two the base finds no
        // branch and returns, so the type, name and namespace set here stay.
        super.getPropertyInfo(propertyIndex,arg1, info);
    }

    /**
     * Same as the base: writes through the interface are ignored.
     */
    @Override
    public void setProperty(int arg0, java.lang.Object arg1)
    {
        //nop
    }

    @Override
    public void loadFromSoap(java.lang.Object type, ExtendedSoapSerializationEnvelope envelope)
    {
        if(type==null)return;

        org.ksoap2.serialization.AttributeContainer soap = (org.ksoap2.serialization.AttributeContainer ) type;

        // The base loop calls loadProperty on this object, so the override below handles
        // DateFormatId and TimeFormatId before any base name.
        super.loadFromSoap(type, envelope);
    }

    @Override
    public boolean loadProperty(org.ksoap2.serialization.PropertyInfo info, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        java.lang.Object value = info.value;
        if(info.name.equals("DateFormatId"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          this.DateFormatId = androidx.biometric.SoapValues.toInteger((org.ksoap2.serialization.SoapPrimitive)value);
                      }
                }
                else
                if(value instanceof Integer)
                {
                    this.DateFormatId = (Integer)value;
                }
            }
            return true;
        }
        if(info.name.equals("TimeFormatId"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          this.TimeFormatId = androidx.biometric.SoapValues.toInteger((org.ksoap2.serialization.SoapPrimitive)value);
                      }
                }
                else
                if(value instanceof Integer)
                {
                    this.TimeFormatId = (Integer)value;
                }
            }
            return true;
        }
        // Every other name, including unknown ones, gets the base result, so true still means the
        // name was handled somewhere in the chain.
        return super.loadProperty(info,soapObject,envelope);
    }
}
