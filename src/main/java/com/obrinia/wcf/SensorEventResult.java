/*
 * Maps a SOAP result carrying sensor mask statuses and a location limitations string onto a
 * WebMethodResults subclass. Its two elements are numbered after the base class's elements, so
 * getProperty, getPropertyInfo and getPropertyCount must agree on that offset. loadProperty fills
 * the fields by element name, and the base class handles every other name.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SensorEventResult extends WebMethodResults {

	public ArrayOfSensorMaskStatus SensorMaskStatus;
	public String LocationLimitations;

	@Override
	public Object getProperty(int propertyIndex) {
		int i = 0;
		// Own properties start right after the base ones. If the base reports 3, SensorMaskStatus
		// is index 3 and LocationLimitations is index 4, and any other index goes to the base.
		int maxPropertyIndex = super.getPropertyCount();
		i += maxPropertyIndex + 0;
		if (propertyIndex == i)
			return SensorMaskStatus != null ? SensorMaskStatus : SoapPrimitive.NullSkip;
		i += 1;
		if (propertyIndex == i)
			return LocationLimitations != null ? LocationLimitations : SoapPrimitive.NullSkip;
		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + 1 + 1;
	}

	/**
	 * Writes through setProperty are ignored, so fields change only through loadProperty.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		int i = 0;
		int max = super.getPropertyCount();
		i += max + 0;
		if (propertyIndex == i) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "SensorMaskStatus";
			info.namespace = "https://services.panel.example/TC2/";

		}
		i += 1;
		if (propertyIndex == i) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "LocationLimitations";
			info.namespace = "https://services.panel.example/TC2/";

		}
		// The base method is called for every index, including the two filled in above.
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	@Override
	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope) {
		if (paramObject == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObject;
		super.loadFromSoap(paramObject, __envelope);

	}

	@Override
	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject node, ExtendedSoapSerializationEnvelope envelope) {
		Object j;
		Object propertyVal = propertyInfo.getValue();
		if (propertyInfo.getName().equals("SensorMaskStatus")) {
			if (propertyVal != null) {
				j = propertyVal;
				// The envelope converts the nested node into an ArrayOfSensorMaskStatus. A null
				// value leaves the field as it was and still counts as handled.
				this.SensorMaskStatus = (ArrayOfSensorMaskStatus) envelope.get(j, ArrayOfSensorMaskStatus.class, false);
			}
			return true;
		}
		if (propertyInfo.getName().equals("LocationLimitations")) {
			if (propertyVal != null) {
				j = propertyVal;
				if (j != null) {
					// A SoapPrimitive is taken as its text and a String is stored as is. Any other
					// non-null value clears the field to an empty string.
					if ((j instanceof SoapPrimitive)) {
						SoapPrimitive j2 = (SoapPrimitive) j;
						if (j2.toString() != null) {
							this.LocationLimitations = j2.toString();
							return true;
						}
						return true;
					}
					if ((j instanceof String)) {
						this.LocationLimitations = ((String) j);
						return true;
					}
					this.LocationLimitations = "";
				}
			}
			return true;
		}
		return super.loadProperty(propertyInfo, node, envelope);

	}
}
