/*
 * Adds one SOAP property, LiveStreamResponse, to WebMethodResults, placed at the index just after
 * all of the base class's properties. Serialization and parsing route that index or element name
 * here and pass everything else to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LiveStreamResult extends WebMethodResults {



public LiveStreamResponse LiveStreamResponse;


    @Override
public Object getProperty(int i) {
    // The offset is worked out from the base count on every call, so if WebMethodResults reports n
    // properties, this child is index n and the total is n + 1.
    if (i == super.getPropertyCount() + 0) {
            return LiveStreamResponse!=null?LiveStreamResponse:SoapPrimitive.NULL;
    } else return super.getProperty(i);
}
@Override
public int getPropertyCount() {
    return super.getPropertyCount() + 1;
        }

@Override
public void setProperty(int i, Object o) {

}

@Override
@SuppressWarnings("rawtypes")
public void getPropertyInfo(int i,Hashtable hashtable, PropertyInfo propertyInfo) {
    if (i == super.getPropertyCount() + 0) {
        propertyInfo.type = LiveStreamResponse.class;
        propertyInfo.name = "LiveStreamResponse";
        propertyInfo.namespace = "https://services.provider.example/soap/";
    }
    super.getPropertyInfo(i, hashtable, propertyInfo);
}


@Override
public void loadFromSoap(Object _obj, ExtendedSoapSerializationEnvelope _envelope) {
    if (_obj==null) return;
    // anything that is not an AttributeContainer is rejected here
    AttributeContainer container = (AttributeContainer) _obj;
    super.loadFromSoap(_obj, _envelope);
}

@Override
public boolean loadProperty(PropertyInfo _property, SoapObject _obj, ExtendedSoapSerializationEnvelope _envelope) {
    Object obj = _property.getValue();
    if (_property.getName().equals("LiveStreamResponse")) {
        // A missing value leaves the field as it was, but the name is still claimed by returning
        // true, so the base class never sees a LiveStreamResponse child.
        if (obj != null) {
        LiveStreamResponse = (LiveStreamResponse)_envelope.get(obj, LiveStreamResponse.class, false);
    }
        return true;
    } else return super.loadProperty(_property, _obj, _envelope);
}
}
