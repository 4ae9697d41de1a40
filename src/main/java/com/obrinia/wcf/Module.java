/*
 * Represents a named module with a list of parameters, converted to and from a SOAP element. The
 * name is a plain string, while the parameter list is a nested ArrayOfParameter built through the
 * envelope, so loading a module also loads its parameters. Writing uses index 0 for Name and 1 for
 * Parameters across getPropertyCount, getProperty and getPropertyInfo.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Module extends AttributeContainer implements KvmSerializable, Serializable {
    private transient Object originalSource;

    public Object getOriginalXmlSource() {
        return this.originalSource;
    }

    public String Name;
    public ArrayOfParameter Parameters;

    public Module() {
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.Name == null ? SoapPrimitive.l : this.Name;
        }
        if (propertyIndex == 1) {
            // A null parameter list is returned as SoapPrimitive.l, the same way a null Name is.
            return this.Parameters == null ? SoapPrimitive.l : this.Parameters;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.m = PropertyInfo.q;
            info.i = "Name";
            info.j = "https://ns.example/service/";
        } else if (propertyIndex == 1) {
            // Parameters uses PropertyInfo.u, unlike the string at index 0.
            info.m = PropertyInfo.u;
            info.i = "Parameters";
            info.j = "https://ns.example/service/";
        }
    }

    public void loadFromSoap(Object paramObject,
                             ExtendedSoapSerializationEnvelope __envelope) {
        if (paramObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObject;
        // Set before the child walk, so it is recorded even if reading a child throws.
        this.originalSource = inObj;


        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            // Child order decides which value wins when a name repeats.
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.g(i0);
                loadProperty(info, soapObject, __envelope);
            }
        }

    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        Object obj = info.l;
        if (info.i.equals("Name")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.Name = j.toString();
                    }
                } else if (obj instanceof String) {
                    this.Name = (String) obj;
                } else {
                    this.Name = "";
                }
            }
            return true;
        } else if (info.i.equals("Parameters")) {
            if (obj != null) {
                // The envelope's get turns the raw child into an ArrayOfParameter; the cast throws
                // if it returns another type. A null child leaves Parameters as it was.
                this.Parameters = (ArrayOfParameter) __envelope.get(obj, ArrayOfParameter.class, false);
            }
            return true;
        }
        // False for any name other than Name and Parameters.
        return false;
    }

}
