/*
 * Adds one Long value, UserID, to the WebMethodResults base for ksoap2 mapping, placed after all
 * of the base class's properties. Its slot is computed from super.getPropertyCount() on each call,
 * so the base values keep their indexes. Loading defers to the base loadFromSoap, and loadProperty
 * handles the UserID name itself and passes every other name to the base.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MultiEmailValidationResult extends WebMethodResults {
    public Long UserID = 0L;
    
    public MultiEmailValidationResult()
    {
    }
    
    public Object getProperty(int propertyIndex) {        
        // Example: if the base reports 4 properties, UserID is index 4 and getPropertyCount gives
        // 5; every other index goes to the base.
        if (propertyIndex == (0 + super.getPropertyCount())){
            return UserID;
        }
        return super.getProperty(propertyIndex);
    }

    public int getPropertyCount() {
        return (1 + super.getPropertyCount());
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {        
        if (propertyIndex == (0 + super.getPropertyCount())){
            info.m = PropertyInfo.s;
            info.i = "UserID";
            info.j = "https://services.caldeto.com/TC2/";
        }
        // The base method is called for every index, including the UserID one just filled here.
        super.getPropertyInfo(propertyIndex, properties, info);
    }

    public void setProperty(int propertyIndex, Object value) {
    }
    
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope){
        if (source == null){
            return;
        }
    
        AttributeContainer soapObject = (AttributeContainer) source;
        super.loadFromSoap(source, envelope);       
        
    }
    
    public boolean loadProperty(PropertyInfo retInfo,SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope){
        Object value = retInfo.l;
        if (retInfo.i.equals("UserID")) {
            if (value!=null) {
                if (value instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) value;
                    if (primitive.toString() != null) {
                        // Throws NumberFormatException for text that is not a decimal long, and
                        // nothing here catches it.
                        UserID = Long.valueOf(primitive.toString());
                    }
                }else if(value instanceof Long){
                    UserID = (Long)value;
                }
            }
            // Returns true for the UserID name even when the value was null and UserID kept its
            // old value.
            return true;
        }else 
        {
            return super.loadProperty(retInfo,soapObject, envelope);
        }
    }

}
