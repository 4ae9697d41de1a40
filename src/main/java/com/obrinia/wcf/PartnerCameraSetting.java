/*
 * Holds one camera's settings as a ksoap2 serializable object and maps 28 fields to indexed SOAP
 * properties, both for writing and for filling them back from a parsed SOAP response. Outgoing
 * serialization reads the fields through getProperty, while getPropertyCount and getPropertyInfo
 * give each index its element name, namespace and type, so all three must agree index by index.
 * Incoming data goes through loadFromSoap, which keeps the source object and passes each child
 * property to loadProperty. There the element name picks the field, and the value's runtime type
 * picks how it is converted. Fields that are absent or null in the response keep their initial
 * values.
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

/**
 * Callers read and write the public fields directly. Integer fields start at 0, except
 * PartitionId, which starts null, and the array and String fields start null.
 */
public class PartnerCameraSetting extends AttributeContainer implements KvmSerializable, Serializable {
    public Integer AudioDetection = 0;
    public Integer AudioSensitivity = 0;
    public Integer LedStatus = 0;
    public Integer MicStatus = 0;
    /**
     * getPropertyInfo declares this field as a vector type, and loadProperty loads it through the
     * envelope instead of converting it in place. While it is null, getProperty returns the
     * NullSkip marker for it.
     */
    public ArrayOfMotionArea MotionAarea;
    public Integer MotionDetection = 0;
    public Integer MotionZone = 0;
    public Integer NightMode = 0;
    public Integer PrivacyMode = 0;
    public Integer RecordingAhead = 0;
    public Integer SpeakerStatus = 0;
    public Integer StoragePlan = 0;
    public String Timezone;
    public String Version;
    public String IPAddress;
    public String MaxResolution;
    public String FirmwareVersion;
    public String FirmwareLastUpdated;
    public String CameraName;
    public Integer MaxMotionAreas = 0;
    public String CameraSerialNumber;
    public String CameraType;
    public Integer SignalStrength = 0;
    public Integer Dst = 0;
    public Integer VAVEnabled = 0;
    public Integer VideoQuality = 0;
    public Integer SecurityPanelStatus = 0;
    /**
     * Unlike the other Integer fields this one has no default, so it stays null until a response
     * supplies it. getProperty then returns the NullNilElement marker for it instead of NullSkip.
     */
    public Integer PartitionId;
    /**
     * Only loadFromSoap sets this. It is transient, so Java serialization drops it, and a
     * deserialized copy returns null from getOriginalXmlSource until loaded again.
     */
    private transient Object __source;

    /**
     * Returns the container last passed to loadFromSoap, or null if no non-null source has been
     * loaded.
     */
    public Object getOriginalXmlSource() {
        return __source;
    }

    /**
     * Maps a property index to its field value in a fixed order that getPropertyInfo also uses. If
     * one is reordered without the other, values are written under the wrong element names. For
     * example, index 4 yields MotionAarea here and is named MotionAarea there.
     */
    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return AudioDetection;
        }
        if (index == 1) {
            return AudioSensitivity;
        }
        if (index == 2) {
            return LedStatus;
        }
        if (index == 3) {
            return MicStatus;
        }
        if (index == 4) {
            // A null array is returned as ksoap2's NullSkip marker, which leaves the element out
            // of the output rather than writing an empty one.
            return MotionAarea != null ? MotionAarea : SoapPrimitive.NullSkip;
        }
        if (index == 5) {
            return MotionDetection;
        }
        if (index == 6) {
            return MotionZone;
        }
        if (index == 7) {
            return NightMode;
        }
        if (index == 8) {
            return PrivacyMode;
        }
        if (index == 9) {
            return RecordingAhead;
        }
        if (index == 10) {
            return SpeakerStatus;
        }
        if (index == 11) {
            return StoragePlan;
        }
        if (index == 12) {
            // Every nullable String field follows the same rule, so a null Timezone is left out of
            // the output instead of being written as empty text.
            return Timezone != null ? Timezone : SoapPrimitive.NullSkip;
        }
        if (index == 13) {
            return Version != null ? Version : SoapPrimitive.NullSkip;
        }
        if (index == 14) {
            return IPAddress != null ? IPAddress : SoapPrimitive.NullSkip;
        }
        if (index == 15) {
            return MaxResolution != null ? MaxResolution : SoapPrimitive.NullSkip;
        }
        if (index == 16) {
            return FirmwareVersion != null ? FirmwareVersion : SoapPrimitive.NullSkip;
        }
        if (index == 17) {
            return FirmwareLastUpdated != null ? FirmwareLastUpdated : SoapPrimitive.NullSkip;
        }
        if (index == 18) {
            return CameraName != null ? CameraName : SoapPrimitive.NullSkip;
        }
        if (index == 19) {
            return MaxMotionAreas;
        }
        if (index == 20) {
            return CameraSerialNumber != null ? CameraSerialNumber : SoapPrimitive.NullSkip;
        }
        if (index == 21) {
            return CameraType != null ? CameraType : SoapPrimitive.NullSkip;
        }
        if (index == 22) {
            return SignalStrength;
        }
        if (index == 23) {
            return Dst;
        }
        if (index == 24) {
            return VAVEnabled;
        }
        if (index == 25) {
            return VideoQuality;
        }
        if (index == 26) {
            return SecurityPanelStatus;
        }
        if (index == 27) {
            // Only this property uses NullNilElement, so a null PartitionId is still written, as
            // an element marked nil, while the other null fields are dropped.
            return PartitionId != null ? PartitionId : SoapPrimitive.NullNilElement;
        }
        // Any index outside 0..27, including a negative one, yields null rather than throwing.
        return null;
    }

    @Override
    public void setProperty(int index, Object obj) {

    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of index branches in getProperty and getPropertyInfo (0 through
        // 27), since ksoap2 asks for each index below this count when it writes the object.
        return 28;
    }

    /**
     * Fills the caller's PropertyInfo for one index with a type, an element name and a namespace,
     * and every property shares the same namespace. An index with no matching branch leaves info
     * untouched, and the hashtable argument is never read.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "AudioDetection";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "AudioSensitivity";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "LedStatus";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 3) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MicStatus";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 4) {
            // MotionAarea is declared as a vector type to match the array object that getProperty
            // returns for index 4. Every other property is declared as INTEGER_CLASS or
            // STRING_CLASS.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "MotionAarea";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 5) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MotionDetection";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 6) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MotionZone";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 7) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "NightMode";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 8) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "PrivacyMode";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 9) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "RecordingAhead";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 10) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "SpeakerStatus";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 11) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "StoragePlan";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 12) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Timezone";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 13) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Version";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 14) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "IPAddress";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 15) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "MaxResolution";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 16) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "FirmwareVersion";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 17) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "FirmwareLastUpdated";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 18) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CameraName";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 19) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MaxMotionAreas";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 20) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CameraSerialNumber";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 21) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "CameraType";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 22) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "SignalStrength";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 23) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Dst";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 24) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "VAVEnabled";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 25) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "VideoQuality";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 26) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "SecurityPanelStatus";
            info.namespace = "https://services.example/TC2/";
        }
        if (index == 27) {
            // PartitionId is declared as an Integer like the other counters, even though its null
            // value is written as nil rather than skipped.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "PartitionId";
            info.namespace = "https://services.example/TC2/";
        }
    }

    /**
     * Stores the source, then walks its child properties in order and routes each one to
     * loadProperty, ignoring the boolean result, so unknown names are simply skipped. For a
     * SoapObject with children named NightMode, Foo and PartitionId, loadProperty returns true,
     * false and true, and only NightMode and PartitionId can change. A null source does nothing,
     * so the previous source and fields stay as they were.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source != null) {
            // The cast throws ClassCastException when source is not an AttributeContainer, and
            // that happens before any field is touched.
            this.__source = (AttributeContainer) source;
            // A container that is not a SoapObject, such as a SoapPrimitive, is recorded as the
            // source but sets no fields.
            if (this.__source instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) source;
                int len = soapObject.getPropertyCount();
                for (int i = 0; i < len; i++) {
                    // Children are applied in document order, so if an element name repeats, the
                    // later non-null value overwrites the earlier one.
                    loadProperty(soapObject.getPropertyInfo(i), soapObject, envelope);
                }
            }
        }
    }

    /**
     * Assigns one child element to the field whose name matches exactly, including case. Returns
     * true when the name is one of the 28 known properties and false otherwise. A recognized name
     * with a null value still returns true and leaves the field unchanged. valueContainer.name
     * must be non-null, since equals is called on it.
     */
    public boolean loadProperty(PropertyInfo valueContainer, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object value = valueContainer.getValue();
        if (valueContainer.name.equals("AudioDetection")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue = (SoapPrimitive) value;
                    // A SoapPrimitive whose text is null is skipped, so the field keeps its
                    // current value, which is 0 if nothing was loaded before.
                    if (soapValue.toString() != null) {
                        // Text values go through SoapValues.toInteger. Only an Integer is accepted directly; any
                        // other value type is ignored and the field keeps its previous value.
                        this.AudioDetection = SoapValues.toInteger(soapValue);
                    }
                } else if (value instanceof Integer) {
                    this.AudioDetection = (Integer) value;
                }
            }
            // True is returned for every AudioDetection element, whether or not the field actually
            // changed.
            return true;
        } else if (valueContainer.name.equals("AudioSensitivity")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue2 = (SoapPrimitive) value;
                    if (soapValue2.toString() != null) {
                        this.AudioSensitivity = SoapValues.toInteger(soapValue2);
                    }
                } else if (value instanceof Integer) {
                    this.AudioSensitivity = (Integer) value;
                }
            }
            return true;
        } else if (valueContainer.name.equals("LedStatus")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue3 = (SoapPrimitive) value;
                    if (soapValue3.toString() != null) {
                        this.LedStatus = SoapValues.toInteger(soapValue3);
                    }
                } else if (value instanceof Integer) {
                    this.LedStatus = (Integer) value;
                }
            }
            return true;
        } else if (valueContainer.name.equals("MicStatus")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue4 = (SoapPrimitive) value;
                    if (soapValue4.toString() != null) {
                        this.MicStatus = SoapValues.toInteger(soapValue4);
                    }
                } else if (value instanceof Integer) {
                    this.MicStatus = (Integer) value;
                }
            }
            return true;
        } else if (valueContainer.name.equals("MotionAarea")) {
            if (value != null) {
                // The envelope builds the array from the raw value, and the result is cast to
                // ArrayOfMotionArea. If the result is of another type, the cast throws
                // ClassCastException.
                this.MotionAarea = (ArrayOfMotionArea) envelope.get(value, ArrayOfMotionArea.class, false);
            }
            return true;
        } else if (valueContainer.name.equals("MotionDetection")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue5 = (SoapPrimitive) value;
                    if (soapValue5.toString() != null) {
                        this.MotionDetection = SoapValues.toInteger(soapValue5);
                    }
                } else if (value instanceof Integer) {
                    this.MotionDetection = (Integer) value;
                }
            }
            return true;
        } else if (valueContainer.name.equals("MotionZone")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue6 = (SoapPrimitive) value;
                    if (soapValue6.toString() != null) {
                        this.MotionZone = SoapValues.toInteger(soapValue6);
                    }
                } else if (value instanceof Integer) {
                    this.MotionZone = (Integer) value;
                }
            }
            return true;
        } else if (valueContainer.name.equals("NightMode")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue7 = (SoapPrimitive) value;
                    if (soapValue7.toString() != null) {
                        this.NightMode = SoapValues.toInteger(soapValue7);
                    }
                } else if (value instanceof Integer) {
                    this.NightMode = (Integer) value;
                }
            }
            return true;
        } else if (valueContainer.name.equals("PrivacyMode")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue8 = (SoapPrimitive) value;
                    if (soapValue8.toString() != null) {
                        this.PrivacyMode = SoapValues.toInteger(soapValue8);
                    }
                } else if (value instanceof Integer) {
                    this.PrivacyMode = (Integer) value;
                }
            }
            return true;
        } else if (valueContainer.name.equals("RecordingAhead")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue9 = (SoapPrimitive) value;
                    if (soapValue9.toString() != null) {
                        this.RecordingAhead = SoapValues.toInteger(soapValue9);
                    }
                } else if (value instanceof Integer) {
                    this.RecordingAhead = (Integer) value;
                }
            }
            return true;
        } else if (valueContainer.name.equals("SpeakerStatus")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue10 = (SoapPrimitive) value;
                    if (soapValue10.toString() != null) {
                        this.SpeakerStatus = SoapValues.toInteger(soapValue10);
                    }
                } else if (value instanceof Integer) {
                    this.SpeakerStatus = (Integer) value;
                }
            }
            return true;
        } else if (valueContainer.name.equals("StoragePlan")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue11 = (SoapPrimitive) value;
                    if (soapValue11.toString() != null) {
                        this.StoragePlan = SoapValues.toInteger(soapValue11);
                    }
                } else if (value instanceof Integer) {
                    this.StoragePlan = (Integer) value;
                }
            }
            return true;
        } else if (valueContainer.name.equals("Timezone")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapText = (SoapPrimitive) value;
                    if (soapText.toString() != null) {
                        // String fields take the primitive's text exactly as it is, with no
                        // conversion step like the one the Integer fields use.
                        this.Timezone = soapText.toString();
                    }
                } else if (value instanceof String) {
                    this.Timezone = (String) value;
                } else {
                    // Unlike the Integer fields, which ignore an unexpected value type, a String
                    // field given any other non-null type, such as a nested SoapObject, is set to
                    // the empty string.
                    this.Timezone = "";
                }
            }
            return true;
        } else if (valueContainer.name.equals("Version")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapText2 = (SoapPrimitive) value;
                    if (soapText2.toString() != null) {
                        this.Version = soapText2.toString();
                    }
                } else if (value instanceof String) {
                    this.Version = (String) value;
                } else {
                    this.Version = "";
                }
            }
            return true;
        } else if (valueContainer.name.equals("IPAddress")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapText3 = (SoapPrimitive) value;
                    if (soapText3.toString() != null) {
                        this.IPAddress = soapText3.toString();
                    }
                } else if (value instanceof String) {
                    this.IPAddress = (String) value;
                } else {
                    this.IPAddress = "";
                }
            }
            return true;
        } else if (valueContainer.name.equals("MaxResolution")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapText4 = (SoapPrimitive) value;
                    if (soapText4.toString() != null) {
                        this.MaxResolution = soapText4.toString();
                    }
                } else if (value instanceof String) {
                    this.MaxResolution = (String) value;
                } else {
                    this.MaxResolution = "";
                }
            }
            return true;
        } else if (valueContainer.name.equals("FirmwareVersion")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapText5 = (SoapPrimitive) value;
                    if (soapText5.toString() != null) {
                        this.FirmwareVersion = soapText5.toString();
                    }
                } else if (value instanceof String) {
                    this.FirmwareVersion = (String) value;
                } else {
                    this.FirmwareVersion = "";
                }
            }
            return true;
        } else if (valueContainer.name.equals("FirmwareLastUpdated")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapText6 = (SoapPrimitive) value;
                    if (soapText6.toString() != null) {
                        this.FirmwareLastUpdated = soapText6.toString();
                    }
                } else if (value instanceof String) {
                    this.FirmwareLastUpdated = (String) value;
                } else {
                    this.FirmwareLastUpdated = "";
                }
            }
            return true;
        } else if (valueContainer.name.equals("CameraName")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapText7 = (SoapPrimitive) value;
                    if (soapText7.toString() != null) {
                        this.CameraName = soapText7.toString();
                    }
                } else if (value instanceof String) {
                    this.CameraName = (String) value;
                } else {
                    this.CameraName = "";
                }
            }
            return true;
        } else if (valueContainer.name.equals("MaxMotionAreas")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue12 = (SoapPrimitive) value;
                    if (soapValue12.toString() != null) {
                        // This field follows the same conversion rule as the other Integer fields,
                        // and nothing here checks it against the number of entries in MotionAarea.
                        this.MaxMotionAreas = SoapValues.toInteger(soapValue12);
                    }
                } else if (value instanceof Integer) {
                    this.MaxMotionAreas = (Integer) value;
                }
            }
            return true;
        } else if (valueContainer.name.equals("CameraSerialNumber")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapText8 = (SoapPrimitive) value;
                    if (soapText8.toString() != null) {
                        this.CameraSerialNumber = soapText8.toString();
                    }
                } else if (value instanceof String) {
                    this.CameraSerialNumber = (String) value;
                } else {
                    this.CameraSerialNumber = "";
                }
            }
            return true;
        } else if (valueContainer.name.equals("CameraType")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapText9 = (SoapPrimitive) value;
                    if (soapText9.toString() != null) {
                        this.CameraType = soapText9.toString();
                    }
                } else if (value instanceof String) {
                    this.CameraType = (String) value;
                } else {
                    this.CameraType = "";
                }
            }
            return true;
        } else if (valueContainer.name.equals("SignalStrength")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue13 = (SoapPrimitive) value;
                    if (soapValue13.toString() != null) {
                        this.SignalStrength = SoapValues.toInteger(soapValue13);
                    }
                } else if (value instanceof Integer) {
                    this.SignalStrength = (Integer) value;
                }
            }
            return true;
        } else if (valueContainer.name.equals("Dst")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue14 = (SoapPrimitive) value;
                    if (soapValue14.toString() != null) {
                        this.Dst = SoapValues.toInteger(soapValue14);
                    }
                } else if (value instanceof Integer) {
                    this.Dst = (Integer) value;
                }
            }
            return true;
        } else if (valueContainer.name.equals("VAVEnabled")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue15 = (SoapPrimitive) value;
                    if (soapValue15.toString() != null) {
                        this.VAVEnabled = SoapValues.toInteger(soapValue15);
                    }
                } else if (value instanceof Integer) {
                    this.VAVEnabled = (Integer) value;
                }
            }
            return true;
        } else if (valueContainer.name.equals("VideoQuality")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue16 = (SoapPrimitive) value;
                    if (soapValue16.toString() != null) {
                        this.VideoQuality = SoapValues.toInteger(soapValue16);
                    }
                } else if (value instanceof Integer) {
                    this.VideoQuality = (Integer) value;
                }
            }
            return true;
        } else if (valueContainer.name.equals("SecurityPanelStatus")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue17 = (SoapPrimitive) value;
                    if (soapValue17.toString() != null) {
                        this.SecurityPanelStatus = SoapValues.toInteger(soapValue17);
                    }
                } else if (value instanceof Integer) {
                    this.SecurityPanelStatus = (Integer) value;
                }
            }
            return true;
        } else if (!valueContainer.name.equals("PartitionId")) {
            return false;
        } else {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapValue18 = (SoapPrimitive) value;
                    if (soapValue18.toString() != null) {
                        // Because PartitionId starts null, a null or unsupported value leaves it
                        // null, and getProperty then returns it as NullNilElement.
                        this.PartitionId = SoapValues.toInteger(soapValue18);
                    }
                } else if (value instanceof Integer) {
                    this.PartitionId = (Integer) value;
                }
            }
            return true;
        }
    }
}
