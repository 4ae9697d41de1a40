/*
 * Represents one capture type, a numeric id paired with a description, as two fixed-index ksoap2
 * properties. Index 0 is CaptureTypeID and index 1 is CaptureTypeDescription in getProperty,
 * getPropertyInfo and getPropertyCount. loadFromSoap saves the source node and passes each child
 * of a SoapObject to loadProperty, which fills a field by element name.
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

public class VideoPIREventCaptureType extends AttributeContainer implements KvmSerializable, Serializable
{
	public Integer CaptureTypeID = 0;
	public String CaptureTypeDescription = null;
    private transient Object __source = null;

	public VideoPIREventCaptureType()
	{
	}

	public Object getOriginalXmlSource() 
	{
		return __source;
	}
	
	public Object getProperty(int __index)
	{
		// The id is returned boxed and is 0 until loaded. A null description becomes
		// SoapPrimitive.NullSkip, and any index other than 0 or 1 returns null.
		if (__index==0)
			return this.CaptureTypeID;
		else if (__index==1)
			return (CaptureTypeDescription!=null? CaptureTypeDescription: SoapPrimitive.NullSkip);
		else return null;
	}

	public int getPropertyCount()
	{
		return 2;
	}

	public void getPropertyInfo(int __index, Hashtable __ht, PropertyInfo __info)
	{
		if (__index==0)
		{
			__info.type = PropertyInfo.INTEGER_CLASS;
			__info.name = "CaptureTypeID";
			__info.namespace = "https://services.caldeto.com/TC2/";
		}
		else if (__index==1)
		{
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "CaptureTypeDescription";
			__info.namespace = "https://services.caldeto.com/TC2/";
		}
	}

	public void setProperty(int __index, Object __obj)
	{
	}

	public void loadFromSoap(Object __obj, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (__obj==null)
			return;
		
		AttributeContainer  __soapObject=(AttributeContainer)__obj;
        // Saved for getOriginalXmlSource before the SoapObject check; because the field is
        // transient, it is lost across Java serialization.
        __source = __soapObject;
		
		if (__obj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)__obj;
			int size=soapObject.getPropertyCount();
			
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info=soapObject.getPropertyInfo(i0);
				
				loadProperty(info,soapObject,__envelope);
			}
		}
	}

	public boolean loadProperty(PropertyInfo __info, SoapObject __obj, ExtendedSoapSerializationEnvelope __envelope)
	{
		Object __textContent= __info.value;
		
		if (__info.name.equals("CaptureTypeID"))
		{
			if (__textContent != null)
			{
				// A SoapPrimitive is turned into an Integer by SoapValues.toInteger. An Integer
				// value is used directly, and other types leave the id as it was.
				if (__textContent instanceof SoapPrimitive)
				{
					SoapPrimitive sp = (SoapPrimitive)__textContent;

					if (sp.toString() != null)
						this.CaptureTypeID= SoapValues.toInteger(sp);
				}
				else if (__textContent instanceof Integer)
					this.CaptureTypeID = (Integer)__textContent;
			}

			return true;
		}
		else if (__info.name.equals("CaptureTypeDescription"))
		{
			// A null value leaves the description unchanged. A value that is neither a
			// SoapPrimitive nor a String sets it to an empty string.
			if (__textContent!=null)
			{
				if (__textContent instanceof SoapPrimitive)
				{
					SoapPrimitive __spo = (SoapPrimitive)__textContent;

					String __value = null;

					if (__spo.toString() != null)
						__value = (__spo.toString());

					if (__value!=null)
						CaptureTypeDescription=__value;
				}
				else if (__textContent instanceof String)
					CaptureTypeDescription=(String)__textContent;
				else
					CaptureTypeDescription = "";
			}
			
			return true;
		}
		else return false;
	}
}
