/*
 * Keeps LocationInfoBasic objects for ksoap2. The serializer iterates them through
 * getPropertyCount and getProperty, naming each with getPropertyInfo. loadFromSoap goes the other
 * way: it records the response SoapObject and appends one converted element for each child that is
 * a non-null AttributeContainer.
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

public class ArrayOfLocationInfoBasic extends Vector<LocationInfoBasic> implements KvmSerializable,Serializable
{
  /**
   * Transient, so the stored SOAP object is lost when the list is Java-serialized.
   */
  private transient Object source;
  public ArrayOfLocationInfoBasic()
  {
  }

  public ArrayOfLocationInfoBasic(Collection<LocationInfoBasic> collection)
  {
    super(collection);
  }

  /**
   * Capacity only; size() is still 0 after this constructor.
   */
  public ArrayOfLocationInfoBasic(int location)
  {
    super(location);
  }

	@Override
	public Object getProperty(int location)
	{
		// A null element is reported as SoapPrimitive.NullNilElement, not null.
		return get(location) != null ? get(location) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount()
	{
		return size();
	}

  /**
   * Because location is not read, the element at any position is described identically.
   */
  @Override
  public void getPropertyInfo(int location, Hashtable info, PropertyInfo object)
  {
    	object.name="LocationInfoBasic";
        object.type=LocationInfoBasic.class;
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
     * The list is not cleared first, so repeated calls accumulate elements.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source==null) return;
        this.source=source;
        // A source that is not a SoapObject throws ClassCastException, though source has already
        // been assigned.
        SoapObject so=((SoapObject)source);
        for (int i=0;i<so.getPropertyCount();i++)
        {
        	// Null children are skipped, not added, so they never reach the envelope.
        	if(so.getProperty(i)==null) continue;  	
            if(so.getProperty(i) instanceof AttributeContainer)
            {
				add((LocationInfoBasic) envelope.get(
						(AttributeContainer) ((SoapObject) source).getProperty(i),
						LocationInfoBasic.class, false));
			}
        }
    }
}
