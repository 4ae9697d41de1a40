/*
 * Sits on PanelBaseInfoEx and appends a Zones member of type ArrayOfZoneStatusInfoEx_V1 after
 * every base property. getPropertyCount, getProperty and getPropertyInfo each compute the base
 * count and treat exactly that index as Zones. On loading, loadFromSoap delegates to the base
 * class, and loadProperty builds Zones through the envelope when that element appears and passes
 * all other names upward.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PanelStatusInfoEx_V1 extends PanelBaseInfoEx 
{
   
	public ArrayOfZoneStatusInfoEx_V1 Zones;

    @Override public Object getProperty(int propertyIndex){
		int count = super.getPropertyCount();
		// A base count of 2 puts Zones at index 2 and makes the total 3; indexes 0 and 1 fall
		// through to the base.
		if (propertyIndex == count + 0)
			return Zones != null ? Zones : SoapPrimitive.NULL_VALUE;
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
			// The element is typed as a generic vector here although the field and loader use
			// ArrayOfZoneStatusInfoEx_V1.
			propertyInfo.type = PropertyInfo.VECTOR_CLASS;
			propertyInfo.name = "Zones";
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
		
		
		if (memberInfo.name.equals("Zones"))
		{
			// A null element value leaves Zones as it was, but the name is still reported as
			// handled.
			if (propertyValue != null)
				Zones = (ArrayOfZoneStatusInfoEx_V1)xchg.get (propertyValue,ArrayOfZoneStatusInfoEx_V1.class,false);
			
			return true;
		}
		return super.loadProperty(memberInfo, soapObject, xchg);
	}
}
