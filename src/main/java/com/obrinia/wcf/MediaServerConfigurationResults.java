/*
 * Adds a server URL and an additional-info string on top of the fields of WebMethodResults, for
 * the same SOAP load and write paths. Its two properties sit right after the base class's
 * properties: each index-based method first checks the two indexes past super.getPropertyCount()
 * and passes every other index to the base class. loadProperty likewise tries its own two names
 * before delegating.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MediaServerConfigurationResults extends WebMethodResults {


    public String ServerURL;
    public String AdditionalInfo;

    public MediaServerConfigurationResults() {
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // Worked case: if the base reports 3 properties, index 3 is ServerURL, index 4 is
        // AdditionalInfo, and indexes 0 to 2 go to the base.
        int oldCount = super.getPropertyCount();
        if (propertyIndex == oldCount + 0) {
            return this.ServerURL == null ? SoapPrimitive.l : this.ServerURL;
        }
        oldCount++;
        if (propertyIndex == oldCount + 0) {
            return this.AdditionalInfo == null ? SoapPrimitive.l : this.AdditionalInfo;
        }
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        // Must stay equal to the base count plus the two indexes handled above, or the last
        // properties would never be asked for.
        return super.getPropertyCount() + 2;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        int oldCount = super.getPropertyCount();
        if (propertyIndex == oldCount + 0) {
            info.m = PropertyInfo.q;
            info.i = "ServerURL";
            info.j = "https://ns.example/service/";
        } else {
            oldCount++;
            if (propertyIndex == oldCount + 0) {
                info.m = PropertyInfo.q;
                info.i = "AdditionalInfo";
                info.j = "https://ns.example/service/";
            }
        }
        // Called for every index, including the two just filled in above.
        super.getPropertyInfo(propertyIndex, properties, info);
    }

    @Override
    public void loadFromSoap(Object paramObject,
                             ExtendedSoapSerializationEnvelope __envelope) {
        if (paramObject == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObject;
        // All loading, including the walk over child elements, happens in the base class; the null
        // check here only returns early before it.
        super.loadFromSoap(paramObject, __envelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        Object obj = info.l;
        // Names are matched here before the base class sees them, so a base property with the same
        // name would be taken by this class instead.
        if (info.i.equals("ServerURL")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.ServerURL = j.toString();
                    }
                } else if (obj instanceof String) {
                    this.ServerURL = (String) obj;
                } else {
                    this.ServerURL = "";
                }
            }
            return true;
        } else if (info.i.equals("AdditionalInfo")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.AdditionalInfo = j.toString();
                    }
                } else if (obj instanceof String) {
                    this.AdditionalInfo = (String) obj;
                } else {
                    this.AdditionalInfo = "";
                }
            }
            return true;
        }
        // Names not matched here are passed to the base class, and its result is returned.
        return super.loadProperty(info,soapObject,__envelope);
    }

}
