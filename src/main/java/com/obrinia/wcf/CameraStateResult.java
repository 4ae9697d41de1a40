/*
 * Reports a camera's state as five extra properties after those of WebMethodResults: its name,
 * feature flags, current position, an integer WlledState and an output state. loadProperty fills
 * fields by element name and hands unknown names to the superclass. getProperty and
 * getPropertyInfo expose the fields at indices counted from super.getPropertyCount(). The index
 * order is CameraName, FeatureFlags, CurrentPosition, WlledState, Output_1_State, which differs
 * from the field declaration order, so new fields must be matched by index rather than by position
 * in the class.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraStateResult extends WebMethodResults {
    public String CameraName;
    public String FeatureFlags;
    /**
     * WlledState starts at 0, so a fresh instance holds 0 rather than null, and getProperty
     * returns it without the SoapPrimitive.l fallback used for the strings.
     */
    public Integer WlledState = 0;
    public String CurrentPosition;
    public String Output_1_State;

    @Override
    public Object getProperty(int propertyIndex) {
        // With an inherited count of 3, indices 3 to 7 map to the five fields below in order, with
        // index 6 being WlledState. Lower indices go to the superclass.
        int superCount = super.getPropertyCount();
        if (propertyIndex == superCount + 0) {
            return CameraName != null ? CameraName : SoapPrimitive.l;
        }

        if (propertyIndex == superCount + 1) {
            return FeatureFlags != null ? FeatureFlags : SoapPrimitive.l;
        }

        // CurrentPosition takes slot +2 even though it is declared after WlledState.
        // getPropertyInfo uses the same slot, and the two methods must stay aligned.
        if (propertyIndex == superCount + 2) {
            return CurrentPosition != null ? CurrentPosition : SoapPrimitive.l;
        }

        if (propertyIndex == superCount + 3) {
            return WlledState;
        }

        if (propertyIndex == superCount + 4) {
            return Output_1_State != null ? Output_1_State : SoapPrimitive.l;
        }

        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        // There are five own slots. Raising this count without adding matching branches in
        // getProperty and getPropertyInfo would leave the new indices to the superclass.
        return super.getPropertyCount() + 5;
    }

    public void setProperty(int propertyIndex, Object val) {
    }

    public void loadFromSoap(Object self, ExtendedSoapSerializationEnvelope __envelope) {
        if (self == null) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer) self;

        super.loadFromSoap(self, __envelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo __info, SoapObject __obj, ExtendedSoapSerializationEnvelope __envelope) {
        // For the four string fields, a SoapPrimitive or String sets the text, any other non-null
        // type sets an empty string, and a null value keeps the old one. Each recognised name
        // returns true regardless.
        Object obj = __info.value;
        if (__info.name.equals("CameraName")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        CameraName = j.toString();
                    }
                } else if (obj instanceof String) {
                    CameraName = (String) obj;
                } else {
                    CameraName = "";
                }
            }
            return true;
        } else if (__info.name.equals("FeatureFlags")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        FeatureFlags = j.toString();
                    }
                } else if (obj instanceof String) {
                    FeatureFlags = (String) obj;
                } else {
                    FeatureFlags = "";
                }
            }
            return true;
        } else if (__info.name.equals("CurrentPosition")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        CurrentPosition = j.toString();
                    }
                } else if (obj instanceof String) {
                    CurrentPosition = (String) obj;
                } else {
                    CurrentPosition = "";
                }
            }
            return true;
        } else if (__info.name.equals("WlledState")) {
            // A null value keeps the current state, which starts at 0.
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Text goes through SoapValues.toInteger, and an Integer is taken directly. Any other
                        // type keeps the previous value, where the string fields would become "".
                        WlledState = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof Integer) {
                    WlledState = (Integer) obj;
                }
            }
            return true;
        } else if (__info.name.equals("Output_1_State")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        Output_1_State = j.toString();
                    }
                } else if (obj instanceof String) {
                    Output_1_State = (String) obj;
                } else {
                    Output_1_State = "";
                }
            }
            return true;
        } else {
            // Names not listed here, including the same names with different capitalisation, are
            // offered to WebMethodResults.loadProperty, and its result is returned unchanged.
            return super.loadProperty(__info, __obj, __envelope);
        }
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable __table, PropertyInfo __info) {

        // Each branch sets the type, name and namespace for one slot. The superclass is then
        // called for every index, including these five.
        int superCount = super.getPropertyCount();
        if (propertyIndex == superCount + 0) {
            __info.type = PropertyInfo.STRING_CLASS;
            __info.name = "CameraName";
            __info.namespace = "https://services.example/TC2/";
        } else if (propertyIndex == superCount + 1) {
            __info.type = PropertyInfo.STRING_CLASS;
            __info.name = "FeatureFlags";
            __info.namespace = "https://services.example/TC2/";
        } else if (propertyIndex == superCount + 2) {
            __info.type = PropertyInfo.STRING_CLASS;
            __info.name = "CurrentPosition";
            __info.namespace = "https://services.example/TC2/";
        } else if (propertyIndex == superCount + 3) {
            // Slot +3 is declared as an integer, matching the Integer that getProperty returns for
            // it.
            __info.type = PropertyInfo.INTEGER_CLASS;
            __info.name = "WlledState";
            __info.namespace = "https://services.example/TC2/";
        } else if (propertyIndex == superCount + 4) {
            __info.type = PropertyInfo.STRING_CLASS;
            __info.name = "Output_1_State";
            __info.namespace = "https://services.example/TC2/";
        }
        super.getPropertyInfo(propertyIndex, __table, __info);
    }
}
