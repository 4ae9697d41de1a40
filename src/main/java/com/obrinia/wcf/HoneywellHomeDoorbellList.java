/*
 * Wraps a single DoorBellList property, an ArrayOfHHVideoDoorBellInfo, for SOAP transfer. It is
 * exposed at index 0 and filled by loadFromSoap, which hands each child of a SoapObject source to
 * loadProperty.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class HoneywellHomeDoorbellList extends AttributeContainer implements KvmSerializable, Serializable
{
    public ArrayOfHHVideoDoorBellInfo DoorBellList;
    private transient Object __source=null;

    public HoneywellHomeDoorbellList()
    {
    }
    public Object getOriginalXmlSource() {
        return __source;
    }

    @Override
    public Object getProperty(int propertyId)
    {
        // The only valid index is 0. A missing list is returned as SoapPrimitive.l, and other
        // indexes give null.
        if (propertyId==0)
            return (DoorBellList == null)?SoapPrimitive.l:DoorBellList;
        return null;
    }
    @Override
    public int getPropertyCount() {
        return 1;
    }
    @Override
    public void getPropertyInfo(int propertyId, Hashtable arg1, PropertyInfo info)
    {
        if (propertyId==0)
        {
            info.m = PropertyInfo.u ;
            info.i = "DoorBellList";
            info.j = "https://api.example/service/";
        }
    }
    public void loadFromSoap(Object source,ExtendedSoapSerializationEnvelope enf){
        if (source == null)
            return;
        final AttributeContainer soapObject = (AttributeContainer)source;
        __source = source;
        // The source is kept even when it is not a SoapObject, but in that case DoorBellList stays
        // as it was.
        if (soapObject instanceof SoapObject){
            for (int i = 0; i < ((SoapObject) soapObject).getPropertyCount(); i++) {
                Object info = ((SoapObject) soapObject).g(i);
                loadProperty((PropertyInfo) info, (SoapObject) soapObject, enf);
            }
        }
    }
    public boolean loadProperty(PropertyInfo prop, SoapObject soap, ExtendedSoapSerializationEnvelope env)
    {
        Object elementToLoad = prop.l;
        // The nested list is built by env.get as an ArrayOfHHVideoDoorBellInfo. A null element
        // returns true without changing the field, and any other name returns false.
        if (prop.i.equals("DoorBellList"))
        {
            if (elementToLoad != null)
            {
                DoorBellList = (ArrayOfHHVideoDoorBellInfo)env.get(elementToLoad,ArrayOfHHVideoDoorBellInfo.class,false);
            }
            return true;
        }
        return false;
    }
    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }
}
