/*
 * Holds a measured value with its unit as a ksoap2 KvmSerializable element. Index 0 is the value
 * and 1 the unit, the reverse of the field declaration order. loadFromSoap keeps the incoming
 * container and passes each child to loadProperty, which matches the lower-case names value and
 * unit. The value defaults to 0.0 and the unit to null.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ValueUnitType extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Transient, so Java serialization drops it and getOriginalXmlSource returns null on a
     * deserialized copy.
     */
    private transient Object __source;
    public String unit;
    public Double value = 0.0;

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    public Object getProperty(int index) {
        // A null unit comes back as SoapPrimitive.l; indexes other than 0 and 1 return null.
        return index == 0 ? this.value : (index == 1) ? ((this.unit == null) ? SoapPrimitive.l : this.unit) : null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
        if (index == 0) {
            // Given as Double.class directly, whereas the unit slot uses one of the PropertyInfo
            // type constants.
            info.m = Double.class;
            info.i = "value";
            info.j = "https://services.example/TC2/";
        } else if (index == 1) {
            info.m = PropertyInfo.q;
            info.i = "unit";
            info.j = "https://services.example/TC2/";
        }
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null)
            return;
        AttributeContainer soapObject = (AttributeContainer) obj;
        this.__source = soapObject;
        // Only a SoapObject is walked; any other container is stored but sets neither field.
        if (soapObject instanceof SoapObject) {
            SoapObject soapObj = (SoapObject) obj;
            int propertyCount = soapObj.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                PropertyInfo propertyInfo = soapObj.g(i);
                loadProperty(propertyInfo, soapObj, envelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObj, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = propertyInfo.l;
        if (propertyInfo.i.equals("value")) {
            if (obj != null)
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null)
                        this.value = Double.valueOf(primitive.toString());
                } else if (obj instanceof Double) {
                    this.value = (Double) obj;
                }
            return true;
        }
        if (propertyInfo.i.equals("unit")) {
            if (obj != null)
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null)
                        this.unit = primitive.toString();
                } else if (obj instanceof String) {
                    this.unit = (String) obj;
                } else {
                    // Any other non-null type sets the unit to an empty string, while in the same
                    // case the value field keeps its earlier number.
                    this.unit = "";
                }
            return true;
        }
        // false means the name was neither value nor unit; the match is case-sensitive, so Value
        // would not match.
        return false;
    }

    public void setProperty(int index, Object value) {
    }
}
