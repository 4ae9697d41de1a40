/*
 * Reads a country record (a Long CountryID, a CountryName string and an Integer
 * CountryCallingCode) from a SOAP element and exposes it back to ksoap2 by index. loadFromSoap
 * stores the element and passes each child property to loadProperty, which dispatches on element
 * name and converts the value to the field's type. Both numeric fields start at 0, so they stay 0
 * when the response leaves them out.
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

public class CountryInfo extends AttributeContainer implements KvmSerializable, Serializable {
   public Integer CountryCallingCode;
   public Long CountryID;
   public String CountryName;
   /**
    * Transient, so it is lost when the object goes through Java serialization.
    */
   private transient Object __source;

   public CountryInfo() {
      this.CountryID = Long.valueOf(0L);
      this.CountryCallingCode = Integer.valueOf(0);
   }

   public Object getOriginalXmlSource() {
      return this.__source;
   }

   /**
    * Index order is CountryID, CountryName, CountryCallingCode. A null name is replaced by
    * SoapPrimitive.l, and indexes above 2 or below 0 give null.
    */
   public Object getProperty(int index) {
      Object value;
      if(index == 0) {
         value = this.CountryID;
      } else if(index == 1) {
         value = this.CountryName;
         if(value == null) {
            value = SoapPrimitive.l;
         }
      } else if(index == 2) {
         value = this.CountryCallingCode;
      } else {
         value = null;
      }

      return value;
   }

   public int getPropertyCount() {
      return 3;
   }

   /**
    * Types follow getProperty's order, LONG_CLASS, STRING_CLASS and INTEGER_CLASS; other indexes
    * leave info unchanged.
    */
   public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
      if(index == 0) {
         info.type = PropertyInfo.LONG_CLASS;
         info.name = "CountryID";
         info.namespace = "https://services.example/ns/";
      } else if(index == 1) {
         info.type = PropertyInfo.STRING_CLASS;
         info.name = "CountryName";
         info.namespace = "https://services.example/ns/";
      } else if(index == 2) {
         info.type = PropertyInfo.INTEGER_CLASS;
         info.name = "CountryCallingCode";
         info.namespace = "https://services.example/ns/";
      }

   }

   /**
    * Positions from 0 up to the SoapObject's property count are each passed through g to
    * loadProperty. A container that is not a SoapObject is kept but read no further.
    */
   public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope) {
      if(source != null) {
         AttributeContainer container = (AttributeContainer)source;
         this.__source = container;
         if(this.__source instanceof SoapObject) {
            SoapObject soapObject = (SoapObject)this.__source;
            int count = soapObject.getPropertyCount();
            int position = 0;

            while(position < count) {
               this.loadProperty(soapObject.g(position), soapObject, envelope);
               ++position;
            }
         }

      }
   }

   public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
      Object value = info.value;
      boolean handled;
      if(info.name.equals("CountryID")) {
         // Text is parsed with Long.valueOf, so "42" gives 42, while non-numeric text such as "4x"
         // throws NumberFormatException out of the load. A boxed Long is used directly.
         parsing: {
            if(value != null) {
               if(value instanceof SoapPrimitive) {
                  SoapPrimitive primitive = (SoapPrimitive)value;
                  if(primitive.toString() == null) {
                     break parsing;
                  }

                  this.CountryID = Long.valueOf(primitive.toString());
               } else if(value instanceof Long) {
                  this.CountryID = (Long)value;
               }
            }

         }

         handled = true;
      } else if(info.name.equals("CountryName")) {
         // SoapPrimitive text or a String is stored, and any other non-null type becomes the empty
         // string. A null value keeps the old name.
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
                  this.CountryName = (String)value;
                  break parsing;
               } else {
                  text = "";
               }

               this.CountryName = text;
            }
         }

         handled = true;
      } else if(info.name.equals("CountryCallingCode")) {
         // A SoapPrimitive is converted with SoapValues.toInteger and an Integer is used as is.
         // Null, or null text, keeps the current code.
         parsing: {
            if(value != null) {
               if(value instanceof SoapPrimitive) {
                  SoapPrimitive primitive = (SoapPrimitive)value;
                  if(primitive.toString() == null) {
                     break parsing;
                  }

                  this.CountryCallingCode = SoapValues.toInteger(primitive);
               } else if(value instanceof Integer) {
                  this.CountryCallingCode = (Integer)value;
               }
            }

         }

         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public void setProperty(int index, Object value) {
   }
}
