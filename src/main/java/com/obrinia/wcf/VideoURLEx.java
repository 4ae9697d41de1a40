/*
 * Converts an extended video address record, with an isValid flag in place of a camera type, to
 * and from SOAP for ksoap2. getPropertyCount, getProperty and getPropertyInfo share the indexes 0
 * to 4 and must change together. Reading starts in loadFromSoap, which feeds each child element of
 * a SoapObject to loadProperty. loadProperty converts the value by element name into the matching
 * field.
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

public class VideoURLEx extends AttributeContainer implements KvmSerializable, Serializable {
	
    /**
     * Stores the object last passed to loadFromSoap. Because it is transient, it is not carried
     * through Java serialization and is null on a deserialized copy.
     */
    private transient Object __source;
	public String URL;
	public Integer imageWidth;
	public Integer imageHeight;
	public Integer videoType;
	public Boolean isValid;
    
    public Object getOriginalXmlSource()
    {
    	return __source;
    }

	/**
	 * Only URL starts as null. The numbers start at 0 and isValid starts false, so those four are
	 * written even if never loaded.
	 */
	public VideoURLEx() {
		imageWidth = 0;
		imageHeight = 0;
		videoType = 0;
		isValid = false;
	}

    @Override
    public int getPropertyCount() {
        return 5;
    }

	@Override
	public Object getProperty(int propertyIndex) 
	{
		if(propertyIndex == 0)
		{
			// A null URL becomes ksoap2's NullSkip marker, so the element is left out.
			return this.URL != null ? this.URL : SoapPrimitive.NullSkip;
		}
		else if(propertyIndex == 1)
		{
			return this.imageWidth;
		}
		else if(propertyIndex == 2)
		{
			return this.imageHeight;
		}
		else if(propertyIndex == 3)
		{
			return this.videoType;
		}
		else if(propertyIndex == 4)
		{
			// The constructor sets isValid to false, so it is written even when no reply has set
			// it.
			return this.isValid;
		}
        // Indexes outside 0 to 4 return null.
        return null;
    }

    @Override
	public void setProperty(int arg0, Object arg1) 
	{
	
	}


	/**
	 * Names here are compared case-sensitively with the reply in loadProperty, so they must match
	 * the schema exactly.
	 */
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) 
	{
		if(propertyIndex == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "URL";
			info.namespace = "https://services.example/ns/";
		}
		else if(propertyIndex == 1)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "imageWidth";
			info.namespace = "https://services.example/ns/";
		}
		else if(propertyIndex == 2)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "imageHeight";
			info.namespace = "https://services.example/ns/";
		}
		else if(propertyIndex == 3)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "videoType";
			info.namespace = "https://services.example/ns/";
		}
		else if(propertyIndex == 4)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "isValid";
			info.namespace = "https://services.example/ns/";
		}
	}


	public void loadFromSoap(Object inst, ExtendedSoapSerializationEnvelope envelope)
    {
    	if (inst == null)
    	{
    		return;
    	}
    	
        // The object is stored as the source before the type check, so an AttributeContainer that
        // is not a SoapObject is kept but loads no fields.
        AttributeContainer origObj = (AttributeContainer)inst;
        __source = origObj;
       	
    	if (origObj instanceof SoapObject)
    	{
        	SoapObject soapobj = (SoapObject)inst;
        	
            int cnt = soapobj.getPropertyCount();
            for (int i = 0; i < cnt; i++) {
                Object info = soapobj.getPropertyInfo(i); 
                // The result of loadProperty is discarded, so an unknown element name is skipped
                // without notice.
                this.loadProperty((PropertyInfo)info, soapobj, envelope);
            }
    	}
 	}
	
	
	/**
	 * Returns true for the five known names, even if the value is null and nothing changes, and
	 * false for any other name.
	 */
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = info.value;
		if (info.name.equals("URL"))
		{
			if (obj == null)
			{
				return true;
			}
			
			
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j = (SoapPrimitive)obj;

				if (j.toString() != null){
					this.URL = j.toString();
				}
			}
			else if (obj instanceof String)
			{
				this.URL = (String)obj;
			}
			else
			{
				// A value that is neither a SoapPrimitive nor a String sets URL to an empty string
				// rather than keeping it.
				this.URL = "";
			}
			return true;
		}
		else if (info.name.equals("imageWidth"))
		{
			if (obj == null)
			{
				return true;
			}
			
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j = (SoapPrimitive)obj;

				if (j.toString() != null){
					// The numeric fields delegate the text conversion to SoapValues.toInteger, and
					// they ignore values of any other type.
					this.imageWidth = SoapValues.toInteger(j);
				}
			}
			else if (obj instanceof Integer) {
				this.imageWidth = ((Integer)obj);
            }
			return true;
		}
		else if (info.name.equals("imageHeight"))
		{
			if (obj == null)
			{
				return true;
			}
			
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j = (SoapPrimitive)obj;

				if (j.toString() != null){
					this.imageHeight = SoapValues.toInteger(j);
				}
			}
			else if (obj instanceof Integer) {
				this.imageHeight = ((Integer)obj);
            }
			return true;
		}
		else if (info.name.equals("videoType"))
		{
			if (obj == null)
			{
				return true;
			}
			
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j = (SoapPrimitive)obj;

				if (j.toString() != null){
					this.videoType = SoapValues.toInteger(j);
				}
			}
			else if (obj instanceof Integer) {
				this.videoType = ((Integer)obj);
            }
			return true;
		}
		else if (info.name.equals("isValid"))
		{
			if (obj == null)
			{
				return true;
			}
			
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j = (SoapPrimitive)obj;

				if (j.toString() != null){
					// Boolean.valueOf gives true only for "true" in any letter case, so "True" is
					// true while "1" is false.
					this.isValid = Boolean.valueOf(j.toString());
				}
			}
			else if (obj instanceof Boolean) {
				this.isValid = ((Boolean)obj);
            }
			return true;
		}
		// An unrecognised name is left for the caller to deal with.
		return false;
	}
}
