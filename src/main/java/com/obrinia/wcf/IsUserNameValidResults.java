/*
 * Result wrapper that appends one Long UserID after the WebMethodResults properties. UserID
 * defaults to 0 until a response supplies it. The UserID element is parsed from primitive text or
 * taken directly as a Long, and other element names go to the base.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class IsUserNameValidResults extends WebMethodResults {
    /**
     * Starts at 0 and is only ever assigned non-null values below. That is why getProperty returns
     * it without the SoapPrimitive.l substitution the other wrappers use.
     */
    public Long UserID = 0L;

    @Override
    public Object getProperty(int i) {
        if (i == super.getPropertyCount() + 0) {
            return this.UserID;
        }
        return super.getProperty(i);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == super.getPropertyCount() + 0) {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "UserID";
            propertyInfo.j = "https://services.example/TC2/";
        }
        super.getPropertyInfo(i, hashtable, propertyInfo);
    }

    @Override
    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        super.loadFromSoap(obj, extendedSoapSerializationEnvelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object obj = propertyInfo.l;
        if (!propertyInfo.i.equals("UserID")) {
            return super.loadProperty(propertyInfo, soapObject, extendedSoapSerializationEnvelope);
        }
        if (obj == null) {
            return true;
        }
        if (obj instanceof SoapPrimitive) {
            SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
            if (soapPrimitive.toString() != null) {
                // Long.valueOf throws NumberFormatException on text that is not a whole number,
                // such as "12a". Text of "42" sets UserID to 42.
                this.UserID = Long.valueOf(soapPrimitive.toString());
            }
            return true;
        } else if (!(obj instanceof Long)) {
            return true;
        } else {
            this.UserID = (Long) obj;
            return true;
        }
    }

    @Override
    public void setProperty(int i, Object obj) {
    }
}
