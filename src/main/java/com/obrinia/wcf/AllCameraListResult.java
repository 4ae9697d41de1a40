/*
 * Adds two properties to WebMethodResults, SessionID and AccountAllCameraList, indexed right after
 * the base class's properties. The getter, the type info and the loader all offset by
 * super.getPropertyCount(), so the three stay aligned with the base.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AllCameraListResult extends WebMethodResults
{

    public String SessionID ;
	public AllCameraList AccountAllCameraList ;

    /**
     * With a base count of n, index n is SessionID and index n+1 is AccountAllCameraList, each
     * replaced by SoapPrimitive.l when null. All other indexes go to the base class.
     */
    @Override
    public Object getProperty(int index)
    {
    	int i = super.getPropertyCount();
    	if(index==i + 0)
            return SessionID == null ? SoapPrimitive.l : SessionID;
    	else if(index==1 + i)
            return AccountAllCameraList == null ? SoapPrimitive.l : AccountAllCameraList;

    	return super.getProperty(index);
    }

    @Override
    public int getPropertyCount()
    {
    	int i = 2;
    	return i+super.getPropertyCount();
    }
   
    @Override
    public void setProperty(int arg0, Object arg1)
    {

    }


    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
    {
      	// i is post-incremented, so the first test uses the base count and the second uses one
      	// more.
      	int i = super.getPropertyCount()	;

        if (index == i++) {
            info.m = PropertyInfo.q ;
            info.i = "SessionID";
            info.j = "https://services.caldeto.com/TC2/";

        } else if (index == i++) {
            info.m = AllCameraList.class ;
            info.i = "AccountAllCameraList";
            info.j = "https://services.caldeto.com/TC2/";

        }
        
        // The base version runs for every index, after the fields above have been set.
        super.getPropertyInfo(index,arg1, info);
    }

   
    /**
     * A null source is ignored; otherwise loading goes through the base class.
     */
    @Override
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope envelope)
    {

        if(source==null)
            return;

        AttributeContainer soapObject =(AttributeContainer)source;

        super.loadFromSoap(source, envelope);
    }

    /**
     * SessionID takes the text of a SoapPrimitive, a String as is, or "" for any other non-null
     * type; a null prop.l keeps the old value. AccountAllCameraList is converted by envelope.get
     * into an AllCameraList. Unmatched names go to the base class.
     */
    @Override
    public boolean loadProperty(PropertyInfo prop, SoapObject source, ExtendedSoapSerializationEnvelope envelope)
    {
        Object obj = prop.l;

        if (prop.i.equals("SessionID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null)
                        SessionID = soapPrimitive.toString();
                } else if (obj instanceof String) {
                	SessionID = (String) obj;
                } else {
                	SessionID = "";
                }
            }
            return true;
        }
        else if (prop.i.equals("AccountAllCameraList")) {
            if (obj != null) {
            	AccountAllCameraList= (AllCameraList) envelope.get(obj,AllCameraList.class,false);
            }
            return true;
        }

        return super.loadProperty(prop, source, envelope);
    }

}
