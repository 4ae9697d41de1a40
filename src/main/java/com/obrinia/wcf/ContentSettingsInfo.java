/*
 * Holds one content setting, read from a SOAP element: an integer ContentType that starts at 0,
 * and a ConfigurationValues string. loadFromSoap keeps the element and passes each child property
 * to loadProperty, which picks the field by element name. getProperty and getPropertyInfo expose
 * the same two properties at indexes 0 and 1 for serialization.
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

public class ContentSettingsInfo extends AttributeContainer implements KvmSerializable, Serializable {
   public String ConfigurationValues;
   public Integer ContentType;
   /**
    * Last element given to loadFromSoap; it is transient, so Java serialization does not keep it.
    */
   private transient Object __source;

   public ContentSettingsInfo() {
      this.ContentType = Integer.valueOf(0);
   }

   public Object getOriginalXmlSource() {
      return this.__source;
   }

   /**
    * Index 0 is ContentType and index 1 is ConfigurationValues, with SoapPrimitive.l standing in
    * for null; any other index yields null.
    */
   public Object getProperty(int index) {
      Object value;
      if(index == 0) {
         value = this.ContentType;
      } else if(index == 1) {
         value = this.ConfigurationValues;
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
         info.type = PropertyInfo.INTEGER_CLASS;
         info.name = "ContentType";
         info.namespace = "https://services.example/ns/";
      } else if(index == 1) {
         info.type = PropertyInfo.STRING_CLASS;
         info.name = "ConfigurationValues";
         info.namespace = "https://services.example/ns/";
      }

   }

   /**
    * Only a SoapObject source is read property by property. Another AttributeContainer is stored
    * but sets no field, and a non-container throws ClassCastException.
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
      if(info.name.equals("ContentType")) {
         // Null values and SoapPrimitives with null text keep the current type. Value types other
         // than SoapPrimitive and Integer are ignored.
         parsing: {
            if(value != null) {
               if(value instanceof SoapPrimitive) {
                  SoapPrimitive primitive = (SoapPrimitive)value;
                  if(primitive.toString() == null) {
                     break parsing;
                  }

                  this.ContentType = SoapValues.toInteger(primitive);
               } else if(value instanceof Integer) {
                  this.ContentType = (Integer)value;
               }
            }

         }

         handled = true;
      } else if(info.name.equals("ConfigurationValues")) {
         // A SoapPrimitive contributes its text and a String is taken directly. Any other non-null
         // value becomes the empty string, while null or null text leaves the field as it was.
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
                  this.ConfigurationValues = (String)value;
                  break parsing;
               } else {
                  text = "";
               }

               this.ConfigurationValues = text;
            }
         }

         handled = true;
      } else {
         // false tells the caller that the name matches neither property.
         handled = false;
      }

      return handled;
   }

   public void setProperty(int index, Object value) {
   }
}
