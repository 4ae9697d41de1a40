/*
 * Wraps LocationPartnerInfo objects in a Vector usable by ksoap2. getPropertyCount and getProperty
 * expose the elements one by one for serialization. getPropertyInfo gives them a shared name and
 * type. loadFromSoap reads them back from a SoapObject, converting each child through the
 * envelope.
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

public class ArrayOfLocationPartnerInfo extends Vector<LocationPartnerInfo> implements KvmSerializable,Serializable
{
  /**
   * Transient, so after Java serialization getSourceObject returns null until loadFromSoap runs
   * again.
   */
  private transient Object source;
  public ArrayOfLocationPartnerInfo()
  {
  }

  public ArrayOfLocationPartnerInfo(Collection<LocationPartnerInfo> collection)
  {
    super(collection);
  }

  /**
   * Only reserves capacity; a negative argument throws IllegalArgumentException from Vector.
   */
  public ArrayOfLocationPartnerInfo(int location)
  {
    super(location);
  }

	@Override
	public Object getProperty(int location)
	{
		// Null elements are reported as SoapPrimitive.NullNilElement and still count toward getPropertyCount.
		return get(location) != null ? get(location) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount()
	{
		return size();
	}

  /**
   * location is not consulted, so every index reports the same name, type and namespace.
   */
  @Override
  public void getPropertyInfo(int location, Hashtable info, PropertyInfo object)
  {
    	object.name="LocationPartnerInfo";
        object.type=LocationPartnerInfo.class;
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
     * Adds to the existing list, so calling it twice with one response duplicates every element.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source==null) return;
        this.source=source;
        // Casting a non-SoapObject source throws ClassCastException after source has been set.
        SoapObject so=((SoapObject)source);
        for (int i=0;i<so.getPropertyCount();i++)
        {
        	// Null and non-AttributeContainer children are dropped, so (null, element) gives 1
        	// item.
        	if(so.getProperty(i)==null) continue;  	
            if(so.getProperty(i) instanceof AttributeContainer)
            {
				add((LocationPartnerInfo) envelope.get(
						(AttributeContainer) ((SoapObject) source).getProperty(i),
						LocationPartnerInfo.class, false));
			}
        }
    }
}
