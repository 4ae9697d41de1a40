/*
 * Carries a single mode ID that travels as an XML attribute on the element rather than as a child
 * property. Its property methods report zero properties, so child elements are walked but none are
 * kept. loadFromSoap reads the ModeID attribute after that walk, and getAttributeCount with
 * getAttributeInfo expose it again at attribute index 0 for writing.
 */
package com.obrinia.wcf;

import androidx.appcompat.widget.LogMessages;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ModeInfo extends AttributeContainer implements KvmSerializable, Serializable {
    private transient Object originalSource;

    public Object getOriginalXmlSource() {
        return this.originalSource;
    }

    /**
     * Defaults to 0 and changes only when the element has a non-null ModeID attribute.
     */
    public Integer ModeID = 0;

    public ModeInfo() {
    }

    @Override
    public Object getProperty(int propertyIndex) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
    }

    public void loadFromSoap(Object paramObject,
                             ExtendedSoapSerializationEnvelope __envelope) {
        if (paramObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObject;
        this.originalSource = inObj;

        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.g(i0);
                loadProperty(info, soapObject, __envelope);
            }
        }

        // Read after the child loop, so the attribute value is the one left in ModeID; the
        // conversion uses LogMessages.toInteger.
        if (inObj.hasAttribute("ModeID")) {
            Object obj = inObj.getAttribute("ModeID");
            if (obj != null) {
                this.ModeID = LogMessages.toInteger(obj);
            }
        }

    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        // Always false, so the child walk in loadFromSoap never sets a field.
        return false;
    }

    @Override
    public void getAttribute(int index, AttributeInfo info) {

    }

    @Override
    public int getAttributeCount() {
        return 1;
    }

    @Override
    public void setAttribute(AttributeInfo info) {

    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo info) {
        if (index == 0) {
            info.i = "ModeID";
            info.j = "";
            // When ModeID is null, info.l is left as the caller supplied it.
            if (this.ModeID != null) {
                info.l = this.ModeID;
            }
        }

    }

}
