/*
 * Maps a SOAP result that carries a session identifier and an account's camera list onto two
 * public fields, placed after whatever properties WebMethodResults already exposes. loadProperty
 * claims the SessionID and AccountCameraList element names and passes every other name to the
 * superclass. getProperty and getPropertyInfo describe the same two index slots. Both slots are
 * counted from super.getPropertyCount(), so a change in the superclass's count shifts these
 * indices with it.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraListResult extends WebMethodResults {
    public String SessionID;
    public CameraList AccountCameraList;

    @Override
    public Object getProperty(int propertyIndex) {
        // Own slots start right after the inherited ones. If the superclass reports 3, SessionID
        // is index 3, AccountCameraList is index 4, and indices 0 to 2 fall through to super.
        int superCount = super.getPropertyCount();
        if (propertyIndex == superCount + 0) {
            return SessionID != null ? SessionID : SoapPrimitive.l;
        }

        if (propertyIndex == superCount + 1) {
            return AccountCameraList != null ? AccountCameraList : SoapPrimitive.l;
        }

        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        // There are two own slots past the inherited count, and getProperty and getPropertyInfo
        // answer exactly those two indices.
        return super.getPropertyCount() + 2;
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
        Object obj = __info.value;
        // A null value leaves SessionID as it was but still returns true, so the name counts as
        // handled. A non-null value that is neither a SoapPrimitive nor a String sets it to an
        // empty string.
        if (__info.name.equals("SessionID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive)obj;
                    if (j.toString() != null) {
                        SessionID = j.toString();
                    }
                } else if (obj instanceof String) {
                    SessionID = (String)obj;
                }
                else {
                    SessionID = "";
                }
            }
            return true;
        } else if (__info.name.equals("AccountCameraList")) {
            if (obj != null) {
                // The nested element is turned into a CameraList through the envelope's get call,
                // and a null value keeps the previous list.
                AccountCameraList = (CameraList)__envelope.get(obj, CameraList.class, false);
            }
            return true;
        } else {
            return super.loadProperty(__info, __obj, __envelope);
        }
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable __table, PropertyInfo __info) {

        int superCount = super.getPropertyCount();
        if (propertyIndex == superCount + 0) {
            __info.type = PropertyInfo.STRING_CLASS;
            __info.name = "SessionID";
            __info.namespace = "https://services.example/TC2/";
        } else if (propertyIndex == superCount + 1) {
            __info.type = CameraList.class;
            __info.name = "AccountCameraList";
            __info.namespace = "https://services.example/TC2/";
        }
        super.getPropertyInfo(propertyIndex, __table, __info);
    }
}
