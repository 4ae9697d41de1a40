/*
 * Adds one serializable member, a PanelMetadataAndStatusInfo, after all properties of the base
 * web-method result. The count, value and info methods each read the base count first and treat
 * that exact index as the new member, so base indexes keep their meaning. loadFromSoap defers to
 * the base class, and loadProperty claims the PanelMetadataAndStatus element and passes any other
 * name up.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PanelMetadataAndStatusResults extends WebMethodResults 
{
   
	public PanelMetadataAndStatusInfo PanelMetadataAndStatus;

    @Override public Object getProperty(int propertyIndex){
		int count = super.getPropertyCount();
		// With a base count of 4, index 4 maps here and indexes 0 to 3 go to the base class; a
		// null field is sent as the SOAP null marker rather than as Java null.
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
			propertyInfo.type = PanelMetadataAndStatusInfo.class;
			propertyInfo.name = "PanelMetadataAndStatus";
			propertyInfo.namespace = "https://soap.vendor.example/";
		}
		super.getPropertyInfo(propertyIndex,arg1,propertyInfo);
	}

	@Override public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope xchg){
		if (soapObject == null)
			return; 

		AttributeContainer soap = (AttributeContainer)soapObject;
		
		super.loadFromSoap(soapObject, xchg);
		

    }
	@Override public boolean loadProperty(PropertyInfo memberInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope xchg)
	{
		Object propertyValue = memberInfo.getValue();
		
		
		if (memberInfo.name.equals("PanelMetadataAndStatus"))
		{
			// A null element value leaves the field unchanged, yet true is still returned, so the
			// base class never sees this name.
			if (propertyValue != null)
				PanelMetadataAndStatus = (PanelMetadataAndStatusInfo)xchg.get (propertyValue,PanelMetadataAndStatusInfo.class,false);
			
			return true;
		}
		return super.loadProperty(memberInfo, soapObject, xchg);
	}
}
