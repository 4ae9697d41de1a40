/*
 * Extends WebMethodResults with a Users list, held as ArrayOfUsers and exposed at the index
 * directly after the base's properties. When loading, the element named Users is turned into that
 * type through the envelope, and all other elements go to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;

public class UserConfigurationResults extends com.obrinia.wcf.WebMethodResults {

    public ArrayOfUsers Users;
    public UserConfigurationResults() {
        super();
    }


    @Override
    public Object getProperty(int index) {
        if (index == super.getPropertyCount()+0)
        {
            // An unset list is reported as SoapPrimitive.l rather than null.
            return this.Users!=null?this.Users:org.ksoap2.serialization.SoapPrimitive.l;
        }
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void setProperty(int index, Object value) {}

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index==super.getPropertyCount()+0)
        {
            info.m = PropertyInfo.u;
            info.i = "Users";
            info.j = "https://services.vendor.example/TC2/";
        }
        super.getPropertyInfo(index,  arg1,  info);
    }
    @Override
    public boolean loadProperty(PropertyInfo info, org.ksoap2.serialization.SoapObject obj, ExtendedSoapSerializationEnvelope __envelope)
    {
        Object j = info.l;
        if(info.i.equals("Users"))
        {
            if(j!=null)
            {

                // The object from __envelope.get is cast to ArrayOfUsers, so a result of another
                // type throws ClassCastException. A null value keeps the previous list and still
                // counts as handled.
                this.Users = ((ArrayOfUsers) __envelope.get(j,ArrayOfUsers.class,false));

            }
            return true;
        }
        else
        {
            return super.loadProperty(info, obj, __envelope);
        }

    }
    @Override
    public void loadFromSoap(Object paramSoapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        if (paramSoapObject == null)
            return;
        org.ksoap2.serialization.AttributeContainer inObj = (org.ksoap2.serialization.AttributeContainer)paramSoapObject;

        super.loadFromSoap(paramSoapObject,__envelope);
    }
}
