/*
 * Appends eight string properties after the WebMethodResults properties for ksoap2 serialization:
 * a camera name, feature flags and six data strings. getProperty, getPropertyCount and
 * getPropertyInfo list them in one fixed order at offsets 0 to 7 from the parent's count, and that
 * order must stay the same in all three. loadFromSoap hands the response to the parent.
 * loadProperty fills the fields from response elements by name, with one conversion rule for every
 * field, and passes other names to WebMethodResults. CameraConfigurationResults2 extends this
 * class and places its own property after these eight.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraConfigurationResults extends WebMethodResults  {

    /**
     * All eight fields start null. A field whose element never arrives stays null and is sent as
     * SoapPrimitive.NULL.
     */
    public String CameraName  ;
    public String FeatureFlags ;
    public String SYSTEM_Data;
    public String VIDEO_Data;
    public String MOTION_Data;
    public String IO_Data;
    public String EVENT_Data;
    public String PTZ_Data;


    @Override
    public Object getProperty(int index) {

        // super.getPropertyCount() is bound to WebMethodResults even when the object is a
        // CameraConfigurationResults2, so these offsets never shift for subclasses.
        if( index == super.getPropertyCount() + 0) {
            return CameraName == null ? SoapPrimitive.NULL : CameraName;

        }
     
       else  if( index == super.getPropertyCount() + 1) {
            return FeatureFlags == null ? SoapPrimitive.NULL : FeatureFlags;

        }

       else  if( index == super.getPropertyCount() + 2) {
        // For example, with a parent count of 2, CameraName is index 2, SYSTEM_Data is index 4 and
        // PTZ_Data is index 9.
        return SYSTEM_Data == null ? SoapPrimitive.NULL : SYSTEM_Data;

        }

       else  if( index == super.getPropertyCount() + 3) {
            return VIDEO_Data == null ? SoapPrimitive.NULL : VIDEO_Data;

        }

        else  if( index == super.getPropertyCount() + 4) {
            return MOTION_Data == null ? SoapPrimitive.NULL : MOTION_Data;

        }

        else  if( index == super.getPropertyCount() + 5) {
            return IO_Data == null ? SoapPrimitive.NULL : IO_Data;

        }

        else  if( index == super.getPropertyCount() + 6) {
            return EVENT_Data == null ? SoapPrimitive.NULL : EVENT_Data;

        }

        else  if( index == super.getPropertyCount() + 7) {
            return PTZ_Data == null ? SoapPrimitive.NULL : PTZ_Data;

        }

    else
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        // Eight matches the branches above. Adding a field means raising this number and adding
        // matching branches in getProperty, getPropertyInfo and loadProperty at the same offset.
        return super.getPropertyCount() + 8;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashTable, PropertyInfo propertyInfo) {

        // Each branch sets type, name and namespace for one offset. The name must equal the
        // element name that loadProperty compares, such as "SYSTEM_Data", or the value would not
        // round-trip.
        if( index == super.getPropertyCount() + 0 )
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "CameraName" ;
            propertyInfo.namespace = "https://services.provider.example/ns/";
        }
          
        else  if( index == super.getPropertyCount() + 1 )
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "FeatureFlags" ;
            propertyInfo.namespace = "https://services.provider.example/ns/";
        }
        
        else  if( index == super.getPropertyCount() + 2 )
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "SYSTEM_Data" ;
            propertyInfo.namespace = "https://services.provider.example/ns/";
        }

        else  if( index == super.getPropertyCount() + 3 )
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "VIDEO_Data" ;
            propertyInfo.namespace = "https://services.provider.example/ns/";
        }

        else  if( index == super.getPropertyCount() + 4 )
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "MOTION_Data" ;
            propertyInfo.namespace = "https://services.provider.example/ns/";
        }

        else  if( index == super.getPropertyCount() + 5 )
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "IO_Data" ;
            propertyInfo.namespace = "https://services.provider.example/ns/";
        }

        else  if( index == super.getPropertyCount() + 6 )
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "EVENT_Data" ;
            propertyInfo.namespace = "https://services.provider.example/ns/";
        }

        else  if( index == super.getPropertyCount() + 7 )
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "PTZ_Data" ;
            propertyInfo.namespace = "https://services.provider.example/ns/";
        }

        // This call runs for every index, including the eight set above, so the parent sees each
        // request after this class.
        super.getPropertyInfo(index, hashTable, propertyInfo);
    }
    
    @Override
    public  void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope)
    {

        if (paramObject == null)
            return;
      
        // A non-null response that is not an AttributeContainer throws ClassCastException here,
        // before the parent runs.
        AttributeContainer inObj=(AttributeContainer)paramObject;
        
        // Field loading is left to the parent. This override adds only the null check and the cast
        // in front of it.
        super.loadFromSoap(paramObject, __envelope);
         
    }

    @Override
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject response, ExtendedSoapSerializationEnvelope envelope) {

        // The element's parsed value is read once and shared by whichever branch matches.
        Object anyTypeObject = propertyInfo.value;

        // The eight branches differ only in the field they assign. A null value keeps the old
        // value, and a SoapPrimitive with non-null text stores that text. A String is stored as
        // is, and any other value type sets the field to "". Names are compared exactly, so a null
        // name throws NullPointerException.
        if( propertyInfo.name.equals("CameraName")) {

                                    if (anyTypeObject!= null)

                                    {

                                        if (anyTypeObject instanceof SoapPrimitive )
                                        {
                                        SoapPrimitive j =(SoapPrimitive) anyTypeObject;
                                    
                                            String result =j.toString();
                                            
                                            if (result!=null)
                                            {
                                                CameraName = j.toString();
                                            }

                                        }

                                        else if ( anyTypeObject instanceof String){ 
                                                
                                            CameraName = (String)anyTypeObject;
                                        }
                                        
                                        else
                                        {
                                            // For example, an element parsed into a nested
                                            // SoapObject rather than a primitive lands here and
                                            // leaves CameraName as "".
                                            CameraName = "";
                                        }

                                    }

                // Every matching branch returns true, including when the value was null and
                // nothing changed.
                return true;
            }


          else if( propertyInfo.name.equals("FeatureFlags")) {


                            if (anyTypeObject!= null)

                            {

                                if (anyTypeObject instanceof SoapPrimitive )
                                {
                                SoapPrimitive j =(SoapPrimitive) anyTypeObject;
                            
                                    String result =j.toString();
                                    
                                    if (result!=null)
                                    {
                                        FeatureFlags = j.toString();
                                    }

                                }

                                else if ( anyTypeObject instanceof String){ 
                                    
                                    FeatureFlags = (String)anyTypeObject;
                                }
                                
                                else
                                {
                                    FeatureFlags = "";
                                }

                            }

                return true;
            }


            else if( propertyInfo.name.equals("SYSTEM_Data")) {


                // The six data strings below follow the same rule, in the order getProperty lists
                // them.
                if (anyTypeObject!= null)

                {

                    if (anyTypeObject instanceof SoapPrimitive )
                    {
                    SoapPrimitive j =(SoapPrimitive) anyTypeObject;
                
                        String result =j.toString();
                        
                        if (result!=null)
                        {
                            SYSTEM_Data = j.toString();
                        }

                    }

                    else if ( anyTypeObject instanceof String){ 
                        
                        SYSTEM_Data = (String)anyTypeObject;
                    }
                    
                    else
                    {
                        SYSTEM_Data = "";
                    }

                }

                return true;
            }


      else if( propertyInfo.name.equals("VIDEO_Data")) {


        if (anyTypeObject!= null)

        {

            if (anyTypeObject instanceof SoapPrimitive )
            {
            SoapPrimitive j =(SoapPrimitive) anyTypeObject;
        
                String result =j.toString();
                
                if (result!=null)
                {
                    VIDEO_Data = j.toString();
                }

            }

            else if ( anyTypeObject instanceof String){ 
                
                VIDEO_Data = (String)anyTypeObject;
            }
            
            else
            {
                VIDEO_Data = "";
            }

        }

        return true;
    }


     else if( propertyInfo.name.equals("MOTION_Data")) {


        if (anyTypeObject!= null)

        {

            if (anyTypeObject instanceof SoapPrimitive )
            {
            SoapPrimitive j =(SoapPrimitive) anyTypeObject;
        
                String result =j.toString();
                
                if (result!=null)
                {
                    MOTION_Data = j.toString();
                }

            }

            else if ( anyTypeObject instanceof String){ 
                
                MOTION_Data = (String)anyTypeObject;
            }
            
            else
            {
                MOTION_Data = "";
            }

        }

        return true;
    }

    else if( propertyInfo.name.equals("IO_Data")) {


        if (anyTypeObject!= null)

        {

            if (anyTypeObject instanceof SoapPrimitive )
            {
            SoapPrimitive j =(SoapPrimitive) anyTypeObject;
        
                String result =j.toString();
                
                if (result!=null)
                {
                    IO_Data = j.toString();
                }

            }

            else if ( anyTypeObject instanceof String){ 
                
                 IO_Data = (String)anyTypeObject;
            }
            
            else
            {
                IO_Data = "";
            }

        }

        return true;
    }

    else if( propertyInfo.name.equals("EVENT_Data")) {


        if (anyTypeObject!= null)

        {

            if (anyTypeObject instanceof SoapPrimitive )
            {
            SoapPrimitive j =(SoapPrimitive) anyTypeObject;
        
                String result =j.toString();
                
                if (result!=null)
                {
                    EVENT_Data = j.toString();
                }

            }

            else if ( anyTypeObject instanceof String){ 
                
                EVENT_Data = (String)anyTypeObject;
            }
            
            else
            {
                EVENT_Data = "";
            }

        }

        return true;
    }

else if( propertyInfo.name.equals("PTZ_Data")) {


    if (anyTypeObject!= null)

    {

        if (anyTypeObject instanceof SoapPrimitive )
        {
        SoapPrimitive j =(SoapPrimitive) anyTypeObject;
    
            String result =j.toString();
            
            if (result!=null)
            {
                PTZ_Data = j.toString();
            }

        }

        else if ( anyTypeObject instanceof String){ 
            
            PTZ_Data = (String)anyTypeObject;
        }
        
        else
        {
            PTZ_Data = "";
        }

    }

    // PTZ_Data is the last name checked. Any other name falls through to
    // WebMethodResults.loadProperty.
    return true;
}

            else

        return super.loadProperty(propertyInfo, response, envelope);
    }

    /**
     * Writes by index are ignored, so fields change only through loadProperty or direct
     * assignment.
     */
    @Override
    public void setProperty(int index, Object arg1) {

    }

}
