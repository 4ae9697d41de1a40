/*
 * Adds a nested RecordVideoResponse as one property after those of WebMethodResults. Its slot is
 * index super.getPropertyCount(), so with a base count of 3 it is index 3 and the total is 4.
 * Other indices go to the base class in getProperty, getPropertyInfo and loadProperty.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RecordVideoResponseResult extends WebMethodResults {

    public RecordVideoResponse RecordVideoResponse;

    public RecordVideoResponseResult() {
        super();
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == super.getPropertyCount() + 0) {
            return RecordVideoResponse != null ? RecordVideoResponse : SoapPrimitive.l;
        }

        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void loadFromSoap(Object data, ExtendedSoapSerializationEnvelope envelope) {
        if (data == null) {

            return;
        }

        AttributeContainer soapObject = (AttributeContainer) data;

        super.loadFromSoap(data, envelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {

        Object obj = info.l;
        if (info.i.equals("RecordVideoResponse")) {
            if (obj != null) {
                // envelope.get builds the nested object from obj. The field keeps its earlier
                // value when obj is null, and true is returned in both cases, so the base class
                // never sees this name.
                RecordVideoResponse = (RecordVideoResponse) envelope.get(obj, RecordVideoResponse.class, false);
            }

            return true;
        }
        return super.loadProperty(info, soapObject, envelope);
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == super.getPropertyCount() + 0) {
            info.m = RecordVideoResponse.class;
            info.i = "RecordVideoResponse";
            info.j = "https://services.vendor.example/ns/";

        }
        // Called for every index, including this class's own slot after it is filled above.
        super.getPropertyInfo(index, arg1, info);
    }
}
