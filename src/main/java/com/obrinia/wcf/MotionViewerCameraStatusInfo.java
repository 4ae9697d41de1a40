/*
 * Carries one camera's status and maps it to and from ksoap2 form: a device ID, a serial number,
 * seven integer flags, and a snapshot URI with its creation time. Going out, getPropertyCount,
 * getProperty and getPropertyInfo describe eleven values by index. Coming in, loadFromSoap walks
 * each child of a SoapObject and loadProperty assigns it by name. The snapshot date is the only
 * value that passes through the envelope's date-time converter, in both directions, while the
 * flags go through SoapValues.toInteger.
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

import org.joda.time.DateTime;

public class MotionViewerCameraStatusInfo extends AttributeContainer implements KvmSerializable,Serializable {
    /**
     * The numeric fields start at 0, so an element missing from the response leaves 0 instead of
     * null. The two strings and the date start null.
     */
    public Long DeviceID = 0L;
    public String CameraSerialNumber;
    public Integer LowBattery=0;
    public Integer Fault=0;
    public Integer SupervisionFailure=0;
    public Integer Alarm=0;
    public Integer Bypass=0;
    public Integer Trouble=0;
    public Integer Tamper=0;
    public String SnapShotURI;
    public DateTime SnapShotCreatedDate;
    /**
     * Keeps the object given to loadFromSoap. It is transient, so it is lost through Java
     * serialization and getOriginalXmlSource then returns null.
     */
    private transient Object __source;
    
    public MotionViewerCameraStatusInfo()
    {
    }
    
    public Object getOriginalXmlSource(){return __source;}
    
    
    /**
     * Index order is fixed and must match getPropertyInfo: 0 is the device ID, 1 the serial
     * number, 2 to 8 the flags from LowBattery to Tamper, 9 the snapshot URI and 10 the snapshot
     * date.
     */
    public Object getProperty(int propertyIndex) {
        if (propertyIndex==0)
        {
            return DeviceID;
        }
        if (propertyIndex==1)
        {
            Object obj = CameraSerialNumber;
            if (obj==null)
            {
                // A null serial number is returned as SoapPrimitive.l rather than as Java null.
                // The URI and the date follow the same rule.
                return SoapPrimitive.l;
            }
            else
            {
                return obj;
            }
        }
        if (propertyIndex==2)
        {
            return LowBattery;
        }
        if (propertyIndex==3)
        {
            return Fault;
        }
        if (propertyIndex==4)
        {
            return SupervisionFailure;
        }
        if (propertyIndex==5)
        {
            return Alarm;
        }
        if (propertyIndex==6)
        {
            return Bypass;
        }
        if (propertyIndex==7)
        {
            return Trouble;
        }
        if (propertyIndex==8)
        {
            return Tamper;
        }
        if (propertyIndex==9)
        {
            Object obj = SnapShotURI;
            if (obj==null)
            {
                return SoapPrimitive.l;
            }
            else
            {
                return obj;
            }
        }
        if (propertyIndex==10)
        {
            Object obj = SnapShotCreatedDate;
            if (obj!=null)
            {
                // The date goes out as text produced by the shared converter, not as a
                // DateTime object.
                return ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(SnapShotCreatedDate);
            }
            else
            {
                return SoapPrimitive.l;
            }
        }
        // Any index outside 0 to 10 returns null.
        return null;
    }

    /**
     * Must equal the number of indexes handled in getProperty and getPropertyInfo. A larger count
     * without new branches would make getProperty return null for the extra indexes.
     */
    public int getPropertyCount() {
        return 11;
    }

    /**
     * Each branch fills info for one index and returns at once; other indexes leave info
     * unchanged. The name strings here must be spelled exactly as the ones tested in loadProperty,
     * or a value written out under one name is not read back.
     */
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if (propertyIndex==0)
        {
            info.m = PropertyInfo.s;
            info.i = "DeviceID";
            info.j = "https://services.caldeto.com/TC2/";
            return;
        }
        if (propertyIndex==1)
        {
            info.m = PropertyInfo.q;
            info.i = "CameraSerialNumber";
            info.j = "https://services.caldeto.com/TC2/";
            return;
        }
        if (propertyIndex==2)
        {
            info.m = PropertyInfo.r;
            info.i = "LowBattery";
            info.j = "https://services.caldeto.com/TC2/";
            return;
        }
        if (propertyIndex==3)
        {
            info.m = PropertyInfo.r;
            info.i = "Fault";
            info.j = "https://services.caldeto.com/TC2/";
            return;
        }
        if (propertyIndex==4)
        {
            info.m = PropertyInfo.r;
            info.i = "SupervisionFailure";
            info.j = "https://services.caldeto.com/TC2/";
            return;
        }
        if (propertyIndex==5)
        {
            info.m = PropertyInfo.r;
            info.i = "Alarm";
            info.j = "https://services.caldeto.com/TC2/";
            return;
        }
        if (propertyIndex==6)
        {
            info.m = PropertyInfo.r;
            info.i = "Bypass";
            info.j = "https://services.caldeto.com/TC2/";
            return;
        }
        if (propertyIndex==7)
        {
            info.m = PropertyInfo.r;
            info.i = "Trouble";
            info.j = "https://services.caldeto.com/TC2/";
            return;
        }
        if (propertyIndex==8)
        {
            info.m = PropertyInfo.r;
            info.i = "Tamper";
            info.j = "https://services.caldeto.com/TC2/";
            return;
        }
        if (propertyIndex==9)
        {
            info.m = PropertyInfo.q;
            info.i = "SnapShotURI";
            info.j = "https://services.caldeto.com/TC2/";
            return;
        }
        if (propertyIndex==10)
        {
            // The date gets the same PropertyInfo constant as the two string fields. getProperty
            // also returns it as text, not as a DateTime.
            info.m = PropertyInfo.q;
            info.i = "SnapShotCreatedDate";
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
        
        // The cast throws ClassCastException for a source that is not an AttributeContainer. A
        // null source has already returned with all fields unchanged.
        this.__source = (AttributeContainer) source;
        
        // A source that is an AttributeContainer but not a SoapObject is kept in __source yet
        // loads no fields.
        if (source instanceof SoapObject){
            SoapObject soapObject = (SoapObject) source;
            int count = soapObject.getPropertyCount();
            for (int index=0;index< count;index++){
                PropertyInfo retInfo = soapObject.g(index);
                // The boolean result is ignored, so a child whose name matches none of the eleven
                // is skipped silently.
                loadProperty(retInfo,soapObject, envelope);
            }
        }
        
    }
    
    public boolean loadProperty(PropertyInfo retInfo,SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope){
        boolean found = false;
        Object value = retInfo.l;
        // Names are matched by exact, case-sensitive equals. A matching child with a null value
        // leaves the field as it was.
        if (retInfo.i.equals("DeviceID")) {
            found = true;
            if (value!=null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        // Long.valueOf throws NumberFormatException for text that is not a decimal
                        // long, such as "12a", and nothing here catches it. A value beyond the
                        // long range fails the same way.
                        DeviceID = Long.valueOf(primitive.toString());
                    }
                }else if(value instanceof Long){
                    DeviceID = (Long)value;
                }
            }
        }else if (retInfo.i.equals("CameraSerialNumber")) {
            found = true;
            if (value!=null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        CameraSerialNumber = primitive.toString();
                    }
                }else if(value instanceof String){
                    CameraSerialNumber = (String)value;
                }else {
                    // Any other non-null value type becomes an empty string, whereas the numeric
                    // fields keep their old value for an unexpected type.
                    CameraSerialNumber = "";
                }
            }
        }else if (retInfo.i.equals("LowBattery")) {
            found = true;
            if (value!=null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        // The seven flags share one pattern: a SoapPrimitive's text goes through
                        // SoapValues.toInteger, a boxed Integer is taken as is, and any other type
                        // is ignored.
                        LowBattery = SoapValues.toInteger(primitive);
                    }
                }else if(value instanceof Integer){
                    LowBattery = (Integer)value;
                }
            }
        }else if (retInfo.i.equals("Fault")) {
            found = true;
            if (value!=null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        Fault = SoapValues.toInteger(primitive);
                    }
                }else if(value instanceof Integer){
                    Fault = (Integer)value;
                }
            }
        }else if (retInfo.i.equals("SupervisionFailure")) {
            found = true;
            if (value!=null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        SupervisionFailure = SoapValues.toInteger(primitive);
                    }
                }else if(value instanceof Integer){
                    SupervisionFailure = (Integer)value;
                }
            }
        }else if (retInfo.i.equals("Alarm")) {
            found = true;
            if (value!=null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        Alarm = SoapValues.toInteger(primitive);
                    }
                }else if(value instanceof Integer){
                    Alarm = (Integer)value;
                }
            }
        }else if (retInfo.i.equals("Bypass")) {
            found = true;
            if (value!=null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        Bypass = SoapValues.toInteger(primitive);
                    }
                }else if(value instanceof Integer){
                    Bypass = (Integer)value;
                }
            }
        }else if (retInfo.i.equals("Trouble")) {
            found = true;
            if (value!=null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        Trouble = SoapValues.toInteger(primitive);
                    }
                }else if(value instanceof Integer){
                    Trouble = (Integer)value;
                }
            }
        }else if (retInfo.i.equals("Tamper")) {
            found = true;
            if (value!=null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        Tamper = SoapValues.toInteger(primitive);
                    }
                }else if(value instanceof Integer){
                    Tamper = (Integer)value;
                }
            }
        }else if (retInfo.i.equals("SnapShotURI")) {
            found = true;
            if (value!=null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        SnapShotURI = primitive.toString();
                    }
                }else if(value instanceof String){
                    SnapShotURI = (String)value;
                }else {
                    // As with the serial number, an unexpected value type sets the URI to an empty
                    // string.
                    SnapShotURI = "";
                }
            }
        }else if (retInfo.i.equals("SnapShotCreatedDate")) {
            found = true;
            if (value!=null) {
                // The text is parsed by the converter from the same static getter that getProperty
                // uses to write the date, so reading and writing go through one converter call
                // path.
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        // The cast throws ClassCastException if the converter returns something
                        // other than a DateTime.
                        SnapShotCreatedDate = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(primitive.toString());
                    }
                }else if(value instanceof DateTime){
                    // A value that is already a DateTime is stored as is; any other type leaves
                    // the date unchanged.
                    SnapShotCreatedDate = (DateTime)value;
                }
            }
        }
        // True for any of the eleven names, even when the value was null and nothing was assigned;
        // false only for other names.
        return found;
    }    
    
}
