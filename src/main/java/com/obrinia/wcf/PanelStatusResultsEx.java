/*
 * Carries a PanelStatusInfoEx as the one property added after those of the base web-method result.
 * getPropertyCount, getProperty and getPropertyInfo all measure from the base count, so
 * PanelStatus always sits at that index. loadProperty builds PanelStatus through the envelope when
 * its element arrives and delegates any other name, while loadFromSoap passes the whole object to
 * the base class.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PanelStatusResultsEx extends WebMethodResults 
{
   
	public PanelStatusInfoEx PanelStatus;

    @Override public Object getProperty(int propertyIndex){
		int count = super.getPropertyCount();
		// Example: 3 base properties give a count of 4, and index 3 yields PanelStatus or the SOAP
		// null marker.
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
			propertyInfo.type = PanelStatusInfoEx.class;
			propertyInfo.name = "PanelStatus";
			propertyInfo.namespace = "https://soap.vendor.example/";
		}
		super.getPropertyInfo(propertyIndex,arg1,propertyInfo);
	}

	@Override public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope xchg){
		if (soapObject == null)
			return; 

		// The cast throws ClassCastException for a non-AttributeContainer argument before the base
		// class runs.
		AttributeContainer soap = (AttributeContainer)soapObject;
		
		super.loadFromSoap(soapObject, xchg);
		

    }
	@Override public boolean loadProperty(PropertyInfo memberInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope xchg)
	{
		Object propertyValue = memberInfo.getValue();
		
		
		if (memberInfo.name.equals("PanelStatus"))
		{
			// Only a non-null value replaces PanelStatus; the name counts as handled regardless.
			if (propertyValue != null)
				PanelStatus = (PanelStatusInfoEx)xchg.get (propertyValue,PanelStatusInfoEx.class,false);
			
			return true;
		}
		return super.loadProperty(memberInfo, soapObject, xchg);
	}
}
