/*
 * Groups one LockInfo and one SceneLock as the lock entry of a scene status. For writing,
 * SceneLockInfo sits at index 0 and SceneLock at index 1 in both getProperty and getPropertyInfo.
 * For reading, loadFromSoap walks the child elements of a SoapObject, and loadProperty hands each
 * recognised one to envelope.get to build an object of the declared class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SceneStatusLock extends AttributeContainer implements  KvmSerializable, java.io.Serializable{
	public LockInfo SceneLockInfo;
    public SceneLock SceneLock;
    /**
     * Node passed to the last loadFromSoap call; transient, so not part of Java serialization.
     */
    private transient Object __source;
    public SceneStatusLock()
    {
    }
    public Object getOriginalXmlSource() {
    	return this.__source;
    }
    @Override
    public Object getProperty(int propertyIndex) {
    	switch(propertyIndex){
            case 0:
            	// A child that was never loaded is reported as NullSkip rather than null.
            	return this.SceneLockInfo != null ? this.SceneLockInfo : SoapPrimitive.NullSkip;
            case 1:
            	return this.SceneLock != null ? this.SceneLock : SoapPrimitive.NullSkip;
                default:
                    break;
            }
    	// Indexes other than 0 and 1 return null.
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
        	 // Here the type is the nested class itself rather than one of the PropertyInfo
        	 // primitive constants.
        	 info.type = LockInfo.class;
             info.name = "SceneLockInfo";
             info.namespace = "https://services.caldeto.com/TC2/";
             break;
         case 1:
        	 info.type = SceneLock.class;
             info.name = "SceneLock";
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
		// A dataSource that is not an AttributeContainer throws ClassCastException here.
		AttributeContainer soapObject = (AttributeContainer)dataSource;
		this.__source = dataSource;
		// Any other AttributeContainer leaves both fields untouched.
		if (soapObject instanceof SoapObject ) {
			SoapObject innerSoapObject = (SoapObject )soapObject;
			int x = 0;
			for (x = 0; x < innerSoapObject.getPropertyCount(); x++) {
				PropertyInfo info = innerSoapObject.getPropertyInfo(x);
				boolean result = loadProperty(info, innerSoapObject, envelope);
			}
		}
	}
	public boolean loadProperty(PropertyInfo property , SoapObject soapObject , ExtendedSoapSerializationEnvelope envelope) {
		
 	   Object soapProperty = property.getValue();
        if(property.name.equals("SceneLockInfo")){
            // A null value keeps the earlier reference, which is null on a freshly built object.
            if(soapProperty != null){
            	this.SceneLockInfo = (LockInfo) envelope.get(soapProperty, LockInfo.class,false);
            }
            return true;
        }
        else if(property.name.equals("SceneLock")){
            if(soapProperty != null){
            	this.SceneLock = (SceneLock) envelope.get(soapProperty, SceneLock.class,false);
            }
            return true;
        }
        else{
        	// Unrecognised names return false, and loadFromSoap takes no action on that result.
        	return false;
        }
	}
}
