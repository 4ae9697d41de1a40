/*
 * Holds a partition ID and an integer Result, readable and writable by ksoap2. The write methods
 * use the index order PartitionId 0, Result 1. loadFromSoap records the parsed object, then loops
 * over its children and calls loadProperty, which sets the field whose name equals info.i.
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

public class PartitionCommentStateChange extends AttributeContainer implements KvmSerializable, Serializable
{
	public Integer PartitionId = 0;
	public Integer Result = 0;
	/**
	 * Transient, so after Java deserialization getOriginalXmlSource returns null until
	 * loadFromSoap runs again.
	 */
	private transient Object __source;
	public Object getOriginalXmlSource(){ return __source; }

	@Override
	public Object getProperty(int propertyIndex) {
		int __count = 0;
		{
			if (propertyIndex == __count + 0) {
				return this.PartitionId;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				return this.Result;
			}
		}
		// An index other than 0 or 1 returns null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		int __count = 0;
		__count += 2;
		return __count;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		// Indices outside 0–1 set nothing in info.
		int __count = 0;
		{
			if (propertyIndex == __count + 0) {
				info.m = PropertyInfo.r;
				info.i = "PartitionId";
				info.j = "https://services.panelhub.example/v2/";
		
				return;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				info.m = PropertyInfo.r;
				info.i = "Result";
				info.j = "https://services.panelhub.example/v2/";
		
				return;
			}
		}
		
	}

		

public void loadFromSoap(Object obj,ExtendedSoapSerializationEnvelope envelope)
	{
	
		if (obj == null)
			return;
		
				// Throws ClassCastException for input that is not an AttributeContainer.
				AttributeContainer inst=(AttributeContainer)obj;
		__source = inst;
		if(inst instanceof SoapObject){
					SoapObject soap=(SoapObject)inst;
					int size = soap.getPropertyCount();
				// A repeated child name means the later value overwrites the earlier one.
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
		if (info.i.equals("PartitionId")){
			if (obj != null) {
			
   	         if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						// The text is converted by SoapValues.toInteger; a null value or an
						// unexpected type keeps the current value, 0 by default.
						this.PartitionId = SoapValues.toInteger( j);
					}
					}
					else if (obj instanceof Integer ){
							this.PartitionId = (Integer)obj;
					}
			
			}
							}
		
		else if (info.i.equals("Result")){
			if (obj != null) {
			
   	         if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						this.Result = SoapValues.toInteger( j);
					}
					}
					else if (obj instanceof Integer ){
							this.Result = (Integer)obj;
					}
			
			}
							}
							else
			{
			  // Unknown names give false, and loadFromSoap ignores that result.
			  used = false;
			}

		return used;
	}

		
			    
    }
