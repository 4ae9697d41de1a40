/*
 * Maps one schedule day of a SOAP payload to plain fields and back: a long ScheduleID, an integer
 * ScheduleDay and a TimePeriods list. For writing, a serializer pairs metadata from
 * getPropertyInfo with values from getProperty over indexes 0 up to getPropertyCount() minus one,
 * so all three methods must keep the same index order. For reading, loadFromSoap keeps the raw
 * input and passes each child element to loadProperty, which picks the field by element name and
 * converts the value.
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

public class ScheduleInfo extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Raw input from the last loadFromSoap call; being transient, it is dropped by Java
     * serialization, so a deserialized copy returns null from getOriginalXmlSource.
     */
    private transient Object __source;
    public Long ScheduleID;
    public Integer ScheduleDay;
    public ArrayOfTimePeriodInfo TimePeriods;
    public ScheduleInfo () {
        ScheduleID = ScheduleID = 0L;
        ScheduleDay = ScheduleDay = 0;
    }
    public Object getOriginalXmlSource() {
        return __source;
    }
    public Object getProperty(int index) {
        switch(index){
            case 0: return ScheduleID;
            case 1: return ScheduleDay;
            // An unset list is reported as the SoapPrimitive.NullSkip marker instead of null;
            // indexes outside 0 to 2 return null.
            case 2: return TimePeriods != null ? TimePeriods : SoapPrimitive.NullSkip;
            default: return null;
        }
    }

    public int getPropertyCount() {
        // Must equal the number of indexes handled in getProperty and getPropertyInfo.
        return 3;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch(index){
            case 0:
            {    info.type = PropertyInfo.LONG_CLASS;
                info.name = "ScheduleID";
                info.namespace = "https://services.caldeto.com/TC2/";
                break;
            }
            case 1:
            {    info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ScheduleDay";
                info.namespace = "https://services.caldeto.com/TC2/";
                break;
            }
            case 2:
            {    info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "TimePeriods";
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
        // The cast throws ClassCastException for input that is not an AttributeContainer; only a
        // SoapObject has its children walked, and any other container is just stored.
        Object root = (AttributeContainer)input;
        __source = root;
        if(root instanceof SoapObject){
            SoapObject original = (SoapObject)root;
            int attributesCount = original.getPropertyCount();
            // Children are visited in document order, so a repeated element name overwrites the
            // earlier value, and names loadProperty does not match are ignored.
            for(int i = 0; i < attributesCount; i++)
            {
                PropertyInfo attribute = original.getPropertyInfo(i);
                loadProperty(attribute, original, envelope);
            }

        }
    }

    public boolean loadProperty(PropertyInfo attribute, SoapObject original, ExtendedSoapSerializationEnvelope envelope) {
        Object child = attribute.value;
        if(attribute.name.equals("ScheduleID")){
            if(child != null)
            {
                Object mj = child;
                if(mj instanceof SoapPrimitive)
                {
                    SoapPrimitive primitive = (SoapPrimitive) mj;
                    if(primitive.toString() != null)
                    {
                        // Text such as "42" becomes 42L; non-numeric text throws
                        // NumberFormatException, which ends the whole loadFromSoap pass.
                        ScheduleID = Long.valueOf(primitive.toString());
                    }

                } else
                if(mj instanceof  Long){
                    ScheduleID = (Long)mj;
                }

            }
            // Returns true once the name matches even when the value was null or of another type;
            // the field then keeps its previous value, 0 after construction.
            return true;
        }

        if(attribute.name.equals("ScheduleDay")){
            if(child != null)
            {
                Object mj = child;
                if(mj instanceof SoapPrimitive)
                {
                    SoapPrimitive primitive = (SoapPrimitive) mj;
                    if(primitive.toString() != null)
                    {
                        ScheduleDay = SoapValues.toInteger(primitive);
                    }

                } else
                if(mj instanceof  Integer){
                    ScheduleDay = (Integer)mj;
                }

            }
            return true;
        }
        if(attribute.name.equals("TimePeriods")){
            if(child != null)
            {

                // Conversion of the nested list element is handed to the envelope, typed as
                // ArrayOfTimePeriodInfo.
                TimePeriods = ((ArrayOfTimePeriodInfo)envelope.get(child, ArrayOfTimePeriodInfo.class,false));

            }
            return true;
        }
        return false;
    }

    public void setProperty(int index, Object value) {

    }

}
