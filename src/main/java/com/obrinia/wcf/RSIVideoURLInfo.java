package com.obrinia.wcf;

import androidx.biometric.z_2;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import org.joda.time.DateTime;

/**
 * Flat record of ten SOAP fields. getProperty, getPropertyInfo and getPropertyCount must keep the
 * same index order, and loadProperty must know every name; a new field means changing all four.
 */
public class RSIVideoURLInfo extends AttributeContainer implements KvmSerializable, Serializable {

    public String VideoURI;

    public String RSIEventID;

    public Integer RSIDeviceIndex;

    public String RSIAlarmID;

    public Integer VideoLoadPercentage;

    public Integer RSIVideoResult;

    public Integer RSIDeviceStatusEvent;

    public String VideoToken;

    public DateTime ExpiredDt;

    public String RSIModuleSerialNo;

    /**
     * The four Integer fields start at 0 because getProperty returns them with no fallback.
     * Without these defaults, an unloaded object would return null for indices 2, 4, 5 and 6.
     */
    public RSIVideoURLInfo() {
        super();
        RSIDeviceIndex = 0;
        VideoLoadPercentage = 0;
        RSIVideoResult = 0;
        RSIDeviceStatusEvent = 0;
    }

    /**
     * Transient, so Java serialization drops it, and a deserialized copy returns null from
     * getOriginalXmlSource.
     */
    private transient Object _source;

    public Object getOriginalXmlSource() {
        return _source;
    }

    /**
     * Indices 0 to 9 follow the order in getPropertyInfo. A null string or a null ExpiredDt yields
     * SoapPrimitive.NullSkip rather than null, and an index outside 0 to 9 yields null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return VideoURI != null ? VideoURI : SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 1) {
            return RSIEventID != null ? RSIEventID : SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 2) {
            return RSIDeviceIndex;
        }

        if (propertyIndex == 3) {
            return RSIAlarmID != null ? RSIAlarmID : SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 4) {
            return VideoLoadPercentage;
        }

        if (propertyIndex == 5) {
            return RSIVideoResult;
        }

        if (propertyIndex == 6) {
            return RSIDeviceStatusEvent;
        }

        if (propertyIndex == 7) {
            return VideoToken != null ? VideoToken : SoapPrimitive.NullSkip;
        }

        // ExpiredDt is sent as text built by the envelope's shared date-time converter, which
        // loadProperty also uses to parse it.
        if (propertyIndex == 8) {
            return (ExpiredDt != null)
                    ? ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(ExpiredDt)
                    : SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 9) {
            return RSIModuleSerialNo != null ? RSIModuleSerialNo : SoapPrimitive.NullSkip;
        }

        return null;
    }

    /**
     * Must equal the number of indices handled in getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount() {
        return 10;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * Null data is ignored and leaves every field as it was. Any other value that is not an
     * AttributeContainer makes the cast throw ClassCastException. The source is stored before
     * parsing, so it is kept even when data is not a SoapObject and no field is read.
     */
    public void loadFromSoap(Object data, ExtendedSoapSerializationEnvelope envelope) {
        if (data == null) {

            return;
        }

        AttributeContainer soapObject = (AttributeContainer) data;

        _source = soapObject;

        if (data instanceof SoapObject) {
            SoapObject soap = (SoapObject) data;
            int length = soap.getPropertyCount();
            // Children are applied in document order, so a repeated element name overwrites the
            // earlier value. The false returned for an unknown name is dropped, so extra elements
            // are skipped.
            for (int i = 0; i < length; i++) {
                PropertyInfo info = soap.getPropertyInfo(i);
                loadProperty(info, soap, envelope);
            }
        }
    }

    /**
     * Matches the element name exactly and case-sensitively, and returns false only for names not
     * listed here. A null value never changes a field. A string field takes the primitive's text
     * or a String as is, and becomes "" for any other value type.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {

        Object obj = info.value;
        if (info.name.equals("VideoURI")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        VideoURI = j.toString();
                    }

                } else if (obj instanceof String) {
                    VideoURI = (String) obj;

                } else {
                    VideoURI = "";

                }

            }

            return true;
        } else if (info.name.equals("RSIEventID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        RSIEventID = j.toString();
                    }

                } else if (obj instanceof String) {
                    RSIEventID = (String) obj;

                } else {
                    RSIEventID = "";

                }

            }

            return true;
        } else if (info.name.equals("RSIDeviceIndex")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Unlike the string fields, an integer field has no else branch. An
                        // unexpected value type leaves 0 or the last loaded number in place.
                        RSIDeviceIndex = z_2.b(j);
                    }

                } else if (obj instanceof Integer) {
                    RSIDeviceIndex = (Integer) obj;

                }

            }

            return true;
        } else if (info.name.equals("RSIAlarmID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        RSIAlarmID = j.toString();
                    }

                } else if (obj instanceof String) {
                    RSIAlarmID = (String) obj;

                } else {
                    RSIAlarmID = "";

                }

            }

            return true;
        } else if (info.name.equals("VideoLoadPercentage")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        VideoLoadPercentage = z_2.b(j);
                    }

                } else if (obj instanceof Integer) {
                    VideoLoadPercentage = (Integer) obj;

                }

            }

            return true;
        } else if (info.name.equals("RSIVideoResult")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        RSIVideoResult = z_2.b(j);
                    }

                } else if (obj instanceof Integer) {
                    RSIVideoResult = (Integer) obj;

                }

            }

            return true;
        } else if (info.name.equals("RSIDeviceStatusEvent")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        RSIDeviceStatusEvent = z_2.b(j);
                    }

                } else if (obj instanceof Integer) {
                    RSIDeviceStatusEvent = (Integer) obj;

                }

            }

            return true;
        } else if (info.name.equals("VideoToken")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        VideoToken = j.toString();
                    }

                } else if (obj instanceof String) {
                    VideoToken = (String) obj;

                } else {
                    VideoToken = "";

                }

            }

            return true;
        } else if (info.name.equals("ExpiredDt")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Parsed by the envelope's shared date-time converter, the counterpart of
                        // the formatting in getProperty. A value of any other type keeps the
                        // current ExpiredDt.
                        ExpiredDt = ExtendedSoapSerializationEnvelope.getDateTimeConverter()
                                .convertDateTime(j.toString());
                    }

                } else if (obj instanceof DateTime) {
                    ExpiredDt = (DateTime) obj;

                }

            }

            return true;
        } else if (info.name.equals("RSIModuleSerialNo")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        RSIModuleSerialNo = j.toString();
                    }

                } else if (obj instanceof String) {
                    RSIModuleSerialNo = (String) obj;

                } else {
                    RSIModuleSerialNo = "";

                }

            }

            return true;
        }

        return false;
    }

    /**
     * Fills name, namespace and type for indices 0 to 9, and any other index leaves info
     * untouched. Integer fields get PropertyInfo.INTEGER_CLASS; all others, ExpiredDt included, get
     * PropertyInfo.STRING_CLASS.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "VideoURI";
            info.namespace = "https://services.caldeto.com/TC2/";

        } else if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RSIEventID";
            info.namespace = "https://services.caldeto.com/TC2/";

        } else if (index == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "RSIDeviceIndex";
            info.namespace = "https://services.caldeto.com/TC2/";

        } else if (index == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RSIAlarmID";
            info.namespace = "https://services.caldeto.com/TC2/";

        } else if (index == 4) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "VideoLoadPercentage";
            info.namespace = "https://services.caldeto.com/TC2/";

        } else if (index == 5) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "RSIVideoResult";
            info.namespace = "https://services.caldeto.com/TC2/";

        } else if (index == 6) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "RSIDeviceStatusEvent";
            info.namespace = "https://services.caldeto.com/TC2/";

        } else if (index == 7) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "VideoToken";
            info.namespace = "https://services.caldeto.com/TC2/";

        } else if (index == 8) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ExpiredDt";
            info.namespace = "https://services.caldeto.com/TC2/";

        } else if (index == 9) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RSIModuleSerialNo";
            info.namespace = "https://services.caldeto.com/TC2/";

        }
    }
}
