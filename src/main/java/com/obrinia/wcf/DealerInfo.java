/*
 * Maps a dealer record of fourteen fields between plain Java fields and a ksoap2 SOAP object.
 * Through the KvmSerializable methods, getPropertyCount, getPropertyInfo and getProperty describe
 * the record by index, and all three must agree on one order: CEID at 0 through LogoUrl at 13.
 * Inbound, loadFromSoap stores the received object in __source. It then walks the SoapObject's
 * property count and passes what g returns for each index to loadProperty. loadProperty matches by
 * the string in the PropertyInfo's i field rather than by position, so the incoming order need not
 * match the outbound index order. Fields the input does not mention keep their earlier values.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DealerInfo extends AttributeContainer implements KvmSerializable, Serializable {
    public String Address1;
    public String Address2;
    public String City;
    /**
     * CEID is the only numeric field, and the constructor sets it to 0, so getProperty(0) yields 0
     * before any load while every String field starts as null.
     */
    public Long CEID;
    public String CompanyName;
    public String Country;
    public String DealerPhoneNumber1;
    public String DealerPhoneNumber2;
    public String EmailID;
    public String Fax;
    public String LogoUrl;
    public String State;
    /**
     * Because this field is transient, Java serialization drops the received SOAP tree, and
     * getOriginalXmlSource returns null on a deserialized copy.
     */
    private transient Object __source;
    public String WebsiteURL;
    public String ZipCode;

    public DealerInfo() {
        this.CEID = 0L;
    }

    /**
     * Returns the argument of the last non-null loadFromSoap call, or null if loadFromSoap never
     * received a non-null argument.
     */
    public Object getOriginalXmlSource() {
        return this.__source;
    }

    @Override
    public Object getProperty(int i) {
        // The index order here follows getPropertyInfo, not the field declaration order; for
        // example, index 4 is WebsiteURL in both methods. For indexes 1 to 13, a null String is
        // replaced by SoapPrimitive.l, so those slots never return Java null.
        if (i == 0) {
            // CEID is returned as is, without the substitution the String fields get.
            return this.CEID;
        }
        if (i == 1) {
            String str = this.CompanyName;
            // The field is read once into a local, so the null test and the returned value use the
            // same reference.
            return str == null ? SoapPrimitive.l : str;
        }
        if (i == 2) {
            String str2 = this.DealerPhoneNumber1;
            return str2 == null ? SoapPrimitive.l : str2;
        }
        if (i == 3) {
            String str3 = this.DealerPhoneNumber2;
            return str3 == null ? SoapPrimitive.l : str3;
        }
        if (i == 4) {
            String str4 = this.WebsiteURL;
            return str4 == null ? SoapPrimitive.l : str4;
        }
        if (i == 5) {
            String str5 = this.EmailID;
            return str5 == null ? SoapPrimitive.l : str5;
        }
        if (i == 6) {
            String str6 = this.Address1;
            return str6 == null ? SoapPrimitive.l : str6;
        }
        if (i == 7) {
            String str7 = this.Address2;
            return str7 == null ? SoapPrimitive.l : str7;
        }
        if (i == 8) {
            String str8 = this.City;
            return str8 == null ? SoapPrimitive.l : str8;
        }
        if (i == 9) {
            String str9 = this.Country;
            return str9 == null ? SoapPrimitive.l : str9;
        }
        if (i == 10) {
            String str10 = this.ZipCode;
            return str10 == null ? SoapPrimitive.l : str10;
        }
        if (i == 11) {
            String str11 = this.Fax;
            return str11 == null ? SoapPrimitive.l : str11;
        }
        if (i == 12) {
            String str12 = this.State;
            return str12 == null ? SoapPrimitive.l : str12;
        }
        // Any index outside 0 to 13, negatives included, returns null.
        if (i != 13) {
            return null;
        }
        String str13 = this.LogoUrl;
        return str13 == null ? SoapPrimitive.l : str13;
    }

    @Override
    public int getPropertyCount() {
        // This count must equal the number of cases in getProperty and getPropertyInfo. Adding a
        // field means raising it, adding a case to both methods and adding a name branch in
        // loadProperty.
        return 14;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Index 0 sets m to PropertyInfo.s, while indexes 1 to 13 set it to PropertyInfo.q. The
        // string placed in i for each index is the same literal loadProperty compares against for
        // that field.
        if (i == 0) {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "CEID";
        } else if (i == 1) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "CompanyName";
        } else if (i == 2) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "DealerPhoneNumber1";
        } else if (i == 3) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "DealerPhoneNumber2";
        } else if (i == 4) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "WebsiteURL";
        } else if (i == 5) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "EmailID";
        } else if (i == 6) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "Address1";
        } else if (i == 7) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "Address2";
        } else if (i == 8) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "City";
        } else if (i == 9) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "Country";
        } else if (i == 10) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "ZipCode";
        } else if (i == 11) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "Fax";
        } else if (i == 12) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "State";
        } else if (i == 13) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "LogoUrl";
        } else {
            // An index outside 0 to 13 returns early and leaves the PropertyInfo untouched, so j
            // is not written either.
            return;
        }
        // Every valid index writes this same namespace string into j.
        propertyInfo.j = "https://services.caldeto.com/TC2/";
    }

    /**
     * A null argument is ignored and changes neither the fields nor __source. A non-null argument
     * that is not an AttributeContainer throws ClassCastException at the cast below.
     */
    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        // The source is recorded before the SoapObject check. An AttributeContainer that is not a
        // SoapObject is therefore still kept, although no field is loaded from it.
        this.__source = attributeContainer;
        if (attributeContainer instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) attributeContainer;
            int propertyCount = soapObject.getPropertyCount();
            // Indexes are visited from 0 upward, and the boolean loadProperty returns is
            // discarded. If a name appears twice, it is loaded twice, so the last usable
            // occurrence wins.
            for (int i = 0; i < propertyCount; i++) {
                loadProperty(soapObject.g(i), soapObject, extendedSoapSerializationEnvelope);
            }
        }
    }

    /**
     * Dispatches on the string in i using exact, case-sensitive equals. It returns true for each
     * of the fourteen known names, even when the value was null and nothing changed, and false
     * only for an unknown name. A null i throws NullPointerException at the first equals.
     */
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object value = propertyInfo.l;
        // SoapPrimitive text is parsed with Long.valueOf: text "42" yields 42, while empty or
        // non-numeric text throws NumberFormatException. A Long is taken as is. Any other non-null
        // type, such as an Integer, is ignored and CEID keeps its value.
        if (propertyInfo.i.equals("CEID")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) value;
                    // Testing toString for null first means a primitive without text leaves CEID
                    // as it was instead of reaching Long.valueOf.
                    if (soapPrimitive.toString() != null) {
                        this.CEID = Long.valueOf(soapPrimitive.toString());
                    }
                } else if (value instanceof Long) {
                    this.CEID = (Long) value;
                }
            }
            return true;
        } else if (propertyInfo.i.equals("CompanyName")) {
            // Every String field follows this pattern: SoapPrimitive text is copied, a String is
            // taken directly, and a null value leaves the field unchanged. Any other non-null
            // object clears the field to an empty string.
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive2 = (SoapPrimitive) value;
                    if (soapPrimitive2.toString() != null) {
                        this.CompanyName = soapPrimitive2.toString();
                    }
                } else if (value instanceof String) {
                    this.CompanyName = (String) value;
                } else {
                    // Example: if CompanyName arrives as a nested SoapObject instead of a
                    // primitive, the field becomes "" rather than null or the object's text.
                    this.CompanyName = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("DealerPhoneNumber1")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive3 = (SoapPrimitive) value;
                    if (soapPrimitive3.toString() != null) {
                        this.DealerPhoneNumber1 = soapPrimitive3.toString();
                    }
                } else if (value instanceof String) {
                    this.DealerPhoneNumber1 = (String) value;
                } else {
                    this.DealerPhoneNumber1 = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("DealerPhoneNumber2")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive4 = (SoapPrimitive) value;
                    if (soapPrimitive4.toString() != null) {
                        this.DealerPhoneNumber2 = soapPrimitive4.toString();
                    }
                } else if (value instanceof String) {
                    this.DealerPhoneNumber2 = (String) value;
                } else {
                    this.DealerPhoneNumber2 = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("WebsiteURL")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive5 = (SoapPrimitive) value;
                    if (soapPrimitive5.toString() != null) {
                        this.WebsiteURL = soapPrimitive5.toString();
                    }
                } else if (value instanceof String) {
                    this.WebsiteURL = (String) value;
                } else {
                    this.WebsiteURL = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("EmailID")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive6 = (SoapPrimitive) value;
                    if (soapPrimitive6.toString() != null) {
                        this.EmailID = soapPrimitive6.toString();
                    }
                } else if (value instanceof String) {
                    this.EmailID = (String) value;
                } else {
                    this.EmailID = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("Address1")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive7 = (SoapPrimitive) value;
                    if (soapPrimitive7.toString() != null) {
                        this.Address1 = soapPrimitive7.toString();
                    }
                } else if (value instanceof String) {
                    this.Address1 = (String) value;
                } else {
                    this.Address1 = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("Address2")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive8 = (SoapPrimitive) value;
                    if (soapPrimitive8.toString() != null) {
                        this.Address2 = soapPrimitive8.toString();
                    }
                } else if (value instanceof String) {
                    this.Address2 = (String) value;
                } else {
                    this.Address2 = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("City")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive9 = (SoapPrimitive) value;
                    if (soapPrimitive9.toString() != null) {
                        this.City = soapPrimitive9.toString();
                    }
                } else if (value instanceof String) {
                    this.City = (String) value;
                } else {
                    this.City = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("Country")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive10 = (SoapPrimitive) value;
                    if (soapPrimitive10.toString() != null) {
                        this.Country = soapPrimitive10.toString();
                    }
                } else if (value instanceof String) {
                    this.Country = (String) value;
                } else {
                    this.Country = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("ZipCode")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive11 = (SoapPrimitive) value;
                    if (soapPrimitive11.toString() != null) {
                        this.ZipCode = soapPrimitive11.toString();
                    }
                } else if (value instanceof String) {
                    this.ZipCode = (String) value;
                } else {
                    this.ZipCode = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("Fax")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive12 = (SoapPrimitive) value;
                    if (soapPrimitive12.toString() != null) {
                        this.Fax = soapPrimitive12.toString();
                    }
                } else if (value instanceof String) {
                    this.Fax = (String) value;
                } else {
                    this.Fax = "";
                }
            }
            return true;
        } else if (propertyInfo.i.equals("State")) {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive13 = (SoapPrimitive) value;
                    if (soapPrimitive13.toString() != null) {
                        this.State = soapPrimitive13.toString();
                    }
                } else if (value instanceof String) {
                    this.State = (String) value;
                } else {
                    this.State = "";
                }
            }
            return true;
        } else if (!propertyInfo.i.equals("LogoUrl")) {
            return false;
        } else {
            if (value != null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive14 = (SoapPrimitive) value;
                    if (soapPrimitive14.toString() != null) {
                        this.LogoUrl = soapPrimitive14.toString();
                    }
                } else if (value instanceof String) {
                    this.LogoUrl = (String) value;
                } else {
                    this.LogoUrl = "";
                }
            }
            return true;
        }
    }

    /**
     * setProperty has an empty body, so index-based writes leave every field as it is. Values
     * reach the fields only through loadFromSoap and loadProperty.
     */
    @Override
    public void setProperty(int i, Object obj) {
    }
}
