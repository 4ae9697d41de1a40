/*
 * Groups the sub-actions of a smart scene, namely switch, lock and thermostat arrays plus an
 * optional time-triggered action and trigger event, for ksoap2 reading and writing. Properties are
 * addressed by index 0 to 4, and getProperty, getPropertyInfo and getPropertyCount must list them
 * in the same order. loadFromSoap iterates the SoapObject's children and loadProperty maps each by
 * name, handing the raw child to envelope.get with the target class so the envelope builds the
 * nested object. Fields start null and stay null for elements that are missing.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SmartSceneSubAction extends AttributeContainer implements KvmSerializable, Serializable
{
	public ArrayOfSceneSwitchSubAction SceneSwitchSubActions;
	public ArrayOfSceneLockSubAction SceneLockSubActions;
	public ArrayOfSceneThermostatSubAction SceneThermostatSubActions;
	public ScenesTimeTriggeredAction TimeTriggeredAction;
	public ScenesTriggerEvent TriggerEvent;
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
			// A null field is answered with SoapPrimitive.l rather than null; indexes 1 to 4
			// follow the same rule, and only an index outside 0..4 returns null.
			return (this.SceneSwitchSubActions == null) ? SoapPrimitive.l : this.SceneSwitchSubActions;
		}
		else if (arg0 == 1)
		{
			return (this.SceneLockSubActions == null) ? SoapPrimitive.l : this.SceneLockSubActions;
		}
		else if (arg0 == 2)
		{
			return (this.SceneThermostatSubActions == null) ? SoapPrimitive.l : this.SceneThermostatSubActions;
		}
		else if (arg0 == 3)
		{
			return (this.TimeTriggeredAction == null) ? SoapPrimitive.l : this.TimeTriggeredAction;
		}
		else if (arg0 == 4)
		{
			return (this.TriggerEvent == null) ? SoapPrimitive.l : this.TriggerEvent;
		}
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 5;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
	{
		if (index == 0)
		{
			// The three array properties are declared as VECTOR_CLASS, while indexes 3 and 4 name
			// their concrete classes.
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "SceneSwitchSubActions";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 1)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "SceneLockSubActions";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 2)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "SceneThermostatSubActions";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 3)
		{
			info.type = ScenesTimeTriggeredAction.class;
			info.name = "TimeTriggeredAction";
			info.namespace = "https://services.example/soap/";
			return;
		}
		if (index == 4)
		{
			info.type = ScenesTriggerEvent.class;
			info.name = "TriggerEvent";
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
		// Only a SoapObject source is walked; the cast throws ClassCastException for an object
		// that is not an AttributeContainer.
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
		if (___info.name.equals("SceneSwitchSubActions"))
		{
			{
				if (propObj != null)
				{
					// Every nested field here passes false as the third argument to envelope.get;
					// a null child is skipped, so a value set by an earlier load is kept.
					this.SceneSwitchSubActions = (ArrayOfSceneSwitchSubAction) envelope.get(propObj, ArrayOfSceneSwitchSubAction.class, false);
				}
				return true;
			}
		}
		else if (___info.name.equals("SceneLockSubActions"))
		{
			{
				if (propObj != null)
				{
					this.SceneLockSubActions = (ArrayOfSceneLockSubAction) envelope.get(propObj, ArrayOfSceneLockSubAction.class, false);
				}
				return true;
			}
		}
		else if (___info.name.equals("SceneThermostatSubActions"))
		{
			{
				if (propObj != null)
				{
					this.SceneThermostatSubActions = (ArrayOfSceneThermostatSubAction) envelope.get(propObj, ArrayOfSceneThermostatSubAction.class, false);
				}
				return true;
			}
		}
		else if (___info.name.equals("TimeTriggeredAction"))
		{
			{
				if (propObj != null)
				{
					this.TimeTriggeredAction = (ScenesTimeTriggeredAction) envelope.get(propObj, ScenesTimeTriggeredAction.class, false);
				}
				return true;
			}
		}
		else if (___info.name.equals("TriggerEvent"))
		{
			{
				if (propObj != null)
				{
					this.TriggerEvent = (ScenesTriggerEvent) envelope.get(propObj, ScenesTriggerEvent.class, false);
				}
				return true;
			}
		}
		// False marks an element name none of the five branches recognize; loadFromSoap ignores
		// the return value.
		return false;
	}
}
