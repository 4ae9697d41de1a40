/*
 * Holds the text of one EULA in a given language, together with its privacy statement, active-from
 * date and ids, all carried as six child elements rather than attributes. getPropertyCount,
 * getProperty and getPropertyInfo describe the same fixed order, from index 0 ResultCode to index
 * 5 EulaID, so a change to one must be mirrored in the other two. loadFromSoap records the source
 * element and feeds each child to loadProperty, which matches the child by name and converts it to
 * the field's type. The date is parsed and formatted in both directions through the date-time
 * converter from ExtendedSoapSerializationEnvelope.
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

import org.joda.time.DateTime;

public class EULAText  extends AttributeContainer implements KvmSerializable, Serializable 
{

    /**
     * The numeric fields start at 0, so they stay non-null when their element is missing.
     */
    public Integer ResultCode = 0;
       
    public Long LanguageID = 0L;
       
    public String LanguageText;
       
    public String PrivacyStatementText;
       
    public DateTime EulaDateActiveFrom;
       
    public Long EulaID = 0L;

    

    
    
    public EULAText()
    {
    }
    
    
    @Override
    public Object getProperty(int propertyIndex) 
    {
        if (propertyIndex == 0)
        {
            // Returned boxed with no null substitute, relying on the 0 default.
            return this.ResultCode;
        }
        if (propertyIndex == 1)
        {
            return this.LanguageID;
        }
        if (propertyIndex == 2)
        {
            return this.LanguageText != null ? this.LanguageText : SoapPrimitive.l;
        }
        if (propertyIndex == 3)
        {
            return this.PrivacyStatementText != null ? this.PrivacyStatementText : SoapPrimitive.l;
        }
        if (propertyIndex == 4)
        {
            // The date goes out as text produced by the shared converter, and a null date becomes
            // SoapPrimitive.l.
            return this.EulaDateActiveFrom != null ? ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(this.EulaDateActiveFrom) : SoapPrimitive.l;
        }
        if (propertyIndex == 5)
        {
            return this.EulaID;
        }
        // Any index outside 0 to 5 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() 
    {
         return 6;
    }
    
    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) 
    {
        
        if (propertyIndex == 0)
        {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "ResultCode";
            propertyInfo.j = "https://services.caldeto.com/TC2/";
        }
        
        else if (propertyIndex == 1)
        {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "LanguageID";
            propertyInfo.j = "https://services.caldeto.com/TC2/";
        }
        
        else if (propertyIndex == 2)
        {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "LanguageText";
            propertyInfo.j = "https://services.caldeto.com/TC2/";
        }
        
        else if (propertyIndex == 3)
        {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "PrivacyStatementText";
            propertyInfo.j = "https://services.caldeto.com/TC2/";
        }
        
        else if (propertyIndex == 4)
        {
            // Uses the same type constant as the two text fields, which fits getProperty emitting
            // the date as formatted text.
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "EulaDateActiveFrom";
            propertyInfo.j = "https://services.caldeto.com/TC2/";
        }
        
        else if (propertyIndex == 5)
        {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "EulaID";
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
        
        // Stored so that getOriginalXmlSource can return the raw element.
        __source = inst;
        // A container that is not a SoapObject has no children to read, so every field keeps its
        // default.
        if (inst instanceof SoapObject)
        {
            SoapObject __soapObject = (SoapObject)inst;
            
            int cnt = __soapObject.getPropertyCount();
            for (int i=0; i<cnt; i++)
            {
                PropertyInfo _info = __soapObject.g(i);
                // Results are ignored, so a child with an unexpected name is skipped.
                loadProperty(_info, __soapObject, __envelope);
            }
        }
        
    }

	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        Object j = info.l;
        if (info.i.equals("ResultCode"))
        {
            if (j != null) 
            {
                if (j instanceof SoapPrimitive) {
                    if (((SoapPrimitive) j).toString() != null) {
                        // Text goes through SoapValues.toInteger and an Integer is used as is; any
                        // other type leaves ResultCode unchanged.
                        this.ResultCode = SoapValues.toInteger((SoapPrimitive) j);
                    }
                } else if (j instanceof Integer) {
                    this.ResultCode = (Integer) j;
                }
            }
            return true;
        }
        else if (info.i.equals("LanguageID"))
        {
            if (j != null) 
            {
                if (j instanceof SoapPrimitive) {
                    if (((SoapPrimitive) j).toString() != null) {
                        // Long.valueOf throws NumberFormatException on non-numeric text such as
                        // "12a", which aborts the rest of loadFromSoap.
                        this.LanguageID = Long.valueOf(((SoapPrimitive) j).toString());
                    }
                } else if (j instanceof Long) {
                    this.LanguageID = (Long) j;
                }
            }
            return true;
        }
        else if (info.i.equals("LanguageText"))
        {
            if (j != null) 
            {
                if (j instanceof SoapPrimitive) {
                    if (((SoapPrimitive) j).toString() != null) {
                        this.LanguageText = ((SoapPrimitive) j).toString();
                    }
                } else if (j instanceof String) {
                    this.LanguageText = (String) j;
                } else {
                    // A non-null value of an unexpected type becomes an empty string rather than
                    // staying null.
                    this.LanguageText = "";
                }
            }
            return true;
        }
        else if (info.i.equals("PrivacyStatementText"))
        {
            if (j != null) 
            {
                if (j instanceof SoapPrimitive) {
                    if (((SoapPrimitive) j).toString() != null) {
                        this.PrivacyStatementText = ((SoapPrimitive) j).toString();
                    }
                } else if (j instanceof String) {
                    this.PrivacyStatementText = (String) j;
                } else {
                    this.PrivacyStatementText = "";
                }
            }
            return true;
        }
        else if (info.i.equals("EulaDateActiveFrom"))
        {
            if (j != null) 
            {
                if (j instanceof SoapPrimitive) {
                    if (((SoapPrimitive) j).toString() != null) {
                        // Date text is parsed by the shared converter, and a DateTime object is
                        // stored directly; any other type leaves the field unchanged.
                        this.EulaDateActiveFrom = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(((SoapPrimitive) j).toString());
                    }
                } else if (j instanceof DateTime) {
                    this.EulaDateActiveFrom = (DateTime) j;
                }
            }
            return true;
        }
        else if (info.i.equals("EulaID"))
        {
            if (j != null) 
            {
                if (j instanceof SoapPrimitive) {
                    if (((SoapPrimitive) j).toString() != null) {
                        this.EulaID = Long.valueOf(((SoapPrimitive) j).toString());
                    }
                } else if (j instanceof Long) {
                    this.EulaID = (Long) j;
                }
            }
            return true;
        }
        else
        {
            // An unrecognized name returns false so a caller can tell the element was not
            // consumed.
            return false;
        }
        
    }
	
	private transient Object __source;
    /**
     * Null until loadFromSoap runs with a non-null source.
     */
    public Object getOriginalXmlSource() {
        return __source;
    }
}
