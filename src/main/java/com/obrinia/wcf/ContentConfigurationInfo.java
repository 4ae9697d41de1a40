/*
 * Maps one SOAP configuration element onto six public fields: four nested list types and two
 * integer refresh times that start at 0. loadFromSoap keeps the incoming element and feeds each of
 * its child properties to loadProperty, which matches by element name and converts the value, so
 * child order in the XML does not matter. getPropertyCount, getProperty and getPropertyInfo
 * describe the same six properties by index for ksoap2 serialization, so an index in one must name
 * the same property in the others. Fields that a response omits or sends without text keep their
 * earlier values.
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

public class ContentConfigurationInfo extends AttributeContainer implements KvmSerializable, Serializable {
   public ArrayOfInt AvailableContentTypeList;
   public ArrayOfContentSettingsInfo ContentSettingsList;
   public Integer FirstRefreshTime;
   public ArrayOfNewsRegionsInfo NewsRegionsList;
   public Integer SecondRefreshTime;
   public ArrayOfInt HomeIconList;
   /**
    * Element passed to the last loadFromSoap call; it is transient, so Java serialization drops it
    * and a deserialized copy returns null from getOriginalXmlSource.
    */
   private transient Object __source;

   /**
    * The refresh times start at 0 rather than null, so indexes 4 and 5 of getProperty return an
    * Integer even before any load.
    */
   public ContentConfigurationInfo() {
      this.FirstRefreshTime = Integer.valueOf(0);
      this.SecondRefreshTime = Integer.valueOf(0);
   }

   public Object getOriginalXmlSource() {
      return this.__source;
   }

   /**
    * Index order is the four lists (0 to 3) and then FirstRefreshTime and SecondRefreshTime (4 and
    * 5), not the field declaration order. A null list is replaced by SoapPrimitive.l, and any
    * index outside 0 to 5 yields null.
    */
   public Object getProperty(int index) {
      Object value;
      if(index == 0) {
         value = this.AvailableContentTypeList;
         if(value == null) {
            value = SoapPrimitive.l;
         }
      } else if(index == 1) {
         value = this.ContentSettingsList;
         if(value == null) {
            value = SoapPrimitive.l;
         }
      } else if(index == 2) {
         value = this.NewsRegionsList;
         if(value == null) {
            value = SoapPrimitive.l;
         }
      } else if(index == 3) {
         value = this.HomeIconList;
         if(value == null) {
            value = SoapPrimitive.l;
         }
      } else if(index == 4) {
         value = this.FirstRefreshTime;
      } else {
         if(index != 5) {
            return null;
         }

         value = this.SecondRefreshTime;
      }

      return value;
   }

   public int getPropertyCount() {
      return 6;
   }

   /**
    * Follows the same index order as getProperty, with lists reported as VECTOR_CLASS and times as
    * INTEGER_CLASS; an index outside 0 to 5 leaves info untouched.
    */
   public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
      if(index == 0) {
         info.type = PropertyInfo.VECTOR_CLASS;
         info.name = "AvailableContentTypeList";
         info.namespace = "https://services.example/ns/";
      } else if(index == 1) {
         info.type = PropertyInfo.VECTOR_CLASS;
         info.name = "ContentSettingsList";
         info.namespace = "https://services.example/ns/";
      } else if(index == 2) {
         info.type = PropertyInfo.VECTOR_CLASS;
         info.name = "NewsRegionsList";
         info.namespace = "https://services.example/ns/";
      } else if(index == 3) {
         info.type = PropertyInfo.VECTOR_CLASS;
         info.name = "HomeIconList";
         info.namespace = "https://services.example/ns/";
      }

      if(index == 4) {
         info.type = PropertyInfo.INTEGER_CLASS;
         info.name = "FirstRefreshTime";
         info.namespace = "https://services.example/ns/";
      } else if(index == 5) {
         info.type = PropertyInfo.INTEGER_CLASS;
         info.name = "SecondRefreshTime";
         info.namespace = "https://services.example/ns/";
      }

   }

   /**
    * A source that is not an AttributeContainer fails the cast with ClassCastException. One that
    * is a container but not a SoapObject is still stored as __source, yet no property is loaded.
    * For a SoapObject reporting 3 properties, positions 0, 1 and 2 are each passed through g to
    * loadProperty.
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

   /**
    * Returns true for each of the six known names, even when the value is skipped, and false for
    * any other name. List values are converted by envelope.get into the matching Array type, and a
    * null value leaves the field unchanged.
    */
   public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
      Object value = info.value;
      boolean handled;
      if(info.name.equals("AvailableContentTypeList")) {
         if(value != null) {
            this.AvailableContentTypeList = (ArrayOfInt)envelope.get(value, ArrayOfInt.class, false);
         }

         handled = true;
      } else if(info.name.equals("ContentSettingsList")) {
         if(value != null) {
            this.ContentSettingsList = (ArrayOfContentSettingsInfo)envelope.get(value, ArrayOfContentSettingsInfo.class, false);
         }

         handled = true;
      } else if(info.name.equals("NewsRegionsList")) {
         if(value != null) {
            this.NewsRegionsList = (ArrayOfNewsRegionsInfo)envelope.get(value, ArrayOfNewsRegionsInfo.class, false);
         }

         handled = true;
      } else if(info.name.equals("HomeIconList")) {
         if(value != null) {
            this.HomeIconList = (ArrayOfInt)envelope.get(value, ArrayOfInt.class, false);
         }

         handled = true;
      } else if(info.name.equals("FirstRefreshTime")) {
         // A null value, or a SoapPrimitive whose text is null, keeps the current time. A
         // SoapPrimitive goes through SoapValues.toInteger and a boxed Integer is taken as is; any
         // other value type is ignored.
         parsing: {
            if(value != null) {
               if(value instanceof SoapPrimitive) {
                  SoapPrimitive primitive = (SoapPrimitive)value;
                  if(primitive.toString() == null) {
                     break parsing;
                  }

                  this.FirstRefreshTime = SoapValues.toInteger(primitive);
               } else if(value instanceof Integer) {
                  this.FirstRefreshTime = (Integer)value;
               }
            }

         }

         handled = true;
      } else if(info.name.equals("SecondRefreshTime")) {
         // Same conversion rules as FirstRefreshTime.
         parsing: {
            if(value != null) {
               if(value instanceof SoapPrimitive) {
                  SoapPrimitive primitive = (SoapPrimitive)value;
                  if(primitive.toString() == null) {
                     break parsing;
                  }

                  this.SecondRefreshTime = SoapValues.toInteger(primitive);
               } else if(value instanceof Integer) {
                  this.SecondRefreshTime = (Integer)value;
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
