/*
 * Describes one lock with three string fields and a nested WiFiLockConfigInfo, exposed to ksoap2
 * as four indexed properties in the order LockID, LockName, LockStatus, LockConfiguration.
 * loadFromSoap keeps the source node and passes each child to loadProperty, which sets fields by
 * element name. The nested configuration is converted through the envelope into a
 * WiFiLockConfigInfo. LockID is kept as text here, while WiFiLockConfigInfo holds its own LockID
 * as a Long.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class WiFiLockInfo extends AttributeContainer implements KvmSerializable, Serializable {
    public String LockID;
    public String LockName;
    public String LockStatus;
    /**
     * Transient, so Java serialization drops it and getOriginalXmlSource then returns null.
     */
    private transient Object __source;
    public WiFiLockConfigInfo LockConfiguration;

    public Object getOriginalXmlSource() {
        return __source;
    }

    /**
     * Unset fields return SoapPrimitive.l instead of null; indices outside 0 to 3 return null.
     */
    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            Object obj = this.LockID;
            return obj != null ? obj : SoapPrimitive.l;
        }
        if (i == 1) {
            Object obj = this.LockName;
            return obj != null ? obj : SoapPrimitive.l;
        }
        if (i == 2) {
            Object obj = this.LockStatus;
            return obj != null ? obj : SoapPrimitive.l;
        }
        if (i != 3) {
            return null;
        }
        Object obj = this.LockConfiguration;
        return obj != null ? obj : SoapPrimitive.l;
    }

    /**
     * Has to match the four branches in getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        String str;
        if (i == 0) {
            propertyInfo.m = PropertyInfo.q;
            str = "LockID";
        } else if (i == 1) {
            propertyInfo.m = PropertyInfo.q;
            str = "LockName";
        } else if (i == 2) {
            propertyInfo.m = PropertyInfo.q;
            str = "LockStatus";
        } else if (i != 3) {
            return;
        } else {
            // The nested type is given as WiFiLockConfigInfo.class itself, while the list-valued
            // properties in the other classes use PropertyInfo.u.
            propertyInfo.m = WiFiLockConfigInfo.class;
            str = "LockConfiguration";
        }
        propertyInfo.i = str;
        propertyInfo.j = "https://services.provider.example/TC2/";
    }

    /**
     * A null argument leaves all fields unchanged, and an argument that is not an
     * AttributeContainer throws ClassCastException at the cast. A container that is not a
     * SoapObject is only stored in __source.
     */
    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        this.__source = attributeContainer;
        if (attributeContainer instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) attributeContainer;
            int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                // Return values are discarded, so unknown child names are skipped and a repeated
                // name overwrites the earlier value.
                loadProperty(soapObject.g(i), soapObject, extendedSoapSerializationEnvelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object obj = propertyInfo.l;
        if (propertyInfo.i.equals("LockID")) {
            if (obj != null) {
                // SoapPrimitive text is copied as is; a null value keeps the old string, while an
                // unexpected object type blanks it to "".
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.LockID = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.LockID = (String) obj;
                } else {
                    this.LockID = "";
                }
            }
            return true;
        }
        if (propertyInfo.i.equals("LockName")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.LockName = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.LockName = (String) obj;
                } else {
                    this.LockName = "";
                }
            }
            return true;
        }
        if (propertyInfo.i.equals("LockStatus")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.LockStatus = soapPrimitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.LockStatus = (String) obj;
                } else {
                    this.LockStatus = "";
                }
            }
            return true;
        }
        if (propertyInfo.i.equals("LockConfiguration")) {
            if (obj != null) {
                // The envelope's get converts the raw value to WiFiLockConfigInfo and the result
                // is cast; a null value leaves LockConfiguration null.
                this.LockConfiguration = (WiFiLockConfigInfo) extendedSoapSerializationEnvelope.get(obj, WiFiLockConfigInfo.class, false);
            }
            return true;
        }
        // Returned only for names other than the four handled above.
        return false;
    }

    /**
     * No-op: index-based writes are ignored.
     */
    @Override
    public void setProperty(int i, Object obj) {
    }
}
