/*
 * Extends the state record with its country, holding StateID, StateName, CountryID and CountryName
 * read from a SOAP element. loadFromSoap stores the element and passes each child property to
 * loadProperty, which matches by name and converts the value to Long or String. getProperty and
 * getPropertyInfo expose the four values by index for serialization. Both IDs start at 0, and the
 * two names start as null.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CountryStateInfoEx extends AttributeContainer implements KvmSerializable, Serializable {
   public Long CountryID;
   public String CountryName;
   public Long StateID;
   public String StateName;
   /**
    * Transient, so Java serialization drops it.
    */
   private transient Object __source;

   /**
    * Both IDs get the same boxed 0. Long is immutable, so a later assignment to one does not
    * change the other.
    */
   public CountryStateInfoEx() {
      this.StateID = (this.CountryID = Long.valueOf(0L));
   }

   public Object getOriginalXmlSource() {
      return this.__source;
   }

   /**
    * Index order is StateID, StateName, CountryID, CountryName, which differs from the field
    * order. Null names become SoapPrimitive.l, and other indexes give null.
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
      } else if(index == 2) {
         value = this.CountryID;
      } else if(index == 3) {
         value = this.CountryName;
         if(value == null) {
            value = SoapPrimitive.l;
         }
      } else {
         value = null;
      }

      return value;
   }

   public int getPropertyCount() {
      return 4;
   }

   /**
    * Must stay aligned with getProperty: the IDs report LONG_CLASS and the names STRING_CLASS.
    */
   public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
      if(index == 0) {
         info.type = PropertyInfo.LONG_CLASS;
         info.name = "StateID";
         info.namespace = "https://services.example/ns/";
      } else if(index == 1) {
         info.type = PropertyInfo.STRING_CLASS;
         info.name = "StateName";
         info.namespace = "https://services.example/ns/";
      } else if(index == 2) {
         info.type = PropertyInfo.LONG_CLASS;
         info.name = "CountryID";
         info.namespace = "https://services.example/ns/";
      } else if(index == 3) {
         info.type = PropertyInfo.STRING_CLASS;
         info.name = "CountryName";
         info.namespace = "https://services.example/ns/";
      }

   }

   /**
    * Only a SoapObject source has its properties read; a non-container throws ClassCastException
    * on the cast.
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
      // stays true for every known property, also when its value is skipped
      boolean handled = true;
      String text;
      if(info.name.equals("StateID")) {
         // Long.valueOf parses the text, so "15" gives 15 and bad text throws
         // NumberFormatException. A Long is taken as is.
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
      } else {
         // Each known name below returns true on its own. break done jumps past handled = false,
         // so a name whose value was skipped or already stored as a String also ends with true.
         // Only an unmatched name reaches the false assignment.
         done: {
            if(info.name.equals("StateName")) {
               if(value != null) {
                  if(value instanceof SoapPrimitive) {
                     SoapPrimitive primitive = (SoapPrimitive)value;
                     if(primitive.toString() == null) {
                        break done;
                     }

                     text = primitive.toString();
                  } else if(value instanceof String) {
                     this.StateName = (String)value;
                     break done;
                  } else {
                     // Any non-null value that is neither a SoapPrimitive nor a String sets
                     // StateName to the empty string.
                     text = "";
                  }

                  this.StateName = text;
               }

               handled = true;
               return handled;
            }

            if(info.name.equals("CountryID")) {
               // Same parsing rule as StateID: null or null text keeps the ID, and text goes
               // through Long.valueOf.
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
               return handled;
            }

            // Same string rules as StateName, applied to CountryName.
            if(info.name.equals("CountryName")) {
               if(value != null) {
                  if(value instanceof SoapPrimitive) {
                     SoapPrimitive primitive = (SoapPrimitive)value;
                     if(primitive.toString() == null) {
                        break done;
                     }

                     text = primitive.toString();
                  } else if(value instanceof String) {
                     this.CountryName = (String)value;
                     break done;
                  } else {
                     text = "";
                  }

                  this.CountryName = text;
               }

               handled = true;
               return handled;
            }

            handled = false;
         }
      }

      return handled;
   }

   public void setProperty(int index, Object value) {
   }
}
