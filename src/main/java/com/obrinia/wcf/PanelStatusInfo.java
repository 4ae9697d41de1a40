/*
 * Extends PanelBaseInfo with a Zones member, an ArrayOfZoneStatusInfo, exposed at the index right
 * after all base properties. The count, value and info methods each derive that index from the
 * base count, so base indexes are unaffected. During loading, loadFromSoap defers to the base
 * class and loadProperty builds Zones through the envelope while passing other element names up.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PanelStatusInfo extends PanelBaseInfo 
{
   
	public ArrayOfZoneStatusInfo Zones;

    @Override public Object getProperty(int propertyIndex){
		int count = super.getPropertyCount();
		// If the base exposes 6 properties, index 6 is Zones and the count becomes 7; unset Zones
		// goes out as the SOAP null marker.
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
			// Zones is described with the generic vector type, while loadProperty builds it as
			// ArrayOfZoneStatusInfo.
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
			// A null element value leaves Zones unchanged, yet the name still counts as handled.
			if (propertyValue != null)
				Zones = (ArrayOfZoneStatusInfo)xchg.get (propertyValue,ArrayOfZoneStatusInfo.class,false);
			
			return true;
		}
		return super.loadProperty(memberInfo, soapObject, xchg);
	}
}
