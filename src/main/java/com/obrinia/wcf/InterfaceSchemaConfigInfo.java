/*
 * Holds four string values exchanged as a flat SOAP record, numbered 0 to 3 for ksoap2's
 * getProperty and getPropertyInfo calls. loadFromSoap keeps the incoming object and feeds each
 * child of a SoapObject into loadProperty, which matches it by name and turns the value into text.
 * The class extends no record type, so indexes and names outside its four are answered with null,
 * left untouched or reported as unknown.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("unused")
public class InterfaceSchemaConfigInfo extends AttributeContainer
        implements KvmSerializable, Serializable
{
    /**
     * Marked transient, so Java serialization drops it. A deserialised copy returns null from
     * getOriginalXmlSource until loadFromSoap runs again.
     */
    private transient Object originalSource;

    public String AppleDownloadURL;

    public String AndroidDownloadURL;

    public String LatestSupportedAppVersion;

    public String Whatsnew;

    public Object getOriginalXmlSource()
    {
        return originalSource;
    }

    @Override
    public Object getProperty(int propertyIndex)
    {
        // Index 0 is AppleDownloadURL, 1 AndroidDownloadURL, 2 LatestSupportedAppVersion and 3
        // Whatsnew, and this order must agree with getPropertyInfo. A null field returns
        // SoapPrimitive.l instead.
        if (propertyIndex == 0)
            return AppleDownloadURL != null ? AppleDownloadURL : SoapPrimitive.l;
        if (propertyIndex == 1)
            return AndroidDownloadURL != null ? AndroidDownloadURL : SoapPrimitive.l;
        if (propertyIndex == 2)
            return LatestSupportedAppVersion != null ? LatestSupportedAppVersion : SoapPrimitive.l;
        if (propertyIndex == 3)
            return Whatsnew != null ? Whatsnew : SoapPrimitive.l;

        // Any index outside 0 to 3, negatives included, yields null.
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 4;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable propertyTable,
            PropertyInfo propertyData)
    {
        if (propertyIndex == 0)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "AppleDownloadURL";
        }
        else if (propertyIndex == 1)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "AndroidDownloadURL";
        }
        else if (propertyIndex == 2)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "LatestSupportedAppVersion";
        }
        else if (propertyIndex == 3)
        {
            propertyData.type = PropertyInfo.STRING_CLASS;
            propertyData.name = "Whatsnew";
        }
        else
        {
            // For unknown indexes propertyData is left exactly as passed in, with no name, type or
            // namespace set.
            return;
        }

        // Only the four known indexes reach this line.
        propertyData.namespace = "https://soap-services.example/TC2/";

    }

    public void loadFromSoap(Object soap, ExtendedSoapSerializationEnvelope kSerializationEnvelope)
    {
        if (soap == null)
        {
            return;
        }

        AttributeContainer src = (AttributeContainer) soap;
        // The raw source is kept even when it is not a SoapObject; in that case no field is
        // loaded.
        originalSource = src;

        if (src instanceof SoapObject)
        {
            SoapObject soapSrc = (SoapObject) src;
            int sz;
            sz = soapSrc.getPropertyCount();
            for (int i = 0; i < sz; i++)
            {
                // Each child is matched by name in loadProperty. Its boolean result is not
                // checked, so unknown child elements are skipped silently, and a repeated name
                // overwrites the earlier value.
                loadProperty(soapSrc.getPropertyInfo(i), soapSrc, kSerializationEnvelope);
            }
        }
        return;
    }

    public boolean loadProperty(PropertyInfo property, SoapObject sourceObj,
            ExtendedSoapSerializationEnvelope kSerializationEnvelope)
    {
        // Returns true for the four known names even when the value is null, and false for every
        // other name. A SoapPrimitive stores its text when non-null, and a String is stored as is.
        // Any other non-null type stores an empty string, and null keeps the current value.
        Object propertyValue = property.value;
        if (property.name.equals("AppleDownloadURL"))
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
            return true;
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
            return true;
        }
        else if (property.name.equals("LatestSupportedAppVersion"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        LatestSupportedAppVersion = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    LatestSupportedAppVersion = (String) propertyValue;
                }
                else
                {
                    LatestSupportedAppVersion = "";
                }
            }
            return true;
        }
        else if (property.name.equals("Whatsnew"))
        {
            if (propertyValue != null)
            {
                if (propertyValue instanceof SoapPrimitive)
                {
                    SoapPrimitive soapBool = (SoapPrimitive) propertyValue;
                    if (soapBool.toString() != null)
                    {
                        Whatsnew = soapBool.toString();
                    }
                }
                else if (propertyValue instanceof String)
                {
                    Whatsnew = (String) propertyValue;
                }
                else
                {
                    Whatsnew = "";
                }
            }
            return true;
        }
        return false;
    }

    public void setProperty(int arg0, Object arg1)
    {

    }

}
