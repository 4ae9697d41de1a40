/*
 * Adds no properties of its own to WebMethodResults: the count is the parent's plus zero.
 * getProperty, getPropertyInfo, loadFromSoap and loadProperty all end in the parent's method, so
 * every index and element name is handled there. loadFromSoap returns before the parent is called
 * when given null, and setProperty does nothing.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class DeleteUserInfoResults extends WebMethodResults {
    @Override
    public Object getProperty(int i) {
        super.getPropertyCount();
        return super.getProperty(i);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 0;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        super.getPropertyCount();
        super.getPropertyInfo(i, hashtable, propertyInfo);
    }

    @Override
    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        // A non-null argument that is not an AttributeContainer throws ClassCastException here,
        // before the parent load runs.
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        super.loadFromSoap(obj, extendedSoapSerializationEnvelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        // A null propertyInfo throws NullPointerException at this call, before the parent is
        // reached.
        propertyInfo.getClass();
        return super.loadProperty(propertyInfo, soapObject, extendedSoapSerializationEnvelope);
    }

    @Override
    public void setProperty(int i, Object obj) {
    }
}
