/*
 * Adds a list of GPS devices, an ArrayOfGPSInfo named GPSDevices, as the last property of the
 * WebMethodResults reply. Its slot index equals the base count, so with a base count of 2 it is
 * index 2 of 3; other indices and names go to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GPSDevicesResult  extends WebMethodResults
{


	
        public ArrayOfGPSInfo GPSDevices;

	public GPSDevicesResult(){
	}
	
	
	public Object getProperty(int arg0) {
		int count = super.getPropertyCount();
		if(arg0 == 0 + count)
			return ( GPSDevices != null)?GPSDevices:SoapPrimitive.l;
		return super.getProperty(arg0);
	}

	public int getPropertyCount() {
		return 0 + super.getPropertyCount() + 1;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		int count = super.getPropertyCount();
		if(propertyIndex == 0 + count) {
			info.m=PropertyInfo.u;
			info.i="GPSDevices";
			info.j="https://services.home-portal.example/TC2/";
		}
		super.getPropertyInfo(propertyIndex,arg1,info);
	}

	public boolean loadProperty(PropertyInfo info,SoapObject soapObject,ExtendedSoapSerializationEnvelope  envelope){
		
		Object obj = info.l;
		if  (info.i.equals("GPSDevices") )
		{
			if(obj != null)
			{
				// The envelope converts the nested element into an ArrayOfGPSInfo. A null value
				// keeps GPSDevices null, and getProperty then returns SoapPrimitive.l for it.
				this.GPSDevices = (ArrayOfGPSInfo)envelope.get(obj,ArrayOfGPSInfo.class,false);
			}
			return true;
		}
		return super.loadProperty(info,soapObject,envelope);
	}
	
	public void setProperty(int index, Object value)
	{
	}
	public void loadFromSoap(Object input,ExtendedSoapSerializationEnvelope  envelope){
		// Null input returns before the cast, so it neither fails nor reaches the base loader.
		if(input==null) return ;
		AttributeContainer container = (AttributeContainer )input;
		super.loadFromSoap(input,envelope);
		
	}
	
}
