/*
 * Groups one SwitchInfo and one SceneSwitch as the switch entry of a scene status. For writing,
 * getProperty and getPropertyInfo give index 0 to SceneSwitchInfo and index 1 to SceneSwitch, so
 * their order must match. For reading, loadFromSoap visits each child of a SoapObject in turn, and
 * loadProperty converts a recognised child with envelope.get into the class named for that field.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SceneStatusSwitch  extends AttributeContainer implements  KvmSerializable, java.io.Serializable{
	public SwitchInfo SceneSwitchInfo;
    public SceneSwitch SceneSwitch;
    /**
     * Keeps the last node read; transient, so Java serialization skips it.
     */
    private transient Object __source;
    public SceneStatusSwitch()
    {
    }
    public Object getOriginalXmlSource() {
    	return this.__source;
    }
    @Override
    public Object getProperty(int propertyIndex) {
    	switch(propertyIndex){
            case 0:
            	// Unset children are handed out as the NullSkip marker rather than null.
            	return this.SceneSwitchInfo != null ? this.SceneSwitchInfo : SoapPrimitive.NullSkip;
            case 1:
            	return this.SceneSwitch != null ? this.SceneSwitch : SoapPrimitive.NullSkip;
                default:
                    break;
            }
    	// Indexes beyond 1 return null.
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
        	 // The declared type is the nested class, which is also the class the reading side
        	 // passes to envelope.get.
        	 info.type = SwitchInfo.class;
             info.name = "SceneSwitchInfo";
             info.namespace = "https://services.caldeto.com/TC2/";
             break;
         case 1:
        	 info.type = SceneSwitch.class;
             info.name = "SceneSwitch";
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
		this.__source = dataSource;
		// Only a SoapObject has its children read; for any other container, only the source
		// reference is kept.
		if (soapObject instanceof SoapObject ) {
			SoapObject innerSoapObject = (SoapObject )soapObject;
			int x = 0;
			for (x = 0; x < innerSoapObject.getPropertyCount(); x++) {
				PropertyInfo info = innerSoapObject.getPropertyInfo(x);
				// The boolean result is not acted on, so unknown children are passed over.
				boolean result = loadProperty(info, innerSoapObject, envelope);
			}
		}
	}
	public boolean loadProperty(PropertyInfo property , SoapObject soapObject , ExtendedSoapSerializationEnvelope envelope) {
		
 	   Object soapProperty = property.getValue();
        if(property.name.equals("SceneSwitchInfo")){
            // A null value leaves SceneSwitchInfo as it was, typically still null.
            if(soapProperty != null){
            	this.SceneSwitchInfo = (SwitchInfo) envelope.get(soapProperty, SwitchInfo.class,false);
            }
            return true;
        }
        else if(property.name.equals("SceneSwitch")){
            if(soapProperty != null){
            	this.SceneSwitch = (SceneSwitch) envelope.get(soapProperty, SceneSwitch.class,false);
            }
            return true;
        }
        else{
        	// False signals a name this class does not handle.
        	return false;
        }
	}
}
