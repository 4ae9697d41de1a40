/*
 * Holds one state entry, a Long StateID that starts at 0 and a StateName, loaded from a SOAP
 * element and described back to ksoap2 by index. loadFromSoap keeps the element and feeds each
 * child property to loadProperty, which matches the element name and converts the value.
 * getProperty and getPropertyInfo list StateID at index 0 and StateName at index 1.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CountryStateInfo extends AttributeContainer implements KvmSerializable, Serializable {
   public Long StateID;
   public String StateName;
   /**
    * Transient, so Java serialization does not carry it over.
    */
   private transient Object __source;

   public CountryStateInfo() {
      this.StateID = Long.valueOf(0L);
   }

   public Object getOriginalXmlSource() {
      return this.__source;
   }

   /**
    * StateName falls back to SoapPrimitive.l when null, and indexes other than 0 and 1 return
    * null.
    */
   public Object getProperty(int index) {
      Object value;
      if(index == 0) {
         value = this.StateID;
      } else if(index == 1) {
         value = this.StateName;
         if(value == null) {
            value = SoapPrimitive.l;
         }
      } else {
         value = null;
      }

      return value;
   }

   public int getPropertyCount() {
      return 2;
   }

   public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
      if(index == 0) {
         info.type = PropertyInfo.LONG_CLASS;
         info.name = "StateID";
         info.namespace = "https://services.example/ns/";
      } else if(index == 1) {
         info.type = PropertyInfo.STRING_CLASS;
         info.name = "StateName";
         info.namespace = "https://services.example/ns/";
      }

   }

   /**
    * A container that is not a SoapObject is recorded in __source without reading any field; a
    * non-container fails the cast.
    */
   public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
      if(source != null) {
         AttributeContainer container = (AttributeContainer)source;
         this.__source = container;
         if(this.__source instanceof SoapObject) {
            SoapObject soapObject = (SoapObject)this.__source;
            int count = soapObject.getPropertyCount();
            int position;
            for(position = 0; position < count; ++position) {
               this.loadProperty(soapObject.g(position), soapObject, envelope);
            }
         }

      }
   }

   public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
      Object value = info.value;
      boolean handled;
      if(info.name.equals("StateID")) {
         // Long.valueOf parses the text, so "7" yields 7 and non-numeric text throws
         // NumberFormatException. Null values or null text keep the current ID.
         parsing: {
            if(value != null) {
               if(value instanceof SoapPrimitive) {
                  SoapPrimitive primitive = (SoapPrimitive)value;
                  if(primitive.toString() == null) {
                     break parsing;
                  }

                  this.StateID = Long.valueOf(primitive.toString());
               } else if(value instanceof Long) {
                  this.StateID = (Long)value;
               }
            }

         }

         handled = true;
      } else if(info.name.equals("StateName")) {
         // A SoapPrimitive's text or a String is stored, and another non-null type stores the
         // empty string. Null leaves StateName unchanged.
         parsing: {
            String text;
            if(value != null) {
               if(value instanceof SoapPrimitive) {
                  SoapPrimitive primitive = (SoapPrimitive)value;
                  if(primitive.toString() == null) {
                     break parsing;
                  }

                  text = primitive.toString();
               } else if(value instanceof String) {
                  this.StateName = (String)value;
                  break parsing;
               } else {
                  text = "";
               }

               this.StateName = text;
            }
         }

         handled = true;
      } else {
         // An unrecognized name returns false and touches no field.
         handled = false;
      }

      return handled;
   }

   public void setProperty(int index, Object value) {
   }
}
