/*
 * Stores LocationInfoBasicEx objects in a ksoap2-serializable Vector. For writing,
 * getPropertyCount matches size() and getProperty hands out elements, with null elements
 * substituted by NullNilElement. For reading, loadFromSoap converts each AttributeContainer child
 * of a SoapObject through the envelope and appends it.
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

public class ArrayOfLocationInfoBasicEx extends Vector<LocationInfoBasicEx> implements KvmSerializable,Serializable
{
  /**
   * Set only by loadFromSoap and transient, so it is null for a list built through a constructor
   * or restored by Java serialization.
   */
  private transient Object source;
  public ArrayOfLocationInfoBasicEx()
  {
  }

  /**
   * Copies the given elements in iteration order; a null collection makes Vector throw
   * NullPointerException.
   */
  public ArrayOfLocationInfoBasicEx(Collection<LocationInfoBasicEx> collection)
  {
    super(collection);
  }

  public ArrayOfLocationInfoBasicEx(int location)
  {
    super(location);
  }

	@Override
	public Object getProperty(int location)
	{
		// Null elements come back as SoapPrimitive.NullNilElement and are still counted by getPropertyCount.
		return get(location) != null ? get(location) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount()
	{
		return size();
	}

  /**
   * The same element name, type and namespace apply to every position; location and info are not
   * read.
   */
  @Override
  public void getPropertyInfo(int location, Hashtable info, PropertyInfo object)
  {
    	object.name="LocationInfoBasicEx";
        object.type=LocationInfoBasicEx.class;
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
     * Appends after existing elements and returns early for a null source without storing it.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source==null) return;
        this.source=source;
        SoapObject so=((SoapObject)source);
        for (int i=0;i<so.getPropertyCount();i++)
        {
        	if(so.getProperty(i)==null) continue;  	
            // Children that are not AttributeContainers are skipped, so (element, plain object,
            // element) adds 2 items.
            if(so.getProperty(i) instanceof AttributeContainer)
            {
				add((LocationInfoBasicEx) envelope.get(
						(AttributeContainer) ((SoapObject) source).getProperty(i),
						LocationInfoBasicEx.class, false));
			}
        }
    }
}
