/*
 * Holds one trigger event as six numeric fields (four Long identifiers and two Integer codes) and
 * converts them to and from ksoap2 SOAP data. getPropertyCount, getProperty and getPropertyInfo
 * share the index order 0 to 5 for output. For input, loadFromSoap walks a SoapObject's children
 * and loadProperty assigns each one by name, parsing the text of SoapPrimitive values. All six
 * fields start at zero, so children absent from the source read back as 0.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LormeLorTriggerEvent extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * getProperty has no null fallback in this class, so these zero defaults are what an object
     * that was never loaded sends.
     */
    public Long LormeLorTriggerEventID = 0L;
    public Integer SecurityTriggerEvent = 0;
    public Long SecurityTriggerDeviceID = 0L;
    public Long DeviceID = 0L;
    public Long TriggerZoneID = 0L;
    public Integer DeviceState = 0;
    /**
     * loadFromSoap sets this field. Because it is transient, Java serialization drops it, and a
     * deserialized copy returns null from getOriginalXmlSource.
     */
    private transient Object originalSource;

    public Object getOriginalXmlSource() {
        return originalSource;
    }

    /**
     * Indexes 0 to 5 follow the field order and must match getPropertyInfo, and any other index
     * returns null. A field set to null by hand is returned as null rather than replaced.
     */
    public Object getProperty(int i) {
        if (i == 0) {
            return LormeLorTriggerEventID;
        }
        if (i == 1) {
            return SecurityTriggerEvent;
        }
        if (i == 2) {
            return SecurityTriggerDeviceID;
        }
        if (i == 3) {
            return DeviceID;
        }
        if (i == 4) {
            return TriggerZoneID;
        }
        if (i != 5) {
            return null;
        }
        return DeviceState;
    }

    public int getPropertyCount() {
        return 6;
    }

    public void setProperty(int i, Object obj) {
    }

    /**
     * In m, the ids use PropertyInfo.s and the two Integer codes use PropertyInfo.r, while i gets
     * the name that loadProperty compares against. An index outside 0 to 5 returns before j is
     * set.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == 0) {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "LormeLorTriggerEventID";
        } else if (i == 1) {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "SecurityTriggerEvent";
        } else if (i == 2) {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "SecurityTriggerDeviceID";
        } else if (i == 3) {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "DeviceID";
        } else if (i == 4) {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "TriggerZoneID";
        } else if (i == 5) {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "DeviceState";
        } else {
            return;
        }
        propertyInfo.j = "https://services.vendor.example/TC2/";
    }

    /**
     * A null source is ignored. A source that is not an AttributeContainer throws
     * ClassCastException on the cast, and only a SoapObject's children are loaded.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope context) {
        if (source == null) {
            return;
        }
        this.originalSource = (AttributeContainer) source;
        if (source instanceof SoapObject) {
            SoapObject soap = (SoapObject) source;
            int propertyCount = soap.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                loadProperty(soap.g(i), soap, context);
            }
        }
    }

    /**
     * This returns true for any of the six names, whether or not a value was assigned, and false
     * otherwise. Because each match overwrites its field, a later duplicate replaces an earlier
     * one.
     */
    public boolean loadProperty(PropertyInfo currentProperty, SoapObject soap, ExtendedSoapSerializationEnvelope context) {
        Object propertyOjb = currentProperty.l;
        if (currentProperty.i.equals("LormeLorTriggerEventID")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) propertyOjb;
                    String jStr = j.toString();
                    if (jStr != null) {
                        // Long.valueOf parses the text in base 10, so "42" gives 42. Text such as
                        // "4.2", "abc" or a value above Long.MAX_VALUE throws
                        // NumberFormatException, which escapes loadFromSoap and leaves the
                        // remaining children unread.
                        this.LormeLorTriggerEventID = Long.valueOf(jStr);
                    }
                } else if (propertyOjb instanceof Long) {
                    this.LormeLorTriggerEventID = (Long) propertyOjb;
                }
            }
            return true;
        } else if (currentProperty.i.equals("SecurityTriggerEvent")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j2 = (SoapPrimitive) propertyOjb;
                    String jStr2 = j2.toString();
                    if (jStr2 != null) {
                        // The two Integer codes go through SoapValues.toInteger rather than
                        // Integer.valueOf, and an already boxed Integer is accepted directly.
                        this.SecurityTriggerEvent = SoapValues.toInteger(j2);
                    }
                } else if (propertyOjb instanceof Integer) {
                    this.SecurityTriggerEvent = (Integer) propertyOjb;
                }
            }
            return true;
        } else if (currentProperty.i.equals("SecurityTriggerDeviceID")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j3 = (SoapPrimitive) propertyOjb;
                    String jStr3 = j3.toString();
                    if (jStr3 != null) {
                        this.SecurityTriggerDeviceID = Long.valueOf(jStr3);
                    }
                } else if (propertyOjb instanceof Long) {
                    this.SecurityTriggerDeviceID = (Long) propertyOjb;
                }
            }
            return true;
        } else if (currentProperty.i.equals("DeviceID")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j4 = (SoapPrimitive) propertyOjb;
                    String jStr4 = j4.toString();
                    if (jStr4 != null) {
                        this.DeviceID = Long.valueOf(jStr4);
                    }
                } else if (propertyOjb instanceof Long) {
                    this.DeviceID = (Long) propertyOjb;
                }
            }
            return true;
        } else if (currentProperty.i.equals("TriggerZoneID")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j5 = (SoapPrimitive) propertyOjb;
                    String jStr5 = j5.toString();
                    if (jStr5 != null) {
                        this.TriggerZoneID = Long.valueOf(jStr5);
                    }
                } else if (propertyOjb instanceof Long) {
                    this.TriggerZoneID = (Long) propertyOjb;
                }
            }
            return true;
        } else if (currentProperty.i.equals("DeviceState")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j6 = (SoapPrimitive) propertyOjb;
                    String jStr6 = j6.toString();
                    if (jStr6 != null) {
                        this.DeviceState = SoapValues.toInteger(j6);
                    }
                } else if (propertyOjb instanceof Integer) {
                    this.DeviceState = (Integer) propertyOjb;
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
