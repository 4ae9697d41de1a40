/*
 * Adds a NotificationMethods collection to the WebMethodResults SOAP result, at the index right
 * after the base class's properties. getProperty, getPropertyCount and getPropertyInfo each offset
 * by super.getPropertyCount(). Parsing is done by the base loadFromSoap, and loadProperty handles
 * only the NotificationMethods element before delegating other names to the base.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class NotificationMethodResults extends WebMethodResults {
    public ArrayOfNotificationMethod NotificationMethods;

    @Override
    public Object getProperty(int arg0) {
        int superCount = super.getPropertyCount();
        // With a base count of 4, for example, index 4 returns the collection, or the
        // SoapPrimitive.l constant when it is null, and lower indexes go to the base.
        if (arg0 == superCount + 0) return NotificationMethods != null ? NotificationMethods :  SoapPrimitive.l;
        return super.getProperty(arg0);
    }

    @Override
    public int getPropertyCount() {
        return 1 + super.getPropertyCount();
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        int superCount = super.getPropertyCount();
        if (arg0 == superCount + 0) {
            arg2.m = PropertyInfo.u;
            arg2.i = "NotificationMethods";
            arg2.j = "https://services.vendor.example/ws/";
        }
        super.getPropertyInfo(arg0, arg1, arg2);
    }

    @Override
    public void loadFromSoap(Object root, ExtendedSoapSerializationEnvelope envelope) {
        // A null root is ignored; every other root is parsed by the base loadFromSoap.
        if (root == null) return;
        AttributeContainer soapObject = (AttributeContainer) root;
        super.loadFromSoap(root, envelope);
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @Override
    public boolean loadProperty(PropertyInfo property, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object member = property.l;
        if (property.i.equals("NotificationMethods")) {
            // The envelope's get converts the member into an ArrayOfNotificationMethod. A null
            // member keeps the previous collection, yet the name is still reported as handled.
            if (member != null) {
                NotificationMethods = (ArrayOfNotificationMethod) envelope.get(member, ArrayOfNotificationMethod.class, false);
            }
            return true;
        }else     return super.loadProperty(property, soapObject, envelope);
    }
}
