/*
 * Holds LocationBasicInfo objects in a Vector that ksoap2 can serialize through the
 * KvmSerializable methods, one property per element. loadFromSoap fills it from a parsed
 * SoapObject. It skips null or non-AttributeContainer children and converts the rest through the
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

public class ArrayOfLocationBasicInfo extends Vector<LocationBasicInfo> implements KvmSerializable,Serializable
{
  /**
   * Transient copy of the last SoapObject given to loadFromSoap, read back through
   * getSourceObject.
   */
  private transient Object source;
  public ArrayOfLocationBasicInfo()
  {
  }

  public ArrayOfLocationBasicInfo(Collection<LocationBasicInfo> collection)
  {
    super(collection);
  }

  /**
   * Sets only the initial capacity, so the list starts empty; a negative value throws
   * IllegalArgumentException.
   */
  public ArrayOfLocationBasicInfo(int location)
  {
    super(location);
  }

	@Override
	public Object getProperty(int location)
	{
		// Returns SoapPrimitive.NullNilElement for a null element; an out-of-range location throws.
		return get(location) != null ? get(location) : SoapPrimitive.NullNilElement;
	}

	/**
	 * Includes null elements, which getProperty reports as NullNilElement.
	 */
	@Override
	public int getPropertyCount()
	{
		return size();
	}

  /**
   * location and info are not read, so all elements share one name, type and namespace.
   */
  @Override
  public void getPropertyInfo(int location, Hashtable info, PropertyInfo object)
  {
    	object.name="LocationBasicInfo";
        object.type=LocationBasicInfo.class;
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
     * Appends rather than replaces; with a null source it returns at once and leaves source
     * unchanged.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source==null) return;
        this.source=source;
        SoapObject so=((SoapObject)source);
        for (int i=0;i<so.getPropertyCount();i++)
        {
        	// Skipping null and non-AttributeContainer children means children (element, element,
        	// null) yield 2 items.
        	if(so.getProperty(i)==null) continue;  	
            if(so.getProperty(i) instanceof AttributeContainer)
            {
				add((LocationBasicInfo) envelope.get(
						(AttributeContainer) ((SoapObject) source).getProperty(i),
						LocationBasicInfo.class, false));
			}
        }
    }
}
