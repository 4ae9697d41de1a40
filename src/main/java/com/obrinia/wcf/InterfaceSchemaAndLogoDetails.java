/*
 * Extends the schema record with seven more values, a logo byte array and six strings, numbered
 * after the parent's fields in ksoap2's index-based property scheme. Indexes from the parent's
 * count upward map to the new fields in getProperty and getPropertyInfo, and lower indexes fall
 * through to the parent. When parsing, the parent's loadFromSoap loop calls loadProperty on this
 * object, so the override here sees every child element. It stores the seven names it knows and
 * hands all other names back to the parent.
 */
package com.obrinia.wcf;

import codec.ByteEncoder;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("unused")
public class InterfaceSchemaAndLogoDetails extends InterfaceSchemaInfo
{
    public String AndroidDownloadURL;

    public String AppleDownloadURL;

    public String BlackBerryDownloadURL;

    public String CompanyEmailAddress;

    public String LoginURL;

    /**
     * Holds raw bytes: incoming values pass through Helper.getBinary, and outgoing ones through
     * ByteEncoder.encode in getProperty.
     */
    public byte[] Logobase64Binary;

    public String SupportPhoneNumber;

    @Override
    public Object getProperty(int propertyIndex)
    {
        // The parent reports 14 properties, so the new fields take indexes 14 to 20; for example,
        // index 16 returns SupportPhoneNumber. Any other index is answered by the parent, which
        // returns null beyond 13.
        int baseCount = super.getPropertyCount();
        // A null logo yields SoapPrimitive.NullSkip, not the SoapPrimitive.l fallback that the six
        // string fields use.
        if (propertyIndex == baseCount + 0)
            return Logobase64Binary != null ? ByteEncoder.encode(Logobase64Binary) : SoapPrimitive.NullSkip;
        if (propertyIndex == baseCount + 1)
            return LoginURL != null ? LoginURL : SoapPrimitive.l;
        if (propertyIndex == baseCount + 2)
            return SupportPhoneNumber != null ? SupportPhoneNumber : SoapPrimitive.l;
        if (propertyIndex == baseCount + 3)
            return CompanyEmailAddress != null ? CompanyEmailAddress : SoapPrimitive.l;
        if (propertyIndex == baseCount + 4)
            return AppleDownloadURL != null ? AppleDownloadURL : SoapPrimitive.l;
        if (propertyIndex == baseCount + 5)
            return AndroidDownloadURL != null ? AndroidDownloadURL : SoapPrimitive.l;
        if (propertyIndex == baseCount + 6)
            return BlackBerryDownloadURL != null ? BlackBerryDownloadURL : SoapPrimitive.l;

        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount()
    {
        // The seven added here must match the number of index branches in getProperty and
        // getPropertyInfo. Otherwise the serializer would ask for an index that falls through to
        // the parent and gets null or an unfilled PropertyInfo.
        return super.getPropertyCount() + 7;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable propertyTable,
            PropertyInfo propertyData)
    {
        // Uses the same numbering as getProperty, from index 14 for Logobase64Binary to 20 for
        // BlackBerryDownloadURL. The logo is declared with the string type even though the field
        // is a byte array.
        int baseCount = super.getPropertyCount();
        if (propertyIndex == baseCount + 0)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "Logobase64Binary";
        }
        else if (propertyIndex == baseCount + 1)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "LoginURL";
        }
        else if (propertyIndex == baseCount + 2)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "SupportPhoneNumber";
        }
        else if (propertyIndex == baseCount + 3)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "CompanyEmailAddress";
        }
        else if (propertyIndex == baseCount + 4)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "AppleDownloadURL";
        }
        else if (propertyIndex == baseCount + 5)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "AndroidDownloadURL";
        }
        else if (propertyIndex == baseCount + 6)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "BlackBerryDownloadURL";
        }
        else
        {
            // The parent fills its own indexes entirely, namespace included. The early return
            // keeps the namespace line below from running for them.
            super.getPropertyInfo(propertyIndex, propertyTable, propertyData);
            return;
        }

        // Only the seven added properties reach this line.
        propertyData.namespace = "https://soap-services.example/TC2/";

        // For indexes 14 to 20 the parent takes its own else branch and returns without touching
        // propertyData. So this call keeps the name, type and namespace set above.
        super.getPropertyInfo(propertyIndex, propertyTable, propertyData);
    }

    @Override
    public void loadFromSoap(Object soap, ExtendedSoapSerializationEnvelope kSerializationEnvelope)
    {
        // A null source is ignored and leaves every field, including the parent's, at its current
        // value.
        if (soap == null)
        {
            return;
        }

        // A non-null source that is not an AttributeContainer fails this cast with a
        // ClassCastException before any field is loaded.
        AttributeContainer src = (AttributeContainer) soap;
        // The parent records the source and walks its child properties, calling the loadProperty
        // override below for each. Parent fields and added fields are filled in one pass.
        super.loadFromSoap(soap, kSerializationEnvelope);
        return;
    }

    @Override
    public boolean loadProperty(PropertyInfo property, SoapObject sourceObj,
            ExtendedSoapSerializationEnvelope kSerializationEnvelope)
    {
        // Returns true for each of the seven names handled here, whether or not a value was
        // present. Any other name goes to the parent, and its result is returned unchanged: true
        // for its own 14 names, false otherwise.
        Object propertyValue = property.value;
        if (property.name.equals("Logobase64Binary"))
        {
            // A null value keeps the previous logo bytes; otherwise Helper.getBinary does the
            // conversion with a false flag.
            if (propertyValue != null)
            {
                Logobase64Binary = Helper.getBinary(propertyValue, false);
            }
        }
        else if (property.name.equals("LoginURL"))
        {
            // The six string fields share one rule. A SoapPrimitive stores its text when non-null,
            // and a String is stored directly. Any other non-null value, such as a nested
            // SoapObject, stores an empty string, and null keeps the old content.
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        LoginURL = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    LoginURL = (String) propertyValue;
                }
                else
                {
                    LoginURL = "";
                }
            }
        }
        else if (property.name.equals("SupportPhoneNumber"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        SupportPhoneNumber = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    SupportPhoneNumber = (String) propertyValue;
                }
                else
                {
                    SupportPhoneNumber = "";
                }
            }
        }
        else if (property.name.equals("CompanyEmailAddress"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        CompanyEmailAddress = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    CompanyEmailAddress = (String) propertyValue;
                }
                else
                {
                    CompanyEmailAddress = "";
                }
            }
        }
        else if (property.name.equals("AppleDownloadURL"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        AppleDownloadURL = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    AppleDownloadURL = (String) propertyValue;
                }
                else
                {
                    AppleDownloadURL = "";
                }
            }
        }
        else if (property.name.equals("AndroidDownloadURL"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        AndroidDownloadURL = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    AndroidDownloadURL = (String) propertyValue;
                }
                else
                {
                    AndroidDownloadURL = "";
                }
            }
        }
        else if (property.name.equals("BlackBerryDownloadURL"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        BlackBerryDownloadURL = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    BlackBerryDownloadURL = (String) propertyValue;
                }
                else
                {
                    BlackBerryDownloadURL = "";
                }
            }
        }
        else
        {
            // Names not matched above, including the parent's 14, are resolved by the parent.
            return (super.loadProperty(property, sourceObj, kSerializationEnvelope));
        }
        return true;

    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {

    }

}
