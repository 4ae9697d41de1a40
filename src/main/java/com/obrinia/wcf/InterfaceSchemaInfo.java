/*
 * Holds fourteen schema settings: an integer id, twelve strings and a boolean. They are mapped to
 * ksoap2's index-based property interface for sending, and read back by name from a parsed
 * SoapObject. getProperty and getPropertyInfo share the 0 to 13 numbering, and getPropertyCount
 * reports that size so InterfaceSchemaAndLogoDetails can number its own fields after it.
 * loadFromSoap stores the source and calls loadProperty once per child. Because loadProperty is an
 * overridable instance method, a subclass override receives those calls too and can claim extra
 * names before deferring here.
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

@SuppressWarnings("unused")
public class InterfaceSchemaInfo extends AttributeContainer
        implements KvmSerializable, Serializable
{
    /**
     * Marked transient, so Java serialization leaves it out, and a deserialised object reports
     * null until loadFromSoap runs again.
     */
    private transient Object originalSource;

    public String BaseURL;

    public String CompanyName;

    public String CompanyPhoneNumber;

    public String CustomFooterMessage;

    public String CustomHeaderMessage;

    public String HelpURL;

    /**
     * Starts at 0 rather than null, so index 0 gives a number before anything is loaded. It
     * changes only when an Integer or a SoapPrimitive with non-null text arrives.
     */
    public Integer InterfaceSchemaID = 0;

    public String LogoURL;

    public String MiscellaneousAttributes;

    public String MailSenderName;

    public String ProductName;

    public String SchemaName;

    /**
     * Starts false, so an object never loaded still reports false at index 13. Parsing leaves it
     * unchanged for values that are neither a SoapPrimitive nor a Boolean.
     */
    public Boolean SkinningEnabled = false;

    public String WebsiteURL;

    /**
     * Returns the object last passed to a non-null loadFromSoap call, or null if there was none.
     */
    public Object getOriginalXmlSource()
    {
        return originalSource;
    }

    @Override
    public Object getProperty(int propertyIndex)
    {
        // Index 0 returns the Integer directly with no SoapPrimitive.l fallback, unlike the string
        // fields, so a field set to null comes back as null.
        if (propertyIndex == 0)
            return InterfaceSchemaID;
        // Indexes 1 to 12 follow the same order as getPropertyInfo, and a null string returns
        // SoapPrimitive.l instead.
        if (propertyIndex == 1)
            return SchemaName != null ? SchemaName : SoapPrimitive.l;
        if (propertyIndex == 2)
            return BaseURL != null ? BaseURL : SoapPrimitive.l;
        if (propertyIndex == 3)
            return ProductName != null ? ProductName : SoapPrimitive.l;
        if (propertyIndex == 4)
            return CompanyName != null ? CompanyName : SoapPrimitive.l;
        if (propertyIndex == 5)
            return CompanyPhoneNumber != null ? CompanyPhoneNumber : SoapPrimitive.l;
        if (propertyIndex == 6)
            return WebsiteURL != null ? WebsiteURL : SoapPrimitive.l;
        if (propertyIndex == 7)
            return LogoURL != null ? LogoURL : SoapPrimitive.l;
        if (propertyIndex == 8)
            return HelpURL != null ? HelpURL : SoapPrimitive.l;
        if (propertyIndex == 9)
            return CustomHeaderMessage != null ? CustomHeaderMessage : SoapPrimitive.l;
        if (propertyIndex == 10)
            return CustomFooterMessage != null ? CustomFooterMessage : SoapPrimitive.l;
        if (propertyIndex == 11)
            return MiscellaneousAttributes != null ? MiscellaneousAttributes : SoapPrimitive.l;
        if (propertyIndex == 12)
            return MailSenderName != null ? MailSenderName : SoapPrimitive.l;
        // Like index 0, the Boolean is returned directly without a fallback.
        if (propertyIndex == 13)
            return SkinningEnabled;

        // Indexes outside 0 to 13 return null. InterfaceSchemaAndLogoDetails answers its own
        // indexes 14 to 20 before calling here.
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // Subclasses use this value as the first index of their own fields, so changing it shifts
        // every subclass index. For example, the logo bytes in InterfaceSchemaAndLogoDetails sit
        // at 14 only because this returns 14.
        return 14;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable propertyTable,
            PropertyInfo propertyData)
    {
        // Declares the type per index: INTEGER_CLASS for 0, BOOLEAN_CLASS for 13 and STRING_CLASS
        // for 1 to 12.
        if (propertyIndex == 0)
        {
            propertyData.type = PropertyInfo.INTEGER_CLASS;
            propertyData.name = "InterfaceSchemaID";
        }
        else if (propertyIndex == 1)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "SchemaName";
        }
        else if (propertyIndex == 2)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "BaseURL";
        }
        else if (propertyIndex == 3)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "ProductName";
        }
        else if (propertyIndex == 4)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "CompanyName";
        }
        else if (propertyIndex == 5)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "CompanyPhoneNumber";
        }
        else if (propertyIndex == 6)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "WebsiteURL";
        }
        else if (propertyIndex == 7)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "LogoURL";
        }
        else if (propertyIndex == 8)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "HelpURL";
        }
        else if (propertyIndex == 9)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "CustomHeaderMessage";
        }
        else if (propertyIndex == 10)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "CustomFooterMessage";
        }
        else if (propertyIndex == 11)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "MiscellaneousAttributes";
        }
        else if (propertyIndex == 12)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "MailSenderName";
        }
        else if (propertyIndex == 13)
        {
            propertyData.type = PropertyInfo.BOOLEAN_CLASS;
            propertyData.name = "SkinningEnabled";
        }
        else
        {
            // Unknown indexes leave propertyData untouched. InterfaceSchemaAndLogoDetails calls
            // this method after setting its own entries, and those entries survive.
            return;
        }

        // Only the 14 indexes above reach this line and get the namespace.
        propertyData.namespace = "https://soap-services.example/TC2/";

    }

    public void loadFromSoap(Object soap, ExtendedSoapSerializationEnvelope kSerializationEnvelope)
    {
        // A null source returns at once and leaves originalSource and all fields as they were.
        if (soap == null)
        {
            return;
        }

        // A non-null source that is not an AttributeContainer throws a ClassCastException here.
        AttributeContainer src = (AttributeContainer) soap;
        // Stored before any parsing, so it is kept even when the source is not a SoapObject and no
        // field is loaded.
        originalSource = src;

        if (src instanceof SoapObject)
        {
            SoapObject soapSrc = (SoapObject) src;
            int sz;
            sz = soapSrc.getPropertyCount();
            // Children are read in the order the SoapObject lists them, so a name that appears
            // twice ends with the later value. Fields with no matching child keep their previous
            // or default values.
            for (int i = 0; i < sz; i++)
            {
                // loadProperty is dispatched on the runtime class, so for a subclass instance its
                // override runs first. The returned flag is ignored here.
                loadProperty(soapSrc.getPropertyInfo(i), soapSrc, kSerializationEnvelope);
            }
        }
        return;
    }

    public boolean loadProperty(PropertyInfo property, SoapObject sourceObj,
            ExtendedSoapSerializationEnvelope kSerializationEnvelope)
    {
        // Matches on property.name and returns true for any of the 14 known names, even when the
        // value is null and nothing is stored. Any other name returns false and changes nothing.
        Object propertyValue = property.value;
        if (property.name.equals("InterfaceSchemaID"))
        {
            // A null value, or a value that is neither a SoapPrimitive nor an Integer, leaves the
            // id unchanged; unlike the string fields there is no fallback value.
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        // The primitive is converted by SoapValues.toInteger, and whatever it returns is stored.
                        InterfaceSchemaID = SoapValues
                                .toInteger((SoapPrimitive) propertyValue);
                    }
                }
                else if (propertyValue instanceof Integer)
                {
                    InterfaceSchemaID = (Integer) propertyValue;
                }
            }
            return true;
        }
        else if (property.name.equals("SchemaName"))
        {
            // The twelve string fields share one rule. A SoapPrimitive's non-null text is stored,
            // and a String is stored directly. Any other non-null value, such as a nested
            // SoapObject, becomes an empty string, and null keeps the old value.
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        SchemaName = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    SchemaName = (String) propertyValue;
                }
                else
                {
                    // A value of an unexpected type overwrites any earlier text with an empty
                    // string instead of leaving it.
                    SchemaName = "";
                }
            }
            return true;
        }
        else if (property.name.equals("BaseURL"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        BaseURL = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    BaseURL = (String) propertyValue;
                }
                else
                {
                    BaseURL = "";
                }
            }
            return true;
        }
        else if (property.name.equals("ProductName"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        ProductName = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    ProductName = (String) propertyValue;
                }
                else
                {
                    ProductName = "";
                }
            }
            return true;
        }
        else if (property.name.equals("CompanyName"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        CompanyName = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    CompanyName = (String) propertyValue;
                }
                else
                {
                    CompanyName = "";
                }
            }
            return true;
        }
        else if (property.name.equals("CompanyPhoneNumber"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        CompanyPhoneNumber = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    CompanyPhoneNumber = (String) propertyValue;
                }
                else
                {
                    CompanyPhoneNumber = "";
                }
            }
            return true;
        }
        else if (property.name.equals("WebsiteURL"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        WebsiteURL = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    WebsiteURL = (String) propertyValue;
                }
                else
                {
                    WebsiteURL = "";
                }
            }
            return true;
        }
        else if (property.name.equals("LogoURL"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        LogoURL = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    LogoURL = (String) propertyValue;
                }
                else
                {
                    LogoURL = "";
                }
            }
            return true;
        }
        else if (property.name.equals("HelpURL"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        HelpURL = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    HelpURL = (String) propertyValue;
                }
                else
                {
                    HelpURL = "";
                }
            }
            return true;
        }
        else if (property.name.equals("CustomHeaderMessage"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        CustomHeaderMessage = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    CustomHeaderMessage = (String) propertyValue;
                }
                else
                {
                    CustomHeaderMessage = "";
                }
            }
            return true;
        }
        else if (property.name.equals("CustomFooterMessage"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        CustomFooterMessage = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    CustomFooterMessage = (String) propertyValue;
                }
                else
                {
                    CustomFooterMessage = "";
                }
            }
            return true;
        }
        else if (property.name.equals("MiscellaneousAttributes"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        MiscellaneousAttributes = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    MiscellaneousAttributes = (String) propertyValue;
                }
                else
                {
                    MiscellaneousAttributes = "";
                }
            }
            return true;
        }
        else if (property.name.equals("MailSenderName"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        MailSenderName = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    MailSenderName = (String) propertyValue;
                }
                else
                {
                    MailSenderName = "";
                }
            }
            return true;
        }
        else if (property.name.equals("SkinningEnabled"))
        {
            // A null value, or one that is neither a SoapPrimitive nor a Boolean, leaves the flag
            // at its current value, false by default.
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        // parseBoolean is true only for "true" ignoring case, so "TRUE" gives true
                        // while "1" or "yes" give false.
                        SkinningEnabled = Boolean.parseBoolean(soapBool.toString());
                    }
                }
                else if (propertyValue instanceof Boolean)
                {
                    SkinningEnabled = (Boolean) propertyValue;
                }
            }
            return true;
        }
        // Returning false reports the name as unknown. InterfaceSchemaAndLogoDetails passes this
        // result on for names that neither class handles.
        return false;
    }

    public void setProperty(int arg0, Object arg1)
    {

    }

}
