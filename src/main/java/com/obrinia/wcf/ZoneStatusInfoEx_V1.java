/*
 * A standalone zone record, not a subclass of ZoneStatusInfo. It splits its data between two
 * element properties, PartitionID and AlarmTriggerTime, and four integer attributes. When writing,
 * getProperty and getPropertyInfo cover indexes 0 and 1, and getAttributeInfo covers 0 to 3. When
 * reading, loadFromSoap hands each child to loadProperty, which parses the two elements, and then
 * reads the attributes. AlarmTriggerTime is converted to and from text by the converter returned
 * by ExtendedSoapSerializationEnvelope.getDateTimeConverter.
 */
package com.obrinia.wcf;

import androidx.appcompat.widget.LogMessages;

import java.util.Hashtable;

import org.joda.time.DateTime;

/**
 * This class used by soap serialization class to store contents in a soap envelope.
 */
public class ZoneStatusInfoEx_V1 extends org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable, java.io.Serializable 
{

    /**
     * Holds the container from the latest loadFromSoap. Being transient, it is dropped by Java
     * serialization.
     */
    private transient java.lang.Object __source;
    public java.lang.Integer PartitionID = 0;
    public java.lang.Integer ZoneID = 0;
    public java.lang.Integer ZoneStatus = 0;
    public java.lang.Integer IsBypassableZone = 0;
    public java.lang.Integer ZoneTypeId = 0;
    /**
     * Has no starting value, so it stays null until an AlarmTriggerTime element is loaded.
     */
    public DateTime AlarmTriggerTime;



    /**
     * Soap Serialize Method
     */

    public java.lang.Object getProperty(int __index) {
        // Index 0 is PartitionID and index 1 is AlarmTriggerTime, matching getPropertyInfo. Other
        // indexes give null.
        if (__index == 0)
			return PartitionID;
        if (__index == 1)
			return AlarmTriggerTime == null ? org.ksoap2.serialization.SoapPrimitive.NullNilElement : ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(AlarmTriggerTime);
        return null;
    }

    /**
     * Soap Serialize Method
     */
     public int getPropertyCount()
    {
        // Only two element properties. The other four fields are written as attributes.
        return 2;
    }

     public void setProperty(int __index, java.lang.Object obj)
    {
    }

    /**
     * Soap Serialize Method
     */
    @SuppressWarnings({"rawtypes"})
    public void getPropertyInfo(int __index, Hashtable __table, org.ksoap2.serialization.PropertyInfo info) {
        if (__index == 0)
		{
                info.m = org.ksoap2.serialization.PropertyInfo.r;
                info.i = "PartitionID";
                info.j = "https://services.vendor.example/TC2/" ;
                return ;
        }
        if (__index == 1)
		{
                // Uses marker q, matching getProperty, which hands back the time as a string
                // rather than a DateTime.
                info.m = org.ksoap2.serialization.PropertyInfo.q;
                info.i = "AlarmTriggerTime";
                info.j = "https://services.vendor.example/TC2/" ;
                return ;
        }
    }

    public void getAttribute(int __index, org.ksoap2.serialization.AttributeInfo info)
    {
    }
    
    public void setAttribute(org.ksoap2.serialization.AttributeInfo info){
    }

    public int getAttributeCount() {
        // Four attributes: 0 ZoneID, 1 ZoneStatus, 2 IsBypassableZone, 3 ZoneTypeId.
        return 4;
    }

    public void getAttributeInfo(int __index, org.ksoap2.serialization.AttributeInfo info)
    {

       if ( __index == 0){
            info.i = "ZoneID";
            info.j = "";
            // A null field leaves l unset on info.
            if( this.ZoneID != null )   
                info.l = this.ZoneID;
       }
       if ( __index == 1){
            info.i = "ZoneStatus";
            info.j = "";
            if( this.ZoneStatus != null )   
                info.l = this.ZoneStatus;
       }
       if ( __index == 2){
            info.i = "IsBypassableZone";
            info.j = "";
            if( this.IsBypassableZone != null )   
                info.l = this.IsBypassableZone;
       }
       if ( __index == 3){
            info.i = "ZoneTypeId";
            info.j = "";
            if( this.ZoneTypeId != null )   
                info.l = this.ZoneTypeId;
       }
    }
    
    public java.lang.Object getOriginalXmlSource()
    {
        return __source ;
    }

    public void loadFromSoap(java.lang.Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {

        // A null argument returns at once and changes nothing.
        if( soapObject == null )
            return;

        // An argument that is not an AttributeContainer throws ClassCastException here.
        org.ksoap2.serialization.AttributeContainer inst = (org.ksoap2.serialization.AttributeContainer)soapObject;
        __source = inst;

        if(  inst instanceof org.ksoap2.serialization.SoapObject )
        {
            org.ksoap2.serialization.SoapObject soapObj = (org.ksoap2.serialization.SoapObject)inst;

            int size = soapObj.getPropertyCount();

            for(int i=0; i<size; i++)
            {
                org.ksoap2.serialization.PropertyInfo info = soapObj.g(i);
                loadProperty( info, soapObj, envelope);

            }
        }

// Read after the children. Each attribute is used only when present and non-null, via
// LogMessages.toInteger; a missing one keeps the old value.
if( inst.hasAttribute("ZoneID")){
    java.lang.Object obj = inst.getAttribute("ZoneID");
    if(obj!=null) {  
        ZoneID = LogMessages.toInteger(obj);
    }
}
if( inst.hasAttribute("ZoneStatus")){
    java.lang.Object obj = inst.getAttribute("ZoneStatus");
    if(obj!=null) {  
        ZoneStatus = LogMessages.toInteger(obj);
    }
}
if( inst.hasAttribute("IsBypassableZone")){
    java.lang.Object obj = inst.getAttribute("IsBypassableZone");
    if(obj!=null) {  
        IsBypassableZone = LogMessages.toInteger(obj);
    }
}
if( inst.hasAttribute("ZoneTypeId")){
    java.lang.Object obj = inst.getAttribute("ZoneTypeId");
    if(obj!=null) {  
        ZoneTypeId = LogMessages.toInteger(obj);
    }
}

    }

    public boolean loadProperty( org.ksoap2.serialization.PropertyInfo propertyInfo, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        java.lang.Object property= propertyInfo.l;

        // Returns true for PartitionID and AlarmTriggerTime whatever the value, and false for any
        // other name.
        if ( propertyInfo.i.equals("PartitionID") ){

            if( property!=null )
            {
                if( property instanceof org.ksoap2.serialization.SoapPrimitive )
                {
                    org.ksoap2.serialization.SoapPrimitive soapPrimitive = (org.ksoap2.serialization.SoapPrimitive)property;

                    // Text goes through SoapValues.toInteger. A primitive with null text leaves
                    // PartitionID unchanged.
                    if( soapPrimitive.toString() != null )
                        PartitionID = androidx.biometric.SoapValues.toInteger(soapPrimitive);
                }
                else if( property instanceof java.lang.Integer )
                {
                    PartitionID =   (java.lang.Integer) property ;
                    return true ;
                }
            }
            return true ;
        }
        if ( propertyInfo.i.equals("AlarmTriggerTime") ){

            if( property!=null )
            {
                if( property instanceof org.ksoap2.serialization.SoapPrimitive )
                {
                    org.ksoap2.serialization.SoapPrimitive soapPrimitive = (org.ksoap2.serialization.SoapPrimitive)property;

                    // Text becomes a DateTime through convertDateTime on the envelope's converter.
                    // A primitive with null text leaves AlarmTriggerTime unchanged.
                    if( soapPrimitive.toString() != null )
                        AlarmTriggerTime = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(soapPrimitive.toString());
                }
                else if( property instanceof DateTime )
                {
                    // A value that is already a DateTime is kept as it is.
                    AlarmTriggerTime =  (DateTime) property ;
                    return true ;
                }
            }
            return true ;
        }
        return false;
    }
}
