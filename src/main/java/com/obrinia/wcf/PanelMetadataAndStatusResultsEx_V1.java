/*
 * Carries a PanelMetadataAndStatusInfoEx_V1 as the one member added on top of the base web-method
 * result. The three index-based methods place it at the base property count, shifting nothing the
 * base already exposes. Loading starts in loadFromSoap, which delegates to the base class, while
 * loadProperty converts the PanelMetadataAndStatus element through the envelope and returns false
 * only if the base class also rejects the name.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PanelMetadataAndStatusResultsEx_V1 extends WebMethodResults 
{
   
	public PanelMetadataAndStatusInfoEx_V1 PanelMetadataAndStatus;

    @Override public Object getProperty(int propertyIndex){
		int count = super.getPropertyCount();
		// For a base count of 5 the count reported is 6, and index 5 yields this member, or the
		// SOAP null marker when it is unset.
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
			// Type, name and namespace set here describe the element for the serializer; the base
			// call follows for every index.
			propertyInfo.type = PanelMetadataAndStatusInfoEx_V1.class;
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
			// A null element value keeps the previous field and still reports the name as handled.
			if (propertyValue != null)
				PanelMetadataAndStatus = (PanelMetadataAndStatusInfoEx_V1)xchg.get (propertyValue,PanelMetadataAndStatusInfoEx_V1.class,false);
			
			return true;
		}
		return super.loadProperty(memberInfo, soapObject, xchg);
	}
}
