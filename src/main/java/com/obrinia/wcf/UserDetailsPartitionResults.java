/*
 * Wraps a UserDetailsPartition in the response shape of WebMethodResults, adding one property
 * placed right after the base's properties. getProperty and getPropertyInfo check this extra index
 * first, and loadProperty checks the name UserDetailsPartition first. Everything else goes to the
 * base class, and getPropertyCount adds one to the base count.
 */
package com.obrinia.wcf;

public class UserDetailsPartitionResults extends WebMethodResults
{
    public UserDetailsPartition UserDetailsPartition;

    public UserDetailsPartitionResults()
    {
        super();
    }

    @Override
    public java.lang.Object getProperty(int propertyIndex)
    {
        int baseCount = super.getPropertyCount();
        // For a base count of n, index n is this property, sent as SoapPrimitive.l when the field
        // is null.
        if(propertyIndex==baseCount+0)
        {
            return this.UserDetailsPartition!=null?this.UserDetailsPartition:org.ksoap2.serialization.SoapPrimitive.l;
        }
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount()
    {
        return 1 + super.getPropertyCount();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, org.ksoap2.serialization.PropertyInfo info)
    {
        int baseCount = super.getPropertyCount();
        if(propertyIndex==baseCount+0)
        {
            info.type = com.obrinia.wcf.UserDetailsPartition.class;
            info.name= "UserDetailsPartition";
            info.namespace= "https://soap.example/service/";
        }
        // Called for every index, including index n after it has been filled here.
        super.getPropertyInfo(propertyIndex,arg1, info);
    }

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

        super.loadFromSoap(type, envelope);
    }

    @Override
    public boolean loadProperty(org.ksoap2.serialization.PropertyInfo info, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        java.lang.Object value = info.value;
        if(info.name.equals("UserDetailsPartition"))
        {
            if(value!=null)
            {
                // A null value leaves the field as it was. Otherwise the envelope converts the
                // element, and the cast fails with ClassCastException if it returns another type.
                this.UserDetailsPartition = (UserDetailsPartition)envelope.get(value,UserDetailsPartition.class,false);
            }
            return true;
        }
        // Names other than UserDetailsPartition go to the base, and its result is returned
        // unchanged.
        return super.loadProperty(info,soapObject,envelope);
    }
}
