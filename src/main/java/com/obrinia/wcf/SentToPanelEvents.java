/*
 * Extends NotificationInfoBase with two XML attributes, a custom message and a notification type
 * ID, and adds no child elements of its own. Attribute indices follow the base class's:
 * getAttributeCount adds two, and getAttributeInfo answers for those two positions. loadFromSoap
 * lets the base load first and then reads both attributes from the node.
 */
package com.obrinia.wcf;

import androidx.appcompat.widget.LogMessages;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SentToPanelEvents extends NotificationInfoBase {

	public String CustomNotificationMessage;
	public Integer NotificationTypeID = Integer.valueOf(0);

	@Override
	public int getAttributeCount() {
		return super.getAttributeCount() + 1 + 1;
	}

	/**
	 * Writes through setAttribute and reads through getAttribute do nothing, so values are exposed
	 * only through getAttributeInfo.
	 */
	@Override
	public void setAttribute(AttributeInfo attributeInfo) {
	}

	@Override
	public void getAttribute(int index, AttributeInfo info) {
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo attributeInfo) {
		// With a base count of 4, index 4 is CustomNotificationMessage and index 5 is
		// NotificationTypeID. Indices below 4 go to the base, and higher ones leave the info
		// untouched.
		int startIdx = super.getAttributeCount();
		if (index == startIdx + 0) {
			attributeInfo.name = "CustomNotificationMessage";
			attributeInfo.namespace = "";
			CharSequence attrValue = CustomNotificationMessage;
			// When the field is null, no value is set, but the name and the empty namespace are
			// still filled in.
			if (attrValue != null)
				attributeInfo.setValue(attrValue.toString());
		}
		if (index == startIdx + 1) {
			attributeInfo.name = "NotificationTypeID";
			attributeInfo.namespace = "";
			Integer attrValue = NotificationTypeID;
			if (attrValue != null)
				attributeInfo.setValue(attrValue);
		}
		if (index < startIdx)
			super.getAttributeInfo(index, attributeInfo);
	}

	@Override
	public Object getProperty(int arg0) {
		super.getPropertyCount();
		return super.getProperty(arg0);
	}

	@Override
	public int getPropertyCount() {
		// The property count equals the base's, because this type adds attributes, not elements.
		return super.getPropertyCount() + 0;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		super.getPropertyCount();
		super.getPropertyInfo(index, arg1, info);
	}

	@Override
	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope) {
		if (paramObject == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObject;
		super.loadFromSoap(paramObject, __envelope);
		// An absent attribute leaves its field as it was, so NotificationTypeID stays 0 unless the
		// node carries it.
		if (inObj.hasAttribute("CustomNotificationMessage")) {
			Object tmp = inObj.getAttribute("CustomNotificationMessage");
			if (tmp != null) {
				CustomNotificationMessage = tmp.toString();
			}
		}
		if (inObj.hasAttribute("NotificationTypeID")) {
			Object tmp = inObj.getAttribute("NotificationTypeID");
			if (tmp != null) {
				this.NotificationTypeID = LogMessages.toInteger(tmp);
			}
		}
	}

	@Override
	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject node, ExtendedSoapSerializationEnvelope envelope) {
		// Child elements are handled entirely by the base class.
		return super.loadProperty(propertyInfo, node, envelope);
	}
}
