/*
 * Lets ksoap2 walk a list of TCCWiFiDeviceInfo as a KvmSerializable, reading its size, each
 * element and fixed element metadata. It also fills that list from a parsed SoapObject, whose
 * children the envelope converts to TCCWiFiDeviceInfo. The parsed object is kept for
 * getSourceObject.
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

public class ArrayOfTCCWiFiDeviceInfo extends Vector<TCCWiFiDeviceInfo> implements KvmSerializable, Serializable {

	/**
	 * Set by loadFromSoap; because it is transient, a Java-deserialized copy returns null from
	 * getSourceObject.
	 */
	private transient Object source;


	/**
	 * Constructor
	 * 
	 * @param size
	 *            length of collection that will contain TCCWiFiDeviceInfo
	 */
	public ArrayOfTCCWiFiDeviceInfo(int size) {
		super(size);
	}

	/**
	 * Constructor
	 * 
	 * @param collection
	 *            collection of TCCWiFiDeviceInfo to add.
	 */
	public ArrayOfTCCWiFiDeviceInfo(Collection<TCCWiFiDeviceInfo> collection) {
		super(collection);
	}

	/**
	 * Constructor
	 * 
	 */
	public ArrayOfTCCWiFiDeviceInfo() {

	}

	@Override
	public Object getProperty(int index) {
		// Out-of-range indexes throw from Vector.get; a null element yields SoapPrimitive.m
		// instead.
		return this.get(index) != null ? this.get(index) : SoapPrimitive.m;

	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

		
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The index is ignored, so every element is described alike.
		info.i = "TCCWiFiDeviceInfo";
		info.m = TCCWiFiDeviceInfo.class;
		info.j = "https://services.vendor.example/TC2/";
	}

	@Override
	public void setProperty(int index, Object value) {

	}
	
	/**
	 * 
	 * Retrieve original Soap object.
	 * 
	 */
	public Object getSourceObject() {
	    return source;              
	}
	
	public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) 
	{
	    if(source == null){
	        return;
	    }
	    
	    this.source = source;
        // A source that is not a SoapObject throws ClassCastException; results are appended, so
        // loading twice keeps both batches.
        SoapObject soapObject = (SoapObject) source;
        int propertyCount = soapObject.getPropertyCount();

        for (int i = 0; i < propertyCount; i++) {
            
            Object o = soapObject.getProperty(i);
            
            if (o != null) 
            {
                // Null children and children that are not AttributeContainer are skipped, so three
                // children with one null give two elements.
                if (o instanceof AttributeContainer) {
                    this.add((TCCWiFiDeviceInfo) envelope.get((AttributeContainer) soapObject.getProperty(i), TCCWiFiDeviceInfo.class, false));
                }

            }
        }
	}

}
