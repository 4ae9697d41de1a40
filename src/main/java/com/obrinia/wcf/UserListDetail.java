/*
 * Holds one entry of a user list, with optional feature cache data and a last-update time, for
 * ksoap2 SOAP exchange. For writing, getPropertyCount reports 13 indexes, and getPropertyInfo and
 * getProperty describe and supply each one in the same order. For reading, loadFromSoap hands
 * every child of a SoapObject to loadProperty, which matches the name and converts text into the
 * typed field. The nested FeatureInfo and the DateTime go through the envelope's helpers instead
 * of plain parsing, and the input node is kept in __source for getOriginalXmlSource.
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

import org.joda.time.DateTime;

public class UserListDetail extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * Set by loadFromSoap. Being transient, it does not survive Java serialization and reads back
     * null afterwards.
     */
    private transient Object __source;

    public Long UserId;
    public String UserName;
    public String FirstName;
    public String LastName;
    public Boolean Enabled;
    public Boolean IsValidated;
    /**
     * A Joda DateTime on this side, but written as text produced by the envelope's shared
     * date-time converter.
     */
    public DateTime TimeStampUpdate;
    public Long ImageId;
    public String PhotoURL;
    public Integer UserTypeID;
    public Integer OutOfSyncCount;
    public Boolean IsDuplicateUserCode;

    /**
     * Declared last, yet it sits at index 6, between IsValidated and TimeStampUpdate, so index
     * order here does not follow declaration order.
     */
    public ArrayOfUserFeatureCacheInfo FeatureInfo;

    /**
     * Sets zero or false for the Long, Integer and Boolean fields. The String fields,
     * TimeStampUpdate and FeatureInfo start null and are written as SoapPrimitive.l until set.
     */
    public UserListDetail()
    {
        this.UserId = 0L;
        this.Enabled = false;
        this.IsValidated = false;
        this.ImageId = 0L;
        this.UserTypeID = 0;
        this.OutOfSyncCount = 0;
        this.IsDuplicateUserCode = false;
    }
    public Object getOriginalXmlSource()
    {
        return __source;
    }

    /**
     * Maps an index to its value in the same order as getPropertyInfo, and ids outside 0–12 return
     * null. For example, id 8 on a fresh instance returns ImageId, which is 0L.
     */
    @Override
    public Object getProperty(int id)
    {
        if(id ==  0)
        {
            return UserId;
        }
        else if(id ==  1)
        {
            if(UserName == null)
            {
                return SoapPrimitive.l;
            }
            else
            {
                return UserName;
            }
        }
        else if(id ==  2)
        {
            if(FirstName == null)
            {
                return SoapPrimitive.l;
            }
            else
            {
                return FirstName;
            }
        }
        else if(id ==  3)
        {
            if(LastName == null)
            {
                return SoapPrimitive.l;
            }
            else
            {
                return LastName;
            }
        }
        else if(id ==  4)
        {
            return Enabled;
        }
        else if(id ==  5)
        {
            return IsValidated;
        }
        else if(id ==  6)
        {
            // A set FeatureInfo is returned as the object itself, not converted here.
            if(FeatureInfo == null)
            {
                return SoapPrimitive.l;
            }
            else
            {
                return FeatureInfo;
            }
        }
        else if(id ==  7)
        {
            if(TimeStampUpdate == null)
            {
                return SoapPrimitive.l;
            }
            else
            {
                // The DateTime is written as a string from the shared converter, which is why
                // getPropertyInfo gives index 7 the same type constant as the String fields.
                // loadProperty reads it back through convertDateTime on the same converter.
                return ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(TimeStampUpdate);
            }
        }
        else if(id ==  8)
        {
            return ImageId;
        }
        else if(id ==  9)
        {
            if(PhotoURL == null)
            {
                return SoapPrimitive.l;
            }
            else
            {
                return PhotoURL;
            }
        }
        else if(id ==  10)
        {
            return UserTypeID;
        }
        else if(id ==  11)
        {
            return OutOfSyncCount;
        }
        else if(id ==  12)
        {
            return IsDuplicateUserCode;
        }
        // Reached for any id outside 0–12.
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // Equals the number of branches in getProperty and getPropertyInfo, and both must change
        // with it.
        return 13;
    }
    @Override
    public void setProperty(int index, Object value) { }
    /**
     * Fills the given PropertyInfo for one index with a type constant, the name string that
     * loadProperty compares against, and a URL string shared by every property. FeatureInfo alone
     * gets PropertyInfo.u, while TimeStampUpdate shares q with the String fields because its value
     * is sent as text.
     */
    @Override
    public void getPropertyInfo(int id, @SuppressWarnings("rawtypes") Hashtable hashtable,
            org.ksoap2.serialization.PropertyInfo propertyInfo)
    {

        if (id == 0)
        {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "UserId";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 1)
        {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "UserName";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 2)
        {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "FirstName";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 3)
        {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "LastName";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 4)
        {
            propertyInfo.m = PropertyInfo.t;
            propertyInfo.i = "Enabled";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 5)
        {
            propertyInfo.m = PropertyInfo.t;
            propertyInfo.i = "IsValidated";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 6)
        {
            propertyInfo.m = PropertyInfo.u;
            propertyInfo.i = "FeatureInfo";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 7)
        {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "TimeStampUpdate";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 8)
        {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "ImageId";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 9)
        {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "PhotoURL";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 10)
        {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "UserTypeID";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 11)
        {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "OutOfSyncCount";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 12)
        {
            propertyInfo.m = PropertyInfo.t;
            propertyInfo.i = "IsDuplicateUserCode";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else
        {
            // Ids past 12, or negative ids, leave propertyInfo as it was.
            return;
        }
    }

    /**
     * A null argument returns without touching any field or __source. A value that is not an
     * AttributeContainer fails the cast with ClassCastException.
     */
    public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope envelope) {
        if(paramObject == null )
		{
			return;
		}
		AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)paramObject;
        // Recorded before the children are read, so it is kept even if a later conversion throws.
        this.__source = inObj;
	
		if (inObj != null && inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			// Children go to loadProperty in order, and unknown names are skipped since the result
			// is ignored. A repeated name with a non-null value overwrites the earlier one.
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info=soapObject.g(i0);
				loadProperty(info, soapObject, envelope);
			}
		}

    }

    /**
     * Dispatches on info.i. A known name returns true whether or not a value was assigned, and an
     * unknown one returns false with no change. A null obj keeps the field's current value for
     * every name.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {

        Object obj = info.l;
        if (info.i.equals("UserId")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    // Text such as "1001" becomes 1001L. Non-numeric text makes Long.valueOf throw
                    // NumberFormatException, which propagates out through loadFromSoap.
                    UserId = Long.valueOf(j0.toString());
                }
            }
            else if (obj instanceof Long){
                UserId = (Long) obj;
            }
            return true;
        }
        else if (info.i.equals("UserName")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    UserName = j0.toString();
                }
            }
            else if (obj instanceof String){
                UserName = (String) obj;
            }
            else
            {
                // For a String field, an obj that is neither SoapPrimitive nor String sets ""; the
                // Long, Integer, Boolean and DateTime fields keep their value in that case.
                UserName = "";
            }
            return true;
        }
        else if (info.i.equals("FirstName")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    FirstName = j0.toString();
                }
            }
            else if (obj instanceof String){
                FirstName = (String) obj;
            }
            else
            {
                FirstName = "";
            }
            return true;
        }
        else if (info.i.equals("LastName")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    LastName = j0.toString();
                }
            }
            else if (obj instanceof String){
                LastName = (String) obj;
            }
            else
            {
                LastName = "";
            }
            return true;
        }
        else if (info.i.equals("Enabled")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    // Boolean.valueOf gives true only for "true", ignoring case, so "1" sets
                    // false.
                    Enabled = Boolean.valueOf(j0.toString());
                }
            }
            else if (obj instanceof Boolean){
                Enabled = (Boolean) obj;
            }
            return true;
        }
        else if (info.i.equals("IsValidated")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    IsValidated = Boolean.valueOf(j0.toString());
                }
            }
            else if (obj instanceof Boolean){
                IsValidated = (Boolean) obj;
            }
            return true;
        }
        else if (info.i.equals("FeatureInfo")) {
            if(obj != null) {
                // The whole nested node is converted by envelope.get into an
                // ArrayOfUserFeatureCacheInfo. Unlike the scalar fields, there is no SoapPrimitive
                // branch here.
                FeatureInfo = (ArrayOfUserFeatureCacheInfo) envelope.get(obj, ArrayOfUserFeatureCacheInfo.class,false);
            }
            return true;
        }
        else if (info.i.equals("TimeStampUpdate")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    // Parsed by the same shared converter that getProperty uses for output, so
                    // reading and writing share one text format.
                    TimeStampUpdate = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(j0.toString());
                }
            }
            else if (obj instanceof DateTime){
                TimeStampUpdate = (DateTime) obj;
            }
            return true;
        }
        else if (info.i.equals("ImageId")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    ImageId = Long.valueOf(j0.toString());
                }
            }
            else if (obj instanceof Long){
                ImageId = (Long) obj;
            }
            return true;
        }
        else if (info.i.equals("PhotoURL")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    // PhotoURL follows the String rule: a null obj keeps the old value and an
                    // unexpected type gives "".
                    PhotoURL = j0.toString();
                }
            }
            else if (obj instanceof String){
                PhotoURL = (String) obj;
            }
            else
            {
                PhotoURL = "";
            }
            return true;
        }
        else if (info.i.equals("UserTypeID")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    // Integer fields are parsed through SoapValues.toInteger, unlike the long and boolean fields.
                    UserTypeID = SoapValues.toInteger(j0);
                }
            }
            else if (obj instanceof Integer){
                UserTypeID = (Integer) obj;
            }
            return true;
        }
        else if (info.i.equals("OutOfSyncCount")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    // OutOfSyncCount takes the same integer route as UserTypeID.
                    OutOfSyncCount = SoapValues.toInteger(j0);
                }
            }
            else if (obj instanceof Integer){
                OutOfSyncCount = (Integer) obj;
            }
            return true;
        }
        else if (info.i.equals("IsDuplicateUserCode")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    // Same Boolean conversion as Enabled, so anything but "true" in some letter
                    // case sets false.
                    IsDuplicateUserCode = Boolean.valueOf(j0.toString());
                }
            }
            else if (obj instanceof Boolean){
                IsDuplicateUserCode = (Boolean) obj;
            }
            return true;
        }
        // No name matched, so no field changes, and false marks the property as not consumed.
        return false;
    }

}
