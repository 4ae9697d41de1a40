/*
 * Holds one device record parsed from a SOAP reply and reports it back to ksoap2 through the
 * KvmSerializable index interface. loadFromSoap iterates over the children of a SoapObject and
 * passes each one to loadProperty, which picks the public field by element name and converts the
 * value according to its runtime type. getProperty, getPropertyInfo and getPropertyCount expose
 * the fields by indexes 0 to 13, here in declaration order, and the three methods must agree on
 * which field each index means.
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

public class ElleFenInfo extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Assigned from the argument of loadFromSoap. Because it is transient, Java serialization
     * drops it and getOriginalXmlSource returns null on a deserialized copy.
     */
    private transient Object source;

    /**
     * Ids and codes start at 0 and text fields at null. Elements missing from the reply leave
     * these defaults, so getProperty sends 0 for an absent number but SoapPrimitive.l for absent
     * text.
     */
    public Long DeviceID = 0l;
    public Integer DeviceModel = 0;
    public Integer TimeZoneID = 0;
    public String State;
    public Integer SetupStateID = 0;
    public String WiFiName;
    public String LEDColorInDevice;
    /**
     * IsExistingDoorBellUser and IsMotionEnabled are Integer, not Boolean, both here and in
     * getPropertyInfo; an incoming Boolean object fails the Integer check in loadProperty and is
     * ignored.
     */
    public Integer IsExistingDoorBellUser = 0;
    public Long LockID = 0l;
    public Integer IsMotionEnabled = 0;
    public Integer SetupErrorID = 0;
    public String PartnerDeviceID;
    public String PartnerDeviceName;
    public Integer PartitionId = 0;

    public Object getOriginalXmlSource() {
        return source;
    }

    public ElleFenInfo () {
    }

    /**
     * Index order follows field order: 0 is DeviceID, 8 is LockID and 13 is PartitionId. Adding a
     * field means adding the same index here, in getPropertyInfo, and in the count returned by
     * getPropertyCount.
     */
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.DeviceID;
        }
        if (propertyIndex == 1) {
            return this.DeviceModel;
        }
        if (propertyIndex == 2) {
            return this.TimeZoneID;
        }
        if (propertyIndex == 3) {
            // A null text field is reported as SoapPrimitive.l; number fields are returned
            // directly.
            return this.State != null ? this.State : SoapPrimitive.l;
        }
        if (propertyIndex == 4) {
            return this.SetupStateID;
        }
        if (propertyIndex == 5) {
            return this.WiFiName != null ? this.WiFiName : SoapPrimitive.l;
        }
        if (propertyIndex == 6) {
            return this.LEDColorInDevice != null ? this.LEDColorInDevice : SoapPrimitive.l;
        }
        if (propertyIndex == 7) {
            return this.IsExistingDoorBellUser;
        }
        if (propertyIndex == 8) {
            return this.LockID;
        }
        if (propertyIndex == 9) {
            return this.IsMotionEnabled;
        }
        if (propertyIndex == 10) {
            return this.SetupErrorID;
        }
        if (propertyIndex == 11) {
            return this.PartnerDeviceID != null ? this.PartnerDeviceID : SoapPrimitive.l;
        }
        if (propertyIndex == 12) {
            return this.PartnerDeviceName != null ? this.PartnerDeviceName : SoapPrimitive.l;
        }
        if (propertyIndex == 13) {
            return this.PartitionId;
        }

        // Indexes below 0 or above 13 return null.
        return null;
    }

    public int getPropertyCount() {
        // Tied to the 0..13 cases above and in getPropertyInfo.
        return 14;
    }

    public void setProperty(int arg0, Object arg1) {
    }

    /**
     * Writes into the caller's PropertyInfo the element name in info.i, one of PropertyInfo.q, r
     * or s in info.m, and the common value in info.j. Both Long fields, DeviceID and LockID, use
     * s; the Integer fields use r and the String fields use q. For an index outside 0..13 info is
     * left unchanged.
     */
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == 0) {
            info.m = PropertyInfo.s;
            info.i = "DeviceID";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 1) {
            info.m = PropertyInfo.r;
            info.i = "DeviceModel";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 2) {
            info.m = PropertyInfo.r;
            info.i = "TimeZoneID";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 3) {
            info.m = PropertyInfo.q;
            info.i = "State";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 4) {
            info.m = PropertyInfo.r;
            info.i = "SetupStateID";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 5) {
            info.m = PropertyInfo.q;
            // Spelled WiFiName with a capital F. Because loadProperty compares names
            // case-sensitively, a reply element spelled WifiName would not fill this field.
            info.i = "WiFiName";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 6) {
            info.m = PropertyInfo.q;
            info.i = "LEDColorInDevice";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 7) {
            info.m = PropertyInfo.r;
            info.i = "IsExistingDoorBellUser";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 8) {
            info.m = PropertyInfo.s;
            info.i = "LockID";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 9) {
            info.m = PropertyInfo.r;
            info.i = "IsMotionEnabled";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 10) {
            info.m = PropertyInfo.r;
            info.i = "SetupErrorID";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 11) {
            info.m = PropertyInfo.q;
            info.i = "PartnerDeviceID";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 12) {
            info.m = PropertyInfo.q;
            info.i = "PartnerDeviceName";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 13) {
            info.m = PropertyInfo.r;
            info.i = "PartitionId";
            info.j = "https://services.caldeto.com/TC2/";
        }
    }

    /**
     * Returns at once on null, leaving source and the fields as they were. A non-null argument
     * that is not an AttributeContainer throws ClassCastException at the cast.
     */
    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }
        AttributeContainer inst = (AttributeContainer) soapObject;
        // Recorded even when the argument is an AttributeContainer but not a SoapObject, in which
        // case no field is loaded.
        source = inst;

        if (soapObject instanceof SoapObject) {
            SoapObject soap = (SoapObject) soapObject;
            int size = soap.getPropertyCount();
            // Walks the children in order and drops the result of loadProperty. Unmatched elements
            // are skipped, and a repeated element overwrites the earlier value.
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soap.g(i0);
                loadProperty(info, soap, envelope);
            }
        }
    }

    /**
     * Returns true for each recognised element name, even when its value is null, and false for
     * any other name. The value comes from info.l, and a null value leaves the field as it was.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soap, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.l;

        if(info.i.equals("DeviceID")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Long.valueOf parses decimal text, so "1234" gives 1234L. Anything else
                        // throws NumberFormatException, which escapes loadFromSoap and stops the
                        // children that follow from loading; LockID is parsed the same way.
                        this.DeviceID = Long.valueOf(j.toString());
                    }
                } else if (obj instanceof Long){
                    this.DeviceID = ((Long)obj);
                }
            }
            return true;
        }
        if(info.i.equals("DeviceModel")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Integer fields convert a SoapPrimitive through SoapValues.toInteger, use
                        // an Integer directly, and ignore any other type.
                        this.DeviceModel = (SoapValues.toInteger(j));
                    }
                } else if (obj instanceof Integer){
                    this.DeviceModel = ((Integer)obj);
                }
            }
            return true;
        }
        if(info.i.equals("TimeZoneID")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.TimeZoneID = (SoapValues.toInteger(j));
                    }
                } else if (obj instanceof Integer){
                    this.TimeZoneID = ((Integer)obj);
                }
            }
            return true;
        }
        if(info.i.equals("State")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // For text fields a SoapPrimitive yields its string, a String is kept, and
                        // any other non-null object becomes the empty string. Unlike the number
                        // fields, an unexpected type therefore replaces the old value.
                        this.State = (j.toString());
                    }
                } else if (obj instanceof String){
                    this.State = ((String)obj);
                } else {
                    this.State = ("");
                }
            }
            return true;
        }
        if(info.i.equals("SetupStateID")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.SetupStateID = (SoapValues.toInteger(j));
                    }
                } else if (obj instanceof Integer){
                    this.SetupStateID = ((Integer)obj);
                }
            }
            return true;
        }
        if(info.i.equals("WiFiName")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.WiFiName = (j.toString());
                    }
                } else if (obj instanceof String){
                    this.WiFiName = ((String)obj);
                } else {
                    this.WiFiName = ("");
                }
            }
            return true;
        }
        if(info.i.equals("LEDColorInDevice")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.LEDColorInDevice = (j.toString());
                    }
                } else if (obj instanceof String){
                    this.LEDColorInDevice = ((String)obj);
                } else {
                    this.LEDColorInDevice = ("");
                }
            }
            return true;
        }
        if(info.i.equals("IsExistingDoorBellUser")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.IsExistingDoorBellUser = (SoapValues.toInteger(j));
                    }
                } else if (obj instanceof Integer){
                    this.IsExistingDoorBellUser = ((Integer)obj);
                }
            }
            return true;
        }
        if(info.i.equals("LockID")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.LockID = Long.valueOf(j.toString());
                    }
                } else if (obj instanceof Long){
                    this.LockID = ((Long)obj);
                }
            }
            return true;
        }
        if(info.i.equals("IsMotionEnabled")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.IsMotionEnabled = (SoapValues.toInteger(j));
                    }
                } else if (obj instanceof Integer){
                    this.IsMotionEnabled = ((Integer)obj);
                }
            }
            return true;
        }
        if(info.i.equals("SetupErrorID")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.SetupErrorID = (SoapValues.toInteger(j));
                    }
                } else if (obj instanceof Integer){
                    this.SetupErrorID = ((Integer)obj);
                }
            }
            return true;
        }
        if(info.i.equals("PartnerDeviceID")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.PartnerDeviceID = (j.toString());
                    }
                } else if (obj instanceof String){
                    this.PartnerDeviceID = ((String)obj);
                } else {
                    this.PartnerDeviceID = ("");
                }
            }
            return true;
        }
        if(info.i.equals("PartnerDeviceName")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.PartnerDeviceName = (j.toString());
                    }
                } else if (obj instanceof String){
                    this.PartnerDeviceName = ((String)obj);
                } else {
                    this.PartnerDeviceName = ("");
                }
            }
            return true;
        }
        if(info.i.equals("PartitionId")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.PartitionId = (SoapValues.toInteger(j));
                    }
                } else if (obj instanceof Integer){
                    this.PartitionId = ((Integer)obj);
                }
            }
            return true;
        }
        // Any name not listed, including a listed name in other letter case, returns false and
        // changes nothing.
        return false;
    }
}
