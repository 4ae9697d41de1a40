/*
 * Converts a video address record to and from SOAP for ksoap2. The record holds an image size, a
 * video type code and a camera type string. getPropertyCount, getProperty and getPropertyInfo
 * describe the same five indexes, 0 to 4, in one order, so they must be changed together. Parsing
 * starts in loadFromSoap, which visits each child element of a SoapObject and passes it to
 * loadProperty to be matched by name.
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

public class VideoURL extends AttributeContainer implements KvmSerializable, Serializable {
	
    /**
     * Keeps the parsed object last given to loadFromSoap. Because it is transient, Java
     * serialization skips it, and it is null after deserialization.
     */
    private transient Object __source;
	public String URL;
	public Integer imageWidth;
	public Integer imageHeight;
	public Integer videoType;
	public String cameratype;
    
    public Object getOriginalXmlSource()
    {
    	return __source;
    }

	/**
	 * The three Integer fields start at 0, so they are written even when a reply never set them.
	 * URL and cameratype start as null and are left out of the output.
	 */
	public VideoURL() {
		imageWidth = 0;
		imageHeight = 0;
		videoType = 0;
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
			// A null string becomes ksoap2's NullSkip marker, so the element is omitted instead of
			// written empty.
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
			return this.cameratype != null ? this.cameratype : SoapPrimitive.NullSkip;
		}
        // Any index outside 0 to 4 yields null.
        return null;
    }

    @Override
	public void setProperty(int arg0, Object arg1) 
	{
	
	}


	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) 
	{
		// These names must match the reply's element names exactly, including case, because
		// loadProperty compares them with equals. For example, "ImageWidth" would not be loaded.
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
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "cameratype";
			info.namespace = "https://services.example/ns/";
		}
	}


	/**
	 * Null input does nothing. Input that is an AttributeContainer but not a SoapObject is only
	 * stored as the source and sets no fields.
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
                Object info = soapobj.getPropertyInfo(i); 
                // The result of loadProperty is ignored, so unknown element names are skipped. A
                // repeated name keeps its last value.
                this.loadProperty((PropertyInfo)info, soapobj, envelope);
            }
    	}
 	}
	
	
	/**
	 * Returns true for any of the five known names, even when the value is null or of an
	 * unexpected type, and false for any other name.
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
				// A value that is neither a SoapPrimitive nor a String, such as a nested object,
				// sets URL to an empty string.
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
					// imageWidth, imageHeight and videoType each pass a primitive to
					// SoapValues.toInteger. Each keeps its previous value when the value is of any
					// type other than SoapPrimitive or Integer.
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
		else if (info.name.equals("cameratype"))
		{
			if (obj == null)
			{
				return true;
			}
			
			
			if (obj instanceof SoapPrimitive)
			{
				SoapPrimitive j = (SoapPrimitive)obj;

				if (j.toString() != null){
					this.cameratype = j.toString();
				}
			}
			else if (obj instanceof String)
			{
				this.cameratype = (String)obj;
			}
			else
			{
				// As with URL, an unexpected value type blanks cameratype instead of keeping its
				// old value.
				this.cameratype = "";
			}
			return true;
		}
		// An unknown name leaves every field unchanged.
		return false;
	}
}
