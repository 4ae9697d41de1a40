/*
 * Extends the common web method result with a session id and a list of PIR video devices. Its two
 * properties are appended after those of WebMethodResults, so if the parent has 3 properties,
 * SessionID is index 3 and VideoPIRList is index 4. Loading goes through the parent's
 * loadFromSoap. loadProperty here claims the two new names and passes every other name to the
 * parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class VideoPIRListResults extends WebMethodResults {

	public String SessionID;
	public ArrayOfVideoPIRInfo VideoPIRList;

	public VideoPIRListResults() {
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + 2;
	}

	@Override
	public Object getProperty(int propertyIndex) {
		// The parent's count is read on every call, so these indexes shift correctly if the parent
		// gains properties.
		int baseIndex = super.getPropertyCount();

		if (propertyIndex == baseIndex + 0) {
			return this.SessionID != null ? this.SessionID : SoapPrimitive.NullSkip;
		}
		if (propertyIndex == baseIndex + 1) {
			return this.VideoPIRList != null ? this.VideoPIRList : SoapPrimitive.NullSkip;
		}
		return super.getProperty(propertyIndex);
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		int baseIndex = super.getPropertyCount();

		if (propertyIndex == baseIndex + 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SessionID";
			info.namespace = "https://services.example/ns/";
		}
		// The pre-increment moves the local baseIndex to the second slot. The parent's
		// getPropertyInfo is then called for every index, including the two handled here.
		if (propertyIndex == ++baseIndex + 0) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "VideoPIRList";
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
		if (info.name.equals("SessionID")) {
			if (obj == null) {
				return true;
			}

			if (obj instanceof SoapPrimitive) {
				SoapPrimitive j = (SoapPrimitive) obj;

				if (j.toString() != null) {
					this.SessionID = j.toString();
				}
			} else if (obj instanceof String) {
				this.SessionID = (String) obj;
			} else {
				// Any value that is neither a SoapPrimitive nor a String sets SessionID to an
				// empty string.
				this.SessionID = "";
			}
			return true;
		}
		if (info.name.equals("VideoPIRList")) {
			if (obj == null) {
				return true;
			}

			// The envelope builds the typed list from the raw child. A null child returns early
			// above and leaves VideoPIRList as it was.
			this.VideoPIRList = (ArrayOfVideoPIRInfo) envelope.get(obj,
					ArrayOfVideoPIRInfo.class, false);
			return true;
		}
		return super.loadProperty(info, soapObject, envelope);
	}
}
