/*
 * Appends a CountryStateList property after the WebMethodResults properties for a state list
 * response. Its slot index is super.getPropertyCount() at call time. Loading claims the
 * CountryStateList name and converts its value through the envelope, while every other name is
 * passed to the superclass.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CountryStateListResult extends WebMethodResults {
   public ArrayOfCountryStateInfo CountryStateList;

   /**
    * If the superclass has 4 properties, index 4 is the list (SoapPrimitive.l when null). Other
    * indexes are answered by super.getProperty.
    */
   public Object getProperty(int index) {
      Object value;
      if(index == super.getPropertyCount() + 0) {
         value = this.CountryStateList;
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
    * super.getPropertyInfo is invoked for the appended index too, after VECTOR_CLASS is set.
    */
   public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
      if(index == super.getPropertyCount() + 0) {
         info.type = PropertyInfo.VECTOR_CLASS;
         info.name = "CountryStateList";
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
      if(info.name.equals("CountryStateList")) {
         if(value != null) {
            // A null value leaves the existing list in place.
            this.CountryStateList = (ArrayOfCountryStateInfo)envelope.get(value, ArrayOfCountryStateInfo.class, false);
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
