/*
 * Holds five string values from a web method reply and places them after the indexed properties of
 * WebMethodResults. getProperty and getPropertyInfo subtract the base class's count to find a
 * local slot from 0 to 4. loadProperty matches each incoming label against the five names and
 * falls back to the base class for anything else, while loading itself is delegated to the base
 * class's loadFromSoap.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ConfigStreamModeResult extends WebMethodResults{
public String MAC;
public String CameraIPAddress;
public String CameraName;
public String FeatureFlags;
public String RTSP_Parameters;
 













	@Override
	public Object getProperty(int index) {
		// Local slots begin where the base class's slots end. If the base reports 3 properties,
		// index 3 is MAC and index 7 is RTSP_Parameters, while indices 0 to 2, or 8 and above,
		// reach super.getProperty with the unshifted index.
		switch(index-super.getPropertyCount()){
		case 0:
			// Each null string field is returned as SoapPrimitive.l rather than as null.
			return MAC == null ? SoapPrimitive.l : MAC;
		case 1:
			return CameraIPAddress == null ? SoapPrimitive.l : CameraIPAddress;
		case 2:
			return CameraName == null ? SoapPrimitive.l : CameraName;
		case 3:
			return FeatureFlags == null ? SoapPrimitive.l : FeatureFlags;
		case 4:
			return RTSP_Parameters == null ? SoapPrimitive.l : RTSP_Parameters;
		default:
		    return super.getProperty(index);
		}
	}


	
    

	@Override
	public int getPropertyCount() {
	  // Must stay in step with the five local cases in getProperty and getPropertyInfo, or indices
	  // will point at the wrong field or be left out.
	  return super.getPropertyCount() + 5;
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
 
	
    

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		int localIndex = index - super.getPropertyCount();
		if (localIndex == 0){
			info.m=PropertyInfo.q;
			info.i = "MAC";
                        info.j ="https://soap.vendor.example/ns/";
		}
		else if (localIndex == 1){
			info.m=PropertyInfo.q;
			info.i = "CameraIPAddress";
                        info.j ="https://soap.vendor.example/ns/";
		}
		else if (localIndex == 2){
			info.m=PropertyInfo.q;
			info.i = "CameraName";
                        info.j ="https://soap.vendor.example/ns/";
		}
		else if (localIndex == 3){
			info.m=PropertyInfo.q;
			info.i = "FeatureFlags";
                        info.j ="https://soap.vendor.example/ns/";
		}
		else if(localIndex == 4){
			info.m=PropertyInfo.q;
			info.i = "RTSP_Parameters";
                        info.j ="https://soap.vendor.example/ns/";
		}
		// Runs for every index, including the five local ones, after the local branch has already
		// written to info.
		super.getPropertyInfo(index, properties, info);
		
	}
	

	/**
	 * Load properties from Soap object to this object
	 * @param obj
	 * @param envelope
	 */
	@Override
	public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		// A null argument returns before the base class sees it. Otherwise the cast throws
		// ClassCastException for anything that is not an AttributeContainer.
		if(obj == null) {
			return;
		}
		AttributeContainer soapObject=(AttributeContainer)obj;
		super.loadFromSoap(obj, envelope);
	}
	

	/**
	 * Load a property from Soap Object to Object
	 * @param pi
	 * @param obj
	 * @param envelope
	 * @return true if the property was handled
	 */
	@Override
	public boolean  loadProperty(PropertyInfo pi, SoapObject obj, ExtendedSoapSerializationEnvelope envelope){
		Object objProp=pi.l;

			if (pi.i.equals("MAC")){
				if (objProp != null){
					if (objProp instanceof SoapPrimitive ) {
							SoapPrimitive objSoapPrimitive = (SoapPrimitive)objProp;
							SoapPrimitive j = objSoapPrimitive;
							if (j.toString() != null){
								this.MAC = j.toString();
							}
				}else if (objProp instanceof String) {
							this.MAC = (String)objProp;
						}	else {
							this.MAC = "";
						}
				}

  
			return true;
		}
				else if (pi.i.equals("CameraIPAddress")){
				if (objProp != null){
					if (objProp instanceof SoapPrimitive ) {
							SoapPrimitive objSoapPrimitive = (SoapPrimitive)objProp;
							SoapPrimitive j = objSoapPrimitive;
							if (j.toString() != null){
								this.CameraIPAddress = j.toString();
							}
				}else if (objProp instanceof String) {
							this.CameraIPAddress = (String)objProp;
						}	else {
							this.CameraIPAddress = "";
						}
				}

  
			return true;
		}
				else if (pi.i.equals("CameraName")){
				if (objProp != null){
					if (objProp instanceof SoapPrimitive ) {
							SoapPrimitive objSoapPrimitive = (SoapPrimitive)objProp;
							SoapPrimitive j = objSoapPrimitive;
							if (j.toString() != null){
								this.CameraName = j.toString();
							}
				}else if (objProp instanceof String) {
							this.CameraName = (String)objProp;
						}	else {
							this.CameraName = "";
						}
				}

  
			return true;
		}
				else if (pi.i.equals("FeatureFlags")){
				if (objProp != null){
					if (objProp instanceof SoapPrimitive ) {
							SoapPrimitive objSoapPrimitive = (SoapPrimitive)objProp;
							SoapPrimitive j = objSoapPrimitive;
							if (j.toString() != null){
								this.FeatureFlags = j.toString();
							}
				}else if (objProp instanceof String) {
							this.FeatureFlags = (String)objProp;
						}	else {
							this.FeatureFlags = "";
						}
				}

  
			return true;
		}
				else if (pi.i.equals("RTSP_Parameters")){
				if (objProp != null){
					if (objProp instanceof SoapPrimitive ) {
							SoapPrimitive objSoapPrimitive = (SoapPrimitive)objProp;
							SoapPrimitive j = objSoapPrimitive;
							if (j.toString() != null){
								this.RTSP_Parameters = j.toString();
							}
				}else if (objProp instanceof String) {
							this.RTSP_Parameters = (String)objProp;
						}	else {
							this.RTSP_Parameters = "";
						}
				}

  
			return true;
		}
		// Labels that are not one of the five are offered to the base class, and its answer is
		// returned.
		return super.loadProperty(pi, obj, envelope);
	}
}
