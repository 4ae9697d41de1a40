/*
 * Keeps a list of ZoneStatusInfo elements and presents it to ksoap2 as a KvmSerializable, with one
 * property per list position, all described by the same element class. loadFromSoap fills the list
 * from a SoapObject by converting each structured child through the envelope, and keeps that
 * object for getSourceObject.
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

public class ArrayOfZoneStatusInfo extends Vector<ZoneStatusInfo>  implements KvmSerializable, Serializable
{

	/**
	 * Set by each non-null loadFromSoap call; transient, so Java serialization leaves it out.
	 */
	private transient Object __source;
	
	public ArrayOfZoneStatusInfo(int initialCapacity) 
	{
        super(initialCapacity);
    }

    public ArrayOfZoneStatusInfo(Collection<ZoneStatusInfo> c)
    {
        super(c);
    }

    public ArrayOfZoneStatusInfo() 
    {
        super();
    }
    
	

	public Object getProperty(int index) {
	    // A null element is reported as SoapPrimitive.m instead of null; an index outside the list
	    // throws from Vector.get.
	    return get(index)!=null? get(index):SoapPrimitive.m;
	}

	public int getPropertyCount() {
		return size();
	}

	

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.i = "ZoneStatusInfo";
		info.m = ZoneStatusInfo.class;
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
		ZoneStatusInfo tempObj;
		SoapObject cSoap  = (SoapObject) soapPrimitive;
		int count = cSoap.getPropertyCount();
		for(int i=0;i<count;i++) 
		{
			Object obj = cSoap.getProperty(i);
			
			// Null children and children that are not AttributeContainer are skipped, so the list
			// can end up shorter than count.
			if(obj == null || !(obj instanceof AttributeContainer))
			{
				continue;
			}
			tempObj = (ZoneStatusInfo)envelope.get((AttributeContainer)cSoap.getProperty(i) , ZoneStatusInfo.class,false);
			
			this.add(tempObj);
		}
	}

	

	public void setProperty(int index, Object value) {
		
	}

}
