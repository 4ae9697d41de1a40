/*
 * Extends NotificationInfoBase with a single scene id, which travels as an XML attribute rather
 * than as a child element. Element properties are all delegated to the parent, so this class adds
 * only the SceneID attribute at the end of the parent's attribute list. loadFromSoap lets the
 * parent load first, then reads SceneID from the container's attributes.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SceneTrigger extends NotificationInfoBase
{

	public SceneTrigger()
	{

	}

	public Long SceneID = 0L;

	@Override
	public int getAttributeCount()
	{
		// SceneID is appended after the parent's attributes. For example, with 2 parent attributes
		// the count is 3 and SceneID is at index 2.
		return super.getAttributeCount() + 1;
	}

	@Override
	public void setAttribute(AttributeInfo att)
	{
		return;
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo info)
	{
		// i is the first index this class owns. Lower indices go to the parent, and higher ones
		// leave info unchanged.
		int i = super.getAttributeCount();
		if (index == 0 + i)
		{
			info.i = "SceneID";
			info.j = "";
			// With a null SceneID, info.l keeps whatever it held.
			if (SceneID != null)
				info.l = SceneID;
		}
		if (index < i)
			super.getAttributeInfo(index, info);
	}

	@Override
	public void getAttribute(int index, AttributeInfo info)
	{
		return;
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		super.getPropertyCount();
		return super.getProperty(propertyIndex);
	}

	@Override
	public void setProperty(int propertyIndex, Object value)
	{
		return;
	}

	@Override
	public int getPropertyCount()
	{
		// Adds no child elements, so the count equals the parent's.
		return super.getPropertyCount() + 0;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{
		super.getPropertyCount();
		super.getPropertyInfo(propertyIndex, properties, info);
	}

	@Override
	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (paramObj == null)
			return;

		AttributeContainer container = (AttributeContainer) paramObj;

		// The parent loads first, so a SceneID that is not a decimal long throws
		// NumberFormatException only after the parent's fields are set. For example, "17" gives
		// 17L.
		super.loadFromSoap(paramObj, __envelope);

		if (container.hasAttribute("SceneID"))
		{
			Object obj = container.getAttribute("SceneID");
			if (obj != null)
			{
				SceneID = Long.valueOf(obj.toString());
			}
		}

	}

	@Override
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		Object obj = info.l;
		// Only names the parent accepts return true. SceneID is not matched here, because it is
		// read from attributes.
		if (super.loadProperty(info, soapObject, __envelope))
		{
			return true;
		}

		return false;
	}

}
