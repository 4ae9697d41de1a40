/*
 * A result type that adds no properties of its own to WebMethodResults. Every index lookup, count,
 * info lookup and load step goes straight to the base class, so its serialized shape is exactly
 * the base shape.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class DisarmSecuritySystemResults extends WebMethodResults 
{

    
    public DisarmSecuritySystemResults()
    {
    }
    
    
    @Override
    public Object getProperty(int propertyIndex) 
    {
        super.getPropertyCount();
        
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() 
    {
         // Adding zero keeps the index range identical to the base class's.
         return 0 + super.getPropertyCount();
    }
    
    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) 
    {
        super.getPropertyCount();
        
            super.getPropertyInfo(propertyIndex, arg1, propertyInfo);
    }
    
    @Override
    public void setProperty(int arg0, Object arg1) 
    {
    }

	@Override
	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        // A null source returns early, before the base class is reached.
        if (paramObject == null)
            return;
        AttributeContainer inst = (AttributeContainer)paramObject;
        
        
        super.loadFromSoap(paramObject, __envelope);
        
    }

	@Override
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        // Every element is handled or rejected by the base class.
        return super.loadProperty(info, soapObject, __envelope);
        
    }
}
