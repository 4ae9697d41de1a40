/*
 * Holds a web method result that extends the base results with four more values: an event class
 * collection, a location limitations string, a camera list and a scene device info list. The four
 * properties sit right after the parent's, so getProperty and getPropertyInfo compare the index
 * against super.getPropertyCount() plus an offset and pass any other index to the parent, while
 * getPropertyCount adds four. loadProperty matches each incoming property by comparing field i of
 * its PropertyInfo to a name, converts list values through the envelope, and passes unmatched
 * names to the parent.
 */
package com.obrinia.wcf;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

public class EventMetaDataExResult extends WebMethodResults
{
	public EventMetaDataExResult()
	{
	}
	public ArrayOfEventClass EventClassCollection;
	public String LocationLimitations;
	public ArrayOfCameraSimple LocationCameraList;
	public ArrayOfSceneDeviceInfo SceneDeviceInfoList;

	@Override
	public Object getProperty(int which)
	{
		// Own properties start where the parent's end: with 3 parent properties, index 3 maps to
		// EventClassCollection and index 6 to SceneDeviceInfoList.
		int count = super.getPropertyCount();
		if (which == count + 0)
		{
			// A null field is replaced by the constant SoapPrimitive.l rather than returned as
			// null.
			return this.EventClassCollection != null ? this.EventClassCollection : SoapPrimitive.l;
		}
		if (which == count + 1)
		{
			return this.LocationLimitations != null ? this.LocationLimitations : SoapPrimitive.l;
		}
		if (which == count + 2)
		{
			return this.LocationCameraList != null ? this.LocationCameraList : SoapPrimitive.l;
		}
		if (which == count + 3)
		{
			return this.SceneDeviceInfoList != null ? this.SceneDeviceInfoList : SoapPrimitive.l;
		}
		// Indexes below the parent's count, and any past the four own ones, go to the parent.
		return super.getProperty(which);
	}

	@Override
	public int getPropertyCount()
	{
		// The four must stay in step with the index branches in getProperty and getPropertyInfo.
		return super.getPropertyCount() + 4;
	}

	@Override
	public void getPropertyInfo(int index, java.util.Hashtable properties, org.ksoap2.serialization.PropertyInfo info)
	{
		int count = super.getPropertyCount();

		// Each branch fills fields m, i and j of info for one own property; the three list
		// properties take PropertyInfo.u and the string takes PropertyInfo.q.
		if (index == count + 0)
		{
			info.m = PropertyInfo.u;

			info.i = "EventClassCollection";
			info.j = "https://services.example/TC2/";
			;
		}
		else if (index == count + 1)
		{
			info.m = PropertyInfo.q;

			info.i = "LocationLimitations";
			info.j = "https://services.example/TC2/";
			;
		}
		else if (index == count + 2)
		{
			info.m = PropertyInfo.u;

			info.i = "LocationCameraList";
			info.j = "https://services.example/TC2/";
			;
		}
		else if (index == count + 3)
		{
			info.m = PropertyInfo.u;

			info.i = "SceneDeviceInfoList";
			info.j = "https://services.example/TC2/";
			;
		}
		// The parent call runs for every index, including the four own ones just filled above.
		super.getPropertyInfo(index, properties, info);
	}

	@Override
	public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		// A null source returns at once and leaves every field unchanged.
		if (soapObject == null)
			return;
		AttributeContainer inst = (AttributeContainer) soapObject;
		super.loadFromSoap(soapObject, __envelope);
	}

	@Override
	public boolean loadProperty(PropertyInfo __info, org.ksoap2.serialization.SoapObject soapObject,
			ExtendedSoapSerializationEnvelope __envelope)
	{
		// The value in field l is what each branch converts, and field i is the text compared to
		// each property name.
		Object propertyValue = __info.l;

		// A matched name returns true even when the value is null, so the field keeps its prior
		// value and the parent is not consulted.
		if (__info.i.equals("EventClassCollection"))
		{
			if (propertyValue != null)
				this.EventClassCollection = (ArrayOfEventClass) __envelope.get(propertyValue, ArrayOfEventClass.class, false);
			return true;
		}
		if (__info.i.equals("LocationLimitations"))
		{
			if (propertyValue != null)
			{
				// A SoapPrimitive is read through toString, a String is stored as is, and any
				// other non-null type stores an empty string.
				if (propertyValue instanceof SoapPrimitive)
				{
					SoapPrimitive result = (SoapPrimitive) propertyValue;
					if (result.toString() != null)
						this.LocationLimitations = result.toString();
				}
				else if (propertyValue instanceof String)
				{
					String result = (String) propertyValue;
					this.LocationLimitations = result;
				}
				else
					this.LocationLimitations = "";
			}
			return true;
		}
		if (__info.i.equals("LocationCameraList"))
		{
			if (propertyValue != null)
				this.LocationCameraList = (ArrayOfCameraSimple) __envelope.get(propertyValue, ArrayOfCameraSimple.class, false);
			return true;
		}
		if (__info.i.equals("SceneDeviceInfoList"))
		{
			if (propertyValue != null)
				this.SceneDeviceInfoList = (ArrayOfSceneDeviceInfo) __envelope.get(propertyValue, ArrayOfSceneDeviceInfo.class,
						false);
			return true;
		}

		// Names not matched here are left to the parent to handle.
		return super.loadProperty(__info, soapObject, __envelope);
	}

	@Override
	public void setProperty(int index, Object obj)
	{
	}
}
