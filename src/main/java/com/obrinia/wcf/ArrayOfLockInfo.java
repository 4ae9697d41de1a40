/*
 * Keeps LockInfo objects in a Vector that ksoap2 serializes element by element through the
 * KvmSerializable methods. loadFromSoap builds the list from a response SoapObject. It stores that
 * object, skips null or non-AttributeContainer children and converts the rest through the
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

public class ArrayOfLockInfo extends Vector<LockInfo> implements KvmSerializable,Serializable
{
  /**
   * Transient, so the stored source does not survive Java serialization.
   */
  private transient Object source;
  public ArrayOfLockInfo()
  {
  }

  public ArrayOfLockInfo(Collection<LockInfo> collection)
  {
    super(collection);
  }

  /**
   * Initial capacity only, so the list starts with size 0.
   */
  public ArrayOfLockInfo(int location)
  {
    super(location);
  }

	@Override
	public Object getProperty(int location)
	{
		// A null element comes back as SoapPrimitive.NullNilElement, not null.
		return get(location) != null ? get(location) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount()
	{
		return size();
	}

  /**
   * location is ignored, so every element shares one name, type and namespace.
   */
  @Override
  public void getPropertyInfo(int location, Hashtable info, PropertyInfo object)
  {
    	object.name="LockInfo";
        object.type=LockInfo.class;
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
     * Appends to existing elements, so a second call with the same source duplicates them.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source==null) return;
        this.source=source;
        SoapObject so=((SoapObject)source);
        for (int i=0;i<so.getPropertyCount();i++)
        {
        	// Null and non-AttributeContainer children are skipped, so children (element, null,
        	// element) add 2 items.
        	if(so.getProperty(i)==null) continue;  	
            if(so.getProperty(i) instanceof AttributeContainer)
            {
				add((LockInfo) envelope.get(
						(AttributeContainer) ((SoapObject) source).getProperty(i),
						LockInfo.class, false));
			}
        }
    }
}
