/*
 * Extends CameraConfigurationResults with one more string, LIMITS_Data, placed right after its
 * eight properties. getProperty, getPropertyInfo and loadProperty handle LIMITS_Data themselves
 * and otherwise defer to CameraConfigurationResults, which in turn defers to WebMethodResults.
 * Lookups and loading therefore walk the chain from this class upward, and getPropertyCount adds
 * one to the parent's total.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraConfigurationResults2 extends CameraConfigurationResults  {

    public String LIMITS_Data ;


    @Override
    public Object getProperty(int index) {

        // super.getPropertyCount() here already includes the eight fields of
        // CameraConfigurationResults. With a WebMethodResults count of 2, LIMITS_Data is index 10
        // and getPropertyCount returns 11.
        if( index == super.getPropertyCount() + 0) {
            // A missing LIMITS_Data goes out as SoapPrimitive.NULL.
            return LIMITS_Data == null ? SoapPrimitive.NULL : LIMITS_Data;

        }
      
    else
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashTable, PropertyInfo propertyInfo) {

        if( index == super.getPropertyCount() + 0 )
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "LIMITS_Data" ;
            propertyInfo.namespace = "https://services.provider.example/ns/";
        }

        super.getPropertyInfo(index, hashTable, propertyInfo);
    }
    
    @Override
    public  void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope)
    {

        if (paramObject == null)
            return;
      
        // A non-null response that is not an AttributeContainer throws ClassCastException here.
        AttributeContainer inObj=(AttributeContainer)paramObject;
        
        super.loadFromSoap(paramObject, __envelope);
         
    }

    @Override
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject response, ExtendedSoapSerializationEnvelope envelope) {

        Object anyTypeObject = propertyInfo.value;

        // LIMITS_Data follows the same string rule as the parent's fields: a null value keeps the
        // field, a SoapPrimitive with non-null text stores that text, a String is stored as is,
        // and any other type sets it to "". A match returns true, and other names go to
        // CameraConfigurationResults.
        if( propertyInfo.name.equals("LIMITS_Data")) {

                                    if (anyTypeObject!= null)

                                    {

                                        if (anyTypeObject instanceof SoapPrimitive )
                                        {
                                        SoapPrimitive j =(SoapPrimitive) anyTypeObject;
                                    
                                            String result =j.toString();
                                            
                                            if (result!=null)
                                            {
                                                LIMITS_Data = j.toString();
                                            }

                                        }

                                        else if ( anyTypeObject instanceof String){ 
                                                
                                            LIMITS_Data = (String)anyTypeObject;
                                        }
                                        
                                        else
                                        {
                                            LIMITS_Data = "";
                                        }

                                    }

                return true;
            }

            else

        return super.loadProperty(propertyInfo, response, envelope);
    }

    /**
     * Writes by index are ignored here, including for the inherited fields.
     */
    @Override
    public void setProperty(int index, Object arg1) {

    }

}
