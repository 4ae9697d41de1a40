/*
 * Holds the six text fields of a token response (access token, token type, expiry, refresh token,
 * scope and additional info) and maps them to and from ksoap2's KvmSerializable index form.
 * getProperty, getPropertyInfo and getPropertyCount share the fixed order 0 to 5. Every entry is
 * typed as a string, so expiry stays unparsed text. loadFromSoap records the incoming node and
 * passes each child property to loadProperty, which matches on the exact element name and stores
 * the text.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TCCAuthtokenResponse extends AttributeContainer implements KvmSerializable, Serializable {

   /**
    * Set by loadFromSoap to the node it was given. Being transient, it does not survive Java
    * serialization.
    */
   private transient Object originalSource;
   public Object getOriginalXmlSource() { return originalSource;}
   /**
    * All six fields start as null and stay null unless a matching element with a non-null value is
    * loaded.
    */
   public String access_token;

   public String token_type;

   public String expiry;

   public String refresh_token;

   public String scope;

   public String additionalinfo;

   public TCCAuthtokenResponse()
   {


   }
   @Override
   public Object getProperty(int propertyIndex) {
       if(propertyIndex==0)
       {
           // A null field is handed out as SoapPrimitive.NULL_VALUE, the ksoap2 null marker, so no
           // index from 0 to 5 returns a Java null.
           if(access_token!=null){
               return access_token;
           }
           return SoapPrimitive.NULL_VALUE;
       }
       if(propertyIndex==1)
       {
           if(token_type!=null){
               return token_type;
           }
           return SoapPrimitive.NULL_VALUE;
       }
       if(propertyIndex==2)
       {
           if(expiry!=null){
               return expiry;
           }
           return SoapPrimitive.NULL_VALUE;
       }
       if(propertyIndex==3)
       {
           if(refresh_token!=null){
               return refresh_token;
           }
           return SoapPrimitive.NULL_VALUE;
       }
       if(propertyIndex==4)
       {
           if(scope!=null){
               return scope;
           }
           return SoapPrimitive.NULL_VALUE;
       }
       if(propertyIndex==5)
       {
           if(additionalinfo!=null){
               return additionalinfo;
           }
           return SoapPrimitive.NULL_VALUE;
       }
       // Only an index outside 0 to 5 yields null.
       return null;
   }

   @Override
   public int getPropertyCount() {
       // Must stay equal to the six index branches in getProperty and getPropertyInfo.
       return 6;
   }

   @Override
   public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
       // Every branch returns after setting type, name and namespace; an unknown index leaves info
       // unchanged.
       if(propertyIndex==0)
       {
           info.type = PropertyInfo.STRING_CLASS;
           // These names are compared literally in loadProperty, so a change of spelling or case
           // here must be made there too.
           info.name = "access_token";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==1)
       {
           info.type = PropertyInfo.STRING_CLASS;
           info.name = "token_type";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==2)
       {
           info.type = PropertyInfo.STRING_CLASS;
           info.name = "expiry";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==3)
       {
           info.type = PropertyInfo.STRING_CLASS;
           info.name = "refresh_token";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==4)
       {
           info.type = PropertyInfo.STRING_CLASS;
           info.name = "scope";
           info.namespace= "https://services.example/TC2/";
           return;
       }
       if(propertyIndex==5)
       {
           info.type = PropertyInfo.STRING_CLASS;
           info.name = "additionalinfo";
           info.namespace= "https://services.example/TC2/";
           return;
       }
   }

   public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope)
   {
       // A null node changes nothing.
       if (paramObj==null)
           return;
       // A non-null object that is not an AttributeContainer makes this cast throw
       // ClassCastException.
       AttributeContainer inObj=(AttributeContainer)paramObj;
       originalSource=inObj;
       // Children are read only from a SoapObject. Other containers, such as a SoapPrimitive, are
       // stored in originalSource and set no field.
       if(inObj instanceof SoapObject)
       {
           SoapObject soapObject=(SoapObject)inObj;
           int size = soapObject.getPropertyCount();
           for (int i0=0;i0< size;i0++)
           {
               PropertyInfo info=soapObject.getPropertyInfo(i0);
               // Children are processed in order, so a repeated element keeps its last value.
               // Because the return value is ignored, unknown elements are skipped silently.
               loadProperty(info,soapObject, __envelope);
           }
       }
   }
   @Override
   public void setProperty(int index, Object arg1){

   }
   /**
    * Returns true for the six known names, whether or not the value was usable, and false for any
    * other name.
    */
   public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
       Object obj=info.value;
       // String.equals is case-sensitive, so only the exact lowercase element name reaches this
       // branch.
       if (info.name.equals("access_token"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       access_token = j.toString();

                   }
               }
               else if (obj instanceof String){

                   access_token = (String)obj;

               }else
               {
                   // A non-null value that is neither SoapPrimitive nor String, such as a nested
                   // SoapObject, sets the field to the empty string. The five branches below
                   // behave the same way.
                   access_token = "";
               }
           }
           return true;
       }
       else if (info.name.equals("token_type"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       token_type = j.toString();

                   }
               }
               else if (obj instanceof String){

                   token_type = (String)obj;

               }else
               {
                   token_type = "";
               }
           }
           return true;
       }
       else if (info.name.equals("expiry"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       // The expiry text is stored exactly as received; nothing here parses or
                       // checks it.
                       expiry = j.toString();

                   }
               }
               else if (obj instanceof String){

                   expiry = (String)obj;

               }else
               {
                   expiry = "";
               }
           }
           return true;
       }
       else if (info.name.equals("refresh_token"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       refresh_token = j.toString();

                   }
               }
               else if (obj instanceof String){

                   refresh_token = (String)obj;

               }else
               {
                   refresh_token = "";
               }
           }
           return true;
       }
       else if (info.name.equals("scope"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       scope = j.toString();

                   }
               }
               else if (obj instanceof String){

                   scope = (String)obj;

               }else
               {
                   scope = "";
               }
           }
           return true;
       }
       else if (info.name.equals("additionalinfo"))
       {
           if(obj!=null){

               if(obj instanceof SoapPrimitive){
                   SoapPrimitive j =(SoapPrimitive) obj;
                   if(j.toString()!=null){

                       additionalinfo = j.toString();

                   }
               }
               else if (obj instanceof String){

                   additionalinfo = (String)obj;

               }else
               {
                   additionalinfo = "";
               }
           }
           return true;
       }
       // Any other element name returns false.
       return false;
   }
}
