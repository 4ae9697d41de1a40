/*
 * Extends the common web method result with one list of signal strengths, stored as WAPClients.
 * Its single property takes the index equal to the parent's property count, so with 4 parent
 * properties it is index 4. All other indexes and element names are passed to WebMethodResults.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class WAPClientsListResults extends WebMethodResults {

	public ArrayOfCameraSignalStrength WAPClients;

	public WAPClientsListResults() {
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + 1;
	}

	@Override
	public Object getProperty(int propertyIndex) {
		int baseIndex = super.getPropertyCount();

		if (propertyIndex == baseIndex + 0) {
			return this.WAPClients != null ? this.WAPClients : SoapPrimitive.NullSkip;
		}
		return super.getProperty(propertyIndex);
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		// After this check the parent's getPropertyInfo is called for every index, including this
		// one.
		if (propertyIndex == super.getPropertyCount() + 0) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "WAPClients";
			info.namespace = "https://services.example/ns/";
		}
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	@Override
	public void loadFromSoap(Object inst,
			ExtendedSoapSerializationEnvelope envelope) {
		if (inst == null) {
			return;
		}

		AttributeContainer origObj = (AttributeContainer) inst;
		super.loadFromSoap(inst, envelope);
	}

	@Override
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject,
			ExtendedSoapSerializationEnvelope envelope) {
		Object obj = info.value;
		if (info.name.equals("WAPClients")) {
			if (obj == null) {
				return true;
			}

			// The envelope converts the raw child into the typed list. A null value returns early
			// above and leaves WAPClients unchanged.
			this.WAPClients = (ArrayOfCameraSignalStrength) envelope.get(obj,
					ArrayOfCameraSignalStrength.class, false);
			return true;
		}
		return super.loadProperty(info, soapObject, envelope);
	}
}
