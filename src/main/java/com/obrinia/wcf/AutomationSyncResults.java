/*
 * Adds one string property, JobID, after the properties of WebMethodResults so ksoap2 can
 * serialize and read it. getProperty, getPropertyCount and getPropertyInfo all place JobID one
 * slot past the parent's count, so the three agree on its index. loadFromSoap hands the response
 * to the parent, and loadProperty claims only the JobID element and passes every other name up to
 * WebMethodResults.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AutomationSyncResults extends WebMethodResults  {

    public String JobID;

    @Override
    public Object getProperty(int index) {

        // Indices below the parent's count belong to WebMethodResults, and JobID takes the first
        // slot after them. For example, a parent count of 4 puts JobID at index 4, and
        // getPropertyCount then returns 5.
        if( index == super.getPropertyCount() + 0) {
            // A missing JobID goes out as SoapPrimitive.NULL, ksoap2's nil marker, instead of a
            // Java null.
            return JobID == null ? SoapPrimitive.NULL : JobID;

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
            propertyInfo.name = "JobID" ;
            propertyInfo.namespace = "https://services.provider.example/ns/";
        }
          
        super.getPropertyInfo(index, hashTable, propertyInfo);
    }
    
    @Override
    public  void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope)
    {

        if (paramObject == null)
            return;
      
        // A non-null response must be an AttributeContainer, or this cast throws
        // ClassCastException before the parent sees it.
        AttributeContainer inObj=(AttributeContainer)paramObject;
        
        super.loadFromSoap(paramObject, __envelope);
         
    }

    @Override
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject response, ExtendedSoapSerializationEnvelope envelope) {

        Object anyTypeObject = propertyInfo.value;

        // A null value returns true and leaves JobID unchanged. A SoapPrimitive with non-null text
        // stores that text, a String is stored as is, and any other value type sets JobID to "".
        if( propertyInfo.name.equals("JobID")) {

                if (anyTypeObject!= null)

                {

                    if (anyTypeObject instanceof SoapPrimitive )
                    {
                    SoapPrimitive j =(SoapPrimitive) anyTypeObject;
                
                        String result =j.toString();
                        
                        if (result!=null)
                        {
                            JobID = j.toString();
                        }

                    }

                    else if ( anyTypeObject instanceof String){ 
                         
                         JobID = (String)anyTypeObject;
                    }
                    
                    else
                    {
                    JobID = "";
                    }

                }

                return true;
            }
            else

        return super.loadProperty(propertyInfo, response, envelope);
    }

    /**
     * Writes by index are ignored, so JobID changes only through loadProperty or direct
     * assignment.
     */
    @Override
    public void setProperty(int index, Object arg1) {

    }

}
