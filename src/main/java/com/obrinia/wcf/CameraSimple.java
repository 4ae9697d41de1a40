/*
 * Represents a camera by its numeric device ID and display name, using two fixed ksoap2 property
 * slots: 0 for CameraDeviceID as a Long and 1 for CameraName as a String. loadFromSoap records the
 * incoming object and, for a SoapObject, passes each child property to loadProperty, which assigns
 * the matching field by element name. getProperty and getPropertyInfo must keep the same slot
 * order as the two slots counted by getPropertyCount.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraSimple extends AttributeContainer implements KvmSerializable,Serializable
{

    private transient Object __source ;

    /**
     * The ID starts at 0L, so a camera whose ID element is absent or of an unexpected type reports
     * 0.
     */
    public Long CameraDeviceID = 0L;
    public String CameraName;


    public Object getOriginalXmlSource()
    {
        return __source;
    }

    @Override
    public Object getProperty(int __index) {

        switch(__index) {
            case 0: { return CameraDeviceID; }
            case 1: {

                // A missing name is sent as SoapPrimitive.l, and an index other than 0 or 1
                // returns null.
                if(CameraName != null) { return CameraName; }
                else { return SoapPrimitive.l; }
            }
        }
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 2;
    }
    public void setProperty(int __index,Object __obj)
    {
    }
    public void loadFromSoap(Object self, ExtendedSoapSerializationEnvelope __envelope)
    {
        if (self == null)
        {
            return;
        }

        AttributeContainer inObj = (AttributeContainer)self ;

        __source = inObj;
        if(inObj instanceof SoapObject)
        {
            SoapObject soapObject=(SoapObject)inObj;
            int propertyCount= soapObject.getPropertyCount();

            // The loadProperty result is discarded, so elements other than CameraDeviceID and
            // CameraName are ignored.
            for (int i=0;i<propertyCount;i++)
            {
                PropertyInfo obj=soapObject.getPropertyInfo(i);
                loadProperty(obj, soapObject, __envelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo __info, SoapObject __obj, ExtendedSoapSerializationEnvelope __envelope)
    {
        Object obj=__info.value;
        if(__info.name.equals("CameraDeviceID") == true)
        {
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Text is parsed as a decimal long, so "42" gives 42L. Text that is not a
                        // valid long, including an empty element, makes Long.valueOf throw
                        // NumberFormatException out of loadFromSoap.
                        CameraDeviceID = Long.valueOf(j.toString());
                    }
                }
                else if(obj instanceof Long)
                {
                    // A value already typed as Long is taken directly. An Integer or any other
                    // type leaves the ID unchanged.
                    CameraDeviceID = (Long) obj ;
                }
            }
        }
        else if(__info.name.equals("CameraName") == true)
        {
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        CameraName =  j.toString();
                    }
                }
                else if(obj instanceof String)
                {
                    CameraName = (String) obj;
                }
                else
                {
                    CameraName = "";
                }
            }
        }
        else
        {
            return false;
        }
        return true;
    }
    public void getPropertyInfo(int __index, Hashtable __table, PropertyInfo __info)
    {
        switch(__index) {
            case 0: { __info.type = PropertyInfo.LONG_CLASS;
                __info.name = "CameraDeviceID"; break;
            }
            case 1: { __info.type = PropertyInfo.STRING_CLASS;
                __info.name = "CameraName"; break;
            }
            // An index outside 0 to 1 returns before the namespace is set.
            default: return;
        }
        __info.namespace= "https://services.example/TC2/";
    }
}
