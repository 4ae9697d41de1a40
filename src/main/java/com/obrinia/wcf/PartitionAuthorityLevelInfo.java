/*
 * Describes an authority level: a numeric ID, a name, a description and a priority number,
 * readable and writable through ksoap2. Index order is AuthorityLevelID 0, AuthorityLevelName 1,
 * AuthorityLevelDesc 2, PriorityOrder 3, and getPropertyCount, getProperty and getPropertyInfo
 * must agree on it. loadFromSoap records the parsed object and feeds each child to loadProperty,
 * which dispatches on the string in info.i. Integer and string fields follow different rules when
 * a value has an unexpected type.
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

public class PartitionAuthorityLevelInfo extends AttributeContainer implements KvmSerializable, Serializable
{
	public Integer AuthorityLevelID = 0;
	public String AuthorityLevelName;
	public String AuthorityLevelDesc;
	public Integer PriorityOrder = 0;
	/**
	 * Transient, so it is lost on Java serialization; getOriginalXmlSource then returns null.
	 */
	private transient Object __source;
	public Object getOriginalXmlSource(){ return __source; }

	@Override
	public Object getProperty(int propertyIndex) {
		int __count = 0;
		{
			if (propertyIndex == __count + 0) {
				return this.AuthorityLevelID;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				Object obj = this.AuthorityLevelName;
				// Null strings are sent as SoapPrimitive.l; null from this method is kept for
				// out-of-range indices.
				return obj != null ? obj : SoapPrimitive.l;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				Object obj = this.AuthorityLevelDesc;
				return obj != null ? obj : SoapPrimitive.l;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				// The integers are returned as stored, with no substitute for null, since both
				// start at 0.
				return this.PriorityOrder;
			}
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		int __count = 0;
		// Four properties, matching the four branches above and below.
		__count += 4;
		return __count;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		// An index outside 0–3 leaves info exactly as the caller passed it.
		int __count = 0;
		{
			if (propertyIndex == __count + 0) {
				info.m = PropertyInfo.r;
				info.i = "AuthorityLevelID";
				info.j = "https://services.panelhub.example/v2/";
		
				return;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				info.m = PropertyInfo.q;
				info.i = "AuthorityLevelName";
				info.j = "https://services.panelhub.example/v2/";
		
				return;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				info.m = PropertyInfo.q;
				info.i = "AuthorityLevelDesc";
				info.j = "https://services.panelhub.example/v2/";
		
				return;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				info.m = PropertyInfo.r;
				info.i = "PriorityOrder";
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
				// a SoapObject sets no field.
				AttributeContainer inst=(AttributeContainer)obj;
		__source = inst;
		if(inst instanceof SoapObject){
					SoapObject soap=(SoapObject)inst;
					int size = soap.getPropertyCount();
				// Children are processed in order, so a duplicated name keeps its last value.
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
		if (info.i.equals("AuthorityLevelID")){
			if (obj != null) {
			
   	         if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						// A SoapPrimitive is converted with SoapValues.toInteger; an unexpected
						// value type leaves the ID unchanged.
						this.AuthorityLevelID = SoapValues.toInteger( j);
					}
					}
					else if (obj instanceof Integer ){
							this.AuthorityLevelID = (Integer)obj;
					}
			
			}
							}
		
		else if (info.i.equals("AuthorityLevelName")){
			if (obj != null) {
			
   	        	                 if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						this.AuthorityLevelName = j.toString();
					}
					
					}
					else if (obj instanceof String ){
						this.AuthorityLevelName = (String)obj;
						
					}else{
					// String fields differ: an unexpected value type resets the name to an empty
					// string.
					this.AuthorityLevelName = "";						
					}
			
			}
			}
		
		else if (info.i.equals("AuthorityLevelDesc")){
			if (obj != null) {
			
   	        	                 if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						this.AuthorityLevelDesc = j.toString();
					}
					
					}
					else if (obj instanceof String ){
						this.AuthorityLevelDesc = (String)obj;
						
					}else{
					// Same reset rule as the name: a value that is neither SoapPrimitive nor
					// String becomes an empty string.
					this.AuthorityLevelDesc = "";						
					}
			
			}
			}
		
		else if (info.i.equals("PriorityOrder")){
			if (obj != null) {
			
   	         if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						this.PriorityOrder = SoapValues.toInteger( j);
					}
					}
					else if (obj instanceof Integer ){
							this.PriorityOrder = (Integer)obj;
					}
			
			}
							}
							else
			{
			  // Names outside the four fields return false; loadFromSoap does not look at this.
			  used = false;
			}

		return used;
	}

		
			    
    }
