/*
 * Extends the base web-method result with a PanelStatus member of type PanelStatusInfo, exposed
 * just past the base properties. The count, value and info methods each take the base count first
 * so that index always means PanelStatus and base indexes stay fixed. loadFromSoap defers to the
 * base class, and loadProperty converts the PanelStatus element through the envelope while handing
 * other names to the base.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PanelStatusResults extends WebMethodResults 
{
   
	public PanelStatusInfo PanelStatus;

    @Override public Object getProperty(int propertyIndex){
		int count = super.getPropertyCount();
		// With a base count of 4, index 4 returns PanelStatus, or the SOAP null marker when it is
		// unset, and the count reported is 5.
		if (propertyIndex == count + 0)
			return PanelStatus != null ? PanelStatus : SoapPrimitive.NULL_VALUE;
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
			// Naming the concrete class lets the serializer write PanelStatus as a nested complex
			// object.
			propertyInfo.type = PanelStatusInfo.class;
			propertyInfo.name = "PanelStatus";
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
		
		
		if (memberInfo.name.equals("PanelStatus"))
		{
			// A null element value keeps the existing PanelStatus, and true is returned either
			// way.
			if (propertyValue != null)
				PanelStatus = (PanelStatusInfo)xchg.get (propertyValue,PanelStatusInfo.class,false);
			
			return true;
		}
		return super.loadProperty(memberInfo, soapObject, xchg);
	}
}
