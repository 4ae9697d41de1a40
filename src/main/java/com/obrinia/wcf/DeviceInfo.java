/*
 * Describes one device as a SOAP complex type for ksoap2: its name, numeric IDs, serial number and
 * text, class, alias and creation time. For writing, getPropertyCount reports nine, and
 * getPropertyInfo and getProperty describe indices 0 to 8 in the same order. For reading,
 * loadFromSoap hands each child of an incoming SoapObject to loadProperty. The creation time
 * crosses the wire as text in both directions through the shared converter from
 * ExtendedSoapSerializationEnvelope: getStringFromDateTime on the way out and convertDateTime on
 * the way in. Strings come from primitives via toString, longs via Long.valueOf, and the class ID
 * via SoapValues.toInteger.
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

import org.joda.time.DateTime;

public class DeviceInfo extends AttributeContainer implements KvmSerializable, Serializable {


    /**
     * Transient, so it is lost on Java serialization; loadFromSoap sets it to the object the
     * fields were read from.
     */
    private transient Object __source;

    public Object getOriginalXmlSource() {
        return __source;
    }


    //DeviceName
    public String DeviceName;

    //DeviceId
    public Long DeviceId = 0L;

    //LocationId
    public Long LocationId = 0L;

    //AccountId
    public Long AccountId = 0L;

    //DeviceSerialNumber
    public Long DeviceSerialNumber = 0L;

    //DeviceSerialText
    public String DeviceSerialText;

    //DeviceClassId
    public Integer DeviceClassId = 0;

    //DeviceAlias
    public String DeviceAlias;

    //DeviceCreatedTimeStamp
    public DateTime DeviceCreatedTimeStamp;


    public DeviceInfo() {
    }


    @Override
    public Object getProperty(int propertyIndex) {
        // Each index returns the field declared at the same index in getPropertyInfo; an index
        // outside 0 to 8 returns null.
        switch (propertyIndex) {
            case 0:

                if (DeviceName == null) {
                    return SoapPrimitive.l;
                }

                return DeviceName;
            case 1:

                // The numeric fields start at 0 and are returned without a null check. The string
                // and time fields send SoapPrimitive.l when null.
                return DeviceId;
            case 2:

                return LocationId;
            case 3:

                return AccountId;
            case 4:

                return DeviceSerialNumber;
            case 5:

                if (DeviceSerialText == null) {
                    return SoapPrimitive.l;
                }

                return DeviceSerialText;
            case 6:

                return DeviceClassId;
            case 7:

                if (DeviceAlias == null) {
                    return SoapPrimitive.l;
                }

                return DeviceAlias;
            case 8:

                if (DeviceCreatedTimeStamp == null) {
                    return SoapPrimitive.l;
                }

                // The DateTime is turned into text by the shared converter before writing, so the
                // serializer receives a String, not a DateTime.
                return ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(DeviceCreatedTimeStamp);
        }
        return null;
    }


    @Override
    public int getPropertyCount() {
        return 9;
    }


    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        switch (propertyIndex) {
            case 0:
                // Changing an entry here means changing the same index in getProperty and the
                // matching name in loadProperty, and getPropertyCount if an entry is added. info.m
                // is PropertyInfo.q for strings, PropertyInfo.s for longs and PropertyInfo.r for
                // the integer.
                info.m = PropertyInfo.q;
                info.i = "DeviceName";
                info.j = "https://services.example/TC2/";
                break;
            case 1:
                info.m = PropertyInfo.s;
                info.i = "DeviceId";
                info.j = "https://services.example/TC2/";
                break;
            case 2:
                info.m = PropertyInfo.s;
                info.i = "LocationId";
                info.j = "https://services.example/TC2/";
                break;
            case 3:
                info.m = PropertyInfo.s;
                info.i = "AccountId";
                info.j = "https://services.example/TC2/";
                break;
            case 4:
                info.m = PropertyInfo.s;
                info.i = "DeviceSerialNumber";
                info.j = "https://services.example/TC2/";
                break;
            case 5:
                info.m = PropertyInfo.q;
                info.i = "DeviceSerialText";
                info.j = "https://services.example/TC2/";
                break;
            case 6:
                info.m = PropertyInfo.r;
                info.i = "DeviceClassId";
                info.j = "https://services.example/TC2/";
                break;
            case 7:
                info.m = PropertyInfo.q;
                info.i = "DeviceAlias";
                info.j = "https://services.example/TC2/";
                break;
            case 8:
                // The timestamp gets the same info.m constant as the string fields, matching the
                // String that getProperty returns for index 8.
                info.m = PropertyInfo.q;
                info.i = "DeviceCreatedTimeStamp";
                info.j = "https://services.example/TC2/";
                break;
            default:
                break;
        }
    }


    /**
     * The source is stored before the SoapObject check. Children absent from the message leave
     * fields at their defaults, so a DeviceInfo loaded from a partial reply still has 0 IDs and
     * null strings.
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

    /**
     * Matches info.i exactly, so "DeviceId" here differs from "DeviceID" in DeviceInfoBasic. A
     * change of case in the message leaves the child unrecognized, and the method returns false.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope soap_serializer) {
        Object obj = info.l;
        if (info.i.equals("DeviceName")) {
            if (obj != null) {
                // A primitive gives its text, a String is taken as is, and any other value type
                // sets the name to the empty string; a null value changes nothing.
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
        } else if (info.i.equals("DeviceId")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Long.valueOf on the primitive's text turns "1001" into 1001L. Text that
                        // is not a whole number throws NumberFormatException, which aborts
                        // loadFromSoap with later children unread.
                        DeviceId = Long.valueOf(j.toString());

                    }
                } else if (obj instanceof Long) {
                    // A value that is neither a SoapPrimitive nor a Long is ignored, and the ID
                    // keeps its current value.
                    DeviceId = (Long) obj;
                }
            }
            return true;
        } else if (info.i.equals("LocationId")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        LocationId = Long.valueOf(j.toString());

                    }
                } else if (obj instanceof Long) {
                    LocationId = (Long) obj;
                }
            }
            return true;
        } else if (info.i.equals("AccountId")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        AccountId = Long.valueOf(j.toString());

                    }
                } else if (obj instanceof Long) {
                    AccountId = (Long) obj;
                }
            }
            return true;
        } else if (info.i.equals("DeviceSerialNumber")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        DeviceSerialNumber = Long.valueOf(j.toString());

                    }
                } else if (obj instanceof Long) {
                    DeviceSerialNumber = (Long) obj;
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
        } else if (info.i.equals("DeviceClassId")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // The whole primitive is passed to SoapValues.toInteger, not its text as with the Long
                        // fields.
                        DeviceClassId = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof Integer) {
                    // Only an Integer value is taken directly; a Long or any other non-primitive
                    // type leaves DeviceClassId unchanged.
                    DeviceClassId = (Integer) obj;
                }
            }
            return true;
        } else if (info.i.equals("DeviceAlias")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        DeviceAlias = j.toString();

                    }
                } else if (obj instanceof String) {
                    DeviceAlias = (String) obj;
                } else DeviceAlias = "";
            }
            return true;
        } else if (info.i.equals("DeviceCreatedTimeStamp")) {
            if (obj != null) {
                // A primitive is parsed as text by the converter, a DateTime is taken as is,
                // and any other type leaves the field unchanged.
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        DeviceCreatedTimeStamp = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(j.toString());

                    }
                } else if (obj instanceof DateTime) {
                    DeviceCreatedTimeStamp = (DateTime) obj;
                }
            }
            return true;
        }
        // Returns false for any name not listed above, and loadFromSoap ignores that result.
        return false;
    }


    /**
     * Does nothing, so ksoap2 cannot fill this object through setProperty; incoming data reaches
     * the fields through loadFromSoap or direct assignment.
     */
    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
