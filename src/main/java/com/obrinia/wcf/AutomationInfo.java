/*
 * Holds one automation record (account and device IDs, a serial number and text, capacity counts,
 * two flags, a status limit and three nested lists) and maps it to and from SOAP through ksoap2's
 * KvmSerializable methods. Incoming data enters through loadFromSoap, which walks every child of a
 * SoapObject and passes it to loadProperty. There the element name picks the field, and the
 * runtime type of the value picks the conversion. For output, ksoap2 reads 15 slots from
 * getPropertyCount and then calls getPropertyInfo and getProperty for each index, so all three
 * share one fixed order from AccountID at 0 to AutomationLock at 14. Any element the response
 * leaves out keeps the constructor's default.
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

public class AutomationInfo extends AttributeContainer implements KvmSerializable, Serializable
{

    /**
     * Declaration order here does not match the wire order; only the index tables in getProperty
     * and getPropertyInfo decide the serialized order.
     */
    public Boolean CommunicationState;
    public Boolean SyncDeviceFlag;
    public Integer AutomationStatusLimit;
    public ArrayOfSwitchInfo AutomationSwitch;
    public ArrayOfThermostatInfo AutomationThermostat;
    public ArrayOfLockInfo AutomationLock;
    public Long AccountID;
    public Integer SwitchCapacity;
    public Integer ThermostatCapacity;
    public Long DeviceID;
    public Long DeviceSerialNumber;
    /**
     * This is the one scalar the constructor leaves null, so getProperty sends SoapPrimitive.l in
     * its place until loadProperty fills it.
     */
    public String DeviceSerialText;
    public Integer LockCapacity;
    public Integer SceneCapacity;
    public Integer DeviceCapacityPerScene;

    /**
     * Returns the container last stored by loadFromSoap, or null if loadFromSoap has not run or
     * only received null.
     */
    public Object getOriginalXmlSource()
    {
        return originalSource;
    }
    
    /**
     * Marked transient, so Java serialization drops it, and a deserialized copy returns null from
     * getOriginalXmlSource.
     */
    private transient Object originalSource;


    /**
     * Sets every number to zero and both flags to false, so a response missing those elements
     * still yields non-null values. DeviceSerialText and the three list fields stay null.
     */
    public  AutomationInfo()
    {
        this.AccountID = 0L;
        this.DeviceID = 0L;
        this.DeviceSerialNumber = 0L;
        this.LockCapacity = 0;
        this.SwitchCapacity = 0;
        this.ThermostatCapacity = 0;
        this.SceneCapacity = 0;
        this.DeviceCapacityPerScene = 0;
        this.CommunicationState = this.SyncDeviceFlag = false;
        this.AutomationStatusLimit = 0;

    }
   
	/**
	 * Must equal the number of indexes handled by getProperty and getPropertyInfo (0 to 14). A new
	 * field needs this raised and a branch added to both methods.
	 */
	@Override
	public int getPropertyCount()
	{
		return 15;
	}

	/** 
	 * This method is used to allow Ksoap serialization.
	 */
	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
	{
		// Null input returns at once, leaving every field and originalSource as they were.
		if (paramObj == null)
			return;
		// A non-null input that is not an AttributeContainer fails here with ClassCastException. A
		// container that is not a SoapObject is stored but sets no fields.
		AttributeContainer inObj = (AttributeContainer)paramObj;
		this.originalSource = inObj;
		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject = (SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			// Children are applied in order, so a repeated element name overwrites the earlier
			// value. The boolean from loadProperty is ignored, so unknown names are skipped
			// silently.
			for (int i0 = 0; i0 < size; i0++)
			{
				PropertyInfo info = soapObject.g(i0);
				this.loadProperty(info, soapObject, envelope);
			} 
		} 
	} 

	/** 
	 * This method is used to allow Ksoap serialization.
	 * @param info Property information
	 * @param soapObject Serialized object
	 * @param envelope Soap Envelope
	 * @return indicates if the given property was correctly handled.
	 */
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		// Dispatch is an exact, case-sensitive match of info.i against each field name, and obj
		// comes from info.l. Every recognised name returns true, even when obj was null or of an
		// unexpected type and the field kept its value.
		Object obj= info.l;
		if (info.i .equals( "AccountID"))
		{
			// A SoapPrimitive is parsed from its text, so "42" becomes 42L. Blank or non-numeric
			// text makes Long.valueOf throw NumberFormatException, which leaves loadFromSoap with
			// earlier fields set and later ones unread.
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString() != null)
				{
					this.AccountID = Long.valueOf(j.toString());
				} 
			} 
			else if (obj!= null && obj instanceof Long){
				this.AccountID = (Long)obj;
			}
			
			return true;
		} 
		else if (info.i .equals( "DeviceID"))
		{
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString() != null)
				{
					this.DeviceID = Long.valueOf(j.toString());
				} 
			} 
			else if (obj!= null && obj instanceof Long){
				this.DeviceID = (Long)obj;
			}
			
			return true;
		} 
		else if (info.i .equals( "DeviceSerialNumber"))
		{
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString() != null)
				{
					this.DeviceSerialNumber = Long.valueOf(j.toString());
				} 
			} 
			else if (obj!= null && obj instanceof Long){
				this.DeviceSerialNumber = (Long)obj;
			}
			
			return true;
		} 
		else if (info.i .equals( "DeviceSerialText"))
		{
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString() != null)
				{
					this.DeviceSerialText = j.toString();
				} 
			} 
			else if (obj!= null && obj instanceof String){
				this.DeviceSerialText = (String)obj;
			}
			else if (obj!= null){
				this.DeviceSerialText = "";
			}
			
			return true;
		} 
		else if (info.i .equals( "LockCapacity"))
		{
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString() != null)
				{
					// Integer fields are converted by SoapValues.toInteger rather than parsed
					// here.
					this.LockCapacity = SoapValues.toInteger(j);
				} 
			} 
			else if (obj!= null && obj instanceof Integer){
				this.LockCapacity = (Integer)obj;
			}
			
			return true;
		} 
		else if (info.i .equals( "SwitchCapacity"))
		{
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString() != null)
				{
					this.SwitchCapacity = SoapValues.toInteger(j);
				} 
			} 
			else if (obj!= null && obj instanceof Integer){
				this.SwitchCapacity = (Integer)obj;
			}
			
			return true;
		} 
		else if (info.i .equals( "ThermostatCapacity"))
		{
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString() != null)
				{
					this.ThermostatCapacity = SoapValues.toInteger(j);
				} 
			} 
			else if (obj!= null && obj instanceof Integer){
				this.ThermostatCapacity = (Integer)obj;
			}
			
			return true;
		} 
		else if (info.i .equals( "SceneCapacity"))
		{
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString() != null)
				{
					this.SceneCapacity = SoapValues.toInteger(j);
				} 
			} 
			else if (obj!= null && obj instanceof Integer){
				this.SceneCapacity = (Integer)obj;
			}
			
			return true;
		} 
		else if (info.i .equals( "DeviceCapacityPerScene"))
		{
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString() != null)
				{
					this.DeviceCapacityPerScene = SoapValues.toInteger(j);
				} 
			} 
			else if (obj!= null && obj instanceof Integer){
				this.DeviceCapacityPerScene = (Integer)obj;
			}
			
			return true;
		} 
		else if (info.i .equals( "SyncDeviceFlag"))
		{
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString() != null)
				{
					// Boolean.valueOf gives true only for the text true in any letter case, so
					// "TRUE" gives true and "1" gives false; it never throws.
					this.SyncDeviceFlag = Boolean.valueOf(j.toString());
				} 
			} 
			else if (obj!= null && obj instanceof Boolean){
				this.SyncDeviceFlag = (Boolean)obj;
			}
			
			return true;
		} 
		else if (info.i .equals( "CommunicationState"))
		{
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString() != null)
				{
					this.CommunicationState = Boolean.valueOf(j.toString());
				} 
			} 
			else if (obj!= null && obj instanceof Boolean){
				this.CommunicationState = (Boolean)obj;
			}
			
			return true;
		} 
		else if (info.i .equals( "AutomationStatusLimit"))
		{
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j =(SoapPrimitive) obj;
				if (j.toString() != null)
				{
					this.AutomationStatusLimit = SoapValues.toInteger(j);
				} 
			} 
			else if (obj!= null && obj instanceof Integer){
				this.AutomationStatusLimit = (Integer)obj;
			}
			
			return true;
		} 
		else if (info.i .equals( "AutomationSwitch"))
		{
			if (obj!= null)
			{

				 // Nested lists are not converted here. The non-null value goes to envelope.get
				 // with the expected class and the result is cast to it; null keeps the field's
				 // current value.
				 AutomationSwitch=(ArrayOfSwitchInfo)envelope.get(obj,ArrayOfSwitchInfo.class,false);
			} 
			return true;
		} 
		else if (info.i .equals( "AutomationThermostat"))
		{
			if (obj!= null)
			{

				 AutomationThermostat=(ArrayOfThermostatInfo)envelope.get(obj,ArrayOfThermostatInfo.class,false);
			} 
			return true;
		} 
		else if (info.i .equals( "AutomationLock"))
		{
			if (obj!= null)
			{

				 AutomationLock=(ArrayOfLockInfo)envelope.get(obj,ArrayOfLockInfo.class,false);
			} 
			return true;
		} 
		// Reached only when no name matched; loadFromSoap ignores this result, so the element is
		// dropped.
		return false;

	}

	/**
	 * Index n here must be the same field as index n in getPropertyInfo, because ksoap2 pairs the
	 * value with the name and info.m set there; for example, 3 is DeviceSerialText in both.
	 */
	@Override
	public Object getProperty(int arg0) {
		if(arg0==0)
			return AccountID;
		if(arg0==1)
			return DeviceID;
		if(arg0==2)
			return DeviceSerialNumber;
		// Null text and null lists are replaced with SoapPrimitive.l, while numbers and flags are
		// returned as they stand.
		if(arg0==3)
			return DeviceSerialText != null? DeviceSerialText: SoapPrimitive.l ;
		if(arg0==4)
			return LockCapacity;
		if(arg0==5)
			return SwitchCapacity;
		if(arg0==6)
			return ThermostatCapacity;
		if(arg0==7)
			return SceneCapacity;
		if(arg0==8)
			return DeviceCapacityPerScene;
		if(arg0==9)
			return SyncDeviceFlag;
		if(arg0==10)
			return CommunicationState;
		if(arg0==11)
			return AutomationStatusLimit;
		if(arg0==12)
			return AutomationSwitch != null? AutomationSwitch: SoapPrimitive.l ;
		if(arg0==13)
			return AutomationThermostat != null? AutomationThermostat: SoapPrimitive.l ;
		if(arg0==14)
			return AutomationLock != null? AutomationLock: SoapPrimitive.l ;
		// Any index outside 0 to 14 gives null.
		return null;
	}

	@Override
	public void getPropertyInfo(int index,  Hashtable arg1, PropertyInfo info) {
		// Fields of one Java type share one constant: the Long fields 0 to 2 use PropertyInfo.s,
		// the Integer fields use r, the two Boolean flags use t, the String uses q and the lists
		// use u.
		String tmp=null;
		if(index==0){
			info.m=PropertyInfo.s ;
			tmp = "AccountID";
		}
		else if(index==1){
			info.m=PropertyInfo.s ;
			tmp = "DeviceID";
		}
		else if(index==2){
			info.m=PropertyInfo.s ;
			tmp = "DeviceSerialNumber";
		}
		else if(index==3){
			info.m=PropertyInfo.q ;
			tmp = "DeviceSerialText";
		}
		else if(index==4){
			info.m=PropertyInfo.r ;
			tmp = "LockCapacity";
		}
		else if(index==5){
			info.m=PropertyInfo.r ;
			tmp = "SwitchCapacity";
		}
		else if(index==6){
			info.m=PropertyInfo.r ;
			tmp = "ThermostatCapacity";
		}
		else if(index==7){
			info.m=PropertyInfo.r ;
			tmp = "SceneCapacity";
		}
		else if(index==8){
			info.m=PropertyInfo.r ;
			tmp = "DeviceCapacityPerScene";
		}
		else if(index==9){
			info.m=PropertyInfo.t ;
			tmp = "SyncDeviceFlag";
		}
		else if(index==10){
			info.m=PropertyInfo.t ;
			tmp = "CommunicationState";
		}
		else if(index==11){
			info.m=PropertyInfo.r ;
			tmp = "AutomationStatusLimit";
		}
		else if(index==12){
			info.m=PropertyInfo.u ;
			tmp = "AutomationSwitch";
		}
		else if(index==13){
			info.m=PropertyInfo.u ;
			tmp = "AutomationThermostat";
		}
		else if(index==14){
			info.m=PropertyInfo.u ;
			tmp = "AutomationLock";
		}
		else return;
		
		// Reached only for indexes 0 to 14; any other index returned above with info untouched.
		// Every property gets the same info.j string.
		info.i =tmp ;
		info.j  = "https://services.vendor.example/api/";
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}




}
