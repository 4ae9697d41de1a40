/*
 * Holds a camera count and a list of motion-viewer camera entries and maps them to and from ksoap2
 * form. Going out, indexes 0 and 1 of getProperty and getPropertyInfo give the count and the list.
 * Coming in, loadFromSoap walks each child of a SoapObject, and loadProperty assigns the one whose
 * name matches. Decoding of the nested list is left to the envelope.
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

public class MotionViewerCameraList extends AttributeContainer implements KvmSerializable,Serializable {
    /**
     * Starts at 0, so a response with no CameraCount element leaves 0 rather than null.
     */
    public Integer CameraCount = 0;
    public ArrayOfMotionViewerCameraInfo MotionViewersList;
    /**
     * Set by loadFromSoap. It is transient, so Java serialization drops it and a deserialized copy
     * returns null from getOriginalXmlSource.
     */
    private transient Object __source;
    
    public MotionViewerCameraList()
    {
    }
    
    public Object getOriginalXmlSource(){return __source;}
    
    
    /**
     * Indexes must match getPropertyInfo: 0 is the count, 1 is the list, and any other index gives
     * null.
     */
    public Object getProperty(int propertyIndex) {
        if (propertyIndex==0)
        {
            return CameraCount;
        }
        if (propertyIndex==1)
        {
            Object obj = MotionViewersList;
            if (obj==null)
            {
                return SoapPrimitive.l;
            }
            else
            {
                return obj;
            }
        }
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if (propertyIndex==0)
        {
            info.m = PropertyInfo.r;
            info.i = "CameraCount";
            info.j = "https://services.caldeto.com/TC2/";
            return;
        }
        if (propertyIndex==1)
        {
            info.m = PropertyInfo.u;
            info.i = "MotionViewersList";
            info.j = "https://services.caldeto.com/TC2/";
            return;
        }
    }

    public void setProperty(int propertyIndex, Object value) {
    }
    
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope){
        if (source == null){
            return;
        }
        
        // The cast makes a source that is not an AttributeContainer throw ClassCastException
        // before any field changes.
        this.__source = (AttributeContainer) source;
        
        if (source instanceof SoapObject){
            SoapObject soapObject = (SoapObject) source;
            int count = soapObject.getPropertyCount();
            for (int index=0;index< count;index++){
                PropertyInfo retInfo = soapObject.g(index);
                // The result is ignored, so children with unknown names are skipped and the fields
                // keep their old values.
                loadProperty(retInfo,soapObject, envelope);
            }
        }
        
    }
    
    public boolean loadProperty(PropertyInfo retInfo,SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope){
        boolean found = false;
        Object value = retInfo.l;
        if (retInfo.i.equals("CameraCount")) {
            found = true;
            if (value!=null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        CameraCount = SoapValues.toInteger(primitive);
                    }
                }else if(value instanceof Integer){
                    CameraCount = (Integer)value;
                }
            }
        }else if (retInfo.i.equals("MotionViewersList")) {
            found = true;
            if (value!=null) {
                MotionViewersList = (ArrayOfMotionViewerCameraInfo) envelope.get(value, ArrayOfMotionViewerCameraInfo.class,false);
            }
        }
        // True for either known name, even when the value was null and nothing was assigned.
        return found;
    }
}
