/*
 * Holds six sub-action arrays, a trigger event, a schedule and an integer geofence trigger type,
 * and converts them to and from ksoap2 SOAP data. For output, getPropertyCount, getProperty and
 * getPropertyInfo share one index order from 0 to 8. For input, loadFromSoap keeps the source and
 * passes each child of a SoapObject to loadProperty, which picks a field by its name string.
 * Children with unmatched names are skipped, and fields that never appear keep their defaults.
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

public class LormeLorSubAction extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * These have no initial value, so each stays null until loadProperty sees a non-null child
     * with its name. Until then, getProperty sends SoapPrimitive.l in its place.
     */
    public ArrayOfSwitchSubAction SwitchSubActions;
    public ArrayOfLockSubAction LockSubActions;
    public ArrayOfThermostatSubAction ThermostatSubActions;
    public ArrayOfWifiThermostatSubAction WifiThermostatSubActions;
    public ArrayOfCameraSubAction CameraSubActions;
    public ArrayOfSecuritySubAction SecuritySubActions;
    public LormeLorTriggerEvent TriggerEvent;
    public LormeLorSchedule Schedule;
    /**
     * This starts at 0, so a source without this child still yields 0. getProperty index 8 returns
     * it with no null fallback.
     */
    public Integer GeoFenceTriggerType = 0;
    /**
     * loadFromSoap sets this field. Because it is transient, Java serialization drops it, so a
     * deserialized copy returns null from getOriginalXmlSource.
     */
    private transient Object originalSource;

    public Object getOriginalXmlSource() {
        return originalSource;
    }

    /**
     * The index order must match getPropertyInfo, because both are read for the same index. Any
     * index outside 0 to 8, such as 9 or -1, returns null.
     */
    public Object getProperty(int i) {
        if (i == 0) {
            Object objPrimitive = SwitchSubActions;
            if (objPrimitive != null) {
                return objPrimitive;
            }
            return SoapPrimitive.l;
        } else if (i == 1) {
            Object objPrimitive2 = LockSubActions;
            if (objPrimitive2 != null) {
                return objPrimitive2;
            }
            return SoapPrimitive.l;
        } else if (i == 2) {
            Object objPrimitive3 = ThermostatSubActions;
            if (objPrimitive3 != null) {
                return objPrimitive3;
            }
            return SoapPrimitive.l;
        } else if (i == 3) {
            Object objPrimitive4 = WifiThermostatSubActions;
            if (objPrimitive4 != null) {
                return objPrimitive4;
            }
            return SoapPrimitive.l;
        } else if (i == 4) {
            Object objPrimitive5 = CameraSubActions;
            if (objPrimitive5 != null) {
                return objPrimitive5;
            }
            return SoapPrimitive.l;
        } else if (i == 5) {
            Object objPrimitive6 = SecuritySubActions;
            if (objPrimitive6 != null) {
                return objPrimitive6;
            }
            return SoapPrimitive.l;
        } else if (i == 6) {
            Object objPrimitive7 = TriggerEvent;
            if (objPrimitive7 != null) {
                return objPrimitive7;
            }
            return SoapPrimitive.l;
        } else if (i == 7) {
            Object objPrimitive8 = Schedule;
            if (objPrimitive8 != null) {
                return objPrimitive8;
            }
            return SoapPrimitive.l;
        } else if (i != 8) {
            return null;
        } else {
            return GeoFenceTriggerType;
        }
    }

    /**
     * This must equal the nine indexes that getProperty and getPropertyInfo handle.
     */
    public int getPropertyCount() {
        return 9;
    }

    public void setProperty(int i, Object obj) {
    }

    /**
     * This sets m to PropertyInfo.u for the six arrays, to the concrete class for the trigger
     * event and schedule, and to PropertyInfo.r for the integer. Field i receives the same string
     * that loadProperty compares against.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == 0) {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "SwitchSubActions";
        } else if (i == 1) {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "LockSubActions";
        } else if (i == 2) {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "ThermostatSubActions";
        } else if (i == 3) {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "WifiThermostatSubActions";
        } else if (i == 4) {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "CameraSubActions";
        } else if (i == 5) {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "SecuritySubActions";
        } else if (i == 6) {
            propertyInfo.m = LormeLorTriggerEvent.class;
            propertyInfo.i = "TriggerEvent";
        } else if (i == 7) {
            propertyInfo.m = LormeLorSchedule.class;
            propertyInfo.i = "Schedule";
        } else if (i == 8) {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "GeoFenceTriggerType";
        } else {
            // An unknown index returns before j is written, so propertyInfo stays exactly as it
            // was passed in.
            return;
        }
        propertyInfo.j = "https://services.vendor.example/TC2/";
    }

    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope context) {
        if (source == null) {
            return;
        }
        // The source must be an AttributeContainer, or this cast throws ClassCastException. A
        // source that is not a SoapObject is still recorded here but loads no fields.
        this.originalSource = (AttributeContainer) source;
        if (source instanceof SoapObject) {
            SoapObject soap = (SoapObject) source;
            int propertyCount = soap.getPropertyCount();
            // Children are visited by position, and each match overwrites its field, so a name
            // that appears twice keeps the later value. The boolean result of loadProperty is
            // ignored.
            for (int i = 0; i < propertyCount; i++) {
                loadProperty(soap.g(i), soap, context);
            }
        }
    }

    /**
     * This returns true when the string i names one of the nine fields, even if nothing was
     * assigned. For any other name it returns false and changes no state.
     */
    public boolean loadProperty(PropertyInfo currentProperty, SoapObject soap, ExtendedSoapSerializationEnvelope context) {
        Object propertyOjb = currentProperty.l;
        if (currentProperty.i.equals("SwitchSubActions")) {
            // A null child value leaves the field as it was. Otherwise the envelope's get is asked
            // for the given class and the result is cast, which throws ClassCastException if
            // another type comes back.
            if (propertyOjb != null) {
                this.SwitchSubActions = (ArrayOfSwitchSubAction) context.get(propertyOjb, ArrayOfSwitchSubAction.class, false);
            }
            return true;
        } else if (currentProperty.i.equals("LockSubActions")) {
            if (propertyOjb != null) {
                this.LockSubActions = (ArrayOfLockSubAction) context.get(propertyOjb, ArrayOfLockSubAction.class, false);
            }
            return true;
        } else if (currentProperty.i.equals("ThermostatSubActions")) {
            if (propertyOjb != null) {
                this.ThermostatSubActions = (ArrayOfThermostatSubAction) context.get(propertyOjb, ArrayOfThermostatSubAction.class, false);
            }
            return true;
        } else if (currentProperty.i.equals("WifiThermostatSubActions")) {
            if (propertyOjb != null) {
                this.WifiThermostatSubActions = (ArrayOfWifiThermostatSubAction) context.get(propertyOjb, ArrayOfWifiThermostatSubAction.class, false);
            }
            return true;
        } else if (currentProperty.i.equals("CameraSubActions")) {
            if (propertyOjb != null) {
                this.CameraSubActions = (ArrayOfCameraSubAction) context.get(propertyOjb, ArrayOfCameraSubAction.class, false);
            }
            return true;
        } else if (currentProperty.i.equals("SecuritySubActions")) {
            if (propertyOjb != null) {
                this.SecuritySubActions = (ArrayOfSecuritySubAction) context.get(propertyOjb, ArrayOfSecuritySubAction.class, false);
            }
            return true;
        } else if (currentProperty.i.equals("TriggerEvent")) {
            if (propertyOjb != null) {
                this.TriggerEvent = (LormeLorTriggerEvent) context.get(propertyOjb, LormeLorTriggerEvent.class, false);
            }
            return true;
        } else if (currentProperty.i.equals("Schedule")) {
            if (propertyOjb != null) {
                this.Schedule = (LormeLorSchedule) context.get(propertyOjb, LormeLorSchedule.class, false);
            }
            return true;
        } else if (currentProperty.i.equals("GeoFenceTriggerType")) {
            if (propertyOjb != null) {
                // This accepts a SoapPrimitive, converted through SoapValues.toInteger, or a boxed
                // Integer. Any other type is ignored, and the previous value (0 by default) stays.
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) propertyOjb;
                    String jStr = j.toString();
                    if (jStr != null) {
                        this.GeoFenceTriggerType = SoapValues.toInteger(j);
                    }
                } else if (propertyOjb instanceof Integer) {
                    this.GeoFenceTriggerType = (Integer) propertyOjb;
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
