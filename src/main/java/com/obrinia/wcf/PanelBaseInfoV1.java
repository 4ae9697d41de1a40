/*
 * Holds a panel's partition list and seven status values carried as XML attributes, and maps them
 * to and from ksoap2 serialization. The one element property, Partitions, is exposed by index
 * through getProperty and getPropertyInfo. The seven attributes are described by getAttributeInfo
 * at indexes 0 to 6. loadFromSoap is the entry point for reading a response: it records the source
 * object, passes each child element through loadProperty, then parses each attribute that is
 * present into its typed field. The setter methods are empty, so the fields change only through
 * loadFromSoap or direct assignment.
 */
package com.obrinia.wcf;

import androidx.appcompat.widget.LogMessages;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PanelBaseInfoV1 extends AttributeContainer implements KvmSerializable, Serializable {
	/**
	 * Returned by getOriginalXmlSource as the object last passed to loadFromSoap. Being transient,
	 * it is skipped by Java serialization, so a deserialized copy returns null until it is loaded
	 * again.
	 */
	private transient Object __source;

	public ArrayOfPartitionDetails Partitions;

	public PanelBaseInfoV1() {
	}

	@Override
	public void getAttribute(int __index, AttributeInfo attributeInfo) {
	}

	@Override
	public int getAttributeCount() {
		// Must match the indexes getAttributeInfo handles, 0 through 6.
		return 7;
	}

	@Override
	public void getAttributeInfo(int __index, AttributeInfo attributeInfo) {
		// Each index writes its attribute name and an empty string into the info. The current
		// value is copied only when the field is non-null, so a null field leaves the info's value
		// as it was.
		if (__index == 0) {
			attributeInfo.i = "LastUpdatedTimestampTicks";
			attributeInfo.j = "";
			if(LastUpdatedTimestampTicks!=null) 
				attributeInfo.l = LastUpdatedTimestampTicks;
		}
		if (__index == 1) {
			attributeInfo.i = "ConfigurationSequenceNumber";
			attributeInfo.j = "";
			if(ConfigurationSequenceNumber!=null) 
				attributeInfo.l = ConfigurationSequenceNumber;
		}
		if (__index == 2) {
			attributeInfo.i = "IsInACLoss";
			attributeInfo.j = "";
			if(IsInACLoss!=null) 
				attributeInfo.l = IsInACLoss;
		}
		if (__index == 3) {
		attributeInfo.i = "IsCoverTampered";
		attributeInfo.j = "";
			if(IsCoverTampered!=null) 
				attributeInfo.l = IsCoverTampered;
		}
		if (__index == 4) {
		attributeInfo.i = "IsInLowBattery";
		attributeInfo.j = "";
			if(IsInLowBattery!=null) 
				attributeInfo.l = IsInLowBattery;
		}
		if (__index == 5) {
		attributeInfo.i = "Bell1SupervisionFailure";
		attributeInfo.j = "";
			if(Bell1SupervisionFailure!=null) 
				attributeInfo.l = Bell1SupervisionFailure;
		}
		if (__index == 6) {
		attributeInfo.i = "Bell2SupervisionFailure";
		attributeInfo.j = "";
			if(Bell2SupervisionFailure!=null) 
				attributeInfo.l = Bell2SupervisionFailure;
		}
	}

	public Object getOriginalXmlSource() {
		return __source;
	}

	@Override
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			// A null Partitions returns the SoapPrimitive constant l rather than null.
			return Partitions == null? SoapPrimitive.l : Partitions;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Only index 0 exists, matching getProperty and getPropertyInfo.
		return 1 ;
	}

	@Override
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.m = PropertyInfo.u;
			info.i = "Partitions";
			info.j = "https://services.example/TC2/";
		}
	}

	public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null)
			return;

		// An argument that is not an AttributeContainer makes this cast throw ClassCastException.
		AttributeContainer soap = (AttributeContainer) obj;
		__source = soap;

		// Child elements are read only from a SoapObject; any other AttributeContainer contributes
		// just the attributes below.
		if (soap instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) soap;
			int length = soapObject.getPropertyCount();
			for (int i = 0; i < length; i++) {
				PropertyInfo propertyInfo = soapObject.g(i);
				// loadProperty returns false for names other than Partitions, and that result is
				// ignored here.
				loadProperty(propertyInfo, soapObject, envelope);
			}
		}
		// Attributes are read after the children. An absent or null attribute keeps the field's
		// current value, which starts at the default declared at the bottom.
		if (soap.hasAttribute("LastUpdatedTimestampTicks")) {
			Object obj2 = soap.getAttribute("LastUpdatedTimestampTicks");
			if (obj2 != null) {
				// Long.valueOf parses the attribute text, so "637000" becomes 637000L. Non-numeric
				// text throws NumberFormatException, and the attributes after it are not read.
				LastUpdatedTimestampTicks = Long.valueOf(obj2.toString());
			}
		}
		if (soap.hasAttribute("ConfigurationSequenceNumber")) {
			Object obj2 = soap.getAttribute("ConfigurationSequenceNumber");
			if (obj2 != null) {
				ConfigurationSequenceNumber = LogMessages.toInteger(obj2);
			}
		}
		if (soap.hasAttribute("IsInACLoss")) {
			Object obj2 = soap.getAttribute("IsInACLoss");
			if (obj2 != null) {
				// Boolean.valueOf gives true only for "true" in any letter case, so "1" or "yes"
				// reads as false.
				IsInACLoss = Boolean.valueOf(obj2.toString());
			}
		}
		if (soap.hasAttribute("IsCoverTampered")) {
		Object obj2 = soap.getAttribute("IsCoverTampered");
			if (obj2 != null) {
				IsCoverTampered = Boolean.valueOf(obj2.toString());
			}
		}
		if (soap.hasAttribute("IsInLowBattery")) {
		Object obj2 = soap.getAttribute("IsInLowBattery");
			if (obj2 != null) {
				IsInLowBattery = Boolean.valueOf(obj2.toString());
			}
		}
		if (soap.hasAttribute("Bell1SupervisionFailure")) {
		Object obj2 = soap.getAttribute("Bell1SupervisionFailure");
			if (obj2 != null) {
				Bell1SupervisionFailure = Boolean.valueOf(obj2.toString());
			}
		}
		if (soap.hasAttribute("Bell2SupervisionFailure")) {
		Object obj2 = soap.getAttribute("Bell2SupervisionFailure");
			if (obj2 != null) {
				Bell2SupervisionFailure = Boolean.valueOf(obj2.toString());
			}
		}
	}

	public boolean loadProperty(PropertyInfo propertyInfo,
			SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
		Object obj = propertyInfo.l;
		if (propertyInfo.i.equals("Partitions")) {
			if (obj != null) {
					// envelope.get builds the list. A null value keeps the previous list, but the
					// name is still reported as handled.
					Partitions = (ArrayOfPartitionDetails) envelope.get(obj, ArrayOfPartitionDetails.class, false);
			}
			return true;
		}
		return false;
	}

	@Override
	public void setAttribute(AttributeInfo arg0) {
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

	public Long LastUpdatedTimestampTicks = 0L;
	public Integer ConfigurationSequenceNumber = 0;
	public Boolean IsInACLoss = Boolean.FALSE;
	public Boolean IsCoverTampered = Boolean.FALSE;
	public Boolean IsInLowBattery = Boolean.FALSE;
	public Boolean Bell1SupervisionFailure = Boolean.FALSE;
	public Boolean Bell2SupervisionFailure = Boolean.FALSE;
}
