/*
 * Maps a dealer message record of ten fields between Java fields and a SOAP object.
 * getPropertyCount, getPropertyInfo and getProperty agree on the index order 0 to 9, while
 * loadProperty matches incoming children by name. Numeric fields come in two widths: AccountID and
 * LocationID are Long and are parsed with Long.valueOf, while the Integer fields go through
 * SoapValues.toInteger. loadFromSoap records the received object in __source before loading the
 * children.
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

public class DealerMessageInfo extends AttributeContainer implements KvmSerializable, Serializable {
    public Long AccountID;
    public Integer DisplayTypeID;
    public String MessageData;
    public Integer MessageID;
    public Integer MessageType;
    public Long LocationID;
    public String ReceivedTime;
    public Integer ReadState;
    /**
     * Because this field is transient, Java serialization drops the stored SOAP tree, and a
     * deserialized copy returns null from getOriginalXmlSource.
     */
    private transient Object __source;
    public String Title;
    public Integer Priority;

    /**
     * The five Integer fields share one boxed zero and the two Long fields share another. This is
     * harmless because boxed values are immutable and loading reassigns the fields rather than
     * changing the boxes. Title, MessageData and ReceivedTime start as null.
     */
    public DealerMessageInfo() {
        Integer num = 0;
        this.DisplayTypeID = num;
        Long l = 0L;
        this.AccountID = l;
        this.LocationID = l;
        this.Priority = num;
        this.MessageID = num;
        this.MessageType = num;
        this.ReadState = num;
    }

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    @Override
    public Object getProperty(int i) {
        // The index order differs from the declaration order: DisplayTypeID is 0, the Long fields
        // are 1 and 2, and ReadState is last at 9. Numeric fields are returned as is. Only the
        // three String fields get SoapPrimitive.l in place of null.
        if (i == 0) {
            return this.DisplayTypeID;
        }
        if (i == 1) {
            return this.AccountID;
        }
        if (i == 2) {
            return this.LocationID;
        }
        if (i == 3) {
            return this.Priority;
        }
        if (i == 4) {
            return this.MessageID;
        }
        if (i == 5) {
            return this.MessageType;
        }
        if (i == 6) {
            String str = this.Title;
            return str == null ? SoapPrimitive.l : str;
        } else if (i == 7) {
            String str2 = this.MessageData;
            return str2 == null ? SoapPrimitive.l : str2;
        } else if (i == 8) {
            String str3 = this.ReceivedTime;
            return str3 == null ? SoapPrimitive.l : str3;
        } else if (i != 9) {
            return null;
        } else {
            return this.ReadState;
        }
    }

    @Override
    public int getPropertyCount() {
        // This count must match the ten cases in getProperty and getPropertyInfo and the ten names
        // in loadProperty.
        return 10;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // m receives PropertyInfo.r for the Integer fields, PropertyInfo.s for the two Long fields
        // and PropertyInfo.q for the String fields. DealerInfo likewise uses s for its Long CEID.
        if (i == 0) {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "DisplayTypeID";
        } else if (i == 1) {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "AccountID";
        } else if (i == 2) {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "LocationID";
        } else if (i == 3) {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "Priority";
        } else if (i == 4) {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "MessageID";
        } else if (i == 5) {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "MessageType";
        } else if (i == 6) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "Title";
        } else if (i == 7) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "MessageData";
        } else if (i == 8) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "ReceivedTime";
        } else if (i == 9) {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "ReadState";
        } else {
            // An out-of-range index returns without touching the PropertyInfo, so j is not set.
            return;
        }
        propertyInfo.j = "https://services.caldeto.com/TC2/";
    }

    /**
     * A null argument returns at once. A non-null argument that is not an AttributeContainer
     * throws ClassCastException at the cast.
     */
    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        // The source is stored even when it is not a SoapObject, in which case no field is loaded.
        this.__source = attributeContainer;
        if (attributeContainer instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) attributeContainer;
            int propertyCount = soapObject.getPropertyCount();
            // Results are discarded, so an unknown name is simply skipped. A name repeated later
            // overwrites the earlier value.
            for (int i = 0; i < propertyCount; i++) {
                loadProperty(soapObject.g(i), soapObject, extendedSoapSerializationEnvelope);
            }
        }
    }

    /**
     * Names are matched exactly and case-sensitively. Each of the ten known names returns true
     * whether or not a field changed, and anything else returns false.
     */
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object obj = propertyInfo.l;
        if (propertyInfo.i.equals("DisplayTypeID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        // Integer fields parse SoapPrimitive text through SoapValues.toInteger. A value of
                        // another non-null type, including Long, is ignored and the field keeps
                        // its value.
                        this.DisplayTypeID = SoapValues.toInteger(soapPrimitive);
                    }
                } else if (obj instanceof Integer) {
                    this.DisplayTypeID = (Integer) obj;
                }
            }
            return true;
        } else if (propertyInfo.i.equals("AccountID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive2 = (SoapPrimitive) obj;
                    if (soapPrimitive2.toString() != null) {
                        // Long fields parse SoapPrimitive text with Long.valueOf, so "1234"
                        // becomes 1234 and empty or non-numeric text throws NumberFormatException.
                        // An Integer value is neither a Long nor a SoapPrimitive, so it is
                        // ignored.
                        this.AccountID = Long.valueOf(soapPrimitive2.toString());
                    }
                } else if (obj instanceof Long) {
                    this.AccountID = (Long) obj;
                }
            }
            return true;
        } else if (propertyInfo.i.equals("LocationID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive3 = (SoapPrimitive) obj;
                    if (soapPrimitive3.toString() != null) {
                        this.LocationID = Long.valueOf(soapPrimitive3.toString());
                    }
                } else if (obj instanceof Long) {
                    this.LocationID = (Long) obj;
                }
            }
            return true;
        } else if (propertyInfo.i.equals("Priority")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive4 = (SoapPrimitive) obj;
                    if (soapPrimitive4.toString() != null) {
                        this.Priority = SoapValues.toInteger(soapPrimitive4);
                    }
                } else if (obj instanceof Integer) {
                    this.Priority = (Integer) obj;
                }
            }
            return true;
        } else if (propertyInfo.i.equals("MessageID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive5 = (SoapPrimitive) obj;
                    if (soapPrimitive5.toString() != null) {
                        this.MessageID = SoapValues.toInteger(soapPrimitive5);
                    }
                } else if (obj instanceof Integer) {
                    this.MessageID = (Integer) obj;
                }
            }
            return true;
        } else if (propertyInfo.i.equals("MessageType")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive6 = (SoapPrimitive) obj;
                    if (soapPrimitive6.toString() != null) {
                        this.MessageType = SoapValues.toInteger(soapPrimitive6);
                    }
                } else if (obj instanceof Integer) {
                    this.MessageType = (Integer) obj;
                }
            }
            return true;
        } else if (propertyInfo.i.equals("Title")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive7 = (SoapPrimitive) obj;
                    if (soapPrimitive7.toString() != null) {
                        this.Title = soapPrimitive7.toString();
                    }
                } else if (obj instanceof String) {
                    this.Title = (String) obj;
                } else {
                    // A non-null value that is neither a SoapPrimitive nor a String sets Title to
                    // an empty string. The numeric fields behave differently and keep their
                    // current value in that case.
                    this.Title = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("MessageData")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive8 = (SoapPrimitive) obj;
                    if (soapPrimitive8.toString() != null) {
                        this.MessageData = soapPrimitive8.toString();
                    }
                } else if (obj instanceof String) {
                    this.MessageData = (String) obj;
                } else {
                    this.MessageData = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("ReceivedTime")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive9 = (SoapPrimitive) obj;
                    if (soapPrimitive9.toString() != null) {
                        this.ReceivedTime = soapPrimitive9.toString();
                    }
                } else if (obj instanceof String) {
                    this.ReceivedTime = (String) obj;
                } else {
                    this.ReceivedTime = "";
                }
            }
            return true;
        } else if (!propertyInfo.i.equals("ReadState")) {
            return false;
        } else {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive10 = (SoapPrimitive) obj;
                    if (soapPrimitive10.toString() != null) {
                        this.ReadState = SoapValues.toInteger(soapPrimitive10);
                    }
                } else if (obj instanceof Integer) {
                    this.ReadState = (Integer) obj;
                }
            }
            return true;
        }
    }

    /**
     * The empty body means index-based writes change nothing; fields are filled only by
     * loadProperty.
     */
    @Override
    public void setProperty(int i, Object obj) {
    }
}
