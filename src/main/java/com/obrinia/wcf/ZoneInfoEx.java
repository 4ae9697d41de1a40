/*
 * Holds a zone's extended state from a SOAP reply in two parts: four child elements (two alarm
 * trigger times, zone type and device type) and five XML attributes (identifier, description,
 * status, partition and a bypass value). loadFromSoap first passes every child entry to
 * loadProperty and then reads the attributes by name. The two name sets do not overlap, so neither
 * pass overwrites the other. For writing, getProperty and getPropertyInfo cover the elements at
 * indexes 0 to 3, and getAttributeInfo covers the attributes at indexes 0 to 4.
 */
package com.obrinia.wcf;

import androidx.appcompat.widget.LogMessages;
import androidx.biometric.SoapValues;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import org.joda.time.DateTime;

public class ZoneInfoEx extends  AttributeContainer implements KvmSerializable, Serializable {

	/**
	 * Being transient, the kept source is not carried through Java serialization, so a
	 * deserialized copy returns null from getOriginalXmlSource.
	 */
	private transient java.lang.Object __source;

	
	/**
	 * Both times stay null until a value arrives; unlike the integer fields they have no default.
	 */
	public DateTime AlarmTriggerTime;
	public DateTime AlarmTriggerTimeLocalized;
	public java.lang.Integer ZoneTypeID = 0;
	public java.lang.Integer DeviceType = 0;
	/*attributes*/
	public java.lang.Integer ZoneID = 0;
	public java.lang.String ZoneDescription;
	public java.lang.Integer ZoneStatus = 0;
	public java.lang.Integer PartitionID = 0;
	/**
	 * CanBeBypassed is held and read as an integer like the other attributes, not as a boolean,
	 * and starts at 0.
	 */
	public java.lang.Integer CanBeBypassed = 0;

	public ZoneInfoEx() {
	}

	public java.lang.Object getOriginalXmlSource()
	{
	  return __source;
	}

	
	public java.lang.Object getProperty(int propertyIndex) {
		switch(propertyIndex)
		{
			case 0:
				// A set time is written as text through the converter that
				// ExtendedSoapSerializationEnvelope hands out, the same one loadProperty parses
				// with; a null time yields SoapPrimitive.m instead of text.
				return this.AlarmTriggerTime != null ? ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(this.AlarmTriggerTime) : SoapPrimitive.m;
			case 1:
				return this.AlarmTriggerTimeLocalized != null ? ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(this.AlarmTriggerTimeLocalized) : SoapPrimitive.m;
			case 2:
				return this.ZoneTypeID;
			case 3:
				return this.DeviceType;
		}
		// Indexes outside 0 to 3 yield null, matching the count of 4.
		return null;
	}

	
	public int getPropertyCount() {
		return 4;
	}

	
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) {

		// Indexes outside 0 to 3 leave propertyInfo untouched.
		switch(propertyIndex)
		{
			case 0:
				propertyInfo.m = PropertyInfo.q;
				propertyInfo.i = "AlarmTriggerTime";
				propertyInfo.j = "https://services.caldeto.com/TC2/";
				break;
			case 1:
				propertyInfo.m = PropertyInfo.q;
				propertyInfo.i = "AlarmTriggerTimeLocalized";
				propertyInfo.j = "https://services.caldeto.com/TC2/";
				break;
			case 2:
				propertyInfo.m = PropertyInfo.r;
				propertyInfo.i = "ZoneTypeID";
				propertyInfo.j = "https://services.caldeto.com/TC2/";
				break;
			case 3:
				propertyInfo.m = PropertyInfo.r;
				propertyInfo.i = "DeviceType";
				propertyInfo.j = "https://services.caldeto.com/TC2/";
				break;
		}
	}




	public void getAttribute(int index, AttributeInfo info) {
	}

	public int getAttributeCount() {
		return 5;
	}

	/**
	 * The attribute indexes are separate from the element indexes: attribute index 0 is ZoneID,
	 * while element index 0 is AlarmTriggerTime. l is set only for a non-null field, and an index
	 * outside 0 to 4 changes nothing.
	 */
	public void getAttributeInfo(int index, AttributeInfo info) {
		if(index==0){
			info.i="ZoneID";
			info.j="";
			if(this.ZoneID!=null){
				info.l=this.ZoneID;
			}
		}
		if(index==1){
			info.i="ZoneDescription";
			info.j="";
			if(this.ZoneDescription!=null){
				info.l=this.ZoneDescription;
			}
		}
		if(index==2){
			info.i="ZoneStatus";
			info.j="";
			if(this.ZoneStatus!=null){
				info.l=this.ZoneStatus;
			}
		}
		if(index==3){
			info.i="PartitionID";
			info.j="";
			if(this.PartitionID!=null){
				info.l=this.PartitionID;
			}
		}
		if(index==4){
			info.i="CanBeBypassed";
			info.j="";
			if(this.CanBeBypassed!=null){
				info.l=this.CanBeBypassed;
			}
		}
	}

	public void setAttribute(AttributeInfo info) {
	}

	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope envelope) {
		if (paramObject == null)
			return;
		AttributeContainer inst = (AttributeContainer)paramObject;
		this.__source=inst;

		if(inst instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inst;

			int size = soapObject.getPropertyCount();
			// Entries apply in order, so a repeated entry overwrites the value from its earlier
			// occurrence; entries loadProperty does not know return false and are skipped.
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info=soapObject.g(i0);
				loadProperty(info,soapObject,envelope);
			}
		}

		// An attribute that is absent or null keeps the field's current value, which on a fresh
		// object is 0 for the integers and null for ZoneDescription.
		if(inst.hasAttribute("ZoneID"))
		{
			Object wsRef=inst.getAttribute("ZoneID");
			if(wsRef!=null) {
				this.ZoneID = LogMessages.toInteger(wsRef);
			}
		}
		if(inst.hasAttribute("ZoneDescription"))
		{
			Object wsRef=inst.getAttribute("ZoneDescription");
			if(wsRef!=null) {
				// The description is the attribute's text as is, without any conversion.
				this.ZoneDescription = wsRef.toString();
			}
		}
		if(inst.hasAttribute("ZoneStatus"))
		{
			Object wsRef=inst.getAttribute("ZoneStatus");
			if(wsRef!=null) {
				this.ZoneStatus = LogMessages.toInteger(wsRef);
			}
		}
		if(inst.hasAttribute("PartitionID"))
		{
			Object wsRef=inst.getAttribute("PartitionID");
			if(wsRef!=null) {
				this.PartitionID = LogMessages.toInteger(wsRef);
			}
		}
		if(inst.hasAttribute("CanBeBypassed"))
		{
			Object wsRef=inst.getAttribute("CanBeBypassed");
			if(wsRef!=null) {
				this.CanBeBypassed = LogMessages.toInteger(wsRef);
			}
		}

	}

	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject paramSoapObject, ExtendedSoapSerializationEnvelope envelope) {

		Object propertyObj = propertyInfo.l;
		// Text is parsed by the shared converter and a DateTime is taken as is; a null value
		// or any other type keeps the previous time.
		if (propertyInfo.i.equals("AlarmTriggerTime")) {
			if(propertyObj!=null) {
				if (propertyObj instanceof SoapPrimitive )
				{
					SoapPrimitive j =(SoapPrimitive) propertyObj;
					if(j.toString()!=null) {
						this.AlarmTriggerTime = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(j.toString());
					}
				}
				else if(propertyObj instanceof DateTime){
					this.AlarmTriggerTime = (DateTime)propertyObj;
				}
			}
			return true;
		}
		else if (propertyInfo.i.equals("AlarmTriggerTimeLocalized")) {
			if(propertyObj!=null) {
				if (propertyObj instanceof SoapPrimitive )
				{
					SoapPrimitive j =(SoapPrimitive) propertyObj;
					if(j.toString()!=null) {
						this.AlarmTriggerTimeLocalized = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(j.toString());
					}
				}
				else if(propertyObj instanceof DateTime){
					this.AlarmTriggerTimeLocalized = (DateTime)propertyObj;
				}
			}
			return true;
		}
		else if (propertyInfo.i.equals("ZoneTypeID")) {
			// Integer entries go through SoapValues.toInteger when they arrive as text and are
			// taken as is when they are already an Integer; other types keep the old value. If
			// ZoneTypeID arrives once as text and then as an Integer 4, it ends as 4.
			if(propertyObj!=null) {
				if (propertyObj instanceof SoapPrimitive )
				{
					SoapPrimitive j =(SoapPrimitive) propertyObj;
					if(j.toString()!=null) {
						this.ZoneTypeID = SoapValues.toInteger(j);
					}
				}
				else if(propertyObj instanceof Integer){
					this.ZoneTypeID = (Integer)propertyObj;
				}
			}
			return true;
		}
		else if (propertyInfo.i.equals("DeviceType")) {
			if(propertyObj!=null) {
				if (propertyObj instanceof SoapPrimitive )
				{
					SoapPrimitive j =(SoapPrimitive) propertyObj;
					if(j.toString()!=null) {
						this.DeviceType = SoapValues.toInteger(j);
					}
				}
				else if(propertyObj instanceof Integer){
					this.DeviceType = (Integer)propertyObj;
				}
			}
			return true;
		}
		// False tells the caller that propertyInfo.i matched none of the four element names.
		return false;
	}

	public void setProperty(int index, Object value) {
	}

}
