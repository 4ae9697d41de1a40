/*
 * Keeps a list of ZoneWithBypassInfo elements and presents it to ksoap2 as a KvmSerializable, each
 * list position being one property of the same element class. loadFromSoap walks a SoapObject's
 * children, turns each structured child into an element through the envelope, appends it, and
 * keeps the SoapObject for getSourceObject.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfZoneWithBypassInfo extends Vector<ZoneWithBypassInfo>  implements KvmSerializable, Serializable
{

	/**
	 * Replaced on each non-null loadFromSoap call; transient, so not written by Java
	 * serialization.
	 */
	private transient Object __source;
	
	public ArrayOfZoneWithBypassInfo(int initialCapacity) 
	{
        super(initialCapacity);
    }

    public ArrayOfZoneWithBypassInfo(Collection<ZoneWithBypassInfo> c)
    {
        super(c);
    }

    public ArrayOfZoneWithBypassInfo() 
    {
        super();
    }
    
	

	public Object getProperty(int index) {
	    // Returns SoapPrimitive.m in place of a null element; indexes outside the list throw from
	    // Vector.get.
	    return get(index)!=null? get(index):SoapPrimitive.m;
	}

	public int getPropertyCount() {
		return size();
	}

	

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.i = "ZoneWithBypassInfo";
		info.m = ZoneWithBypassInfo.class;
		info.j = "https://services.caldeto.com/TC2/";
	}

	public Object getSourceObject() {		
		return __source;
	}

	public void loadFromSoap(Object soapPrimitive,
			ExtendedSoapSerializationEnvelope envelope) {
		if(soapPrimitive == null)
		{
			return;
		}
		__source = soapPrimitive;
		ZoneWithBypassInfo tempObj;
		SoapObject cSoap  = (SoapObject) soapPrimitive;
		int count = cSoap.getPropertyCount();
		for(int i=0;i<count;i++) 
		{
			Object obj = cSoap.getProperty(i);
			
			// Null or non-AttributeContainer children are skipped, so fewer elements than count
			// can result.
			if(obj == null || !(obj instanceof AttributeContainer))
			{
				continue;
			}
			tempObj = (ZoneWithBypassInfo)envelope.get((AttributeContainer)cSoap.getProperty(i) , ZoneWithBypassInfo.class,false);
			
			this.add(tempObj);
		}
	}

	

	public void setProperty(int index, Object value) {
		
	}

}
