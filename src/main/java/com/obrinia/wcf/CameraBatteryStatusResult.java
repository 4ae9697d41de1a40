/*
 * Appends two properties, the integer BatteryStrength and the string Voltage, after the
 * WebMethodResults properties for ksoap2 serialization. getProperty, getPropertyCount and
 * getPropertyInfo use the same offsets 0 and 1 from the parent's count, so the pair always takes
 * the last two slots. loadProperty matches response elements by name and stores each into its
 * field. The two fields follow different conversion rules, and any other name goes to
 * WebMethodResults.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CameraBatteryStatusResult extends WebMethodResults  {

    /**
     * Starts at 0, so getProperty returns it without a null check. Voltage starts null instead.
     */
    public java.lang.Integer BatteryStrength = 0;
    public java.lang.String Voltage ;

    @Override
    public Object getProperty(int index) {

        // With a parent count of 5, BatteryStrength is index 5 and Voltage is index 6, and
        // getPropertyCount gives 7.
        if( index == super.getPropertyCount() + 0) {
            return BatteryStrength;

        }
     
       else  if( index == super.getPropertyCount() + 1) {
            // A missing Voltage goes out as SoapPrimitive.NULL, ksoap2's nil marker.
            return Voltage == null ? SoapPrimitive.NULL : Voltage;

        }
    
        else
            return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashTable, PropertyInfo propertyInfo) {

        // The type differs per slot, INTEGER_CLASS for BatteryStrength and STRING_CLASS for
        // Voltage, mirroring what getProperty returns at each index.
        if( index == super.getPropertyCount() + 0 )
        {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "BatteryStrength" ;
            propertyInfo.namespace = "https://services.provider.example/ns/";
        }
          
        else  if( index == super.getPropertyCount() + 1 )
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "Voltage" ;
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

        // A SoapPrimitive goes through SoapValues.toInteger, and an Integer is stored directly. Any other type or
        // a null value keeps the previous value.
        if( propertyInfo.name.equals("BatteryStrength")) {

                                    if (anyTypeObject!= null)

                                    {

                                        if (anyTypeObject instanceof SoapPrimitive )
                                        {
                                        SoapPrimitive j =(SoapPrimitive) anyTypeObject;
                                    
                                            String result =j.toString();
                                            
                                            if (result!=null)
                                            {
                                                BatteryStrength = SoapValues.toInteger(j);
                                            }

                                        }

                                        else if ( anyTypeObject instanceof Integer){ 
                                       
                                        BatteryStrength = (Integer)anyTypeObject;
                                        }
                                        
                                    }

                // Returns true for a matching name even if nothing was stored.
                return true;
            }


          else if( propertyInfo.name.equals("Voltage")) {

                        // Voltage follows the string rule: a null value keeps the old value, a
                        // SoapPrimitive with non-null text stores that text, a String is stored as
                        // is, and any other type sets it to "". Unlike BatteryStrength, an
                        // unhandled type therefore still changes the field.
                        if (anyTypeObject!= null)

                        {

                            if (anyTypeObject instanceof SoapPrimitive )
                            {
                            SoapPrimitive j =(SoapPrimitive) anyTypeObject;
                        
                                String result =j.toString();
                                
                                if (result!=null)
                                {
                                    Voltage = j.toString();
                                }

                            }

                            else if ( anyTypeObject instanceof String){ 
                                
                                Voltage = (String)anyTypeObject;
                            }
                            
                            else
                            {
                                Voltage = "";
                            }

                        }

                return true;
            }
            else

        return super.loadProperty(propertyInfo, response, envelope);
    }

    /**
     * Writes by index are ignored, so both fields change only through loadProperty or direct
     * assignment.
     */
    @Override
    public void setProperty(int index, Object arg1) {

    }

}
