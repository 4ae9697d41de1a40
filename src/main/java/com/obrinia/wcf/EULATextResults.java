/*
 * Adds a single EULAText property, elText, to the WebMethodResults payload, placed at the index
 * right after the base class's properties. getProperty, getPropertyInfo and getPropertyCount share
 * that offset. loadProperty builds elText through the envelope and passes every other element to
 * the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EULATextResults extends WebMethodResults 
{

    public EULAText elText;


    public EULATextResults()
    {
    }
    
    
    @Override
    public Object getProperty(int propertyIndex) 
    {
        // With a base count of 3, index 3 is elText and getPropertyCount reports 4.
        if (propertyIndex == super.getPropertyCount() + 0)
        {
            return this.elText != null ? this.elText : SoapPrimitive.l;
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
        if (propertyIndex == super.getPropertyCount() + 0)
        {
            // Gives EULAText.class, the same type that loadProperty asks the envelope to build.
            propertyInfo.m = EULAText.class;
            propertyInfo.i = "elText";
            propertyInfo.j = "https://services.caldeto.com/TC2/";
        }
        super.getPropertyInfo(propertyIndex, arg1, propertyInfo);
    }
    
    @Override
    public void setProperty(int arg0, Object arg1) 
    {
    }

	@Override
	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        // Null input leaves elText as it was.
        if (paramObject == null)
            return;
        AttributeContainer inst = (AttributeContainer)paramObject;
        
        
        super.loadFromSoap(paramObject, __envelope);
        
    }

	@Override
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        Object j = info.l;
        if (info.i.equals("elText"))
        {
            // A missing value still returns true, so the base class never sees an elText element.
            if (j != null) 
            {
            	this.elText = (EULAText) __envelope.get(j, EULAText.class, false);
            }
            return true;
        }
        else
        {
        	return super.loadProperty(info, soapObject, __envelope);
        }
        
    }
}
