/*
 * Keeps a list of ZoneStatusInfoEx_V1 elements and presents it to ksoap2 as a KvmSerializable,
 * where list position equals property index and every index shares one element class. loadFromSoap
 * converts each structured child of a SoapObject through the envelope and appends it, storing the
 * SoapObject for getSourceObject.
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

public class ArrayOfZoneStatusInfoEx_V1 extends Vector<ZoneStatusInfoEx_V1>  implements KvmSerializable, Serializable
{

	/**
	 * Written by each non-null loadFromSoap call; transient, so not kept by Java serialization.
	 */
	private transient Object __source;
	
	public ArrayOfZoneStatusInfoEx_V1(int initialCapacity) 
	{
        super(initialCapacity);
    }

    public ArrayOfZoneStatusInfoEx_V1(Collection<ZoneStatusInfoEx_V1> c)
    {
        super(c);
    }

    public ArrayOfZoneStatusInfoEx_V1() 
    {
        super();
    }
    
	

	public Object getProperty(int index) {
	    // Null elements are reported as SoapPrimitive.m; indexes past the end throw from
	    // Vector.get.
	    return get(index)!=null? get(index):SoapPrimitive.m;
	}

	public int getPropertyCount() {
		return size();
	}

	

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.i = "ZoneStatusInfoEx_V1";
		info.m = ZoneStatusInfoEx_V1.class;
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
		ZoneStatusInfoEx_V1 tempObj;
		SoapObject cSoap  = (SoapObject) soapPrimitive;
		int count = cSoap.getPropertyCount();
		for(int i=0;i<count;i++) 
		{
			Object obj = cSoap.getProperty(i);
			
			// Skipping null or non-AttributeContainer children means the list may hold fewer
			// entries than count.
			if(obj == null || !(obj instanceof AttributeContainer))
			{
				continue;
			}
			tempObj = (ZoneStatusInfoEx_V1)envelope.get((AttributeContainer)cSoap.getProperty(i) , ZoneStatusInfoEx_V1.class,false);
			
			// Appends to any existing contents; nothing clears the list before loading.
			this.add(tempObj);
		}
	}

	

	public void setProperty(int index, Object value) {
		
	}

}
