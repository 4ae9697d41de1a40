/*
 * Extends the WebMethodResults response with one more property, ContentConfiguration, appended
 * after every property the superclass reports. Index lookups for that slot are computed from
 * super.getPropertyCount(), and loading recognizes the property by name before deferring to the
 * superclass.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ContentConfigurationResult extends WebMethodResults {
   public ContentConfigurationInfo ContentConfiguration;

   /**
    * If the superclass reports 3 properties, index 3 is ContentConfiguration (SoapPrimitive.l when
    * null). Every other index, out-of-range ones included, is answered by super.getProperty.
    */
   public Object getProperty(int index) {
      Object value;
      if(index == super.getPropertyCount() + 0) {
         value = this.ContentConfiguration;
         if(value == null) {
            value = SoapPrimitive.l;
         }
      } else {
         value = super.getProperty(index);
      }

      return value;
   }

   public int getPropertyCount() {
      return super.getPropertyCount() + 1;
   }

   /**
    * super.getPropertyInfo is called for every index, the appended one included, after this slot
    * is filled.
    */
   public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
      if(index == super.getPropertyCount() + 0) {
         info.type = ContentConfigurationInfo.class;
         info.name = "ContentConfiguration";
         info.namespace = "https://services.example/ns/";
      }

      super.getPropertyInfo(index, properties, info);
   }

   public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
      if(source != null) {
         // the cast only checks the source type
         AttributeContainer container = (AttributeContainer)source;
         super.loadFromSoap(source, envelope);
      }

   }

   public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
      Object value = info.value;
      boolean handled;
      if(info.name.equals("ContentConfiguration")) {
         if(value != null) {
            // envelope.get turns the raw value into a ContentConfigurationInfo, and a null value
            // keeps the previous object. Unknown names fall through to WebMethodResults.
            this.ContentConfiguration = (ContentConfigurationInfo)envelope.get(value, ContentConfigurationInfo.class, false);
         }

         handled = true;
      } else {
         handled = super.loadProperty(info, soapObject, envelope);
      }

      return handled;
   }

   public void setProperty(int index, Object value) {
   }
}
