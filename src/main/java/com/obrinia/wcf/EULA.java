/*
 * Holds one EULA entry read from a SOAP element. EulaId, CountryId, CountryName and DateActiveFrom
 * arrive as XML attributes, while LanguageList arrives as the single child property. loadFromSoap
 * first passes every child property to loadProperty and then reads the four attributes, converting
 * numbers with Long.valueOf and the date with the envelope's date-time converter. For writing,
 * getProperty and getPropertyInfo expose only LanguageList at index 0, and getAttributeCount and
 * getAttributeInfo expose the four attribute fields at indices 0 to 3.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import org.joda.time.DateTime;

public class EULA extends AttributeContainer implements KvmSerializable, Serializable 
{

    
       
    /**
     * Both ids start at 0, so an element lacking the attribute still leaves a non-null value.
     */
    public Long EulaId = 0L;
       
    public Long CountryId = 0L;
       
    public String CountryName;
       
    public DateTime DateActiveFrom;
       
    public ArrayOfLanguage LanguageList;

    
    
    
    public EULA()
    {
    }
    
    
    
    @Override
    public Object getProperty(int propertyIndex) 
    {
        // Index 0 is the only property, and any other index returns null.
        if (propertyIndex == 0)
        {
            return this.LanguageList != null ? this.LanguageList : SoapPrimitive.l;
        }
        return null;
    }

    @Override
    public int getPropertyCount() 
    {
         return 1;
    }
    
    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) 
    {
        
        if (propertyIndex == 0)
        {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "LanguageList";
            propertyInfo.j = "https://services.caldeto.com/TC2/";
        }
        
    }
    
    @Override
    public void setProperty(int arg0, Object arg1) 
    {
    }

	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        if (paramObject == null)
            return;
        AttributeContainer inst = (AttributeContainer)paramObject;
        // The raw element is stored before parsing so that getOriginalXmlSource can return it.
        __source = inst;
        // Only a SoapObject carries child properties; any other AttributeContainer contributes
        // attributes alone.
        if (inst instanceof SoapObject)
        {
            SoapObject __soapObject = (SoapObject)inst;
            
            int cnt = __soapObject.getPropertyCount();
            for (int i=0; i<cnt; i++)
            {
                PropertyInfo _info = __soapObject.g(i);
                // The boolean result is ignored, so unrecognized children are skipped without
                // notice.
                loadProperty(_info, __soapObject, __envelope);
            }
        }
        
        if (inst.hasAttribute("EulaId"))
    		{
    				Object o__ = (inst.getAttribute("EulaId"));
    					if (o__ != null)
    					this.EulaId = Long.valueOf(o__.toString());
    		}
        if (inst.hasAttribute("CountryId"))
    		{
    				Object o__ = (inst.getAttribute("CountryId"));
    					if (o__ != null)
    					this.CountryId = Long.valueOf(o__.toString());
    		}
        if (inst.hasAttribute("CountryName"))
    		{
    				Object o__ = (inst.getAttribute("CountryName"));
    					if (o__ != null)
    					this.CountryName = o__.toString();
    		}
        if (inst.hasAttribute("DateActiveFrom"))
    		{
    				Object o__ = (inst.getAttribute("DateActiveFrom"));
    					if (o__ != null)
    					this.DateActiveFrom = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(o__.toString());
    		}
        
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        Object j = info.l;
        if (info.i.equals("LanguageList"))
        {
            if (j != null) 
            {
            	this.LanguageList = (ArrayOfLanguage) __envelope.get(j, ArrayOfLanguage.class, false);
            }
            return true;
        }
        
        // Returning false tells a caller that the element was not recognized.
        return false;
    }

	@Override
	public void getAttribute(int i, AttributeInfo attributeInfo)
    {
        
    }

    @Override
    public int getAttributeCount()
    {
        // Fixed at four, matching indices 0 to 3 in getAttributeInfo.
        return 4;
    }

    @Override
    public void getAttributeInfo(int i, AttributeInfo attributeinfo)
    {
        if (i == 0)
        {
        		attributeinfo.i = "EulaId";
        		attributeinfo.j = "";
        		// A null field leaves attributeinfo.l as it was rather than clearing it; the same
        		// holds for the other three attributes.
        		if (this.EulaId != null)
        		    attributeinfo.l = this.EulaId;
        }
        if (i == 1)
        {
        		attributeinfo.i = "CountryId";
        		attributeinfo.j = "";
        		if (this.CountryId != null)
        		    attributeinfo.l = this.CountryId;
        }
        if (i == 2)
        {
        		attributeinfo.i = "CountryName";
        		attributeinfo.j = "";
        		if (this.CountryName != null)
        		    attributeinfo.l = this.CountryName;
        }
        if (i == 3)
        {
        		attributeinfo.i = "DateActiveFrom";
        		attributeinfo.j = "";
        		if (this.DateActiveFrom != null)
        		    attributeinfo.l = this.DateActiveFrom;
        }
        
    }

    @Override
    public void setAttribute(AttributeInfo attributeinfo)
    {
        
    }
    
	private transient Object __source;
    /**
     * Returns null until loadFromSoap has run with a non-null source.
     */
    public Object getOriginalXmlSource() {
        return __source;
    }
}
