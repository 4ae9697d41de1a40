/*
 * Adds a CountryList property to the WebMethodResults response, placed right after the
 * superclass's own properties. Its index is recomputed from super.getPropertyCount() on each call.
 * Loading matches the property by name and converts it through the envelope, and passes any other
 * name up to the superclass.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CountryListResult extends WebMethodResults {
   public ArrayOfCountryInfo CountryList;

   /**
    * With a superclass count of 2, index 2 returns CountryList (SoapPrimitive.l if null), and all
    * other indexes go to super.getProperty.
    */
   public Object getProperty(int index) {
      Object value;
      if(index == super.getPropertyCount() + 0) {
         value = this.CountryList;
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
    * The appended slot reports VECTOR_CLASS; super.getPropertyInfo still runs for every index.
    */
   public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
      if(index == super.getPropertyCount() + 0) {
         info.type = PropertyInfo.VECTOR_CLASS;
         info.name = "CountryList";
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
      if(info.name.equals("CountryList")) {
         if(value != null) {
            // A null value keeps the current list.
            this.CountryList = (ArrayOfCountryInfo)envelope.get(value, ArrayOfCountryInfo.class, false);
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
