package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Adds one property, lockInfo, after all the properties of WebMethodResults.
 */
public class AutomationLockDataResult extends WebMethodResults
{

    public ArrayOfLockInfo_Transitional lockInfo;


   
	@Override
	public int getPropertyCount()
	{
		// lockInfo takes the index equal to the base count. With a base count of 3, it is index 3
		// and the total is 4.
		return 1 + super.getPropertyCount();
	}

	/** 
	 * This method is used to allow Ksoap serialization.
	 */
	@Override
	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (paramObj == null)
			return;
		AttributeContainer inObj = (AttributeContainer)paramObj;
		super.loadFromSoap(paramObj,envelope);
	} 

	/** 
	 * This method is used to allow Ksoap serialization.
	 * @param info Property information
	 * @param soapObject Serialized object
	 * @param envelope Soap Envelope
	 * @return indicates if the given property was correctly handled.
	 */
	@Override
	public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj= info.l;
		if (info.i .equals( "lockInfo"))
		{
			if (obj!= null)
			{

				 lockInfo=(ArrayOfLockInfo_Transitional)envelope.get(obj,ArrayOfLockInfo_Transitional.class,false);
			} 
			return true;
		} 
		// Every name other than lockInfo is handled by the base class.
		return super.loadProperty(info, soapObject,envelope) ;

	}

	@Override
	public Object getProperty(int arg0) {
		// Any other index, including all base indices, is answered by the base class.
		if(arg0==0+super.getPropertyCount())
			return lockInfo != null? lockInfo: SoapPrimitive.l ;
		return super.getProperty(arg0);
	}

	@Override
	public void getPropertyInfo(int index,  Hashtable arg1, PropertyInfo info) {
		String tmp=null;
		if(index==0+super.getPropertyCount()){

			info.m=PropertyInfo.u ;
			tmp = "lockInfo";
		
		info.i =tmp ;
		info.j  = "https://services.vendor.example/api/";
		}
		// Runs for every index, including the lockInfo index that was filled in above.
		super.getPropertyInfo(index, arg1, info);
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}




}
