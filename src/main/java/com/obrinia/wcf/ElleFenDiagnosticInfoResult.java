/*
 * Holds one device diagnostic record read from a SOAP response and hands the same fields back to
 * ksoap2 through the KvmSerializable index interface. loadFromSoap walks the children of a
 * SoapObject and passes each one to loadProperty, which matches it by element name and converts
 * the value into the matching public field. getProperty, getPropertyInfo and getPropertyCount
 * describe the fields by a fixed index from 0 to 13, and all three must agree on which field each
 * index means. The response object passed in is kept in source for callers that need the raw data.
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

public class ElleFenDiagnosticInfoResult extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Set by loadFromSoap to the object passed in; because it is transient, Java serialization
     * drops it, so a deserialized copy returns null from getOriginalXmlSource until it is loaded
     * again.
     */
    private transient Object source;

    /**
     * Number fields start at 0 and text fields at null; an element missing from the response keeps
     * that default, so getProperty reports 0 rather than null for an absent number.
     */
    public Long DeviceID = 0l;
    public String LastCheckIn;
    public Integer BitRate = 0;
    public Integer WifiSignalLevel = 0;
    public String IPAddress;
    public String FirmwareVersion;
    public String DeviceSerialNumber;
    public String LinkQuality;
    public String Model;
    public String Noise;
    public String WifiName;
    public String WifiLink;
    public Integer DeviceStatus = 0;
    public Integer PartitionId = 0;

    public Object getOriginalXmlSource() {
        return source;
    }

    public ElleFenDiagnosticInfoResult () {
    }

    /**
     * Maps the index to a field in an order that differs from the declaration order: LastCheckIn
     * is 0, DeviceID is 1 and IPAddress is 2. getPropertyInfo must name the same field for each
     * index.
     */
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            // A null text field is reported as SoapPrimitive.l instead of null; number fields are
            // returned as they are.
            return this.LastCheckIn != null ? this.LastCheckIn : SoapPrimitive.l;
        }
        if (propertyIndex == 1) {
            return this.DeviceID;
        }
        if (propertyIndex == 2) {
            return this.IPAddress != null ? this.IPAddress : SoapPrimitive.l;
        }
        if (propertyIndex == 3) {
            return this.BitRate;
        }
        if (propertyIndex == 4) {
            return this.WifiSignalLevel;
        }
        if (propertyIndex == 5) {
            return this.FirmwareVersion != null ? this.FirmwareVersion : SoapPrimitive.l;
        }
        if (propertyIndex == 6) {
            return this.DeviceSerialNumber != null ? this.DeviceSerialNumber : SoapPrimitive.l;
        }
        if (propertyIndex == 7) {
            return this.LinkQuality != null ? this.LinkQuality : SoapPrimitive.l;
        }
        if (propertyIndex == 8) {
            return this.Model != null ? this.Model : SoapPrimitive.l;
        }
        if (propertyIndex == 9) {
            return this.Noise != null ? this.Noise : SoapPrimitive.l;
        }
        if (propertyIndex == 10) {
            return this.WifiName != null ? this.WifiName : SoapPrimitive.l;
        }
        if (propertyIndex == 11) {
            return this.WifiLink != null ? this.WifiLink : SoapPrimitive.l;
        }
        if (propertyIndex == 12) {
            return this.DeviceStatus;
        }
        if (propertyIndex == 13) {
            return this.PartitionId;
        }

        // Any index outside 0..13, negatives included, yields null.
        return null;
    }

    public int getPropertyCount() {
        // Must equal the number of indexes handled by getProperty and getPropertyInfo; raising it
        // without adding cases makes the extra indexes return null.
        return 14;
    }

    public void setProperty(int arg0, Object arg1) {
    }

    /**
     * Writes into the caller's PropertyInfo the element name in info.i, one of the PropertyInfo.q,
     * r or s constants in info.m, and the shared value in info.j. Text fields use q, the Long
     * DeviceID uses s and the Integer fields use r. An index outside 0..13 leaves info unchanged.
     */
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == 0) {
            info.m = PropertyInfo.q;
            // loadProperty tests the same string with case-sensitive equals, so a name changed
            // here must also be changed there.
            info.i = "LastCheckIn";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 1) {
            info.m = PropertyInfo.s;
            info.i = "DeviceID";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 2) {
            info.m = PropertyInfo.q;
            info.i = "IPAddress";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 3) {
            info.m = PropertyInfo.r;
            info.i = "BitRate";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 4) {
            info.m = PropertyInfo.r;
            info.i = "WifiSignalLevel";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 5) {
            info.m = PropertyInfo.q;
            info.i = "FirmwareVersion";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 6) {
            info.m = PropertyInfo.q;
            info.i = "DeviceSerialNumber";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 7) {
            info.m = PropertyInfo.q;
            info.i = "LinkQuality";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 8) {
            info.m = PropertyInfo.q;
            info.i = "Model";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 9) {
            info.m = PropertyInfo.q;
            info.i = "Noise";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 10) {
            info.m = PropertyInfo.q;
            info.i = "WifiName";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 11) {
            info.m = PropertyInfo.q;
            info.i = "WifiLink";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 12) {
            info.m = PropertyInfo.r;
            info.i = "DeviceStatus";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else if (index == 13) {
            info.m = PropertyInfo.r;
            info.i = "PartitionId";
            info.j = "https://services.caldeto.com/TC2/";
        }
    }

    /**
     * Returns at once on null, leaving source and every field as they were. A non-null argument
     * that is not an AttributeContainer makes the cast throw ClassCastException before source is
     * set.
     */
    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }
        AttributeContainer inst = (AttributeContainer) soapObject;
        // Stored before the type check, so an AttributeContainer that is not a SoapObject is still
        // kept as source even though no field is loaded from it.
        source = inst;

        if (soapObject instanceof SoapObject) {
            SoapObject soap = (SoapObject) soapObject;
            int size = soap.getPropertyCount();
            // Children are visited in order and the boolean from loadProperty is ignored. Unknown
            // elements are therefore skipped without notice, and if a name appears twice the later
            // value wins.
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soap.g(i0);
                loadProperty(info, soap, envelope);
            }
        }
    }

    /**
     * Matches info.i against each known element name and returns true for a match even when the
     * value is null, false otherwise. The value in info.l is converted according to its runtime
     * type, and a null value leaves the field as it was.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soap, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.l;

        if(info.i.equals("LastCheckIn")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    // For text fields a SoapPrimitive gives its string, a String is kept as is,
                    // and any other non-null object sets the field to the empty string.
                    if (j.toString() != null) {
                        this.LastCheckIn = (j.toString());
                    }
                } else if (obj instanceof String){
                    this.LastCheckIn = ((String)obj);
                } else {
                    this.LastCheckIn = ("");
                }
            }
            return true;
        }
        if(info.i.equals("DeviceID")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Long.valueOf parses decimal text, so "42" gives 42L. Text such as "12a"
                        // throws NumberFormatException, which leaves loadFromSoap and stops the
                        // loading of any children that follow.
                        this.DeviceID = Long.valueOf(j.toString());
                    }
                } else if (obj instanceof Long){
                    this.DeviceID = ((Long)obj);
                }
            }
            return true;
        }
        if(info.i.equals("BitRate")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Integer fields convert a SoapPrimitive through SoapValues.toInteger,
                        // take an Integer directly, and ignore any other type.
                        this.BitRate = (SoapValues.toInteger(j));
                    }
                } else if (obj instanceof Integer){
                    this.BitRate = ((Integer)obj);
                }
            }
            return true;
        }
        if(info.i.equals("WifiSignalLevel")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.WifiSignalLevel = (SoapValues.toInteger(j));
                    }
                } else if (obj instanceof Integer){
                    this.WifiSignalLevel = ((Integer)obj);
                }
            }
            return true;
        }
        if(info.i.equals("IPAddress")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // The address is stored as plain text with no format check.
                        this.IPAddress = (j.toString());
                    }
                } else if (obj instanceof String){
                    this.IPAddress = ((String)obj);
                } else {
                    this.IPAddress = ("");
                }
            }
            return true;
        }
        if(info.i.equals("FirmwareVersion")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.FirmwareVersion = (j.toString());
                    }
                } else if (obj instanceof String){
                    this.FirmwareVersion = ((String)obj);
                } else {
                    this.FirmwareVersion = ("");
                }
            }
            return true;
        }
        if(info.i.equals("DeviceSerialNumber")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.DeviceSerialNumber = (j.toString());
                    }
                } else if (obj instanceof String){
                    this.DeviceSerialNumber = ((String)obj);
                } else {
                    this.DeviceSerialNumber = ("");
                }
            }
            return true;
        }
        if(info.i.equals("LinkQuality")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.LinkQuality = (j.toString());
                    }
                } else if (obj instanceof String){
                    this.LinkQuality = ((String)obj);
                } else {
                    this.LinkQuality = ("");
                }
            }
            return true;
        }
        if(info.i.equals("Model")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.Model = (j.toString());
                    }
                } else if (obj instanceof String){
                    this.Model = ((String)obj);
                } else {
                    this.Model = ("");
                }
            }
            return true;
        }
        if(info.i.equals("Noise")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.Noise = (j.toString());
                    }
                } else if (obj instanceof String){
                    this.Noise = ((String)obj);
                } else {
                    this.Noise = ("");
                }
            }
            return true;
        }
        if(info.i.equals("WifiName")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.WifiName = (j.toString());
                    }
                } else if (obj instanceof String){
                    this.WifiName = ((String)obj);
                } else {
                    this.WifiName = ("");
                }
            }
            return true;
        }
        if(info.i.equals("WifiLink")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.WifiLink = (j.toString());
                    }
                } else if (obj instanceof String){
                    this.WifiLink = ((String)obj);
                } else {
                    this.WifiLink = ("");
                }
            }
            return true;
        }
        if(info.i.equals("DeviceStatus")){
            if (obj != null) {
                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.DeviceStatus = (SoapValues.toInteger(j));
                    }
                } else if (obj instanceof Integer){
                    this.DeviceStatus = ((Integer)obj);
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
        // Returned for any name not listed above, including a listed name in different letter case
        // such as "wifiname"; no field changes.
        return false;
    }
}
