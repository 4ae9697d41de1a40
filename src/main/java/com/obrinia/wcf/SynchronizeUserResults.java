/*
 * Extends WebMethodResults with one extra property, SynchronizationStatus of type
 * ArrayOfSyncStatus, which sits at the index equal to the base class's property count. Lower
 * indices and unrecognised element names are passed to the base class.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SynchronizeUserResults extends WebMethodResults {

   public ArrayOfSyncStatus SynchronizationStatus;

   @Override
   public Object getProperty(int propertyIndex)
   {
       int cnt=0;
       cnt = super.getPropertyCount();
       // With a base count of n, index n is this field and getPropertyCount reports n plus 1; an
       // unset field is reported as SoapPrimitive.NULL_VALUE.
       if(propertyIndex==(cnt+0)){
           if(SynchronizationStatus!=null){
               return SynchronizationStatus;
           }
           return SoapPrimitive.NULL_VALUE;
       }
       return super.getProperty(propertyIndex);
   }

   @Override
   public int getPropertyCount() {
       return super.getPropertyCount()+1;
   }

   @Override
   public void getPropertyInfo(int propertyIndex, Hashtable namespaces, PropertyInfo info) {
       int cnt=0;
       cnt = super.getPropertyCount();
       if(propertyIndex==(cnt+0)){
           // The element is typed with ksoap2's vector class, so the serializer treats it as a
           // list.
           info.type = PropertyInfo.VECTOR_CLASS;
           info.name = "SynchronizationStatus";
           info.namespace= "https://services.example/TC2/";
       }
       super.getPropertyInfo(propertyIndex, namespaces, info);
   }

   @Override
   public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
   {
       if (paramObj==null)
           return;
       AttributeContainer inObj=(AttributeContainer)paramObj;
       super.loadFromSoap(inObj, __envelope);
   }
   @Override
   public void setProperty(int index, Object arg1){

   }
   @Override
   public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
       Object obj=info.value;
       if (info.name.equals("SynchronizationStatus"))
       {
           if(obj!=null){

           	// The envelope's get call turns the raw value into an ArrayOfSyncStatus. A null value
           	// keeps the previous list, and the name still counts as handled.
           	SynchronizationStatus =(ArrayOfSyncStatus)__envelope.get(obj,ArrayOfSyncStatus.class,false);
           }
           return true;
       }
       return super.loadProperty(info, soapObject, __envelope);
   }
}
