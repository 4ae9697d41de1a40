/*
 * Maps an extended location record between public Java fields and ksoap2's index-based property
 * model. This record adds a nested location object and a list of panel connection statuses to the
 * basic set of fields. Serialization goes through getPropertyCount, getPropertyInfo and
 * getProperty, which must agree on eight indexes and their order. Deserialization runs
 * loadFromSoap, which feeds each child of an incoming SoapObject to loadProperty. Nested
 * structures are converted through the supplied envelope, and scalars are converted in place.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LocationInfoBasicEx extends AttributeContainer implements KvmSerializable, Serializable{

	
	
	    /**
	     * Defaults to 0, so an unloaded or absent ID is written as 0 rather than null.
	     * SecurityDeviceID follows the same rule.
	     */
	    public Long LocationID = (long) 0;
	    public String LocationName ;
	    public String PhotoURL ;
	    public String LocationModuleFlags ;
	    public Long SecurityDeviceID = (long) 0;
	    public LocationInfoSimple LocationInfoSimple ;
	    public ArrayOfPanelConnectionStatusInfo PanelConnectionStatusInfo ;
	    public ArrayOfDeviceInfoBasic DeviceList ;

	    /**
	     * Holds the last non-null object given to loadFromSoap. Being transient, it is not kept
	     * through Java serialization.
	     */
	    private transient Object __source;

	    /**
	     * Returns values in wire order 0 to 7, with the nested location at index 5 and the two
	     * lists at indexes 6 and 7. An unknown index returns null.
	     */
	    @Override
	    public Object getProperty(int index) {
	        Object ret = null;
	        switch (index) {
	        case 0:
	            ret = this.LocationID;
	            break;
	        case 1:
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
	            // A missing nested object, like a missing String or list, is returned as
	            // SoapPrimitive.l instead of null.
	            ret = this.LocationInfoSimple == null ? SoapPrimitive.l : this.LocationInfoSimple;
	            break;
	        case 6:
	            ret = this.PanelConnectionStatusInfo == null ? SoapPrimitive.l : this.PanelConnectionStatusInfo;
	            break;
	        case 7:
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
	        // Must stay in step with the eight cases of getProperty and getPropertyInfo. Adding a
	        // field means updating all three and keeping the index order identical.
	        return 8;
	    }
	
	    /**
	     * For an index between 0 and 7, sets type, name and namespace on info. For any other
	     * index, info is left untouched.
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
	            // Unlike the two lists, which are declared as vector types, the nested location is
	            // declared with its own class as the type.
	            info.type = LocationInfoSimple.class;
	            info.name = "LocationInfoSimple";
	            info.namespace = targetNamespace;
	            break;
	        case 6:
	            info.type = PropertyInfo.VECTOR_CLASS;
	            info.name = "PanelConnectionStatusInfo";
	            info.namespace = targetNamespace;
	            break;
	        case 7:
	            info.type = PropertyInfo.VECTOR_CLASS;
	            info.name = "DeviceList";
	            info.namespace = targetNamespace;
	            break;
	        default:
	            break;
	        }
	    }
	
	    /**
	     * The single namespace applied to all eight properties.
	     */
	    private static String targetNamespace = "https://services.example/TC2/";
	
	    /**
	     * Null input is ignored. Non-null input must be an AttributeContainer, or the cast throws
	     * ClassCastException. Input that is not a SoapObject is stored as the source but loads no
	     * fields. For a SoapObject, children are applied in order, so a duplicate element wins
	     * over the earlier one. Unrecognised element names are skipped.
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
	     * Dispatches on the element name and returns true for any of the eight known names,
	     * whether or not a value was present, and false for anything else. A null value never
	     * clears an existing field.
	     */
	    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope context){
	        Object obj = info.value;
	        if (true && info.name.equals("LocationID")) {
	            if (obj != null) {
	                if (obj instanceof SoapPrimitive) {
	                    SoapPrimitive j =(SoapPrimitive) obj;
	                    if (j.toString() != null) {
	                        // Converts the primitive's text to a Long, for example "7" becomes 7L.
	                        // Non-numeric text throws NumberFormatException out through
	                        // loadFromSoap.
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
	                        // Same parsing as LocationID, for example "15" becomes 15L. A
	                        // non-numeric value throws NumberFormatException.
	                        java.lang.Long result =java.lang.Long.valueOf(j.toString());
	                        SecurityDeviceID = result;
	                    }
	                }else if(obj instanceof Long) {
	                    SecurityDeviceID = (Long)obj;
	                }
	            }
	            return true;
	            
	        }
	        else if (true && info.name.equals("LocationInfoSimple")) {
	            if (obj != null) {
	            	// The nested element is converted through the envelope and cast to the nested
	            	// class. A result of another type throws ClassCastException.
	            	LocationInfoSimple = (LocationInfoSimple)context.get(obj,LocationInfoSimple.class,false);
	            }
	            return true;
	        }
	        else if (true && info.name.equals("PanelConnectionStatusInfo")) {
	            if (obj != null) {
	                // The panel status list is converted through the envelope and cast. Only a
	                // non-null value replaces the current list.
	                PanelConnectionStatusInfo = (ArrayOfPanelConnectionStatusInfo)context.get(obj,ArrayOfPanelConnectionStatusInfo.class,false);
	            }
	            return true;
	        }
	        else if (true && info.name.equals("DeviceList")) {
	            if (obj != null) {
	                DeviceList = (ArrayOfDeviceInfoBasic)context.get(obj,ArrayOfDeviceInfoBasic.class,false);
	            }
	            return true;
	        }
	        // False signals that no field matched this element name.
	        return false;
	    }

	    
	    /**
	     * Gives back the object most recently passed to loadFromSoap, or null if none was stored.
	     */
	    public Object getOriginalXmlSource() {
	        return this.__source;
	    }
}
