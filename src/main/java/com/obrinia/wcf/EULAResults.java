/*
 * Extends the WebMethodResults payload with one more property, EULAS, an ArrayOfEULA placed at the
 * index just past the base class's properties. getProperty and getPropertyInfo both compute that
 * index from super.getPropertyCount(). loadProperty sends the EULAS element to the envelope for
 * conversion and gives every other element to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EULAResults extends WebMethodResults 
{

    
       
    public ArrayOfEULA EULAS;

    

    public EULAResults()
    {
    }
    
    
    @Override
    public Object getProperty(int propertyIndex) 
    {
        // With a base count of 4, EULAS is index 4 and getPropertyCount reports 5.
        int cnt = super.getPropertyCount();
        if (propertyIndex == cnt + 0)
        {
            return this.EULAS != null ? this.EULAS : SoapPrimitive.l;
        }
        
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() 
    {
         return 1 + super.getPropertyCount();
    }
    
    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) 
    {
        int cnt = super.getPropertyCount();
        
        if (propertyIndex == cnt + 0)
        {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "EULAS";
            propertyInfo.j = "https://services.caldeto.com/TC2/";
        }
        
        // Called for every index, including the EULAS index that was just filled.
        super.getPropertyInfo(propertyIndex, arg1, propertyInfo);
    }
    
    @Override
    public void setProperty(int arg0, Object arg1) 
    {
    }

	@Override
	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        // Null input returns before the base class is reached.
        if (paramObject == null)
            return;
        AttributeContainer inst = (AttributeContainer)paramObject;
        
        
        super.loadFromSoap(paramObject, __envelope);
        
    }

	@Override
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        Object j = info.l;
        if (info.i.equals("EULAS"))
        {
            // A null element value keeps the previous EULAS and still counts as handled, so the
            // base class never sees it.
            if (j != null) 
            {
            	this.EULAS = (ArrayOfEULA) __envelope.get(j, ArrayOfEULA.class, false);
            }
            return true;
        }
        else
        {
        	return super.loadProperty(info, soapObject, __envelope);
        }
        
    }
}
