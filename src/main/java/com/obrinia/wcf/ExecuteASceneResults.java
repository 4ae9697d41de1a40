/*
 * A reply type that adds no fields of its own to WebMethodResults. Every override passes straight
 * through to the base class, so indexes, counts and loading are those of WebMethodResults, apart
 * from the null check in loadFromSoap.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ExecuteASceneResults extends WebMethodResults {

    public ExecuteASceneResults() {
    }

    public Object getProperty(int index) {
        int i = super.getPropertyCount();

        return super.getProperty(index);
    }

    public int getPropertyCount() {
        // Adds zero properties, so the indexes and the count are the base class's own.
        return 0 + super.getPropertyCount();
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        int i = super.getPropertyCount();

        super.getPropertyInfo(index, properties, info);
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        // A null reply returns without calling the base class.
        if (obj == null) {
            return;
        }
        AttributeContainer container = (AttributeContainer) obj;

        super.loadFromSoap(obj, envelope);
    }


    public boolean loadProperty(PropertyInfo info,
                                SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        // Every element name is left to the base class.
        return super.loadProperty(info, soapObject, envelope);
    }
}
