/*
 * Carries a zone's ID, status and type id for ksoap2 purely as XML attributes. It reports no
 * element properties; getAttributeCount and getAttributeInfo expose three attributes by index.
 * loadFromSoap first passes each child to loadProperty, which matches nothing in this class but
 * can be overridden by subclasses to read element fields. It then reads the three attributes.
 * Subclasses extend both the write and read paths by calling these methods through super.
 */
package com.obrinia.wcf;

import androidx.appcompat.widget.LogMessages;

import java.util.Hashtable;

/**
 * This class used by soap serialization class to store contents in a soap envelope.
 */
public class ZoneStatusInfo extends org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable, java.io.Serializable 
{

    /**
     * Holds the container from the latest loadFromSoap. It is transient and is lost over Java
     * serialization.
     */
    private transient java.lang.Object __source;
    public java.lang.Integer ZoneID = 0;
    public java.lang.Integer ZoneStatus = 0;
    public java.lang.Integer ZoneTypeId = 0;



    /**
     * Soap Serialize Method
     */

    public java.lang.Object getProperty(int __index) {
        // There are no element properties, and getPropertyCount returns 0. Subclasses number their
        // own properties from that count.
        return null;
    }

    /**
     * Soap Serialize Method
     */
     public int getPropertyCount()
    {
        return 0;
    }

     public void setProperty(int __index, java.lang.Object obj)
    {
    }

    /**
     * Soap Serialize Method
     */
    @SuppressWarnings({"rawtypes"})
    public void getPropertyInfo(int __index, Hashtable __table, org.ksoap2.serialization.PropertyInfo info) {
    }

    public void getAttribute(int __index, org.ksoap2.serialization.AttributeInfo info)
    {
    }
    
    public void setAttribute(org.ksoap2.serialization.AttributeInfo info){
    }

    public int getAttributeCount() {
        // Three attributes, indexed 0 ZoneID, 1 ZoneStatus and 2 ZoneTypeId in getAttributeInfo.
        return 3;
    }

    public void getAttributeInfo(int __index, org.ksoap2.serialization.AttributeInfo info)
    {

       if ( __index == 0){
            info.i = "ZoneID";
            info.j = "";
            // A null field leaves l as it already was on the passed info.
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

        if( soapObject == null )
            return;

        org.ksoap2.serialization.AttributeContainer inst = (org.ksoap2.serialization.AttributeContainer)soapObject;
        __source = inst;

        // Children go through the overridable loadProperty. A subclass instance therefore gets its
        // element fields set here, before the attributes below are read.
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

// Attributes are applied after the children. Each one is used only if present and non-null, and is
// converted with LogMessages.toInteger. An absent attribute keeps the field's previous value.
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

        // Always returns false: this class claims no element name and leaves every child to a
        // subclass override.
        return false;
    }
}
