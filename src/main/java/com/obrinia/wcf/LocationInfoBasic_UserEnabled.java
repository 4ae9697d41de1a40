/*
 * Maps a location record whose device list uses the user-enabled device type between public Java
 * fields and ksoap2's index-based property model. getPropertyCount, getPropertyInfo and
 * getProperty describe four properties by shared index for output. loadFromSoap feeds each child
 * of an incoming SoapObject to loadProperty, which assigns it by element name.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LocationInfoBasic_UserEnabled extends AttributeContainer implements KvmSerializable, Serializable{

	
	
	    /**
	     * Starts at 0, so the ID is never written as null for an unloaded record.
	     */
	    public Long LocationID = (long) 0;
	    public String LocationName ;
	    public ArrayOfDeviceInfoBasic_UserEnabled DeviceList ;
	    public String PhotoURL ;

	    /**
	     * The object last passed to loadFromSoap. It is transient, so it is lost through Java
	     * serialization.
	     */
	    private transient Object __source;

	    /**
	     * The wire order is 0 LocationID, 1 LocationName, 2 DeviceList, 3 PhotoURL. DeviceList
	     * comes before PhotoURL here, so the indexes do not line up with the other location
	     * classes. An unknown index gives null.
	     */
	    @Override
	    public Object getProperty(int index) {
	        Object ret = null;
	        switch (index) {
	        case 0:
	            ret = this.LocationID;
	            break;
	        case 1:
	            // Null String and list fields are returned as SoapPrimitive.l instead of null.
	            ret = this.LocationName == null ? SoapPrimitive.l : this.LocationName;
	            break;
	        case 2:
	            ret = this.DeviceList == null ? SoapPrimitive.l : this.DeviceList;
	            break;
	        case 3:
	            ret = this.PhotoURL == null ? SoapPrimitive.l : this.PhotoURL;
	            break;
	        default:
	            break;
	        }
	        return ret;
	    }
	
	    @Override
	    public void setProperty(int arg0, Object arg1) {
	
	    }
	
	    @Override
	    public int getPropertyCount() {
	        // Must match the four cases in getProperty and getPropertyInfo.
	        return 4;
	    }
	
	    /**
	     * Fills info for indexes 0 to 3, with DeviceList declared as a vector type. Other indexes
	     * leave info unchanged.
	     */
	    @Override
	    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
	        switch (index) {
	        case 0:
	            info.type = PropertyInfo.LONG_CLASS;
	            info.name = "LocationID";
	            info.namespace = targetNamespace;
	            break;
	        case 1:
	            info.type = PropertyInfo.STRING_CLASS;
	            info.name = "LocationName";
	            info.namespace = targetNamespace;
	            break;
	        case 2:
	            info.type = PropertyInfo.VECTOR_CLASS;
	            info.name = "DeviceList";
	            info.namespace = targetNamespace;
	            break;
	        case 3:
	            info.type = PropertyInfo.STRING_CLASS;
	            info.name = "PhotoURL";
	            info.namespace = targetNamespace;
	            break;
	        default:
	            break;
	        }
	    }
	
	    /**
	     * Applied to every one of the four properties.
	     */
	    private static String targetNamespace = "https://services.example/TC2/";
	
	    /**
	     * Ignores null. A non-AttributeContainer argument throws ClassCastException at the cast.
	     * Only SoapObject children are loaded, in document order, so a later duplicate overwrites
	     * an earlier one.
	     */
	    public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope context) {
	    	if (paramObj == null)
	            return;
	        AttributeContainer inObj=(AttributeContainer)paramObj;
	        this.__source = inObj;
	        if (inObj instanceof SoapObject) {
	            SoapObject soapObject = (SoapObject)inObj;
	            int k = soapObject.getPropertyCount();
	            for (int i = 0; i < k; i++) {
	                PropertyInfo info=soapObject.getPropertyInfo(i);
	                loadProperty(info, soapObject, context);
	            }
	            
	        }
	    }
	    /**
	     * Returns true for the four known names even when the value is null and nothing changes.
	     * Returns false for anything else, and loadFromSoap does not check that result.
	     */
	    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope context){
	        Object obj = info.value;
	        if (true && info.name.equals("LocationID")) {
	            if (obj != null) {
	                if (obj instanceof SoapPrimitive) {
	                    SoapPrimitive j =(SoapPrimitive) obj;
	                    if (j.toString() != null) {
	                        // For example, "300" becomes 300L. Non-numeric text throws
	                        // NumberFormatException from Long.valueOf.
	                        java.lang.Long result =java.lang.Long.valueOf(j.toString());
	                        LocationID = result;
	                    }
	                }else if(obj instanceof Long) {
	                    LocationID = (Long)obj;
	                }
	            }
	            return true;
	        }
	        else if (true && info.name.equals("LocationName")) {
	            if (obj != null) {
	                if (obj instanceof SoapPrimitive) {
	                    SoapPrimitive j =(SoapPrimitive) obj;
	                    if (j.toString() != null) {
	                        String result =j.toString();
	                        LocationName = result;
	                    }
	                }else if(obj instanceof String) {
	                    LocationName = (String)obj;
	                }
	                else LocationName = "";
	            }
	            return true;
	        }
	        else if (true && info.name.equals("DeviceList")) {
	            if (obj != null) {
	                // Converted through the envelope and cast to the user-enabled list type. A
	                // result of another type throws ClassCastException.
	                DeviceList = (ArrayOfDeviceInfoBasic_UserEnabled)context.get(obj,ArrayOfDeviceInfoBasic_UserEnabled.class,false);
	            }
	            return true;
	        }
	        else if (true && info.name.equals("PhotoURL")) {
	            if (obj != null) {
	                if (obj instanceof SoapPrimitive) {
	                    SoapPrimitive j =(SoapPrimitive) obj;
	                    if (j.toString() != null) {
	                        String result =j.toString();
	                        PhotoURL = result;
	                    }
	                }else if(obj instanceof String) {
	                    PhotoURL = (String)obj;
	                }
	                else PhotoURL = "";
	            }
	            return true;
	        }
	        return false;
	    }

	    
	    /**
	     * Returns null until loadFromSoap has stored a non-null argument.
	     */
	    public Object getOriginalXmlSource() {
	        return this.__source;
	    }
}
