/*
 * Maps one camera status record between a ksoap2 object tree and ten public fields. For writing,
 * getPropertyCount, getPropertyInfo and getProperty describe the fields by index 0 to 9, so all
 * three must list the fields in the same order. For reading, loadFromSoap records the source
 * container and passes each child of a SoapObject to loadProperty. loadProperty matches the child
 * by field name and converts its value into that field. Fields absent from the input keep their
 * starting values: 0L or 0 for the numbers and null for the strings.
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

public class LyricCameraStatusInfo extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * Holds the container last passed to loadFromSoap. It is transient, so Java serialization
     * skips it and a deserialized copy returns null from getOriginalXmlSource.
     */
    private transient Object originalSource;
	/**
	 * This is a Long, unlike the Integer status fields, and loadProperty parses its text with
	 * Long.valueOf.
	 */
	public Long DeviceID=0L;
    public String CameraSerialNumber;
    public Integer PrivacyMode;
    public Integer OnlineStatus;
    public Integer SignalStrength;
    public String SnapShotURI;
    public String SnapShotCreatedDate;
    public String LiveSnapShotURI;
    public Integer FirmwareUpgradeStatus;
    public Integer RebootRequired;

    public Object getOriginalXmlSource()
    {
        return originalSource;
    }
    
    /**
     * Sets the five Integer fields to 0 so that a fresh object returns 0 rather than null for them
     * from getProperty; the four string fields stay null.
     */
    public LyricCameraStatusInfo() {
		PrivacyMode=0;
		OnlineStatus=0;
		SignalStrength=0;
		FirmwareUpgradeStatus=0;
		RebootRequired=0;
	}
	
    
    @Override
    public Object getProperty(int propertyIndex) {
        // Index order here is the order written out and must match getPropertyInfo; for example,
        // index 5 is the SnapShotURI entry in both methods.
        if(propertyIndex==0)
        {
        	return this.DeviceID;
        }
        if(propertyIndex==1)
        {
        	// A null string is returned as SoapPrimitive.l instead of null, and indexes 5, 6 and 7
        	// do the same.
        	return this.CameraSerialNumber!=null?this.CameraSerialNumber:SoapPrimitive.l;
        }
        if(propertyIndex==2)
        {
        	return this.PrivacyMode;
        }
        if(propertyIndex==3)
        {
        	return this.OnlineStatus;
        }
        if(propertyIndex==4)
        {
        	return this.SignalStrength;
        }
        if(propertyIndex==5)
        {
        	return this.SnapShotURI!=null?this.SnapShotURI:SoapPrimitive.l;
        }
        if(propertyIndex==6)
        {
        	return this.SnapShotCreatedDate!=null?this.SnapShotCreatedDate:SoapPrimitive.l;
        }
        if(propertyIndex==7)
        {
        	return this.LiveSnapShotURI!=null?this.LiveSnapShotURI:SoapPrimitive.l;
        }
        if(propertyIndex==8)
        {
        	return this.FirmwareUpgradeStatus;
        }
        if(propertyIndex==9)
        {
        	return this.RebootRequired;
        }
        // Any index outside 0 to 9, negatives included, yields null.
        return null;
    }
    
    @Override
    public int getPropertyCount() {
        // This must equal the number of indexes handled in getProperty and getPropertyInfo.
        // Raising it without adding a branch to each leaves the new index with a null value and an
        // untouched info.
        return 10;
    }
    
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) { 
        // Each branch writes into info a constant chosen by field kind (s for the Long, q for
        // strings, r for Integers), the field's name string, and the same URI string; an index
        // with no branch leaves info unchanged.
        if(propertyIndex==0)
        {
            info.m = PropertyInfo.s;
            info.i = "DeviceID";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==1)
        {
            info.m = PropertyInfo.q;
            info.i = "CameraSerialNumber";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==2)
        {
            info.m = PropertyInfo.r;
            info.i = "PrivacyMode";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==3)
        {
            info.m = PropertyInfo.r;
            info.i = "OnlineStatus";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==4)
        {
            info.m = PropertyInfo.r;
            info.i = "SignalStrength";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==5)
        {
            info.m = PropertyInfo.q;
            info.i = "SnapShotURI";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==6)
        {
            info.m = PropertyInfo.q;
            info.i = "SnapShotCreatedDate";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==7)
        {
            info.m = PropertyInfo.q;
            info.i = "LiveSnapShotURI";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==8)
        {
            info.m = PropertyInfo.r;
            info.i = "FirmwareUpgradeStatus";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==9)
        {
            info.m = PropertyInfo.r;
            info.i = "RebootRequired";
        info.j="https://soap.example/TC2/";
        }
    }
    
    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        // Null input returns at once, so every field keeps its current value.
        if (soapObject == null)
    	{
    		return;
    	}
        // A non-null argument that is not an AttributeContainer makes this cast throw
        // ClassCastException before anything is stored.
        AttributeContainer soap = (AttributeContainer)soapObject;
        // The container is stored before the SoapObject check, so one that is not a SoapObject is
        // still kept even though no field is loaded from it.
        originalSource = soap;

        if(soap instanceof SoapObject)
        {
            SoapObject rootSoap = (SoapObject)soap;
            int propertiesCount = rootSoap.getPropertyCount();
            // Children are applied in document order and the result of loadProperty is ignored, so
            // unknown names are skipped and a repeated name leaves its last value in the field.
            for (int i=0;i<propertiesCount ;i++ )
            {
                loadProperty(rootSoap.g(i),rootSoap, envelope);
            }
        }
    
    }
    
    public boolean loadProperty(PropertyInfo property, SoapObject soap, ExtendedSoapSerializationEnvelope envelope)
    {
        // Names are matched with case-sensitive String.equals on property.i. Each matched name
        // returns true whether or not a value was assigned.
        Object propertyValue = property.l;
		
        if (property.i.equals("DeviceID"))
		{
			// A null value leaves the field at its previous value rather than clearing it.
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
					// Text "12345" becomes 12345L; non-numeric text makes Long.valueOf throw
					// NumberFormatException, which escapes through loadFromSoap and stops the
					// remaining children from loading.
					this.DeviceID = Long.valueOf( soapPrimitive.toString());
					}
				}
				else if (propertyValue instanceof Long)
				{
					// Only a Long is taken directly; a value of any other type, such as an
					// Integer, leaves DeviceID unchanged.
					this.DeviceID = (Long)propertyValue;
				}
			}
			return true;
		}
	
        if (property.i.equals("CameraSerialNumber"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
					this.CameraSerialNumber = soapPrimitive.toString();
					}
				}
				else if (propertyValue instanceof String)
				{
					this.CameraSerialNumber = (String)propertyValue;
				}
				else
				{
					// For string fields, any other non-null value, such as a nested SoapObject,
					// becomes the empty string instead of being ignored; SnapShotURI,
					// SnapShotCreatedDate and LiveSnapShotURI follow the same rule.
					this.CameraSerialNumber = "";
				}
			}
			return true;
		}
	
        if (property.i.equals("PrivacyMode"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
                    // Conversion is left to SoapValues.toInteger, and the same call fills every
                    // Integer field below.
                    this.PrivacyMode = SoapValues.toInteger(soapPrimitive);
					}
				}
				else if (propertyValue instanceof Integer)
				{
					// An Integer is taken as is, while a Long or String here is ignored, unlike
					// the string fields, which are set to empty on an unexpected type.
					this.PrivacyMode = (Integer)propertyValue;
				}
			}
			return true;
		}
	
        if (property.i.equals("OnlineStatus"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
                    this.OnlineStatus = SoapValues.toInteger(soapPrimitive);
					}
				}
				else if (propertyValue instanceof Integer)
				{
					this.OnlineStatus = (Integer)propertyValue;
				}
			}
			return true;
		}
	
        if (property.i.equals("SignalStrength"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
                    this.SignalStrength = SoapValues.toInteger(soapPrimitive);
					}
				}
				else if (propertyValue instanceof Integer)
				{
					this.SignalStrength = (Integer)propertyValue;
				}
			}
			return true;
		}
	
        if (property.i.equals("SnapShotURI"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
					this.SnapShotURI = soapPrimitive.toString();
					}
				}
				else if (propertyValue instanceof String)
				{
					this.SnapShotURI = (String)propertyValue;
				}
				else
				{
					this.SnapShotURI = "";
				}
			}
			return true;
		}
	
        if (property.i.equals("SnapShotCreatedDate"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
					this.SnapShotCreatedDate = soapPrimitive.toString();
					}
				}
				else if (propertyValue instanceof String)
				{
					this.SnapShotCreatedDate = (String)propertyValue;
				}
				else
				{
					this.SnapShotCreatedDate = "";
				}
			}
			return true;
		}
	
        if (property.i.equals("LiveSnapShotURI"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
					this.LiveSnapShotURI = soapPrimitive.toString();
					}
				}
				else if (propertyValue instanceof String)
				{
					this.LiveSnapShotURI = (String)propertyValue;
				}
				else
				{
					this.LiveSnapShotURI = "";
				}
			}
			return true;
		}
	
        if (property.i.equals("FirmwareUpgradeStatus"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
                    this.FirmwareUpgradeStatus = SoapValues.toInteger(soapPrimitive);
					}
				}
				else if (propertyValue instanceof Integer)
				{
					this.FirmwareUpgradeStatus = (Integer)propertyValue;
				}
			}
			return true;
		}
	
        if (property.i.equals("RebootRequired"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
                    this.RebootRequired = SoapValues.toInteger(soapPrimitive);
					}
				}
				else if (propertyValue instanceof Integer)
				{
					this.RebootRequired = (Integer)propertyValue;
				}
			}
			return true;
		}
	
    // Reached only when property.i matches none of the ten names.
    return false;
    }
}
