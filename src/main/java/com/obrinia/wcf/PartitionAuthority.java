/*
 * Holds two integers, PartitionNumber and AuthorityLevel, for ksoap2 to write out or fill from a
 * SOAP reply. The write methods share the index order PartitionNumber 0, AuthorityLevel 1.
 * loadFromSoap records the source object and sends each child property to loadProperty, which
 * matches it by the string in info.i.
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

public class PartitionAuthority extends AttributeContainer implements KvmSerializable, Serializable
{
	/**
	 * Starts at 0, so getProperty never has to handle a null here unless a caller assigns one.
	 */
	public Integer PartitionNumber = 0;
	public Integer AuthorityLevel = 0;
	private transient Object __source;
	public Object getOriginalXmlSource(){ return __source; }

	@Override
	public Object getProperty(int propertyIndex) {
		int __count = 0;
		{
			if (propertyIndex == __count + 0) {
				return this.PartitionNumber;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				return this.AuthorityLevel;
			}
		}
		// Indices other than 0 and 1 give null.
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
		int __count = 0;
		{
			if (propertyIndex == __count + 0) {
				info.m = PropertyInfo.r;
				info.i = "PartitionNumber";
				info.j = "https://services.panelhub.example/v2/";
		
				return;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				info.m = PropertyInfo.r;
				info.i = "AuthorityLevel";
				info.j = "https://services.panelhub.example/v2/";
		
				return;
			}
		}
		
	}

		

public void loadFromSoap(Object obj,ExtendedSoapSerializationEnvelope envelope)
	{
	
		if (obj == null)
			return;
		
				// Throws ClassCastException for objects that are not AttributeContainers;
				// non-SoapObject containers set only the source.
				AttributeContainer inst=(AttributeContainer)obj;
		__source = inst;
		if(inst instanceof SoapObject){
					SoapObject soap=(SoapObject)inst;
					int size = soap.getPropertyCount();
				// A name that appears twice keeps its later value; unknown names are ignored
				// because the return value is dropped.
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
		if (info.i.equals("PartitionNumber")){
			if (obj != null) {
			
   	         if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						// Text values are converted by SoapValues.toInteger.
						this.PartitionNumber = SoapValues.toInteger( j);
					}
					}
					else if (obj instanceof Integer ){
							// Unlike the string fields in the other classes, a value of any other
							// type leaves the field unchanged rather than resetting it.
							this.PartitionNumber = (Integer)obj;
					}
			
			}
							}
		
		else if (info.i.equals("AuthorityLevel")){
			if (obj != null) {
			
   	         if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						this.AuthorityLevel = SoapValues.toInteger( j);
					}
					}
					else if (obj instanceof Integer ){
							this.AuthorityLevel = (Integer)obj;
					}
			
			}
							}
							else
			{
			  // Any name other than the two fields returns false.
			  used = false;
			}

		return used;
	}

		
			    
    }
