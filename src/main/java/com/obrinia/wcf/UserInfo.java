/*
 * Maps a user record, with its nested phone, email, location and feature lists, between the ksoap2
 * object model and Java fields. For outgoing messages, ksoap2 walks indexes 0 to 16, reading each
 * element's name, type and namespace from getPropertyInfo and its value from getProperty, so both
 * must use the same index order and getPropertyCount must equal their number. For incoming
 * messages, loadFromSoap stores the received node and passes each child to loadProperty, which
 * picks the field by element name. Scalars are parsed there, while the four lists and the image
 * bytes are handed to the envelope and Helper.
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

import codec.ByteEncoder;

public class UserInfo extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * Nested list fields stay null until they are loaded or assigned, and getProperty sends them
     * as SoapPrimitive.l while they are null.
     */
    public ArrayOfEmailInfo EmailList;

    public ArrayOfUserFeatureCacheInfo FeatureInfo;
    public String FirstName;
    /**
     * Raw bytes in memory: getProperty passes them through ByteEncoder.encode, and loadProperty
     * fills them through Helper.getBinary.
     */
    public byte[] Image;
    public String LastName;
    public ArrayOfLocationInfoBasic_UserEnabled LocationList;
    public String PassWord;
    public ArrayOfPhoneInfo PhoneList;
    public String PhotoURL;
    public String UserName;
    /**
     * Holds the node last passed to loadFromSoap, returned by getOriginalXmlSource. Because it is
     * transient, Java serialization drops it and a deserialized copy returns null.
     */
    private transient Object __source;
    public Long UserId;
    public Integer LocaleID;
    public Boolean Enabled;
    public Integer ResultCode;
    public Boolean ImageChanged;
    public Long ImageId;

    public Integer AdminAccess;

    /**
     * Every boxed number and flag gets a zero or false default so getProperty returns a concrete
     * value for it; the strings, lists and image stay null.
     */
    public UserInfo() {
        UserId = 0L;
        LocaleID = 0;
        Enabled = false;
        ResultCode = 0;
        ImageChanged = false;
        ImageId = 0L;
        AdminAccess = 0;
    }

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    public Object getProperty(int index) {
        if (index == 0) {
            return this.UserId;
        }
        if (index == 1) {
            // Null strings and lists are replaced by SoapPrimitive.l instead of being returned as
            // a Java null.
            return this.UserName == null ? SoapPrimitive.l : this.UserName;
        }
        if (index == 2) {
            return this.PassWord == null ? SoapPrimitive.l : this.PassWord;
        }
        if (index == 3) {
            return this.FirstName == null ? SoapPrimitive.l : this.FirstName;
        }
        if (index == 4) {
            return this.LastName == null ? SoapPrimitive.l : this.LastName;
        }
        if (index == 5) {
            return this.LocaleID;
        }
        if (index == 6) {
            return this.Enabled;
        }
        if (index == 7) {
            return this.PhoneList == null ? SoapPrimitive.l : this.PhoneList;
        }
        if (index == 8) {
            return this.EmailList == null ? SoapPrimitive.l : this.EmailList;
        }
        if (index == 9) {
            return this.LocationList == null ? SoapPrimitive.l : this.LocationList;
        }
        if (index == 10) {
            return this.FeatureInfo == null ? SoapPrimitive.l : this.FeatureInfo;
        }
        if (index == 11) {
            return this.ResultCode;
        }
        if (index == 12) {
            return this.ImageChanged;
        }
        if (index == 13) {
            // The image is the only field whose null goes out as SoapPrimitive.NullSkip rather
            // than SoapPrimitive.l. A non-null array is encoded first, which is why
            // getPropertyInfo declares index 13 as a string type.
            return this.Image != null ? ByteEncoder.encode(this.Image) : SoapPrimitive.NullSkip;
        }
        if (index == 14) {
            return this.ImageId;
        }
        if (index == 15) {
            return this.PhotoURL == null ? SoapPrimitive.l : this.PhotoURL;
        }
        if (index == 16) {
            return this.AdminAccess;
        }
        // Indexes outside 0 to 16 yield null.
        return null;
    }

    public void setProperty(int index, Object value) {
    }

    public int getPropertyCount() {
        // Must equal the highest index handled by getProperty and getPropertyInfo plus one, so
        // adding a field means extending all three with the same index.
        return 17;
    }

    /**
     * Index order here fixes the element order of the outgoing message, and a gap or mismatch with
     * getProperty pairs a value with the wrong name.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "UserId";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "UserName";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PassWord";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "FirstName";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "LastName";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 5) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "LocaleID";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 6) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Enabled";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 7) {
            // The four list fields are declared as VECTOR_CLASS, while getProperty hands over the
            // array objects themselves.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "PhoneList";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 8) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "EmailList";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 9) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "LocationList";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 10) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "FeatureInfo";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 11) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ResultCode";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 12) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "ImageChanged";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 13) {
            // Declared as a string because the bytes travel in the encoded form that getProperty
            // builds.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Image";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 14) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "ImageId";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 15) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "PhotoURL";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 16) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "AdminAccess";
            info.namespace = "https://services.example/TC2/";
        }
    }

    /**
     * Returns without change for null input, and any non-null argument that is not an
     * AttributeContainer throws ClassCastException. The node is kept even if it is not a
     * SoapObject, in which case every field keeps its current value. Children are read in order,
     * so a repeated element overwrites the earlier one. Unknown names are skipped because the
     * result of loadProperty is ignored.
     */
    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }
        AttributeContainer obj = (AttributeContainer) soapObject;
        this.__source = obj;
        if (obj instanceof SoapObject) {
            SoapObject soapChild = (SoapObject) obj;
            int childCount = soapChild.getPropertyCount();
            for (int i = 0; i < childCount; i++) {
                this.loadProperty(soapChild.getPropertyInfo(i), soapChild, envelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        // A child whose value is null leaves the matching field unchanged, yet its branch still
        // returns true because the name was recognised.
        Object obj = info.getValue();

        if (info.name.equals("UserId")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Long.valueOf throws NumberFormatException on text that is not a whole
                        // number, such as "12a", which aborts the rest of loadFromSoap; "42" gives
                        // 42L.
                        this.UserId = Long.valueOf(j.toString());
                    }

                } else if (obj instanceof Long) {
                    this.UserId = (Long) obj;
                }

            }
            return true;
        } else if (info.name.equals("UserName")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.UserName = j.toString();
                    }

                } else if (obj instanceof String) {
                    this.UserName = (String) obj;
                } else {
                    // A value of any other type clears the string to empty, whereas the numeric
                    // and boolean fields keep their old value in that case.
                    this.UserName = "";
                }
            }

            return true;
        } else if (info.name.equals("PassWord")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.PassWord = j.toString();
                    }

                } else if (obj instanceof String) {
                    this.PassWord = (String) obj;
                } else {
                    this.PassWord = "";
                }
            }

            return true;
        } else if (info.name.equals("FirstName")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.FirstName = j.toString();
                    }

                } else if (obj instanceof String) {
                    this.FirstName = (String) obj;
                } else {
                    this.FirstName = "";
                }
            }

            return true;
        } else if (info.name.equals("LastName")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.LastName = j.toString();
                    }

                } else if (obj instanceof String) {
                    this.LastName = (String) obj;
                } else {
                    this.LastName = "";
                }
            }

            return true;
        } else if (info.name.equals("LocaleID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Integer fields go through SoapValues.toInteger, whereas the two long
                        // fields are parsed with Long.valueOf.
                        this.LocaleID = SoapValues.toInteger(j);
                    }

                } else if (obj instanceof Integer) {
                    this.LocaleID = (Integer) obj;
                }

            }
            return true;
        } else if (info.name.equals("Enabled")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Boolean.valueOf ignores case and is true only for the text true, so
                        // "TRUE" gives true and "1" gives false.
                        this.Enabled = Boolean.valueOf(j.toString());
                    }

                } else if (obj instanceof Boolean) {
                    this.Enabled = (Boolean) obj;
                }

            }
            return true;
        } else if (info.name.equals("PhoneList")) {
            if (obj != null) {
                // Lists are not parsed here: the raw child is passed to envelope.get with the
                // target class, and the result is cast, so a returned object of another class
                // throws ClassCastException.
                this.PhoneList = (ArrayOfPhoneInfo) envelope.get(obj, ArrayOfPhoneInfo.class, false);
            }
            return true;
        } else if (info.name.equals("EmailList")) {
            if (obj != null) {
                this.EmailList = (ArrayOfEmailInfo) envelope.get(obj, ArrayOfEmailInfo.class, false);
            }
            return true;
        } else if (info.name.equals("LocationList")) {
            if (obj != null) {
                this.LocationList = (ArrayOfLocationInfoBasic_UserEnabled) envelope.get(obj, ArrayOfLocationInfoBasic_UserEnabled.class, false);
            }

            return true;
        } else if (info.name.equals("FeatureInfo")) {
            if (obj != null) {
                this.FeatureInfo = (ArrayOfUserFeatureCacheInfo) envelope.get(obj, ArrayOfUserFeatureCacheInfo.class, false);
            }

            return true;
        } else if (info.name.equals("ResultCode")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // ResultCode is read like the other integer fields, so text that is
                        // missing keeps the default of 0.
                        this.ResultCode = SoapValues.toInteger(j);
                    }

                } else if (obj instanceof Integer) {
                    this.ResultCode = (Integer) obj;
                }

            }
            return true;
        } else if (info.name.equals("ImageChanged")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.ImageChanged = Boolean.valueOf(j.toString());
                    }

                } else if (obj instanceof Boolean) {
                    this.ImageChanged = (Boolean) obj;
                }

            }
            return true;
        } else if (info.name.equals("Image")) {
            if (obj != null) {
                // Byte decoding is left entirely to Helper.getBinary, with no type check here,
                // unlike the scalar fields.
                this.Image = Helper.getBinary(obj, false);
            }
            return true;
        } else if (info.name.equals("ImageId")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Parsed the same way as UserId: "7" gives 7L, and non-numeric text
                        // throws.
                        this.ImageId = Long.valueOf(j.toString());
                    }

                } else if (obj instanceof Long) {
                    this.ImageId = (Long) obj;
                }

            }
            return true;
        } else if (info.name.equals("PhotoURL")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.PhotoURL = j.toString();
                    }

                } else if (obj instanceof String) {
                    this.PhotoURL = (String) obj;
                } else {
                    this.PhotoURL = "";
                }
            }

            return true;
        } else if (info.name.equals("AdminAccess")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.AdminAccess = SoapValues.toInteger(j);
                    }

                } else if (obj instanceof Integer) {
                    this.AdminAccess = (Integer) obj;
                }

            }
            return true;
        }

        // Reached only for a name that none of the seventeen branches knows, and nothing is
        // changed.
        return false;
    }


}
