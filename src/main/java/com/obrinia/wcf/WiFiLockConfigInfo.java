/*
 * Carries a lock's numeric ID and configuration state for ksoap2 as two indexed properties, 0 for
 * LockID and 1 for LockConfigState, shared by getProperty and getPropertyInfo. loadFromSoap
 * records the source node and passes each child to loadProperty. loadProperty matches children by
 * name and either parses SoapPrimitive text or accepts an already-typed Long or Integer.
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

public class WiFiLockConfigInfo extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Transient, so Java serialization drops it; it is set before parsing and so survives a
     * failure in loadProperty.
     */
    private transient Object __source;
    /**
     * Both numbers start at zero, so getProperty never returns null for indices 0 and 1 on a fresh
     * object.
     */
    public Integer LockConfigState = 0;
    public Long LockID = 0L;

    public Object getOriginalXmlSource() {
        return __source;
    }

    /**
     * Returns the boxed number directly, with no SoapPrimitive fallback as the string-based
     * classes use; indices other than 0 and 1 give null.
     */
    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            return this.LockID;
        }
        if (i != 1) {
            return null;
        }
        return this.LockConfigState;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    /**
     * Index 0 gets PropertyInfo.s and index 1 gets PropertyInfo.r, with the same names
     * loadProperty looks for; other indices leave propertyInfo unwritten.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        String str;
        if (i == 0) {
            propertyInfo.m = PropertyInfo.s;
            str = "LockID";
        } else if (i != 1) {
            return;
        } else {
            propertyInfo.m = PropertyInfo.r;
            str = "LockConfigState";
        }
        propertyInfo.i = str;
        propertyInfo.j = "https://services.provider.example/TC2/";
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        this.__source = attributeContainer;
        if (attributeContainer instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) attributeContainer;
            int propertyCount = soapObject.getPropertyCount();
            // Return values are discarded, so unknown children are skipped and a repeated name
            // keeps its last value.
            for (int i = 0; i < propertyCount; i++) {
                loadProperty(soapObject.g(i), soapObject, extendedSoapSerializationEnvelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object obj = propertyInfo.l;
        if (propertyInfo.i.equals("LockID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        // Long.valueOf parses decimal text: "4096" gives 4096L, while non-numeric
                        // text such as "abc" or an empty string throws NumberFormatException out
                        // of loadFromSoap.
                        this.LockID = Long.valueOf(soapPrimitive.toString());
                    }
                } else if (obj instanceof Long) {
                    // A value that is neither SoapPrimitive nor Long, for example an Integer, is
                    // ignored and LockID keeps its previous value.
                    this.LockID = (Long) obj;
                }
            }
            return true;
        }
        if (propertyInfo.i.equals("LockConfigState")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.LockConfigState = SoapValues.toInteger(soapPrimitive);
                    }
                } else if (obj instanceof Integer) {
                    this.LockConfigState = (Integer) obj;
                }
            }
            return true;
        }
        // Unknown names return false, which loadFromSoap discards.
        return false;
    }

    /**
     * Empty body: writing by index has no effect.
     */
    @Override
    public void setProperty(int i, Object obj) {
    }
}
