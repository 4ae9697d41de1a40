/*
 * Keeps GPSInfo objects in a Vector that ksoap2 can both write and read. The KvmSerializable
 * methods expose each element as one property with a fixed name and type. loadFromSoap fills the
 * list from a parsed SoapObject, converting each child through the envelope.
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

public class ArrayOfGPSInfo extends Vector<GPSInfo> implements KvmSerializable,Serializable
{
  /**
   * Set by loadFromSoap for getSourceObject to return; it is transient, so Java serialization of
   * the list drops it.
   */
  private transient Object source;
  public ArrayOfGPSInfo()
  {
  }

  public ArrayOfGPSInfo(Collection<GPSInfo> collection)
  {
    super(collection);
  }

  public ArrayOfGPSInfo(int location)
  {
    super(location);
  }

	@Override
	public Object getProperty(int location)
	{
		// A null element is handed out as SoapPrimitive.NullNilElement, not null, and still counts in getPropertyCount.
		return get(location) != null ? get(location) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount()
	{
		return size();
	}

  /**
   * Ignores location, so every element is described with the same name, type and namespace.
   */
  @Override
  public void getPropertyInfo(int location, Hashtable info, PropertyInfo object)
  {
    	object.name="GPSInfo";
        object.type=GPSInfo.class;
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
     * Appends without clearing, so a second load duplicates items; a null source changes nothing.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source==null) return;
        this.source=source;
        SoapObject so=((SoapObject)source);
        for (int i=0;i<so.getPropertyCount();i++)
        {
        	// Null and non-AttributeContainer children are skipped, so children (element, null,
        	// element) add 2 items, not 3.
        	if(so.getProperty(i)==null) continue;  	
            if(so.getProperty(i) instanceof AttributeContainer)
            {
				add((GPSInfo) envelope.get(
						(AttributeContainer) ((SoapObject) source).getProperty(i),
						GPSInfo.class, false));
			}
        }
    }
}
