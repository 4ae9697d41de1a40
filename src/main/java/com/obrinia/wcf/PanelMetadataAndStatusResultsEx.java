/*
 * Extends the base web-method result with a PanelMetadataAndStatusInfoEx member exposed at the
 * index just past the base properties. getPropertyCount, getProperty and getPropertyInfo agree on
 * that single extra slot by each computing the base count the same way. loadProperty builds the
 * member through the envelope when its element arrives and hands every other element name to the
 * base class.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PanelMetadataAndStatusResultsEx extends WebMethodResults 
{
   
	public PanelMetadataAndStatusInfoEx PanelMetadataAndStatus;

    @Override public Object getProperty(int propertyIndex){
		int count = super.getPropertyCount();
		// Example: if the base exposes 2 properties, the count becomes 3 and index 2 returns this
		// member or the SOAP null marker.
		if (propertyIndex == count + 0)
			return PanelMetadataAndStatus != null ? PanelMetadataAndStatus : SoapPrimitive.NULL_VALUE;
		else
			return super.getProperty(propertyIndex);
	}

    @Override public void setProperty(int propertyIndex, Object typeValue){ }

	@Override public int getPropertyCount(){
		return super.getPropertyCount() + 1;
	}
	
	@Override public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo propertyInfo)
	{
		int count = super.getPropertyCount();
		if (propertyIndex == count + 0)
		{
			propertyInfo.type = PanelMetadataAndStatusInfoEx.class;
			propertyInfo.name = "PanelMetadataAndStatus";
			propertyInfo.namespace = "https://soap.vendor.example/";
		}
		super.getPropertyInfo(propertyIndex,arg1,propertyInfo);
	}

	@Override public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope xchg){
		if (soapObject == null)
			return; 

		// The cast throws ClassCastException for an argument that is not an AttributeContainer,
		// before the base class loads anything.
		AttributeContainer soap = (AttributeContainer)soapObject;
		
		super.loadFromSoap(soapObject, xchg);
		

    }
	@Override public boolean loadProperty(PropertyInfo memberInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope xchg)
	{
		Object propertyValue = memberInfo.getValue();
		
		
		if (memberInfo.name.equals("PanelMetadataAndStatus"))
		{
			// Only a non-null value replaces the field; the name counts as handled either way.
			if (propertyValue != null)
				PanelMetadataAndStatus = (PanelMetadataAndStatusInfoEx)xchg.get (propertyValue,PanelMetadataAndStatusInfoEx.class,false);
			
			return true;
		}
		return super.loadProperty(memberInfo, soapObject, xchg);
	}
}
