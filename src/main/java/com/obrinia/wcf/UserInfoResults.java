/*
 * Adds one property, a nested UserInfo, after every property of the WebMethodResults parent. When
 * reading, the name UserInfo is handled here and all other names are passed on to the parent.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserInfoResults extends WebMethodResults
{

    public UserInfo UserInfo;
    
    

    @Override
    public Object getProperty(int id)
    {
        // The added property takes the first index past the parent's. For example, if the parent
        // reports 3 properties, index 3 is UserInfo and getPropertyCount returns 4. A null
        // UserInfo is written as SoapPrimitive.l.
        if(id ==  super.getPropertyCount())
        {
            if(UserInfo == null)
            {
                return SoapPrimitive.l;
            }
            else
            {
                return UserInfo;
            }

        }    else
        {
            return super.getProperty(id);
        }
    }

    @Override
    public int getPropertyCount()
    {
        return 1 + super.getPropertyCount();
    }
    @Override
    public void setProperty(int index, Object value) { }
    @Override
    public void getPropertyInfo(int id, @SuppressWarnings("rawtypes") Hashtable hashtable,
            org.ksoap2.serialization.PropertyInfo propertyInfo)
    {

        if (id == 0 + super.getPropertyCount())
        {
            propertyInfo.m = UserInfo.class;
            propertyInfo.i = "UserInfo";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
       super.getPropertyInfo(id, hashtable, propertyInfo);
    }

    @Override
    public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope envelope) {
        if(paramObject == null )
		{
			return;
		}
		// The cast throws ClassCastException for an argument that is not an AttributeContainer,
		// before the parent method runs.
		@SuppressWarnings("unused")
		AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)paramObject;
		
		super.loadFromSoap(paramObject, envelope);

    }

    @Override
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {

        Object obj = info.l;
        if (info.i.equals("UserInfo")) {
            if(obj != null) {
                // envelope.get turns the raw node into a UserInfo. A null obj keeps the current
                // value, and the name still counts as handled.
                UserInfo = (UserInfo) envelope.get(obj, UserInfo.class, false);
            }
            return true;
        }
       else
        {
        return super.loadProperty(info, soapObject, envelope);
        }        
    }

    
}
