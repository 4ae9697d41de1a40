/*
 * Carries the four integer state codes of a sync job on top of whatever a WebMethodResults already
 * holds, and maps them to and from ksoap2 property form. The four values sit in the index range
 * right after the base class's own properties. For that reason getProperty, getPropertyCount and
 * getPropertyInfo all offset by super.getPropertyCount() and leave lower indices to the base
 * class. Loading goes through loadFromSoap, which hands the incoming node to the base class, and
 * through loadProperty, which claims the four names and passes any other name on.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SyncJobResult extends WebMethodResults {

   /**
    * Each state starts at 0 and keeps that value unless a matching element with a usable value is
    * loaded.
    */
   public Integer JobState = 0;

   public Integer ZoneSyncState = 0;

   public Integer AutomationSyncState = 0;

   public Integer UserSyncState = 0;

   @Override
   public Object getProperty(int propertyIndex) {
       int cnt = 0;

       //properties of base class
       cnt = super.getPropertyCount();
       // Indices below the base count fall through to the final base call. For example, if the
       // base reports 3 properties, index 3 gives JobState and index 6 gives UserSyncState.
       if (propertyIndex == (cnt + 0)) {
           return JobState;
       }
       if (propertyIndex == (cnt + 1)) {
           return ZoneSyncState;
       }
       if (propertyIndex == (cnt + 2)) {
           return AutomationSyncState;
       }
       if (propertyIndex == (cnt + 3)) {
           return UserSyncState;
       }
       //properties of base class
       return super.getProperty(propertyIndex);
   }

   /**
    * Adds this class's four states to the base count, which keeps the index arithmetic in
    * getProperty and getPropertyInfo in step; a new field needs a branch in both.
    */
   @Override
   public int getPropertyCount() {
       //properties of base class
       return super.getPropertyCount() + 4;
   }

   @Override
   public void getPropertyInfo(int propertyIndex, Hashtable namespaces, PropertyInfo info) {

       int cnt = 0;
       //properties of base class
       cnt = super.getPropertyCount();
       // These branches set type, name and namespace only for the four offset indices; an index
       // below the base count matches none of them.
       if (propertyIndex == (cnt + 0)) {
           info.type = PropertyInfo.INTEGER_CLASS;
           info.name = "JobState";
           info.namespace = "https://services.example/TC2/";
       }
       if (propertyIndex == (cnt + 1)) {
           info.type = PropertyInfo.INTEGER_CLASS;
           info.name = "ZoneSyncState";
           info.namespace = "https://services.example/TC2/";
       }
       if (propertyIndex == (cnt + 2)) {
           info.type = PropertyInfo.INTEGER_CLASS;
           info.name = "AutomationSyncState";
           info.namespace = "https://services.example/TC2/";
       }
       if (propertyIndex == (cnt + 3)) {
           info.type = PropertyInfo.INTEGER_CLASS;
           info.name = "UserSyncState";
           info.namespace = "https://services.example/TC2/";
       }
       // the base class is always consulted as well
       super.getPropertyInfo(propertyIndex, namespaces, info);
   }

   @Override
   public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope) {

       if (paramObj == null) {
           return;
       }
       // A non-null argument that is not an AttributeContainer makes this cast throw
       // ClassCastException.
       AttributeContainer inObj = (AttributeContainer) paramObj;
       super.loadFromSoap(inObj, __envelope);

   }

   /* (non-Javadoc)
    * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
    */
   @Override
   public void setProperty(int index, Object arg1) {

   }

   @Override
   public boolean loadProperty(PropertyInfo __info, SoapObject __soapObject, ExtendedSoapSerializationEnvelope __envelope) {
       Object obj = __info.value;

       // Each of the four branches returns true once its name matches, whether or not a value was
       // assigned; a null value, or one that is neither SoapPrimitive nor Integer, leaves the
       // field unchanged.
       if (__info.name.equals("JobState")) {
           if (obj != null) {

               if (obj instanceof SoapPrimitive) {
                   SoapPrimitive j = (SoapPrimitive) obj;
                   if (j.toString() != null) {

                       // The primitive's text goes through SoapValues.toInteger. An Integer value is taken as it
                       // is.
                       JobState = SoapValues.toInteger(j);

                   }
               } else if (obj instanceof Integer) {

                   JobState = (Integer) (obj);

               }
           }
           return true;
       }
       if (__info.name.equals("ZoneSyncState")) {
           if (obj != null) {

               if (obj instanceof SoapPrimitive) {
                   SoapPrimitive j = (SoapPrimitive) obj;
                   if (j.toString() != null) {

                       ZoneSyncState = SoapValues.toInteger(j);

                   }
               } else if (obj instanceof Integer) {

                   ZoneSyncState = (Integer) (obj);

               }
           }
           return true;
       }
       if (__info.name.equals("AutomationSyncState")) {
           if (obj != null) {

               if (obj instanceof SoapPrimitive) {
                   SoapPrimitive j = (SoapPrimitive) obj;
                   if (j.toString() != null) {

                       AutomationSyncState = SoapValues.toInteger(j);

                   }
               } else if (obj instanceof Integer) {

                   AutomationSyncState = (Integer) (obj);

               }
           }
           return true;
       }
       if (__info.name.equals("UserSyncState")) {
           if (obj != null) {

               if (obj instanceof SoapPrimitive) {
                   SoapPrimitive j = (SoapPrimitive) obj;
                   if (j.toString() != null) {

                       UserSyncState = SoapValues.toInteger(j);

                   }
               } else if (obj instanceof Integer) {

                   UserSyncState = (Integer) (obj);

               }
           }
           return true;
       }
       // Names not claimed above, including the base class's own fields, are left to the base
       // implementation, which also decides the return value.
       return super.loadProperty(__info, __soapObject, __envelope);
   }
}
