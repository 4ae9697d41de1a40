/*
 * Holds a shorter device record as a SOAP complex type for ksoap2: ID, name, class, serial number
 * and text, flags and panel type. For writing, getPropertyCount, getPropertyInfo and getProperty
 * describe indices 0 to 6 in one order. For reading, loadFromSoap walks an incoming SoapObject and
 * hands each child to loadProperty, which converts it into the field whose name matches info.i.
 * Unlike DeviceInfo, the serial number here is a String, and the panel type is an Integer that
 * starts as null rather than 0.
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

public class DeviceInfoBasic extends AttributeContainer implements KvmSerializable, Serializable {


    /**
     * Transient; it is null after Java deserialization and until loadFromSoap runs.
     */
    private transient Object __source;

    public Object getOriginalXmlSource() {
        return __source;
    }


    //DeviceID
    public Long DeviceID = 0L;

    //DeviceName
    public String DeviceName;

    //DeviceClassID
    public Integer DeviceClassID = 0;

    //DeviceSerialNumber
    public String DeviceSerialNumber;

    //DeviceFlags
    public String DeviceFlags;

    //SecurityPanelTypeID
    public Integer SecurityPanelTypeID;

    //DeviceSerialText
    public String DeviceSerialText;


    public DeviceInfoBasic() {
    }


    @Override
    public Object getProperty(int propertyIndex) {
        // The index order must agree with getPropertyInfo; an index outside 0 to 6 returns null.
        switch (propertyIndex) {
            case 0:

                return DeviceID;
            case 1:

                if (DeviceName == null) {
                    return SoapPrimitive.l;
                }

                return DeviceName;
            case 2:

                // DeviceClassID starts at 0 and is returned without a null check, so a field set
                // to null by a caller is passed on as null.
                return DeviceClassID;
            case 3:

                if (DeviceSerialNumber == null) {
                    return SoapPrimitive.l;
                }

                return DeviceSerialNumber;
            case 4:

                if (DeviceFlags == null) {
                    return SoapPrimitive.l;
                }

                return DeviceFlags;
            case 5:

                // SecurityPanelTypeID has no default, so it needs the same SoapPrimitive.l
                // substitution as the strings until a reply carries a value.
                if (SecurityPanelTypeID == null) {
                    return SoapPrimitive.l;
                }

                return SecurityPanelTypeID;
            case 6:

                if (DeviceSerialText == null) {
                    return SoapPrimitive.l;
                }

                return DeviceSerialText;
        }
        return null;
    }


    @Override
    public int getPropertyCount() {
        return 7;
    }


    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        switch (propertyIndex) {
            case 0:
                info.m = PropertyInfo.s;
                info.i = "DeviceID";
                info.j = "https://services.example/TC2/";
                break;
            case 1:
                info.m = PropertyInfo.q;
                info.i = "DeviceName";
                info.j = "https://services.example/TC2/";
                break;
            case 2:
                info.m = PropertyInfo.r;
                info.i = "DeviceClassID";
                info.j = "https://services.example/TC2/";
                break;
            case 3:
                info.m = PropertyInfo.q;
                info.i = "DeviceSerialNumber";
                info.j = "https://services.example/TC2/";
                break;
            case 4:
                info.m = PropertyInfo.q;
                info.i = "DeviceFlags";
                info.j = "https://services.example/TC2/";
                break;
            case 5:
                // Both Integer fields share PropertyInfo.r in info.m, while the long ID uses
                // PropertyInfo.s and the strings use PropertyInfo.q.
                info.m = PropertyInfo.r;
                info.i = "SecurityPanelTypeID";
                info.j = "https://services.example/TC2/";
                break;
            case 6:
                info.m = PropertyInfo.q;
                info.i = "DeviceSerialText";
                info.j = "https://services.example/TC2/";
                break;
            default:
                break;
        }
    }


    /**
     * A null source is ignored, and a non-AttributeContainer throws ClassCastException. The result
     * of loadProperty is dropped, so names not matched below are skipped.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope soap_serializer) {
        if (source == null) return;

        AttributeContainer soap = (AttributeContainer) source;
        __source = source;
        if (soap instanceof SoapObject) {
            SoapObject soapobj = (SoapObject) soap;
            int count = soapobj.getPropertyCount();
            for (int i = 0; i < count; i++) {
                PropertyInfo info = soapobj.g(i);
                loadProperty(info, soapobj, soap_serializer);
            }
        }
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope soap_serializer) {
        Object obj = info.l;
        // Names are compared exactly: "DeviceID" and "DeviceClassID" here, where DeviceInfo uses
        // "DeviceId" and "DeviceClassId".
        if (info.i.equals("DeviceID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Long.valueOf on the text turns "305" into 305L. Non-numeric text throws
                        // NumberFormatException out of loadFromSoap, leaving later children
                        // unread.
                        DeviceID = Long.valueOf(j.toString());

                    }
                } else if (obj instanceof Long) {
                    DeviceID = (Long) obj;
                }
            }
            return true;
        } else if (info.i.equals("DeviceName")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        DeviceName = j.toString();

                    }
                } else if (obj instanceof String) {
                    DeviceName = (String) obj;
                } else DeviceName = "";
            }
            return true;
        } else if (info.i.equals("DeviceClassID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // The whole primitive is passed to SoapValues.toInteger, not its text.
                        DeviceClassID = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof Integer) {
                    // Only an Integer value is taken; other non-primitive types keep the current
                    // class ID.
                    DeviceClassID = (Integer) obj;
                }
            }
            return true;
        } else if (info.i.equals("DeviceSerialNumber")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // The serial number is kept as text, so this field does no numeric parsing
                        // and cannot throw NumberFormatException.
                        DeviceSerialNumber = j.toString();

                    }
                } else if (obj instanceof String) {
                    DeviceSerialNumber = (String) obj;
                } else DeviceSerialNumber = "";
            }
            return true;
        } else if (info.i.equals("DeviceFlags")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        DeviceFlags = j.toString();

                    }
                } else if (obj instanceof String) {
                    DeviceFlags = (String) obj;
                } else DeviceFlags = "";
            }
            return true;
        } else if (info.i.equals("SecurityPanelTypeID")) {
            // A null value leaves SecurityPanelTypeID null, so getProperty keeps sending
            // SoapPrimitive.l for it.
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Converted the same way as DeviceClassID; once set, the panel type no
                        // longer goes out as SoapPrimitive.l.
                        SecurityPanelTypeID = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof Integer) {
                    SecurityPanelTypeID = (Integer) obj;
                }
            }
            return true;
        } else if (info.i.equals("DeviceSerialText")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        DeviceSerialText = j.toString();

                    }
                } else if (obj instanceof String) {
                    DeviceSerialText = (String) obj;
                } else DeviceSerialText = "";
            }
            return true;
        }
        // false marks an unrecognized name, which loadFromSoap ignores.
        return false;
    }


    /**
     * Empty, so setting a property by index has no effect on the fields.
     */
    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
