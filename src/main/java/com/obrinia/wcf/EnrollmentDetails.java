/*
 * Carries four string values describing an enrollment and converts them between ksoap2 slots and
 * XML elements. Writing walks slots 0 to 3 through getProperty and getPropertyInfo, which must
 * agree on order; reading runs loadFromSoap, which remembers the container and passes every child
 * to loadProperty for matching by name. All four fields share one rule: they begin null, are sent
 * as SoapPrimitive.l while null, and accept text from a SoapPrimitive or a String.
 * EnrollmentResults loads this class for its EnrollmentDetails element.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EnrollmentDetails
    extends AttributeContainer
    implements KvmSerializable,Serializable
{

    /**
     * No defaults are set, so all four strings stay null until loaded or assigned.
     */
    public EnrollmentDetails()
    {
    }

    /**
     * Returns what loadFromSoap last stored; a Java-deserialised copy returns null because the
     * field is transient.
     */
    public java.lang.Object getOriginalXmlSource()
    {
        return __source;
    }

    @Override
    public java.lang.Object getProperty(int i)
    {
        java.lang.Object obj;
        // Each of the four slots substitutes SoapPrimitive.l for a null field; any other index
        // returns null.
        switch(i) {
        case 0: // '\0'
            if(RegistrationID != null)
                obj = RegistrationID;
            else
                obj = SoapPrimitive.l;
            break;

        case 1: // '\001'
            if(ProvisioningServerThumbprint != null)
                obj = ProvisioningServerThumbprint;
            else
                obj = SoapPrimitive.l;
            break;

        case 2: // '\002'
            if(ProvisioningServiceUri != null)
                obj = ProvisioningServiceUri;
            else
                obj = SoapPrimitive.l;
            break;

        case 3: // '\003'
            if(AdditionalInfo != null)
                obj = AdditionalInfo;
            else
                obj = SoapPrimitive.l;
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
        // Kept equal to the number of switch cases below; slot i of getProperty and
        // getPropertyInfo must describe the same field.
        return 4;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyinfo)
    {
        // All four slots put PropertyInfo.q in m, and the string written into i is the one
        // loadProperty later compares against, so renaming one side alone stops that field from
        // loading.
        switch(i) {
        case 0: // '\0'
            propertyinfo.m = PropertyInfo.q;
            propertyinfo.i = "RegistrationID";
            propertyinfo.j = "https://services.security-portal.example/TC2/";
            return;

        case 1: // '\001'
            propertyinfo.m = PropertyInfo.q;
            propertyinfo.i = "ProvisioningServerThumbprint";
            propertyinfo.j = "https://services.security-portal.example/TC2/";
            return;

        case 2: // '\002'
            propertyinfo.m = PropertyInfo.q;
            propertyinfo.i = "ProvisioningServiceUri";
            propertyinfo.j = "https://services.security-portal.example/TC2/";
            return;

        case 3: // '\003'
            propertyinfo.m = PropertyInfo.q;
            propertyinfo.i = "AdditionalInfo";
            propertyinfo.j = "https://services.security-portal.example/TC2/";
            return;
        }
    }

    public void loadFromSoap(java.lang.Object obj, ExtendedSoapSerializationEnvelope extendedsoapserializationenvelope)
    {
        // Returns early on null, leaving fields and source untouched; a value that is not an
        // AttributeContainer throws ClassCastException.
        if(obj == null)
            return;
        AttributeContainer attributecontainer = (AttributeContainer)obj;
        __source = attributecontainer;
        // A container that is not a SoapObject is still stored as the source but contributes no
        // fields.
        if(!(attributecontainer instanceof SoapObject))
            return;
        SoapObject soapobject = (SoapObject)attributecontainer;
        int i = soapobject.getPropertyCount();
        int j = 0;
        // Each child is offered to loadProperty in index order and the boolean result is dropped,
        // so elements with other names are skipped; for four children, j runs 0 to 3 and the loop
        // exits when j equals 4.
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
        // Returns true whenever the name matches, even if the value is null and the field is left
        // as it was, and false for any other name.
        java.lang.Object obj = propertyinfo.l;
        if(propertyinfo.i.equals("RegistrationID"))
        {
            // A SoapPrimitive contributes its toString text, a String is taken as is, and any
            // other non-null object sets the field to the empty string; the same rule repeats for
            // the three following names.
            if(obj != null)
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive soapprimitive = (SoapPrimitive)obj;
                    if(soapprimitive.toString() != null)
                        RegistrationID = soapprimitive.toString();
                } else
                if(obj instanceof String)
                    RegistrationID = (String)obj;
                else
                    RegistrationID = "";
            return true;
        }
        if(propertyinfo.i.equals("ProvisioningServerThumbprint"))
        {
            if(obj != null)
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive soapprimitive = (SoapPrimitive)obj;
                    if(soapprimitive.toString() != null)
                        ProvisioningServerThumbprint = soapprimitive.toString();
                } else
                if(obj instanceof String)
                    ProvisioningServerThumbprint = (String)obj;
                else
                    ProvisioningServerThumbprint = "";
            return true;
        }
        if(propertyinfo.i.equals("ProvisioningServiceUri"))
        {
            if(obj != null)
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive soapprimitive = (SoapPrimitive)obj;
                    if(soapprimitive.toString() != null)
                        ProvisioningServiceUri = soapprimitive.toString();
                } else
                if(obj instanceof String)
                    ProvisioningServiceUri = (String)obj;
                else
                    ProvisioningServiceUri = "";
            return true;
        }
        if(propertyinfo.i.equals("AdditionalInfo"))
        {
            if(obj != null)
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive soapprimitive = (SoapPrimitive)obj;
                    if(soapprimitive.toString() != null)
                        AdditionalInfo = soapprimitive.toString();
                } else
                if(obj instanceof String)
                    AdditionalInfo = (String)obj;
                else
                    AdditionalInfo = "";
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Ignores its arguments, so values reach the fields only through loadProperty or direct
     * assignment.
     */
    @Override
    public void setProperty(int i, java.lang.Object obj)
    {
    }

    public java.lang.String RegistrationID;
    public java.lang.String ProvisioningServerThumbprint;
    public java.lang.String ProvisioningServiceUri;
    public java.lang.String AdditionalInfo;
    private transient java.lang.Object __source;
}
