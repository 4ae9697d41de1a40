/*
 * Carries one VideoPIREvent, named VideoPIREventRecord, placed as one extra property after those
 * of WebMethodResults. All three property methods use the parent's property count as this field's
 * index, so the parent's indices stay where they were. loadProperty reads the field back from a
 * response by casting the value from envelope.get, and returns true for its name whether or not a
 * value was present.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
public class GetVideoPIREventRecordResults extends WebMethodResults
{
	// ======================================================================
	// Members
	// ======================================================================
	public VideoPIREvent VideoPIREventRecord;

	// ======================================================================
	// Constructors
	// ======================================================================
	public GetVideoPIREventRecordResults ()
	{
	}

	// ======================================================================
	// KvmSerializable Methods
	// ======================================================================
	public Object getProperty (int propertyIndex)
	{
		Object ret = null;
		// With 2 parent properties, index 2 is VideoPIREventRecord, while indices 0 and 1 belong
		// to super.
		if (propertyIndex == super.getPropertyCount() + 0)
		{
			ret = this.VideoPIREventRecord;
			if (ret == null)
			{
				// SoapPrimitive.l stands in when no record is set.
				ret = SoapPrimitive.l;
			}
		}
		else
		{
			ret = super.getProperty (propertyIndex);
		}

		return ret;
	}

	public int getPropertyCount ()
	{
		return super.getPropertyCount() + 1;
	}
	
	public void getPropertyInfo (int propertyIndex, Hashtable arg1, PropertyInfo info)
	{
		if (propertyIndex == super.getPropertyCount() + 0)
		{
			info.m = VideoPIREvent.class;
			info.i = "VideoPIREventRecord";
			info.j = "https://services.caldeto.com/TC2/";
		}
		// Runs for all indices, this class's own included.
		super.getPropertyInfo (propertyIndex, arg1, info);
	}
	
	public void setProperty (int arg0, Object arg1)
	{
	}

	public void loadFromSoap (Object inObj, ExtendedSoapSerializationEnvelope __envelope)
	{
		if (inObj == null)
		{
			return;
		}
		AttributeContainer inElement = (AttributeContainer)inObj;
		
		super.loadFromSoap (inObj, __envelope);
	}

	public boolean loadProperty (PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object value = propertyInfo.l;
		
		// A null value still counts as handled, so the field keeps its prior value.
		if (propertyInfo.i.equals ("VideoPIREventRecord"))
		{
			if (value != null)
			{
				this.VideoPIREventRecord = (VideoPIREvent)envelope.get (value, VideoPIREvent.class, false);
			}
			return true;
		}
		return super.loadProperty (propertyInfo, soapObject, envelope);
	}
}
