/*
 * Extends PartitionInfo with a name, five Boolean flags and an integer IsNightStayEnabled, placing
 * its own properties after the base class's in one index space. Each index method begins counting
 * at super.getPropertyCount(), so with the base's four properties, PartitionName sits at index 4
 * and IsNightStayEnabled at 10, and lower indices are delegated to PartitionInfo. Loading goes
 * through PartitionInfo.loadFromSoap, whose loop calls this class's loadProperty. That method
 * handles the seven local names and passes every other name down to PartitionInfo.loadProperty.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PartitionDetails extends PartitionInfo
{
	public String PartitionName;
	/**
	 * The flags start false, so getProperty returns them without a null check.
	 */
	public Boolean IsStayArmed = false;
	public Boolean IsFireEnabled = false;
	public Boolean IsCommonEnabled = false;
	public Boolean IsLocked = false;
	public Boolean IsNewPartition = false;
	public Integer IsNightStayEnabled = 0;

	@Override
	public Object getProperty(int propertyIndex) {
		// Starting from the base count keeps the local indices above the base ones; adding a base
		// property shifts every index here automatically.
		int __count = super.getPropertyCount();
		{
			if (propertyIndex == 0 + __count) {
				Object obj = this.PartitionName;
				return obj != null ? obj : SoapPrimitive.l;
			}
			__count++;
			if (propertyIndex == 0 + __count) {
				return this.IsStayArmed;
			}
			__count++;
			if (propertyIndex == 0 + __count) {
				return this.IsFireEnabled;
			}
			__count++;
			if (propertyIndex == 0 + __count) {
				return this.IsCommonEnabled;
			}
			__count++;
			if (propertyIndex == 0 + __count) {
				return this.IsLocked;
			}
			__count++;
			if (propertyIndex == 0 + __count) {
				return this.IsNewPartition;
			}
			__count++;
			if (propertyIndex == 0 + __count) {
				return this.IsNightStayEnabled;
			}
			// Indices 0–3, and any index past 10, go to PartitionInfo, which returns its own field
			// or null.
			return super.getProperty(propertyIndex);
		}
	}

	@Override
	public int getPropertyCount() {
		int __count = super.getPropertyCount();
		// 4 from PartitionInfo plus the 7 local properties gives 11.
		__count += 7;
		return __count;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
		int __count = super.getPropertyCount();
		{
			if (propertyIndex == 0 + __count) {
				info.m = PropertyInfo.q;
				info.i = "PartitionName";
				info.j = "https://services.panelhub.example/v2/";
		
				 // The super call receives an index of 4 or more, which matches none of
				 // PartitionInfo's branches, so the values set here are kept.
				 super.getPropertyInfo(propertyIndex, hashtable, info);
				return;
			}
			__count++;
			if (propertyIndex == 0 + __count) {
				info.m = PropertyInfo.t;
				info.i = "IsStayArmed";
				info.j = "https://services.panelhub.example/v2/";
		
				 super.getPropertyInfo(propertyIndex, hashtable, info);
				return;
			}
			__count++;
			if (propertyIndex == 0 + __count) {
				info.m = PropertyInfo.t;
				info.i = "IsFireEnabled";
				info.j = "https://services.panelhub.example/v2/";
		
				 super.getPropertyInfo(propertyIndex, hashtable, info);
				return;
			}
			__count++;
			if (propertyIndex == 0 + __count) {
				info.m = PropertyInfo.t;
				info.i = "IsCommonEnabled";
				info.j = "https://services.panelhub.example/v2/";
		
				 super.getPropertyInfo(propertyIndex, hashtable, info);
				return;
			}
			__count++;
			if (propertyIndex == 0 + __count) {
				info.m = PropertyInfo.t;
				info.i = "IsLocked";
				info.j = "https://services.panelhub.example/v2/";
		
				 super.getPropertyInfo(propertyIndex, hashtable, info);
				return;
			}
			__count++;
			if (propertyIndex == 0 + __count) {
				info.m = PropertyInfo.t;
				info.i = "IsNewPartition";
				info.j = "https://services.panelhub.example/v2/";
		
				 super.getPropertyInfo(propertyIndex, hashtable, info);
				return;
			}
			__count++;
			if (propertyIndex == 0 + __count) {
				info.m = PropertyInfo.r;
				info.i = "IsNightStayEnabled";
				info.j = "https://services.panelhub.example/v2/";
		
				 super.getPropertyInfo(propertyIndex, hashtable, info);
				return;
			}
			// Base indices 0–3 are filled by PartitionInfo; past 10 nothing is set.
			super.getPropertyInfo(propertyIndex, hashtable, info);
		}
	}

		

@Override
public void loadFromSoap(Object obj,ExtendedSoapSerializationEnvelope envelope)
	{
	
		// Null input returns before the base class is called, so the source stays unset.
		if (obj == null)
			return;
		
				AttributeContainer inst=(AttributeContainer)obj;
				// the base class walks all properties through the overridden loadProperty
				super.loadFromSoap( obj, envelope);
				
	}
	
@Override
public boolean loadProperty(PropertyInfo info,SoapObject soap,ExtendedSoapSerializationEnvelope envelope)
{
boolean used = true;
Object obj = info.l;
		if (info.i.equals("PartitionName")){
			if (obj != null) {
			
   	        	                 if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						// A SoapPrimitive is stored as its text.
						this.PartitionName = j.toString();
					}
					
					}
					else if (obj instanceof String ){
						this.PartitionName = (String)obj;
						
					}else{
					// Any other value type clears the name to an empty string.
					this.PartitionName = "";						
					}
			
			}
			}
		
		else if (info.i.equals("IsStayArmed")){
			if (obj != null) {
			
   	        	                 if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						// Boolean.valueOf is true only for "true" in any letter case, so "True"
						// gives true but "1" or "yes" gives false.
						this.IsStayArmed = Boolean.valueOf(j.toString());
					}
					
					}
					else if (obj instanceof Boolean ){
						// A value that is neither SoapPrimitive nor Boolean leaves the flag at its
						// current value.
						this.IsStayArmed = (Boolean)obj;
						
					}
			
			}
			}
		
		else if (info.i.equals("IsFireEnabled")){
			if (obj != null) {
			
   	        	                 if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						this.IsFireEnabled = Boolean.valueOf(j.toString());
					}
					
					}
					else if (obj instanceof Boolean ){
						this.IsFireEnabled = (Boolean)obj;
						
					}
			
			}
			}
		
		else if (info.i.equals("IsCommonEnabled")){
			if (obj != null) {
			
   	        	                 if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						this.IsCommonEnabled = Boolean.valueOf(j.toString());
					}
					
					}
					else if (obj instanceof Boolean ){
						this.IsCommonEnabled = (Boolean)obj;
						
					}
			
			}
			}
		
		else if (info.i.equals("IsLocked")){
			if (obj != null) {
			
   	        	                 if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						this.IsLocked = Boolean.valueOf(j.toString());
					}
					
					}
					else if (obj instanceof Boolean ){
						this.IsLocked = (Boolean)obj;
						
					}
			
			}
			}
		
		else if (info.i.equals("IsNewPartition")){
			if (obj != null) {
			
   	        	                 if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						this.IsNewPartition = Boolean.valueOf(j.toString());
					}
					
					}
					else if (obj instanceof Boolean ){
						this.IsNewPartition = (Boolean)obj;
						
					}
			
			}
			}
		
		else if (info.i.equals("IsNightStayEnabled")){
			if (obj != null) {
			
   	         if (obj instanceof SoapPrimitive){                

					SoapPrimitive j =(SoapPrimitive) obj;
					if(j.toString() != null){
						// Read as an Integer through SoapValues.toInteger, unlike the Boolean
						// flags above it.
						this.IsNightStayEnabled = SoapValues.toInteger( j);
					}
					}
					else if (obj instanceof Integer ){
							this.IsNightStayEnabled = (Integer)obj;
					}
			
			}
			}
							else
			{
			  // Names not handled here go to PartitionInfo.loadProperty, which fills the base
			  // fields and returns false only for names neither class knows.
			  used = super.loadProperty(info, soap,envelope);
				}

		return used;
	}

		
		
	
		
}
