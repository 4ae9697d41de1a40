/*
 * Extends EventRecord with two string properties, ThumbnailURL and State, added in that order
 * after the base record's properties. getProperty, getPropertyInfo and getPropertyCount all count
 * from super.getPropertyCount(), so the two new indices always follow whatever the base exposes.
 * loadProperty fills the strings from incoming elements by name and passes every other element to
 * EventRecord.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DoorbellEventRecord extends EventRecord 
{

    public String ThumbnailURL;
    public String State;

    

    public DoorbellEventRecord()
    {
    }
    
    
    @Override
    public Object getProperty(int propertyIndex) 
    {
        // cnt starts at the base count: with a base count of 5, ThumbnailURL is index 5 and, after
        // cnt is incremented, State is index 6.
        int cnt = super.getPropertyCount();
        if (propertyIndex == cnt + 0)
        {
            return this.ThumbnailURL != null ? this.ThumbnailURL : SoapPrimitive.l;
        }
        
        cnt++;
        if (propertyIndex == cnt + 0)
        {
            return this.State != null ? this.State : SoapPrimitive.l;
        }
        
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() 
    {
         // Must stay in step with the two indices checked in getProperty and getPropertyInfo.
         return 2 + super.getPropertyCount();
    }
    
    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) 
    {
        int cnt = super.getPropertyCount();
        
        if (propertyIndex == cnt + 0)
        {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "ThumbnailURL";
            propertyInfo.j = "https://services.caldeto.com/TC2/";
        }
        
        else if (propertyIndex == cnt + 1)
        {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "State";
            propertyInfo.j = "https://services.caldeto.com/TC2/";
        }
        
        // Runs for every index, so the base class is also called for the two indices past its own
        // range.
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
        if (info.i.equals("ThumbnailURL"))
        {
            // A SoapPrimitive gives its text and a String is taken as is. Any other non-null value
            // stores an empty string, and a null value leaves ThumbnailURL untouched.
            if (j != null) {
                if (j instanceof SoapPrimitive) {
                    if (((SoapPrimitive) j).toString() != null) {
                        this.ThumbnailURL = ((SoapPrimitive) j).toString();
                    }
                } else if (j instanceof String) {
                    this.ThumbnailURL = (String) j;
                } else {
                    this.ThumbnailURL = "";
                }
            }
            // Returning true keeps the element from reaching EventRecord.loadProperty.
            return true;
        }
        else if (info.i.equals("State"))
        {
            // Follows the same conversion rules as ThumbnailURL: the text of a SoapPrimitive, a
            // String as is, otherwise an empty string.
            if (j != null) {
                if (j instanceof SoapPrimitive) {
                    if (((SoapPrimitive) j).toString() != null) {
                        this.State = ((SoapPrimitive) j).toString();
                    }
                } else if (j instanceof String) {
                    this.State = (String) j;
                } else {
                    this.State = "";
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
