/*
 * Groups one ThermostatInfo and one SceneThermostat as the thermostat entry of a scene status. For
 * writing, getProperty and getPropertyInfo use index 0 for SceneThermostatInfo and index 1 for
 * SceneThermostat. For reading, loadFromSoap iterates the children of a SoapObject, and
 * loadProperty turns each matching child into the declared class through envelope.get.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SceneStatusThermostat extends AttributeContainer implements  KvmSerializable, java.io.Serializable{
	public ThermostatInfo SceneThermostatInfo;
    public SceneThermostat SceneThermostat;
    /**
     * Latest source node from loadFromSoap; transient, so Java serialization leaves it out.
     */
    private transient Object __source;
    public SceneStatusThermostat()
    {
    }
    public Object getOriginalXmlSource() {
    	return this.__source;
    }
    @Override
    public Object getProperty(int propertyIndex) {
    	switch(propertyIndex){
            case 0:
            	// A missing thermostat info is returned as NullSkip instead of null.
            	return this.SceneThermostatInfo != null ? this.SceneThermostatInfo : SoapPrimitive.NullSkip;
            case 1:
            	return this.SceneThermostat != null ? this.SceneThermostat : SoapPrimitive.NullSkip;
                default:
                    break;
            }
    	// Out-of-range indexes produce null.
    	return null;
    }
    @Override
    public int getPropertyCount() {
        return 2;
    }
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
       	switch(propertyIndex){
         case 0:
        	 // The nested class is given as the type so the writer has a class rather than a
        	 // primitive type constant.
        	 info.type = ThermostatInfo.class;
             info.name = "SceneThermostatInfo";
             info.namespace = "https://services.caldeto.com/TC2/";
             break;
         case 1:
        	 info.type = SceneThermostat.class;
             info.name = "SceneThermostat";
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
		// The cast throws ClassCastException if dataSource is not an AttributeContainer.
		AttributeContainer soapObject = (AttributeContainer)dataSource;
		this.__source = dataSource;
		if (soapObject instanceof SoapObject ) {
			SoapObject innerSoapObject = (SoapObject )soapObject;
			int x = 0;
			for (x = 0; x < innerSoapObject.getPropertyCount(); x++) {
				PropertyInfo info = innerSoapObject.getPropertyInfo(x);
				// Each child is handled once, in document order.
				boolean result = loadProperty(info, innerSoapObject, envelope);
			}
		}
	}
	public boolean loadProperty(PropertyInfo property , SoapObject soapObject , ExtendedSoapSerializationEnvelope envelope) {
		
 	   Object soapProperty = property.getValue();
        if(property.name.equals("SceneThermostatInfo")){
            // Nothing is assigned when the value is null, so an earlier value stays.
            if(soapProperty != null){
            	this.SceneThermostatInfo = (ThermostatInfo) envelope.get(soapProperty, ThermostatInfo.class,false);
            }
            return true;
        }
        else if(property.name.equals("SceneThermostat")){
            if(soapProperty != null){
            	this.SceneThermostat = (SceneThermostat) envelope.get(soapProperty, SceneThermostat.class,false);
            }
            return true;
        }
        else{
        	// Unhandled names return false.
        	return false;
        }
	}
}
