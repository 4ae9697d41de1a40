/*
 * Pairs a list of device ids with a list of partition authority level entries as one SOAP value.
 * Both lists are exposed at indexes 0 and 1 for writing, and loadFromSoap stores the raw input and
 * routes each child element by name through loadProperty. The envelope builds both lists from
 * their nested elements; this class only holds the results.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SecurityPartitionAuthorityLevelInfo extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Raw input from the last loadFromSoap call; transient, so it is lost through Java
     * serialization.
     */
    private transient Object __source;
    public ArrayOfLong DeviceId;
    public ArrayOfPartitionAuthorityLevelInfo PartitionAuthorityLevelInfo;
    /**
     * No defaults are set, so both lists stay null until loaded and are reported as the NullSkip
     * marker when written.
     */
    public SecurityPartitionAuthorityLevelInfo () {

    }
    public Object getOriginalXmlSource() {
        return __source;
    }
    public Object getProperty(int index) {
        switch(index){
            // Either list, when unset, becomes the NullSkip marker rather than null; indexes other
            // than 0 and 1 return null.
            case 0: return DeviceId != null ? DeviceId : SoapPrimitive.NullSkip;
            case 1: return PartitionAuthorityLevelInfo != null ? PartitionAuthorityLevelInfo : SoapPrimitive.NullSkip;
            default: return null;
        }
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch(index){
            case 0:
            {    info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "DeviceId";
                info.namespace = "https://services.caldeto.com/TC2/";
                break;
            }
            case 1:
            {    info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "PartitionAuthorityLevelInfo";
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
        // SoapObject has its children read.
        Object root = (AttributeContainer)input;
        __source = root;
        if(root instanceof SoapObject){
            SoapObject original = (SoapObject)root;
            int attributesCount = original.getPropertyCount();
            // Children are handled in document order, so a repeated element replaces the earlier
            // list.
            for(int i = 0; i < attributesCount; i++)
            {
                PropertyInfo attribute = original.getPropertyInfo(i);
                loadProperty(attribute, original, envelope);
            }

        }
    }

    public boolean loadProperty(PropertyInfo attribute, SoapObject original, ExtendedSoapSerializationEnvelope envelope) {
        Object child = attribute.value;
        if(attribute.name.equals("DeviceId")){
            if(child != null)
            {

                // The envelope converts the nested element to ArrayOfLong; a null child leaves
                // DeviceId as it was.
                DeviceId = ((ArrayOfLong)envelope.get(child, ArrayOfLong.class,false));

            }
            return true;
        }

        if(attribute.name.equals("PartitionAuthorityLevelInfo")){
            if(child != null)
            {

                // The envelope converts the nested element to ArrayOfPartitionAuthorityLevelInfo.
                PartitionAuthorityLevelInfo = ((ArrayOfPartitionAuthorityLevelInfo)envelope.get(child, ArrayOfPartitionAuthorityLevelInfo.class,false));

            }
            return true;
        }

        // Any other element name is not handled and is skipped by loadFromSoap.
        return false;
    }

    public void setProperty(int index, Object value) {

    }

}
