/*
 * Holds five strings of an avatar record and maps them to and from ksoap2 properties at the fixed
 * indices 0 to 4. It stands alone rather than extending WebMethodResults, so getPropertyCount is
 * always 5 and no parent indices come before these. loadFromSoap records the incoming container in
 * __source. For a SoapObject, it then walks the children in order and feeds each one to
 * loadProperty, which matches on the element name. Unknown names are skipped, and a repeated
 * element that has a value overwrites the earlier one.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

//  Avatar.java
public class Avatar  extends AttributeContainer implements KvmSerializable, Serializable {
   
    /**
     * Raw container from the last loadFromSoap call. Because it is transient, Java serialization
     * drops it, and it reads back as null after deserialization.
     */
    private transient Object __source;
    

    public java.lang.String Bucket ;
    public java.lang.String Region ;
    public java.lang.String Key ;
    public java.lang.String CreatedAt ;
    public java.lang.String URL ;


    /**
     * Returns what loadFromSoap recorded, or null if nothing has been loaded since construction or
     * deserialization.
     */
    public Object getOriginalXmlSource()
    {
    return __source;
    }


    @Override
    public Object getProperty(int index) {

        // A null field is sent as SoapPrimitive.NULL so the serializer gets ksoap2's nil marker.
        // Any index outside 0 to 4 returns null.
        if( index == 0) {
            return Bucket == null ? SoapPrimitive.NULL : Bucket;

        }
     
        else  if( index == 1) {
                return Region == null ? SoapPrimitive.NULL : Region;

        }
     
        else  if( index == 2) {
            return Key == null ? SoapPrimitive.NULL : Key;

        }

        else  if( index == 3) {
            return CreatedAt == null ? SoapPrimitive.NULL : CreatedAt;

        }


        else  if( index == 4) {
            return URL == null ? SoapPrimitive.NULL : URL;

        }

        else
            return null;
    }

    @Override
    public int getPropertyCount() {
        return 5;
    }


    @Override
    public void getPropertyInfo(int index, Hashtable hashTable, PropertyInfo propertyInfo) {

        // This index order must match getProperty, e.g. index 2 is Key in both. An index outside 0
        // to 4 leaves propertyInfo untouched.
        if( index == 0) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "Bucket";
            propertyInfo.namespace = "https://services.provider.example/ns/";
        }

        else if( index == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "Region";
            propertyInfo.namespace = "https://services.provider.example/ns/";
        }
  
        else if( index == 2) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "Key";
            propertyInfo.namespace = "https://services.provider.example/ns/";
        }
  
        else if( index == 3) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "CreatedAt";
            propertyInfo.namespace = "https://services.provider.example/ns/";
    }
    
        else if( index == 4) {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "URL";
                propertyInfo.namespace = "https://services.provider.example/ns/";
        }    
    }

    public  void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope)
    {
                
        // A null response changes nothing, not even __source.
        if (paramObject == null)
            return;
      
        AttributeContainer inObj=(AttributeContainer)paramObject;
        // __source is set before the type check, so it is recorded even when the container is not
        // a SoapObject and no field gets loaded.
        __source = inObj;   
        
        
        if (inObj instanceof SoapObject)
        {
         SoapObject soapObject=(SoapObject)inObj;
         
         int size = soapObject.getPropertyCount();
         // Children go through loadProperty in document order. The boolean result is dropped, so
         // elements with unknown names are silently ignored.
         for (int i0=0;i0< size;i0++)
         {
             PropertyInfo info=soapObject.getPropertyInfo(i0);
             loadProperty(info, soapObject, __envelope);
         }
        }
    
        
    }

    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject response, ExtendedSoapSerializationEnvelope envelope) {


        // Each branch reads the value the same way. A null value keeps the field, and a
        // SoapPrimitive gives its text unless that text is null. A String is stored as is, and any
        // other object, such as a nested SoapObject, sets the field to "".
        Object anyTypeObject = propertyInfo.value;

        // Names are compared exactly and case-sensitively against the element name. A null name
        // would throw NullPointerException here.
        if( propertyInfo.name.equals("Bucket")) {


            if (anyTypeObject!= null)

            {

                if (anyTypeObject instanceof SoapPrimitive )
                {
                SoapPrimitive j =(SoapPrimitive) anyTypeObject;
            
                    String result =j.toString();
                    
                    if (result!=null)
                    {
                        Bucket = j.toString();
                    }

                }

                else if ( anyTypeObject instanceof String){ 
                     
                     Bucket = (String)anyTypeObject;
                }
                
                else
                {
                Bucket = "";
                }

            }

            return true;

        }
        else if( propertyInfo.name.equals("Region")) {


            if (anyTypeObject!= null)

            {

                if (anyTypeObject instanceof SoapPrimitive )
                {
                SoapPrimitive j =(SoapPrimitive) anyTypeObject;
            
                    String result =j.toString();
                    
                    if (result!=null)
                    {
                        Region = j.toString();
                    }

                }

                else if ( anyTypeObject instanceof String){ 
                     
                     Region = (String)anyTypeObject;
                }
                
                else
                {
                Region = "";
                }

            }

            return true;

        }
    
    
        else if( propertyInfo.name.equals("Key")) {


            if (anyTypeObject!= null)

            {

                if (anyTypeObject instanceof SoapPrimitive )
                {
                SoapPrimitive j =(SoapPrimitive) anyTypeObject;
            
                    String result =j.toString();
                    
                    if (result!=null)
                    {
                        Key = j.toString();
                    }

                }

                else if ( anyTypeObject instanceof String){ 
                     
                     Key = (String)anyTypeObject;
                }
                
                else
                {
                Key = "";
                }

            }

            return true;

        }

        else if( propertyInfo.name.equals("CreatedAt")) {


            if (anyTypeObject!= null)

            {

                if (anyTypeObject instanceof SoapPrimitive )
                {
                SoapPrimitive j =(SoapPrimitive) anyTypeObject;
            
                    String result =j.toString();
                    
                    if (result!=null)
                    {
                        CreatedAt = j.toString();
                    }

                }

                else if ( anyTypeObject instanceof String){ 
                     
                     CreatedAt = (String)anyTypeObject;
                }
                
                else
                {
                CreatedAt = "";
                }

            }

            return true;

        }

        
        else if( propertyInfo.name.equals("URL")) {


            if (anyTypeObject!= null)

            {

                if (anyTypeObject instanceof SoapPrimitive )
                {
                SoapPrimitive j =(SoapPrimitive) anyTypeObject;
            
                    String result =j.toString();
                    
                    if (result!=null)
                    {
                        URL = j.toString();
                    }

                }

                else if ( anyTypeObject instanceof String){ 
                     
                     URL = (String)anyTypeObject;
                }
                
                else
                {
                URL = "";
                }

            }

            return true;

        }
        // Returning false means the name matched none of the five fields. loadFromSoap ignores
        // this result.
        return false;
            
    }
    
    /**
     * Writes by index are ignored, so fields change only through loadProperty or direct
     * assignment.
     */
    @Override
    public void setProperty(int index, Object arg1) {

    }

}
