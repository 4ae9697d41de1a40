/*
 * Holds one camera's wireless link report, made of two integers and six strings, and maps it to
 * and from a ksoap2 KvmSerializable form with eight fixed property slots numbered 0 to 7.
 * loadFromSoap keeps the incoming object as the XML source. When that object is a SoapObject, it
 * walks the properties in order and routes each one to loadProperty by element name. getProperty
 * and getPropertyInfo use the same slot order: SignalStrength, Details, MAC, RSSI, SSID, Noise,
 * WAPMAC, Channel. The switch statements and getPropertyCount must therefore be changed together.
 * No superclass properties shift these indices.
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

public class CameraSignalStrength extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * The field is transient, so Java serialization drops it. After deserialization,
     * getOriginalXmlSource returns null until loadFromSoap runs again.
     */
    private transient Object __source ;

    /**
     * The two Integer fields start at 0, so an instance that never received a value for them still
     * reports 0.
     */
    public Integer SignalStrength = 0;
    public String Details;
    public String MAC;
    public Integer RSSI = 0;
    public String SSID;
    public String Noise;
    public String WAPMAC;
    public String Channel;


    public Object getOriginalXmlSource() {
        return __source;
    }

    @Override
    public Object getProperty(int __index) {

        // String slots with no value yield SoapPrimitive.l instead of null, while the integer
        // slots are returned as they are. An index outside 0 to 7 falls out of the switch and
        // returns null.
        switch (__index) {
            case 0: {
                return SignalStrength;
            }
            case 1: {

                if (Details != null) {
                    return Details;
                } else {
                    return SoapPrimitive.l;
                }
            }

            case 2: {

                if (MAC != null) {
                    return MAC;
                } else {
                    return SoapPrimitive.l;
                }
            }

            case 3: {
                return RSSI;
            }

            case 4: {

                if (SSID != null) {
                    return SSID;
                } else {
                    return SoapPrimitive.l;
                }
            }

            case 5: {

                if (Noise != null) {
                    return Noise;
                } else {
                    return SoapPrimitive.l;
                }
            }

            case 6: {

                if (WAPMAC != null) {
                    return WAPMAC;
                } else {
                    return SoapPrimitive.l;
                }
            }

            case 7: {

                if (Channel != null) {
                    return Channel;
                } else {
                    return SoapPrimitive.l;
                }
            }
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // The count is fixed at eight, and each index below it must have a case in getProperty and
        // getPropertyInfo.
        return 8;
    }

    public void setProperty(int __index, Object __obj) {
    }

    /**
     * A null input returns at once, so the previous source and all fields stay as they were.
     */
    public void loadFromSoap(Object self, ExtendedSoapSerializationEnvelope __envelope) {
        if (self == null) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer) self;

        // The source is recorded before the type check. A non-SoapObject input is therefore still
        // kept and returned by getOriginalXmlSource, while no field changes.
        __source = inObj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int propertyCount = soapObject.getPropertyCount();

            // Properties are loaded in document order, so if an element name repeats, the last
            // occurrence wins. The boolean from loadProperty is ignored, so unknown names are
            // skipped without notice.
            for (int i = 0; i < propertyCount; i++) {
                PropertyInfo obj = soapObject.getPropertyInfo(i);
                loadProperty(obj, soapObject, __envelope);
            }

        }
    }

    /**
     * Returns false only for names it does not recognise. Every known name returns true, even when
     * the value is null and nothing was assigned. Matching is exact and case-sensitive, so an
     * element named ssid would be reported as unknown.
     */
    public boolean loadProperty(PropertyInfo __info, SoapObject __obj, ExtendedSoapSerializationEnvelope __envelope) {
        Object obj = __info.value;
        if (__info.name.equals("SignalStrength") == true) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Text goes through SoapValues.toInteger, and an already typed Integer is taken directly.
                        // Any other type leaves the field unchanged, unlike the string fields,
                        // which become "".
                        SignalStrength = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof Integer) {
                    SignalStrength = (Integer) obj;
                }
            }
        } else if (__info.name.equals("Details") == true) {
            // Every string field uses this pattern. A SoapPrimitive contributes its text, a String
            // is taken as it is, any other non-null object sets the field to an empty string, and
            // null leaves it unchanged.
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        Details = j.toString();
                    }
                } else if (obj instanceof String) {
                    Details = (String) obj;
                } else {
                    Details = "";
                }
            }
        } else if (__info.name.equals("MAC") == true) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        MAC = j.toString();
                    }
                } else if (obj instanceof String) {
                    MAC = (String) obj;
                } else {
                    MAC = "";
                }
            }
        } else if (__info.name.equals("RSSI") == true) {
            // RSSI uses the same integer handling as SignalStrength, so on a fresh instance an
            // unexpected value type leaves RSSI at its initial 0.
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        RSSI = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof Integer) {
                    RSSI = (Integer) obj;
                }
            }
        } else if (__info.name.equals("SSID") == true) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        SSID = j.toString();
                    }
                } else if (obj instanceof String) {
                    SSID = (String) obj;
                } else {
                    SSID = "";
                }
            }
        } else if (__info.name.equals("Noise") == true) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        Noise = j.toString();
                    }
                } else if (obj instanceof String) {
                    Noise = (String) obj;
                } else {
                    Noise = "";
                }
            }
        } else if (__info.name.equals("WAPMAC") == true) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        WAPMAC = j.toString();
                    }
                } else if (obj instanceof String) {
                    WAPMAC = (String) obj;
                } else {
                    WAPMAC = "";
                }
            }
        } else if (__info.name.equals("Channel") == true) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        Channel = j.toString();
                    }
                } else if (obj instanceof String) {
                    Channel = (String) obj;
                } else {
                    Channel = "";
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Describes slot __index for the serializer. Slots 0 and 3 are integers and the other six are
     * strings.
     */
    public void getPropertyInfo(int __index, Hashtable __table, PropertyInfo __info) {
        switch (__index) {
            case 0: {
                __info.type = PropertyInfo.INTEGER_CLASS;
                __info.name = "SignalStrength";
                break;
            }
            case 1: {
                __info.type = PropertyInfo.STRING_CLASS;
                __info.name = "Details";
                break;
            }
            case 2: {
                __info.type = PropertyInfo.STRING_CLASS;
                __info.name = "MAC";
                break;
            }

            case 3: {
                __info.type = PropertyInfo.INTEGER_CLASS;
                __info.name = "RSSI";
                break;
            }

            case 4: {
                __info.type = PropertyInfo.STRING_CLASS;
                __info.name = "SSID";
                break;
            }

            case 5: {
                __info.type = PropertyInfo.STRING_CLASS;
                __info.name = "Noise";
                break;
            }

            case 6: {
                __info.type = PropertyInfo.STRING_CLASS;
                __info.name = "WAPMAC";
                break;
            }

            case 7: {
                __info.type = PropertyInfo.STRING_CLASS;
                __info.name = "Channel";
                break;
            }

            // Unknown indices return before the namespace line, so __info keeps whatever
            // namespace, name and type the caller supplied.
            default:
                return;
        }
        // The namespace is set once after the switch, so every valid slot shares the same service
        // namespace.
        __info.namespace = "https://services.example/TC2/";
    }
}
