/*
 * Maps a thermostat record of twelve fields, nine Integer and three String, between a ksoap2
 * object tree and this object. getPropertyCount, getPropertyInfo and getProperty describe the
 * fields by index 0 to 11 for writing, so all three must list them in the same order. loadFromSoap
 * records the source container and passes each child of a SoapObject to loadProperty. loadProperty
 * matches the child's name and converts its value. Integer fields start at 0 from the constructor
 * and string fields start as null, and those values remain for any field absent from the input.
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

public class LyricThermostat extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * This field is transient, so Java serialization drops it, and getOriginalXmlSource then
     * returns null until loadFromSoap runs again.
     */
    private transient Object originalSource;
	public Integer IndoorHumidity;
    public Integer OutdoorHumidity;
    public Integer OutdoorTemperature;
    /**
     * Kept as raw text, as are both Deadband fields: loadProperty stores a primitive's string
     * without parsing it.
     */
    public String TempHoldTime;
    public Integer MinHeatSetPoint;
    public Integer MaxHeatSetPoint;
    public Integer MinCoolSetPoint;
    public Integer MaxCoolSetPoint;
    public String DeadbandforF;
    public String DeadbandforC;
    public Integer ThermostatScheduleType;
    public Integer ThermostatScheduleStatus;

    public Object getOriginalXmlSource()
    {
        return originalSource;
    }
    
    /**
     * Sets all nine Integer fields to 0 so getProperty returns 0 rather than null for them before
     * any load. TempHoldTime and the two Deadband strings stay null.
     */
    public LyricThermostat() {
		IndoorHumidity=0;
		OutdoorHumidity=0;
		OutdoorTemperature=0;
		MinHeatSetPoint=0;
		MaxHeatSetPoint=0;
		MinCoolSetPoint=0;
		MaxCoolSetPoint=0;
		ThermostatScheduleType=0;
		ThermostatScheduleStatus=0;
	}
	
    
    @Override
    public Object getProperty(int propertyIndex) {
        // Index order must match getPropertyInfo; for example, index 3 is TempHoldTime in both
        // methods and index 10 is ThermostatScheduleType.
        if(propertyIndex==0)
        {
        	return this.IndoorHumidity;
        }
        if(propertyIndex==1)
        {
        	return this.OutdoorHumidity;
        }
        if(propertyIndex==2)
        {
        	return this.OutdoorTemperature;
        }
        if(propertyIndex==3)
        {
        	// A null string comes back as SoapPrimitive.l, and indexes 8 and 9 do the same for the
        	// Deadband fields.
        	return this.TempHoldTime!=null?this.TempHoldTime:SoapPrimitive.l;
        }
        if(propertyIndex==4)
        {
        	return this.MinHeatSetPoint;
        }
        if(propertyIndex==5)
        {
        	return this.MaxHeatSetPoint;
        }
        if(propertyIndex==6)
        {
        	return this.MinCoolSetPoint;
        }
        if(propertyIndex==7)
        {
        	return this.MaxCoolSetPoint;
        }
        if(propertyIndex==8)
        {
        	return this.DeadbandforF!=null?this.DeadbandforF:SoapPrimitive.l;
        }
        if(propertyIndex==9)
        {
        	return this.DeadbandforC!=null?this.DeadbandforC:SoapPrimitive.l;
        }
        if(propertyIndex==10)
        {
        	return this.ThermostatScheduleType;
        }
        if(propertyIndex==11)
        {
        	return this.ThermostatScheduleStatus;
        }
        // Indexes outside 0 to 11 return null.
        return null;
    }
    
    @Override
    public int getPropertyCount() {
        // Twelve matches the branches in getProperty and getPropertyInfo. Adding a field needs a
        // new branch in each of those methods, a larger count here, and a name check in
        // loadProperty.
        return 12;
    }
    
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) { 
        // Integer fields use PropertyInfo.r and string fields use PropertyInfo.q. Every branch
        // writes the field's name string and the same URI string, and an index with no branch
        // leaves info untouched.
        if(propertyIndex==0)
        {
            info.m = PropertyInfo.r;
            info.i = "IndoorHumidity";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==1)
        {
            info.m = PropertyInfo.r;
            info.i = "OutdoorHumidity";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==2)
        {
            info.m = PropertyInfo.r;
            info.i = "OutdoorTemperature";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==3)
        {
            info.m = PropertyInfo.q;
            info.i = "TempHoldTime";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==4)
        {
            info.m = PropertyInfo.r;
            info.i = "MinHeatSetPoint";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==5)
        {
            info.m = PropertyInfo.r;
            info.i = "MaxHeatSetPoint";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==6)
        {
            info.m = PropertyInfo.r;
            info.i = "MinCoolSetPoint";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==7)
        {
            info.m = PropertyInfo.r;
            info.i = "MaxCoolSetPoint";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==8)
        {
            info.m = PropertyInfo.q;
            info.i = "DeadbandforF";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==9)
        {
            info.m = PropertyInfo.q;
            info.i = "DeadbandforC";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==10)
        {
            info.m = PropertyInfo.r;
            info.i = "ThermostatScheduleType";
        info.j="https://soap.example/TC2/";
        }
        if(propertyIndex==11)
        {
            info.m = PropertyInfo.r;
            info.i = "ThermostatScheduleStatus";
        info.j="https://soap.example/TC2/";
        }
    }
    
    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        // Null input returns at once and leaves every field unchanged.
        if (soapObject == null)
    	{
    		return;
    	}
        // Throws ClassCastException for a non-null argument that is not an AttributeContainer.
        AttributeContainer soap = (AttributeContainer)soapObject;
        // The container is saved even when it is not a SoapObject; in that case no field is
        // loaded.
        originalSource = soap;

        if(soap instanceof SoapObject)
        {
            SoapObject rootSoap = (SoapObject)soap;
            int propertiesCount = rootSoap.getPropertyCount();
            // Children load in document order. The boolean from loadProperty is ignored, so
            // unknown names are skipped and a repeated name leaves its last value.
            for (int i=0;i<propertiesCount ;i++ )
            {
                loadProperty(rootSoap.g(i),rootSoap, envelope);
            }
        }
    
    }
    
    public boolean loadProperty(PropertyInfo property, SoapObject soap, ExtendedSoapSerializationEnvelope envelope)
    {
        // Names are compared with case-sensitive String.equals on property.i, and each name block
        // returns true once the name matches, even if nothing was assigned.
        Object propertyValue = property.l;
		
        if (property.i.equals("IndoorHumidity"))
		{
			// A null value keeps the field's previous value, which is 0 on a fresh object.
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
                    // Conversion is delegated to SoapValues.toInteger, which is used the same way
                    // for all nine Integer fields.
                    this.IndoorHumidity = SoapValues.toInteger(soapPrimitive);
					}
				}
				else if (propertyValue instanceof Integer)
				{
					// An Integer is used as is; any other non-null type, such as a String, leaves
					// the field unchanged.
					this.IndoorHumidity = (Integer)propertyValue;
				}
			}
			return true;
		}
	
        if (property.i.equals("OutdoorHumidity"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
                    this.OutdoorHumidity = SoapValues.toInteger(soapPrimitive);
					}
				}
				else if (propertyValue instanceof Integer)
				{
					this.OutdoorHumidity = (Integer)propertyValue;
				}
			}
			return true;
		}
	
        if (property.i.equals("OutdoorTemperature"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
                    this.OutdoorTemperature = SoapValues.toInteger(soapPrimitive);
					}
				}
				else if (propertyValue instanceof Integer)
				{
					this.OutdoorTemperature = (Integer)propertyValue;
				}
			}
			return true;
		}
	
        if (property.i.equals("TempHoldTime"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
					this.TempHoldTime = soapPrimitive.toString();
					}
				}
				else if (propertyValue instanceof String)
				{
					this.TempHoldTime = (String)propertyValue;
				}
				else
				{
					// Unlike the Integer fields, an unexpected non-null type such as a nested
					// SoapObject sets the string to empty; DeadbandforF and DeadbandforC behave
					// the same way.
					this.TempHoldTime = "";
				}
			}
			return true;
		}
	
        if (property.i.equals("MinHeatSetPoint"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
                    this.MinHeatSetPoint = SoapValues.toInteger(soapPrimitive);
					}
				}
				else if (propertyValue instanceof Integer)
				{
					this.MinHeatSetPoint = (Integer)propertyValue;
				}
			}
			return true;
		}
	
        if (property.i.equals("MaxHeatSetPoint"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
                    this.MaxHeatSetPoint = SoapValues.toInteger(soapPrimitive);
					}
				}
				else if (propertyValue instanceof Integer)
				{
					this.MaxHeatSetPoint = (Integer)propertyValue;
				}
			}
			return true;
		}
	
        if (property.i.equals("MinCoolSetPoint"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
                    this.MinCoolSetPoint = SoapValues.toInteger(soapPrimitive);
					}
				}
				else if (propertyValue instanceof Integer)
				{
					this.MinCoolSetPoint = (Integer)propertyValue;
				}
			}
			return true;
		}
	
        if (property.i.equals("MaxCoolSetPoint"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
                    this.MaxCoolSetPoint = SoapValues.toInteger(soapPrimitive);
					}
				}
				else if (propertyValue instanceof Integer)
				{
					this.MaxCoolSetPoint = (Integer)propertyValue;
				}
			}
			return true;
		}
	
        if (property.i.equals("DeadbandforF"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
					// The value is stored as text, so a primitive whose text is "2.5" is kept as
					// "2.5" with no numeric check.
					this.DeadbandforF = soapPrimitive.toString();
					}
				}
				else if (propertyValue instanceof String)
				{
					this.DeadbandforF = (String)propertyValue;
				}
				else
				{
					this.DeadbandforF = "";
				}
			}
			return true;
		}
	
        if (property.i.equals("DeadbandforC"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
					this.DeadbandforC = soapPrimitive.toString();
					}
				}
				else if (propertyValue instanceof String)
				{
					this.DeadbandforC = (String)propertyValue;
				}
				else
				{
					this.DeadbandforC = "";
				}
			}
			return true;
		}
	
        if (property.i.equals("ThermostatScheduleType"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
                    this.ThermostatScheduleType = SoapValues.toInteger(soapPrimitive);
					}
				}
				else if (propertyValue instanceof Integer)
				{
					this.ThermostatScheduleType = (Integer)propertyValue;
				}
			}
			return true;
		}
	
        if (property.i.equals("ThermostatScheduleStatus"))
		{
			if (propertyValue != null)
			{
			if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive soapPrimitive = (SoapPrimitive)propertyValue;
					if (soapPrimitive.toString()!=null){
                    // ThermostatScheduleStatus is the last name checked, so a new field's block
                    // belongs before the final return false.
                    this.ThermostatScheduleStatus = SoapValues.toInteger(soapPrimitive);
					}
				}
				else if (propertyValue instanceof Integer)
				{
					this.ThermostatScheduleStatus = (Integer)propertyValue;
				}
			}
			return true;
		}
	
    // Reached only when the name matches none of the twelve fields.
    return false;
    }
}
