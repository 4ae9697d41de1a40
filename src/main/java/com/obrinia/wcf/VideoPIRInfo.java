/*
 * Converts one PIR video device record between SOAP XML and plain Java fields for ksoap2. When
 * sending, the serializer reads getPropertyCount and then calls getPropertyInfo and getProperty
 * for each index from 0 to 8, so those three methods must keep the same index order. When reading,
 * loadFromSoap walks the child elements of a parsed SoapObject and hands each one to loadProperty.
 * loadProperty matches the element by name and converts its value into the matching field. The
 * envelope, not this class, builds the nested event record.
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

public class VideoPIRInfo extends AttributeContainer implements KvmSerializable, Serializable {
	
    /**
     * Holds the parsed object last given to loadFromSoap. Because it is transient, Java
     * serialization does not write it, and a deserialized copy has it as null.
     */
    private transient Object __source;
	public Long DeviceID;
	public Integer DeviceClassID;
	public String MAC;
	public String DeviceName;
	public Integer BatteryStatus;
	public Integer FirmwareAvailablity;
	public Integer FirmwareDownLoad;
	public Integer WifiStatus;
	public VideoPIREvent VideoPIREventInfo;
    
    public Object getOriginalXmlSource()
    {
    	return __source;
    }

	/**
	 * The numeric fields start at 0, so getProperty returns a number for them even if a reply
	 * never set them. MAC, DeviceName and VideoPIREventInfo start as null and are left out of the
	 * output.
	 */
	public VideoPIRInfo() {
		DeviceID = 0L;
		DeviceClassID = 0;
		BatteryStatus = 0;
		FirmwareAvailablity = 0;
		FirmwareDownLoad = 0;
		WifiStatus = 0;
	}

    /**
     * This must equal the number of indexes handled in getProperty and getPropertyInfo. If it is
     * raised without adding a branch to both, the extra indexes get no name and a null value.
     */
    @Override
    public int getPropertyCount() {
        return 9;
    }

	@Override
	public Object getProperty(int propertyIndex) 
	{
		if(propertyIndex == 0)
		{
			return this.DeviceID;
		}
		else if(propertyIndex == 1)
		{
			return this.DeviceClassID;
		}
		else if(propertyIndex == 2)
		{
			// A null string is replaced by ksoap2's NullSkip marker, so the element is omitted
			// rather than written empty.
			return this.MAC != null ? this.MAC : SoapPrimitive.NullSkip;
		}
		else if(propertyIndex == 3)
		{
			return this.DeviceName != null ? this.DeviceName : SoapPrimitive.NullSkip;
		}
		else if(propertyIndex == 4)
		{
			return this.BatteryStatus;
		}
		else if(propertyIndex == 5)
		{
			return this.FirmwareAvailablity;
		}
		else if(propertyIndex == 6)
		{
			return this.FirmwareDownLoad;
		}
		else if(propertyIndex == 7)
		{
			return this.WifiStatus;
		}
		else if(propertyIndex == 8)
		{
			return this.VideoPIREventInfo != null ? this.VideoPIREventInfo : SoapPrimitive.NullSkip;
		}
        // Any index outside 0 to 8 falls through to null.
        return null;
    }

    @Override
	public void setProperty(int arg0, Object arg1) 
	{
	
	}


	/**
	 * Fills the type, name and namespace for one index, and leaves info untouched for an unknown
	 * index.
	 */
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) 
	{
		if(propertyIndex == 0)
		{
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "DeviceID";
			info.namespace = "https://services.example/ns/";
		}
		else if(propertyIndex == 1)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "DeviceClassID";
			info.namespace = "https://services.example/ns/";
		}
		else if(propertyIndex == 2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MAC";
			info.namespace = "https://services.example/ns/";
		}
		else if(propertyIndex == 3)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DeviceName";
			info.namespace = "https://services.example/ns/";
		}
		else if(propertyIndex == 4)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "BatteryStatus";
			info.namespace = "https://services.example/ns/";
		}
		else if(propertyIndex == 5)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "FirmwareAvailablity";
			info.namespace = "https://services.example/ns/";
		}
		else if(propertyIndex == 6)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "FirmwareDownLoad";
			info.namespace = "https://services.example/ns/";
		}
		else if(propertyIndex == 7)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "WifiStatus";
			info.namespace = "https://services.example/ns/";
		}
		else if(propertyIndex == 8)
		{
			// Unlike the other entries, this one is typed with the record class instead of one of
			// PropertyInfo's class constants.
			info.type = VideoPIREvent.class;
			info.name = "VideoPIREventInfo";
			info.namespace = "https://services.example/ns/";
		}
	}


	/**
	 * Does nothing for null input. Input that is not an AttributeContainer fails the cast with a
	 * ClassCastException. Input that is an AttributeContainer but not a SoapObject is only stored
	 * as the source and loads no fields. Only child elements are read; attributes on the element
	 * are ignored.
	 */
	public void loadFromSoap(Object inst, ExtendedSoapSerializationEnvelope envelope)
    {
    	if (inst == null)
    	{
    		return;
    	}
    	
        AttributeContainer origObj = (AttributeContainer)inst;
        __source = origObj;
       	
    	if (origObj instanceof SoapObject)
    	{
        	SoapObject soapobj = (SoapObject)inst;
        	
            int cnt = soapobj.getPropertyCount();
            for (int i = 0; i < cnt; i++) {
                // Children are loaded in document order, so a repeated name keeps the later value.
                // The return value of loadProperty is ignored, so unknown names are skipped
                // without notice.
                Object info = soapobj.getPropertyInfo(i); 
                this.loadProperty((PropertyInfo)info, soapobj, envelope);
            }
    	}
 	}
	
	
	/**
	 * Returns true when the element name is one of the nine known names, even if its value is null
	 * or of an unexpected type. Returns false otherwise, so a caller can try other handlers. A
	 * null value leaves the field as it was.
	 */
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = info.value;
		if (info.name.equals("DeviceID"))
		{
			if (obj == null)
			{
				return true;
			}
			
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j = (SoapPrimitive)obj;

				if (j.toString() != null){
					// The text is parsed as a decimal long, so "1042" gives 1042L. Non-numeric
					// text throws a NumberFormatException, which is not caught here.
					this.DeviceID = Long.valueOf(j.toString());
				}
			}
			else if (obj instanceof Long) {
			    this.DeviceID = ((Long)obj);
            }
			return true;
		}
		else if (info.name.equals("DeviceClassID"))
		{
			if (obj == null)
			{
				return true;
			}
			
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j = (SoapPrimitive)obj;

				if (j.toString() != null){
					// The primitive is converted by SoapValues.toInteger. Every Integer field
					// below uses the same call.
					this.DeviceClassID = SoapValues.toInteger(j);
				}
			}
			else if (obj instanceof Integer) {
				this.DeviceClassID = ((Integer)obj);
            }
			return true;
		}
		else if (info.name.equals("MAC"))
		{
			if (obj == null)
			{
				return true;
			}
			
			
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j = (SoapPrimitive)obj;

				if (j.toString() != null){
					this.MAC = j.toString();
				}
			}
			else if (obj instanceof String)
			{
				this.MAC = (String)obj;
			}
			else
			{
				// A value that is neither a SoapPrimitive nor a String, such as a nested
				// SoapObject, sets MAC to an empty string. The numeric branches instead leave
				// their field unchanged in that case.
				this.MAC = "";
			}
			return true;
		}
		else if (info.name.equals("DeviceName"))
		{
			if (obj == null)
			{
				return true;
			}
			
			
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j = (SoapPrimitive)obj;

				if (j.toString() != null){
					this.DeviceName = j.toString();
				}
			}
			else if (obj instanceof String)
			{
				this.DeviceName = (String)obj;
			}
			else
			{
				this.DeviceName = "";
			}
			return true;
		}
		else if (info.name.equals("BatteryStatus"))
		{
			if (obj == null)
			{
				return true;
			}
			
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j = (SoapPrimitive)obj;

				if (j.toString() != null){
					this.BatteryStatus = SoapValues.toInteger(j);
				}
			}
			else if (obj instanceof Integer) {
				this.BatteryStatus = ((Integer)obj);
            }
			return true;
		}
		else if (info.name.equals("FirmwareAvailablity"))
		{
			if (obj == null)
			{
				return true;
			}
			
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j = (SoapPrimitive)obj;

				if (j.toString() != null){
					this.FirmwareAvailablity = SoapValues.toInteger(j);
				}
			}
			else if (obj instanceof Integer) {
				this.FirmwareAvailablity = ((Integer)obj);
            }
			return true;
		}
		else if (info.name.equals("FirmwareDownLoad"))
		{
			if (obj == null)
			{
				return true;
			}
			
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j = (SoapPrimitive)obj;

				if (j.toString() != null){
					this.FirmwareDownLoad = SoapValues.toInteger(j);
				}
			}
			else if (obj instanceof Integer) {
				this.FirmwareDownLoad = ((Integer)obj);
            }
			return true;
		}
		else if (info.name.equals("WifiStatus"))
		{
			if (obj == null)
			{
				return true;
			}
			
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j = (SoapPrimitive)obj;

				if (j.toString() != null){
					this.WifiStatus = SoapValues.toInteger(j);
				}
			}
			else if (obj instanceof Integer) {
				this.WifiStatus = ((Integer)obj);
            }
			return true;
		}
		else if (info.name.equals("VideoPIREventInfo"))
		{
			if (obj == null)
			{
				return true;
			}
			
			// The envelope turns the raw child into the event record, and its result is cast
			// without a further type check.
			this.VideoPIREventInfo = (VideoPIREvent)envelope.get(obj, VideoPIREvent.class, false);
			return true;
		}
		// An unknown element name is reported only through this false result and is not treated as
		// an error.
		return false;
	}
}
