/*
 * Maps one nested collection field to and from a ksoap2 SOAP object through indexed property
 * access. The count, value and info methods all describe a single slot, index 0. loadFromSoap
 * walks the incoming object's properties and hands each one to loadProperty, which fills the field
 * when the label matches. The object given to loadFromSoap is kept and returned by
 * getOriginalXmlSource.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CommentStateChange extends AttributeContainer implements KvmSerializable, Serializable{
public ArrayOfPartitionCommentStateChange PartitionStateChange;
 /**
  * Transient, so the retained source is not written when this instance is Java-serialized; it
  * stays null until loadFromSoap gets a non-null argument.
  */
 private transient Object __source;
 
 
    

  
	public CommentStateChange() { }




	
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
			// A null field is replaced by the constant SoapPrimitive.l instead of being returned
			// as null.
			return PartitionStateChange == null ? SoapPrimitive.l : PartitionStateChange;
		default:
		    return null;
		}
	}


	@Override
	public int getPropertyCount() {
		return 1;
	}
 
	
    

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
	    				if (index == 0){
			info.m=PropertyInfo.u;
			info.i = "PartitionStateChange";
                        info.j ="https://soap.vendor.example/ns/";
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
		// Stored before the SoapObject check, so a container of another kind is still retained as
		// the source even though none of its properties are read.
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

			// A matching label returns true even when its value is null, and then the field keeps
			// its previous value. Any other label returns false.
			if (pi.i.equals("PartitionStateChange")){
							if (objProp != null){
				this.PartitionStateChange = (ArrayOfPartitionCommentStateChange)envelope.get(objProp, ArrayOfPartitionCommentStateChange.class,false);
			}
			return true;
		}
		return false;
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
