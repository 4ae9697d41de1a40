/*
 * Holds three integer counters read from a SOAP reply and exposes them to ksoap2 by index.
 * getPropertyCount, getProperty and getPropertyInfo must agree on the order 0 MaximumSmartScenes,
 * 1 MaximumDevicesPerScene, 2 CurrentSmartSceneCount, so a change to one needs the same change in
 * the others. loadFromSoap walks the child properties of a SoapObject and hands each to
 * loadProperty, which matches by element name and fills the field, so children may arrive in any
 * order.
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

public class SmartSceneConfiguration extends AttributeContainer implements KvmSerializable, Serializable
{
	/**
	 * The counters start at 0, so an absent element, or one whose value is null, leaves 0 rather
	 * than null.
	 */
	public Integer MaximumSmartScenes = 0;
	public Integer MaximumDevicesPerScene = 0;
	public Integer CurrentSmartSceneCount = 0;
	/**
	 * Transient, so Java serialization of this object drops it; it only backs
	 * getOriginalXmlSource.
	 */
	private transient Object source;

	public Object getOriginalXmlSource()
	{
		return source;
	}

	@Override
	public Object getProperty(int arg0)
	{
		if (arg0 == 0)
		{
			return MaximumSmartScenes;
		}
		else if (arg0 == 1)
		{
			return MaximumDevicesPerScene;
		}
		else if (arg0 == 2)
		{
			return CurrentSmartSceneCount;
		}
		// Indexes outside 0..2 yield null.
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		if (index == 0)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "MaximumSmartScenes";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 1)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "MaximumDevicesPerScene";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 2)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "CurrentSmartSceneCount";
			info.namespace = "https://services.example/soap/";
			return;
		}
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}

	public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope)
	{
		if (source == null)
		{
			return;
		}
		// The cast throws ClassCastException if the source is not an AttributeContainer; a
		// container that is not a SoapObject records source but loads no fields.
		AttributeContainer element = (AttributeContainer)source;
		this.source = source;
		if (SoapObject.class.isInstance(element))
		{
			SoapObject soapObj = (SoapObject)element;
			int n = soapObj.getPropertyCount();
			for (int pidx = 0; pidx < n; pidx++)
			{
				PropertyInfo prop = soapObj.getPropertyInfo(pidx);
				loadProperty(prop, soapObj, envelope);
			}
		}
	}

	public boolean loadProperty(PropertyInfo ___info, SoapObject ___soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object propObj = ___info.getValue();
		// A recognized name returns true even when its value is null or of another type, and only
		// an unmatched name returns false, so callers can tell known elements from unknown ones.
		if (___info.name.equals("MaximumSmartScenes"))
		{
			if (propObj != null)
			{
				// Wire text arrives as a SoapPrimitive and goes through SoapValues.toInteger; an
				// Integer already built by the envelope is taken directly; any other type leaves
				// the field as it was. The other two counters follow the same steps.
				if (SoapPrimitive.class.isInstance(propObj))
				{
					SoapPrimitive j = (SoapPrimitive)propObj;
					if (j.toString() != null)
					{
						MaximumSmartScenes = SoapValues.toInteger(j);
					}
				}
				else if (propObj instanceof Integer)
				{
					MaximumSmartScenes = (Integer)propObj;
				}
			}
			return true;
		}
		else if (___info.name.equals("MaximumDevicesPerScene"))
		{
			if (propObj != null)
			{
				if (SoapPrimitive.class.isInstance(propObj))
				{
					SoapPrimitive j = (SoapPrimitive)propObj;
					if (j.toString() != null)
					{
						MaximumDevicesPerScene = SoapValues.toInteger(j);
					}
				}
				else if (propObj instanceof Integer)
				{
					MaximumDevicesPerScene = (Integer)propObj;
				}
			}
			return true;
		}
		else if (___info.name.equals("CurrentSmartSceneCount"))
		{
			if (propObj != null)
			{
				if (SoapPrimitive.class.isInstance(propObj))
				{
					SoapPrimitive j = (SoapPrimitive)propObj;
					if (j.toString() != null)
					{
						CurrentSmartSceneCount = SoapValues.toInteger(j);
					}
				}
				else if (propObj instanceof Integer)
				{
					CurrentSmartSceneCount = (Integer)propObj;
				}
			}
			return true;
		}
		return false;
	}
}
