/*
 * Maps a location record, including its device list, between public Java fields and ksoap2's
 * index-based property model, in both directions. For output, getPropertyCount, getPropertyInfo
 * and getProperty describe six properties by the same index, so each index must name the same
 * field in all three. For input, loadFromSoap walks the incoming SoapObject's children and hands
 * each one to loadProperty. loadProperty matches the child by element name and converts its value
 * onto the matching field.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LocationInfoBasic extends AttributeContainer implements KvmSerializable, Serializable{

	
	
	    /**
	     * Starts at 0, so a location that was never loaded, or that received no LocationID
	     * element, still serializes with ID 0 rather than null.
	     */
	    public Long LocationID = (long) 0;
	    public String LocationName ;
	    public String PhotoURL ;
	    public String LocationModuleFlags ;
	    public Long SecurityDeviceID = (long) 0;
	    public ArrayOfDeviceInfoBasic DeviceList ;

	    /**
	     * Holds the object last passed to loadFromSoap, for getOriginalXmlSource. Because it is
	     * transient, Java serialization drops it, and a deserialized copy returns null.
	     */
	    private transient Object __source;

	    /**
	     * The index order here is the wire order: 0 LocationID, 1 LocationName, 2 PhotoURL, 3
	     * LocationModuleFlags, 4 SecurityDeviceID, 5 DeviceList. An index outside 0 to 5 returns
	     * null.
	     */
	    @Override
	    public Object getProperty(int index) {
	        Object ret = null;
	        switch (index) {
	        case 0:
	            ret = this.LocationID;
	            break;
	        case 1:
	            // A null String or list field is returned as SoapPrimitive.l instead of null. The
	            // two Long fields at indexes 0 and 4 get no such substitution.
	            ret = this.LocationName == null ? SoapPrimitive.l : this.LocationName;
	            break;
	        case 2:
	            ret = this.PhotoURL == null ? SoapPrimitive.l : this.PhotoURL;
	            break;
	        case 3:
	            ret = this.LocationModuleFlags == null ? SoapPrimitive.l : this.LocationModuleFlags;
	            break;
	        case 4:
	            ret = this.SecurityDeviceID;
	            break;
	        case 5:
	            ret = this.DeviceList == null ? SoapPrimitive.l : this.DeviceList;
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
	        // Must equal the number of cases in getProperty and getPropertyInfo. Raising it
	        // without adding cases yields null values and blank property infos.
	        return 6;
	    }
	
	    /**
	     * Fills info with the type, element name and namespace for the index. An index outside 0
	     * to 5 leaves info unchanged. DeviceList is declared as a vector type, not as its own
	     * class.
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
	            info.type = PropertyInfo.STRING_CLASS;
	            info.name = "PhotoURL";
	            info.namespace = targetNamespace;
	            break;
	        case 3:
	            info.type = PropertyInfo.STRING_CLASS;
	            info.name = "LocationModuleFlags";
	            info.namespace = targetNamespace;
	            break;
	        case 4:
	            info.type = PropertyInfo.LONG_CLASS;
	            info.name = "SecurityDeviceID";
	            info.namespace = targetNamespace;
	            break;
	        case 5:
	            info.type = PropertyInfo.VECTOR_CLASS;
	            info.name = "DeviceList";
	            info.namespace = targetNamespace;
	            break;
	        default:
	            break;
	        }
	    }
	
	    /**
	     * Shared by every property of this class, so all six elements are described in one
	     * namespace.
	     */
	    private static String targetNamespace = "https://services.example/TC2/";
	
	    /**
	     * Does nothing for null. Any other argument must be an AttributeContainer, or the cast
	     * throws ClassCastException. Only a SoapObject has its children loaded. Children are
	     * applied in document order, so a repeated element overwrites the earlier value.
	     * loadProperty's false result for an unknown element is ignored, so such elements are
	     * simply skipped.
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
	     * Returns true when info.name matches one of the six fields, even when the value was null
	     * and nothing was assigned; returns false otherwise. A null value leaves the field as it
	     * was.
	     */
	    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope context){
	        Object obj = info.value;
	        if (true && info.name.equals("LocationID")) {
	            if (obj != null) {
	                if (obj instanceof SoapPrimitive) {
	                    SoapPrimitive j =(SoapPrimitive) obj;
	                    if (j.toString() != null) {
	                        // Parses the primitive's text, for example "1024" gives 1024L. Text
	                        // that is not a decimal whole number makes Long.valueOf throw
	                        // NumberFormatException, which propagates out of loadFromSoap.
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
	        else if (true && info.name.equals("LocationModuleFlags")) {
	            if (obj != null) {
	                if (obj instanceof SoapPrimitive) {
	                    SoapPrimitive j =(SoapPrimitive) obj;
	                    if (j.toString() != null) {
	                        String result =j.toString();
	                        LocationModuleFlags = result;
	                    }
	                }else if(obj instanceof String) {
	                    LocationModuleFlags = (String)obj;
	                }
	                else LocationModuleFlags = "";
	            }
	            return true;
	        }
	        else if (true && info.name.equals("SecurityDeviceID")) {
	            if (obj != null) {
	                if (obj instanceof SoapPrimitive) {
	                    SoapPrimitive j =(SoapPrimitive) obj;
	                    if (j.toString() != null) {
	                        java.lang.Long result =java.lang.Long.valueOf(j.toString());
	                        SecurityDeviceID = result;
	                    }
	                }else if(obj instanceof Long) {
	                    SecurityDeviceID = (Long)obj;
	                }
	            }
	            return true;
	        }
	        else if (true && info.name.equals("DeviceList")) {
	            if (obj != null) {
	                // The nested list is converted through the envelope and then cast. If
	                // context.get returns another type, the cast throws ClassCastException.
	                DeviceList = (ArrayOfDeviceInfoBasic)context.get(obj,ArrayOfDeviceInfoBasic.class,false);
	            }
	            return true;
	        }
	        // An element name that matches no field falls through to false, which tells the caller
	        // the element was not consumed.
	        return false;
	    }
	    
	    /**
	     * Returns null until loadFromSoap has been called with a non-null argument.
	     */
	    public Object getOriginalXmlSource() {
	        return this.__source;
	    }

}
