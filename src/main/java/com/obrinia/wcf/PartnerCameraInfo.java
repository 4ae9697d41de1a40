/*
 * Carries one camera record, a numeric device id and four text fields, between a SOAP object tree
 * and public fields. Output goes through getPropertyCount, getProperty and getPropertyInfo, which
 * share the index order 0 to 4 and must change together. Input goes through loadFromSoap, which
 * keeps the source object and passes each child to loadProperty. That method matches the child's
 * name, converts the value, and leaves fields untouched when the value is null.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PartnerCameraInfo extends AttributeContainer implements KvmSerializable, Serializable 
{
	/**
	 * Вспомогательное свойство, используется для хранения ссылки на прочитанный и распарсенный XML
	 */
	private transient Object xmlSource;
	
	public Long DeviceID;
	public String Mac;
	public String CameraName;
	public String CameraType;
	public String CameraSerialNumber;
	
	public PartnerCameraInfo() 
	{
		// Only DeviceID gets a default of 0, so getProperty returns it without a null test, while
		// the four strings fall back to a static SoapPrimitive field when null.
		DeviceID=0L;
	}
	
	/**
	 * Получает ссылку на распасенный XML
	 */
	public Object getOriginalXmlSource()
	{
	    // Because xmlSource is transient, this is null after Java serialization, and also before
	    // any load with a non-null argument.
	    return xmlSource;
	}
	 
	@Override
	public Object getProperty(int index) 
	{
		 if(index == 0)
         {
             return DeviceID;
         }
         if(index == 1)
         {
             return Mac==null?SoapPrimitive.l:Mac;
         }
         if(index == 2)
         {
             return CameraName==null?SoapPrimitive.l:CameraName;
         }
         if(index == 3)
         {
             return CameraType==null?SoapPrimitive.l:CameraType;
         }
         if(index == 4)
         {
             return CameraSerialNumber==null?SoapPrimitive.l:CameraSerialNumber;
         }
         return null;
	}
	
	@Override
	public int getPropertyCount() 
	{
		// Matches the five branches in getProperty and getPropertyInfo; an index of 5 or more
		// yields null from the first and an untouched info from the second.
		return 5;
	}
	
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) 
	{
		if(index == 0)
        {
            info.m = PropertyInfo.s;
            info.i = "DeviceID";
            info.j = "https://services.vendor.example/TC2/";
        }
        else if(index == 1)
        {
            info.m = PropertyInfo.q;
            info.i = "Mac";
            info.j = "https://services.vendor.example/TC2/";
        }
        else if(index == 2)
        {
            info.m = PropertyInfo.q;
            info.i = "CameraName";
            info.j = "https://services.vendor.example/TC2/";
        }
        else if(index == 3)
        {
            info.m = PropertyInfo.q;
            info.i = "CameraType";
            info.j = "https://services.vendor.example/TC2/";
        }
        else if(index == 4)
        {
            info.m = PropertyInfo.q;
            info.i = "CameraSerialNumber";
            info.j = "https://services.vendor.example/TC2/";
        }
	}
	
	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope) 
	{

        if (paramObj == null)
            return;
        AttributeContainer obj = (AttributeContainer) paramObj;

        /** Сохранение XML в специальном поле */
        xmlSource = obj;
        
        if(obj instanceof SoapObject)
        {
            SoapObject soapObj = (SoapObject)obj;
            int cnt = soapObj.getPropertyCount();
            // Children are processed in index order, and a repeated name overwrites the earlier
            // value. Because the boolean from loadProperty is discarded, unknown children are
            // skipped.
            for (int i0 = 0; i0 < cnt; i0++) {
            	PropertyInfo info=soapObj.g(i0);
                loadProperty(info, soapObj, __envelope);
            }
        }
    }
	
	public boolean  loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) 
	{

        Object obj = info.l;
        // Each known name returns true whether or not a value was assigned; only an unrecognised
        // name returns false.
        if (info.i.equals("DeviceID"))
        {

            if(obj!=null)
            {
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() != null ) {
                     // Long.valueOf accepts only decimal integer text with an optional sign. So
                     // "42" gives 42, while "" or "4.2" throws NumberFormatException out of
                     // loadFromSoap, leaving earlier fields set.
                     this.DeviceID  = Long.valueOf( primitive.toString());
                }
                }
                else if (obj instanceof Long){
                // A value already converted to Long is used directly; an Integer or any other type
                // is ignored, and DeviceID keeps its value.
                this.DeviceID  = (Long)obj;
                }
            }
            return true;
        }
        else if (info.i.equals("Mac"))
        {

            if(obj!=null)
            {
            	// A SoapPrimitive's text is copied, and one with null text returns with no change.
            	// A String is stored directly, and any other non-null type leaves innerText empty,
            	// so Mac becomes ""; the three text fields below follow the same steps.
            	String innerText = "";
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() == null )
                {
                    return true;
                }
                innerText = primitive.toString();
                }
                else if (obj instanceof String){
                this.Mac  = (String)obj;
                return true;
                }
                this.Mac  = innerText;
            }
            return true;
        }
        else if (info.i.equals("CameraName"))
        {

            if(obj!=null)
            {
            	String innerText = "";
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() == null )
                {
                    return true;
                }
                innerText = primitive.toString();
                }
                else if (obj instanceof String){
                this.CameraName  = (String)obj;
                return true;
                }
                this.CameraName  = innerText;
            }
            return true;
        }
        else if (info.i.equals("CameraType"))
        {

            if(obj!=null)
            {
            	String innerText = "";
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() == null )
                {
                    return true;
                }
                innerText = primitive.toString();
                }
                else if (obj instanceof String){
                this.CameraType  = (String)obj;
                return true;
                }
                this.CameraType  = innerText;
            }
            return true;
        }
        else if (info.i.equals("CameraSerialNumber"))
        {

            if(obj!=null)
            {
            	String innerText = "";
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() == null )
                {
                    return true;
                }
                innerText = primitive.toString();
                }
                else if (obj instanceof String){
                this.CameraSerialNumber  = (String)obj;
                return true;
                }
                this.CameraSerialNumber  = innerText;
            }
            return true;
        }
        // Unknown names end here; loadFromSoap ignores this false.
        return false;
    }
	
	@Override
	public void setProperty(int index, Object value) 
	{
		
	}
}
