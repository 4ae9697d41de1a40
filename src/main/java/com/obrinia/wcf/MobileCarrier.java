/*
 * Holds a mobile carrier's numeric ID, name and email suffix as read from or written to a SOAP
 * element. loadFromSoap walks the element's children and passes each one to loadProperty, which
 * picks a field by name and converts the value. getPropertyCount, getProperty and getPropertyInfo
 * expose the same three fields for writing, all using index 0 for the ID, 1 for the name and 2 for
 * the suffix.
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

public class MobileCarrier extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Kept from the last loadFromSoap call; as a transient field it is not written by Java
     * serialization.
     */
    private transient Object originalSource;

    public Object getOriginalXmlSource() {
        return this.originalSource;
    }

    public Integer CarrierID = 0;
    public String CarrierName;
    public String CarrierEmailSuffix;

    public MobileCarrier() {
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.CarrierID;
        }
        if (propertyIndex == 1) {
            // Null strings are returned as SoapPrimitive.l rather than null; indexes outside 0..2
            // give null.
            return this.CarrierName == null ? SoapPrimitive.l : this.CarrierName;
        }
        if (propertyIndex == 2) {
            return this.CarrierEmailSuffix == null ? SoapPrimitive.l : this.CarrierEmailSuffix;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        // Must match getProperty's order; index 0, the integer, uses PropertyInfo.r and the two
        // strings use PropertyInfo.q.
        if (propertyIndex == 0) {
            info.m = PropertyInfo.r;
            info.i = "CarrierID";
            info.j = "https://ns.example/service/";
        } else if (propertyIndex == 1) {
            info.m = PropertyInfo.q;
            info.i = "CarrierName";
            info.j = "https://ns.example/service/";
        } else if (propertyIndex == 2) {
            info.m = PropertyInfo.q;
            info.i = "CarrierEmailSuffix";
            info.j = "https://ns.example/service/";
        }
    }

    public void loadFromSoap(Object paramObject,
                             ExtendedSoapSerializationEnvelope __envelope) {
        if (paramObject == null)
            return;
        // A non-null input must be an AttributeContainer or the cast throws; only a SoapObject has
        // its children read.
        AttributeContainer inObj = (AttributeContainer) paramObject;
        this.originalSource = inObj;


        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            // Children are read in document order, so a repeated name leaves the last value;
            // loadProperty's boolean is not checked here.
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.g(i0);
                loadProperty(info, soapObject, __envelope);
            }
        }

    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        Object obj = info.l;
        if (info.i.equals("CarrierID")) {
            if (obj != null) {
                // For CarrierID, a SoapPrimitive is converted with SoapValues.toInteger and an
                // Integer is used directly; other types and null change nothing, so the ID stays
                // at 0 or its earlier value.
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.CarrierID = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof Integer) {
                    this.CarrierID = (Integer) obj;
                }
            }
            return true;
        } else if (info.i.equals("CarrierName")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.CarrierName = j.toString();
                    }
                } else if (obj instanceof String) {
                    this.CarrierName = (String) obj;
                } else {
                    this.CarrierName = "";
                }
            }
            return true;
        } else if (info.i.equals("CarrierEmailSuffix")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.CarrierEmailSuffix = j.toString();
                    }
                } else if (obj instanceof String) {
                    this.CarrierEmailSuffix = (String) obj;
                } else {
                    this.CarrierEmailSuffix = "";
                }
            }
            return true;
        }
        // False tells a caller that none of the three names matched.
        return false;
    }

}
