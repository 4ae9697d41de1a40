/*
 * Maps one partner record between Java fields and a ksoap2 SOAP element, in both directions. For
 * writing, getPropertyCount, getProperty and getPropertyInfo describe fifteen properties by a
 * shared index from 0 to 14, giving each one's value, element name, type and a common namespace.
 * For reading, loadFromSoap walks the children of an incoming SoapObject and passes each one to
 * loadProperty, which matches it by element name and converts its value into the field. The two
 * directions share only the public fields, and a loaded object also keeps its source element for
 * getOriginalXmlSource.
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

/**
 * Implements KvmSerializable so ksoap2 can reach it property by property, and Serializable so it
 * can go through Java serialization; only the public fields travel that way, because the XML
 * source is transient.
 */
public class PartnerInfo extends AttributeContainer implements KvmSerializable, Serializable
{

    public Integer PartnerID;
    public String PartnerName;
    public String PartnerDescription;
    public String ClientID;
    public String ClientSecret;
    public String PartnerAPIKey;
    public String AccessToken;
    /**
     * Index 7. It is loaded with Boolean.valueOf, so only the text "true" in any letter case
     * yields true, and "1" yields false.
     */
    public Boolean TokenValidity;
    public Integer MaxDeviceSupported;
    /**
     * Index 9, and the only 64-bit field. Its text is parsed with Long.valueOf, which throws
     * NumberFormatException on text such as "" or "12a" and ends the load part way through.
     */
    public Long DeviceID;
    public Integer IsExistingPelvovikUser;
    public Integer SetupStateID;
    public String CallbackURL;
    public String DevicePermission;
    public String AdditionalInfo;

	/**
	 * Holds the element this object was last loaded from, and is null before the first load.
	 * Because it is transient, Java serialization drops it, so getOriginalXmlSource returns null
	 * on a deserialized copy until loadFromSoap runs again.
	 */
	private transient Object originalXmlSource;
	public Object getOriginalXmlSource()
	{
		return originalXmlSource;
	}

    /**
     * Seeds the numeric and boolean fields with 0 and false so that getProperty has a value to
     * write for them before any load. The string fields stay null and come out as NullSkip.
     */
    public PartnerInfo()
    {
		PartnerID = 0;
		TokenValidity = false;
		MaxDeviceSupported = 0;
		DeviceID = 0L;
		IsExistingPelvovikUser = 0;
		SetupStateID = 0;
    }

    /**
     * Returns the value for an index from 0 to 14, in the same order in which getPropertyInfo
     * names them. A null string comes back as the SoapPrimitive.NullSkip marker instead of null;
     * numeric and boolean fields are returned as they are.
     */
    @Override
    public Object getProperty(int propertyIndex)
    {
        if (propertyIndex == 0)
            return this.PartnerID;
        else if (propertyIndex == 1)
            return this.PartnerName == null ? SoapPrimitive.NullSkip : this.PartnerName;
        else if (propertyIndex == 2)
            return this.PartnerDescription == null ? SoapPrimitive.NullSkip : this.PartnerDescription;
        else if (propertyIndex == 3)
            return this.ClientID == null ? SoapPrimitive.NullSkip : this.ClientID;
        else if (propertyIndex == 4)
            return this.ClientSecret == null ? SoapPrimitive.NullSkip : this.ClientSecret;
        else if (propertyIndex == 5)
            return this.PartnerAPIKey == null ? SoapPrimitive.NullSkip : this.PartnerAPIKey;
        else if (propertyIndex == 6)
            return this.AccessToken == null ? SoapPrimitive.NullSkip : this.AccessToken;
        else if (propertyIndex == 7)
            return this.TokenValidity;
        else if (propertyIndex == 8)
            return this.MaxDeviceSupported;
        else if (propertyIndex == 9)
            return this.DeviceID;
        else if (propertyIndex == 10)
            return this.IsExistingPelvovikUser;
        else if (propertyIndex == 11)
            return this.SetupStateID;
        else if (propertyIndex == 12)
            return this.CallbackURL == null ? SoapPrimitive.NullSkip : this.CallbackURL;
        else if (propertyIndex == 13)
            return this.DevicePermission == null ? SoapPrimitive.NullSkip : this.DevicePermission;
        else if (propertyIndex == 14)
            return this.AdditionalInfo == null ? SoapPrimitive.NullSkip : this.AdditionalInfo;
        // Any index outside 0 to 14, including a negative one, lands here.
        return null;
    }

    /**
     * Must equal the number of branches in getProperty and getPropertyInfo. Adding a field means
     * raising this count and extending both methods at the same new index.
     */
    @Override
    public int getPropertyCount()
    {
        return 15;
    }

    /**
     * Fills the caller's PropertyInfo with the type, element name and namespace for one index. An
     * index outside 0 to 14 leaves propertyInfo exactly as it came in.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable table, PropertyInfo propertyInfo)
    {
        if (propertyIndex == 0)
        {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "PartnerID";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 1)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "PartnerName";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 2)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "PartnerDescription";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 3)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "ClientID";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 4)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "ClientSecret";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 5)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "PartnerAPIKey";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 6)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "AccessToken";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 7)
        {
            propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
            propertyInfo.name = "TokenValidity";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 8)
        {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "MaxDeviceSupported";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 9)
        {
            // Declared as LONG_CLASS to match the Long field, unlike the INTEGER_CLASS entries
            // around it.
            propertyInfo.type = PropertyInfo.LONG_CLASS;
            propertyInfo.name = "DeviceID";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 10)
        {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "IsExistingPelvovikUser";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 11)
        {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "SetupStateID";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 12)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "CallbackURL";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 13)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "DevicePermission";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        } else if (propertyIndex == 14)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "AdditionalInfo";
            propertyInfo.namespace = "https://services.caldeto.com/TC2/";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

	/**
	 * A null input leaves the object unchanged. Any other input must be an AttributeContainer or
	 * the cast throws ClassCastException. It is kept as the original source even when it is not a
	 * SoapObject, in which case no field is loaded.
	 */
	public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null)
			return;
		AttributeContainer inObj= (AttributeContainer) obj;
		originalXmlSource = inObj;

		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
			int size = soapObject.getPropertyCount();

			// Children are visited in document order and each is matched by name, so the order of
			// elements in the XML does not matter. A name that appears twice is loaded twice and
			// the last one wins. Unknown names make loadProperty return false, and that result is
			// ignored here.
			for (int i0=0;i0<size;i0++)
			{
				PropertyInfo propertyInfo=soapObject.getPropertyInfo(i0);
				loadProperty(propertyInfo,soapObject, envelope);
			}
		}
	}

	/**
	 * Returns true when the element name is one of the fifteen known properties, even if the value
	 * was null or of an unexpected type and nothing changed; it returns false otherwise. A null
	 * value leaves the field as it was, keeping the constructor's value or an earlier one.
	 */
	public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject,ExtendedSoapSerializationEnvelope envelope)
	{
		Object obj = propertyInfo.value;

		if (propertyInfo.name.equals("PartnerID"))
		{
			if (obj!= null)
			{
				// Text content goes through SoapValues.toInteger. An Integer value is stored as is, and any other
				// type leaves PartnerID unchanged.
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						Integer val = SoapValues.toInteger(j);
						this.PartnerID = val;
					}
				}
				else if (obj instanceof Integer)
				{
					this.PartnerID = (Integer) obj;
				}
			}
			return true;
		}
		else if (propertyInfo.name.equals("PartnerName"))
		{
			// All string fields follow one rule: text content is taken with toString, a String is
			// stored as is, and any other value type, such as a nested SoapObject, sets the field
			// to the empty string instead of leaving it unchanged.
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						String val = j.toString();
						this.PartnerName = val;
					}
				}
				else if (obj instanceof String)
				{
					this.PartnerName = (String) obj;
				}
				else
					this.PartnerName = "";
			}
			return true;
		}
		else if (propertyInfo.name.equals("PartnerDescription"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						String val = j.toString();
						this.PartnerDescription = val;
					}
				}
				else if (obj instanceof String)
				{
					this.PartnerDescription = (String) obj;
				}
				else
					this.PartnerDescription = "";
			}
			return true;
		}
		else if (propertyInfo.name.equals("ClientID"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						String val = j.toString();
						this.ClientID = val;
					}
				}
				else if (obj instanceof String)
				{
					this.ClientID = (String) obj;
				}
				else
					this.ClientID = "";
			}
			return true;
		}
		else if (propertyInfo.name.equals("ClientSecret"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						String val = j.toString();
						this.ClientSecret = val;
					}
				}
				else if (obj instanceof String)
				{
					this.ClientSecret = (String) obj;
				}
				else
					this.ClientSecret = "";
			}
			return true;
		}
		else if (propertyInfo.name.equals("PartnerAPIKey"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						String val = j.toString();
						this.PartnerAPIKey = val;
					}
				}
				else if (obj instanceof String)
				{
					this.PartnerAPIKey = (String) obj;
				}
				else
					this.PartnerAPIKey = "";
			}
			return true;
		}
		else if (propertyInfo.name.equals("AccessToken"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						String val = j.toString();
						this.AccessToken = val;
					}
				}
				else if (obj instanceof String)
				{
					this.AccessToken = (String) obj;
				}
				else
					this.AccessToken = "";
			}
			return true;
		}
		else if (propertyInfo.name.equals("TokenValidity"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						// Boolean.valueOf returns true only for "true" ignoring case: "True" gives
						// true, while "1" or "yes" give false.
						Boolean val = Boolean.valueOf(j.toString());
						this.TokenValidity = val;
					}
				}
				else if (obj instanceof Boolean)
				{
					this.TokenValidity = (Boolean) obj;
				}
			}
			return true;
		}
		else if (propertyInfo.name.equals("MaxDeviceSupported"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						Integer val = SoapValues.toInteger(j);
						this.MaxDeviceSupported = val;
					}
				}
				else if (obj instanceof Integer)
				{
					this.MaxDeviceSupported = (Integer) obj;
				}
			}
			return true;
		}
		else if (propertyInfo.name.equals("DeviceID"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						// Long.valueOf needs plain decimal text. "42" gives 42, but "" or " 42"
						// throw NumberFormatException, which escapes loadFromSoap after the
						// earlier children are already set.
						Long val = Long.valueOf(j.toString());
						this.DeviceID = val;
					}
				}
				else if (obj instanceof Long)
				{
					this.DeviceID = (Long) obj;
				}
			}
			return true;
		}
		else if (propertyInfo.name.equals("IsExistingPelvovikUser"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						Integer val = SoapValues.toInteger(j);
						this.IsExistingPelvovikUser = val;
					}
				}
				else if (obj instanceof Integer)
				{
					this.IsExistingPelvovikUser = (Integer) obj;
				}
			}
			return true;
		}
		else if (propertyInfo.name.equals("SetupStateID"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						Integer val = SoapValues.toInteger(j);
						this.SetupStateID = val;
					}
				}
				else if (obj instanceof Integer)
				{
					this.SetupStateID = (Integer) obj;
				}
			}
			return true;
		}
		else if (propertyInfo.name.equals("CallbackURL"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						String val = j.toString();
						this.CallbackURL = val;
					}
				}
				else if (obj instanceof String)
				{
					this.CallbackURL = (String) obj;
				}
				else
					this.CallbackURL = "";
			}
			return true;
		}
		else if (propertyInfo.name.equals("DevicePermission"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						String val = j.toString();
						this.DevicePermission = val;
					}
				}
				else if (obj instanceof String)
				{
					this.DevicePermission = (String) obj;
				}
				else
					this.DevicePermission = "";
			}
			return true;
		}
		else if (propertyInfo.name.equals("AdditionalInfo"))
		{
			if (obj!= null)
			{
				if (obj instanceof SoapPrimitive)
				{
					SoapPrimitive j =(SoapPrimitive) obj;
					if (j.toString() != null)
					{
						String val = j.toString();
						this.AdditionalInfo = val;
					}
				}
				else if (obj instanceof String)
				{
					this.AdditionalInfo = (String) obj;
				}
				else
					this.AdditionalInfo = "";
			}
			return true;
		}
		else
			return false;
	}
}
