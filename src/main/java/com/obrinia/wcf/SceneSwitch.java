/*
 * Holds one switch setting within a scene: a switch ID, a state and a level. Index order 0 to 2 is
 * shared by getProperty and getPropertyInfo, so the writer sees the same fields under the same
 * names. loadFromSoap keeps the source node and passes each child of a SoapObject to loadProperty.
 * Within loadProperty, SwitchID is parsed from text with Long.valueOf, while state and level are
 * converted by SoapValues.toInteger directly from the primitive.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SceneSwitch  extends AttributeContainer implements  KvmSerializable, java.io.Serializable{
	public Long SwitchID;
    public Integer SceneSwitchState;
    public Integer SceneSwitchLevel;
    /**
     * Last loaded node; transient, so it does not take part in Java serialization.
     */
    private transient Object __source;
    public SceneSwitch()
    {
    	// All three start at 0, and stay 0 when the incoming node leaves an element out or sends
    	// it as null.
    	this.SwitchID = 0L;
        this.SceneSwitchState = 0;
        this.SceneSwitchLevel = 0;
    }
    public Object getOriginalXmlSource() {
    	return this.__source;
    }
    @Override
    public Object getProperty(int propertyIndex) {
    	switch(propertyIndex){
            case 0:
            	// Unlike the lock and status types, none of the three fields is mapped to
            	// NullSkip; they are returned as they are.
            	return this.SwitchID;
            case 1:
            	return this.SceneSwitchState;
            case 2:
            	return this.SceneSwitchLevel;
                default:
                    break;
            }
    	// An index other than 0, 1 or 2 returns null.
    	return null;
    }
    @Override
    public int getPropertyCount() {
        return 3;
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
             info.name = "SceneSwitchState";
             info.namespace = "https://services.caldeto.com/TC2/";
             break;
         case 2:
        	 info.type = PropertyInfo.INTEGER_CLASS;
             info.name = "SceneSwitchLevel";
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
		// Recorded before any child is parsed, so it survives a conversion failure.
		this.__source = dataSource;
		if (soapObject instanceof SoapObject ) {
			SoapObject innerSoapObject = (SoapObject )soapObject;
			int x = 0;
			for (x = 0; x < innerSoapObject.getPropertyCount(); x++) {
				PropertyInfo info = innerSoapObject.getPropertyInfo(x);
				boolean result = loadProperty(info, innerSoapObject, envelope);
			}
		}
	}
	/**
	 * Returns true for any of the three names, whether or not a value was stored.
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
                // Null text leaves SwitchID unchanged.
                if(j.toString() == null)
                    return true;
                // Text "15" yields 15; text that is not a decimal long throws
                // NumberFormatException out of the load.
                Long j1 =  Long.valueOf(j.toString());
                this.SwitchID = j1;
            }
            else if(complex instanceof Long){
                this.SwitchID = (Long) complex;
            }
            return true;
        }
        else if(property.name.equals("SceneSwitchState")){
            if(complex == null)
            {
                return true;
            }
            if(complex instanceof SoapPrimitive)
            {
                SoapPrimitive j = (SoapPrimitive)complex;
                // This null-text check runs before the helper is called, so the helper never
                // receives a primitive whose text is null.
                if(j.toString() == null)
                    return true;
                // The conversion is delegated to the helper, which receives the primitive itself
                // rather than its text.
                Integer j1 =  SoapValues.toInteger(j);
                this.SceneSwitchState = j1;
            }
            else if(complex instanceof Integer){
                this.SceneSwitchState = (Integer) complex;
            }
            return true;
        }
        else if(property.name.equals("SceneSwitchLevel")){
            if(complex == null)
            {
                return true;
            }
            if(complex instanceof SoapPrimitive)
            {
                SoapPrimitive j = (SoapPrimitive)complex;
                if(j.toString() == null)
                    return true;
                // Same path as SceneSwitchState: the whole primitive goes to SoapValues.toInteger.
                Integer j1 =  SoapValues.toInteger(j);
                this.SceneSwitchLevel = j1;
            }
            else if(complex instanceof Integer){
                this.SceneSwitchLevel = (Integer) complex;
            }
            return true;
        }
        // Names outside the three handled here return false.
        return false;
	}
}
