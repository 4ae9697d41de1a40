/*
 * Extends the shared result type with a PartitionsInfoList value appended after the base class's
 * properties. Index checks use super.getPropertyCount() as the offset, so with 3 base properties
 * the list is index 3 and the count is 4. Loading goes through the base class, and loadProperty
 * handles the PartitionsInfoList element itself while passing all other names on.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SecurityPanelPartitionsResults extends WebMethodResults {
    public ArrayOfPartitionDetails PartitionsInfoList;
    public SecurityPanelPartitionsResults () {

    }
    public Object getProperty(int index) {
        // An unset list is reported as the NullSkip marker instead of null; other indexes go to
        // the base class.
        if(index == super.getPropertyCount() + 0)
            return PartitionsInfoList != null ? PartitionsInfoList : SoapPrimitive.NullSkip;
        else
            return super.getProperty(index);
    }

    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if(index == super.getPropertyCount() + 0){
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "PartitionsInfoList";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        super.getPropertyInfo(index, properties, info);
    }

    public void loadFromSoap(Object input, ExtendedSoapSerializationEnvelope envelope) {
        // Null input stops here without reaching the base class.
        if(input == null)
            return;
        Object root = (AttributeContainer)input;
        super.loadFromSoap(input, envelope);
    }

    public boolean loadProperty(PropertyInfo attribute, SoapObject original, ExtendedSoapSerializationEnvelope envelope) {
        Object child = attribute.value;
        if(attribute.name.equals("PartitionsInfoList")){
            if(child != null)
            {

                // The envelope converts the nested element, typed as ArrayOfPartitionDetails.
                PartitionsInfoList = ((ArrayOfPartitionDetails)envelope.get(child, ArrayOfPartitionDetails.class,false));

            }
            return true;
        }

        // Names other than PartitionsInfoList are handled by the base class.
        return super.loadProperty(attribute, original, envelope);
    }

    public void setProperty(int index, Object value) {

    }

}
