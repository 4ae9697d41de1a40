/*
 * Maps one security sub-action of a SOAP payload: two long ids, an integer State and a list of
 * bypass zones. The four values share indexes 0 to 3 across getPropertyCount, getProperty and
 * getPropertyInfo, which a serializer reads together when writing. For reading, loadFromSoap
 * stores the raw input and passes each child element to loadProperty, which picks the field by
 * name. The two ids and State are parsed from primitive text, and the zone list is built by the
 * envelope.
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

public class SecuritySubAction extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Raw input from the last loadFromSoap call; transient, so it is not kept through Java
     * serialization.
     */
    private transient Object __source;
    public Long SubActionID;
    public Long SecuritySystemID;
    public Integer State;
    public ArrayOfInt ByPassZones;
    /**
     * ByPassZones gets no default and stays null until loaded.
     */
    public SecuritySubAction () {
        SubActionID = SubActionID = 0L;
        SecuritySystemID = SecuritySystemID = 0L;
        State = State = 0;
    }
    public Object getOriginalXmlSource() {
        return __source;
    }
    public Object getProperty(int index) {
        switch(index){
            case 0: return SubActionID;
            case 1: return SecuritySystemID;
            case 2: return State;
            // An unset zone list is reported as the NullSkip marker instead of null; indexes
            // outside 0 to 3 return null.
            case 3: return ByPassZones != null ? ByPassZones : SoapPrimitive.NullSkip;
            default: return null;
        }
    }

    public int getPropertyCount() {
        // Must match the four indexes handled in getProperty and getPropertyInfo.
        return 4;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch(index){
            case 0:
            {    info.type = PropertyInfo.LONG_CLASS;
                info.name = "SubActionID";
                info.namespace = "https://services.caldeto.com/TC2/";
                break;
            }
            case 1:
            {    info.type = PropertyInfo.LONG_CLASS;
                info.name = "SecuritySystemID";
                info.namespace = "https://services.caldeto.com/TC2/";
                break;
            }
            case 2:
            {    info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "State";
                info.namespace = "https://services.caldeto.com/TC2/";
                break;
            }
            case 3:
            {    info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "ByPassZones";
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
        // Throws ClassCastException for input that is not an AttributeContainer; only a SoapObject
        // has its children read.
        Object root = (AttributeContainer)input;
        __source = root;
        if(root instanceof SoapObject){
            SoapObject original = (SoapObject)root;
            int attributesCount = original.getPropertyCount();
            // Children are taken in document order, so a repeated element name overwrites the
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
        if(attribute.name.equals("SubActionID")){
            if(child != null)
            {
                Object mj = child;
                if(mj instanceof SoapPrimitive)
                {
                    SoapPrimitive primitive = (SoapPrimitive) mj;
                    if(primitive.toString() != null)
                    {
                        // Text such as "250" becomes 250L; non-numeric text throws
                        // NumberFormatException and stops the loop in loadFromSoap.
                        SubActionID = Long.valueOf(primitive.toString());
                    }

                } else
                if(mj instanceof  Long){
                    SubActionID = (Long)mj;
                }

            }
            // Matched names return true even when the value was null or of another type; the field
            // then keeps its prior value.
            return true;
        }

        if(attribute.name.equals("SecuritySystemID")){
            if(child != null)
            {
                Object mj = child;
                if(mj instanceof SoapPrimitive)
                {
                    SoapPrimitive primitive = (SoapPrimitive) mj;
                    if(primitive.toString() != null)
                    {
                        // Same parsing as SubActionID, with a Long child taken directly.
                        SecuritySystemID = Long.valueOf(primitive.toString());
                    }

                } else
                if(mj instanceof  Long){
                    SecuritySystemID = (Long)mj;
                }

            }
            return true;
        }

        if(attribute.name.equals("State")){
            if(child != null)
            {
                Object mj = child;
                if(mj instanceof SoapPrimitive)
                {
                    SoapPrimitive primitive = (SoapPrimitive) mj;
                    if(primitive.toString() != null)
                    {
                        // Primitive text goes through SoapValues.toInteger; an Integer child is
                        // taken as is, and any other type leaves State unchanged.
                        State = SoapValues.toInteger(primitive);
                    }

                } else
                if(mj instanceof  Integer){
                    State = (Integer)mj;
                }

            }
            return true;
        }

        if(attribute.name.equals("ByPassZones")){
            if(child != null)
            {

                // The envelope converts the nested element, typed as ArrayOfInt; a null child
                // leaves ByPassZones as it was.
                ByPassZones = ((ArrayOfInt)envelope.get(child, ArrayOfInt.class,false));

            }
            return true;
        }
        // Returns false for any other name; loadFromSoap ignores the result.
        return false;
    }

    public void setProperty(int index, Object value) {

    }

}
