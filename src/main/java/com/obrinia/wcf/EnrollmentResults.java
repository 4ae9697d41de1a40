/*
 * Extends WebMethodResults with one extra slot holding an EnrollmentDetails object, appended after
 * the parent's slots. The extra slot's index is computed as the parent's property count, so it
 * stays last however many slots the parent defines; loading recognises the EnrollmentDetails
 * element and delegates every other name to the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EnrollmentResults
    extends WebMethodResults
{

    public EnrollmentResults()
    {
    }

    @Override
    public java.lang.Object getProperty(int i)
    {
        // With a parent count of 3, for example, index 3 returns EnrollmentDetails, or
        // SoapPrimitive.l when it is null, and indices 0 to 2 go to the parent.
        if(i != 0 + super.getPropertyCount())
            return super.getProperty(i);
        java.lang.Object obj;
        if(EnrollmentDetails != null)
            obj = EnrollmentDetails;
        else
            obj = SoapPrimitive.l;
        return obj;
    }

    @Override
    public int getPropertyCount()
    {
        return 1 + super.getPropertyCount();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyinfo)
    {
        // The fields are set for the extra slot first, and super.getPropertyInfo is then called
        // for every index, this one included.
        if(i == 0 + super.getPropertyCount())
        {
            propertyinfo.m = EnrollmentDetails.class;
            propertyinfo.i = "EnrollmentDetails";
            propertyinfo.j = "https://services.security-portal.example/TC2/";
        }
        super.getPropertyInfo(i, hashtable, propertyinfo);
    }

    @Override
    public void loadFromSoap(java.lang.Object obj, ExtendedSoapSerializationEnvelope extendedsoapserializationenvelope)
    {
        if(obj == null)
            return;
        AttributeContainer attributecontainer = (AttributeContainer)obj;
        super.loadFromSoap(obj, extendedsoapserializationenvelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo propertyinfo, SoapObject soapobject, ExtendedSoapSerializationEnvelope extendedsoapserializationenvelope)
    {
        java.lang.Object obj = propertyinfo.l;
        if(propertyinfo.i.equals("EnrollmentDetails"))
        {
            // The child value is passed to envelope.get with the EnrollmentDetails class and the
            // result cast; a null value leaves the field unchanged.
            if(obj != null)
                EnrollmentDetails = (EnrollmentDetails)extendedsoapserializationenvelope.get(obj, EnrollmentDetails.class, false);
            return true;
        } else
        {
            return super.loadProperty(propertyinfo, soapobject, extendedsoapserializationenvelope);
        }
    }

    @Override
    public void setProperty(int i, java.lang.Object obj)
    {
    }

    public EnrollmentDetails EnrollmentDetails;
}
