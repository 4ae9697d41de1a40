/*
 * Maps one schedule period of a SOAP payload: the day, a period type, a start time kept as text, a
 * scheduled flag, heat and cool set points and a fan mode. getPropertyCount, getProperty and
 * getPropertyInfo describe these seven values by the shared indexes 0 to 6 for writing.
 * loadFromSoap stores the raw input and hands each child element to loadProperty, which chooses
 * the field by element name. Every field except StartTime starts non-null from the constructor, so
 * an element missing from the input leaves 0 or false in place.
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

public class SchedulePeriodInfo extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Raw input from the last loadFromSoap call; transient, so it does not survive Java
     * serialization.
     */
    private transient Object __source;
    public Integer ScheduleDay;
    public Integer PeriodType;
    public String StartTime;
    public Boolean IsScheduled;
    public Integer HeatSetPoint;
    public Integer CoolSetPoint;
    public Integer FanMode;
    /**
     * StartTime gets no default and stays null until loaded, which getProperty then reports with
     * the NullSkip marker.
     */
    public SchedulePeriodInfo () {
        ScheduleDay = ScheduleDay = 0;
        PeriodType = PeriodType = 0;
        IsScheduled = IsScheduled = false;
        HeatSetPoint = HeatSetPoint = 0;
        CoolSetPoint = CoolSetPoint = 0;
        FanMode = FanMode = 0;
    }
    public Object getOriginalXmlSource() {
        return __source;
    }
    public Object getProperty(int index) {
        switch(index){
            case 0: return ScheduleDay;
            case 1: return PeriodType;
            // StartTime is the only field that can be unset, so it alone falls back to the
            // NullSkip marker; the boxed numbers and flag are returned as they are.
            case 2: return StartTime != null ? StartTime : SoapPrimitive.NullSkip;
            case 3: return IsScheduled;
            case 4: return HeatSetPoint;
            case 5: return CoolSetPoint;
            case 6: return FanMode;
            default: return null;
        }
    }

    public int getPropertyCount() {
        // Must stay equal to the seven indexes handled in getProperty and getPropertyInfo; a
        // larger count without new cases would yield null values and empty metadata.
        return 7;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch(index){
            case 0:
            {    info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ScheduleDay";
                info.namespace = "https://services.caldeto.com/TC2/";
                break;
            }
            case 1:
            {    info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "PeriodType";
                info.namespace = "https://services.caldeto.com/TC2/";
                break;
            }
            case 2:
            {    info.type = PropertyInfo.STRING_CLASS;
                info.name = "StartTime";
                info.namespace = "https://services.caldeto.com/TC2/";
                break;
            }
            case 3:
            {    info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsScheduled";
                info.namespace = "https://services.caldeto.com/TC2/";
                break;
            }
            case 4:
            {    info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "HeatSetPoint";
                info.namespace = "https://services.caldeto.com/TC2/";
                break;
            }
            case 5:
            {    info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "CoolSetPoint";
                info.namespace = "https://services.caldeto.com/TC2/";
                break;
            }
            case 6:
            {    info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "FanMode";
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
        // Throws ClassCastException for input that is not an AttributeContainer; a container that
        // is not a SoapObject is stored but none of its values are read.
        Object root = (AttributeContainer)input;
        __source = root;
        if(root instanceof SoapObject){
            SoapObject original = (SoapObject)root;
            int attributesCount = original.getPropertyCount();
            // Children are taken in document order, so a duplicated element overwrites the earlier
            // value; unmatched names are skipped.
            for(int i = 0; i < attributesCount; i++)
            {
                PropertyInfo attribute = original.getPropertyInfo(i);
                loadProperty(attribute, original, envelope);
            }

        }
    }

    public boolean loadProperty(PropertyInfo attribute, SoapObject original, ExtendedSoapSerializationEnvelope envelope) {
        Object child = attribute.value;
        if(attribute.name.equals("ScheduleDay")){
            if(child != null)
            {
                Object mj = child;
                if(mj instanceof SoapPrimitive)
                {
                    SoapPrimitive primitive = (SoapPrimitive) mj;
                    if(primitive.toString() != null)
                    {
                        // Integer text is converted by SoapValues.toInteger; a child that is
                        // already an Integer is taken as is, and any other type leaves the field
                        // unchanged.
                        ScheduleDay = SoapValues.toInteger(primitive);
                    }

                } else
                if(mj instanceof  Integer){
                    ScheduleDay = (Integer)mj;
                }

            }
            return true;
        }

        if(attribute.name.equals("PeriodType")){
            if(child != null)
            {
                Object mj = child;
                if(mj instanceof SoapPrimitive)
                {
                    SoapPrimitive primitive = (SoapPrimitive) mj;
                    if(primitive.toString() != null)
                    {
                        PeriodType = SoapValues.toInteger(primitive);
                    }

                } else
                if(mj instanceof  Integer){
                    PeriodType = (Integer)mj;
                }

            }
            return true;
        }

        // Unlike the numeric fields, a non-null value that is neither a SoapPrimitive nor a String
        // sets StartTime to an empty string instead of keeping the old value.
        if(attribute.name.equals("StartTime")){
            if(child != null)
            {
                Object mj = child;
                if(mj instanceof SoapPrimitive)
                {
                    SoapPrimitive primitive = (SoapPrimitive) mj;
                    if(primitive.toString() != null)
                    {
                        StartTime = primitive.toString();
                    }

                } else
                if(mj instanceof  String){
                    StartTime = (String)mj;
                } else {
                    StartTime = "";
                }

            }
            return true;
        }

        if(attribute.name.equals("IsScheduled")){
            if(child != null)
            {
                Object mj = child;
                if(mj instanceof SoapPrimitive)
                {
                    SoapPrimitive primitive = (SoapPrimitive) mj;
                    if(primitive.toString() != null)
                    {
                        // Boolean.valueOf yields true only for "true" in any letter case; "1",
                        // "yes" or other text becomes false.
                        IsScheduled = Boolean.valueOf(primitive.toString());
                    }

                } else
                if(mj instanceof  Boolean){
                    IsScheduled = (Boolean)mj;
                }

            }
            return true;
        }

        if(attribute.name.equals("HeatSetPoint")){
            if(child != null)
            {
                Object mj = child;
                if(mj instanceof SoapPrimitive)
                {
                    SoapPrimitive primitive = (SoapPrimitive) mj;
                    if(primitive.toString() != null)
                    {
                        // Same handling as ScheduleDay: converted primitive text, a direct
                        // Integer, or otherwise no change.
                        HeatSetPoint = SoapValues.toInteger(primitive);
                    }

                } else
                if(mj instanceof  Integer){
                    HeatSetPoint = (Integer)mj;
                }

            }
            return true;
        }

        if(attribute.name.equals("CoolSetPoint")){
            if(child != null)
            {
                Object mj = child;
                if(mj instanceof SoapPrimitive)
                {
                    SoapPrimitive primitive = (SoapPrimitive) mj;
                    if(primitive.toString() != null)
                    {
                        CoolSetPoint = SoapValues.toInteger(primitive);
                    }

                } else
                if(mj instanceof  Integer){
                    CoolSetPoint = (Integer)mj;
                }

            }
            return true;
        }

        if(attribute.name.equals("FanMode")){
            if(child != null)
            {
                Object mj = child;
                if(mj instanceof SoapPrimitive)
                {
                    SoapPrimitive primitive = (SoapPrimitive) mj;
                    if(primitive.toString() != null)
                    {
                        FanMode = SoapValues.toInteger(primitive);
                    }

                } else
                if(mj instanceof  Integer){
                    FanMode = (Integer)mj;
                }

            }
            return true;
        }
        // Returns false for any other element name; loadFromSoap ignores the result.
        return false;
    }

    public void setProperty(int index, Object value) {

    }

}
