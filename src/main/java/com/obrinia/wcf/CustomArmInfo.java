/*
 * Holds an arm mode, an arm delay and a list of zones with bypass information, exposed as ksoap2
 * properties 0 to 2. The three index methods must stay aligned. loadFromSoap records the parsed
 * element and passes each child to loadProperty. loadProperty converts the integers from
 * SoapPrimitive or Integer values and builds the zone list through the envelope.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CustomArmInfo extends AttributeContainer implements KvmSerializable,Serializable {

	/**
	 * Both integer settings start at 0, which is the value sent when they were never set or
	 * parsed.
	 */
	public java.lang.Integer ArmMode = 0;
	public java.lang.Integer ArmDelay = 0;
	public ArrayOfZoneWithBypassInfo ZonesList;
	private transient Object originalSource;


	public CustomArmInfo()
	{
	}
	public Object getOriginalXmlSource(){
		return originalSource;
	}
	public Object getProperty(int arg0)
	{
		if (arg0 == 0)
		{
			return this.ArmMode;
		}
		else if (arg0 == 1)
		{
			return this.ArmDelay;
		}
		else if (arg0 == 2)
		{
			// A missing zone list is sent as SoapPrimitive.NULL rather than being left out.
			return this.ZonesList != null ? this.ZonesList : SoapPrimitive.NULL;
		}
		else
		{
			return null;
		}
	}

	public int getPropertyCount()
	{
		return 3;
	}

	public void getPropertyInfo(int index,  Hashtable arg1, PropertyInfo info)
	{
		if (index == 0)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ArmMode";
			info.namespace= "https://services.caldeto.com/TC2/";
		}
		else if (index == 1)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ArmDelay";
			info.namespace= "https://services.caldeto.com/TC2/";
		}
		else if (index == 2)
		{
			// Declared as a vector, so ZonesList is described as a repeated collection rather than
			// a single nested object.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "ZonesList";
			info.namespace= "https://services.caldeto.com/TC2/";
		}

	}
	public void setProperty(int arg0, Object arg1)
	{
	}

	public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null){
			return;
		}
		AttributeContainer inObj = (AttributeContainer)obj;
		originalSource = inObj;
		// Only SoapObject input is walked. Other container types only update originalSource.
		if (inObj instanceof SoapObject){
			SoapObject soap = (SoapObject)inObj;
			int size = soap.getPropertyCount();
			for (int i=0;i<size;i++)
         	{
            	PropertyInfo info = soap.getPropertyInfo(i);
            	loadProperty(info, soap, envelope);
         	}
		}
	}
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = info.getValue();
		if (info.getName().equals("ArmMode"))
		{

			if (obj != null){
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						// The primitive's text is converted with SoapValues.toInteger. Values that
						// are neither a SoapPrimitive nor an Integer leave ArmMode unchanged.
						ArmMode = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof java.lang.Integer)
				{
					ArmMode = (java.lang.Integer)obj;
				}
			}
		}
		else if (info.getName().equals("ArmDelay"))
		{

			if (obj != null){
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						ArmDelay = SoapValues.toInteger(j);
					}
				}
				else if (obj instanceof java.lang.Integer)
				{
					ArmDelay = (java.lang.Integer)obj;
				}
			}
		}
		else if (info.getName().equals("ZonesList"))
		{

			if (obj != null){
				// The envelope converts the raw value into an ArrayOfZoneWithBypassInfo. A null
				// value keeps the existing list.
				ZonesList = (ArrayOfZoneWithBypassInfo)envelope.get(obj, ArrayOfZoneWithBypassInfo.class, false);
			}
		}
		else
		{
			return false;
		}

		return true;
	}

}
