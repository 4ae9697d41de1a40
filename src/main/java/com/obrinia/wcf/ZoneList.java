/*
 * Holds a short zone entry (identifier, description and partition) as three SOAP child elements.
 * loadFromSoap keeps the source and passes each child entry to loadProperty, which fills a field
 * by comparing propertyInfo.i with its name. getProperty and getPropertyInfo expose the same
 * fields at indexes 0, 1 and 2 for writing.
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

public class ZoneList extends  AttributeContainer implements KvmSerializable, Serializable {

	/**
	 * Being transient, the kept source is not carried through Java serialization, so a
	 * deserialized copy returns null from getOriginalXmlSource.
	 */
	private transient java.lang.Object __source;

	
	public java.lang.Integer ZoneID = 0;
	/**
	 * The description starts null, unlike the two integers, which start at 0.
	 */
	public java.lang.String ZoneDescription;
	public java.lang.Integer PartitionID = 0;

	

	public ZoneList() {
	}

	public java.lang.Object getOriginalXmlSource()
	{
	  return __source;
	}

	
	public java.lang.Object getProperty(int propertyIndex) {
		switch(propertyIndex)
		{
			case 0:
				return this.ZoneID;
			case 1:
				// A null description yields SoapPrimitive.l instead of null, so only an index
				// outside 0 to 2 returns null.
				return this.ZoneDescription!=null?this.ZoneDescription:SoapPrimitive.l;
			case 2:
				return this.PartitionID;
		}
		return null;
	}

	
	public int getPropertyCount() {
		return 3;
	}

	
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) {

		switch(propertyIndex)
		{
			case 0:
				propertyInfo.m = PropertyInfo.r;
				propertyInfo.i = "ZoneID";
				propertyInfo.j = "https://services.caldeto.com/TC2/";
				break;
			case 1:
				// Index 1 is the only one set with PropertyInfo.q, while the integer fields use
				// PropertyInfo.r; any other index leaves propertyInfo untouched.
				propertyInfo.m = PropertyInfo.q;
				propertyInfo.i = "ZoneDescription";
				propertyInfo.j = "https://services.caldeto.com/TC2/";
				break;
			case 2:
				propertyInfo.m = PropertyInfo.r;
				propertyInfo.i = "PartitionID";
				propertyInfo.j = "https://services.caldeto.com/TC2/";
				break;
		}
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
			// Entries apply in order, so a repeated ZoneID, say 2 then 9, ends with the later
			// value.
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info=soapObject.g(i0);
				loadProperty(info,soapObject,envelope);
			}
		}

	}

	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject paramSoapObject, ExtendedSoapSerializationEnvelope envelope) {

		Object propertyObj = propertyInfo.l;
		if (propertyInfo.i.equals("ZoneID")) {
			if(propertyObj!=null) {
				if (propertyObj instanceof SoapPrimitive )
				{
					SoapPrimitive j =(SoapPrimitive) propertyObj;
					if(j.toString()!=null) {
						this.ZoneID = SoapValues.toInteger(j);
					}
				}
				else if(propertyObj instanceof Integer){
					this.ZoneID = (Integer)propertyObj;
				}
			}
			return true;
		}
		else if (propertyInfo.i.equals("ZoneDescription")) {
			// Unlike the integer fields, the description takes a value for any non-null type: text
			// is copied via toString and a String is used as is, so a later non-null entry always
			// replaces an earlier one.
			if(propertyObj!=null) {
				if (propertyObj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) propertyObj;
					if(j.toString()!=null) {
						this.ZoneDescription = j.toString();
					}
				}
				else if(propertyObj instanceof String){
					this.ZoneDescription = (String)propertyObj;
				}
				else {
					// any other value type yields an empty description
					this.ZoneDescription = "";
				}
			}
			return true;
		}
		else if (propertyInfo.i.equals("PartitionID")) {
			if(propertyObj!=null) {
				if (propertyObj instanceof SoapPrimitive )
				{
					SoapPrimitive j =(SoapPrimitive) propertyObj;
					if(j.toString()!=null) {
						this.PartitionID = SoapValues.toInteger(j);
					}
				}
				else if(propertyObj instanceof Integer){
					this.PartitionID = (Integer)propertyObj;
				}
			}
			return true;
		}
		// False means propertyInfo.i matched none of the three names, and the entry is left as it
		// was.
		return false;
	}

	public void setProperty(int index, Object value) {

	}

}
