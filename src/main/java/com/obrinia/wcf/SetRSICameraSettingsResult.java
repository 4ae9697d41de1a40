/*
 * Extends WebMethodResults with a single integer element, PanelAttributesResult, placed at the
 * index right after the base class's elements. loadProperty fills it from SOAP and leaves every
 * other name to the base.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SetRSICameraSettingsResult extends WebMethodResults {

	/**
	 * Starts at 0 and is returned directly by getProperty, so a value is sent even if the element
	 * was never loaded.
	 */
	public Integer PanelAttributesResult = Integer.valueOf(0);

	@Override
	public Object getProperty(int propertyIndex) {
		int i = 0;
		// If the base reports 3 properties, index 3 is PanelAttributesResult and every other index
		// is answered by the base.
		int maxPropertyIndex = super.getPropertyCount();
		i += maxPropertyIndex + 0;
		if (propertyIndex == i)
			return PanelAttributesResult;
		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + 1;
	}

	/**
	 * Writes through setProperty are ignored.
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
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PanelAttributesResult";
			info.namespace = "https://services.panel.example/TC2/";

		}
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
		if (propertyInfo.getName().equals("PanelAttributesResult")) {
			if (propertyVal != null) {
				j = propertyVal;
				if ((j instanceof SoapPrimitive)) {
					SoapPrimitive j2 = (SoapPrimitive) j;
					if (j2.toString() != null) {
						// SoapValues.toInteger converts the element text, and a value already
						// typed as Integer is stored directly. A null value or any other type
						// leaves the field unchanged, and the name still counts as handled.
						this.PanelAttributesResult = SoapValues.toInteger(j2);
					}
				} else if ((j instanceof Integer)) {
					this.PanelAttributesResult = (Integer) j;
				}
			}
			return true;
		}
		return super.loadProperty(propertyInfo, node, envelope);
	}
}
