/*
 * Holds one notification schedule entry that travels entirely as XML attributes, not child
 * elements. Six attributes are exposed through getAttributeCount and getAttributeInfo, while the
 * property side reports zero entries. loadFromSoap records the incoming node and offers each child
 * property to loadProperty, which ignores them all. It then parses each known attribute by name
 * into its typed field. Fields whose attribute is absent or null keep their constructor defaults:
 * ID and DayID stay 0, IsInUse stays false, and the three strings stay null.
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

@SuppressWarnings("serial")
public class NotificationSchedule extends AttributeContainer implements KvmSerializable, Serializable {

    public String EndTime;
    public String NotificationScheduleName;
    public Long NotificationScheduleID;
    public String StartTime;
    public Integer DayID;
    /**
     * Kept only so that getOriginalXmlSource can return the node last loaded. It is transient, so
     * Java serialization drops it and it reads null after deserialization.
     */
    private transient Object __source;
    public Boolean IsInUse;

    public NotificationSchedule() {
        __source = null;
        NotificationScheduleID = 0L;
        DayID = 0;
        IsInUse = false;
    }

    @Override
    public void getAttribute(int index, AttributeInfo info) {

    }

    @Override
    public int getAttributeCount() {

        // Must equal the highest index handled in getAttributeInfo plus one; only indices 0 to 5
        // are filled in.
        return 6;
    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo info) {
        // The index selects one attribute, and the namespace is always empty. A null field leaves
        // info.value untouched, and an index outside 0 to 5 leaves info unchanged entirely.
        if (index == 0) {
            info.name = "NotificationScheduleID";
            info.namespace = "";
            if (NotificationScheduleID != null) {
                info.value = NotificationScheduleID;
            }
        }
        if (index == 1) {
            info.name = "NotificationScheduleName";
            info.namespace = "";
            if (NotificationScheduleName != null) {
                info.value = NotificationScheduleName;
            }
        }
        if (index == 2) {
            info.name = "DayID";
            info.namespace = "";
            if (DayID != null) {
                info.value = DayID;
            }
        }
        if (index == 3) {
            info.name = "StartTime";
            info.namespace = "";
            if (StartTime != null) {
                info.value = StartTime;
            }
        }
        if (index == 4) {
            info.name = "EndTime";
            info.namespace = "";
            if (EndTime != null) {
                info.value = EndTime;
            }
        }
        if (index == 5) {
            info.name = "IsInUse";
            info.namespace = "";
            if (IsInUse != null) {
                info.value = IsInUse;
            }
        }
    }

    public Object getOriginalXmlSource() {
        return __source;
    }

    @Override
    public Object getProperty(int index) {
        return null;
    }

    /**
     * No properties are declared, so all serialized data goes through the attribute methods above.
     */
    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void getPropertyInfo(int arg0, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo arg2) {

    }

    public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope envelope) {

        // A null node is ignored, leaving every field, including the stored source, as it was.
        if (paramObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObject;
        __source = inObj;
        // Child elements are only offered to loadProperty, which claims none of them, so they
        // never change the fields.
        if (inObj instanceof SoapObject) {

            SoapObject soapObject = (SoapObject) inObj;
            int cnt = soapObject.getPropertyCount();
            for (int i = 0; i < cnt; i++) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                loadProperty(info, soapObject, envelope);
            }

        }

        if (inObj.hasAttribute("NotificationScheduleID")) {
            Object obj = inObj.getAttribute("NotificationScheduleID");
            if (obj != null) {
                // Long.valueOf throws NumberFormatException on text that is not a whole number,
                // and that stops the remaining attributes from being parsed.
                NotificationScheduleID = Long.valueOf(obj.toString());
            }
        }
        if (inObj.hasAttribute("NotificationScheduleName")) {
            Object obj = inObj.getAttribute("NotificationScheduleName");
            if (obj != null) {
                NotificationScheduleName = obj.toString();
            }
        }
        if (inObj.hasAttribute("DayID")) {
            Object obj = inObj.getAttribute("DayID");
            if (obj != null) {
                DayID = LogMessages.toInteger(obj);
            }
        }
        if (inObj.hasAttribute("StartTime")) {
            Object obj = inObj.getAttribute("StartTime");
            if (obj != null) {
                StartTime = obj.toString();
            }
        }
        if (inObj.hasAttribute("EndTime")) {
            Object obj = inObj.getAttribute("EndTime");
            if (obj != null) {
                EndTime = obj.toString();
            }
        }
        if (inObj.hasAttribute("IsInUse")) {
            Object obj = inObj.getAttribute("IsInUse");
            if (obj != null) {
                // Boolean.valueOf ignores case and yields true only for the text true, so "True"
                // gives true and "1" gives false.
                IsInUse = Boolean.valueOf(obj

                        .toString());
            }
        }

    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.value;

        // Always reports the element as unhandled.
        return false;
    }

    @Override
    public void setAttribute(AttributeInfo arg0) {

    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

}
