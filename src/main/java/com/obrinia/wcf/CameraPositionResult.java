/*
 * Carries a camera's current and home position strings as two extra properties after those of
 * WebMethodResults. getProperty, getPropertyCount and getPropertyInfo all place CurrentPosition at
 * the first index past the inherited count and HomePosition at the next. loadProperty fills the
 * same two fields by element name and hands any other name to the superclass. Unset fields are
 * sent as SoapPrimitive.l rather than null.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraPositionResult extends WebMethodResults {
    public String CurrentPosition;
    public String HomePosition;

    @Override
    public Object getProperty(int propertyIndex) {
        // With an inherited count of 2, index 2 returns CurrentPosition and index 3 returns
        // HomePosition. Any other index is answered by the superclass.
        int superCount = super.getPropertyCount();
        if(propertyIndex==superCount+0) {
            return CurrentPosition != null ? CurrentPosition : SoapPrimitive.l;
        }

        if(propertyIndex==superCount+1) {
            return HomePosition != null ? HomePosition : SoapPrimitive.l;
        }

        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        // This count must stay in step with the two branches in getProperty and getPropertyInfo.
        // Adding a field means raising the count and adding a matching index in both methods.
        return super.getPropertyCount()+2;
    }

    public void setProperty(int propertyIndex, Object val) {
    }

    public void loadFromSoap(Object self, ExtendedSoapSerializationEnvelope __envelope) {
        if (self == null) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer)self ;

        super.loadFromSoap(self, __envelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo __info, SoapObject __obj, ExtendedSoapSerializationEnvelope __envelope) {
        Object obj = __info.value;
        // Each branch accepts a SoapPrimitive or a plain String as text. Any other non-null value
        // becomes an empty string, and a null value leaves the field untouched. Returning true
        // marks the name as consumed.
        if (__info.name.equals("CurrentPosition")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive)obj;
                    if (j.toString() != null) {
                        CurrentPosition = j.toString();
                    }
                } else if (obj instanceof String) {
                    CurrentPosition = (String)obj;
                }
                else {
                    CurrentPosition = "";
                }
            }
            return true;
        } else if (__info.name.equals("HomePosition")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive)obj;
                    if (j.toString() != null) {
                        HomePosition = j.toString();
                    }
                } else if (obj instanceof String) {
                    HomePosition = (String)obj;
                }
                else {
                    HomePosition = "";
                }
            }
            return true;
        } else {
            return super.loadProperty(__info, __obj, __envelope);
        }
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable __table, PropertyInfo __info) {

        // super.getPropertyInfo runs afterwards for every index, including the two filled in here.
        int superCount = super.getPropertyCount();
        if(propertyIndex==superCount+0) {
            __info.type = PropertyInfo.STRING_CLASS;
            __info.name = "CurrentPosition";
            __info.namespace= "https://services.example/TC2/";
        }        else if(propertyIndex==superCount+1) {
            __info.type = PropertyInfo.STRING_CLASS;
            __info.name = "HomePosition";
            __info.namespace= "https://services.example/TC2/";
        }
        super.getPropertyInfo(propertyIndex, __table, __info);
    }
}
