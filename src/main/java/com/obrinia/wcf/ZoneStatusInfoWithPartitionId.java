/*
 * Extends ZoneStatusInfoEx with four element properties: PartitionId, Batterylevel, Signalstrength
 * and a nested ZoneAdditionalInfo. It also inherits five attributes. The parents report 0 element
 * properties, so these four take indexes 0 to 3 in getProperty and getPropertyInfo. On input, the
 * inherited loadFromSoap calls this class's loadProperty for each child. The four elements are
 * therefore set before the inherited attributes are read.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

/**
 * This class used by soap serialization class to store contents in a soap envelope.
 */
public class ZoneStatusInfoWithPartitionId extends ZoneStatusInfoEx
{
    public java.lang.Integer PartitionId=0;
    public java.lang.Integer Batterylevel=0;
    public java.lang.Integer Signalstrength=0;
    public ZoneAdditionalInfo zoneAdditionalInfo;

    public ZoneStatusInfoWithPartitionId()
	{
        super();
	}


	/**
	 * Soap Serialize Method
	*/

	public java.lang.Object getProperty(int __index) {


		 // superPropertyCount is 0 through ZoneStatusInfoEx and ZoneStatusInfo, so index 0 is
		 // PartitionId and 3 is zoneAdditionalInfo. Any other index reaches
		 // ZoneStatusInfo.getProperty and gives null.
		 int superPropertyCount = super.getPropertyCount() ;



	if(__index == superPropertyCount+0)
	{
		return PartitionId;
	}
	if(__index == superPropertyCount+1)
	{
		return Batterylevel;
	}
	if(__index == superPropertyCount+2)
	{
		return Signalstrength;
	}
	if(__index == superPropertyCount+3)
	{
		// A missing nested object is sent as SoapPrimitive.l.
		return zoneAdditionalInfo == null ? org.ksoap2.serialization.SoapPrimitive.l : zoneAdditionalInfo;
	}

	return super.getProperty(__index);
	}

	/**
	 * Soap Serialize Method
	*/
	public int getPropertyCount()
	{

		// 0 from the parents plus these 4, giving indexes 0 to 3.
		return super.getPropertyCount() + 4;
	}

	 public void setProperty(int __index, java.lang.Object obj)
	{
	}

	/**
	 * Soap Serialize Method
	*/
	@SuppressWarnings({"rawtypes"})
	public void getPropertyInfo(int __index, Hashtable __table, org.ksoap2.serialization.PropertyInfo info)
	{

		int superPropertyCount = super.getPropertyCount() ;

	if(__index == superPropertyCount+0)
	{
		info.m = org.ksoap2.serialization.PropertyInfo.r;
		info.i = "PartitionId";
		info.j = "https://services.vendor.example/TC2/" ;
	}
	else
	if(__index == superPropertyCount+1)
	{
		info.m = org.ksoap2.serialization.PropertyInfo.r;
		info.i = "Batterylevel";
		info.j = "https://services.vendor.example/TC2/" ;
	}
	else
	if(__index == superPropertyCount+2)
	{
		info.m = org.ksoap2.serialization.PropertyInfo.r;
		info.i = "Signalstrength";
		info.j = "https://services.vendor.example/TC2/" ;
	}
	else
	if(__index == superPropertyCount+3)
	{
		// For the nested object, m takes ZoneAdditionalInfo.class instead of one of the
		// PropertyInfo markers.
		info.m = ZoneAdditionalInfo.class;
		info.i = "zoneAdditionalInfo";
		info.j = "https://services.vendor.example/TC2/" ;
	}
	// This call also runs after a match. It ends in ZoneStatusInfo.getPropertyInfo, whose body is
	// empty, so the values set above stay.
	super.getPropertyInfo(__index, __table, info);
	}


	public void loadFromSoap(java.lang.Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{

		if( soapObject == null )
			return;

		org.ksoap2.serialization.AttributeContainer inst = (org.ksoap2.serialization.AttributeContainer)soapObject;
		// The whole load runs in the parent classes; this override adds nothing after it.
		super.loadFromSoap(soapObject, envelope) ;

	}

	public boolean loadProperty( org.ksoap2.serialization.PropertyInfo propertyInfo, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
	{

	java.lang.Object property= propertyInfo.l;


	// Names are matched exactly with equals, so this needs PartitionId with a lower-case d.
	// ZoneMaskInfo and ZoneStatusInfoEx_V1 use PartitionID.
	if ( propertyInfo.i.equals("PartitionId") ){


		if( property!=null )
		{
			if( property instanceof org.ksoap2.serialization.SoapPrimitive )
			{
				org.ksoap2.serialization.SoapPrimitive soapPrimitive = (org.ksoap2.serialization.SoapPrimitive)property;

				// Text goes through SoapValues.toInteger. A primitive with null text leaves the
				// field as it was.
				if( soapPrimitive.toString() != null )
					PartitionId = androidx.biometric.SoapValues.toInteger(soapPrimitive);
			}
			else if( property instanceof java.lang.Integer )
			{
				PartitionId = (java.lang.Integer)property;
				return true ;
			}

		}
		return true ;
	}
	if ( propertyInfo.i.equals("Batterylevel") ){


		if( property!=null )
		{
			if( property instanceof org.ksoap2.serialization.SoapPrimitive )
			{
				org.ksoap2.serialization.SoapPrimitive soapPrimitive = (org.ksoap2.serialization.SoapPrimitive)property;

				if( soapPrimitive.toString() != null )
					Batterylevel = androidx.biometric.SoapValues.toInteger(soapPrimitive);
			}
			else if( property instanceof java.lang.Integer )
			{
				Batterylevel = (java.lang.Integer)property;
				return true ;
			}

		}
		return true ;
	}
	if ( propertyInfo.i.equals("Signalstrength") ){


		if( property!=null )
		{
			if( property instanceof org.ksoap2.serialization.SoapPrimitive )
			{
				org.ksoap2.serialization.SoapPrimitive soapPrimitive = (org.ksoap2.serialization.SoapPrimitive)property;

				if( soapPrimitive.toString() != null )
					Signalstrength = androidx.biometric.SoapValues.toInteger(soapPrimitive);
			}
			else if( property instanceof java.lang.Integer )
			{
				Signalstrength = (java.lang.Integer)property;
				return true ;
			}

		}
		return true ;
	}
	if ( propertyInfo.i.equals("zoneAdditionalInfo") ){



		// envelope.get turns the raw value into a ZoneAdditionalInfo. A null value keeps the
		// previous object.
		if( property!=null )
				zoneAdditionalInfo = (ZoneAdditionalInfo)envelope.get(property, ZoneAdditionalInfo.class, false);
		return true ;
	}
	// Names not matched here fall through to the parent chain, which returns false for every one
	// of them.
	if(super.loadProperty(propertyInfo,soapObject,envelope))
		return true ;
		return false ;

	}
}
