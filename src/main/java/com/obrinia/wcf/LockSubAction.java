/*
 * Moves a record of four numeric fields, two Long and two Integer, in and out of ksoap2 SOAP
 * messages. Outgoing, ksoap2 reads indexes 0 to 3 through getPropertyInfo for the element name and
 * type and getProperty for the value; incoming, loadFromSoap saves the node and routes each child
 * element through loadProperty, which assigns it by name.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LockSubAction
        extends AttributeContainer
        implements KvmSerializable, Serializable {
    public Long SubActionID;
    public Long LockID;
    public Integer State;
    public Integer AuthorizationCode;
    // Container for the XML source of this object
    private transient Object originalXmlSource;

    /**
     * Every field starts at zero, so a field whose element is absent from the message reads 0.
     */
    public LockSubAction() {
        super();
        SubActionID = 0L;
        LockID = 0L;
        State = 0;
        AuthorizationCode = 0;
    }

    // Get the XML source of this object
    public Object getOriginalXmlSource() {
        return this.originalXmlSource;
    }

    /**
     * Index 0 SubActionID, 1 LockID, 2 State, 3 AuthorizationCode; no field is a String, so values
     * are returned without null substitution, and other indexes give null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.SubActionID;
        }
        if (propertyIndex == 1) {
            return this.LockID;
        }
        if (propertyIndex == 2) {
            return this.State;
        }
        if (propertyIndex == 3) {
            return this.AuthorizationCode;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must stay equal to the four indexes handled in getProperty and getPropertyInfo.
        return 4;
    }

    /**
     * Sets the element name and type class for one index; the properties table is ignored and an
     * unknown index returns before the namespace is set.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "SubActionID";
        } else if (propertyIndex == 1) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "LockID";
        } else if (propertyIndex == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "State";
        } else if (propertyIndex == 3) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "AuthorizationCode";
        } else {
            return;
        }
        info.namespace = "https://services.caldeto.com/TC2/";
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {
    }

    // Load this object from XML
    public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope) {
        // Null input leaves the object and its saved source unchanged.
        if (paramObject == null) {
            return;
        }
        // Non-AttributeContainer input throws ClassCastException; a container that is not a
        // SoapObject is saved but no field is loaded.
        AttributeContainer inObj = (AttributeContainer) paramObject;
        this.originalXmlSource = inObj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();

            // Document order decides which value wins when an element name repeats.
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                loadProperty(info, soapObject, __envelope);
            }
        }
    }


    /**
     * True means the name was one of the four fields, not that a value was assigned; info.name
     * must be non-null.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        Object obj = info.value;
        if (info.name.equals("SubActionID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    // Long.valueOf needs integer text: "100" gives 100L and "1e2" throws
                    // NumberFormatException.
                    if (primitive.toString() != null) this.SubActionID = Long.valueOf(primitive.toString());
                } else if (obj instanceof Long)
                    this.SubActionID = (Long) obj;
            }

            return true;
        } else if (info.name.equals("LockID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) this.LockID = Long.valueOf(primitive.toString());
                } else if (obj instanceof Long)
                    this.LockID = (Long) obj;
            }

            return true;
        } else if (info.name.equals("State")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    // State text is converted by SoapValues.toInteger; a typed value must already
                    // be an Integer, otherwise State keeps its value.
                    if (primitive.toString() != null)
                        this.State = SoapValues.toInteger(primitive);
                } else if (obj instanceof Integer)
                    this.State = (Integer) obj;
            }

            return true;
        } else if (info.name.equals("AuthorizationCode")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null)
                        this.AuthorizationCode = SoapValues.toInteger(primitive);
                } else if (obj instanceof Integer)
                    this.AuthorizationCode = (Integer) obj;
            }

            return true;
        }
        // Any other name, such as LockName, changes nothing.
        return false;
    }

}
