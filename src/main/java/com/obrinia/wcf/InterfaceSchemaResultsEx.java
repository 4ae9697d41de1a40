/*
 * Result wrapper that appends one nested InterfaceSchemaInfoEx after the WebMethodResults
 * properties. It uses the same index offset as the base count and reads from an element named
 * InterfaceSchemaDetailsEx. Any other name is delegated to the base class's loadProperty.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class InterfaceSchemaResultsEx extends WebMethodResults {
    public InterfaceSchemaInfoEx InterfaceSchemaDetailsEx;

    @Override
    public Object getProperty(int i) {
        // Index equal to the base count, for example 3 when the base has 3. A null field is
        // returned as SoapPrimitive.l.
        if (i == super.getPropertyCount() + 0) {
            Object obj = this.InterfaceSchemaDetailsEx;
            return obj == null ? SoapPrimitive.l : obj;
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
            // This must stay in step with the InterfaceSchemaInfoEx.class and the name checked in
            // loadProperty, so the six extra settings are declared and loaded consistently.
            propertyInfo.m = InterfaceSchemaInfoEx.class;
            propertyInfo.i = "InterfaceSchemaDetailsEx";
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
        if (!propertyInfo.i.equals("InterfaceSchemaDetailsEx")) {
            return super.loadProperty(propertyInfo, soapObject, extendedSoapSerializationEnvelope);
        }
        if (obj != null) {
            // The envelope builds an InterfaceSchemaInfoEx from the raw value. A null value keeps
            // the earlier object, and the method still returns true.
            this.InterfaceSchemaDetailsEx = (InterfaceSchemaInfoEx) extendedSoapSerializationEnvelope.get(obj, InterfaceSchemaInfoEx.class, false);
        }
        return true;
    }

    @Override
    public void setProperty(int i, Object obj) {
    }
}
