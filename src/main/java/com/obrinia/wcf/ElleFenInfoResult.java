/*
 * Extends the WebMethodResults property list with one trailing slot holding a GetElleFenResult,
 * placed at the index equal to the parent's own property count. It loads that slot by element name
 * and leaves every other element to the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ElleFenInfoResult extends WebMethodResults {

    public GetElleFenResult getElleFenResult;

    public Object getProperty(int propertyIndex) {
        // If the parent reports 3 properties, index 3 is this field and indexes 0 to 2 go to the
        // parent; a null field is reported as SoapPrimitive.l.
        if (propertyIndex == super.getPropertyCount() + 0) {
            return this.getElleFenResult != null ? this.getElleFenResult : SoapPrimitive.l;
        }
        return super.getProperty(propertyIndex);
    }

    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    public void setProperty(int arg0, Object arg1) {
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == super.getPropertyCount() + 0) {
            info.m = GetElleFenResult.class;
            info.i = "getElleFenResult";
            info.j = "https://services.caldeto.com/TC2/";
        }
        // This call comes after the block above, even for the added index, so anything the parent
        // writes for that index replaces the values set here.
        super.getPropertyInfo(index, arg1, info);
    }

    @Override
    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            // A non-null argument that is not an AttributeContainer throws ClassCastException at
            // the next line, before the parent runs.
            return;
        }
        AttributeContainer inst = (AttributeContainer) soapObject;
        super.loadFromSoap(soapObject, envelope);
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soap, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.l;

        if(info.i.equals("getElleFenResult")){
            if (obj != null) {
                // The envelope converts the raw value into a GetElleFenResult; any other name
                // falls through to the parent's loadProperty.
                this.getElleFenResult = (GetElleFenResult) envelope.get(obj, GetElleFenResult.class, false);
            }
            return true;
        }
        return super.loadProperty(info, soap, envelope);
    }
}
