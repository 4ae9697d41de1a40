/*
 * Holds a name/value pair of strings that ksoap2 can write out and that can be filled from a
 * parsed SOAP reply. Writing goes through getPropertyCount, getProperty and getPropertyInfo, which
 * share one index order: Name at 0 and Value at 1. Reading goes through loadFromSoap, which
 * records the incoming object and hands each child property to loadProperty, where the string in
 * info.i picks the field.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Parameter extends AttributeContainer implements KvmSerializable, Serializable
{
	public String Name;
	public String Value;
	/**
	 * Set by loadFromSoap and returned by getOriginalXmlSource; because it is transient, Java
	 * serialization drops it, so a deserialized copy returns null here.
	 */
	private transient Object __source;
	public Object getOriginalXmlSource(){ return __source; }

	@Override
	public Object getProperty(int propertyIndex) {
		int __count = 0;
		{
			if (propertyIndex == __count + 0) {
				Object obj = this.Name;
				// A null Name is sent as SoapPrimitive.l, because a null result from this method
				// is what an index past 1 gets.
				return obj != null ? obj : SoapPrimitive.l;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				Object obj = this.Value;
				return obj != null ? obj : SoapPrimitive.l;
			}
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		int __count = 0;
		// Fixed at 2; it has to match the number of index branches in getProperty and
		// getPropertyInfo.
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
				info.m = PropertyInfo.q;
				info.i = "Name";
				info.j = "https://services.panelhub.example/v2/";
		
				return;
			}
			__count++;
			if (propertyIndex == __count + 0) {
				info.m = PropertyInfo.q;
				info.i = "Value";
				info.j = "https://services.panelhub.example/v2/";
		
				return;
			}
		}
		
	}

		

public void loadFromSoap(Object obj,ExtendedSoapSerializationEnvelope envelope)
	{
	
		if (obj == null)
			return;
		
				// A non-AttributeContainer throws ClassCastException here; a container that is not
				// a SoapObject is only recorded as the source.
				AttributeContainer inst=(AttributeContainer)obj;
		__source = inst;
		if(inst instanceof SoapObject){
					SoapObject soap=(SoapObject)inst;
					int size = soap.getPropertyCount();
				// Children are applied in order, so a repeated name ends with its last value;
				// loadProperty's result is ignored, so unknown names are skipped.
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
// A null value leaves the field as it was.
Object obj = info.l;
		if (info.i.equals("Name")){
			if (obj != null) {
			
   	        	                 if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						this.Name = j.toString();
					}
					
					}
					else if (obj instanceof String ){
						this.Name = (String)obj;
						
					}else{
					// Any other value type clears Name to an empty string instead of keeping the
					// old value.
					this.Name = "";						
					}
			
			}
			}
		
		else if (info.i.equals("Value")){
			if (obj != null) {
			
   	        	                 if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						this.Value = j.toString();
					}
					
					}
					else if (obj instanceof String ){
						this.Value = (String)obj;
						
					}else{
					this.Value = "";						
					}
			
			}
			}
							else
			{
			  // False tells the caller that the property was not one of this class's names.
			  used = false;
			}

		return used;
	}
				
			    
    }
