/*
 * Carries four email-related values of a SOAP message and maps them to ksoap2 by slot index for
 * writing and by element name for reading. For writing, getPropertyCount fixes the number of slots
 * and getProperty and getPropertyInfo answer for the same index, so their switch cases must stay
 * in step. For reading, loadFromSoap stores the incoming container and passes each child to
 * loadProperty, which matches it against the same strings getPropertyInfo puts in i. setProperty
 * ignores its arguments, so values arrive only through loadProperty or direct field writes.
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

public class EmailInfo
    extends AttributeContainer
    implements KvmSerializable,Serializable
{

    /**
     * The three non-string values start as false, 0 and 0 rather than null; EmailAddress alone
     * starts null.
     */
    public EmailInfo()
    {
        IsEmailValidated = Boolean.valueOf(false);
        NotificationMethodID = 0;
        CountryCallingCode = Integer.valueOf(0);
    }

    /**
     * Null until loadFromSoap runs with a non-null argument; the backing field is transient, so
     * Java serialization drops it.
     */
    public java.lang.Object getOriginalXmlSource()
    {
        return __source;
    }

    @Override
    public java.lang.Object getProperty(int i)
    {
        java.lang.Object obj;
        switch(i) {
        case 0: // '\0'
            // Only the address slot replaces a null field with SoapPrimitive.l; the other slots
            // return their fields as they are, and unknown indices give null.
            if(EmailAddress != null)
                obj = EmailAddress;
            else
                obj = SoapPrimitive.l;
            break;

        case 1: // '\001'
            obj = IsEmailValidated;
            break;

        case 2: // '\002'
            obj = NotificationMethodID;
            break;

        case 3: // '\003'
            obj = CountryCallingCode;
            break;

        default:
            obj = null;
            break;
        }
        return obj;
    }

    @Override
    public int getPropertyCount()
    {
        // Must match the four cases in getProperty and getPropertyInfo; an index past them gets
        // null from getProperty and leaves propertyinfo untouched.
        return 4;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyinfo)
    {
        switch(i) {
        case 0: // '\0'
            propertyinfo.m = PropertyInfo.q;
            propertyinfo.i = "EmailAddress";
            propertyinfo.j = "https://services.security-portal.example/TC2/";
            return;

        case 1: // '\001'
            propertyinfo.m = PropertyInfo.t;
            propertyinfo.i = "IsEmailValidated";
            propertyinfo.j = "https://services.security-portal.example/TC2/";
            return;

        case 2: // '\002'
            propertyinfo.m = PropertyInfo.r;
            propertyinfo.i = "NotificationMethodID";
            propertyinfo.j = "https://services.security-portal.example/TC2/";
            return;

        case 3: // '\003'
            propertyinfo.m = PropertyInfo.r;
            propertyinfo.i = "CountryCallingCode";
            propertyinfo.j = "https://services.security-portal.example/TC2/";
            return;
        }
    }

    public void loadFromSoap(java.lang.Object obj, ExtendedSoapSerializationEnvelope extendedsoapserializationenvelope)
    {
        if(obj == null)
            return;
        // The cast throws ClassCastException for anything that is not an AttributeContainer; the
        // source is kept before the SoapObject test, so a plain container is remembered but fills
        // no fields.
        AttributeContainer attributecontainer = (AttributeContainer)obj;
        __source = attributecontainer;
        if(!(attributecontainer instanceof SoapObject))
            return;
        SoapObject soapobject = (SoapObject)attributecontainer;
        int i = soapobject.getPropertyCount();
        int j = 0;
        // Visits each child once in index order and ignores loadProperty's result, so unknown
        // elements are skipped; with three children it handles 0, 1 and 2 and returns when j
        // reaches 3.
        do
        {
            if(j >= i)
                return;
            loadProperty(soapobject.g(j), soapobject, extendedsoapserializationenvelope);
            j++;
        } while(true);
    }

    public boolean loadProperty(PropertyInfo propertyinfo, SoapObject soapobject, ExtendedSoapSerializationEnvelope extendedsoapserializationenvelope)
    {
        java.lang.Object obj = propertyinfo.l;
        if(propertyinfo.i.equals("EmailAddress"))
        {
            // A null value leaves the field unchanged yet still returns true; a SoapPrimitive
            // gives its text, a String is used directly, and any other object sets the empty
            // string.
            if(obj != null)
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive soapprimitive = (SoapPrimitive)obj;
                    if(soapprimitive.toString() != null)
                        EmailAddress = soapprimitive.toString();
                } else
                if(obj instanceof String)
                    EmailAddress = (String)obj;
                else
                    EmailAddress = "";
            return true;
        }
        // Boolean.valueOf gives true only for "true" in any letter case, so "True" yields true and
        // "1" yields false; values that are neither SoapPrimitive nor Boolean are ignored.
        if(propertyinfo.i.equals("IsEmailValidated"))
        {
            if(obj != null)
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive soapprimitive = (SoapPrimitive)obj;
                    if(soapprimitive.toString() != null)
                        IsEmailValidated = Boolean.valueOf(soapprimitive.toString());
                } else
                if(obj instanceof Boolean)
                    IsEmailValidated = (Boolean)obj;
            return true;
        }
        // Unlike the address, an unexpected value type here leaves the field at its previous value
        // instead of resetting it.
        if(propertyinfo.i.equals("NotificationMethodID"))
        {
            if(obj != null)
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive soapprimitive = (SoapPrimitive)obj;
                    if(soapprimitive.toString() != null)
                        NotificationMethodID = SoapValues.toInteger(soapprimitive);
                } else
                if(obj instanceof Integer)
                    NotificationMethodID = (Integer)obj;
            return true;
        }
        if(propertyinfo.i.equals("CountryCallingCode"))
        {
            if(obj != null)
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive soapprimitive = (SoapPrimitive)obj;
                    if(soapprimitive.toString() != null)
                        CountryCallingCode = SoapValues.toInteger(soapprimitive);
                } else
                if(obj instanceof Integer)
                    CountryCallingCode = (Integer)obj;
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void setProperty(int i, java.lang.Object obj)
    {
    }

    public java.lang.String EmailAddress;
    public java.lang.Boolean IsEmailValidated;
    public Integer NotificationMethodID;
    public Integer CountryCallingCode;
    private transient java.lang.Object __source;
}
