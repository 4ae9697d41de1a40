/*
 * Adds a zone list and a PromptForImportSecuritySettings flag to the fields inherited from
 * PanelBaseInfo, placing both after the base properties in index order. Indexes are offset by
 * super.getPropertyCount(). If the base reports 5, Zones is index 5, the flag is index 6, and
 * getPropertyCount returns 7. loadProperty matches the two new names first and passes any other
 * element to PanelBaseInfo.loadProperty. It returns false only when neither recognises the
 * element.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PanelMetadataAndStatusInfo extends PanelBaseInfo {

	public ArrayOfZoneInfo Zones;
	/**
	 * Stays false when a response omits the element or sends a value that is neither a
	 * SoapPrimitive nor a Boolean.
	 */
	public Boolean PromptForImportSecuritySettings = Boolean.FALSE;

	public PanelMetadataAndStatusInfo() {
	}

	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0 + super.getPropertyCount()) {
			return this.Zones == null ? SoapPrimitive.l : this.Zones;
		}
		if (propertyIndex == 1 + super.getPropertyCount()) {
			// The flag is returned as it is, with no substitute if it has been set to null.
			return this.PromptForImportSecuritySettings;
		}
		return super.getProperty(propertyIndex);
	}

	public int getPropertyCount() {
		return super.getPropertyCount() + 2;
	}

	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if (propertyIndex == 0 + super.getPropertyCount()) {
			info.m = PropertyInfo.u;
			info.i = "Zones";
			info.j = "https://services.example/TC2/";
		}
		if (propertyIndex == 1 + super.getPropertyCount()) {
			info.m = PropertyInfo.t;
			info.i = "PromptForImportSecuritySettings";
			info.j = "https://services.example/TC2/";
		}
		// super.getPropertyInfo runs for every index, including the two just filled here.
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null)
			return;

		AttributeContainer soap = (AttributeContainer) obj;
		super.loadFromSoap(obj, envelope);
	}

	public boolean loadProperty(PropertyInfo propertyInfo,
			SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
		Object obj = propertyInfo.l;
		if (propertyInfo.i.equals("Zones")) {
			if (obj != null) {
				// A null value keeps the previous zone list but still counts as handled.
				Zones = (ArrayOfZoneInfo) envelope.get( obj, ArrayOfZoneInfo.class, false);
			}
			return true;
		}
		if (propertyInfo.i.equals("PromptForImportSecuritySettings")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					// Boolean.valueOf gives true only for "true" in any case, so "1" reads as
					// false.
					if(j.toString() != null)
						PromptForImportSecuritySettings =  Boolean.valueOf (j.toString());
				}
				else if (obj instanceof Boolean) {
					PromptForImportSecuritySettings =(Boolean)obj;
				}
			}
			return true;
		} else if (super.loadProperty(propertyInfo, soapObject, envelope))
			return true;
		return false;
	}

	public void setProperty(int arg0, Object arg1) {
	}

}
