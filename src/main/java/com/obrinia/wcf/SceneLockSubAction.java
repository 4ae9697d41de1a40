/*
 * Holds the lock part of a scene sub-action: a lock ID, the target lock state and an authorization
 * code. Each of getProperty and getPropertyInfo maps indexes 0, 1 and 2 to these fields in the
 * same order, which the writer relies on. Reading goes through loadFromSoap, which remembers the
 * source node and feeds each child element of a SoapObject to loadProperty. loadProperty matches
 * the element by name and converts its value.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SceneLockSubAction  extends AttributeContainer implements  KvmSerializable, java.io.Serializable{
	public Long LockID;
    public Boolean LockState;
    public String AuthorizationCode;
    /**
     * Source node of the last load; transient, so it is not written by Java serialization.
     */
    private transient Object __source;
    public SceneLockSubAction()
    {
    	// Starting values of 0 and false survive any load that does not supply these elements.
    	this.LockID = 0L;
    	this.LockState = false;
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
            	return this.LockState;
            case 2:
            	// A null code is returned as NullSkip, while LockID and LockState go out
            	// unchanged.
            	return this.AuthorizationCode != null ? this.AuthorizationCode : SoapPrimitive.NullSkip;
                default:
                    break;
            }
    	// Any index other than 0, 1 or 2 returns null.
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
             info.name = "LockState";
             info.namespace = "https://services.caldeto.com/TC2/";
             break;
         case 2:
             info.type = PropertyInfo.STRING_CLASS;
             info.name = "AuthorizationCode";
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
	 * Children are processed in document order, so if an element name repeats, the last
	 * convertible value wins.
	 */
	public
	void loadFromSoap(Object dataSource, ExtendedSoapSerializationEnvelope envelope)
	{
		if(dataSource == null)
			return;
		AttributeContainer soapObject = (AttributeContainer)dataSource;
		// Set before the children are read, so it reflects the node even when parsing stops on an
		// exception.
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
	 * True means the name was recognised, not that a field was changed.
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
                // Null text is treated like a missing value and the old LockID stays.
                if(j.toString() == null)
                    return true;
                // The text must be a plain decimal long: "7" stores 7, and anything unparsable
                // throws NumberFormatException out of the load.
                Long j1 =  Long.valueOf(j.toString());
                this.LockID = j1;
            }
            else if(complex instanceof Long){
                this.LockID = (Long) complex;
            }
            return true;
        }
        else if(property.name.equals("LockState")){
            if(complex == null)
            {
                return true;
            }
            if(complex instanceof SoapPrimitive)
            {
                SoapPrimitive j = (SoapPrimitive)complex;
                if(j.toString() == null)
                    return true;
                // Only "true", ignoring case, gives true; "1", "0" or "yes" all give false.
                Boolean j1 =  Boolean.valueOf(j.toString());
                this.LockState = j1;
            }
            else if(complex instanceof Boolean){
                this.LockState = (Boolean) complex;
            }
            return true;
        }
        else if(property.name.equals("AuthorizationCode")){
            if(complex != null){
                if(complex instanceof SoapPrimitive)
                {
                    SoapPrimitive j = (SoapPrimitive)complex;
                    if(j.toString() == null)
                        return true;
                    String j1 =  j.toString();
                    this.AuthorizationCode = j1;
                }else if(complex instanceof String){
                    this.AuthorizationCode = (String) complex;
                }else{
                	// A non-null value of an unexpected type clears the code to an empty string.
                	this.AuthorizationCode = "";
                }
            }
            return true;
        }
        // Unrecognised element names fall through to false.
        return false;
	}
}
