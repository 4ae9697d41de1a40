/*
 * Extends WebMethodResults with one more property, AccessToken, placed at the index just after the
 * base class's properties.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AccessTokenResult extends WebMethodResults
{

    public TCCAuthtokenResponse AccessToken ;

    /**
     * Index super.getPropertyCount() yields AccessToken, or SoapPrimitive.l when it is null. For
     * example, with 3 base properties, index 3 is AccessToken; other indexes go to the base class.
     */
    @Override
    public Object getProperty(int index)
    {
    	int i = 0;
    	
    	if(index == i+super.getPropertyCount())
            return AccessToken == null ? SoapPrimitive.l : AccessToken;

    	return super.getProperty(index);
    }

    @Override
    public int getPropertyCount()
    {
	int i = 1;
	return i+super.getPropertyCount();
    }
   
    @Override
    public void setProperty(int arg0, Object arg1)
    {

    }


    /**
     * Fills info for the AccessToken index, then calls the base version for every index.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
    {
        int i = 0;
        if (index == i + super.getPropertyCount()) {
            info.m = TCCAuthtokenResponse.class;
            info.i = "AccessToken";
            info.j = "https://services.caldeto.com/TC2/";

        }

        super.getPropertyInfo(index,arg1, info);
    }

   
    /**
     * Ignores a null source and otherwise leaves all loading to the base class.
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
     * When prop.i is "AccessToken", a non-null prop.l is converted by envelope.get into a
     * TCCAuthtokenResponse. The method returns true even when prop.l is null, in which case
     * AccessToken keeps its value. Other names go to the base class.
     */
    @Override
    public boolean loadProperty(PropertyInfo prop, SoapObject source, ExtendedSoapSerializationEnvelope envelope)
    {
        Object obj = prop.l;

        if (prop.i.equals("AccessToken")) {
            if (obj != null) {
                AccessToken = (TCCAuthtokenResponse) envelope.get(obj,TCCAuthtokenResponse.class,false);
            }
            return true;
        }

        return super.loadProperty(prop, source, envelope);
    }

}
