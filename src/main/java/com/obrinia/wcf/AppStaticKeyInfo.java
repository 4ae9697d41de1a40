/*
 * A serializable record of one static key, made of an Integer id and three strings, mapped to and
 * from SOAP through KvmSerializable. getProperty, getPropertyInfo and loadProperty all use the
 * order AppStaticKeyID, AppStaticKeyName, AppStaticKey, AdditionalInfo for indexes 0 to 3, and
 * getPropertyCount returns 4 to match. loadFromSoap remembers the source container and feeds each
 * child of a SoapObject to loadProperty.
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

public class AppStaticKeyInfo extends AttributeContainer implements KvmSerializable,Serializable
{

    /**
     * The container last given to loadFromSoap; being transient, it is not kept through Java
     * serialization.
     */
    private transient Object __source;

    public AppStaticKeyInfo()
    {

    }
    
    public Object getOriginalXmlSource()
    {
        return __source;
    }

	/**
	 * Starts at 0 rather than null, so index 0 reads as 0 until a value is loaded.
	 */
	public Integer AppStaticKeyID = 0;
	public String AppStaticKeyName ;
	public String AppStaticKey ;
	public String AdditionalInfo ;

    /**
     * AppStaticKeyID is returned without a null substitute, while null strings come back as
     * SoapPrimitive.l. Indexes outside 0 to 3 return null.
     */
    @Override
    public Object getProperty(int index)
    {
      
    	int i = 0;
    	if(index==i++)
    		return AppStaticKeyID;
    	else if(index==i++)
    		return AppStaticKeyName == null ? SoapPrimitive.l : AppStaticKeyName;
    	else if(index==i++)
    		return AppStaticKey == null ? SoapPrimitive.l : AppStaticKey;
    	else if(index==i++)
    		return AdditionalInfo == null ? SoapPrimitive.l : AdditionalInfo;

	return null;
    }

    /**
     * Must match the four branches of getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount()
    {
      int i = 4;


      return i;

    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {

    }


    /**
     * The id is declared with PropertyInfo.r and the three strings with PropertyInfo.q; any other
     * index leaves info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
    {
      int i = 0;
      if (index == i++) {
        info.m = PropertyInfo.r ;
        info.i = "AppStaticKeyID";
        info.j = "https://services.caldeto.com/TC2/";

      }

      else if (index == i++) {
	        info.m = PropertyInfo.q ;
	        info.i = "AppStaticKeyName";
	        info.j = "https://services.caldeto.com/TC2/";

	      }
      else if (index == i++) {
	        info.m = PropertyInfo.q ;
	        info.i = "AppStaticKey";
	        info.j = "https://services.caldeto.com/TC2/";

	      }
      else if (index == i++) {
	        info.m = PropertyInfo.q ;
	        info.i = "AdditionalInfo";
	        info.j = "https://services.caldeto.com/TC2/";

	      }
    }

   
    /**
     * Does nothing for null and casts other sources to AttributeContainer. Only a SoapObject has
     * its children read, each passed to loadProperty in index order.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope)
    {

        if(source==null)
            return;

        AttributeContainer soapObject =(AttributeContainer)source;

        __source = soapObject;

        if(soapObject instanceof SoapObject)
        {
            SoapObject obj = (SoapObject) soapObject;
            int n = obj.getPropertyCount();

            for (int i = 0; i < n; i++) {
                PropertyInfo property =  obj.g(i);
                loadProperty(property, obj,envelope);
            }
        }
    }

    /**
     * Returns false for an unknown name and true for any of the four, even when prop.l is null and
     * the field therefore keeps its value.
     */
    public boolean loadProperty(PropertyInfo prop, SoapObject source, ExtendedSoapSerializationEnvelope envelope)
    {
        Object obj = prop.l;

        if (prop.i.equals("AppStaticKeyID")) {
            if (obj != null) {
                // A primitive is passed through SoapValues.toInteger and an Integer is taken as is. Any other
                // type keeps the previous value, whereas the string fields fall back to "".
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null)
                        AppStaticKeyID =	SoapValues.toInteger(soapPrimitive);
                } else if (obj instanceof Integer) {
                	AppStaticKeyID =(Integer) obj;
                }
            }
            return true;
        }
        else if (prop.i.equals("AppStaticKeyName")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null)
                        AppStaticKeyName = soapPrimitive.toString();
                } else if (obj instanceof String) {
                	AppStaticKeyName = (String) obj;
                } else {
                	AppStaticKeyName = "";
                }
            }
            return true;
        }
        else if (prop.i.equals("AppStaticKey")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null)
                        AppStaticKey = soapPrimitive.toString();
                } else if (obj instanceof String) {
                	AppStaticKey = (String) obj;
                } else {
                	AppStaticKey = "";
                }
            }
            return true;
        }
        else if (prop.i.equals("AdditionalInfo")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null)
                        AdditionalInfo = soapPrimitive.toString();
                } else if (obj instanceof String) {
                	AdditionalInfo = (String) obj;
                } else {
                	AdditionalInfo = "";
                }
            }
            return true;
        }

       
        return false;
    }

 
}
