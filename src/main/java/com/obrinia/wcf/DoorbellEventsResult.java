/*
 * Returns doorbell events from a web method by placing DoorbellEvents (an
 * ArrayOfDoorbellEventRecord) and then the HasMore flag after the WebMethodResults properties.
 * getProperty and getPropertyInfo share the same index arithmetic, both counting from
 * super.getPropertyCount(). loadProperty maps incoming elements by name, converts each one to its
 * field type, and leaves unknown elements to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DoorbellEventsResult extends WebMethodResults 
{

    
    /**
     * Starts as false so that a response without a HasMore element still yields a non-null flag
     * for getProperty.
     */
    public Boolean HasMore = Boolean.FALSE;
    
    public ArrayOfDoorbellEventRecord DoorbellEvents;

    

    public DoorbellEventsResult()
    {
    }
    
    
    @Override
    public Object getProperty(int propertyIndex) 
    {
        // With a base count of 2, DoorbellEvents is index 2 and HasMore is index 3.
        int cnt = super.getPropertyCount();
        if (propertyIndex == cnt + 0)
        {
            return this.DoorbellEvents != null ? this.DoorbellEvents : SoapPrimitive.l;
        }
        
        cnt++;
        if (propertyIndex == cnt + 0)
        {
            // Returned as the Boolean object itself, with none of the null substitution used for
            // DoorbellEvents.
            return this.HasMore;
        }
        
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() 
    {
         return 2 + super.getPropertyCount();
    }
    
    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) 
    {
        int cnt = super.getPropertyCount();
        
        if (propertyIndex == cnt + 0)
        {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "DoorbellEvents";
            propertyInfo.j = "https://services.caldeto.com/TC2/";
        }
        
        else if (propertyIndex == cnt + 1)
        {
            propertyInfo.m = PropertyInfo.t;
            propertyInfo.i = "HasMore";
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
        if (paramObject == null)
            return;
        AttributeContainer inst = (AttributeContainer)paramObject;
        
        
        super.loadFromSoap(paramObject, __envelope);
        
    }

	@Override
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        Object j = info.l;
        if (info.i.equals("DoorbellEvents"))
        {
            if (j != null) 
            {
            	// The envelope converts the raw element into the array type, and a null value
            	// keeps the previous list.
            	this.DoorbellEvents = (ArrayOfDoorbellEventRecord) __envelope.get(j, ArrayOfDoorbellEventRecord.class, false);
            }
            return true;
        }
        else if (info.i.equals("HasMore"))
        {
            if (j != null) {
                // Boolean.valueOf yields true only for the text "true" in any letter case, so "1"
                // or "yes" becomes false.
                if (j instanceof SoapPrimitive) {
                    if (((SoapPrimitive) j).toString() != null) {
                        this.HasMore = Boolean.valueOf(((SoapPrimitive) j).toString());
                    }
                } else if (j instanceof Boolean) {
                    this.HasMore = (Boolean) j;
                }
            }
            return true;
        }
        else 
        {
        	return super.loadProperty(info, soapObject, __envelope);
        }
        
    }
}
