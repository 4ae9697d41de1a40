/*
 * Adds two members to the base web-method result: a PanelStatusInfoExV1 at the base property count
 * and an integer ArmingState at the next index. getPropertyCount, getProperty and getPropertyInfo
 * all start from the same base count, so both members follow the base properties in that fixed
 * order. loadProperty matches elements by name, building PanelStatus through the envelope and
 * reading ArmingState from a SOAP primitive or an Integer; any other name goes to the base class.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PanelStatusResultsExV1 extends WebMethodResults 
{
   
	public PanelStatusInfoExV1 PanelStatus;

	/**
	 * Defaults to 0 and keeps that value if the element is missing, null or of a type not handled
	 * below.
	 */
	public Integer ArmingState = 0;

    @Override public Object getProperty(int propertyIndex){
		int count = super.getPropertyCount();
		if (propertyIndex == count + 0)
			return PanelStatus != null ? PanelStatus : SoapPrimitive.NULL_VALUE;
		// With a base count of 2, index 2 is PanelStatus, index 3 is ArmingState and the total is
		// 4; ArmingState is returned directly, without the null-marker substitution PanelStatus
		// gets.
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
			propertyInfo.type = PanelStatusInfoExV1.class;
			propertyInfo.name = "PanelStatus";
			propertyInfo.namespace = "https://soap.vendor.example/";
		}
		
		if (propertyIndex == count + 1)
		{
			// Typed as an integer primitive so the serializer writes it as a simple value.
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
		
		
		if (memberInfo.name.equals("PanelStatus"))
		{
			if (propertyValue != null)
				PanelStatus = (PanelStatusInfoExV1)xchg.get (propertyValue,PanelStatusInfoExV1.class,false);
			
			return true;
		}
		
		if (memberInfo.name.equals("ArmingState"))
		{
			if (propertyValue != null)
			{
				// A SOAP primitive goes through SoapValues for conversion, a boxed Integer is
				// stored as is, and other value types are skipped.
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
			
			// Returning true even when nothing was assigned keeps ArmingState from reaching the
			// base class.
			return true;
		}
		return super.loadProperty(memberInfo, soapObject, xchg);
	}
}
