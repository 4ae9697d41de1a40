/*
 * Extends WebMethodResults with a single MethodCodes list placed at the index following the base
 * class's properties.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AnythingChangedResults extends WebMethodResults
{

    public ArrayOfString MethodCodes ;

    /**
     * An index equal to the base count returns MethodCodes, or SoapPrimitive.l when it is unset.
     * For example, with 2 base properties, index 2 is MethodCodes; other indexes go to the base
     * class.
     */
    @Override
    public Object getProperty(int index)
    {
        int i = 0;

        if(index==i + super.getPropertyCount())
            return MethodCodes == null ? SoapPrimitive.l : MethodCodes;

        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount()
    {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {

    }


    /**
     * Declares MethodCodes with type PropertyInfo.u at the base count, then calls the base version
     * for every index.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
    {
        int i = 0;
        if (index == i + super.getPropertyCount()) {
            info.m = PropertyInfo.u;
            info.i = "MethodCodes";
            info.j = "https://services.caldeto.com/TC2/";

        }

        super.getPropertyInfo(index,arg1, info);
    }


    /**
     * A null source is ignored; otherwise the base class drives loading.
     */
    @Override
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope)
    {

        if(source==null)
            return;

        AttributeContainer soapObject =(AttributeContainer)source;

        super.loadFromSoap(source, envelope);
    }

    /**
     * When prop.i is "MethodCodes", a non-null prop.l is built by envelope.get into an
     * ArrayOfString. The name is reported as handled even when prop.l is null, and other names go
     * to the base class.
     */
    @Override
    public boolean loadProperty(PropertyInfo prop, SoapObject source, ExtendedSoapSerializationEnvelope envelope)
    {
        Object obj = prop.l;

        if (prop.i.equals("MethodCodes")) {
            if (obj != null) {
                MethodCodes = (ArrayOfString) envelope.get(obj,ArrayOfString.class,false);
            }
            return true;
        }

        return super.loadProperty(prop, source, envelope);
    }

}
