/*
 * Holds one zone's ID, bypass flag and status as read from or written to a SOAP message. The
 * constructor sets 0, false and 0, so fields missing from a response keep those values.
 * loadFromSoap stores the received node and passes each child to loadProperty, which matches the
 * child by name and converts its value. getProperty and getPropertyInfo expose the three fields at
 * indexes 0 to 2, in the same order.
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

public class ZoneWithBypassInfo extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Transient, so the raw node does not survive Java serialization, and getOriginalXmlSource
     * then returns null.
     */
    private transient Object __source;
    public Integer ZoneID;
    public Boolean ByPass;
    public Integer ZoneStatus;
    public ZoneWithBypassInfo() {
        this.ZoneID = 0;
        this.ByPass = Boolean.FALSE;
        this.ZoneStatus = 0;
    }

    public Object getOriginalXmlSource(){return __source;}
    @Override
    public Object getProperty(int propertyIndex) {
        switch(propertyIndex) {
        case 0:
            return this.ZoneID;
        case 1:
            return this.ByPass;
        case 2:
            return this.ZoneStatus;
        default:
            // Indexes outside 0 to 2 have no field and give null.
            return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Must match the three indexes handled by getProperty and getPropertyInfo; adding a field
        // means updating all three methods together.
        return 3;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if (propertyIndex == 0) {
        // The two Integer fields, at indexes 0 and 2, share PropertyInfo.r; the Boolean at index 1
        // uses PropertyInfo.t.
        info.m = PropertyInfo.r;
        info.i = "ZoneID";
        info.j = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 1) {
        info.m = PropertyInfo.t;
        info.i = "ByPass";
        info.j = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 2) {
        info.m = PropertyInfo.r;
        info.i = "ZoneStatus";
        info.j = "https://services.caldeto.com/TC2/";
        }
    }

    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope) {
        if(paramObj == null){return;}
        // A non-null argument of another type throws ClassCastException; a container that is not a
        // SoapObject is stored but sets no fields.
        AttributeContainer soapObject =(AttributeContainer)paramObj;
        __source = soapObject;
        if(soapObject instanceof SoapObject)
        {
            SoapObject so = (SoapObject)soapObject;
            int count = so.getPropertyCount();
            for (int i = 0; i < count; i++) {
                loadProperty(so.g(i), so, envelope);
            }
        }
    }
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject,  ExtendedSoapSerializationEnvelope envelope)
    {
        Object obj = propertyInfo.l;
        if (propertyInfo.i.equals("ZoneID")) {
            if (obj!= null) {
                // A SoapPrimitive is converted from its text with SoapValues.toInteger, and an
                // Integer is taken as it is. Any other type leaves ZoneID at its current value.
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null){
                        this.ZoneID = SoapValues.toInteger(j);
                    }
                }
                else if (obj instanceof Integer)
                {
                    this.ZoneID = (Integer)obj;
                }
            }
        }
        else if (propertyInfo.i.equals("ByPass")) {
            if (obj!= null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null){
                        // Boolean.valueOf gives true only for "true" in any letter case, so "TRUE"
                        // becomes true while "1" becomes false.
                        this.ByPass = Boolean.valueOf(j.toString());
                    }
                }
                else if (obj instanceof Boolean)
                {
                    this.ByPass = (Boolean)obj;
                }
            }
        }
        else if (propertyInfo.i.equals("ZoneStatus")) {
            if (obj!= null) {
                // Same conversion rules as ZoneID, applied to the status value.
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null){
                        this.ZoneStatus = SoapValues.toInteger(j);
                    }
                }
                else if (obj instanceof Integer)
                {
                    this.ZoneStatus = (Integer)obj;
                }
            }
        }
        else{
            // Unknown names return false. Known names return true even when the value was null or
            // of another type and nothing was set.
            return false;
        }
        return true;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {
    }
}
