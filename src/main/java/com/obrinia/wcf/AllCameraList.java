/*
 * A serializable container of six camera-list fields exchanged through ksoap2's KvmSerializable
 * interface. getProperty, getPropertyInfo and loadProperty share one order and one set of names,
 * running from CameraList at index 0 to DoorBellList at index 5, and getPropertyCount returns 6 to
 * match. loadFromSoap remembers the source container and passes each child property of a
 * SoapObject to loadProperty, which converts it through the envelope.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AllCameraList extends AttributeContainer implements KvmSerializable,Serializable
{
	
    /**
     * The container last passed to loadFromSoap; being transient, it is dropped when this object
     * is Java-serialized.
     */
    private transient Object __source;

    public AllCameraList()
    {

    }
    
    public Object getOriginalXmlSource()
    {
        return __source;
    }

	public CameraList CameraList ;
	public RSICameraList RSICameraList ;
	public PartnerCameraList PartnerCameraList ;
	public ElleFenList ElleFenList ;
	public MotionViewerCameraList MotionViewerList ;
	public HoneywellHomeDoorbellList DoorBellList ;

    /**
     * A post-incremented counter makes each branch test the next index. A null field comes back as
     * SoapPrimitive.l, and any index outside 0 to 5 returns null.
     */
    @Override
    public Object getProperty(int index)
    {
      
    	int i = 0;
    	if(index==i++)
    		return CameraList == null ? SoapPrimitive.l : CameraList;
    	else if(index==i++)
    		return RSICameraList == null ? SoapPrimitive.l : RSICameraList;
    	else if(index==i++)
    		return PartnerCameraList == null ? SoapPrimitive.l : PartnerCameraList;
    	else if(index==i++)
    		return ElleFenList == null ? SoapPrimitive.l : ElleFenList;
    	else if(index==i++)
    		return MotionViewerList == null ? SoapPrimitive.l : MotionViewerList;
    	else if(index==i++)
    		return DoorBellList == null ? SoapPrimitive.l : DoorBellList;
    
	return null;
    }

    /**
     * Must equal the number of branches in getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount()
    {
      int i = 6;

      return i;

    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {

    }


    /**
     * Sets the class and the i and j values of info for indexes 0 to 5; any other index leaves
     * info untouched.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info)
    {
      int i = 0;
      if (index == i++) {
        info.m = CameraList.class;
        info.i = "CameraList";
        info.j = "https://services.caldeto.com/TC2/";

      }
      else if (index == i++) {
  	        info.m = RSICameraList.class;
  	        info.i = "RSICameraList";
  	        info.j = "https://services.caldeto.com/TC2/";

  	      }
      else if (index == i++) {
	        info.m = PartnerCameraList.class;
	        info.i = "PartnerCameraList";
	        info.j = "https://services.caldeto.com/TC2/";

	      }
      else if (index == i++) {
	        info.m = ElleFenList.class;
	        info.i = "ElleFenList";
	        info.j = "https://services.caldeto.com/TC2/";

	      }
      else if (index == i++) {
	        info.m = MotionViewerCameraList.class;
	        info.i = "MotionViewerList";
	        info.j = "https://services.caldeto.com/TC2/";

	      }
      else if (index == i++) {
	        info.m = HoneywellHomeDoorbellList.class;
	        info.i = "DoorBellList";
	        info.j = "https://services.caldeto.com/TC2/";

	      }
    
    }

   
    /**
     * Does nothing for null, and casts everything else to AttributeContainer. Properties are read
     * only from a SoapObject, by passing the result of g(i) to loadProperty for each index in
     * order from 0 to its property count minus one.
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
                PropertyInfo property = obj.g(i);
                loadProperty(property, obj,envelope);
            }
        }
    }

    /**
     * Compares prop.i with the six names. On a match, a non-null prop.l is converted by
     * envelope.get into that field's class, while a null prop.l leaves the field as it was; both
     * cases return true. Unknown names change nothing and return false.
     */
    public boolean loadProperty(PropertyInfo prop, SoapObject source, ExtendedSoapSerializationEnvelope envelope)
    {
        Object obj = prop.l;

        if (prop.i.equals("CameraList")) {
            if (obj != null) {
            	CameraList = (CameraList) envelope.get(obj,CameraList.class,false);
            }
            return true;
        }
        else if (prop.i.equals("RSICameraList")) {
            if (obj != null) {
            	RSICameraList = (RSICameraList) envelope.get(obj,RSICameraList.class,false);
            }
            return true;
        }
        else if (prop.i.equals("PartnerCameraList")) {
            if (obj != null) {
            	PartnerCameraList = (PartnerCameraList) envelope.get(obj,PartnerCameraList.class,false);
            }
            return true;
        }
        else if (prop.i.equals("ElleFenList")) {
            if (obj != null) {
            	ElleFenList = (ElleFenList) envelope.get(obj,ElleFenList.class,false);
            }
            return true;
        }
        else if (prop.i.equals("MotionViewerList")) {
            if (obj != null) {
            	MotionViewerList = (MotionViewerCameraList) envelope.get(obj,MotionViewerCameraList.class,false);
            }
            return true;
        }
        else if (prop.i.equals("DoorBellList")) {
            if (obj != null) {
            	DoorBellList = (HoneywellHomeDoorbellList) envelope.get(obj,HoneywellHomeDoorbellList.class,false);
            }
            return true;
        }
        

       
        return false;
    }

 
}
