/*
 * Models a switch on a device as ten scalar SOAP properties, sent by index and read back by name.
 * getProperty and getPropertyInfo share one index order that puts DeviceID before SwitchID, unlike
 * the field declaration order. loadFromSoap records the incoming object and feeds each child of a
 * SoapObject to loadProperty, which converts values to Long, Integer or String per field. Numeric
 * fields start at 0, so an element missing from the reply leaves 0 rather than null.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

public class SwitchInfo extends org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable, java.io.Serializable
{
    @SuppressWarnings({"TransientFieldInNonSerializableClass", "NonSerializableFieldInSerializableClass"})
    private transient Object __source;

    /**
     * Boxed numbers default to zero, and getProperty returns them without null substitution, so
     * they are written as 0 until loaded or set.
     */
    public Long SwitchID = 0L;
    public String SwitchName;
    public Integer SwitchIndex = 0;
    public Integer SwitchType = 0;
    public Integer SwitchState = 0;
    public Integer SwitchLevel = 0;
    public Long DeviceID = 0L;
    public Integer SwitchIconID = 0;
    public Integer DeviceStatusID = 0;
    public Integer CanRemoteClose = 0;

    public SwitchInfo()
    {
        super();
    }

    public java.lang.Object getOriginalXmlSource()
    {
        return __source;
    }

    public java.lang.Object getProperty(int propertyIndex)
    {
        // The index order here must match getPropertyInfo: index 0 is DeviceID and 1 is SwitchID.
        // Reordering one method without the other pairs values with the wrong names.
        if(propertyIndex==0)
        {
            return this.DeviceID;
        }
        if(propertyIndex==1)
        {
            return this.SwitchID;
        }
        if(propertyIndex==2)
        {
            // SwitchName is the only field with no default, and the only one here whose null is
            // replaced, with SoapPrimitive.l.
            return this.SwitchName!=null?this.SwitchName:SoapPrimitive.l;
        }
        if(propertyIndex==3)
        {
            return this.SwitchIndex;
        }
        if(propertyIndex==4)
        {
            return this.SwitchType;
        }
        if(propertyIndex==5)
        {
            return this.SwitchState;
        }
        if(propertyIndex==6)
        {
            return this.SwitchLevel;
        }
        if(propertyIndex==7)
        {
            return this.SwitchIconID;
        }
        if(propertyIndex==8)
        {
            return this.DeviceStatusID;
        }
        if(propertyIndex==9)
        {
            return this.CanRemoteClose;
        }
        // Indices outside 0 to 9 return null.
        return null;
    }

    public int getPropertyCount()
    {
        // Equals the ten indices handled in getProperty and getPropertyInfo; a new field needs
        // both of those and loadProperty updated together.
        return 10;
    }

    public void setProperty(int arg0, Object arg1)
    {
    }


    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, org.ksoap2.serialization.PropertyInfo info)
    {
        // The two long fields get PropertyInfo.s, the name gets PropertyInfo.q and the seven int
        // fields get PropertyInfo.r. An index outside 0 to 9 changes nothing on info.
        if(propertyIndex==0)
        {
            info.m = PropertyInfo.s;
            info.i = "DeviceID";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else
        if(propertyIndex==1)
        {
            info.m = PropertyInfo.s;
            info.i = "SwitchID";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else
        if(propertyIndex==2)
        {
            info.m = PropertyInfo.q;
            info.i = "SwitchName";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else
        if(propertyIndex==3)
        {
            info.m = PropertyInfo.r;
            info.i = "SwitchIndex";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else
        if(propertyIndex==4)
        {
            info.m = PropertyInfo.r;
            info.i = "SwitchType";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else
        if(propertyIndex==5)
        {
            info.m = PropertyInfo.r;
            info.i = "SwitchState";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else
        if(propertyIndex==6)
        {
            info.m = PropertyInfo.r;
            info.i = "SwitchLevel";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else
        if(propertyIndex==7)
        {
            info.m = PropertyInfo.r;
            info.i = "SwitchIconID";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else
        if(propertyIndex==8)
        {
            info.m = PropertyInfo.r;
            info.i = "DeviceStatusID";
            info.j = "https://services.caldeto.com/TC2/";
        }
        else
        if(propertyIndex==9)
        {
            info.m = PropertyInfo.r;
            info.i = "CanRemoteClose";
            info.j = "https://services.caldeto.com/TC2/";
        }
    }

    /**
     * A null argument returns at once and leaves both the fields and __source as they were.
     */
    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (paramObj == null)
            return;
        // A non-null argument that is not an AttributeContainer throws ClassCastException here,
        // before __source is set.
        org.ksoap2.serialization.AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)paramObj;

        // Stored before the type check, so any non-null input, even one that is not a SoapObject,
        // becomes the source while no field is read.
        __source = inObj;

        if (inObj instanceof org.ksoap2.serialization.SoapObject) {
            org.ksoap2.serialization.SoapObject soapObject = (org.ksoap2.serialization.SoapObject) inObj;
            // The size is read once before the loop; loadProperty in this class never touches
            // soapObject, so the count stays valid.
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                // Children are visited in message order, so if a name appears twice the later
                // value wins.
                org.ksoap2.serialization.PropertyInfo info = soapObject.g(i0);
                // Unknown names make loadProperty return false; that result is ignored, so such
                // children are skipped silently.
                loadProperty(info, soapObject, envelope);
            }
        }
    }


    public boolean loadProperty(org.ksoap2.serialization.PropertyInfo info, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        // Dispatch compares the string in info.i case-sensitively with each field name, so a child
        // named "switchid" would match nothing.
        java.lang.Object obj = info.l;

        //'DeviceID', long
        if(info.i.equals("DeviceID"))
        {
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        // Parses the primitive's text as a decimal long: "1234" becomes 1234L.
                        // Empty or non-numeric text throws NumberFormatException, which propagates
                        // out of loadFromSoap.
                        this.DeviceID = Long.valueOf(j0.toString());
                    }
                }
                else if (obj instanceof Long){
                    // A Long value is taken directly; any other type, such as an Integer, is
                    // ignored and the field keeps its previous value.
                    this.DeviceID = (Long)obj;
                }
            }
            // Returns true even for a null value, which leaves DeviceID unchanged.
            return true;
        }

        //'SwitchID', long
        if(info.i.equals("SwitchID"))
        {
            if(obj!=null)
            {
                // SwitchID uses the same conversion as DeviceID: decimal text to Long, a Long
                // taken directly, anything else ignored.
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        this.SwitchID = Long.valueOf(j0.toString());
                    }
                }
                else if (obj instanceof Long){
                    this.SwitchID = (Long)obj;
                }
            }
            return true;
        }

        //'SwitchName', string
        if(info.i.equals("SwitchName"))
        {
            if(obj!=null)
            {
                // The text of a primitive or a String is stored directly. A non-null value of any
                // other type clears the name to the empty string rather than leaving it unchanged,
                // unlike the numeric fields.
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        this.SwitchName = j0.toString();
                    }
                }
                else if (obj instanceof String){
                    this.SwitchName = (String)obj;
                }
                else
                {
                    this.SwitchName = "";
                }
            }
            return true;
        }

        //'SwitchIndex', int
        if(info.i.equals("SwitchIndex"))
        {
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        // The Integer fields pass the primitive itself to SoapValues.toInteger, not its text. The
                        // toString check only gates the call.
                        this.SwitchIndex = SoapValues.toInteger(j0);
                    }
                }
                else if (obj instanceof Integer){
                    // A boxed Integer is assigned as is; a Long or String value is dropped, so the
                    // field keeps 0 if it was never loaded.
                    this.SwitchIndex = (Integer)obj;
                }
            }
            return true;
        }

        //'SwitchType', int
        if(info.i.equals("SwitchType"))
        {
            // SwitchType through CanRemoteClose repeat the SwitchIndex pattern; only the field
            // name differs.
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        this.SwitchType = SoapValues.toInteger(j0);
                    }
                }
                else if (obj instanceof Integer){
                    this.SwitchType = (Integer)obj;
                }
            }
            return true;
        }

        //'SwitchState', int
        if(info.i.equals("SwitchState"))
        {
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        this.SwitchState = SoapValues.toInteger(j0);
                    }
                }
                else if (obj instanceof Integer){
                    this.SwitchState = (Integer)obj;
                }
            }
            return true;
        }

        //'SwitchLevel', int
        if(info.i.equals("SwitchLevel"))
        {
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        this.SwitchLevel = SoapValues.toInteger(j0);
                    }
                }
                else if (obj instanceof Integer){
                    this.SwitchLevel = (Integer)obj;
                }
            }
            return true;
        }

        //'SwitchIconID', int
        if(info.i.equals("SwitchIconID"))
        {
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        this.SwitchIconID = SoapValues.toInteger(j0);
                    }
                }
                else if (obj instanceof Integer){
                    this.SwitchIconID = (Integer)obj;
                }
            }
            return true;
        }

        //'DeviceStatusID', int
        if(info.i.equals("DeviceStatusID"))
        {
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        this.DeviceStatusID = SoapValues.toInteger(j0);
                    }
                }
                else if (obj instanceof Integer){
                    this.DeviceStatusID = (Integer)obj;
                }
            }
            return true;
        }

        //'CanRemoteClose', int
        if(info.i.equals("CanRemoteClose"))
        {
            if(obj!=null)
            {
                if(obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j0 =(SoapPrimitive) obj;
                    if(j0.toString()!= null)
                    {
                        this.CanRemoteClose = SoapValues.toInteger(j0);
                    }
                }
                else if (obj instanceof Integer){
                    this.CanRemoteClose = (Integer)obj;
                }
            }
            return true;
        }
        // Reached only when the name matches none of the ten fields; the caller in loadFromSoap
        // does not act on this false.
        return false;
    }

}
