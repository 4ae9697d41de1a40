/*
 * Keeps a list of ZoneStatusInfoEx elements and presents it to ksoap2 as a KvmSerializable, one
 * property per list position, each described by the same element class. loadFromSoap builds the
 * list from a SoapObject, converting each structured child through the envelope, and remembers
 * that object for getSourceObject.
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

public class ArrayOfZoneStatusInfoEx extends Vector<ZoneStatusInfoEx>  implements KvmSerializable, Serializable
{

	/**
	 * Set on every non-null loadFromSoap call; transient, so Java serialization skips it.
	 */
	private transient Object __source;
	
	public ArrayOfZoneStatusInfoEx(int initialCapacity) 
	{
        super(initialCapacity);
    }

    public ArrayOfZoneStatusInfoEx(Collection<ZoneStatusInfoEx> c)
    {
        super(c);
    }

    public ArrayOfZoneStatusInfoEx() 
    {
        super();
    }
    
	

	public Object getProperty(int index) {
	    // A null element comes back as SoapPrimitive.m rather than null; an out-of-range index
	    // throws from Vector.get.
	    return get(index)!=null? get(index):SoapPrimitive.m;
	}

	public int getPropertyCount() {
		return size();
	}

	

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.i = "ZoneStatusInfoEx";
		info.m = ZoneStatusInfoEx.class;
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
		ZoneStatusInfoEx tempObj;
		SoapObject cSoap  = (SoapObject) soapPrimitive;
		int count = cSoap.getPropertyCount();
		for(int i=0;i<count;i++) 
		{
			Object obj = cSoap.getProperty(i);
			
			// Null or non-AttributeContainer children are skipped, so fewer than count elements
			// may be added.
			if(obj == null || !(obj instanceof AttributeContainer))
			{
				continue;
			}
			tempObj = (ZoneStatusInfoEx)envelope.get((AttributeContainer)cSoap.getProperty(i) , ZoneStatusInfoEx.class,false);
			
			this.add(tempObj);
		}
	}

	

	public void setProperty(int index, Object value) {
		
	}

}
