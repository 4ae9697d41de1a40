/*
 * Lists LocationUserAuthorization objects in a form ksoap2 can serialize, exposing each element as
 * one property under a fixed name and type. loadFromSoap is the reading path. It records the
 * response SoapObject and appends a converted element for each child that is a non-null
 * AttributeContainer, in child order.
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

public class ArrayOfLocationUserAuthorization extends Vector<LocationUserAuthorization> implements KvmSerializable,Serializable
{
  /**
   * Transient link to the last loaded SoapObject; it is null until loadFromSoap receives a
   * non-null source.
   */
  private transient Object source;
  public ArrayOfLocationUserAuthorization()
  {
  }

  /**
   * Copies the given collection's elements in order; a null collection makes Vector throw
   * NullPointerException.
   */
  public ArrayOfLocationUserAuthorization(Collection<LocationUserAuthorization> collection)
  {
    super(collection);
  }

  public ArrayOfLocationUserAuthorization(int location)
  {
    super(location);
  }

	@Override
	public Object getProperty(int location)
	{
		// A null element is returned as SoapPrimitive.NullNilElement; out-of-range locations throw
		// ArrayIndexOutOfBoundsException.
		return get(location) != null ? get(location) : SoapPrimitive.NullNilElement;
	}

	/**
	 * Equal to size(), null elements included.
	 */
	@Override
	public int getPropertyCount()
	{
		return size();
	}

  /**
   * Neither location nor info is read, so all elements are described alike.
   */
  @Override
  public void getPropertyInfo(int location, Hashtable info, PropertyInfo object)
  {
    	object.name="LocationUserAuthorization";
        object.type=LocationUserAuthorization.class;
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
     * Appends without clearing; a null source returns immediately and leaves both list and source
     * as they were.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source==null) return;
        this.source=source;
        SoapObject so=((SoapObject)source);
        for (int i=0;i<so.getPropertyCount();i++)
        {
        	// Skipped children leave no gap, so the element index can differ from the SOAP child
        	// index.
        	if(so.getProperty(i)==null) continue;  	
            if(so.getProperty(i) instanceof AttributeContainer)
            {
				add((LocationUserAuthorization) envelope.get(
						(AttributeContainer) ((SoapObject) source).getProperty(i),
						LocationUserAuthorization.class, false));
			}
        }
    }
}
