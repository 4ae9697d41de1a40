/*
 * Extends a notification record with five XML attributes of its own and keeps the parent's child
 * elements as they are. The attribute indexes start after the parent's attribute count.
 * getPropertyCount adds nothing, so all property access goes to NotificationInfoBase. On load, the
 * parent reads its part first; then each of the five attributes is copied into its field only if
 * the element carries it.
 */
package com.obrinia.wcf;

import androidx.appcompat.widget.LogMessages;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VideoTrigger extends NotificationInfoBase {

	public Long ScheduleID;
	public Boolean IsEditable;
	public Integer SecurityPanelStateCondition;
	public Long CameraID;
	public String CustomNotificationMessage;

	/**
	 * These defaults stay in place when a loaded element lacks the matching attribute.
	 * CustomNotificationMessage stays null in that case.
	 */
	public VideoTrigger() {
		ScheduleID = 0L;
		IsEditable = false;
		SecurityPanelStateCondition = 0;
		CameraID = 0L;
	}

	@Override
	public int getAttributeCount() {
		return super.getAttributeCount() + 5;
	}

	@Override
	public void getAttribute(int index, AttributeInfo info) {
	}

	/**
	 * With a parent count of 2, index 4 is the third attribute added here,
	 * SecurityPanelStateCondition. A null field leaves info.value as it was. Indexes at or beyond
	 * the parent count plus five fill in nothing.
	 */
	@Override
	public void getAttributeInfo(int index, AttributeInfo info) {
		int v = super.getAttributeCount();

		if (index == v + 0) {
			info.name = "ScheduleID";
			info.namespace = "";
			if (this.ScheduleID != null)
				info.value = this.ScheduleID;
		}
		if (index == v + 1) {
			info.name = "IsEditable";
			info.namespace = "";
			if (this.IsEditable != null)
				info.value = this.IsEditable;
		}
		if (index == v + 2) {
			info.name = "SecurityPanelStateCondition";
			info.namespace = "";
			if (this.SecurityPanelStateCondition != null)
				info.value = this.SecurityPanelStateCondition;
		}
		if (index == v + 3) {
			info.name = "CameraID";
			info.namespace = "";
			if (this.CameraID != null)
				info.value = this.CameraID;
		}
		if (index == v + 4) {
			info.name = "CustomNotificationMessage";
			info.namespace = "";
			if (this.CustomNotificationMessage != null)
				info.value = this.CustomNotificationMessage;
		}

		// Only indexes below the parent's count are passed up. The property methods, by contrast,
		// always delegate.
		if (index < v) {
			super.getAttributeInfo(index, info);
		}
	}

	@Override
	public int getPropertyCount() {
		return super.getPropertyCount() + 0;
	}

	@Override
	public Object getProperty(int propertyIndex) {
		int v = super.getPropertyCount();
		return super.getProperty(propertyIndex);
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

	@Override
	public void setAttribute(AttributeInfo info) {
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		int cnt = super.getPropertyCount();
		super.getPropertyInfo(index, arg1, info);
	}

	@Override
	public void loadFromSoap(Object inst,
			ExtendedSoapSerializationEnvelope envelope) {
		if (inst == null) {
			return;
		}

		AttributeContainer origObj = (AttributeContainer) inst;
		// The parent handles its own loading first; after that, this method reads only attributes.
		super.loadFromSoap(inst, envelope);
		Object obj;
		if (origObj.hasAttribute("ScheduleID")) {
			obj = origObj.getAttribute("ScheduleID");
		} else {
			obj = null;
		}

		if (obj == null) {
		} else {
			// The attribute text is parsed as a long, so "17" gives 17L. Non-numeric text throws a
			// NumberFormatException.
			this.ScheduleID = Long.valueOf(obj.toString());
		}
		if (origObj.hasAttribute("IsEditable")) {
			obj = origObj.getAttribute("IsEditable");
		} else {
			obj = null;
		}
		if (obj == null) {
		} else {
			// Boolean.valueOf returns true only for "true" in any letter case; "1" or "yes" give
			// false.
			this.IsEditable = Boolean.valueOf(obj.toString());
		}
		if (origObj.hasAttribute("SecurityPanelStateCondition")) {
			obj = origObj.getAttribute("SecurityPanelStateCondition");
		} else {
			obj = null;
		}
		if (obj == null) {
		} else {
			// Unlike the other fields, this passes the raw attribute object to
			// LogMessages.toInteger rather than its text.
			this.SecurityPanelStateCondition = LogMessages.toInteger(obj);
		}
		if (origObj.hasAttribute("CameraID")) {
			obj = origObj.getAttribute("CameraID");
		} else {
			obj = null;
		}
		if (obj == null) {
		} else {
			this.CameraID = Long.valueOf(obj.toString());
		}
		if (origObj.hasAttribute("CustomNotificationMessage")) {
			obj = origObj.getAttribute("CustomNotificationMessage");
		} else {
			obj = null;
		}
		if (obj == null) {
		} else {
			this.CustomNotificationMessage = obj.toString();
		}
	}

	@Override
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject,
			ExtendedSoapSerializationEnvelope envelope) {
		return super.loadProperty(info, soapObject, envelope);
	}
}
