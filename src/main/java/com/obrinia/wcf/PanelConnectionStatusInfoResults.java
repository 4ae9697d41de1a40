/*
 * Extends the WebMethodResults response with one more element, PanelStatusInfo, placed after the
 * base class's properties. Its index comes from super.getPropertyCount(), so the base properties
 * keep their positions. For example, if the base reports 2, PanelStatusInfo is index 2 and the
 * count becomes 3. loadProperty claims the PanelStatusInfo name and passes every other name to the
 * base.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PanelConnectionStatusInfoResults extends WebMethodResults {
	public ArrayOfPanelConnectionStatusInfo PanelStatusInfo;

	public PanelConnectionStatusInfoResults() {
	}

	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0 + super.getPropertyCount()) {
			return PanelStatusInfo == null ? SoapPrimitive.l
					: PanelStatusInfo;
		}
		return super.getProperty(propertyIndex);
	}

	public int getPropertyCount() {
		return super.getPropertyCount() + 1;
	}

	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if (propertyIndex == 0 + super.getPropertyCount()) {
			info.m = PropertyInfo.u;
			info.i = "PanelStatusInfo";
			info.j = "https://services.example/TC2/";
		}
		// The base call runs for every index, including the one just filled here.
		super.getPropertyInfo(propertyIndex, arg1, info);

	}

	public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null)
			return;

		AttributeContainer soap = (AttributeContainer) obj;
		// The null check above returns before the base is reached.
		super.loadFromSoap(obj, envelope);

	}

	public boolean loadProperty(PropertyInfo propertyInfo,
			SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
		Object obj = propertyInfo.l;
		if (propertyInfo.i.equals("PanelStatusInfo")) {
			if (obj != null) {
				// A null value keeps the previous list, but the element is still reported as
				// handled.
				PanelStatusInfo = (ArrayOfPanelConnectionStatusInfo) envelope
						.get(obj, ArrayOfPanelConnectionStatusInfo.class, false);
			}
			return true;
		} else if (super.loadProperty(propertyInfo, soapObject, envelope))
			return true;
		return false;
	}

	public void setProperty(int arg0, Object arg1) {
	}

}
