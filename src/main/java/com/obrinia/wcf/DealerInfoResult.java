/*
 * Extends the WebMethodResults payload with one DealerInfo child placed after the parent's
 * properties. The child's index is super.getPropertyCount() + 0, so with a parent count of N it
 * sits at index N and the total becomes N + 1. loadProperty handles the name DealerInfoDetails
 * itself and forwards every other name to the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DealerInfoResult extends WebMethodResults {
    public DealerInfo DealerInfoDetails;

    @Override
    public Object getProperty(int i) {
        if (i == super.getPropertyCount() + 0) {
            DealerInfo dealerInfo = this.DealerInfoDetails;
            // If DealerInfoDetails is null, SoapPrimitive.l is returned in its place; the nested
            // DealerInfo otherwise supplies its own fourteen properties.
            return dealerInfo == null ? SoapPrimitive.l : dealerInfo;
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
            propertyInfo.m = DealerInfo.class;
            propertyInfo.i = "DealerInfoDetails";
            propertyInfo.j = "https://services.caldeto.com/TC2/";
        }
        super.getPropertyInfo(i, hashtable, propertyInfo);
    }

    @Override
    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        // An argument that is not an AttributeContainer throws ClassCastException here, before the
        // parent load runs.
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        super.loadFromSoap(obj, extendedSoapSerializationEnvelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object obj = propertyInfo.l;
        if (!propertyInfo.i.equals("DealerInfoDetails")) {
            return super.loadProperty(propertyInfo, soapObject, extendedSoapSerializationEnvelope);
        }
        if (obj != null) {
            // A non-null value is resolved through the envelope's get with DealerInfo.class and
            // then cast. A null value keeps any earlier DealerInfoDetails, and the match still
            // returns true.
            this.DealerInfoDetails = (DealerInfo) extendedSoapSerializationEnvelope.get(obj, DealerInfo.class, false);
        }
        return true;
    }

    @Override
    public void setProperty(int i, Object obj) {
    }
}
