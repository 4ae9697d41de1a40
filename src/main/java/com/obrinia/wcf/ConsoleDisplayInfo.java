/*
 * Maps two text lines and an integer status to and from a ksoap2 SOAP object through three indexed
 * properties. getProperty, getPropertyCount and getPropertyInfo describe slots 0 to 2.
 * loadFromSoap records the source object and passes each property of a SoapObject to loadProperty,
 * and getOriginalXmlSource returns the recorded source.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ConsoleDisplayInfo extends AttributeContainer implements KvmSerializable, Serializable{
public String Line1;
public String Line2;
/**
 * Starts at 0 and, unlike the string fields, is returned by getProperty with no null substitute.
 */
public Integer LedStatus=0;
 private transient Object __source;
 
 
    

  
	public ConsoleDisplayInfo() { }




	
	/**
	 * Returns the SOAP object this instance was loaded from.
	 * @return Object
	 */
	public Object getOriginalXmlSource(){
		return __source;
	}
	

	@Override
	public Object getProperty(int index) {
		switch(index){
		case 0:
			return Line1 == null ? SoapPrimitive.l : Line1;
		case 1:
			return Line2 == null ? SoapPrimitive.l : Line2;
		case 2:
			return LedStatus;
		default:
		    return null;
		}
	}


	@Override
	public int getPropertyCount() {
		return 3;
	}
 
	
    

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
	    				// Because the else branches are nested, an index other than 0, 1 or 2
	    				// leaves info untouched.
	    				if (index == 0){
			info.m=PropertyInfo.q;
			info.i = "Line1";
                        info.j ="https://soap.vendor.example/ns/";
		}
		else {
		if (index == 1){
			info.m=PropertyInfo.q;
			info.i = "Line2";
                        info.j ="https://soap.vendor.example/ns/";
		}
		else {
		if (index == 2){
			info.m=PropertyInfo.r;
			info.i = "LedStatus";
                        info.j ="https://soap.vendor.example/ns/";
		}
	}
        
	}
	}
	
	/**
	 * Load properties from Soap object to this object
	 * @param obj
	 * @param envelope
	 */
	public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if(obj == null) {
			return;
		}
		AttributeContainer soapObject=(AttributeContainer)obj;
		// Recorded before the SoapObject check, so a container of another kind is kept as the
		// source while no field is loaded.
		__source = soapObject;
		if (soapObject instanceof SoapObject) {
		SoapObject soapClientreq = (SoapObject)soapObject;
		int propertyCount = soapClientreq.getPropertyCount();


		for (int i = 0; i < propertyCount; i++) {
			PropertyInfo propInfo = soapClientreq.g(i);
			loadProperty(propInfo, soapClientreq, envelope);
		}
                        }
	}
	
	/**
	 * Load a property from Soap Object to Object
	 * @param pi
	 * @param obj
	 * @param envelope
	 * @return true if the property was handled
	 */
	public boolean  loadProperty(PropertyInfo pi, SoapObject obj, ExtendedSoapSerializationEnvelope envelope){
		Object objProp=pi.l;

			// A null value leaves the text unchanged, a SoapPrimitive or String is stored as text,
			// and any other type becomes "".
			if (pi.i.equals("Line1")){
				if (objProp != null){
					if (objProp instanceof SoapPrimitive ) {
							SoapPrimitive objSoapPrimitive = (SoapPrimitive)objProp;
							SoapPrimitive j = objSoapPrimitive;
							if (j.toString() != null){
								this.Line1 = j.toString();
							}
				}else if (objProp instanceof String) {
							this.Line1 = (String)objProp;
						}	else {
							this.Line1 = "";
						}
				}

  
			return true;
		}
				else if (pi.i.equals("Line2")){
				if (objProp != null){
					if (objProp instanceof SoapPrimitive ) {
							SoapPrimitive objSoapPrimitive = (SoapPrimitive)objProp;
							SoapPrimitive j = objSoapPrimitive;
							if (j.toString() != null){
								this.Line2 = j.toString();
							}
				}else if (objProp instanceof String) {
							this.Line2 = (String)objProp;
						}	else {
							this.Line2 = "";
						}
				}

  
			return true;
		}
		else if (pi.i.equals("LedStatus")){
		// A SoapPrimitive goes through SoapValues.toInteger and an Integer is stored directly. Any
		// other type, or a null value, keeps the current status, which is 0 if it was never
		// loaded.
		if (objProp != null){
			if (objProp instanceof SoapPrimitive ) {
			  SoapPrimitive t1 = ((SoapPrimitive)objProp);
				if (t1.toString() != null) {
						this.LedStatus = SoapValues.toInteger(t1);
				}
			}
                        else if (objProp instanceof Integer){			
				this.LedStatus = (Integer)objProp;
			}
		}
			return true;
		}
		// With no base class to fall back on, an unknown label returns false.
		return false;
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
