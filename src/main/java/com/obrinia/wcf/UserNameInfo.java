/*
 * Carries a user's numeric id, name and a result code as a ksoap2 KvmSerializable element.
 * getProperty and getPropertyInfo share the index order 0 UserId, 1 UserName, 2 ResultCode.
 * loadFromSoap keeps the incoming container as the original source and passes every child
 * descriptor to loadProperty, which matches by name. The numeric fields default to 0 and the name
 * to null, which getProperty reports as SoapPrimitive.l.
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

public class UserNameInfo extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Transient, so a Java-serialized copy loses it and getOriginalXmlSource returns null there.
     */
    private transient Object __source;
    public Long UserId = 0L;
    public String UserName;
    public Integer ResultCode = 0;

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    public Object getProperty(int index) {
        // Only the name can come back as SoapPrimitive.l; indexes beyond 2 return null.
        return index == 0 ? this.UserId : (index == 1) ? ((this.UserName == null) ? SoapPrimitive.l : this.UserName) : (index == 2) ? this.ResultCode : null;
    }

    public int getPropertyCount() {
        return 3;
    }

    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hashtable, PropertyInfo info) {
        if (index == 0) {
            info.m = PropertyInfo.s;
            info.i = "UserId";
            info.j = "https://services.example/TC2/";
        } else if (index == 1) {
            info.m = PropertyInfo.q;
            info.i = "UserName";
            info.j = "https://services.example/TC2/";
        } else if (index == 2) {
            info.m = PropertyInfo.r;
            info.i = "ResultCode";
            info.j = "https://services.example/TC2/";
        }
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null)
            return;
        AttributeContainer soapObject = (AttributeContainer) obj;
        this.__source = soapObject;
        // Children are read only from a SoapObject; any other container leaves all three fields
        // unchanged.
        if (soapObject instanceof SoapObject) {
            SoapObject soapObj = (SoapObject) obj;
            int propertyCount = soapObj.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                // Each descriptor goes to loadProperty in document order, so a name that appears
                // twice keeps its later value.
                PropertyInfo propertyInfo = soapObj.g(i);
                loadProperty(propertyInfo, soapObj, envelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.l;
        if (info.i.equals("UserId")) {
            if (obj != null)
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null)
                        this.UserId = Long.valueOf(primitive.toString());
                } else if (obj instanceof Long) {
                    this.UserId = (Long) obj;
                }
            return true;
        }
        if (info.i.equals("UserName")) {
            if (obj != null)
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null)
                        this.UserName = primitive.toString();
                } else if (obj instanceof String) {
                    this.UserName = (String) obj;
                } else {
                    this.UserName = "";
                }
            return true;
        }
        if (info.i.equals("ResultCode")) {
            if (obj != null)
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null)
                        this.ResultCode = SoapValues.toInteger(primitive);
                } else if (obj instanceof Integer) {
                    this.ResultCode = (Integer) obj;
                }
            return true;
        }
        // false tells the caller the name was not one of the three handled here.
        return false;
    }

    public void setProperty(int index, Object value) {
    }
}
