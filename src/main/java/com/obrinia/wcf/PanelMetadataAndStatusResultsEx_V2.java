/*
 * Adds two members to the base web-method result: a PanelMetadataAndStatusInfoEx_V1 at the base
 * property count and an integer ArmingState one index later. getPropertyCount, getProperty and
 * getPropertyInfo all measure from the same base count, so the pair stays in that order after the
 * base properties. loadProperty matches each element by name, converting the metadata object
 * through the envelope and the arming state from a SOAP primitive or an Integer; other names go to
 * the base class.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PanelMetadataAndStatusResultsEx_V2 extends WebMethodResults 
{
   
	public PanelMetadataAndStatusInfoEx_V1 PanelMetadataAndStatus;

	/**
	 * Starts at 0, and that value stays when the element is absent, null or of an unhandled type.
	 */
	public Integer ArmingState = 0;

    @Override public Object getProperty(int propertyIndex){
		int count = super.getPropertyCount();
		if (propertyIndex == count + 0)
			return PanelMetadataAndStatus != null ? PanelMetadataAndStatus : SoapPrimitive.NULL_VALUE;
		// With a base count of 3, index 3 is the metadata member, index 4 is ArmingState and the
		// total count is 5; ArmingState is returned as is, with no null-marker substitution.
		if (propertyIndex == count + 1)
			return ArmingState;
		else
			return super.getProperty(propertyIndex);
	}

    @Override public void setProperty(int propertyIndex, Object typeValue){ }

	@Override public int getPropertyCount(){
		return super.getPropertyCount() + 2;
	}
	
	@Override public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo propertyInfo)
	{
		int count = super.getPropertyCount();
		if (propertyIndex == count + 0)
		{
			propertyInfo.type = PanelMetadataAndStatusInfoEx_V1.class;
			propertyInfo.name = "PanelMetadataAndStatus";
			propertyInfo.namespace = "https://soap.vendor.example/";
		}
		
		if (propertyIndex == count + 1)
		{
			// Declared as an integer primitive so the serializer writes it as a simple value
			// instead of a nested object.
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "ArmingState";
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
			if (propertyValue != null)
				PanelMetadataAndStatus = (PanelMetadataAndStatusInfoEx_V1)xchg.get (propertyValue,PanelMetadataAndStatusInfoEx_V1.class,false);
			
			return true;
		}
		
		if (memberInfo.name.equals("ArmingState"))
		{
			if (propertyValue != null)
			{
				// A SOAP primitive is converted through SoapValues, a boxed Integer is stored
				// directly, and any other value type is ignored.
				if(propertyValue instanceof SoapPrimitive) 
				{ SoapPrimitive j =(SoapPrimitive) propertyValue;
					if(j.toString() != null)
					{
						ArmingState = SoapValues.toInteger(j);
					}
				}
				else if (propertyValue instanceof Integer){
					ArmingState = (Integer)propertyValue;
				}
			}
			
			// true is returned even when nothing was assigned, so ArmingState never reaches the
			// base class.
			return true;
		}
		return super.loadProperty(memberInfo, soapObject, xchg);
	}
}
