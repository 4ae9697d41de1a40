/*
 * Extends the WebMethodResults SOAP result with one extra string value, Note, placed after the
 * base class's properties. Its index is always the base count, so getProperty, getPropertyCount
 * and getPropertyInfo all offset by super.getPropertyCount(). Parsing is handed to the base
 * loadFromSoap, and loadProperty claims only the element named Note and passes every other name
 * back to the base.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class NotesResult extends WebMethodResults {
    public String Note;

    @Override
    public Object getProperty(int arg0) {
        int superCount = super.getPropertyCount();
        // Note sits at index superCount: with three base properties, for example, index 3 is Note
        // and indexes 0 to 2 fall through to the base. A null Note is returned as the
        // SoapPrimitive.l constant instead of null.
        if (arg0 == superCount + 0)
            return this.Note != null ? this.Note :  SoapPrimitive.l;
        return super.getProperty(arg0);
    }

    @Override
    public int getPropertyCount() {
        return 1 + super.getPropertyCount();
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        int superCount = super.getPropertyCount();
        // Only the index just past the base properties gets the name "Note" and the shared service
        // URI written into arg2; the base call below runs for every index.
        if (arg0 == superCount + 0) {
            arg2.m = PropertyInfo.q;
            arg2.i = "Note";
            arg2.j = "https://services.vendor.example/ws/";
        }
        super.getPropertyInfo(arg0, arg1, arg2);
    }

    @Override
    public void loadFromSoap(Object root, ExtendedSoapSerializationEnvelope envelope) {
        // A null root returns at once and leaves Note untouched; a root that is not an
        // AttributeContainer fails the cast with ClassCastException before the base sees it.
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
        if (property.i.equals("Note")) {
            // A null member keeps the current Note. A SoapPrimitive is stored by its string form,
            // a String is stored as is, and any other object type sets Note to the empty string.
            // The method reports true in each case because the name was recognised.
            if (member != null) {
                if (member instanceof SoapPrimitive) {
                    SoapPrimitive soap = (SoapPrimitive) member;
                    if (soap.toString() != null) Note = soap.toString();
                } else if (member instanceof String) Note = (String) member;
                else Note = "";
            }
            return true;
        }
        return super.loadProperty(property, soapObject, envelope);
    }
}
