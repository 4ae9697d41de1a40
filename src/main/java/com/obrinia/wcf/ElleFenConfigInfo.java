/*
 * Maps one SOAP complex value with two text fields and two integer fields onto public fields, in
 * both directions. Reading goes through loadFromSoap, which keeps the parsed node and hands each
 * child property to loadProperty, where the child's element name picks the field to set. Writing
 * goes through getPropertyCount, getProperty and getPropertyInfo, which must agree on one index
 * order, 0 to 3, so that each value is paired with its name. Fields whose element is absent keep
 * their initial values: null for the text fields and 0 for the integers.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ElleFenConfigInfo extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable, Serializable
{
	public String PartnerDeviceID;
	public String PartnerDeviceName;
	/**
	 * Starts at 0 so that a reply without this element still leaves a non-null Integer that
	 * callers can unbox.
	 */
	public Integer DoorBellConfigState = 0;
	public Integer PartitionId = 0;
	
	/**
	 * Holds the node last passed to loadFromSoap; being transient, it is null again after Java
	 * deserialization.
	 */
	private transient Object __source;

	public Object getOriginalXmlSource()
	{
		return __source;
	}

	public Object getProperty(int propertyIndex)
	{
		// This index order is the order the fields are written in, and it has to match the name
		// given for the same index in getPropertyInfo.
		if (propertyIndex == 0)
			return (PartnerDeviceID != null)?PartnerDeviceID:SoapPrimitive.l;
		if (propertyIndex == 1)
			return (PartnerDeviceName != null)?PartnerDeviceName:SoapPrimitive.l;
		if (propertyIndex == 2)
			return DoorBellConfigState;
		if (propertyIndex == 3)
			return PartitionId;
		// Any index outside 0..3 gives null.
		return null;
	}

	public int getPropertyCount() {
		return 4;
	}
	
	public void getPropertyInfo(int propertyIndex, Hashtable hashtable, PropertyInfo info)	
	{			
		if (propertyIndex == 0)
		{
		    info.type = PropertyInfo.q;
		    info.name = "PartnerDeviceID";			
		    info.namespace = "https://services.vendor.example/svc/";
		}
		else if (propertyIndex == 1)
		{
		    info.type = PropertyInfo.q;
		    info.name = "PartnerDeviceName";			
		    info.namespace = "https://services.vendor.example/svc/";
		}
		else if (propertyIndex == 2)
		{
		    info.type = PropertyInfo.r;
		    info.name = "DoorBellConfigState";			
		    info.namespace = "https://services.vendor.example/svc/";
		}
		else if (propertyIndex == 3)
		{
		    info.type = PropertyInfo.r;
		    info.name = "PartitionId";			
		    info.namespace = "https://services.vendor.example/svc/";
		}
	}

	public void loadFromSoap(Object fromSoap,ExtendedSoapSerializationEnvelope envelope)
	{
		if (fromSoap  == null)
			return;
		// Throws ClassCastException if the argument is not an AttributeContainer; a container that
		// is not a SoapObject is stored, but no fields are read from it.
		AttributeContainer soapObject = (AttributeContainer)fromSoap;
		__source = soapObject;
		if (soapObject instanceof SoapObject)
		{
			SoapObject root  = (SoapObject)soapObject;
			for(int i = 0 ; i < root.getPropertyCount() ; i++)
			{
				// The boolean result is dropped, so a child element with an unmatched name is
				// skipped without error.
				loadProperty(root.getPropertyInfo(i), root, envelope);
			}
		}
	}
	
	public boolean loadProperty(PropertyInfo pi, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = pi.getValue();		
		// Names are matched exactly and case-sensitively, so "partnerdeviceid" would fall through
		// every check and return false.
		if (pi.getName().equals("PartnerDeviceID"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						PartnerDeviceID = j.toString();
					}
				}
				else if (obj instanceof String)
				{
					PartnerDeviceID = (String)obj;
				}
				else
				{
					// A value that is neither a primitive nor a string, for example a nested
					// SoapObject, sets the field to an empty string rather than leaving it null.
					PartnerDeviceID = "";
				}
			}
			return true;
		}
		if (pi.getName().equals("PartnerDeviceName"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						PartnerDeviceName = j.toString();
					}
				}
				else if (obj instanceof String)
				{
					PartnerDeviceName = (String)obj;
				}
				else
				{
					PartnerDeviceName = "";
				}
			}
			return true;
		}
		if (pi.getName().equals("DoorBellConfigState"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						// Parses the text in base 10, so "2" gives 2; text such as "" or "abc"
						// throws NumberFormatException out of loadFromSoap, and fields read before
						// it stay set.
						DoorBellConfigState = Integer.valueOf(j.toString());
					}
				}
				else if (obj instanceof Integer)
				{
					DoorBellConfigState = (Integer)obj;
				}
			}
			// A null value or a value of another type leaves the field unchanged but still counts
			// as handled.
			return true;
		}
		if (pi.getName().equals("PartitionId"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						PartitionId = Integer.valueOf(j.toString());
					}
				}
				else if (obj instanceof Integer)
				{
					PartitionId = (Integer)obj;
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
