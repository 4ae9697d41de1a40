/*
 * Wraps a UserDetailsEx in the response shape defined by WebMethodResults, adding one property
 * after the base's own. Its index equals the base count, so getProperty and getPropertyInfo check
 * that index first and hand every other index to the base class. loadProperty likewise checks the
 * name UserDetailsEx first and delegates all other names.
 */
package com.obrinia.wcf;

public class UserDetailsExResults extends WebMethodResults
{
    public UserDetailsEx UserDetailsEx;

    public UserDetailsExResults()
    {
        super();
    }

    @Override
    public java.lang.Object getProperty(int propertyIndex)
    {
        // For a base count of n, index n returns UserDetailsEx, or SoapPrimitive.l when the field
        // is null; every other index is resolved by the base.
        int baseCount = super.getPropertyCount();
        if(propertyIndex==baseCount+0)
        {
            return this.UserDetailsEx!=null?this.UserDetailsEx:org.ksoap2.serialization.SoapPrimitive.l;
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
            info.type = com.obrinia.wcf.UserDetailsEx.class;
            info.name= "UserDetailsEx";
            info.namespace= "https://soap.example/service/";
        }
        // The base call runs for every index, including index n just filled here.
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
        if(info.name.equals("UserDetailsEx"))
        {
            if(value!=null)
            {
                // A null value leaves the previous UserDetailsEx in place. Otherwise the envelope
                // converts the element, and the cast throws ClassCastException if it returns
                // another type.
                this.UserDetailsEx = (UserDetailsEx)envelope.get(value,UserDetailsEx.class,false);
            }
            return true;
        }
        return super.loadProperty(info,soapObject,envelope);
    }
}
