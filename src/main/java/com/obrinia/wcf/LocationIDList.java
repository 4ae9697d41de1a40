/*
 * Wraps a single SOAP list property, LocationID, held as an ArrayOfLong. It is exposed at index 0
 * for serialization and, on parsing, filled by passing the matching child of a SoapObject to the
 * envelope for conversion.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LocationIDList extends AttributeContainer
        implements KvmSerializable, Serializable {


/**
 * Container last given to loadFromSoap; being transient, it is not kept through Java
 * serialization.
 */
private transient Object __source;
public Object getOriginalXmlSource() {
    return __source;
}

public ArrayOfLong LocationID;


@Override
public Object getProperty(int i) {
    if (i == 0) {
        return LocationID!=null?LocationID:SoapPrimitive.NULL;
    }

    // Any index other than 0 returns null.
    return null;
}

@Override
public int getPropertyCount() {
   return 1;
}

@Override
public void setProperty(int i, Object o) {

}

@Override
@SuppressWarnings("rawtypes")
public void getPropertyInfo(int i,Hashtable hashtable, PropertyInfo propertyInfo) {
    if (i == 0) {
        // Described to the serializer as a vector type, while the field itself holds an
        // ArrayOfLong.
        propertyInfo.type = PropertyInfo.VECTOR_CLASS;
        propertyInfo.name = "LocationID";
    }
    else return;

    propertyInfo.namespace = "https://services.provider.example/soap/";
}

public void loadFromSoap(Object _obj, ExtendedSoapSerializationEnvelope _envelope) {
    if (_obj == null) return;
        AttributeContainer container = (AttributeContainer) _obj;
        __source = container;

        // Only SoapObject input is walked; each child goes to loadProperty, and an absent or null
        // LocationID child leaves the field null.
        if (container instanceof SoapObject) {
        SoapObject _soapObject = (SoapObject) container;
        int _cnt = _soapObject.getPropertyCount();
        for (int i = 0; i < _cnt; i++) {
            PropertyInfo _property = _soapObject.getPropertyInfo(i);
            loadProperty(_property, _soapObject, _envelope);
        }
    }
    }

    public boolean loadProperty(PropertyInfo _property, SoapObject _obj, ExtendedSoapSerializationEnvelope _envelope) {

        Object obj = _property.getValue();
        if (_property.getName().equals("LocationID")) {
            if (obj != null) {
                LocationID = (ArrayOfLong)_envelope.get(obj, ArrayOfLong.class, false);
            }
            return true;
        }
        return false;
    }

}
