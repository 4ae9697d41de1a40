/*
 * Result type that extends WebMethodResults with one extra property, StatusChange, placed after
 * all of the parent's properties. getProperty, getPropertyInfo and loadProperty each handle that
 * property and pass every other index or name to the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArmSecuritySystemPartitionResults extends WebMethodResults {

	public PartitionsStateChange StatusChange;
	
	@Override
	public Object getProperty(int index){
		// The index is offset by the parent's count. With a parent count of 3, index 3 becomes
		// case 0 (StatusChange), while indexes 0 to 2 fall through to the parent.
		switch(index - super.getPropertyCount())
		{
			case 0:
				// A null StatusChange is reported as SoapPrimitive.l rather than as null.
				return null != StatusChange ? StatusChange : SoapPrimitive.l;
		}
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount() {
		return 1 + super.getPropertyCount();
	}

	@Override
	public void setProperty(int index, Object arg1) {}


	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		int skiped_index = index - super.getPropertyCount();
		switch(skiped_index)
		{
			case 0:
				info.m = PartitionsStateChange.class;
				info.i = "StatusChange";
				info.j = "https://services.vendor.example/TC2/";
				break;
			default:
				break;
		}	
		// The parent is called for every index, including case 0, after info has been filled here.
		super.getPropertyInfo(index, properties, info);
	}
	
	@Override
	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		// A null input returns before the parent load, so no field is changed.
		if(paramObject == null)
			return;
		AttributeContainer inObj = (AttributeContainer)paramObject;
	

		super.loadFromSoap(paramObject, __envelope);
	}

	@Override
	public boolean loadProperty(PropertyInfo type, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object currentObj = type.l;
		// The property is matched by its "StatusChange" string. This returns true even when the
		// value is null, so the parent never handles this name.
		if(type.i.equals("StatusChange")){
			if (currentObj != null){
					StatusChange = (PartitionsStateChange)envelope.get(currentObj, com.obrinia.wcf.PartitionsStateChange.class, false);
			}
			return true;
		}
		
		return super.loadProperty(type, soapObject, envelope);
	}

}
