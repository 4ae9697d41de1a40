/*
 * Wraps GeofenceInfo objects in a Vector for ksoap2. getPropertyCount and getProperty let the
 * serializer walk the elements as same-named properties. loadFromSoap builds the list from a
 * response SoapObject.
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

public class ArrayOfGeofenceInfo extends Vector<GeofenceInfo> implements KvmSerializable,Serializable
{
  private transient Object source;
  public ArrayOfGeofenceInfo()
  {
  }

  public ArrayOfGeofenceInfo(Collection<GeofenceInfo> collection)
  {
    super(collection);
  }

  /**
   * The int only sets the initial capacity, so the list still starts empty; a negative value makes
   * Vector throw IllegalArgumentException.
   */
  public ArrayOfGeofenceInfo(int location)
  {
    super(location);
  }

	/**
	 * A null element yields SoapPrimitive.NullNilElement instead of null; a location outside
	 * 0..size()-1 makes get throw ArrayIndexOutOfBoundsException.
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
    	object.name="GeofenceInfo";
        object.type=GeofenceInfo.class;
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
 
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
        // Returning before the assignment means getSourceObject keeps its previous value for a
        // null source.
        if (source==null) return;
        this.source=source;
        SoapObject so=((SoapObject)source);
        for (int i=0;i<so.getPropertyCount();i++)
        {
        	// Only non-null AttributeContainer children become elements, so the list can end up
        	// shorter than the SOAP child count.
        	if(so.getProperty(i)==null) continue;  	
            if(so.getProperty(i) instanceof AttributeContainer)
            {
				add((GeofenceInfo) envelope.get(
						(AttributeContainer) ((SoapObject) source).getProperty(i),
						GeofenceInfo.class, false));
			}
        }
    }
}
