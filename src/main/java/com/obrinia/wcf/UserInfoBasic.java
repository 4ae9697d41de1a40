/*
 * Holds one user's basic profile and settings as it moves through ksoap2 SOAP serialization. For
 * writing, getPropertyCount reports 16 indexes, and getPropertyInfo and getProperty describe and
 * supply each index 0–15, so all three must agree on the same index-to-field order. For reading,
 * loadFromSoap walks the children of a SoapObject and hands each one to loadProperty, which
 * matches it by name and converts the value into the typed field. The node passed to loadFromSoap
 * is kept in __source so callers can reach it later through getOriginalXmlSource.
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

public class UserInfoBasic extends org.ksoap2.serialization.AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * Holds the container last passed to loadFromSoap. Being transient, it is dropped by Java
     * serialization, so a deserialized copy returns null from getOriginalXmlSource.
     */
    private transient Object __source;

    /**
     * Each public field below is one wire property, and its index in getProperty and
     * getPropertyInfo follows declaration order, from UserID at 0 to IsAppStoreLogEnabled at 15.
     */
    public Long UserID;
    public String Username;
    public String Fullname;
    public Long Language;
    public Long LocaleID;
    public String UserFeatureList;
    public String ClientPreferences;
    public Boolean IsEulaAccepted;
    public Boolean IsSMSEulaAccepted;
    public Integer DateFormatID;
    public Integer TimeFormatID;
    public Integer PushNotificationStatus;
    public Boolean HasResetPassword;
    public Boolean IsRootedDeviceAccepted;
    /**
     * These two flags are Integer, not Boolean, so they load through the integer path and are
     * described with the same type constant as the other Integer fields.
     */
    public Integer IsLocalyticsEnabled;
    public Integer IsAppStoreLogEnabled;

    /**
     * Gives every Long, Integer and Boolean field a zero or false, so getProperty returns a value
     * for them even before loading. The four String fields are left null and are written as
     * SoapPrimitive.l until set.
     */
    public UserInfoBasic()
    {
        this.UserID = 0L;
        this.Language = 0L;
        this.LocaleID = 0L;
        this.IsEulaAccepted = false;
        this.IsSMSEulaAccepted = false;
        this.DateFormatID = 0;
        this.TimeFormatID = 0;
        this.PushNotificationStatus = 0;
        this.HasResetPassword = false;
        this.IsRootedDeviceAccepted = false;
        this.IsLocalyticsEnabled = 0;
        this.IsAppStoreLogEnabled = 0;
    }
    /**
     * Returns the object saved by the last loadFromSoap call. It is null if none has run, or after
     * Java deserialization.
     */
    public Object getOriginalXmlSource()
    {
        return __source;
    }

    /**
     * Maps an index to the value written for it, in the same order as getPropertyInfo and within
     * the count of 16. For example, id 3 returns Language, which a fresh instance holds as 0L.
     */
    @Override
    public Object getProperty(int id)
    {
        if(id ==  0)
        {
            return UserID;
        }
        else if(id ==  1)
        {
            // A null String is replaced by SoapPrimitive.l rather than returned as null. The same
            // pattern repeats for ids 2, 5 and 6.
            if(Username == null)
            {
                return SoapPrimitive.l;
            }
            else
            {
                return Username;
            }
        }
        else if(id ==  2)
        {
            if(Fullname == null)
            {
                return SoapPrimitive.l;
            }
            else
            {
                return Fullname;
            }
        }
        else if(id ==  3)
        {
            return Language;
        }
        else if(id ==  4)
        {
            return LocaleID;
        }
        else if(id ==  5)
        {
            if(UserFeatureList == null)
            {
                return SoapPrimitive.l;
            }
            else
            {
                return UserFeatureList;
            }
        }
        else if(id ==  6)
        {
            if(ClientPreferences == null)
            {
                return SoapPrimitive.l;
            }
            else
            {
                return ClientPreferences;
            }
        }
        else if(id ==  7)
        {
            // Boxed Boolean and Integer fields are returned as stored, with no null substitution,
            // so one set to null by a caller comes back null here.
            return IsEulaAccepted;
        }
        else if(id ==  8)
        {
            return IsSMSEulaAccepted;
        }
        else if(id ==  9)
        {
            return DateFormatID;
        }
        else if(id ==  10)
        {
            return TimeFormatID;
        }
        else if(id ==  11)
        {
            return PushNotificationStatus;
        }
        else if(id ==  12)
        {
            return HasResetPassword;
        }
        else if(id ==  13)
        {
            return IsRootedDeviceAccepted;
        }
        else if(id ==  14)
        {
            return IsLocalyticsEnabled;
        }
        else if(id ==  15)
        {
            return IsAppStoreLogEnabled;
        }
        // Reached for any id outside 0–15, including negative ids.
        return null;
    }

    /**
     * Must equal the number of ids handled in getProperty and getPropertyInfo. Adding a field
     * means raising this value and adding a branch to both methods.
     */
    @Override
    public int getPropertyCount()
    {
        return 16;
    }
    @Override
    public void setProperty(int index, Object value) { }
    /**
     * Fills three members of the given PropertyInfo for one index: a type constant, the property's
     * name and one URL string shared by every property. Long fields get PropertyInfo.s, String
     * fields q, Integer fields r and Boolean fields t. A new field should use the constant its
     * Java type already uses here.
     */
    @Override
    public void getPropertyInfo(int id, @SuppressWarnings("rawtypes") Hashtable hashtable,
            org.ksoap2.serialization.PropertyInfo propertyInfo)
    {

        if (id == 0)
        {
            propertyInfo.m = PropertyInfo.s;
            // loadProperty compares against these same name strings, so renaming one side alone
            // stops that field from loading.
            propertyInfo.i = "UserID";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 1)
        {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "Username";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 2)
        {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "Fullname";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 3)
        {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "Language";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 4)
        {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "LocaleID";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 5)
        {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "UserFeatureList";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 6)
        {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "ClientPreferences";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 7)
        {
            propertyInfo.m = PropertyInfo.t;
            propertyInfo.i = "IsEulaAccepted";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 8)
        {
            propertyInfo.m = PropertyInfo.t;
            propertyInfo.i = "IsSMSEulaAccepted";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 9)
        {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "DateFormatID";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 10)
        {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "TimeFormatID";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 11)
        {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "PushNotificationStatus";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 12)
        {
            propertyInfo.m = PropertyInfo.t;
            propertyInfo.i = "HasResetPassword";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 13)
        {
            propertyInfo.m = PropertyInfo.t;
            propertyInfo.i = "IsRootedDeviceAccepted";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 14)
        {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "IsLocalyticsEnabled";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else if (id == 15)
        {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "IsAppStoreLogEnabled";
            propertyInfo.j = "https://services.caldeto.com/TC2/";

        }
        else
        {
            // Ids outside 0–15 return here and leave propertyInfo untouched.
            return;
        }
    }

    /**
     * Takes the parsed node for this type. A null argument returns at once and leaves both the
     * fields and __source unchanged. Any other value must be an AttributeContainer, or the cast
     * throws ClassCastException.
     */
    public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope envelope) {
        if(paramObject == null )
		{
			return;
		}
		AttributeContainer inObj=(org.ksoap2.serialization.AttributeContainer)paramObject;
        // Stored before any child is read, so __source is set even when the node is not a
        // SoapObject or a later conversion throws.
        this.__source = inObj;
	
		// Only a SoapObject is walked for child properties. Any other AttributeContainer keeps the
		// current field values and is only recorded in __source.
		if (inObj != null && inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int size = soapObject.getPropertyCount();
			// Each child goes to loadProperty in order, and unknown names are skipped because the
			// boolean result is ignored. A repeated name with a non-null value overwrites what the
			// earlier child set.
			for (int i0=0;i0< size;i0++)
			{
				PropertyInfo info=soapObject.g(i0);
				loadProperty(info, soapObject, envelope);
			}
		}

    }

    /**
     * Compares info.i with each known name and converts obj into that field's type. Every known
     * name returns true even when nothing was assigned; an unknown name returns false. For every
     * field a null obj keeps the current value, a SoapPrimitive is converted from its text, and an
     * object already of the field's type is assigned directly.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.l;
        if (info.i.equals("UserID")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    // Text such as "42" becomes 42L. Text that is not a decimal long, such as
                    // "12a", makes Long.valueOf throw NumberFormatException, which propagates out
                    // of loadFromSoap.
                    UserID = Long.valueOf(j0.toString());
                }
            }
            else if (obj instanceof Long){
                // For Long fields, an obj that is neither SoapPrimitive nor Long is ignored and
                // the previous value stays.
                UserID = (Long) obj;
            }
            return true;
        }
        else if (info.i.equals("Username")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    Username = j0.toString();
                }
            }
            else if (obj instanceof String){
                Username = (String) obj;
            }
            else
            {
                // Unlike the numeric and Boolean fields, a String field is set to "" for an
                // unexpected obj type instead of keeping its old value.
                Username = "";
            }
            return true;
        }
        else if (info.i.equals("Fullname")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    Fullname = j0.toString();
                }
            }
            else if (obj instanceof String){
                Fullname = (String) obj;
            }
            else
            {
                Fullname = "";
            }
            return true;
        }
        else if (info.i.equals("Language")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    Language = Long.valueOf(j0.toString());
                }
            }
            else if (obj instanceof Long){
                Language = (Long) obj;
            }
            return true;
        }
        else if (info.i.equals("LocaleID")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    LocaleID = Long.valueOf(j0.toString());
                }
            }
            else if (obj instanceof Long){
                LocaleID = (Long) obj;
            }
            return true;
        }
        else if (info.i.equals("UserFeatureList")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    UserFeatureList = j0.toString();
                }
            }
            else if (obj instanceof String){
                UserFeatureList = (String) obj;
            }
            else
            {
                UserFeatureList = "";
            }
            return true;
        }
        else if (info.i.equals("ClientPreferences")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    ClientPreferences = j0.toString();
                }
            }
            else if (obj instanceof String){
                ClientPreferences = (String) obj;
            }
            else
            {
                ClientPreferences = "";
            }
            return true;
        }
        else if (info.i.equals("IsEulaAccepted")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    // Boolean.valueOf yields true only for "true" in any letter case, so "1" or
                    // "yes" set the flag to false.
                    IsEulaAccepted = Boolean.valueOf(j0.toString());
                }
            }
            else if (obj instanceof Boolean){
                IsEulaAccepted = (Boolean) obj;
            }
            return true;
        }
        else if (info.i.equals("IsSMSEulaAccepted")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    IsSMSEulaAccepted = Boolean.valueOf(j0.toString());
                }
            }
            else if (obj instanceof Boolean){
                IsSMSEulaAccepted = (Boolean) obj;
            }
            return true;
        }
        else if (info.i.equals("DateFormatID")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    // Integer fields are parsed through SoapValues.toInteger. Long and boolean fields use the
                    // standard valueOf methods.
                    DateFormatID = SoapValues.toInteger(j0);
                }
            }
            else if (obj instanceof Integer){
                DateFormatID = (Integer) obj;
            }
            return true;
        }
        else if (info.i.equals("TimeFormatID")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    TimeFormatID = SoapValues.toInteger(j0);
                }
            }
            else if (obj instanceof Integer){
                TimeFormatID = (Integer) obj;
            }
            return true;
        }
        else if (info.i.equals("PushNotificationStatus")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    // PushNotificationStatus takes the same integer route as DateFormatID, so any
                    // parsing rule there applies here too.
                    PushNotificationStatus = SoapValues.toInteger(j0);
                }
            }
            else if (obj instanceof Integer){
                PushNotificationStatus = (Integer) obj;
            }
            return true;
        }
        else if (info.i.equals("HasResetPassword")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    // Same conversion as IsEulaAccepted: "True" sets true and "0" sets false.
                    HasResetPassword = Boolean.valueOf(j0.toString());
                }
            }
            else if (obj instanceof Boolean){
                HasResetPassword = (Boolean) obj;
            }
            return true;
        }
        else if (info.i.equals("IsRootedDeviceAccepted")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    IsRootedDeviceAccepted = Boolean.valueOf(j0.toString());
                }
            }
            else if (obj instanceof Boolean){
                IsRootedDeviceAccepted = (Boolean) obj;
            }
            return true;
        }
        else if (info.i.equals("IsLocalyticsEnabled")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    // Although named like a flag, this field is numeric, so it goes through the
                    // integer conversion rather than Boolean.valueOf.
                    IsLocalyticsEnabled = SoapValues.toInteger(j0);
                }
            }
            else if (obj instanceof Integer){
                IsLocalyticsEnabled = (Integer) obj;
            }
            return true;
        }
        else if (info.i.equals("IsAppStoreLogEnabled")) {
            if(obj == null) {
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive j0 = (SoapPrimitive) obj;
                if(j0.toString() != null)
                {
                    IsAppStoreLogEnabled = SoapValues.toInteger(j0);
                }
            }
            else if (obj instanceof Integer){
                IsAppStoreLogEnabled = (Integer) obj;
            }
            return true;
        }
        // No name matched, so no field changes. The false result marks the property as not
        // consumed, though loadFromSoap does not act on it.
        return false;
    }

}
