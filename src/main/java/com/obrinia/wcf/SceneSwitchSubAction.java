/*
 * Holds the switch part of a scene sub-action with four properties: ID, state, type and level.
 * getProperty and getPropertyInfo both use the fixed order 0 to 3, and getPropertyCount returns 4
 * to match. loadFromSoap keeps the source node and feeds each child of a SoapObject to
 * loadProperty. loadProperty parses SwitchID with Long.valueOf and converts the three Integer
 * fields through SoapValues.toInteger, keeping current values when input is null.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SceneSwitchSubAction  extends AttributeContainer implements  KvmSerializable, java.io.Serializable {
	public Long SwitchID;
	public Integer SwitchState;
    public Integer SwitchType;
    public Integer SwitchLevel;
    /**
     * Last source node; transient, so Java serialization does not save it.
     */
    private transient Object __source;
    public SceneSwitchSubAction()
    {
    	// Every field starts at 0, which is what remains for any element the response does not
    	// supply.
    	this.SwitchID = 0L;
        this.SwitchState = 0;
        this.SwitchType = 0;
        this.SwitchLevel = 0;
    }
    public Object getOriginalXmlSource() {
    	return this.__source;
    }
    @Override
    public Object getProperty(int propertyIndex) {
    	switch(propertyIndex){
            case 0:
            	// Values are returned directly, so a field set to null from outside goes out as
            	// null rather than NullSkip.
            	return this.SwitchID;
            case 1:
            	return this.SwitchState;
            case 2:
            	return this.SwitchType;
            case 3:
            	return this.SwitchLevel;
                default:
                    break;
            }
    	// Indexes other than 0 to 3 return null.
    	return null;
    }
    @Override
    public int getPropertyCount() {
        // Must match the highest case in getProperty and getPropertyInfo plus one.
        return 4;
    }
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
       	switch(propertyIndex){
           case 0:
          	 info.type = PropertyInfo.LONG_CLASS;
               info.name = "SwitchID";
               info.namespace = "https://services.caldeto.com/TC2/";
               break;
           case 1:
          	 info.type = PropertyInfo.INTEGER_CLASS;
               info.name = "SwitchState";
               info.namespace = "https://services.caldeto.com/TC2/";
               break;
           case 2:
          	 info.type = PropertyInfo.INTEGER_CLASS;
               info.name = "SwitchType";
               info.namespace = "https://services.caldeto.com/TC2/";
               break;
           case 3:
          	 info.type = PropertyInfo.INTEGER_CLASS;
               info.name = "SwitchLevel";
               info.namespace = "https://services.caldeto.com/TC2/";
               break;
           default:
               break;
       	}
    }
    @Override
    public void setProperty(int arg0, Object arg1) {
        // you may support setting of your properties here
    }
	public
	void loadFromSoap(Object dataSource, ExtendedSoapSerializationEnvelope envelope)
	{
		if(dataSource == null)
			return;
		AttributeContainer soapObject = (AttributeContainer)dataSource;
		// Assigned ahead of parsing, so it is kept even if a conversion below throws.
		this.__source = dataSource;
		if (soapObject instanceof SoapObject ) {
			SoapObject innerSoapObject = (SoapObject )soapObject;
			int x = 0;
			// Children are read in order, so a repeated element overwrites the value from an
			// earlier one.
			for (x = 0; x < innerSoapObject.getPropertyCount(); x++) {
				PropertyInfo info = innerSoapObject.getPropertyInfo(x);
				boolean result = loadProperty(info, innerSoapObject, envelope);
			}
		}
	}
	/**
	 * A true result only means the element name matched one of the four fields.
	 */
	public boolean loadProperty(PropertyInfo property , SoapObject soapObject , ExtendedSoapSerializationEnvelope envelope) {
		Object complex = property.getValue();
        if(property.name.equals("SwitchID")){
            if(complex == null)
            {
                return true;
            }

            if(complex instanceof SoapPrimitive)
            {
                SoapPrimitive j = (SoapPrimitive)complex;
                // A primitive with null text leaves SwitchID as it was.
                if(j.toString() == null)
                    return true;
                // Text "300" becomes 300, while non-numeric or out-of-range text makes
                // Long.valueOf throw NumberFormatException.
                Long j1 =  Long.valueOf(j.toString());
                this.SwitchID = j1;
            }
            else if(complex instanceof Long){
                this.SwitchID = (Long) complex;
            }
            return true;
        }
        else if(property.name.equals("SwitchState")){
            if(complex == null)
            {
                return true;
            }
            if(complex instanceof SoapPrimitive)
            {
                SoapPrimitive j = (SoapPrimitive)complex;
                if(j.toString() == null)
                    return true;
                // The helper receives the primitive itself, after the null-text check above has
                // passed.
                Integer j1 =  SoapValues.toInteger(j);
                this.SwitchState = j1;
            }
            else if(complex instanceof Integer){
                this.SwitchState = (Integer) complex;
            }
            return true;
        }
        else if(property.name.equals("SwitchType")){
            if(complex == null)
            {
                return true;
            }
            if(complex instanceof SoapPrimitive)
            {
                SoapPrimitive j = (SoapPrimitive)complex;
                if(j.toString() == null)
                    return true;
                // SwitchType follows the same path as SwitchState, with the same null handling.
                Integer j1 =  SoapValues.toInteger(j);
                this.SwitchType = j1;
            }
            else if(complex instanceof Integer){
                this.SwitchType = (Integer) complex;
            }
            return true;
        }
        else if(property.name.equals("SwitchLevel")){
            if(complex == null)
            {
                return true;
            }
            if(complex instanceof SoapPrimitive)
            {
                SoapPrimitive j = (SoapPrimitive)complex;
                if(j.toString() == null)
                    return true;
                // Same conversion as for state and type; the level stays unchanged when the value
                // is null.
                Integer j1 =  SoapValues.toInteger(j);
                this.SwitchLevel = j1;
            }
            else if(complex instanceof Integer){
                this.SwitchLevel = (Integer) complex;
            }
            return true;
        }
        // Any other element name returns false.
        return false;
	}
}
