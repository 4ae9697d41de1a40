/*
 * Holds one scene lock entry with three properties: an ID, a lock state and an authorization code.
 * For writing, they are exposed by index 0 to 2, and getProperty and getPropertyInfo must keep the
 * same order. loadFromSoap keeps the source node, walks its child properties in order and passes
 * each one to loadProperty. loadProperty parses the value from text or takes an already typed
 * value, and it returns false for unknown names.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SceneLock extends AttributeContainer implements  KvmSerializable, java.io.Serializable{
	public Long LockID;
    public Boolean SceneLockState;
    public String SceneAuthorizationCode;
    /**
     * Raw node last given to loadFromSoap; being transient, it is dropped by Java serialization.
     */
    private transient Object __source;
    public SceneLock()
    {
    	// These defaults of 0 and false remain when the incoming node omits the elements or sends
    	// them as null.
    	this.LockID = 0L;
        this.SceneLockState = false;
    }
    public Object getOriginalXmlSource() {
    	return this.__source;
    }
    @Override
    public Object getProperty(int propertyIndex) {
    	switch(propertyIndex){
            case 0:
            	return this.LockID;
            case 1:
            	return this.SceneLockState;
            case 2:
            	// Only the code is swapped for the library's NullSkip marker when null; the ID and
            	// state are returned as they are.
            	return this.SceneAuthorizationCode != null ? this.SceneAuthorizationCode : SoapPrimitive.NullSkip;
                default:
                    break;
            }
    	// Indexes outside 0 to 2 yield null.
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
             info.name = "LockID";
             info.namespace = "https://services.caldeto.com/TC2/";
             break;
         case 1:
        	 info.type = PropertyInfo.BOOLEAN_CLASS;
             info.name = "SceneLockState";
             info.namespace = "https://services.caldeto.com/TC2/";
             break;
         case 2:
             info.type = PropertyInfo.STRING_CLASS;
             info.name = "SceneAuthorizationCode";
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
	/**
	 * If the node is not a SoapObject, only __source is set. Child elements with unknown names are
	 * passed over without error.
	 */
	public
	void loadFromSoap(Object dataSource, ExtendedSoapSerializationEnvelope envelope)
	{
		if(dataSource == null)
			return;
		AttributeContainer soapObject = (AttributeContainer)dataSource;
		// Stored before any child is parsed, so it is kept even if a later conversion throws.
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
	 * Returns true once a known name is matched, even when the value was null and no field
	 * changed.
	 */
	public boolean loadProperty(PropertyInfo property , SoapObject soapObject , ExtendedSoapSerializationEnvelope envelope ) {
		Object complex = property.getValue();
        if(property.name.equals("LockID")){
            if(complex == null)
            {
                return true;
            }

            if(complex instanceof SoapPrimitive)
            {
                SoapPrimitive j = (SoapPrimitive)complex;
                // A primitive whose text is null leaves the field unchanged.
                if(j.toString() == null)
                    return true;
                // Text "42" gives 42, while text such as "12a" makes Long.valueOf throw
                // NumberFormatException, which propagates out of loadFromSoap.
                Long j1 =  Long.valueOf(j.toString());
                this.LockID = j1;
            }
            else if(complex instanceof Long){
                this.LockID = (Long) complex;
            }
            return true;
        }
        else if(property.name.equals("SceneLockState")){
            if(complex == null)
            {
                return true;
            }
            if(complex instanceof SoapPrimitive)
            {
                SoapPrimitive j = (SoapPrimitive)complex;
                if(j.toString() == null)
                    return true;
                // Boolean.valueOf is true only for "true" in any letter case, so "1" or "yes"
                // stores false.
                Boolean j1 =  Boolean.valueOf(j.toString());
                this.SceneLockState = j1;
            }
            else if(complex instanceof Boolean){
                this.SceneLockState = (Boolean) complex;
            }
            return true;
        }
        else if(property.name.equals("SceneAuthorizationCode")){
            if(complex != null){
                if(complex instanceof SoapPrimitive)
                {
                    SoapPrimitive j = (SoapPrimitive)complex;
                    if(j.toString() == null)
                        return true;
                    String j1 =  j.toString();
                    this.SceneAuthorizationCode = j1;
                }else if(complex instanceof String){
                    this.SceneAuthorizationCode = (String) complex;
                }else{
                	this.SceneAuthorizationCode = "";
                }
            }
            return true;
        }
        // Names other than the three handled ones return false.
        return false;
	}
}
