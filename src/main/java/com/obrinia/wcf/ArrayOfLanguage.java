/*
 * Gathers Language objects for ksoap2. The property methods expose each element under one fixed
 * name and type for writing. loadFromSoap reads a response SoapObject, converts each usable child
 * through the envelope, and appends it.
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

public class ArrayOfLanguage extends Vector<Language> implements KvmSerializable,Serializable
{
  /**
   * Only loadFromSoap sets this, and it is transient, so it does not survive Java serialization.
   */
  private transient Object source;
  public ArrayOfLanguage()
  {
  }

  /**
   * Copies the collection's elements in iteration order; a null collection makes Vector throw
   * NullPointerException.
   */
  public ArrayOfLanguage(Collection<Language> collection)
  {
    super(collection);
  }

  public ArrayOfLanguage(int location)
  {
    super(location);
  }

	@Override
	public Object getProperty(int location)
	{
		// An out-of-range location throws ArrayIndexOutOfBoundsException; a null element becomes
		// SoapPrimitive.NullNilElement.
		return get(location) != null ? get(location) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount()
	{
		return size();
	}

  @Override
  public void getPropertyInfo(int location, Hashtable info, PropertyInfo object)
  {
    	object.name="Language";
        object.type=Language.class;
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
     * Adds to whatever the list already holds, so calling it twice on one response doubles the
     * contents.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source==null) return;
        // Stored before the loop, so getSourceObject returns the raw SoapObject even if a
        // conversion below throws partway.
        this.source=source;
        SoapObject so=((SoapObject)source);
        for (int i=0;i<so.getPropertyCount();i++)
        {
        	if(so.getProperty(i)==null) continue;  	
            if(so.getProperty(i) instanceof AttributeContainer)
            {
				// Each accepted child is converted by the envelope and cast to Language; a result
				// of another type throws ClassCastException.
				add((Language) envelope.get(
						(AttributeContainer) ((SoapObject) source).getProperty(i),
						Language.class, false));
			}
        }
    }
}
