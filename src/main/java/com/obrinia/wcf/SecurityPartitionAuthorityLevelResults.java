/*
 * Extends the shared result type with a list of partition authority level entries, placed at the
 * index right after the base class's properties. With 3 base properties, for example, the list is
 * index 3 and getPropertyCount returns 4. Loading runs through the base class, while loadProperty
 * claims the one extra element name.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SecurityPartitionAuthorityLevelResults extends WebMethodResults {
    /**
     * Holds the list under the same name as the element it is read from and written to.
     */
    public ArrayOfSecurityPartitionAuthorityLevelInfo SecurityPartitionAuthorityLevelInfo;
    public SecurityPartitionAuthorityLevelResults () {

    }
    public Object getProperty(int index) {
        if(index == super.getPropertyCount() + 0)
            return SecurityPartitionAuthorityLevelInfo != null ? SecurityPartitionAuthorityLevelInfo : SoapPrimitive.NullSkip;
        else
            return super.getProperty(index);
    }

    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Metadata is filled only for the appended index; every index is then also passed to the
        // base class.
        if(index == super.getPropertyCount() + 0){
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "SecurityPartitionAuthorityLevelInfo";
            info.namespace = "https://services.caldeto.com/TC2/";
        }
        super.getPropertyInfo(index, properties, info);
    }

    public void loadFromSoap(Object input, ExtendedSoapSerializationEnvelope envelope) {
        if(input == null)
            return;
        Object root = (AttributeContainer)input;
        super.loadFromSoap(input, envelope);
    }

    public boolean loadProperty(PropertyInfo attribute, SoapObject original, ExtendedSoapSerializationEnvelope envelope) {
        Object child = attribute.value;
        if(attribute.name.equals("SecurityPartitionAuthorityLevelInfo")){
            if(child != null)
            {

                // The envelope converts the nested element, typed as
                // ArrayOfSecurityPartitionAuthorityLevelInfo.
                SecurityPartitionAuthorityLevelInfo = ((ArrayOfSecurityPartitionAuthorityLevelInfo)envelope.get(child, ArrayOfSecurityPartitionAuthorityLevelInfo.class,false));

            }
            return true;
        }

        // All other element names are handled by the base class.
        return super.loadProperty(attribute, original, envelope);
    }

    public void setProperty(int index, Object value) {

    }

}
