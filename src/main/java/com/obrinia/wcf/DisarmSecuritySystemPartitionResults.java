/*
 * Adds one serialized property, StatusChange (a PartitionsStateChange), on top of what
 * WebMethodResults exposes. The property sits at the index just past the base class's properties,
 * so getProperty, getPropertyInfo and getPropertyCount must agree on that offset. loadFromSoap
 * hands the source to the base class, while loadProperty claims the StatusChange element and
 * passes every other element to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DisarmSecuritySystemPartitionResults extends WebMethodResults 
{

    public PartitionsStateChange StatusChange;


    public DisarmSecuritySystemPartitionResults()
    {
    }
    
    
    
    @Override
    public Object getProperty(int propertyIndex) 
    {
        // The new property's index equals the base count: with a base count of 3, index 3 yields
        // StatusChange and indices 0 to 2 fall through to the base.
        if (propertyIndex == super.getPropertyCount() + 0)
        {
            return this.StatusChange != null ? this.StatusChange : SoapPrimitive.l;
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
        // propertyInfo is filled for the added index, and the base implementation still runs
        // afterwards for every index, including this one.
        if (propertyIndex == super.getPropertyCount() + 0)
        {
            propertyInfo.m = PartitionsStateChange.class;
            propertyInfo.i = "StatusChange";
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
        // A null source leaves every field unchanged and never reaches the base class.
        if (paramObject == null)
            return;
        AttributeContainer inst = (AttributeContainer)paramObject;
        
        
        super.loadFromSoap(paramObject, __envelope);
        
    }

	@Override
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        Object j = info.l;
        // Returns true for StatusChange even when info.l is null, so an empty element leaves
        // StatusChange as it was and is not handed to the base class.
        if (info.i.equals("StatusChange"))
        {
            if (j != null) 
            {
            	// The envelope builds the PartitionsStateChange from the raw element value.
            	this.StatusChange = (PartitionsStateChange) __envelope.get(j, PartitionsStateChange.class, false);
            }
            return true;
        }
        else
        {
        	return super.loadProperty(info, soapObject, __envelope);
        }
        
    }
}
