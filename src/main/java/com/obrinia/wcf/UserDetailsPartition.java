/*
 * Maps a record made of a UserId and a nested DeviceDetailsList to and from a ksoap2 SOAP
 * structure. Index 0 is UserId and index 1 is DeviceDetailsList in both getProperty and
 * getPropertyInfo, and getPropertyCount is fixed at 2 to match. loadFromSoap stores the source
 * object and feeds each child of a SoapObject to loadProperty. loadProperty matches each child by
 * element name and skips null values, so absent elements keep their defaults: UserId 0 and a null
 * list.
 */
package com.obrinia.wcf;

public class UserDetailsPartition extends org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable, java.io.Serializable
{
    /**
     * Transient, so Java serialization drops it and getOriginalXmlSource then returns null.
     */
    private transient java.lang.Object __source;
    public Long UserId;
    public ArrayOfDeviceDetailsList DeviceDetailsList;

    public UserDetailsPartition()
    {
        super();
        UserId = (long)0;
    }

    public java.lang.Object getOriginalXmlSource()
    {
        return this.__source;
    }
    /**
     * Index 1 sends SoapPrimitive.l in place of a null list; any index other than 0 or 1 returns
     * null.
     */
    @Override
    public java.lang.Object getProperty(int propertyIndex)
    {
        if(propertyIndex==0)
        {
            return this.UserId;
        }
        if(propertyIndex==1)
        {
            return this.DeviceDetailsList!=null?this.DeviceDetailsList:org.ksoap2.serialization.SoapPrimitive.l;
        }
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 2;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, org.ksoap2.serialization.PropertyInfo info)
    {
        if(propertyIndex==0)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.LONG_CLASS;
            info.name= "UserId";
        }
        else
        if(propertyIndex==1)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.OBJECT_CLASS;
            info.name= "DeviceDetailsList";
        }
        else
        {
            // Out-of-range indexes return before the namespace is set, leaving info as it was.
            return;
        }
        info.namespace= "https://soap.example/service/";
    }

    @Override
    public void setProperty(int arg0, java.lang.Object arg1)
    {
        //nop
    }

    /**
     * Null input returns with nothing stored. A container that is not a SoapObject is kept as the
     * source but sets no fields.
     */
    public void loadFromSoap(java.lang.Object type, ExtendedSoapSerializationEnvelope envelope)
    {
        if(type==null)return;

        org.ksoap2.serialization.AttributeContainer soap = (org.ksoap2.serialization.AttributeContainer ) type;

        this.__source = soap;

        if(soap instanceof org.ksoap2.serialization.SoapObject)
        {
            org.ksoap2.serialization.SoapObject me=(org.ksoap2.serialization.SoapObject)soap;
            int cnt=me.getPropertyCount();
            for(int i=0;i<cnt;i++)
            {
                this.loadProperty(me.getPropertyInfo(i), me, envelope);
            }
        }
    }

    public boolean loadProperty(org.ksoap2.serialization.PropertyInfo info, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        java.lang.Object value = info.value;
        if(info.name.equals("UserId"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          // Long.valueOf throws NumberFormatException on non-numeric text, and it
                          // propagates out of the loading loop; a value of an unexpected type
                          // leaves UserId unchanged.
                          this.UserId = Long.valueOf(((org.ksoap2.serialization.SoapPrimitive)value).toString());
                      }
                }
                else
                if(value instanceof Long)
                {
                    this.UserId = (Long)value;
                }
            }
            return true;
        }
        if(info.name.equals("DeviceDetailsList"))
        {
            if(value!=null)
            {
                this.DeviceDetailsList = (ArrayOfDeviceDetailsList)envelope.get(value,ArrayOfDeviceDetailsList.class,false);
            }
            return true;
        }
        // Unknown names return false, which the loading loop ignores.
        return false;
    }
}
