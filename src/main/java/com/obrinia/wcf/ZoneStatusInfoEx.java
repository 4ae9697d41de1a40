/*
 * Adds two attributes, CanBeBypassed and ZoneFlags, to the three from ZoneStatusInfo and numbers
 * them after the parent's. The property methods pass straight to the parent, which has none, so
 * the extra data travels only as attributes. loadFromSoap lets the parent read the children and
 * its own attributes first, then reads the two new ones.
 */
package com.obrinia.wcf;

import androidx.appcompat.widget.LogMessages;

import java.util.Hashtable;

/**
 * This class used by soap serialization class to store contents in a soap envelope.
 */
public class ZoneStatusInfoEx extends ZoneStatusInfo 
{
    public java.lang.Integer CanBeBypassed = 0;
    public java.lang.String  ZoneFlags;


    public ZoneStatusInfoEx()
    {
        super();
    }

    /**
     * Soap Serialize Method
     */
    public java.lang.Object getProperty(int __index) 
    {
        int superPropertyCount = super.getPropertyCount() ;

        return super.getProperty(__index);

    }

    /**
     * Soap Serialize Method
     */
     public int getPropertyCount()
    {
        
        // No element properties are added, so the count equals the parent's, which is 0.
        return super.getPropertyCount() + 0;
    }

     public void setProperty(int __index, java.lang.Object obj)
    {
    }

    /**
     * Soap Serialize Method
     */
    @SuppressWarnings({"rawtypes"})
    public void getPropertyInfo(int __index, Hashtable __table, org.ksoap2.serialization.PropertyInfo info) 
    {
        
        	int superPropertyCount = super.getPropertyCount() ;
        	
		super.getPropertyInfo(__index, __table, info);
    }

    public void getAttribute(int __index, org.ksoap2.serialization.AttributeInfo info)
    {
    }
    
    public void setAttribute(org.ksoap2.serialization.AttributeInfo info){
    }

    public int getAttributeCount() {
        
        // The parent's three plus these two, giving five attributes.
        return super.getAttributeCount() + 2;
    }

    public void getAttributeInfo(int __index, org.ksoap2.serialization.AttributeInfo info)
    {
        // super.getAttributeCount is ZoneStatusInfo's and returns 3, even for a subclass instance.
        // So index 3 is CanBeBypassed, 4 is ZoneFlags, and 0 to 2 go to the parent.
        int superAttributeCount = super.getAttributeCount() ;
        

       if ( __index == superAttributeCount+0){
            info.i = "CanBeBypassed";
            info.j = "";
            if( this.CanBeBypassed != null )   
                info.l = this.CanBeBypassed;
       }
       if ( __index == superAttributeCount+1){
            info.i = "ZoneFlags";
            info.j = "";
            if( this.ZoneFlags != null )   
                info.l = this.ZoneFlags;
       }
       if(__index <superAttributeCount)
        super.getAttributeInfo(__index, info);
    }

    public void loadFromSoap(java.lang.Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {

        if( soapObject == null )
            return;

        org.ksoap2.serialization.AttributeContainer inst = (org.ksoap2.serialization.AttributeContainer)soapObject;
        // The parent call stores __source, runs loadProperty on each child and reads ZoneID,
        // ZoneStatus and ZoneTypeId before the two attributes below.
        super.loadFromSoap(soapObject, envelope) ;

if( inst.hasAttribute("CanBeBypassed")){
    java.lang.Object obj = inst.getAttribute("CanBeBypassed");
    if(obj!=null) {  
        CanBeBypassed = LogMessages.toInteger(obj);
    }
}
if( inst.hasAttribute("ZoneFlags")){
    java.lang.Object obj = inst.getAttribute("ZoneFlags");
    if(obj!=null) {  
        // ZoneFlags keeps the attribute's text form from toString, with no conversion.
        ZoneFlags = obj.toString();
    }
}

    }

     public boolean loadProperty( org.ksoap2.serialization.PropertyInfo propertyInfo, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        java.lang.Object property= propertyInfo.l;
        // Only delegates, so any name the parent rejects is rejected here as well.
        if(super.loadProperty(propertyInfo,soapObject,envelope)){
        	return true ;
        }
        return false ;

    }
}
