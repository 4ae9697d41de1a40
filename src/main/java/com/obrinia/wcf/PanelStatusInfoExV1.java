/*
 * Builds on PanelBaseInfoExV1 and adds Zones as an ArrayOfZoneStatusInfoEx_V1 at the index
 * following the base properties. The index-based methods share the base count as their reference
 * point, so adding this one slot leaves base indexes in place. loadProperty converts the Zones
 * element through the envelope and delegates other names, while loadFromSoap delegates the whole
 * object to the base class.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PanelStatusInfoExV1 extends PanelBaseInfoExV1 
{
   
	public ArrayOfZoneStatusInfoEx_V1 Zones;

    @Override public Object getProperty(int propertyIndex){
		int count = super.getPropertyCount();
		// With 4 base properties, index 4 maps to Zones and getPropertyCount reports 5; a null
		// Zones is sent as the SOAP null marker.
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
			// Described to the serializer as a generic vector, while loading builds the concrete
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
			// A null element value keeps the current Zones and still returns true.
			if (propertyValue != null)
				Zones = (ArrayOfZoneStatusInfoEx_V1)xchg.get (propertyValue,ArrayOfZoneStatusInfoEx_V1.class,false);
			
			return true;
		}
		return super.loadProperty(memberInfo, soapObject, xchg);
	}
}
