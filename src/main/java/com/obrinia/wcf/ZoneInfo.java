/*
 * Holds a zone's identifier, description, mask flag, status and partition, all carried as XML
 * attributes rather than child elements, so the property side reports none. loadFromSoap runs a
 * child-entry pass and then reads each attribute by name. getAttributeInfo exposes the same five
 * fields at indexes 0 to 4 for writing.
 */
package com.obrinia.wcf;

import androidx.appcompat.widget.LogMessages;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ZoneInfo extends  AttributeContainer implements KvmSerializable, Serializable {

	private transient java.lang.Object __source;

	/*attributes*/
	public java.lang.Integer ZoneID = 0;
	public java.lang.String ZoneDescription;
	public java.lang.Boolean MaskDisabled = false;
	public java.lang.Integer ZoneStatus = 0;
	public java.lang.Integer PartitionID = 0;

	


	public ZoneInfo() {
	}

	public java.lang.Object getOriginalXmlSource()
	{
	  return __source;
	}

	
	public java.lang.Object getProperty(int propertyIndex) {
		return null;
	}

	
	/**
	 * With a count of 0 and getProperty always returning null, all of this type's data moves
	 * through the attribute methods below.
	 */
	public int getPropertyCount() {
		return 0;
	}

	
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) {

	}




	public void getAttribute(int index, AttributeInfo info) {
	}

	public int getAttributeCount() {
		return 5;
	}

	/**
	 * Each index sets i and an empty j, and sets l only when the field is non-null, so a null
	 * ZoneDescription leaves l as it was; an index outside 0 to 4 changes nothing.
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
			info.i="MaskDisabled";
			info.j="";
			if(this.MaskDisabled!=null){
				info.l=this.MaskDisabled;
			}
		}
		if(index==3){
			info.i="ZoneStatus";
			info.j="";
			if(this.ZoneStatus!=null){
				info.l=this.ZoneStatus;
			}
		}
		if(index==4){
			info.i="PartitionID";
			info.j="";
			if(this.PartitionID!=null){
				info.l=this.PartitionID;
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

		// loadProperty here always returns false and sets nothing, so this pass leaves the fields
		// untouched; the attribute reads below supply them.
		if(inst instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inst;

			int size = soapObject.getPropertyCount();
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info=soapObject.g(i0);
				loadProperty(info,soapObject,envelope);
			}
		}

		// An absent or null attribute keeps the field's current value, which on a fresh object is
		// 0 for the integers, false for MaskDisabled and null for the description.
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
				this.ZoneDescription = wsRef.toString();
			}
		}
		if(inst.hasAttribute("MaskDisabled"))
		{
			Object wsRef=inst.getAttribute("MaskDisabled");
			if(wsRef!=null) {
				// Boolean.valueOf is true only for the text true in any letter case, so "TRUE"
				// gives true while "1" or "yes" gives false.
				this.MaskDisabled = Boolean.valueOf(wsRef.toString());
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

	}

	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject paramSoapObject, ExtendedSoapSerializationEnvelope envelope) {

		Object propertyObj = propertyInfo.l;
		return false;
	}

	public void setProperty(int index, Object value) {
	}

}
