/*
 * Holds a notification flag and a nested list of partner cameras for exchange through the ksoap2
 * KvmSerializable interface. In getProperty and getPropertyInfo, index 0 is the flag and index 1
 * is the list, with getPropertyCount fixed at 2. loadFromSoap stores the source object and feeds
 * each child to loadProperty, which converts the flag itself and hands the list to the envelope.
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

public class PartnerCameraList extends AttributeContainer implements KvmSerializable, Serializable 
{
	/**
	 * Вспомогательное свойство, используется для хранения ссылки на прочитанный и распарсенный XML
	 */
	private transient Object xmlSource;
	
	public Integer NotificationFlag;
	public ArrayOfPartnerCameraInfo PartnerCamerasList;
	
	public PartnerCameraList() 
	{
		// The flag defaults to 0, so getProperty can return it unchecked. The list stays null
		// until loaded, and on output a null list is replaced by a static SoapPrimitive field.
		NotificationFlag = 0;
	}
	
	/**
	 * Получает ссылку на распасенный XML
	 */
	public Object getOriginalXmlSource()
	{
	    return xmlSource;
	}
	 
	@Override
	public Object getProperty(int index) 
	{
		 if(index == 0)
         {
             return NotificationFlag;
         }
         if(index == 1)
         {
             return PartnerCamerasList==null?SoapPrimitive.l:PartnerCamerasList;
         }
         // An index other than 0 or 1 returns null, and getPropertyInfo leaves info untouched for
         // the same indices.
         return null;
	}
	
	@Override
	public int getPropertyCount() 
	{
		return 2;
	}
	
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) 
	{
		if(index == 0)
        {
            info.m = PropertyInfo.r;
            info.i = "NotificationFlag";
            info.j = "https://services.vendor.example/TC2/";
        }
        else if(index == 1)
        {
            info.m = PropertyInfo.u;
            info.i = "PartnerCamerasList";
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
            for (int i0 = 0; i0 < cnt; i0++) {
            	PropertyInfo info=soapObj.g(i0);
                loadProperty(info, soapObj, __envelope);
            }
        }
    }
	
	public boolean  loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) 
	{

        Object obj = info.l;
        if (info.i.equals("NotificationFlag"))
        {

            if(obj!=null)
            {
                // Text from a SoapPrimitive goes through SoapValues.toInteger, and an Integer is
                // used directly; any other type, or a null value, leaves the flag as it was.
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() != null ) {
                     this.NotificationFlag  = SoapValues.toInteger(primitive);
                }
                }
                else if (obj instanceof Integer){
                this.NotificationFlag  = (Integer)obj;
                }
            }
            return true;
        }
        else if (info.i.equals("PartnerCamerasList"))
        {

            if(obj!=null)
            {
                // The envelope's result is cast to ArrayOfPartnerCameraInfo, so a result of
                // another type throws ClassCastException, which propagates out of loadFromSoap
                // with the flag possibly already set.
                this.PartnerCamerasList=(ArrayOfPartnerCameraInfo) __envelope.get(obj,ArrayOfPartnerCameraInfo.class,false);
            }
            return true;
        }
        // Unknown names return false, and loadFromSoap does not check this result.
        return false;
    }
	
	@Override
	public void setProperty(int index, Object value) 
	{
		
	}
}
