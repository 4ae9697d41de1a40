/*
 * Carries one geofence event for a GPS device (a fence name and numeric id, a direction code, a
 * timestamp string, an address and a latitude/longitude pair) between ksoap2 objects and Java
 * fields. Seven indexed slots, 0 to 6, are declared in the same order in getProperty and
 * getPropertyInfo and counted by getPropertyCount. loadFromSoap feeds each child of a received
 * SoapObject to loadProperty, which picks the field by name and converts text through
 * Long.valueOf, Float.valueOf or SoapValues.toInteger.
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

public class GPSDeviceGeoFenceData  extends AttributeContainer implements KvmSerializable, Serializable
{

        public String GeoFenceName;

        /**
         * The numeric fields default to zero, so a missing element or a null value leaves
         * GeoFenceId at 0, Direction at 0 and the coordinates at 0.0.
         */
        public Long GeoFenceId = 0l;

        public Integer Direction = 0;

        public String Timestamp;

        public String Address;

        public Float Latitude = 0f;

        public Float Longitude = 0f;

	public GPSDeviceGeoFenceData(){
	}
	
	
	public Object getProperty(int arg0) {
		switch(arg0){
		case 0:
			// Null strings are sent as SoapPrimitive.l; the numeric slots return their boxed
			// values unchanged.
			return ( GeoFenceName != null)?GeoFenceName:SoapPrimitive.l;
		case 1:
			return GeoFenceId;
		case 2:
			return Direction;
		case 3:
			return ( Timestamp != null)?Timestamp:SoapPrimitive.l;
		case 4:
			return ( Address != null)?Address:SoapPrimitive.l;
		case 5:
			return Latitude;
		case 6:
			return Longitude;
		}
		return null;
	}

	public int getPropertyCount() {
		return 7;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		switch(propertyIndex){
		case 0:
			info.m=PropertyInfo.q;
			info.i="GeoFenceName";
			info.j="https://services.home-portal.example/TC2/";
			break;
		case 1:
			info.m=PropertyInfo.s;
			info.i="GeoFenceId";
			info.j="https://services.home-portal.example/TC2/";
			break;
		case 2:
			info.m=PropertyInfo.r;
			info.i="Direction";
			info.j="https://services.home-portal.example/TC2/";
			break;
		case 3:
			info.m=PropertyInfo.q;
			info.i="Timestamp";
			info.j="https://services.home-portal.example/TC2/";
			break;
		case 4:
			info.m=PropertyInfo.q;
			info.i="Address";
			info.j="https://services.home-portal.example/TC2/";
			break;
		case 5:
			// The two coordinate slots name Float.class directly, rather than one of the
			// PropertyInfo constants used for the other slots.
			info.m=Float.class;
			info.i="Latitude";
			info.j="https://services.home-portal.example/TC2/";
			break;
		case 6:
			info.m=Float.class;
			info.i="Longitude";
			info.j="https://services.home-portal.example/TC2/";
			break;
		}
	}

	public boolean loadProperty(PropertyInfo info,SoapObject soapObject,ExtendedSoapSerializationEnvelope  envelope){
		
		Object obj = info.l;
		if  (info.i.equals("GeoFenceName") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof String){
					this.GeoFenceName = (String )obj;
					return true;
				}
				// A typed value that is not a String becomes an empty name rather than keeping the
				// previous one.
				this.GeoFenceName = "";
			}
			else
			{
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.GeoFenceName = soapPrimitive.toString();
			}
			return true;
		}
		if  (info.i.equals("GeoFenceId") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof Long){
					this.GeoFenceId = (Long )obj;
					return true;
				}
			}
			else
			{
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.GeoFenceId = Long.valueOf(soapPrimitive.toString());
			}
			return true;
		}
		if  (info.i.equals("Direction") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof Integer){
					this.Direction = (Integer )obj;
					return true;
				}
			}
			else
			{
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				// Direction is converted by SoapValues.toInteger, the same helper the forecast
				// classes use for their Integer fields.
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.Direction = SoapValues.toInteger(soapPrimitive);
			}
			return true;
		}
		if  (info.i.equals("Timestamp") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof String){
					this.Timestamp = (String )obj;
					return true;
				}
				this.Timestamp = "";
			}
			else
			{
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.Timestamp = soapPrimitive.toString();
			}
			return true;
		}
		if  (info.i.equals("Address") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof String){
					this.Address = (String )obj;
					return true;
				}
				this.Address = "";
			}
			else
			{
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.Address = soapPrimitive.toString();
			}
			return true;
		}
		if  (info.i.equals("Latitude") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof Float){
					this.Latitude = (Float )obj;
					return true;
				}
			}
			else
			{
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				// Text such as "-0.1278" parses to a float. A float holds only about seven
				// significant digits, so longer coordinate strings are rounded.
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.Latitude = Float.valueOf(soapPrimitive.toString());
			}
			return true;
		}
		if  (info.i.equals("Longitude") )
		{
			if( (obj != null) && !(obj instanceof SoapPrimitive) ) 
			{
				if (obj instanceof Float){
					this.Longitude = (Float )obj;
					return true;
				}
			}
			else
			{
				SoapPrimitive soapPrimitive = (SoapPrimitive)obj;
				if((soapPrimitive != null) && (soapPrimitive.toString() != null))
					this.Longitude = Float.valueOf(soapPrimitive.toString());
			}
			return true;
		}
		// False means the name matched none of the seven fields. loadFromSoap does not check the
		// result, so unknown children are passed over.
		return false;
	}
	
	public void setProperty(int index, Object value)
	{
	}
	private transient  Object  __source;
	public Object getOriginalXmlSource(){
		return __source;
	}
	public void loadFromSoap(Object input,ExtendedSoapSerializationEnvelope  envelope){
		if(input==null) return ;
		// Storing the source first means getOriginalXmlSource returns the last input, even when
		// that input is not a SoapObject and loads nothing.
		__source = (AttributeContainer )input;
		if(((AttributeContainer )input) instanceof SoapObject){
			SoapObject soapObj=(SoapObject)input;
			int count=soapObj.getPropertyCount();
			// Each child is loaded in turn, and a repeated element name overwrites the value taken
			// from the earlier one.
			for(int i=0;i<count;i++)
			{
				PropertyInfo  propertyInfo = soapObj.g(i);
				loadProperty(propertyInfo,soapObj, envelope);
			}
		}	  
	}
	
}
