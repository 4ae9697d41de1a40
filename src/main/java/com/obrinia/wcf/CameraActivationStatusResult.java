/*
 * Adds one integer property, ActivationStatus, after the WebMethodResults properties for ksoap2
 * serialization. getProperty, getPropertyCount and getPropertyInfo all put it one slot past the
 * parent's count. loadFromSoap hands the response to the parent, and loadProperty claims the
 * ActivationStatus element and passes other names up to WebMethodResults.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraActivationStatusResult extends WebMethodResults  {

    /**
     * Starts at 0 rather than null, so it holds a value even when no response has set it.
     * getProperty also returns it without the SoapPrimitive.NULL substitution that string fields
     * use.
     */
    public Integer ActivationStatus = 0;

    @Override
    public Object getProperty(int index) {

        // With a parent count of 3, ActivationStatus is index 3 and getPropertyCount returns 4.
        if( index == super.getPropertyCount() + 0) {
            return ActivationStatus ;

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
            // Typed as INTEGER_CLASS to match the Integer that getProperty returns for this index.
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "ActivationStatus" ;
            propertyInfo.namespace = "https://services.provider.example/ns/";
        }
          
        super.getPropertyInfo(index, hashTable, propertyInfo);
    }
    
    @Override
    public  void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope)
    {

        if (paramObject == null)
            return;
      
        // A non-null response that is not an AttributeContainer makes this cast throw
        // ClassCastException.
        AttributeContainer inObj=(AttributeContainer)paramObject;
        
        super.loadFromSoap(paramObject, __envelope);
         
    }

    @Override
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject response, ExtendedSoapSerializationEnvelope envelope) {

        Object anyTypeObject = propertyInfo.value;

        if( propertyInfo.name.equals("ActivationStatus")) {

                        if (anyTypeObject!= null)

                        {

                            // A SoapPrimitive goes through SoapValues.toInteger, and an Integer is stored
                            // directly. Any other type or a null value leaves the field unchanged,
                            // whereas string fields fall back to "".
                            if (anyTypeObject instanceof SoapPrimitive )
                            {
                            SoapPrimitive j =(SoapPrimitive) anyTypeObject;
                        
                                String result =j.toString();
                                
                                if (result!=null)
                                {
                                    ActivationStatus = SoapValues.toInteger(j);
                                }

                            }

                            else if ( anyTypeObject instanceof Integer){ 
                                
                                ActivationStatus = (Integer)anyTypeObject;
                            }
                            
                        }

                // Returns true whenever the name matches, even when the value was null or of an
                // unhandled type and nothing was stored.
                return true;
            }
            else

        return super.loadProperty(propertyInfo, response, envelope);
    }

    /**
     * Writes by index are ignored, so ActivationStatus changes only through loadProperty or direct
     * assignment.
     */
    @Override
    public void setProperty(int index, Object arg1) {

    }

}
