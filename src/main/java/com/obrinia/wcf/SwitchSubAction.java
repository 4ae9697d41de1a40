/*
 * Models one sub-action on a switch, with two long identifiers and three int values exposed to
 * ksoap2 as five indexed properties. getProperty and getPropertyInfo share the order SubActionID,
 * SwitchType, SwitchID, State, Level, which matches the field declaration order. loadFromSoap
 * stores the incoming object and passes each child of a SoapObject to loadProperty. loadProperty
 * picks the field by element name and converts primitive text to Long or Integer. All fields start
 * at 0, so absent elements read back as 0.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

public class SwitchSubAction extends org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable, java.io.Serializable
{
    @SuppressWarnings({"TransientFieldInNonSerializableClass", "NonSerializableFieldInSerializableClass"})
    private transient Object __source;

    public Long SubActionID = 0L;
    public Integer SwitchType = 0;
    public Long SwitchID = 0L;
    public Integer State = 0;
    public Integer Level = 0;

    public SwitchSubAction()
    {
        super();
    }

    public java.lang.Object getOriginalXmlSource()
    {
        return __source;
    }

    public java.lang.Object getProperty(int propertyIndex)
    {
        // Values are returned directly with no replacement for null; a negative index or one of 5
        // or above yields null.
        if(propertyIndex==0)
        {
            return this.SubActionID;
        }
        if(propertyIndex==1)
        {
            return this.SwitchType;
        }
        if(propertyIndex==2)
        {
            return this.SwitchID;
        }
        if(propertyIndex==3)
        {
            return this.State;
        }
        if(propertyIndex==4)
        {
            return this.Level;
        }
        return null;
    }

    public int getPropertyCount()
    {
        // Matches the five indices in getProperty and getPropertyInfo.
        return 5;
    }

    public void setProperty(int arg0, Object arg1)
    {
    }


    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, org.ksoap2.serialization.PropertyInfo info)
    {
        // Long fields use PropertyInfo.s and int fields use PropertyInfo.r. SwitchType at index 1
        // and SwitchID at index 2 interleave the two kinds, so a change to one index must be
        // mirrored in getProperty.
        if(propertyIndex==0)
        {
            info.m = PropertyInfo.s;
            info.i = "SubActionID";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else
        if(propertyIndex==1)
        {
            info.m = PropertyInfo.r;
            info.i = "SwitchType";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else
        if(propertyIndex==2)
        {
            info.m = PropertyInfo.s;
            info.i = "SwitchID";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else
        if(propertyIndex==3)
        {
            info.m = PropertyInfo.r;
            info.i = "State";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else
        if(propertyIndex==4)
        {
            info.m = PropertyInfo.r;
            info.i = "Level";
            info.j = "https://services.caldeto.com/TC2/";
        }
    }

    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        // A null argument changes nothing; a non-null argument that is not an AttributeContainer
        // throws ClassCastException at the cast below.
        if (paramObj == null)
            return;
        org.ksoap2.serialization.AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)paramObj;

        // Set even when the input is not a SoapObject, in which case no field is touched.
        __source = inObj;

        if (inObj instanceof org.ksoap2.serialization.SoapObject) {
            org.ksoap2.serialization.SoapObject soapObject = (org.ksoap2.serialization.SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                // Each child goes through loadProperty in order: a repeated name overwrites the
                // earlier value, and an unknown name is skipped because the false result is not
                // used.
                org.ksoap2.serialization.PropertyInfo info = soapObject.g(i0);
                loadProperty(info, soapObject, envelope);
            }
        }
    }


    public boolean loadProperty(org.ksoap2.serialization.PropertyInfo info, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        // Names are compared exactly with String.equals, so their case must match the field names.
        java.lang.Object obj = info.l;

        //'SubActionID', long
        if(info.i.equals("SubActionID"))
        {
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        // Decimal text becomes a Long: "57" gives 57L. Empty or non-numeric text
                        // throws NumberFormatException, which is not caught here or in
                        // loadFromSoap.
                        this.SubActionID = Long.valueOf(j0.toString());
                    }
                }
                else if (obj instanceof Long){
                    // A value already of type Long is taken as is; other types leave the field
                    // untouched.
                    this.SubActionID = (Long)obj;
                }
            }
            // True signals that the name was handled, even if the value was null and nothing was
            // assigned.
            return true;
        }

        //'SwitchType', int
        if(info.i.equals("SwitchType"))
        {
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        // The Integer fields pass the primitive to SoapValues.toInteger. Only an Integer is taken
                        // directly, and any other type is ignored.
                        this.SwitchType = SoapValues.toInteger(j0);
                    }
                }
                else if (obj instanceof Integer){
                    this.SwitchType = (Integer)obj;
                }
            }
            return true;
        }

        //'SwitchID', long
        if(info.i.equals("SwitchID"))
        {
            // SwitchID follows the SubActionID rules exactly.
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        this.SwitchID = Long.valueOf(j0.toString());
                    }
                }
                else if (obj instanceof Long){
                    this.SwitchID = (Long)obj;
                }
            }
            return true;
        }

        //'State', int
        if(info.i.equals("State"))
        {
            // State and Level follow the SwitchType conversion through SoapValues.toInteger.
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        this.State = SoapValues.toInteger(j0);
                    }
                }
                else if (obj instanceof Integer){
                    this.State = (Integer)obj;
                }
            }
            return true;
        }

        //'Level', int
        if(info.i.equals("Level"))
        {
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        this.Level = SoapValues.toInteger(j0);
                    }
                }
                else if (obj instanceof Integer){
                    this.Level = (Integer)obj;
                }
            }
            return true;
        }
        // Only reached for names matching none of the five fields.
        return false;
    }

}
