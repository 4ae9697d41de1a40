/*
 * Turns a parsed SOAP node that describes one device into seven public fields, five text values
 * and two flags, and exposes the same fields by index for serialization. loadFromSoap stores the
 * node, then walks its children in order and lets loadProperty assign each one whose element name
 * matches a field; names it does not know are passed over. A text field ends up null when its
 * element is missing and an empty string when the element holds a non-text value; the two flags
 * start at false and change only on a matching element. getPropertyCount, getProperty and
 * getPropertyInfo share one index order, 0 to 6, which must stay aligned when a field is added or
 * moved.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class WiFiDeviceResponse extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable, Serializable
{
	public String LyricDeviceID;
	public String DeviceName;
	public String DeviceAlias;
	/**
	 * Both flags default to false, so a reply that omits them reads as not alive and not
	 * upgrading.
	 */
	public Boolean IsAlive = false;
	public Boolean IsUpgrading = false;
	public String DeviceSerialText;
	public String DeviceVersion;
	
	/**
	 * Kept for callers that want the raw node; being transient, it is not carried through Java
	 * serialization and is null afterwards.
	 */
	private transient Object __source;

	public Object getOriginalXmlSource()
	{
		return __source;
	}

	public Object getProperty(int propertyIndex)
	{
		// Each null text field is returned as SoapPrimitive.l, while the flags are returned as
		// they are, which is non-null unless a caller has assigned null.
		if (propertyIndex == 0)
			return (LyricDeviceID != null)?LyricDeviceID:SoapPrimitive.l;
		if (propertyIndex == 1)
			return (DeviceName != null)?DeviceName:SoapPrimitive.l;
		if (propertyIndex == 2)
			return (DeviceAlias != null)?DeviceAlias:SoapPrimitive.l;
		if (propertyIndex == 3)
			return IsAlive;
		if (propertyIndex == 4)
			return IsUpgrading;
		if (propertyIndex == 5)
			return (DeviceSerialText != null)?DeviceSerialText:SoapPrimitive.l;
		if (propertyIndex == 6)
			return (DeviceVersion != null)?DeviceVersion:SoapPrimitive.l;
		// An index of 7 or higher, or a negative index, returns null.
		return null;
	}

	public int getPropertyCount() {
		return 7;
	}
	
	public void getPropertyInfo(int propertyIndex, Hashtable hashtable, PropertyInfo info)	
	{			
		// A negative or too-high index leaves info unchanged.
		if (propertyIndex == 0)
		{
		    info.type = PropertyInfo.q;
		    info.name = "LyricDeviceID";			
		    info.namespace = "https://services.vendor.example/svc/";
		}
		else if (propertyIndex == 1)
		{
		    info.type = PropertyInfo.q;
		    info.name = "DeviceName";			
		    info.namespace = "https://services.vendor.example/svc/";
		}
		else if (propertyIndex == 2)
		{
		    info.type = PropertyInfo.q;
		    info.name = "DeviceAlias";			
		    info.namespace = "https://services.vendor.example/svc/";
		}
		else if (propertyIndex == 3)
		{
		    info.type = PropertyInfo.t;
		    info.name = "IsAlive";			
		    info.namespace = "https://services.vendor.example/svc/";
		}
		else if (propertyIndex == 4)
		{
		    info.type = PropertyInfo.t;
		    info.name = "IsUpgrading";			
		    info.namespace = "https://services.vendor.example/svc/";
		}
		else if (propertyIndex == 5)
		{
		    info.type = PropertyInfo.q;
		    info.name = "DeviceSerialText";			
		    info.namespace = "https://services.vendor.example/svc/";
		}
		else if (propertyIndex == 6)
		{
		    info.type = PropertyInfo.q;
		    info.name = "DeviceVersion";			
		    info.namespace = "https://services.vendor.example/svc/";
		}
	}

	public void loadFromSoap(Object fromSoap,ExtendedSoapSerializationEnvelope envelope)
	{
		if (fromSoap  == null)
			return;
		// Only a SoapObject has its children read; any other container is kept in __source, and
		// all fields stay at their defaults.
		AttributeContainer soapObject = (AttributeContainer)fromSoap;
		__source = soapObject;
		if (soapObject instanceof SoapObject)
		{
			SoapObject root  = (SoapObject)soapObject;
			for(int i = 0 ; i < root.getPropertyCount() ; i++)
			{
				// One call per child; with three children named DeviceName, IsAlive and Unknown,
				// the first two set fields and the third returns false, which this loop ignores.
				loadProperty(root.getPropertyInfo(i), root, envelope);
			}
		}
	}
	
	public boolean loadProperty(PropertyInfo pi, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = pi.getValue();		
		if (pi.getName().equals("LyricDeviceID"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						LyricDeviceID = j.toString();
					}
				}
				else if (obj instanceof String)
				{
					LyricDeviceID = (String)obj;
				}
				else
				{
					// Content that is neither text nor a primitive, such as a nested object, is
					// recorded as an empty string, so the field is no longer null.
					LyricDeviceID = "";
				}
			}
			return true;
		}
		if (pi.getName().equals("DeviceName"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						DeviceName = j.toString();
					}
				}
				else if (obj instanceof String)
				{
					DeviceName = (String)obj;
				}
				else
				{
					DeviceName = "";
				}
			}
			return true;
		}
		if (pi.getName().equals("DeviceAlias"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						DeviceAlias = j.toString();
					}
				}
				else if (obj instanceof String)
				{
					DeviceAlias = (String)obj;
				}
				else
				{
					DeviceAlias = "";
				}
			}
			return true;
		}
		if (pi.getName().equals("IsAlive"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						// The match is case-insensitive: "True" gives true, while "1" or "false"
						// give false.
						IsAlive = Boolean.valueOf(j.toString());
					}
				}
				else if (obj instanceof Boolean)
				{
					IsAlive = (Boolean)obj;
				}
			}
			return true;
		}
		if (pi.getName().equals("IsUpgrading"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						IsUpgrading = Boolean.valueOf(j.toString());
					}
				}
				else if (obj instanceof Boolean)
				{
					IsUpgrading = (Boolean)obj;
				}
			}
			return true;
		}
		if (pi.getName().equals("DeviceSerialText"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						DeviceSerialText = j.toString();
					}
				}
				else if (obj instanceof String)
				{
					DeviceSerialText = (String)obj;
				}
				else
				{
					DeviceSerialText = "";
				}
			}
			return true;
		}
		if (pi.getName().equals("DeviceVersion"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
					{
						DeviceVersion = j.toString();
					}
				}
				else if (obj instanceof String)
				{
					DeviceVersion = (String)obj;
				}
				else
				{
					DeviceVersion = "";
				}
			}
			return true;
		}
		// Reached only when none of the seven names matched.
		return false;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
