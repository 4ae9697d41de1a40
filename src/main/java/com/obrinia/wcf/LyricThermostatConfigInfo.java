/*
 * Maps a thermostat configuration record of two fields, a Long ThermostatID and an Integer
 * ThermostatConfigState, between a ksoap2 object tree and this object. The index methods expose
 * the fields as 0 and 1 for writing. For reading, loadFromSoap passes each child of a SoapObject
 * to loadProperty.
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

public class LyricThermostatConfigInfo extends AttributeContainer implements KvmSerializable, Serializable
{
    private transient Object originalSource;
	/**
	 * Field initializers give both fields the starting values 0L and 0, so getProperty returns
	 * them rather than null before any load.
	 */
	public Long ThermostatID=0L;
    public Integer ThermostatConfigState=0;

    public Object getOriginalXmlSource()
    {
        return originalSource;
    }
    
    
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex==0)
        {
        	return this.ThermostatID;
        }
        if(propertyIndex==1)
        {
        	return this.ThermostatConfigState;
        }
        return null;
    }
    
    @Override
    public int getPropertyCount() {
        return 2;
    }
    
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) { 
        if(propertyIndex==0)
        {
            // PropertyInfo.s is paired with the Long field and PropertyInfo.r with the Integer,
            // the same pairing by type used in the other record classes.
            info.m = PropertyInfo.s;
            info.i = "ThermostatID";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==1)
        {
            info.m = PropertyInfo.r;
            info.i = "ThermostatConfigState";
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
        AttributeContainer soap = (AttributeContainer)soapObject;
        originalSource = soap;

        if(soap instanceof SoapObject)
        {
            SoapObject rootSoap = (SoapObject)soap;
            int propertiesCount = rootSoap.getPropertyCount();
            for (int i=0;i<propertiesCount ;i++ )
            {
                // The result of loadProperty is discarded, so unrecognised children are skipped,
                // and a repeated name keeps its last value.
                loadProperty(rootSoap.g(i),rootSoap, envelope);
            }
        }
    
    }
    
    public boolean loadProperty(PropertyInfo property, SoapObject soap, ExtendedSoapSerializationEnvelope envelope)
    {
        Object propertyValue = property.l;
		
        if (property.i.equals("ThermostatID"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
					// Text "42" becomes 42L; non-numeric text makes Long.valueOf throw
					// NumberFormatException, which escapes through loadFromSoap.
					this.ThermostatID = Long.valueOf( soapPrimitive.toString());
					}
				}
				else if (propertyValue instanceof Long)
				{
					// Only a Long is taken directly, so an Integer value leaves ThermostatID
					// unchanged.
					this.ThermostatID = (Long)propertyValue;
				}
			}
			return true;
		}
	
        if (property.i.equals("ThermostatConfigState"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
                    this.ThermostatConfigState = SoapValues.toInteger(soapPrimitive);
					}
				}
				else if (propertyValue instanceof Integer)
				{
					this.ThermostatConfigState = (Integer)propertyValue;
				}
			}
			return true;
		}
	
    // False means neither field name matched.
    return false;
    }
}
