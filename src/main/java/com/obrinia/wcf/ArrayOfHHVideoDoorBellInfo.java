/*
 * Lists HHVideoDoorBellInfo objects for ksoap2 (de)serialization. Writing goes through
 * getPropertyCount, getProperty and getPropertyInfo, which present each element under one fixed
 * name and type. Reading goes through loadFromSoap, which turns each usable child of a SoapObject
 * into an element and remembers that SoapObject.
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

public class ArrayOfHHVideoDoorBellInfo extends Vector<HHVideoDoorBellInfo> implements KvmSerializable,Serializable
{
  /**
   * Transient, so the raw SOAP object is lost if the list is Java-serialized; it is only set by
   * loadFromSoap.
   */
  private transient Object source;
  public ArrayOfHHVideoDoorBellInfo()
  {
  }

  public ArrayOfHHVideoDoorBellInfo(Collection<HHVideoDoorBellInfo> collection)
  {
    super(collection);
  }

  public ArrayOfHHVideoDoorBellInfo(int location)
  {
    super(location);
  }

	@Override
	public Object getProperty(int location)
	{
		// get throws ArrayIndexOutOfBoundsException for a location outside 0..size()-1; a null
		// element comes back as SoapPrimitive.NullNilElement.
		return get(location) != null ? get(location) : SoapPrimitive.NullNilElement;
	}

	/**
	 * Counts null elements too, each matching the NullNilElement that getProperty reports for it.
	 */
	@Override
	public int getPropertyCount()
	{
		return size();
	}

  @Override
  public void getPropertyInfo(int location, Hashtable info, PropertyInfo object)
  {
    	object.name="HHVideoDoorBellInfo";
        object.type=HHVideoDoorBellInfo.class;
        object.namespace="https://services.example/TC2/";
  }

	@Override
	public void setProperty(int location, Object object)
	{
    // does nothing at the moment
  }
	
	public Object getSourceObject(){
        return source;
    }
 
    /**
     * New elements are appended after any existing ones; the list is not cleared first.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source==null) return;
        this.source=source;
        // A source that is not a SoapObject throws ClassCastException here, after source has
        // already been stored.
        SoapObject so=((SoapObject)source);
        for (int i=0;i<so.getPropertyCount();i++)
        {
        	if(so.getProperty(i)==null) continue;  	
            if(so.getProperty(i) instanceof AttributeContainer)
            {
				// The envelope's result is cast to HHVideoDoorBellInfo, so a result of another
				// type throws ClassCastException.
				add((HHVideoDoorBellInfo) envelope.get(
						(AttributeContainer) ((SoapObject) source).getProperty(i),
						HHVideoDoorBellInfo.class, false));
			}
        }
    }
}
