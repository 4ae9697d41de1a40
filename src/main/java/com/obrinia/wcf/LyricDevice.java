/*
 * Maps a device record holding one string DeviceID between a ksoap2 object tree and this object.
 * The index methods expose the field as index 0 for writing, and loadFromSoap passes each child of
 * a SoapObject to loadProperty for reading.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LyricDevice extends AttributeContainer implements KvmSerializable, Serializable
{
    private transient Object originalSource;
	/**
	 * This is a String here, not the Long used by LyricCameraStatusInfo, so its text is stored
	 * unparsed. It starts as null.
	 */
	public String DeviceID;

    public Object getOriginalXmlSource()
    {
        return originalSource;
    }
    
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0)
        {
        	// A null DeviceID is returned as SoapPrimitive.l, and any index other than 0 yields
        	// null.
        	return this.DeviceID!=null?this.DeviceID:SoapPrimitive.l;
        }
        return null;
    }
    
    @Override
    public int getPropertyCount() {
        return 1;
    }
    
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) { 
        if(propertyIndex==0)
        {
            info.m = PropertyInfo.q;
            info.i = "DeviceID";
        info.j="https://soap.example/TC2/";
        }
    }
    
    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
    	{
    		return;
    	}
        // A non-AttributeContainer argument throws ClassCastException here. A container that is
        // not a SoapObject is stored but loads nothing.
        AttributeContainer soap = (AttributeContainer)soapObject;
        originalSource = soap;

        if(soap instanceof SoapObject)
        {
            SoapObject rootSoap = (SoapObject)soap;
            int propertiesCount = rootSoap.getPropertyCount();
            for (int i=0;i<propertiesCount ;i++ )
            {
                // The boolean result is dropped, so children with other names are skipped, and
                // with repeated DeviceID children the last one wins.
                loadProperty(rootSoap.g(i),rootSoap, envelope);
            }
        }
    
    }
    
    public boolean loadProperty(PropertyInfo property, SoapObject soap, ExtendedSoapSerializationEnvelope envelope)
    {
        Object propertyValue = property.l;
		
        if (property.i.equals("DeviceID"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
					this.DeviceID = soapPrimitive.toString();
					}
					else{
						// This has the same outcome as falling through: DeviceID keeps its earlier
						// value and the name still counts as matched.
						return true;
					}
				}
				else if (propertyValue instanceof String)
				{
					this.DeviceID = (String)propertyValue;
				}
				else
				{
					// Any other non-null type, such as a nested SoapObject, sets DeviceID to the
					// empty string.
					this.DeviceID = "";
				}
			}
			return true;
		}
	return false;
    }
}
