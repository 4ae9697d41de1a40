/*
 * Holds one device's synchronization progress (its id and name, a step counter, descriptive texts,
 * and a result code with result data) and makes it readable and writable through ksoap2's
 * KvmSerializable index scheme. getProperty, getPropertyInfo and getPropertyCount share the fixed
 * order 0 to 7, so the same index names the same field in all three. loadFromSoap remembers the
 * incoming node, then walks its child properties and hands each to loadProperty. loadProperty
 * matches each child by element name and converts its value into the field's type.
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

public class SyncStatus extends AttributeContainer implements KvmSerializable, Serializable {

   /**
    * The node last passed to loadFromSoap. It is transient, so it is dropped when the object goes
    * through Java serialization and reads back as null.
    */
   private transient Object originalSource;
   public Object getOriginalXmlSource() { return originalSource;}
   /**
    * Numeric fields start at 0 and string fields at null; a load that lacks an element leaves that
    * default in place.
    */
   public Long DeviceID = 0L;

   public String DeviceName;

   public Integer TotalSteps = 0;

   public Integer CurrentStep = 0;

   public String Description;

   public String StatusText;

   public Integer ResultCode = 0;

   public String ResultData;

   public SyncStatus()
   {


   }
   @Override
   public Object getProperty(int propertyIndex) {
       if(propertyIndex==0)
       {
           return DeviceID;
       }
       if(propertyIndex==1)
       {
           // A null string is reported as SoapPrimitive.NULL_VALUE, ksoap2's marker for a null
           // value, rather than as a Java null.
           if(DeviceName!=null){
               return DeviceName;
           }
           return SoapPrimitive.NULL_VALUE;
       }
       if(propertyIndex==2)
       {
           return TotalSteps;
       }
       if(propertyIndex==3)
       {
           return CurrentStep;
       }
       if(propertyIndex==4)
       {
           if(Description!=null){
               return Description;
           }
           return SoapPrimitive.NULL_VALUE;
       }
       if(propertyIndex==5)
       {
           if(StatusText!=null){
               return StatusText;
           }
           return SoapPrimitive.NULL_VALUE;
       }
       if(propertyIndex==6)
       {
           return ResultCode;
       }
       if(propertyIndex==7)
       {
           if(ResultData!=null){
               return ResultData;
           }
           return SoapPrimitive.NULL_VALUE;
       }
       // Any index outside 0 to 7 ends here with null.
       return null;
   }

   @Override
   public int getPropertyCount() {
       // Must stay equal to the number of index branches in getProperty and getPropertyInfo, since
       // ksoap2 asks for indices 0 up to this count minus one.
       return 8;
   }

   @Override
   public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
       // Each branch returns right after filling info, and an index beyond 7 leaves info exactly
       // as the caller passed it.
       if(propertyIndex==0)
       {
           info.type = PropertyInfo.LONG_CLASS;
           info.name = "DeviceID";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==1)
       {
           info.type = PropertyInfo.STRING_CLASS;
           info.name = "DeviceName";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==2)
       {
           info.type = PropertyInfo.INTEGER_CLASS;
           info.name = "TotalSteps";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==3)
       {
           info.type = PropertyInfo.INTEGER_CLASS;
           info.name = "CurrentStep";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==4)
       {
           info.type = PropertyInfo.STRING_CLASS;
           info.name = "Description";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==5)
       {
           info.type = PropertyInfo.STRING_CLASS;
           info.name = "StatusText";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==6)
       {
           info.type = PropertyInfo.INTEGER_CLASS;
           info.name = "ResultCode";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==7)
       {
           info.type = PropertyInfo.STRING_CLASS;
           info.name = "ResultData";
           info.namespace= "https://services.example/TC2/";
           return;
       }
   }

   public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
   {
       // A null node leaves every field as it was.
       if (paramObj==null)
           return;
       // The cast throws ClassCastException for a non-null argument that is not an
       // AttributeContainer.
       AttributeContainer inObj=(AttributeContainer)paramObj;
       originalSource=inObj;
       // Only a SoapObject has child properties to walk. Any other AttributeContainer, such as a
       // SoapPrimitive, is recorded in originalSource but sets no field.
       if(inObj instanceof SoapObject)
       {
           SoapObject soapObject=(SoapObject)inObj;
           int size = soapObject.getPropertyCount();
           for (int i0=0;i0< size;i0++)
           {
               PropertyInfo info=soapObject.getPropertyInfo(i0);
               // The boolean result is discarded, so an element with an unknown name is skipped;
               // if a name occurs twice, the later value overwrites the earlier one.
               loadProperty(info,soapObject, __envelope);
           }
       }
   }
   @Override
   public void setProperty(int index, Object arg1){

   }
   /**
    * Returns true for the eight known names and false for any other. A known name returns true
    * even when its value was null or of an unexpected type and so left the field unchanged.
    */
   public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
       Object obj=info.value;
       if (info.name.equals("DeviceID"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       // Long.parseLong throws NumberFormatException for empty or non-numeric
                       // text, and that exception propagates out through loadFromSoap.
                       DeviceID = Long.parseLong(j.toString());

                   }
               }
               else if(obj instanceof Long){

                   // A value that is already a Long is used directly; any other type, including
                   // Integer, matches neither branch and leaves DeviceID as it was.
                   DeviceID = (Long)(obj);

               }
           }
           return true;
       }
       else if (info.name.equals("DeviceName"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       DeviceName = j.toString();

                   }
               }
               else if (obj instanceof String){

                   DeviceName = (String)obj;

               }else
               {
                   // A non-null value that is neither a SoapPrimitive nor a String, for example a
                   // nested SoapObject, sets the field to the empty string rather than leaving it
                   // unchanged. The other three string fields follow the same rule.
                   DeviceName = "";
               }
           }
           return true;
       }
       else if (info.name.equals("TotalSteps"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       // The primitive's text goes through SoapValues.toInteger. An Integer value is used as it
                       // is.
                       TotalSteps = SoapValues.toInteger(j);

                   }
               }
               else if(obj instanceof Integer){

                   TotalSteps = (Integer)(obj);

               }
           }
           return true;
       }
       else if (info.name.equals("CurrentStep"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       CurrentStep = SoapValues.toInteger(j);

                   }
               }
               else if(obj instanceof Integer){

                   CurrentStep = (Integer)(obj);

               }
           }
           return true;
       }
       else if (info.name.equals("Description"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       Description = j.toString();

                   }
               }
               else if (obj instanceof String){

                   Description = (String)obj;

               }else
               {
                   Description = "";
               }
           }
           return true;
       }
       else if (info.name.equals("StatusText"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       StatusText = j.toString();

                   }
               }
               else if (obj instanceof String){

                   StatusText = (String)obj;

               }else
               {
                   StatusText = "";
               }
           }
           return true;
       }
       else if (info.name.equals("ResultCode"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       // As with TotalSteps and CurrentStep, an Integer is taken directly and any
                       // other type leaves ResultCode at its previous value.
                       ResultCode = SoapValues.toInteger(j);

                   }
               }
               else if(obj instanceof Integer){

                   ResultCode = (Integer)(obj);

               }
           }
           return true;
       }
       else if (info.name.equals("ResultData"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       ResultData = j.toString();

                   }
               }
               else if (obj instanceof String){

                   ResultData = (String)obj;

               }else
               {
                   ResultData = "";
               }
           }
           return true;
       }
       // Unknown names return false, which loadFromSoap ignores.
       return false;
   }
}
