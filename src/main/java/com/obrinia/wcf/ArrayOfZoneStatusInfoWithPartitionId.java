/*
 * Keeps a list of ZoneStatusInfoWithPartitionId elements and presents it to ksoap2 as a
 * KvmSerializable, one property per list position, all with the same element class. loadFromSoap
 * reads a SoapObject's children in order, converts each structured one with the envelope, appends
 * it, and keeps the SoapObject for getSourceObject.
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

public class ArrayOfZoneStatusInfoWithPartitionId extends Vector<ZoneStatusInfoWithPartitionId>  implements KvmSerializable, Serializable
{

	/**
	 * Assigned by each non-null loadFromSoap call; transient, so Java serialization omits it.
	 */
	private transient Object __source;
	
	public ArrayOfZoneStatusInfoWithPartitionId(int initialCapacity) 
	{
        super(initialCapacity);
    }

    public ArrayOfZoneStatusInfoWithPartitionId(Collection<ZoneStatusInfoWithPartitionId> c)
    {
        super(c);
    }

    public ArrayOfZoneStatusInfoWithPartitionId() 
    {
        super();
    }
    
	

	public Object getProperty(int index) {
	    // A null element is given as SoapPrimitive.m rather than null; an index outside the list
	    // throws from Vector.get.
	    return get(index)!=null? get(index):SoapPrimitive.m;
	}

	public int getPropertyCount() {
		return size();
	}

	

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.i = "ZoneStatusInfoWithPartitionId";
		info.m = ZoneStatusInfoWithPartitionId.class;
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
		ZoneStatusInfoWithPartitionId tempObj;
		SoapObject cSoap  = (SoapObject) soapPrimitive;
		int count = cSoap.getPropertyCount();
		for(int i=0;i<count;i++) 
		{
			Object obj = cSoap.getProperty(i);
			
			// Children that are null or not AttributeContainer are dropped, so the list may be
			// shorter than count.
			if(obj == null || !(obj instanceof AttributeContainer))
			{
				continue;
			}
			tempObj = (ZoneStatusInfoWithPartitionId)envelope.get((AttributeContainer)cSoap.getProperty(i) , ZoneStatusInfoWithPartitionId.class,false);
			
			// Adds after any elements already present, since the list is not cleared first.
			this.add(tempObj);
		}
	}

	

	public void setProperty(int index, Object value) {
		
	}

}
