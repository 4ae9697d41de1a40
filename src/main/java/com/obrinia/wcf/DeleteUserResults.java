/*
 * Carries no properties of its own beyond those of WebMethodResults, since the count adds zero to
 * the parent's. getProperty, getPropertyInfo, loadFromSoap and loadProperty each finish in the
 * parent's method, so the parent decides every index and name. Only the null check in loadFromSoap
 * and the empty setProperty act without the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class DeleteUserResults extends WebMethodResults {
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
        // The cast throws ClassCastException for a non-null argument that is not an
        // AttributeContainer, before any loading starts.
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        super.loadFromSoap(obj, extendedSoapSerializationEnvelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        // Calling getClass makes a null propertyInfo throw NullPointerException before the
        // parent's loadProperty runs.
        propertyInfo.getClass();
        return super.loadProperty(propertyInfo, soapObject, extendedSoapSerializationEnvelope);
    }

    @Override
    public void setProperty(int i, Object obj) {
    }
}
