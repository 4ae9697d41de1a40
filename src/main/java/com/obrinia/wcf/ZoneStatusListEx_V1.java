/*
 * Maps a SOAP element with a single "Zones" child onto a Java object for a KSOAP2 client.
 * loadFromSoap keeps the received node and passes each child to loadProperty. loadProperty
 * converts the "Zones" child through the envelope into an ArrayOfZoneStatusInfoWithPartitionId.
 * getPropertyCount, getProperty and getPropertyInfo all describe that one field at index 0 for
 * serialization.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ZoneStatusListEx_V1 extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Transient, so the raw node is lost when the object is Java-serialized, and
     * getOriginalXmlSource then returns null.
     */
    private transient Object __source;
    public ArrayOfZoneStatusInfoWithPartitionId Zones;
    public Object getOriginalXmlSource(){return __source;}
    @Override
    public Object getProperty(int propertyIndex) {
        switch(propertyIndex) {
        case 0:
            // A null Zones is reported as SoapPrimitive.l instead of null.
            return this.Zones == null ? SoapPrimitive.l : this.Zones;
        default:
            return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexes that getProperty and getPropertyInfo answer, which here
        // is only index 0.
        return 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.m = PropertyInfo.u;
            info.i = "Zones";
            info.j = "https://services.caldeto.com/TC2/";
        }
    }

    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope) {
        if(paramObj == null){return;}
        // A non-null argument that is not an AttributeContainer throws ClassCastException here; a
        // container that is not a SoapObject is kept as the source but loads no fields.
        AttributeContainer soapObject =(AttributeContainer)paramObj;
        __source = soapObject;
        if(soapObject instanceof SoapObject)
        {
            SoapObject so = (SoapObject)soapObject;
            int count = so.getPropertyCount();
            for (int i = 0; i < count; i++) {
                loadProperty(so.g(i), so, envelope);
            }
        }
    }
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject,  ExtendedSoapSerializationEnvelope envelope)
    {
        Object obj = propertyInfo.l;
        // A "Zones" child returns true even when its value is null, which leaves Zones unchanged.
        // Any other name returns false, and loadFromSoap ignores that result.
        if (propertyInfo.i.equals("Zones")) {
            if (obj!= null) {
                    this.Zones = (ArrayOfZoneStatusInfoWithPartitionId)envelope.get(obj, ArrayOfZoneStatusInfoWithPartitionId.class, false);
            }
        }
        else{
            return false;
        }
        return true;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {
    }
}
