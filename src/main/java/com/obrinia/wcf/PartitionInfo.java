/*
 * Describes a partition's ID, arming state, alarm-responded flag and the localized alarm trigger
 * time, readable and writable by ksoap2. Index order is PartitionID 0, ArmingState 1,
 * IsAlarmResponded 2, AlarmTriggerTimeLocalized 3; PartitionDetails stacks its properties after
 * these by starting from getPropertyCount. loadFromSoap records the parsed object and calls
 * loadProperty for each child. Because that call is virtual, a subclass override receives every
 * child first. The date is moved to and from text through the converter from
 * ExtendedSoapSerializationEnvelope.getDateTimeConverter.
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

import org.joda.time.DateTime;

public class PartitionInfo extends AttributeContainer implements KvmSerializable, Serializable
{
	public Integer PartitionID = 0;
	public Integer ArmingState = 0;
	public Boolean IsAlarmResponded = false;
	public DateTime AlarmTriggerTimeLocalized;
	/**
	 * Set only here, because PartitionDetails cannot reach this private field and relies on this
	 * loadFromSoap. Transient, so Java serialization drops it.
	 */
	private transient Object __source;
	public Object getOriginalXmlSource(){ return __source; }

	@Override
	public Object getProperty(int propertyIndex) {
		int __count = 0;
		{
			if (propertyIndex == __count + 0) {
				return this.PartitionID;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				return this.ArmingState;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				return this.IsAlarmResponded;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				// A date is sent as text from the shared converter; a null date is sent as
				// SoapPrimitive.m.
				return this.AlarmTriggerTimeLocalized != null ? ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(this.AlarmTriggerTimeLocalized) : SoapPrimitive.m;
			}
		}
		// Indices outside 0–3 return null, which PartitionDetails also gets for anything it
		// delegates past 10.
		return null;
	}

	@Override
	public int getPropertyCount() {
		int __count = 0;
		// Four base properties; PartitionDetails numbers its own properties from this value.
		__count += 4;
		return __count;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		// An index outside 0–3 leaves info untouched, which the subclass relies on when it calls
		// up with its own indices.
		int __count = 0;
		{
			if (propertyIndex == __count + 0) {
				info.m = PropertyInfo.r;
				info.i = "PartitionID";
				info.j = "https://services.panelhub.example/v2/";
		
				return;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				info.m = PropertyInfo.r;
				info.i = "ArmingState";
				info.j = "https://services.panelhub.example/v2/";
		
				return;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				info.m = PropertyInfo.t;
				info.i = "IsAlarmResponded";
				info.j = "https://services.panelhub.example/v2/";
		
				return;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				info.m = PropertyInfo.q;
				info.i = "AlarmTriggerTimeLocalized";
				info.j = "https://services.panelhub.example/v2/";
		
				return;
			}
		}
		
	}

		

public void loadFromSoap(Object obj,ExtendedSoapSerializationEnvelope envelope)
	{
	
		if (obj == null)
			return;
		
				// Non-AttributeContainer input throws ClassCastException; a container that is not
				// a SoapObject only sets the source.
				AttributeContainer inst=(AttributeContainer)obj;
		__source = inst;
		if(inst instanceof SoapObject){
					SoapObject soap=(SoapObject)inst;
					int size = soap.getPropertyCount();
				// A repeated name keeps its last value; the loadProperty result is ignored.
				for (int i0=0; i0< size; i0++)
				{
					PropertyInfo info=soap.g(i0);
								  loadProperty(info,soap,envelope);
						
				}
				
				}

		
				
	}
	
public boolean loadProperty(PropertyInfo info,SoapObject soap,ExtendedSoapSerializationEnvelope envelope)
{
boolean used = true;
Object obj = info.l;
		if (info.i.equals("PartitionID")){
			if (obj != null) {
			
   	         if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						// SoapValues.toInteger converts text; a null value or an unexpected type
						// keeps the current value, 0 by default.
						this.PartitionID = SoapValues.toInteger( j);
					}
					}
					else if (obj instanceof Integer ){
							this.PartitionID = (Integer)obj;
					}
			
			}
							}
		
		else if (info.i.equals("ArmingState")){
			if (obj != null) {
			
   	         if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						this.ArmingState = SoapValues.toInteger( j);
					}
					}
					else if (obj instanceof Integer ){
							this.ArmingState = (Integer)obj;
					}
			
			}
							}
		
		else if (info.i.equals("IsAlarmResponded")){
			if (obj != null) {
			
   	        	                 if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						// Boolean.valueOf yields true only for "true" in any case, so "1" yields
						// false.
						this.IsAlarmResponded = Boolean.valueOf(j.toString());
					}
					
					}
					else if (obj instanceof Boolean ){
						this.IsAlarmResponded = (Boolean)obj;
						
					}
			
			}
			}
		
		else if (info.i.equals("AlarmTriggerTimeLocalized")){
			if (obj != null) {
			
   	        	                 if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						// The text is parsed by the same converter getProperty uses to write it,
						// so a date sent by this class can be read back.
						this.AlarmTriggerTimeLocalized =  ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(j.toString());
					}
					
					}
					else if (obj instanceof DateTime ){
						// An already parsed DateTime is taken as is; any other type leaves the
						// date as it was, null by default.
						this.AlarmTriggerTimeLocalized = (DateTime)obj;
						
					}
			
			}
			}
							else
			{
			  // False marks a name as not consumed here; PartitionDetails returns this as its own
			  // result.
			  used = false;
			}

		return used;
	}

		
			    
    }
