/*
 * Collects HelpDocs objects into a Vector that doubles as a ksoap2 KvmSerializable. The serializer
 * reads it element by element through the property methods. loadFromSoap does the reverse, keeping
 * the parsed SoapObject and appending one HelpDocs for each child the envelope can convert.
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

public class ArrayOfHelpDocs extends Vector<HelpDocs> implements KvmSerializable,Serializable
{
  /**
   * Holds the SoapObject last passed to loadFromSoap; it is transient, so it is not kept through
   * Java serialization.
   */
  private transient Object source;
  public ArrayOfHelpDocs()
  {
  }

  public ArrayOfHelpDocs(Collection<HelpDocs> collection)
  {
    super(collection);
  }

  /**
   * The int is an initial capacity, not a size, so the list starts empty.
   */
  public ArrayOfHelpDocs(int location)
  {
    super(location);
  }

	@Override
	public Object getProperty(int location)
	{
		// Null elements are reported as SoapPrimitive.NullNilElement; they still count in getPropertyCount.
		return get(location) != null ? get(location) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount()
	{
		return size();
	}

  /**
   * Same name, type and namespace for any location, since location and info are not read.
   */
  @Override
  public void getPropertyInfo(int location, Hashtable info, PropertyInfo object)
  {
    	object.name="HelpDocs";
        object.type=HelpDocs.class;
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
        if (source==null) return;
        this.source=source;
        SoapObject so=((SoapObject)source);
        // Children are visited in SOAP order, so elements keep the order of the response.
        for (int i=0;i<so.getPropertyCount();i++)
        {
        	// Null children and children that are not AttributeContainers are skipped silently
        	// rather than added as null.
        	if(so.getProperty(i)==null) continue;  	
            if(so.getProperty(i) instanceof AttributeContainer)
            {
				add((HelpDocs) envelope.get(
						(AttributeContainer) ((SoapObject) source).getProperty(i),
						HelpDocs.class, false));
			}
        }
    }
}
