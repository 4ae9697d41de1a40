/*
 * Holds a panel status snapshot split across two channels: seven scalar values travel as XML
 * attributes, and one Partitions collection travels as a child element property. loadFromSoap
 * first records the node and routes child elements through loadProperty. It then parses each
 * attribute by name into its field, leaving constructor defaults in place for anything absent.
 * Subclasses append attributes after index 6 by calling getAttributeCount on this class, so the
 * index order here must stay fixed.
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

@SuppressWarnings("serial")
public class PanelBaseInfo extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Transient, so Java serialization drops it and getOriginalXmlSource returns null on a
     * deserialized copy.
     */
    private transient Object __source;
    public Boolean IsInACLoss;
    public Boolean IsCoverTampered;
    public Boolean Bell1SupervisionFailure;
    public Boolean Bell2SupervisionFailure;
    public Boolean IsInLowBattery;
    public Integer ConfigurationSequenceNumber;
    /**
     * Left null by the constructor; getProperty reports it as NULL_VALUE until a Partitions
     * element is loaded.
     */
    public ArrayOfPartitionInfo Partitions;
    public Long LastUpdatedTimestampTicks;

    public PanelBaseInfo() {
        // The chained assignment sets all five flags to false, so none of them is null before
        // loading.
        IsCoverTampered = IsInACLoss = Bell1SupervisionFailure = Bell2SupervisionFailure = IsInLowBattery = false;
        ConfigurationSequenceNumber = 0;
        LastUpdatedTimestampTicks = 0L;
    }

    @Override
    public void getAttribute(int arg0, AttributeInfo arg1) {

    }

    @Override
    public int getAttributeCount() {
        // Counts indices 0 to 6 below. Subclasses use this number as the offset for their own
        // attributes; for example, PanelBaseInfoEx puts its flag at index 7.
        return 7;
    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo info) {
        // Each index names one attribute with an empty namespace. A null field leaves info.value
        // as it was, and an index above 6 leaves info unchanged.
        if (index == 0) {
            info.name = "LastUpdatedTimestampTicks";
            info.namespace = "";
            if (LastUpdatedTimestampTicks != null) {
                info.value = LastUpdatedTimestampTicks;
            }
        }
        if (index == 1) {
            info.name = "ConfigurationSequenceNumber";
            info.namespace = "";
            if (ConfigurationSequenceNumber != null) {
                info.value = ConfigurationSequenceNumber;
            }
        }
        if (index == 2) {
            info.name = "IsInACLoss";
            info.namespace = "";
            if (IsInACLoss != null) {
                info.value = IsInACLoss;
            }
        }
        if (index == 3) {
            info.name = "IsCoverTampered";
            info.namespace = "";
            if (IsCoverTampered != null) {
                info.value = IsCoverTampered;
            }
        }
        if (index == 4) {
            info.name = "Bell1SupervisionFailure";
            info.namespace = "";
            if (Bell1SupervisionFailure != null) {
                info.value = Bell1SupervisionFailure;
            }
        }
        if (index == 5) {
            info.name = "Bell2SupervisionFailure";
            info.namespace = "";
            if (Bell2SupervisionFailure != null) {
                info.value = Bell2SupervisionFailure;
            }
        }
        if (index == 6) {
            info.name = "IsInLowBattery";
            info.namespace = "";
            if (IsInLowBattery != null) {
                info.value = IsInLowBattery;
            }
        }
    }

    public Object getOriginalXmlSource() {
        return __source;
    }

    @Override
    public Object getProperty(int index) {
        // Only index 0 exists. NULL_VALUE stands in for a null collection, and any other index
        // returns null.
        if (index == 0) {

            return this.Partitions != null ? this.Partitions : SoapPrimitive.NULL_VALUE;

        }

        return null;
    }

    @Override
    public int getPropertyCount() {

        return 1;
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "Partitions";

            info.namespace = "https://services.example/TC2/";
        }
    }

    public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope envelope) {

        if (paramObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObject;
        // Stores the same node that inObj refers to.
        this.__source = paramObject;
        // Child elements are processed before attributes. loadProperty is called through this, so
        // a subclass override sees each element first.
        if (inObj instanceof SoapObject) {

            SoapObject soapObject = (SoapObject) inObj;
            int cnt = soapObject.getPropertyCount();
            for (int i = 0; i < cnt; i++) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                loadProperty(info, soapObject, envelope);
            }

        }
        if (inObj.hasAttribute("LastUpdatedTimestampTicks")) {
            Object obj = inObj.getAttribute("LastUpdatedTimestampTicks");
            if (obj != null) {
                // Long.valueOf throws NumberFormatException on non-numeric text, which stops the
                // remaining attributes from being read.
                LastUpdatedTimestampTicks = Long.valueOf(obj.toString());
            }
        }
        if (inObj.hasAttribute("ConfigurationSequenceNumber")) {
            Object obj = inObj.getAttribute("ConfigurationSequenceNumber");
            if (obj != null) {
                ConfigurationSequenceNumber = LogMessages.toInteger(obj);
            }
        }
        if (inObj.hasAttribute("IsInACLoss")) {
            Object obj = inObj.getAttribute("IsInACLoss");
            if (obj != null) {
                // Boolean.valueOf ignores case and returns true only for the text true, so "1" or
                // "yes" yield false.
                IsInACLoss = Boolean.valueOf(obj

                        .toString());
            }
        }

        if (inObj.hasAttribute("IsCoverTampered")) {
            Object obj = inObj.getAttribute("IsCoverTampered");
            if (obj != null) {
                IsCoverTampered = Boolean.valueOf(obj

                        .toString());
            }
        }

        if (inObj.hasAttribute("Bell1SupervisionFailure")) {
            Object obj = inObj.getAttribute("Bell1SupervisionFailure");
            if (obj != null) {
                Bell1SupervisionFailure = Boolean.valueOf(obj

                        .toString());
            }
        }

        if (inObj.hasAttribute("Bell2SupervisionFailure")) {
            Object obj = inObj.getAttribute("Bell2SupervisionFailure");
            if (obj != null) {
                Bell2SupervisionFailure = Boolean.valueOf(obj

                        .toString());
            }
        }

        if (inObj.hasAttribute("IsInLowBattery")) {
            Object obj = inObj.getAttribute("IsInLowBattery");
            if (obj != null) {
                IsInLowBattery = Boolean.valueOf(obj

                        .toString());
            }
        }
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.value;
        // Returns true for Partitions even when its value is null. Every other name returns false,
        // and loadFromSoap ignores the return value.
        if (info.name.equals("Partitions")) {
            if (obj != null) {
                this.Partitions = (ArrayOfPartitionInfo) envelope.get(obj, ArrayOfPartitionInfo.class, false);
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

}
