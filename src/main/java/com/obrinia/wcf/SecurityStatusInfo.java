/*
 * Pairs a device id with a security status code, both longs, as one SOAP value. getProperty and
 * getPropertyInfo expose them at indexes 0 and 1 for writing. loadFromSoap keeps the raw input and
 * gives each child element to loadProperty, which parses the text of a primitive or takes an
 * existing Long directly. Both fields start at 0 and keep that value when their element is missing
 * or null.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SecurityStatusInfo extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Raw input from the last loadFromSoap call; transient, so Java serialization drops it.
     */
    private transient Object __source;
    public Long DeviceID;
    public Long SecurityStatus;
    public SecurityStatusInfo () {
        DeviceID = DeviceID = 0L;
        SecurityStatus = SecurityStatus = 0L;
    }
    public Object getOriginalXmlSource() {
        return __source;
    }
    /**
     * Both values are always non-null after construction, so no NullSkip marker is needed; indexes
     * other than 0 and 1 return null.
     */
    public Object getProperty(int index) {
        switch(index){
            case 0: return DeviceID;
            case 1: return SecurityStatus;
            default: return null;
        }
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch(index){
            case 0:
            {    info.type = PropertyInfo.LONG_CLASS;
                info.name = "DeviceID";
                info.namespace = "https://services.caldeto.com/TC2/";
                break;
            }
            case 1:
            {    info.type = PropertyInfo.LONG_CLASS;
                info.name = "SecurityStatus";
                info.namespace = "https://services.caldeto.com/TC2/";
                break;
            }
            default:
                break;
        }
    }

    public void loadFromSoap(Object input, ExtendedSoapSerializationEnvelope envelope) {
        if(input == null)
            return;
        // Throws ClassCastException for input that is not an AttributeContainer; a container that
        // is not a SoapObject is stored without reading any values.
        Object root = (AttributeContainer)input;
        __source = root;
        if(root instanceof SoapObject){
            SoapObject original = (SoapObject)root;
            int attributesCount = original.getPropertyCount();
            // Children are processed in document order, so a duplicated element overwrites the
            // earlier value.
            for(int i = 0; i < attributesCount; i++)
            {
                PropertyInfo attribute = original.getPropertyInfo(i);
                loadProperty(attribute, original, envelope);
            }

        }
    }

    public boolean loadProperty(PropertyInfo attribute, SoapObject original, ExtendedSoapSerializationEnvelope envelope) {
        Object child = attribute.value;
        if(attribute.name.equals("DeviceID")){
            if(child != null)
            {
                Object mj = child;
                if(mj instanceof SoapPrimitive)
                {
                    SoapPrimitive primitive = (SoapPrimitive) mj;
                    if(primitive.toString() != null)
                    {
                        // Text such as "1017" becomes 1017L; non-numeric text throws
                        // NumberFormatException and aborts the remaining loading.
                        DeviceID = Long.valueOf(primitive.toString());
                    }

                } else
                if(mj instanceof  Long){
                    DeviceID = (Long)mj;
                }

            }
            // Returns true for a matched name even when nothing was assigned, such as a child that
            // is neither a SoapPrimitive nor a Long.
            return true;
        }

        if(attribute.name.equals("SecurityStatus")){
            if(child != null)
            {
                Object mj = child;
                if(mj instanceof SoapPrimitive)
                {
                    SoapPrimitive primitive = (SoapPrimitive) mj;
                    if(primitive.toString() != null)
                    {
                        // Parsed the same way as DeviceID: text such as "3" becomes 3L, and
                        // non-numeric text throws NumberFormatException.
                        SecurityStatus = Long.valueOf(primitive.toString());
                    }

                } else
                if(mj instanceof  Long){
                    SecurityStatus = (Long)mj;
                }

            }
            return true;
        }
        // Other element names return false and are ignored by loadFromSoap.
        return false;
    }

    public void setProperty(int index, Object value) {

    }

}
