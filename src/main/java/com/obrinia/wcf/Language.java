/*
 * Describes a language by id, description and priority, carried as XML attributes: it exposes no
 * properties and three attributes. loadFromSoap records the source container, passes each child
 * property through loadProperty, then reads the three attributes by name. getAttributeInfo reports
 * them back in the fixed order id, description, priority.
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

public class Language extends AttributeContainer implements KvmSerializable, Serializable {
    public String LanguageDesc;
    public Long LanguageId = 0L;
    public Integer LanguagePriority = 0;
    /**
     * Holds the container last passed to loadFromSoap and is returned by getOriginalXmlSource. It
     * is transient, so Java serialization of this object leaves it out.
     */
    private transient Object __source;

    @Override
    public void getAttribute(int i, AttributeInfo attributeInfo) {
    }

    @Override
    public int getAttributeCount() {
        // Fixed at three, matching indices 0 to 2 in getAttributeInfo.
        return 3;
    }

    @Override
    public void getAttributeInfo(int i, AttributeInfo attributeInfo) {
        if (i == 0) {
            attributeInfo.i = "LanguageId";
            // When the field is null, only the name and the empty string are written and the third
            // assignment is skipped.
            attributeInfo.j = "";
            Long l = this.LanguageId;
            if (l != null) {
                attributeInfo.l = l;
            }
        }
        if (i == 1) {
            attributeInfo.i = "LanguageDesc";
            attributeInfo.j = "";
            String str = this.LanguageDesc;
            if (str != null) {
                attributeInfo.l = str;
            }
        }
        if (i == 2) {
            attributeInfo.i = "LanguagePriority";
            attributeInfo.j = "";
            Integer num = this.LanguagePriority;
            if (num != null) {
                attributeInfo.l = num;
            }
        }
    }

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    @Override
    public Object getProperty(int i) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        // Stored before parsing, so getOriginalXmlSource returns this input even if a later
        // conversion throws.
        this.__source = attributeContainer;
        if (attributeContainer instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) attributeContainer;
            int propertyCount = soapObject.getPropertyCount();
            // Each child goes to loadProperty, which accepts none, so child elements change no
            // field here.
            for (int i = 0; i < propertyCount; i++) {
                loadProperty(soapObject.g(i), soapObject, extendedSoapSerializationEnvelope);
            }
        }
        // Attributes are read only when present, so a missing one keeps its default: 0 for
        // LanguageId, null for LanguageDesc, 0 for LanguagePriority.
        if (attributeContainer.hasAttribute("LanguageId")) {
            Object attribute = attributeContainer.getAttribute("LanguageId");
            if (attribute != null) {
                // Parses the attribute's text: "3" gives 3, while non-numeric text throws
                // NumberFormatException and stops the remaining attribute reads.
                this.LanguageId = Long.valueOf(attribute.toString());
            }
        }
        if (attributeContainer.hasAttribute("LanguageDesc")) {
            Object attribute = attributeContainer.getAttribute("LanguageDesc");
            if (attribute != null) {
                this.LanguageDesc = attribute.toString();
            }
        }
        if (attributeContainer.hasAttribute("LanguagePriority")) {
            Object attribute = attributeContainer.getAttribute("LanguagePriority");
            if (attribute != null) {
                // Converted through LogMessages.toInteger rather than parsed here.
                this.LanguagePriority = LogMessages.toInteger(attribute);
            }
        }
    }

    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        // Throws if propertyInfo is null.
        propertyInfo.getClass();
        return false;
    }

    @Override
    public void setAttribute(AttributeInfo attributeInfo) {
    }

    @Override
    public void setProperty(int i, Object obj) {
    }
}
