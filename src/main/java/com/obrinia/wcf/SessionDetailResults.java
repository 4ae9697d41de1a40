/*
 * Maps a session detail SOAP result onto WebMethodResults: module flags and session ID strings,
 * user info, a locations list and an interface schema config. The five elements are numbered after
 * the base class's, with getProperty, getPropertyInfo and getPropertyCount sharing that offset.
 * loadProperty fills fields by element name, converts nested nodes through the envelope and passes
 * unknown names to the base.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SessionDetailResults extends WebMethodResults {

	public String ModuleFlags;
	public String SessionID;
	public UserInfoBasic UserInfo;
	public ArrayOfLocationInfoBasic Locations;
	public InterfaceSchemaConfigInfo InterfaceSchemaConfigInfo;

	@Override
	public Object getProperty(int propertyIndex) {
		int i = 0;
		// If the base reports 2 properties, ModuleFlags is 2, SessionID 3, UserInfo 4, Locations 5
		// and InterfaceSchemaConfigInfo 6. Each null field yields the NullSkip marker, and any
		// other index goes to the base.
		int maxPropertyIndex = super.getPropertyCount();
		i += maxPropertyIndex + 0;
		if (propertyIndex == i)
			return ModuleFlags != null ? ModuleFlags : SoapPrimitive.NullSkip;
		i += 1;
		if (propertyIndex == i)
			return SessionID != null ? SessionID : SoapPrimitive.NullSkip;
		i += 1;
		if (propertyIndex == i)
			return UserInfo != null ? UserInfo : SoapPrimitive.NullSkip;
		i += 1;
		if (propertyIndex == i)
			return Locations != null ? Locations : SoapPrimitive.NullSkip;
		i += 1;
		if (propertyIndex == i)
			return InterfaceSchemaConfigInfo != null ? InterfaceSchemaConfigInfo : SoapPrimitive.NullSkip;
		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + 1 + 1 + 1 + 1 + 1;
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
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ModuleFlags";
			info.namespace = "https://services.panel.example/TC2/";

		}
		i += 1;
		if (propertyIndex == i) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "SessionID";
			info.namespace = "https://services.panel.example/TC2/";

		}
		i += 1;
		if (propertyIndex == i) {
			info.type = UserInfoBasic.class;
			info.name = "UserInfo";
			info.namespace = "https://services.panel.example/TC2/";

		}
		i += 1;
		if (propertyIndex == i) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "Locations";
			info.namespace = "https://services.panel.example/TC2/";

		}
		i += 1;
		if (propertyIndex == i) {
			info.type = InterfaceSchemaConfigInfo.class;
			info.name = "InterfaceSchemaConfigInfo";
			info.namespace = "https://services.panel.example/TC2/";

		}
		// The base is called for every index, after any of the five own entries has been filled
		// in.
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	@Override
	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope) {
		if (paramObject == null)
			return;
		// Input that is not an AttributeContainer makes this cast throw ClassCastException. Null
		// input returns early without touching any field.
		AttributeContainer inObj = (AttributeContainer) paramObject;
		super.loadFromSoap(paramObject, __envelope);

	}

	@Override
	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject node, ExtendedSoapSerializationEnvelope envelope) {
		Object j;
		Object propertyVal = propertyInfo.getValue();
		if (propertyInfo.getName().equals("ModuleFlags")) {
			if (propertyVal != null) {
				j = propertyVal;
				if (j != null) {
					// SoapPrimitive text and String values are stored as is, and any other
					// non-null value sets an empty string.
					if ((j instanceof SoapPrimitive)) {
						SoapPrimitive j2 = (SoapPrimitive) j;
						if (j2.toString() != null) {
							this.ModuleFlags = j2.toString();
							return true;
						}
						return true;
					}
					if ((j instanceof String)) {
						this.ModuleFlags = ((String) j);
						return true;
					}
					this.ModuleFlags = "";
				}
			}
			return true;
		}
		if (propertyInfo.getName().equals("SessionID")) {
			if (propertyVal != null) {
				j = propertyVal;
				if (j != null) {
					if ((j instanceof SoapPrimitive)) {
						SoapPrimitive j2 = (SoapPrimitive) j;
						if (j2.toString() != null) {
							this.SessionID = j2.toString();
							return true;
						}
						return true;
					}
					if ((j instanceof String)) {
						this.SessionID = ((String) j);
						return true;
					}
					this.SessionID = "";
				}
			}
			return true;
		}
		if (propertyInfo.getName().equals("UserInfo")) {
			if (propertyVal != null) {
				j = propertyVal;
				// The envelope converts the nested node into a UserInfoBasic. A null value keeps
				// the previous object, but the name still counts as handled.
				this.UserInfo = ((UserInfoBasic) envelope.get(j, UserInfoBasic.class, false));
			}
			return true;
		}
		if (propertyInfo.getName().equals("Locations")) {
			if (propertyVal != null) {
				j = propertyVal;
				// This class reads the element as ArrayOfLocationInfoBasic, whereas
				// SessionDetailResultsEx reads the same element as ArrayOfLocationInfoBasicEx.
				this.Locations = ((ArrayOfLocationInfoBasic) envelope.get(j, ArrayOfLocationInfoBasic.class, false));
			}
			return true;
		}
		if (propertyInfo.getName().equals("InterfaceSchemaConfigInfo")) {
			if (propertyVal != null) {
				j = propertyVal;
				this.InterfaceSchemaConfigInfo = ((InterfaceSchemaConfigInfo) envelope.get(j, InterfaceSchemaConfigInfo.class, false));
			}
			return true;
		}
		// Names other than these five fall through to the base class's loadProperty.
		return super.loadProperty(propertyInfo, node, envelope);
	}
}
