/*
 * Holds LocationInfoBasic_UserEnabled objects so ksoap2 can write and read them as a list. The
 * KvmSerializable side presents element i as property i with one fixed element name. loadFromSoap
 * fills the list from a response SoapObject, passing each usable child to the envelope for
 * conversion. It keeps that SoapObject for getSourceObject.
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

public class ArrayOfLocationInfoBasic_UserEnabled extends Vector<LocationInfoBasic_UserEnabled> implements KvmSerializable,Serializable
{
  /**
   * Transient field filled by loadFromSoap; it stays null until a non-null source is loaded.
   */
  private transient Object source;
  public ArrayOfLocationInfoBasic_UserEnabled()
  {
  }

  public ArrayOfLocationInfoBasic_UserEnabled(Collection<LocationInfoBasic_UserEnabled> collection)
  {
    super(collection);
  }

  /**
   * The argument is the initial capacity, not a length, so the list starts empty.
   */
  public ArrayOfLocationInfoBasic_UserEnabled(int location)
  {
    super(location);
  }

	@Override
	public Object getProperty(int location)
	{
		// A null element becomes SoapPrimitive.NullNilElement; a location outside 0..size()-1 throws
		// ArrayIndexOutOfBoundsException.
		return get(location) != null ? get(location) : SoapPrimitive.NullNilElement;
	}

	/**
	 * Null elements count here too, so count and getProperty stay aligned position by position.
	 */
	@Override
	public int getPropertyCount()
	{
		return size();
	}

  /**
   * Name and type do not depend on location, so mixed element types cannot be described.
   */
  @Override
  public void getPropertyInfo(int location, Hashtable info, PropertyInfo object)
  {
    	object.name="LocationInfoBasic_UserEnabled";
        object.type=LocationInfoBasic_UserEnabled.class;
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
     * Contents are appended, so loading into a non-empty list keeps the earlier elements first.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source==null) return;
        this.source=source;
        SoapObject so=((SoapObject)source);
        for (int i=0;i<so.getPropertyCount();i++)
        {
        	// Null children are skipped, so the list can be shorter than the number of SOAP
        	// children.
        	if(so.getProperty(i)==null) continue;  	
            if(so.getProperty(i) instanceof AttributeContainer)
            {
				// A converted child that is not a LocationInfoBasic_UserEnabled throws
				// ClassCastException here, leaving earlier elements added.
				add((LocationInfoBasic_UserEnabled) envelope.get(
						(AttributeContainer) ((SoapObject) source).getProperty(i),
						LocationInfoBasic_UserEnabled.class, false));
			}
        }
    }
}
