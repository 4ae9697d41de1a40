/*
 * Maps one video doorbell device record, with six properties, between SOAP objects and Java
 * fields. getProperty and getPropertyInfo expose the fields by fixed indexes 0 to 5. loadFromSoap
 * walks the children of an incoming SoapObject and passes each to loadProperty, which matches the
 * child by name and converts its value into the field of that name. The source object is kept so
 * it can be read back later through getOriginalXmlSource.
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

public class HHVideoDoorBellInfo extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * The numeric fields start at 0, so a response without DeviceID, LockID or PartitionID leaves
     * them at 0 rather than null. The string fields start as null.
     */
    public Long DeviceID = 0L; 
    public String DeviceType;
    public String DeviceName;
    public String DeviceSerialtext;
    public Long LockID = 0L;
    public Integer PartitionID = 0; 
    /**
     * Stays null until loadFromSoap receives a non-null source. Being transient, it is dropped by
     * Java serialization.
     */
    private transient Object __source=null;

    public HHVideoDoorBellInfo()
    {
    }
    public Object getOriginalXmlSource() {
        return __source;
    }

    @Override
    public Object getProperty(int propertyId)
    {
        // Indexes must match the order used in getPropertyInfo. Any index outside 0 to 5 returns
        // null, and null strings are replaced by SoapPrimitive.l.
        if (propertyId==0)
            return DeviceID;
        if (propertyId==1)
            return (DeviceType == null)?SoapPrimitive.l:DeviceType;
        if (propertyId==2)
            return (DeviceName == null)?SoapPrimitive.l:DeviceName;
        if (propertyId==3)
            return (DeviceSerialtext == null)?SoapPrimitive.l:DeviceSerialtext;
        if (propertyId==4)
            return LockID;
        if (propertyId==5)
            return PartitionID;
        return null;
    }
    @Override
    public int getPropertyCount() {
        return 6;
    }
    @Override
    public void getPropertyInfo(int propertyId, Hashtable arg1, PropertyInfo info)
    {
        // Each index fills info with its own name and kind and the shared namespace. An index
        // outside 0 to 5 leaves info untouched.
        if (propertyId==0)
        {
            info.m = PropertyInfo.s;
            info.i = "DeviceID";
            info.j = "https://api.example/service/";
        }
        if (propertyId==1)
        {
            info.m = PropertyInfo.q;
            info.i = "DeviceType";
            info.j = "https://api.example/service/";
        }
        if (propertyId==2)
        {
            info.m = PropertyInfo.q;
            info.i = "DeviceName";
            info.j = "https://api.example/service/";
        }
        if (propertyId==3)
        {
            info.m = PropertyInfo.q;
            info.i = "DeviceSerialtext";
            info.j = "https://api.example/service/";
        }
        if (propertyId==4)
        {
            info.m = PropertyInfo.s;
            info.i = "LockID";
            info.j = "https://api.example/service/";
        }
        if (propertyId==5)
        {
            info.m = PropertyInfo.r;
            info.i = "PartitionID";
            info.j = "https://api.example/service/";
        }
    }
    public void loadFromSoap(Object source,ExtendedSoapSerializationEnvelope enf){
        if (source == null)
            return;
        final AttributeContainer soapObject = (AttributeContainer)source;
        // The source is stored before the type check, so a non-SoapObject source is still returned
        // by getOriginalXmlSource even though no fields are loaded from it.
        __source = source;
        if (soapObject instanceof SoapObject){
            // Children are taken in document order. If a name repeats, the later value overwrites
            // the earlier one, and names loadProperty does not know are passed over.
            for (int i = 0; i < ((SoapObject) soapObject).getPropertyCount(); i++) {
                Object info = ((SoapObject) soapObject).g(i);
                loadProperty((PropertyInfo) info, (SoapObject) soapObject, enf);
            }
        }
    }
    public boolean loadProperty(PropertyInfo prop, SoapObject soap, ExtendedSoapSerializationEnvelope env)
    {
        Object elementToLoad = prop.l;
        // Text is parsed with Long.valueOf: a value of "1234" gives 1234L, and non-numeric text
        // throws NumberFormatException. Values of any type other than SoapPrimitive or Long leave
        // the field unchanged.
        if (prop.i.equals("DeviceID"))
        {
            if (elementToLoad != null)
            {
                if (elementToLoad instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) elementToLoad;
                    if(j.toString() != null){
                        DeviceID  = Long.valueOf(j.toString());
                    }
                }
                else if(elementToLoad instanceof Long)
                {
                    DeviceID = (Long)elementToLoad;
                }
            }
            return true;
        }
        if (prop.i.equals("DeviceType"))
        {
            if (elementToLoad != null)
            {
                if (elementToLoad instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) elementToLoad;
                    if(j.toString() != null){
                        DeviceType  = j.toString();
                    }
                }
                else if(elementToLoad instanceof String)
                {
                    DeviceType = (String)elementToLoad;
                }
                else
                {
                    DeviceType = "";
                }
            }
            return true;
        }
        if (prop.i.equals("DeviceName"))
        {
            if (elementToLoad != null)
            {
                if (elementToLoad instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) elementToLoad;
                    if(j.toString() != null){
                        DeviceName  = j.toString();
                    }
                }
                else if(elementToLoad instanceof String)
                {
                    DeviceName = (String)elementToLoad;
                }
                else
                {
                    DeviceName = "";
                }
            }
            return true;
        }
        if (prop.i.equals("DeviceSerialtext"))
        {
            if (elementToLoad != null)
            {
                if (elementToLoad instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) elementToLoad;
                    if(j.toString() != null){
                        DeviceSerialtext  = j.toString();
                    }
                }
                else if(elementToLoad instanceof String)
                {
                    DeviceSerialtext = (String)elementToLoad;
                }
                else
                {
                    DeviceSerialtext = "";
                }
            }
            return true;
        }
        if (prop.i.equals("LockID"))
        {
            if (elementToLoad != null)
            {
                if (elementToLoad instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) elementToLoad;
                    if(j.toString() != null){
                        LockID  = Long.valueOf(j.toString());
                    }
                }
                else if(elementToLoad instanceof Long)
                {
                    LockID = (Long)elementToLoad;
                }
            }
            return true;
        }
        if (prop.i.equals("PartitionID"))
        {
            if (elementToLoad != null)
            {
                if (elementToLoad instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) elementToLoad;
                    if(j.toString() != null){
                        // PartitionID takes primitives through SoapValues.toInteger and also
                        // accepts a value that is already an Integer.
                        PartitionID  = SoapValues.toInteger(j);
                    }
                }
                else if(elementToLoad instanceof Integer)
                {
                    PartitionID = (Integer)elementToLoad;
                }
            }
            return true;
        }
        // Returned for names not listed above. loadFromSoap ignores this result.
        return false;
    }
    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }
}
