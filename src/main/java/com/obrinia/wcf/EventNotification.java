/*
 * Extends a notification base with seven values carried as attributes: a custom message, a list
 * ID, a schedule ID, a panel state condition, a type ID, a delay and a deadline string. It adds no
 * properties, so property calls pass straight to the parent, while the attribute count grows by
 * seven and getAttributeInfo places the new attributes after the parent's. loadFromSoap lets the
 * parent load first, then overwrites fields from any of the seven attributes present on the
 * source, parsing the two IDs as Long and the three integer values through LogMessages.toInteger.
 */
package com.obrinia.wcf;

import androidx.appcompat.widget.LogMessages;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;

public class EventNotification extends NotificationInfoBase  {

	/**
	 * All numeric fields start at zero, so absent attributes read as 0; the two strings start
	 * null.
	 */
	public EventNotification() {

		SecurityPanelStateCondition = 0;
		NotificationTypeID = 0;
		NotificationDelay = 0;
		NotificationListID = 0L;
		ScheduleID = 0L;
	}
	public String CustomNotificationMessage;
	public Long NotificationListID;
	public Long ScheduleID;
	public Integer SecurityPanelStateCondition;
	public Integer NotificationTypeID;
	public Integer NotificationDelay;
	public String NotificationDeadLine;

	@Override
	public Object getProperty(int which) {
		int count = super.getPropertyCount();
		// With no own properties, every index is answered by the parent.
		return super.getProperty(which);
	}

	@Override
	public int getPropertyCount() {
		// Adds nothing, since this class keeps its extra data in attributes.
		return super.getPropertyCount() + 0;
	}

	@Override
	public void setProperty(int index, Object obj) {
	}

	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
		int count = super.getPropertyCount();

		super.getPropertyInfo(index, table, info);
	}

	@Override
	public void getAttributeInfo(int index, org.ksoap2.serialization.AttributeInfo attributeInfo) {
		// Own attributes follow the parent's: with 2 parent attributes, index 2 is
		// CustomNotificationMessage and index 8 is NotificationDeadLine.
		int count = super.getAttributeCount();
		// Each branch fills fields i, j and l; a null field leaves l as it was.
		if (index == count + 0) { attributeInfo.i = "CustomNotificationMessage"; attributeInfo.j = ""; if (CustomNotificationMessage != null) attributeInfo.l = CustomNotificationMessage; }
		if (index == count + 1) { attributeInfo.i = "NotificationListID"; attributeInfo.j = ""; if (NotificationListID != null) attributeInfo.l = NotificationListID; }
		if (index == count + 2) { attributeInfo.i = "ScheduleID"; attributeInfo.j = ""; if (ScheduleID != null) attributeInfo.l = ScheduleID; }
		if (index == count + 3) { attributeInfo.i = "SecurityPanelStateCondition"; attributeInfo.j = ""; if (SecurityPanelStateCondition != null) attributeInfo.l = SecurityPanelStateCondition; }
		if (index == count + 4) { attributeInfo.i = "NotificationTypeID"; attributeInfo.j = ""; if (NotificationTypeID != null) attributeInfo.l = NotificationTypeID; }
		if (index == count + 5) { attributeInfo.i = "NotificationDelay"; attributeInfo.j = ""; if (NotificationDelay != null) attributeInfo.l = NotificationDelay; }
		if (index == count + 6) { attributeInfo.i = "NotificationDeadLine"; attributeInfo.j = ""; if (NotificationDeadLine != null) attributeInfo.l = NotificationDeadLine; }
		// Only indexes below the parent's count reach the parent; indexes past count plus six fill
		// nothing.
		if (index < count) super.getAttributeInfo(index, attributeInfo);
	}

	@Override
	public void getAttribute(int index, org.ksoap2.serialization.AttributeInfo info) {

	}

	@Override
	public int getAttributeCount() { return super.getAttributeCount() + 7; }

	@Override
	public void setAttribute(org.ksoap2.serialization.AttributeInfo info) {

	}

	@Override
	public boolean loadProperty(org.ksoap2.serialization.PropertyInfo info, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {

		Object attr = info.l;
		// No own property names are matched, so every property goes to the parent.
		return super.loadProperty(info, soapObject, envelope);
	}

	@Override
	public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
			return;
		AttributeContainer inst = (AttributeContainer)soapObject;
		// The parent loads first, so the attribute reads below are applied after it.
		super.loadFromSoap(soapObject, envelope);
		if (inst.hasAttribute("CustomNotificationMessage")) {
			Object attr_CustomNotificationMessage = inst.getAttribute("CustomNotificationMessage");
			if (attr_CustomNotificationMessage != null)
				this.CustomNotificationMessage = attr_CustomNotificationMessage.toString();
		}
		// Parsed with Long.valueOf, which throws NumberFormatException on text that is not a whole
		// number.
		if (inst.hasAttribute("NotificationListID")) {
			Object attr_NotificationListID = inst.getAttribute("NotificationListID");
			if (attr_NotificationListID != null)
				this.NotificationListID = Long.valueOf(attr_NotificationListID.toString());
		}
		if (inst.hasAttribute("ScheduleID")) {
			Object attr_ScheduleID = inst.getAttribute("ScheduleID");
			if (attr_ScheduleID != null)
				this.ScheduleID = Long.valueOf(attr_ScheduleID.toString());
		}
		if (inst.hasAttribute("SecurityPanelStateCondition")) {
			Object attr_SecurityPanelStateCondition = inst.getAttribute("SecurityPanelStateCondition");
			if (attr_SecurityPanelStateCondition != null)
				this.SecurityPanelStateCondition = LogMessages.toInteger(attr_SecurityPanelStateCondition);
		}
		if (inst.hasAttribute("NotificationTypeID")) {
			Object attr_NotificationTypeID = inst.getAttribute("NotificationTypeID");
			if (attr_NotificationTypeID != null)
				this.NotificationTypeID = LogMessages.toInteger(attr_NotificationTypeID);
		}
		if (inst.hasAttribute("NotificationDelay")) {
			Object attr_NotificationDelay = inst.getAttribute("NotificationDelay");
			if (attr_NotificationDelay != null)
				this.NotificationDelay = LogMessages.toInteger(attr_NotificationDelay);
		}
		// The deadline is kept as raw attribute text, with no date parsing.
		if (inst.hasAttribute("NotificationDeadLine")) {
			Object attr_NotificationDeadLine = inst.getAttribute("NotificationDeadLine");
			if (attr_NotificationDeadLine != null)
				this.NotificationDeadLine = attr_NotificationDeadLine.toString();
		}
	}
}
