/*
 * Stores Integers for ksoap2, presenting each element as an int property. Unlike the object lists,
 * loadFromSoap does not use the envelope. It parses each child's text straight into an Integer and
 * appends it.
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

public class ArrayOfInt extends Vector<Integer> implements KvmSerializable,Serializable
{
  private transient Object source;
  public ArrayOfInt()
  {
  }

  public ArrayOfInt(Collection<Integer> collection)
  {
    super(collection);
  }

  public ArrayOfInt(int location)
  {
    super(location);
  }

	/**
	 * A null element is written as SoapPrimitive.NullNilElement; a location outside 0..size()-1
	 * throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Object getProperty(int location)
	{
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
    	// The name and type are the same for every location, since location is not read.
    	object.name="int";
        object.type=PropertyInfo.INTEGER_CLASS;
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
     * Appends after existing contents; a null source returns before anything is stored.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source==null) return;
        this.source=source;
        SoapObject so=((SoapObject)source);
        for (int i=0;i<so.getPropertyCount();i++)
        {
        	if(so.getProperty(i)==null) continue;  	
            if(so.getProperty(i) instanceof AttributeContainer)
            {
            	
				// Uses the child's toString text, so a child reading "42" adds 42; text such as
				// "abc" throws NumberFormatException, leaving the items added before it in place.
				add(Integer.parseInt(
						((AttributeContainer)so.getProperty(i)).toString()));
			}
        }
    }
}
