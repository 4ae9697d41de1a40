/*
 * Holds one help entry with three properties: a numeric id, a description and a URL, exchanged
 * with SOAP by fixed indexes. loadFromSoap stores the source and sends each child of a SoapObject
 * to loadProperty, which converts the value by matching the child's name to one of the three
 * fields.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class HelpDocs extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * HelpID defaults to 0, while the two strings stay null until a matching element arrives.
     */
    public Integer HelpID = 0;
    public String HelpDescription;
    public String HelpURL;
    /**
     * Set only by loadFromSoap and not carried through Java serialization.
     */
    private transient Object __source=null;
    
    public HelpDocs()
    {
    }
    public Object getOriginalXmlSource() {
        return __source;
    }

    @Override
    public Object getProperty(int propertyId)
    {
        // Index 0 is HelpID, 1 is HelpDescription and 2 is HelpURL. Any other index returns null.
        if (propertyId==0)
            return HelpID;
        if (propertyId==1)
            return (HelpDescription == null)?SoapPrimitive.l:HelpDescription;
        if (propertyId==2)
            return (HelpURL == null)?SoapPrimitive.l:HelpURL;
        return null;
    }
    @Override
    public int getPropertyCount() {
        return 3;
    }
    @Override
    public void getPropertyInfo(int propertyId, Hashtable arg1, PropertyInfo info)
    {
        if (propertyId==0)
        {
            info.m = PropertyInfo.r;
            info.i = "HelpID";
            info.j = "https://api.example/service/";
        }
        if (propertyId==1)
        {
            info.m = PropertyInfo.q;
            info.i = "HelpDescription";
            info.j = "https://api.example/service/";
        }
        if (propertyId==2)
        {
            info.m = PropertyInfo.q;
            info.i = "HelpURL";
            info.j = "https://api.example/service/";
        }
    }
    public void loadFromSoap(Object source,ExtendedSoapSerializationEnvelope enf){
        if (source == null)
            return;
        final AttributeContainer soapObject = (AttributeContainer)source;
        __source = source;
        // Only SoapObject sources have children to walk. Other container types are recorded as the
        // source but load no fields.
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
        // Primitive text is converted with SoapValues.toInteger, and an Integer is taken as is.
        // Any other type, or a null element, keeps the previous HelpID.
        if (prop.i.equals("HelpID"))
        {
            if (elementToLoad != null)
            {
                if (elementToLoad instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) elementToLoad;
                    if(j.toString() != null){
                        HelpID  = SoapValues.toInteger(j);
                    }
                }
                else if(elementToLoad instanceof Integer)
                {
                    HelpID = (Integer)elementToLoad;
                }
            }
            return true;
        }
        if (prop.i.equals("HelpDescription"))
        {
            if (elementToLoad != null)
            {
                if (elementToLoad instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) elementToLoad;
                    if(j.toString() != null){
                        HelpDescription  = j.toString();
                    }
                }
                else if(elementToLoad instanceof String)
                {
                    HelpDescription = (String)elementToLoad;
                }
                else
                {
                    HelpDescription = "";
                }
            }
            return true;
        }
        if (prop.i.equals("HelpURL"))
        {
            if (elementToLoad != null)
            {
                if (elementToLoad instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) elementToLoad;
                    if(j.toString() != null){
                        HelpURL  = j.toString();
                    }
                }
                else if(elementToLoad instanceof String)
                {
                    HelpURL = (String)elementToLoad;
                }
                else
                {
                    HelpURL = "";
                }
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
