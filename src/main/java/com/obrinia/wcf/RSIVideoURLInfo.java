/*
 * Maps ten video-link fields to and from ksoap2 property lists. For output, getPropertyCount,
 * getPropertyInfo and getProperty share one fixed order of indices 0 to 9, so each index names,
 * types and supplies the same field. For input, loadFromSoap keeps the raw node in _source and
 * passes every child property to loadProperty. loadProperty matches each property by the string in
 * info.i and converts its value into the field of that name. setProperty ignores writes, so
 * loadFromSoap is the only path here that fills fields from a SOAP reply.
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
     * Starts the four Integer fields at 0. getProperty returns these without a null check, unlike
     * the string and date fields.
     */
    public RSIVideoURLInfo() {
        super();
        RSIDeviceIndex = 0;
        VideoLoadPercentage = 0;
        RSIVideoResult = 0;
        RSIDeviceStatusEvent = 0;
    }

    /**
     * Marked transient, so Java serialization skips it, and a deserialized copy reports null from
     * getOriginalXmlSource until loadFromSoap runs again.
     */
    private transient Object _source;

    public Object getOriginalXmlSource() {
        return _source;
    }

    /**
     * Absent string fields and a null ExpiredDt come back as SoapPrimitive.l rather than null. An
     * index outside 0 to 9 gives null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return VideoURI != null ? VideoURI : SoapPrimitive.l;
        }

        if (propertyIndex == 1) {
            return RSIEventID != null ? RSIEventID : SoapPrimitive.l;
        }

        if (propertyIndex == 2) {
            return RSIDeviceIndex;
        }

        if (propertyIndex == 3) {
            return RSIAlarmID != null ? RSIAlarmID : SoapPrimitive.l;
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
            return VideoToken != null ? VideoToken : SoapPrimitive.l;
        }

        if (propertyIndex == 8) {
            // ExpiredDt is sent as the string from getStringFromDateTime. loadProperty parses
            // incoming text with convertDateTime on the converter from the same static getter.
            return (ExpiredDt != null)
                    ? ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(ExpiredDt)
                    : SoapPrimitive.l;
        }

        if (propertyIndex == 9) {
            return RSIModuleSerialNo != null ? RSIModuleSerialNo : SoapPrimitive.l;
        }

        return null;
    }

    /**
     * Must equal the number of index branches in getProperty and getPropertyInfo, so adding a
     * field means changing all three together.
     */
    @Override
    public int getPropertyCount() {
        return 10;
    }

    /**
     * Ignores every index and value, so generic setters never change this object.
     */
    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * A null argument leaves the object untouched. A non-null argument that is not an
     * AttributeContainer throws ClassCastException at the cast below.
     */
    public void loadFromSoap(Object data, ExtendedSoapSerializationEnvelope envelope) {
        if (data == null) {

            return;
        }

        AttributeContainer soapObject = (AttributeContainer) data;

        // Set before any field is read, so _source holds the node even when data is an
        // AttributeContainer other than SoapObject and no fields load.
        _source = soapObject;

        if (data instanceof SoapObject) {
            SoapObject soap = (SoapObject) data;
            int length = soap.getPropertyCount();
            // Names that loadProperty does not match return false, and that result is discarded,
            // so unknown elements are silently ignored. If a name appears twice, the later one
            // wins because each call overwrites the field.
            for (int i = 0; i < length; i++) {
                PropertyInfo info = soap.g(i);
                loadProperty(info, soap, envelope);
            }
        }
    }

    /**
     * Returns true when info.i equals one of the ten field names, even if obj is null and nothing
     * was assigned, and false otherwise. A null obj leaves the field at its previous value.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {

        Object obj = info.l;
        // String fields take three cases. A SoapPrimitive gives its toString text, a String is
        // used as is, and any other non-null type sets the field to an empty string.
        if (info.i.equals("VideoURI")) {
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
        } else if (info.i.equals("RSIEventID")) {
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
        } else if (info.i.equals("RSIDeviceIndex")) {
            // Integer fields convert a SoapPrimitive with SoapValues.toInteger and accept an
            // Integer directly. Any other type has no else branch, so the field keeps its value,
            // which is 0 if it was never loaded.
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        RSIDeviceIndex = SoapValues.toInteger(j);
                    }

                } else if (obj instanceof Integer) {
                    RSIDeviceIndex = (Integer) obj;

                }

            }

            return true;
        } else if (info.i.equals("RSIAlarmID")) {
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
        } else if (info.i.equals("VideoLoadPercentage")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        VideoLoadPercentage = SoapValues.toInteger(j);
                    }

                } else if (obj instanceof Integer) {
                    VideoLoadPercentage = (Integer) obj;

                }

            }

            return true;
        } else if (info.i.equals("RSIVideoResult")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        RSIVideoResult = SoapValues.toInteger(j);
                    }

                } else if (obj instanceof Integer) {
                    RSIVideoResult = (Integer) obj;

                }

            }

            return true;
        } else if (info.i.equals("RSIDeviceStatusEvent")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        RSIDeviceStatusEvent = SoapValues.toInteger(j);
                    }

                } else if (obj instanceof Integer) {
                    RSIDeviceStatusEvent = (Integer) obj;

                }

            }

            return true;
        } else if (info.i.equals("VideoToken")) {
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
        } else if (info.i.equals("ExpiredDt")) {
            // ExpiredDt parses SoapPrimitive text and accepts a ready DateTime. Other types leave
            // it unchanged.
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        ExpiredDt = ExtendedSoapSerializationEnvelope.getDateTimeConverter()
                                .convertDateTime(j.toString());
                    }

                } else if (obj instanceof DateTime) {
                    ExpiredDt = (DateTime) obj;

                }

            }

            return true;
        } else if (info.i.equals("RSIModuleSerialNo")) {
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

        // false tells the caller that this name belongs to none of the ten fields.
        return false;
    }

    /**
     * For index 0 to 9, fills info with the field's name in info.i, the shared URI string in
     * info.j and a type constant in info.m. Any other index leaves info as it was passed.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == 0) {
            // Every String field here uses PropertyInfo.q and every Integer field uses
            // PropertyInfo.r.
            info.m = PropertyInfo.q;
            info.i = "VideoURI";
            info.j = "https://services.vendor.example/ns/";

        } else if (index == 1) {
            info.m = PropertyInfo.q;
            info.i = "RSIEventID";
            info.j = "https://services.vendor.example/ns/";

        } else if (index == 2) {
            info.m = PropertyInfo.r;
            info.i = "RSIDeviceIndex";
            info.j = "https://services.vendor.example/ns/";

        } else if (index == 3) {
            info.m = PropertyInfo.q;
            info.i = "RSIAlarmID";
            info.j = "https://services.vendor.example/ns/";

        } else if (index == 4) {
            info.m = PropertyInfo.r;
            info.i = "VideoLoadPercentage";
            info.j = "https://services.vendor.example/ns/";

        } else if (index == 5) {
            info.m = PropertyInfo.r;
            info.i = "RSIVideoResult";
            info.j = "https://services.vendor.example/ns/";

        } else if (index == 6) {
            info.m = PropertyInfo.r;
            info.i = "RSIDeviceStatusEvent";
            info.j = "https://services.vendor.example/ns/";

        } else if (index == 7) {
            info.m = PropertyInfo.q;
            info.i = "VideoToken";
            info.j = "https://services.vendor.example/ns/";

        } else if (index == 8) {
            // ExpiredDt takes the same constant as the string fields, matching getProperty, which
            // sends it as text.
            info.m = PropertyInfo.q;
            info.i = "ExpiredDt";
            info.j = "https://services.vendor.example/ns/";

        } else if (index == 9) {
            info.m = PropertyInfo.q;
            info.i = "RSIModuleSerialNo";
            info.j = "https://services.vendor.example/ns/";

        }
    }
}
