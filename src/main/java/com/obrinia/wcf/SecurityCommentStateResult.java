/*
 * Extends the shared result type with one extra value, StatusChange, placed in the index slot
 * right after the base class's own properties. Each index check compares against
 * super.getPropertyCount(), so if the base reports 3 properties StatusChange sits at index 3 and
 * the total becomes 4. Loading passes the whole input to the base class, and the loadProperty
 * override claims only the StatusChange element.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SecurityCommentStateResult extends WebMethodResults {
    public CommentStateChange StatusChange;
    public SecurityCommentStateResult () {

    }
    public Object getProperty(int index) {
        if(index == super.getPropertyCount() + 0)
            return StatusChange != null ? StatusChange : SoapPrimitive.NullSkip;
        else
            return super.getProperty(index);
    }

    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if(index == super.getPropertyCount() + 0){
            info.type = CommentStateChange.class;
            info.name = "StatusChange";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        super.getPropertyInfo(index, properties, info);
    }

    public void loadFromSoap(Object input, ExtendedSoapSerializationEnvelope envelope) {
        // Null input returns here, before the base class sees it.
        if(input == null)
            return;
        Object root = (AttributeContainer)input;
        super.loadFromSoap(input, envelope);
    }

    public boolean loadProperty(PropertyInfo attribute, SoapObject original, ExtendedSoapSerializationEnvelope envelope) {
        Object child = attribute.value;
        if(attribute.name.equals("StatusChange")){
            if(child != null)
            {

                // Conversion of the nested element to CommentStateChange is handed to the
                // envelope.
                StatusChange = ((CommentStateChange)envelope.get(child, CommentStateChange.class, false));

            }
            return true;
        }

        // Every other element name is left to the base class.
        return super.loadProperty(attribute, original, envelope);
    }

    public void setProperty(int index, Object value) {

    }

}
