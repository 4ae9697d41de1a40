/*
 * Extends WebMethodResults with a single list payload, DealerMessageList, placed at index
 * super.getPropertyCount(). With a parent count of N, the list is at index N and the total is N +
 * 1. getProperty and getPropertyInfo handle only that index and defer every other index to the
 * parent, and loadProperty likewise defers every name except DealerMessageList.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DealerMessageResult extends WebMethodResults {
    public ArrayOfDealerMessageInfo DealerMessageList;

    @Override
    public Object getProperty(int i) {
        if (i == super.getPropertyCount() + 0) {
            ArrayOfDealerMessageInfo arrayOfDealerMessageInfo = this.DealerMessageList;
            // A null list is returned as SoapPrimitive.l rather than as Java null.
            return arrayOfDealerMessageInfo == null ? SoapPrimitive.l : arrayOfDealerMessageInfo;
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
            // DealerInfoResult puts its child class in m, whereas this child is described with the
            // constant PropertyInfo.u.
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "DealerMessageList";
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
        // parent loads anything.
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        super.loadFromSoap(obj, extendedSoapSerializationEnvelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        Object obj = propertyInfo.l;
        if (!propertyInfo.i.equals("DealerMessageList")) {
            return super.loadProperty(propertyInfo, soapObject, extendedSoapSerializationEnvelope);
        }
        if (obj != null) {
            // A non-null value is resolved through the envelope's get with
            // ArrayOfDealerMessageInfo.class and then cast. A null value keeps the existing list,
            // and the name match still returns true.
            this.DealerMessageList = (ArrayOfDealerMessageInfo) extendedSoapSerializationEnvelope.get(obj, ArrayOfDealerMessageInfo.class, false);
        }
        return true;
    }

    @Override
    public void setProperty(int i, Object obj) {
    }
}
