/*
 * Extends the WebMethodResults base with six string properties for a device's configuration: its
 * name, feature flags, and system, video, motion and event data. Each property has a fixed slot
 * offset from super.getPropertyCount(), in the same order in getProperty, getPropertyInfo and
 * getPropertyCount, so the three must change together. Loading goes through the base's
 * loadFromSoap. loadProperty matches an element by name, copies its text into the matching field
 * and forwards unknown names to the base, returning the base's answer.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class VideoPIRConfigurationResults extends WebMethodResults
{
    /**
     * Each field stays null until its element is loaded, and a null field is sent as
     * SoapPrimitive.NullSkip.
     */
    public String DeviceName = null;
    public String FeatureFlags = null;
    public String SYSTEM_Data = null;
    public String VIDEO_Data = null;
    public String MOTION_Data = null;
    public String EVENT_Data = null;

    public VideoPIRConfigurationResults()
    {
    }

    public Object getProperty(int __index)
    {
        // Slots run from baseCount + 0 to baseCount + 5. With a base count of 2, DeviceName is
        // index 2 and EVENT_Data is index 7.
        int baseCount=super.getPropertyCount();

        if (__index==baseCount + 0)
            return (DeviceName!=null? DeviceName: SoapPrimitive.NullSkip);
        else if (__index==baseCount + 1)
            return (FeatureFlags!=null? FeatureFlags: SoapPrimitive.NullSkip);
        else if (__index==baseCount + 2)
            return (SYSTEM_Data!=null? SYSTEM_Data: SoapPrimitive.NullSkip);
        else if (__index==baseCount + 3)
            return (VIDEO_Data!=null? VIDEO_Data: SoapPrimitive.NullSkip);
        else if (__index==baseCount + 4)
            return (MOTION_Data!=null? MOTION_Data: SoapPrimitive.NullSkip);
        else if (__index==baseCount + 5)
            return (EVENT_Data!=null? EVENT_Data: SoapPrimitive.NullSkip);
        else return super.getProperty(__index);
    }

    public int getPropertyCount()
    {
        // Six own slots on top of the base; with a base count of 2 this reports 8.
        return super.getPropertyCount()+6;
    }

    public void getPropertyInfo(int __index, Hashtable __ht, PropertyInfo __info)
    {
        int baseCount=super.getPropertyCount();

        // Every slot is declared STRING_CLASS in the same namespace. After the info is filled, the
        // call to super.getPropertyInfo still runs for every index.
        if (__index==baseCount + 0)
        {
            __info.type = PropertyInfo.STRING_CLASS;
            __info.name = "DeviceName";
            __info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (__index==baseCount + 1)
        {
            __info.type = PropertyInfo.STRING_CLASS;
            __info.name = "FeatureFlags";
            __info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (__index==baseCount + 2)
        {
            __info.type = PropertyInfo.STRING_CLASS;
            __info.name = "SYSTEM_Data";
            __info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (__index==baseCount + 3)
        {
            __info.type = PropertyInfo.STRING_CLASS;
            __info.name = "VIDEO_Data";
            __info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (__index==baseCount + 4)
        {
            __info.type = PropertyInfo.STRING_CLASS;
            __info.name = "MOTION_Data";
            __info.namespace = "https://services.caldeto.com/TC2/";
        }
        else if (__index==baseCount + 5)
        {
            __info.type = PropertyInfo.STRING_CLASS;
            __info.name = "EVENT_Data";
            __info.namespace = "https://services.caldeto.com/TC2/";
        }
        super.getPropertyInfo(__index, __ht, __info);
    }

    public void setProperty(int __index, Object __obj)
    {
    }

    public void loadFromSoap(Object __obj, ExtendedSoapSerializationEnvelope __envelope)
    {
        // A null source leaves all six fields untouched.
        if (__obj==null)
            return;

        // The cast throws ClassCastException if the source is not an AttributeContainer, before
        // the base sees it.
        AttributeContainer  __soapObject=(AttributeContainer)__obj;

        super.loadFromSoap(__obj, __envelope);
    }

    public boolean loadProperty(PropertyInfo __info, SoapObject __obj, ExtendedSoapSerializationEnvelope __envelope)
    {
        // Every branch below follows one pattern: a SoapPrimitive gives its text, a String is
        // taken as is, and any other non-null value becomes an empty string.
        Object __textContent= __info.value;

        if (__info.name.equals("DeviceName"))
        {
            // A null value leaves DeviceName unchanged but still returns true, marking the element
            // as handled.
            if (__textContent!=null)
            {
                if (__textContent instanceof SoapPrimitive)
                {
                    SoapPrimitive __spo = (SoapPrimitive)__textContent;

                    String __value = null;

                    // The text is read twice, and only a non-null result replaces the field.
                    if (__spo.toString() != null)
                        __value = (__spo.toString());

                    if (__value!=null)
                        DeviceName=__value;
                }
                else if (__textContent instanceof String)
                    DeviceName=(String)__textContent;
                else
                    DeviceName = "";
            }

            return true;
        }
        else if (__info.name.equals("FeatureFlags"))
        {
            // FeatureFlags is loaded the same way, so an element whose value is neither a
            // primitive nor a String yields an empty string rather than null.
            if (__textContent!=null)
            {
                if (__textContent instanceof SoapPrimitive)
                {
                    SoapPrimitive __spo = (SoapPrimitive)__textContent;

                    String __value = null;

                    if (__spo.toString() != null)
                        __value = (__spo.toString());

                    if (__value!=null)
                        FeatureFlags=__value;
                }
                else if (__textContent instanceof String)
                    FeatureFlags=(String)__textContent;
                else
                    FeatureFlags = "";
            }

            return true;
        }
        else if (__info.name.equals("SYSTEM_Data"))
        {
            // SYSTEM_Data, like the rest, is kept as raw text; nothing here parses it.
            if (__textContent!=null)
            {
                if (__textContent instanceof SoapPrimitive)
                {
                    SoapPrimitive __spo = (SoapPrimitive)__textContent;

                    String __value = null;

                    if (__spo.toString() != null)
                        __value = (__spo.toString());

                    if (__value!=null)
                        SYSTEM_Data=__value;
                }
                else if (__textContent instanceof String)
                    SYSTEM_Data=(String)__textContent;
                else
                    SYSTEM_Data = "";
            }

            return true;
        }
        else if (__info.name.equals("VIDEO_Data"))
        {
            if (__textContent!=null)
            {
                if (__textContent instanceof SoapPrimitive)
                {
                    SoapPrimitive __spo = (SoapPrimitive)__textContent;

                    String __value = null;

                    if (__spo.toString() != null)
                        __value = (__spo.toString());

                    if (__value!=null)
                        VIDEO_Data=__value;
                }
                else if (__textContent instanceof String)
                    VIDEO_Data=(String)__textContent;
                else
                    VIDEO_Data = "";
            }

            return true;
        }
        else if (__info.name.equals("MOTION_Data"))
        {
            // Each match assigns the field, so if MOTION_Data is loaded twice the second value
            // replaces the first.
            if (__textContent!=null)
            {
                if (__textContent instanceof SoapPrimitive)
                {
                    SoapPrimitive __spo = (SoapPrimitive)__textContent;

                    String __value = null;

                    if (__spo.toString() != null)
                        __value = (__spo.toString());

                    if (__value!=null)
                        MOTION_Data=__value;
                }
                else if (__textContent instanceof String)
                    MOTION_Data=(String)__textContent;
                else
                    MOTION_Data = "";
            }

            return true;
        }
        else if (__info.name.equals("EVENT_Data"))
        {
            // EVENT_Data is the last name checked; the else branch after it forwards all other
            // names to super.loadProperty and returns its result.
            if (__textContent!=null)
            {
                if (__textContent instanceof SoapPrimitive)
                {
                    SoapPrimitive __spo = (SoapPrimitive)__textContent;

                    String __value = null;

                    if (__spo.toString() != null)
                        __value = (__spo.toString());

                    if (__value!=null)
                        EVENT_Data=__value;
                }
                else if (__textContent instanceof String)
                    EVENT_Data=(String)__textContent;
                else
                    EVENT_Data = "";
            }

            return true;
        }
        else return super.loadProperty(__info, __obj, __envelope);
    }
}
