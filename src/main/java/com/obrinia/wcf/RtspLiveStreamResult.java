/*
 * Appends one nested RtspLiveStreamResponse property to those of WebMethodResults, at index
 * super.getPropertyCount(). For a base count of 3 the nested object is index 3 and
 * getPropertyCount returns 4. getProperty, getPropertyInfo and loadProperty each handle that slot
 * or name and defer everything else to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RtspLiveStreamResult extends WebMethodResults {

    public RtspLiveStreamResponse RtspLiveStreamResponse;

    public RtspLiveStreamResult() {
        super();
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == super.getPropertyCount() + 0) {
            return RtspLiveStreamResponse != null ? RtspLiveStreamResponse : SoapPrimitive.l;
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
        // envelope.get turns obj into an RtspLiveStreamResponse. Null keeps the previous field
        // value, and either way true stops the name from reaching the base class.
        if (info.i.equals("RtspLiveStreamResponse")) {
            if (obj != null) {
                RtspLiveStreamResponse = (RtspLiveStreamResponse) envelope.get(obj, RtspLiveStreamResponse.class, false);
            }

            return true;
        }
        return super.loadProperty(info, soapObject, envelope);
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == super.getPropertyCount() + 0) {
            // Declares this slot with the nested class itself as its type.
            info.m = RtspLiveStreamResponse.class;
            info.i = "RtspLiveStreamResponse";
            info.j = "https://services.vendor.example/ns/";

        }
        super.getPropertyInfo(index, arg1, info);
    }

}
