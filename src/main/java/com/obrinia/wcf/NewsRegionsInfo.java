/*
 * Maps a two-field record, an integer id and a name, to and from SOAP through the ksoap2
 * KvmSerializable contract. getProperty and getPropertyInfo both number RegionId as slot 0 and
 * RegionName as slot 1, matching the count of 2. loadFromSoap feeds each child of an incoming
 * SoapObject to loadProperty, which matches the element name and converts the value into the
 * field.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class NewsRegionsInfo extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable, Serializable {

    public Integer RegionId = 0;

    public String RegionName;


    /**
     * Transient, so Java serialization skips it and it comes back null after deserialization.
     */
    private transient Object xmlSource;
    public Object getOriginalXmlSource() {
        return xmlSource;
    }


    public NewsRegionsInfo() {
    }

    public java.lang.Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return RegionId;
        }
        if (propertyIndex == 1) {
            if (RegionName != null) {
                return RegionName;
            } else {
                return SoapPrimitive.l;
            }
        }
        // Any index other than 0 or 1 yields null.
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void setProperty(int index, java.lang.Object arg1) {
    }

    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.m = PropertyInfo.r;
            info.i = "RegionId";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
        if (propertyIndex == 1) {
            info.m = PropertyInfo.q;
            info.i = "RegionName";
            info.j = "https://services.vendor.example/TC2/";
            return;
        }
    }

    /**
     * Returns on null without changes, and a non-AttributeContainer input throws
     * ClassCastException. The source is recorded even when it is not a SoapObject, in which case
     * neither field is set.
     */
    public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope soapSerializationEnvelope) {
        if (paramObject == null) return;

        org.ksoap2.serialization.AttributeContainer inObj = (org.ksoap2.serialization.AttributeContainer)paramObject;

        this.xmlSource = paramObject;

        if(inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            // Each child is loaded in index order and the result is ignored. A repeated element
            // overwrites the earlier value, and a missing one leaves its field unchanged.
            for (int i0=0;i0<size;i0++) {
                PropertyInfo info = soapObject.g(i0);
                this.loadProperty(info, soapObject, soapSerializationEnvelope);

            } // end of properties loop
        }
    }  //end loadFromSoap()

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope soapSerializationEnvelope) {
        Object obj = info.l;

        // A SoapPrimitive goes through SoapValues.toInteger and an Integer is taken as is. Any
        // other type leaves RegionId at its previous value, which is 0 for a fresh object.
        if(info.i.equals("RegionId")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        RegionId = SoapValues.toInteger(j);
                    }
                }
                else if(obj instanceof Integer){
                    RegionId = (Integer)obj;
                }

            }
            return true;

        }

        if(info.i.equals("RegionName")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        RegionName = j.toString();
                    }
                }
                else if(obj instanceof String){
                    RegionName = (String)obj;
                }
                else {
                    // A non-null value that is neither a SoapPrimitive nor a String makes the name
                    // empty rather than null.
                    RegionName = "";
                }

            }
            return true;

        }

        // Returned for unknown names, which loadFromSoap then skips.
        return false;
    } //end loadProperty()
}
