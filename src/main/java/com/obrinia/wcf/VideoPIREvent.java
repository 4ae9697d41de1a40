/*
 * Describes a single event image for ksoap2 as seven fixed-index properties: its event id, image
 * URL, image count, local and UTC capture times, capture type id and request id. getProperty,
 * getPropertyInfo and getPropertyCount share the index order 0 to 6. Dates go out as text through
 * the shared converter of ExtendedSoapSerializationEnvelope and come back through the same
 * converter in loadProperty. loadFromSoap records the source node and feeds each child property of
 * a SoapObject to loadProperty.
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

import org.joda.time.DateTime;

public class VideoPIREvent extends AttributeContainer implements KvmSerializable, Serializable
{
	/**
	 * Numeric fields start at 0 and the string and date fields at null, so an element missing from
	 * the response leaves those defaults.
	 */
	public Long EventID = 0L;
	public String ImageURL = null;
	public Integer EventImageCount = 0;
	public DateTime ImageDateTime = null;
	public DateTime ImageDateTimeUTC = null;
	public Integer CaptureTypeID = 0;
	public String ImageRequestID = null;
    private transient Object __source = null;

	public VideoPIREvent()
	{
	}

	public Object getOriginalXmlSource() 
	{
		return __source;
	}
	
	public Object getProperty(int __index)
	{
		// Numeric fields are returned as boxed values, while string and date fields return
		// SoapPrimitive.NullSkip when null. An index outside 0 to 6 gives null.
		if (__index==0)
			return this.EventID;
		else if (__index==1)
			return (ImageURL!=null? ImageURL: SoapPrimitive.NullSkip);
		else if (__index==2)
			return this.EventImageCount;
		else if (__index==3)
			return (ImageDateTime!=null? ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(this.ImageDateTime): SoapPrimitive.NullSkip);
		else if (__index==4)
			return (ImageDateTimeUTC!=null? ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(this.ImageDateTimeUTC): SoapPrimitive.NullSkip);
		else if (__index==5)
			return this.CaptureTypeID;
		else if (__index==6)
			return (ImageRequestID!=null? ImageRequestID: SoapPrimitive.NullSkip);
		else return null;
	}

	public int getPropertyCount()
	{
		// Must equal the number of slots in getProperty and getPropertyInfo, here 7.
		return 7;
	}

	public void getPropertyInfo(int __index, Hashtable __ht, PropertyInfo __info)
	{
		if (__index==0)
		{
			__info.type = PropertyInfo.LONG_CLASS;
			__info.name = "EventID";
			__info.namespace = "https://services.caldeto.com/TC2/";
		}
		else if (__index==1)
		{
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "ImageURL";
			__info.namespace = "https://services.caldeto.com/TC2/";
		}
		else if (__index==2)
		{
			__info.type = PropertyInfo.INTEGER_CLASS;
			__info.name = "EventImageCount";
			__info.namespace = "https://services.caldeto.com/TC2/";
		}
		else if (__index==3)
		{
			// Declared as a string because getProperty emits the date as converted text, not as a
			// DateTime.
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "ImageDateTime";
			__info.namespace = "https://services.caldeto.com/TC2/";
		}
		else if (__index==4)
		{
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "ImageDateTimeUTC";
			__info.namespace = "https://services.caldeto.com/TC2/";
		}
		else if (__index==5)
		{
			__info.type = PropertyInfo.INTEGER_CLASS;
			__info.name = "CaptureTypeID";
			__info.namespace = "https://services.caldeto.com/TC2/";
		}
		else if (__index==6)
		{
			__info.type = PropertyInfo.STRING_CLASS;
			__info.name = "ImageRequestID";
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
        // The node is kept before the SoapObject check, so getOriginalXmlSource can return it even
        // when no fields are read.
        __source = __soapObject;
		
		if (__obj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)__obj;
			int size=soapObject.getPropertyCount();
			
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info=soapObject.getPropertyInfo(i0);
				
				// Child properties are read in the node's order. Unknown names make loadProperty
				// return false, which is not checked.
				loadProperty(info,soapObject,__envelope);
			}
		}
	}

	public boolean loadProperty(PropertyInfo __info, SoapObject __obj, ExtendedSoapSerializationEnvelope __envelope)
	{
		Object __textContent= __info.value;
		
		if (__info.name.equals("EventID"))
		{
			if (__textContent!=null)
			{
				if (__textContent instanceof SoapPrimitive)
				{
					SoapPrimitive sp = (SoapPrimitive)__textContent;

					// Long.valueOf needs decimal digits: the text "42" sets EventID to 42, while
					// empty or non-numeric text throws NumberFormatException and stops the load.
					if (sp.toString() != null)
						this.EventID = Long.valueOf(sp.toString());
				}
				else if (__textContent instanceof Long)
					this.EventID = (Long)__textContent;
			}
			
			return true;
		}
		else if (__info.name.equals("ImageURL"))
		{
			// ImageURL takes the primitive's text, a String as is, or an empty string for any
			// other non-null value.
			if (__textContent!=null)
			{
				if (__textContent instanceof SoapPrimitive)
				{
					SoapPrimitive __spo = (SoapPrimitive)__textContent;

					String __value = null;

					if (__spo.toString() != null)
						__value = (__spo.toString());

					if (__value!=null)
						ImageURL=__value;
				}
				else if (__textContent instanceof String)
					ImageURL=(String)__textContent;
				else
					ImageURL = "";
			}
			
			return true;
		}
		else if (__info.name.equals("EventImageCount"))
		{
			if (__textContent != null)
			{
				if (__textContent instanceof SoapPrimitive)
				{
					SoapPrimitive sp = (SoapPrimitive)__textContent;

					// EventImageCount goes through SoapValues.toInteger; an Integer is used
					// directly and other types keep the previous count.
					if (sp.toString() != null)
						this.EventImageCount= SoapValues.toInteger(sp);
				}
				else if (__textContent instanceof Integer)
					this.EventImageCount = (Integer)__textContent;
			}

			return true;
		}
		else if (__info.name.equals("ImageDateTime"))
		{
			if (__textContent != null)
			{
				if (__textContent instanceof SoapPrimitive)
				{
					SoapPrimitive sp = (SoapPrimitive)__textContent;

					// The converter turns the text into a DateTime. A value that is already a
					// DateTime is kept, and any other type leaves ImageDateTime unchanged.
					if (sp.toString() != null)
						this.ImageDateTime= (ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(sp.toString()));
				}
				else if (__textContent instanceof DateTime)
					this.ImageDateTime = (DateTime)__textContent;
			}

			return true;
		}
		else if (__info.name.equals("ImageDateTimeUTC"))
		{
			if (__textContent != null)
			{
				if (__textContent instanceof SoapPrimitive)
				{
					SoapPrimitive sp = (SoapPrimitive)__textContent;

					// ImageDateTimeUTC is parsed by the same converter call as ImageDateTime.
					if (sp.toString() != null)
						this.ImageDateTimeUTC= (ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(sp.toString()));
				}
				else if (__textContent instanceof DateTime)
					this.ImageDateTimeUTC = (DateTime)__textContent;
			}

			return true;
		}
		else if (__info.name.equals("CaptureTypeID"))
		{
			if (__textContent != null)
			{
				if (__textContent instanceof SoapPrimitive)
				{
					SoapPrimitive sp = (SoapPrimitive)__textContent;

					// CaptureTypeID is read the same way as EventImageCount, so non-numeric types
					// leave it at 0 until it is set.
					if (sp.toString() != null)
						this.CaptureTypeID= SoapValues.toInteger(sp);
				}
				else if (__textContent instanceof Integer)
					this.CaptureTypeID = (Integer)__textContent;
			}

			return true;
		}
		else if (__info.name.equals("ImageRequestID"))
		{
			// ImageRequestID is the last name checked; any other name falls through to return
			// false.
			if (__textContent!=null)
			{
				if (__textContent instanceof SoapPrimitive)
				{
					SoapPrimitive __spo = (SoapPrimitive)__textContent;

					String __value = null;

					if (__spo.toString() != null)
						__value = (__spo.toString());

					if (__value!=null)
						ImageRequestID=__value;
				}
				else if (__textContent instanceof String)
					ImageRequestID=(String)__textContent;
				else
					ImageRequestID = "";
			}
			
			return true;
		}
		else return false;
	}
}
