/*
 * Holds account, location and device identifiers together with the account and location names and
 * a content service level, mapped to and from ksoap2's KvmSerializable index form. getProperty,
 * getPropertyInfo and getPropertyCount share the fixed order 0 to 7, from AccountId to
 * ContentServiceLevelID. loadFromSoap keeps the incoming node and feeds each of its child
 * properties to loadProperty, which picks the field by element name. Long fields are converted
 * with Long.parseLong, the Integer field with SoapValues.toInteger, and string fields take the
 * text.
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

public class TC2Data extends AttributeContainer implements KvmSerializable, Serializable {

   /**
    * The last node given to loadFromSoap. As a transient field it is not carried through Java
    * serialization.
    */
   private transient Object originalSource;
   public Object getOriginalXmlSource() { return originalSource;}
   /**
    * The six numeric fields start at 0 and the two names at null, and a load that lacks their
    * elements keeps these defaults.
    */
   public Long AccountId = 0L;

   public String AccountName;

   public Long LocationId = 0L;

   public String LocationName;

   public Long CEID = 0L;

   public Long CsCEID = 0L;

   public Long DeviceId = 0L;

   public Integer ContentServiceLevelID = 0;

   public TC2Data()
   {


   }
   @Override
   public Object getProperty(int propertyIndex) {
       if(propertyIndex==0)
       {
           return AccountId;
       }
       if(propertyIndex==1)
       {
           // A missing name goes out as SoapPrimitive.NULL_VALUE rather than Java null; the
           // numeric properties are returned as they stand.
           if(AccountName!=null){
               return AccountName;
           }
           return SoapPrimitive.NULL_VALUE;
       }
       if(propertyIndex==2)
       {
           return LocationId;
       }
       if(propertyIndex==3)
       {
           if(LocationName!=null){
               return LocationName;
           }
           return SoapPrimitive.NULL_VALUE;
       }
       if(propertyIndex==4)
       {
           return CEID;
       }
       if(propertyIndex==5)
       {
           return CsCEID;
       }
       if(propertyIndex==6)
       {
           return DeviceId;
       }
       if(propertyIndex==7)
       {
           return ContentServiceLevelID;
       }
       // Indices outside 0 to 7 give null.
       return null;
   }

   @Override
   public int getPropertyCount() {
       // Has to match the eight branches in getProperty and getPropertyInfo, since ksoap2 walks
       // indices 0 up to this count minus one.
       return 8;
   }

   @Override
   public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
       // Each branch returns once info is filled; for an index beyond 7, info is left untouched.
       if(propertyIndex==0)
       {
           info.type = PropertyInfo.LONG_CLASS;
           info.name = "AccountId";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==1)
       {
           info.type = PropertyInfo.STRING_CLASS;
           info.name = "AccountName";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==2)
       {
           info.type = PropertyInfo.LONG_CLASS;
           info.name = "LocationId";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==3)
       {
           info.type = PropertyInfo.STRING_CLASS;
           info.name = "LocationName";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==4)
       {
           info.type = PropertyInfo.LONG_CLASS;
           info.name = "CEID";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==5)
       {
           info.type = PropertyInfo.LONG_CLASS;
           info.name = "CsCEID";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==6)
       {
           info.type = PropertyInfo.LONG_CLASS;
           info.name = "DeviceId";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==7)
       {
           info.type = PropertyInfo.INTEGER_CLASS;
           info.name = "ContentServiceLevelID";
           info.namespace= "https://services.example/TC2/";
           return;
       }
   }

   public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
   {
       // Nothing changes when the node is null.
       if (paramObj==null)
           return;
       AttributeContainer inObj=(AttributeContainer)paramObj;
       originalSource=inObj;
       // Only a SoapObject's children are walked. Any other AttributeContainer, such as a
       // SoapPrimitive, is only recorded in originalSource.
       if(inObj instanceof SoapObject)
       {
           SoapObject soapObject=(SoapObject)inObj;
           int size = soapObject.getPropertyCount();
           for (int i0=0;i0< size;i0++)
           {
               PropertyInfo info=soapObject.getPropertyInfo(i0);
               // Children are handled in order, so a repeated element name leaves the last value.
               // Unknown names are dropped because the return value is not checked.
               loadProperty(info,soapObject, __envelope);
           }
       }
   }
   @Override
   public void setProperty(int index, Object arg1){

   }
   /**
    * Returns true for any of the eight known names, even when a null or unexpected value left the
    * field untouched, and false otherwise.
    */
   public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
       Object obj=info.value;
       if (info.name.equals("AccountId"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       // Long.parseLong throws NumberFormatException on empty or non-numeric text
                       // such as "12a", and nothing here catches it. loadFromSoap then stops
                       // partway, with the earlier fields already set.
                       AccountId = Long.parseLong(j.toString());

                   }
               }
               else if(obj instanceof Long){

                   // Only a Long is taken directly; an Integer or other type leaves AccountId
                   // unchanged, and the same holds for the other Long fields below.
                   AccountId = (Long)(obj);

               }
           }
           return true;
       }
       else if (info.name.equals("AccountName"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       AccountName = j.toString();

                   }
               }
               else if (obj instanceof String){

                   AccountName = (String)obj;

               }else
               {
                   // A non-null value that is neither SoapPrimitive nor String, for instance a
                   // nested SoapObject, clears the name to the empty string; LocationName below
                   // does the same.
                   AccountName = "";
               }
           }
           return true;
       }
       else if (info.name.equals("LocationId"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       LocationId = Long.parseLong(j.toString());

                   }
               }
               else if(obj instanceof Long){

                   LocationId = (Long)(obj);

               }
           }
           return true;
       }
       else if (info.name.equals("LocationName"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       LocationName = j.toString();

                   }
               }
               else if (obj instanceof String){

                   LocationName = (String)obj;

               }else
               {
                   LocationName = "";
               }
           }
           return true;
       }
       else if (info.name.equals("CEID"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       CEID = Long.parseLong(j.toString());

                   }
               }
               else if(obj instanceof Long){

                   CEID = (Long)(obj);

               }
           }
           return true;
       }
       else if (info.name.equals("CsCEID"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       CsCEID = Long.parseLong(j.toString());

                   }
               }
               else if(obj instanceof Long){

                   CsCEID = (Long)(obj);

               }
           }
           return true;
       }
       else if (info.name.equals("DeviceId"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       DeviceId = Long.parseLong(j.toString());

                   }
               }
               else if(obj instanceof Long){

                   DeviceId = (Long)(obj);

               }
           }
           return true;
       }
       else if (info.name.equals("ContentServiceLevelID"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       // The primitive's text goes through SoapValues.toInteger. An Integer value is used
                       // directly.
                       ContentServiceLevelID = SoapValues.toInteger(j);

                   }
               }
               else if(obj instanceof Integer){

                   // Types other than SoapPrimitive and Integer leave ContentServiceLevelID at its
                   // previous value.
                   ContentServiceLevelID = (Integer)(obj);

               }
           }
           return true;
       }
       // Unrecognised names end here with false.
       return false;
   }
}
