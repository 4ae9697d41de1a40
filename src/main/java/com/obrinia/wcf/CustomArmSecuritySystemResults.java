/*
 * Has no fields of its own, so counts, property descriptions, values and parsing are all delegated
 * unchanged to WebMethodResults. It carries only what the base result carries.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CustomArmSecuritySystemResults extends WebMethodResults{



	public CustomArmSecuritySystemResults()
	{
	}
	
   public Object getProperty(int i)
   {
      int cnt = super.getPropertyCount();
      return super.getProperty(i);
   }

   public int getPropertyCount()
   {
   	return super.getPropertyCount()+ 0;
   }

   public void getPropertyInfo(int index,  Hashtable arg1, PropertyInfo info)
   {
      int cnt = super.getPropertyCount();
      super.getPropertyInfo(index, arg1, info);
   }

   public void setProperty(int arg0, Object arg1)
   {
   }

   
   public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope)
   {
   	if (obj == null){
   	   return;
   	}
   	// The argument must be an AttributeContainer, or this cast throws ClassCastException. A null
   	// argument returns early before reaching it.
   	AttributeContainer inObj = (AttributeContainer)obj;
      super.loadFromSoap(obj, envelope);
   }
   
   public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
   {
   	Object obj = info.getValue();
      
      // Every element name goes to the base class, so this type recognises exactly what the base
      // result recognises.
      return super.loadProperty(info, soapObject, envelope);      
   }

}
