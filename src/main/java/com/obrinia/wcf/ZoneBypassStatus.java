/*
 * Holds one zone's identifier and status as two integer SOAP elements. loadFromSoap keeps the
 * source and passes each child entry to loadProperty, which fills a field by comparing
 * propertyInfo.i with that field's name. getProperty and getPropertyInfo expose the same two
 * fields at indexes 0 and 1 for writing back out.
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

public class ZoneBypassStatus extends  AttributeContainer implements KvmSerializable, Serializable {

	/**
	 * Being transient, the kept source is not carried through Java serialization, so a
	 * deserialized copy returns null from getOriginalXmlSource.
	 */
	private transient java.lang.Object __source;

	
	/**
	 * Both fields start at 0, which stays when the source lacks the entry or gives a null value.
	 */
	public java.lang.Integer ZoneID = 0;
	public java.lang.Integer ZoneStatus = 0;

	

	public ZoneBypassStatus() {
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
				return this.ZoneStatus;
		}
		// Any index other than 0 or 1 yields null, matching the count of 2.
		return null;
	}

	
	public int getPropertyCount() {
		return 2;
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
				propertyInfo.m = PropertyInfo.r;
				propertyInfo.i = "ZoneStatus";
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
			// Entries are applied in order, so if ZoneID appears twice, say 3 then 5, the later
			// one overwrites the earlier.
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info=soapObject.g(i0);
				loadProperty(info,soapObject,envelope);
			}
		}

	}

	/**
	 * Text values go through SoapValues.toInteger and boxed integers are taken as is; any other
	 * type leaves the field unchanged. Returns true whenever propertyInfo.i matched one of the two
	 * names, false otherwise.
	 */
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
		else if (propertyInfo.i.equals("ZoneStatus")) {
			if(propertyObj!=null) {
				if (propertyObj instanceof SoapPrimitive )
				{
					SoapPrimitive j =(SoapPrimitive) propertyObj;
					if(j.toString()!=null) {
						this.ZoneStatus = SoapValues.toInteger(j);
					}
				}
				else if(propertyObj instanceof Integer){
					this.ZoneStatus = (Integer)propertyObj;
				}
			}
			return true;
		}
		return false;
	}

	public void setProperty(int index, Object value) {
	}

}
