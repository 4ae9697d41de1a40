/*
 * Holds one location record for a SOAP service and converts it to and from ksoap2's
 * KvmSerializable model, with eighteen public fields covering ids, name, photo, time zone,
 * security-system alias and panel id, street address, temperature units and coordinates. When a
 * request is written, ksoap2 reads getPropertyCount, then calls getPropertyInfo for each index to
 * get the element name and type, and getProperty to get the value, so all three must list the
 * fields in the same order. When a response is read, loadFromSoap walks the child properties of a
 * SoapObject and passes each one to loadProperty, which matches it by element name and converts
 * the value into the field.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LocationInfoSimple extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable,Serializable 
{
    /**
     * The constructor starts the Long, Integer and Boolean fields at zero or false, so a response
     * that omits one of those elements leaves that default in place rather than null; the String
     * fields start as null.
     */
    public java.lang.Long LocationId;
    public java.lang.String LocationName;
    public java.lang.Long AccountId;
    public java.lang.Long PhotoId;
    public java.lang.Integer TimeZoneId;
    public java.lang.String PhotoURL;
    public java.lang.Boolean SetDefaultLocationName;
    public java.lang.String SecuritySystemAlias;
    public java.lang.Long SecuritySystemPanelDeviceID;
    public java.lang.Long CountryID;
    public java.lang.String StreetNumber;
    public java.lang.String StreetName;
    public java.lang.String City;
    public java.lang.Long StateID;
    public java.lang.String PostalCode;
    public java.lang.String TemperatureUnits;
    /**
     * Latitude and Longitude are kept as the text received, such as "47.6", and are never parsed
     * into numbers or range-checked here.
     */
    public java.lang.String Latitude;
    public java.lang.String Longitude;

    /**
     * The container the fields were last loaded from, set by loadFromSoap and returned by
     * getOriginalXmlSource; it is transient, so a copy made by Java serialization comes back with
     * it null.
     */
    private transient Object __source;
    public Object getOriginalXmlSource(){return __source;}

    /**
     * Each test compares the index with __count and then increments it, so the tests match indices
     * 0 to 17 in field order; for index 2 the first two tests fail against 0 and 1 and the third
     * returns AccountId. Any index outside 0 to 17 falls through to null.
     */
    @Override
    public Object getProperty(int propertyIndex) 
    {
        int __count = 0;
        if (propertyIndex == __count++) return this.LocationId;
        // A null String field is handed out as SoapPrimitive.l instead of null, whereas the Long,
        // Integer and Boolean fields are returned as they are, null included.
        if (propertyIndex == __count++) return this.LocationName==null?SoapPrimitive.l : this.LocationName;
        if (propertyIndex == __count++) return this.AccountId;
        if (propertyIndex == __count++) return this.PhotoId;
        if (propertyIndex == __count++) return this.TimeZoneId;
        if (propertyIndex == __count++) return this.PhotoURL==null?SoapPrimitive.l : this.PhotoURL;
        if (propertyIndex == __count++) return this.SetDefaultLocationName;
        if (propertyIndex == __count++) return this.SecuritySystemAlias==null?SoapPrimitive.l : this.SecuritySystemAlias;
        if (propertyIndex == __count++) return this.SecuritySystemPanelDeviceID;
        if (propertyIndex == __count++) return this.CountryID;
        if (propertyIndex == __count++) return this.StreetNumber==null?SoapPrimitive.l : this.StreetNumber;
        if (propertyIndex == __count++) return this.StreetName==null?SoapPrimitive.l : this.StreetName;
        if (propertyIndex == __count++) return this.City==null?SoapPrimitive.l : this.City;
        if (propertyIndex == __count++) return this.StateID;
        if (propertyIndex == __count++) return this.PostalCode==null?SoapPrimitive.l : this.PostalCode;
        if (propertyIndex == __count++) return this.TemperatureUnits==null?SoapPrimitive.l : this.TemperatureUnits;
        if (propertyIndex == __count++) return this.Latitude==null?SoapPrimitive.l : this.Latitude;
        if (propertyIndex == __count++) return this.Longitude==null?SoapPrimitive.l : this.Longitude;
        return null;
    }

    @Override
    public void setProperty(int propertyIndex,Object vo){}

    /**
     * Must equal the number of index tests in getProperty and getPropertyInfo; a new field needs
     * this count raised and an entry added to both methods at the same position.
     */
    @Override
    public int getPropertyCount(){return 18;}

    /**
     * Fills the element name, the ksoap2 type class and the service namespace for one index, in
     * the same order as getProperty; for an index outside 0 to 17 no branch matches and info is
     * left as the caller passed it.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable __h, PropertyInfo info) 
    {
        int __count = 0;
        if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "LocationId";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LocationName";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "AccountId";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "PhotoId";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            // TimeZoneId is the only field described as INTEGER_CLASS, which matches its Integer
            // type and the Integer branch in loadProperty.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "TimeZoneId";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PhotoURL";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            // Described as BOOLEAN_CLASS to match the Boolean field that loadProperty fills
            // through Boolean.valueOf.
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "SetDefaultLocationName";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SecuritySystemAlias";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "SecuritySystemPanelDeviceID";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "CountryID";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "StreetNumber";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "StreetName";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "City";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "StateID";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PostalCode";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "TemperatureUnits";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Latitude";
            info.namespace = "https://api.provider.example/TC2/";
        }
        else if (propertyIndex == __count++)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Longitude";
            info.namespace = "https://api.provider.example/TC2/";
        }
    }

    /**
     * Only the Long, Integer and Boolean fields get initial values, so after construction
     * getProperty returns zeros and false for them and SoapPrimitive.l for every String field.
     */
    public LocationInfoSimple()
    {
        this.LocationId = 0L;
        this.AccountId = 0L;
        this.PhotoId = 0L;
        this.TimeZoneId = 0;
        this.SetDefaultLocationName = false;
        this.SecuritySystemPanelDeviceID = 0L;
        this.CountryID = 0L;
        this.StateID = 0L;
    }

    /**
     * Finds the branch whose element name equals property.name exactly, case included, and returns
     * true once a name matches, even when the value is null and the field is left unchanged. An
     * unknown name returns false and changes nothing. Because each branch only assigns its own
     * field, the order in which properties arrive does not matter except when a name repeats.
     */
    public boolean loadProperty(PropertyInfo property, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        Object innerObject = property.value;
        if (property.name.equals("LocationId"))
        {
            if (innerObject != null)
            {
                // The text of a SoapPrimitive is parsed with Long.valueOf, so "42" sets 42, while
                // empty text, a decimal or a number outside the long range throws
                // NumberFormatException out of this method. A value that is already a Long is
                // stored directly, and a value of any other type leaves the field unchanged.
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.LocationId = java.lang.Long.valueOf(soapPrimitive.toString());
                    }
                }
                else if (innerObject instanceof java.lang.Long)
                {
                    this.LocationId = (java.lang.Long)innerObject;
                }
            }
            return true;
        }
        else if (property.name.equals("LocationName"))
        {
            if (innerObject != null)
            {
                // A String field takes either the SoapPrimitive's text or a String value directly;
                // a non-null value of any other type sets the field to the empty string instead of
                // leaving its old value.
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.LocationName = soapPrimitive.toString();
                    }
                }
                else if (innerObject instanceof java.lang.String)
                {
                    this.LocationName = (java.lang.String)innerObject;
                }
                else
                {
                    this.LocationName = "";
                }
            }
            return true;
        }
        else if (property.name.equals("AccountId"))
        {
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.AccountId = java.lang.Long.valueOf(soapPrimitive.toString());
                    }
                }
                else if (innerObject instanceof java.lang.Long)
                {
                    this.AccountId = (java.lang.Long)innerObject;
                }
            }
            return true;
        }
        else if (property.name.equals("PhotoId"))
        {
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.PhotoId = java.lang.Long.valueOf(soapPrimitive.toString());
                    }
                }
                else if (innerObject instanceof java.lang.Long)
                {
                    this.PhotoId = (java.lang.Long)innerObject;
                }
            }
            return true;
        }
        else if (property.name.equals("TimeZoneId"))
        {
            // Unlike the Long fields, a non-null value that is neither a SoapPrimitive nor an
            // Integer leaves TimeZoneId at its previous value, which is 0 on a new object.
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        // Unlike the Long fields, the text conversion goes through SoapValues.toInteger, which
                        // receives the whole SoapPrimitive.
                        this.TimeZoneId = SoapValues.toInteger(soapPrimitive);
                    }
                }
                else if (innerObject instanceof java.lang.Integer)
                {
                    this.TimeZoneId = (java.lang.Integer)innerObject;
                }
            }
            return true;
        }
        else if (property.name.equals("PhotoURL"))
        {
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.PhotoURL = soapPrimitive.toString();
                    }
                }
                else if (innerObject instanceof java.lang.String)
                {
                    this.PhotoURL = (java.lang.String)innerObject;
                }
                else
                {
                    this.PhotoURL = "";
                }
            }
            return true;
        }
        else if (property.name.equals("SetDefaultLocationName"))
        {
            if (innerObject != null)
            {
                // Boolean.valueOf gives true only for the text "true" in any letter case, so "1",
                // "yes" or an empty element all set the field to false.
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.SetDefaultLocationName = java.lang.Boolean.valueOf(soapPrimitive.toString());
                    }
                }
                else if (innerObject instanceof java.lang.Boolean)
                {
                    this.SetDefaultLocationName = (java.lang.Boolean)innerObject;
                }
            }
            return true;
        }
        else if (property.name.equals("SecuritySystemAlias"))
        {
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.SecuritySystemAlias = soapPrimitive.toString();
                    }
                }
                else if (innerObject instanceof java.lang.String)
                {
                    this.SecuritySystemAlias = (java.lang.String)innerObject;
                }
                else
                {
                    this.SecuritySystemAlias = "";
                }
            }
            return true;
        }
        else if (property.name.equals("SecuritySystemPanelDeviceID"))
        {
            // Parsed the same way as LocationId: numeric text or a Long is stored, non-numeric
            // text throws NumberFormatException, and other types keep the previous value.
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.SecuritySystemPanelDeviceID = java.lang.Long.valueOf(soapPrimitive.toString());
                    }
                }
                else if (innerObject instanceof java.lang.Long)
                {
                    this.SecuritySystemPanelDeviceID = (java.lang.Long)innerObject;
                }
            }
            return true;
        }
        else if (property.name.equals("CountryID"))
        {
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.CountryID = java.lang.Long.valueOf(soapPrimitive.toString());
                    }
                }
                else if (innerObject instanceof java.lang.Long)
                {
                    this.CountryID = (java.lang.Long)innerObject;
                }
            }
            return true;
        }
        else if (property.name.equals("StreetNumber"))
        {
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.StreetNumber = soapPrimitive.toString();
                    }
                }
                else if (innerObject instanceof java.lang.String)
                {
                    this.StreetNumber = (java.lang.String)innerObject;
                }
                else
                {
                    this.StreetNumber = "";
                }
            }
            return true;
        }
        else if (property.name.equals("StreetName"))
        {
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.StreetName = soapPrimitive.toString();
                    }
                }
                else if (innerObject instanceof java.lang.String)
                {
                    this.StreetName = (java.lang.String)innerObject;
                }
                else
                {
                    this.StreetName = "";
                }
            }
            return true;
        }
        else if (property.name.equals("City"))
        {
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.City = soapPrimitive.toString();
                    }
                }
                else if (innerObject instanceof java.lang.String)
                {
                    this.City = (java.lang.String)innerObject;
                }
                else
                {
                    this.City = "";
                }
            }
            return true;
        }
        else if (property.name.equals("StateID"))
        {
            // Same Long handling as the other id fields: numeric text or a Long is stored, and any
            // other value type keeps the default of 0.
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.StateID = java.lang.Long.valueOf(soapPrimitive.toString());
                    }
                }
                else if (innerObject instanceof java.lang.Long)
                {
                    this.StateID = (java.lang.Long)innerObject;
                }
            }
            return true;
        }
        else if (property.name.equals("PostalCode"))
        {
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.PostalCode = soapPrimitive.toString();
                    }
                }
                else if (innerObject instanceof java.lang.String)
                {
                    this.PostalCode = (java.lang.String)innerObject;
                }
                else
                {
                    this.PostalCode = "";
                }
            }
            return true;
        }
        else if (property.name.equals("TemperatureUnits"))
        {
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.TemperatureUnits = soapPrimitive.toString();
                    }
                }
                else if (innerObject instanceof java.lang.String)
                {
                    this.TemperatureUnits = (java.lang.String)innerObject;
                }
                else
                {
                    this.TemperatureUnits = "";
                }
            }
            return true;
        }
        else if (property.name.equals("Latitude"))
        {
            if (innerObject != null)
            {
                // The coordinate text is stored unchanged, so a value like "-122.33" keeps its
                // sign and every digit as sent.
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.Latitude = soapPrimitive.toString();
                    }
                }
                else if (innerObject instanceof java.lang.String)
                {
                    this.Latitude = (java.lang.String)innerObject;
                }
                else
                {
                    this.Latitude = "";
                }
            }
            return true;
        }
        else if (property.name.equals("Longitude"))
        {
            if (innerObject != null)
            {
                if (innerObject instanceof SoapPrimitive)
                {
                    SoapPrimitive soapPrimitive=(SoapPrimitive)innerObject;
                    if(soapPrimitive.toString()!=null)
                    {
                        this.Longitude = soapPrimitive.toString();
                    }
                }
                else if (innerObject instanceof java.lang.String)
                {
                    this.Longitude = (java.lang.String)innerObject;
                }
                else
                {
                    this.Longitude = "";
                }
            }
            return true;
        }
        // Reached for any element name not listed above; loadFromSoap does not check this result,
        // so elements this class does not know are skipped.
        return false;
    }

    /**
     * Returns at once for a null argument; any other argument must be an AttributeContainer,
     * otherwise the cast throws ClassCastException before anything is stored.
     */
    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope __envelope)
    {
        if(soapObject==null)
        {
            return;
        }
        org.ksoap2.serialization.AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)soapObject;
        // The source is recorded before the SoapObject check, so a container that is not a
        // SoapObject is still remembered but loads no fields.
        this.__source=inObj;
        if(inObj instanceof SoapObject)
        {
            SoapObject soap=(SoapObject)inObj;
            int size = soap.getPropertyCount();
            // Properties are applied in document order, so if an element name appears twice, the
            // later non-null value overwrites the earlier one.
            for (int i0=0;i0< size;i0++)
            {
                PropertyInfo property = soap.g(i0);
                loadProperty(property, soap, __envelope);
            }
        }
    }
}
