/*
 * Wraps a single nested array so it can be written and read through the ksoap2 KvmSerializable
 * interface. getProperty, getPropertyInfo and getPropertyCount expose the array as index 0.
 * loadFromSoap stores the source object and passes each child to loadProperty, which hands
 * conversion of the array to the envelope.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PartitionsStateChange extends AttributeContainer implements KvmSerializable, Serializable 
{
	/**
	 * Вспомогательное свойство, используется для хранения ссылки на прочитанный и распарсенный XML
	 */
	private transient Object xmlSource;
	
	public ArrayOfPartitionCommentStateChange PartitionStateChange;
	
	public PartitionsStateChange() 
	{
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
             // A null array is replaced by a static SoapPrimitive field, so index 0 never yields
             // null; any other index does.
             return PartitionStateChange==null?SoapPrimitive.l:PartitionStateChange;
         }
         return null;
	}
	
	@Override
	public int getPropertyCount() 
	{
		return 1;
	}
	
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) 
	{
		if(index == 0)
        {
            info.m = PropertyInfo.u;
            info.i = "PartitionStateChange";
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
            // Every child is offered to loadProperty. Only a child named PartitionStateChange
            // changes state, and a repeat of that name replaces the earlier array.
            for (int i0 = 0; i0 < cnt; i0++) {
            	PropertyInfo info=soapObj.g(i0);
                loadProperty(info, soapObj, __envelope);
            }
        }
    }
	
	public boolean  loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) 
	{

        Object obj = info.l;
        if (info.i.equals("PartitionStateChange"))
        {

            if(obj!=null)
            {
                // The envelope's result is cast to ArrayOfPartitionCommentStateChange, so a result
                // of another type throws ClassCastException. A null value skips this line and
                // keeps any earlier array.
                this.PartitionStateChange=(ArrayOfPartitionCommentStateChange) __envelope.get(obj,ArrayOfPartitionCommentStateChange.class,false);
            }
            return true;
        }
        return false;
    }
	
	@Override
	public void setProperty(int index, Object value) 
	{
		
	}
}
