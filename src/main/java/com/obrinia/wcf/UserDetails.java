/*
 * Maps a user record between Java fields and a ksoap2 SOAP structure, in both directions. For
 * sending, the library reads the object through getPropertyCount, getPropertyInfo and getProperty.
 * These three share one fixed index order from 0 to 19, so a field's position must match in all of
 * them. For receiving, loadFromSoap walks the children of a SoapObject and hands each to
 * loadProperty, which matches it by element name and converts text or typed values into the
 * matching field. The object that was loaded is kept for getOriginalXmlSource.
 */
package com.obrinia.wcf;

public class UserDetails extends org.ksoap2.serialization.AttributeContainer implements org.ksoap2.serialization.KvmSerializable, java.io.Serializable
{
    /**
     * Holds the object last passed to loadFromSoap. It is transient, so Java serialization drops
     * it, and a deserialized copy returns null from getOriginalXmlSource until it is loaded again.
     */
    private transient java.lang.Object __source;
    public Long UserId;
    public String UserName;
    public String PassWord;
    public String FirstName;
    public String LastName;
    public Integer LocaleID;
    public Boolean Enabled;
    public ArrayOfPhoneInfo PhoneList;
    public ArrayOfEmailInfo EmailList;
    public ArrayOfLocationUserAuthorization LocationList;
    public ArrayOfUserFeatureCacheInfo FeatureInfo;
    public Boolean ImageChanged;
    public byte[] Image;
    public Long ImageId;
    public String PhotoURL;
    public Integer AdminAccess;
    public Integer UserTypeID;
    public UserManagementOptions UserManagementOptions;
    public Boolean PromptForUserCode;
    public Integer OutOfSyncCount;

    /**
     * Numeric and Boolean fields start at zero or false, while strings, lists, Image and
     * UserManagementOptions start null. Because loadProperty skips null values, a field that is
     * absent or null in the incoming message keeps these defaults.
     */
    public UserDetails()
    {
        super();
        UserId = (long)0;
        LocaleID = 0;
        Enabled = false;
        ImageChanged = false;
        ImageId = (long)0;
        AdminAccess = 0;
        UserTypeID = 0;
        PromptForUserCode = false;
        OutOfSyncCount = 0;
    }

    /**
     * Returns whatever loadFromSoap last stored, or null if it has not run or was only ever given
     * null.
     */
    public java.lang.Object getOriginalXmlSource()
    {
        return this.__source;
    }
    /**
     * Returns the value for one index, in the order shared with getPropertyInfo. Wrapper fields
     * such as UserId are returned as they are, even when null, while null strings and nested
     * objects are replaced by SoapPrimitive.l.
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
            return this.UserName!=null?this.UserName:org.ksoap2.serialization.SoapPrimitive.l;
        }
        if(propertyIndex==2)
        {
            return this.PassWord!=null?this.PassWord:org.ksoap2.serialization.SoapPrimitive.l;
        }
        if(propertyIndex==3)
        {
            return this.FirstName!=null?this.FirstName:org.ksoap2.serialization.SoapPrimitive.l;
        }
        if(propertyIndex==4)
        {
            return this.LastName!=null?this.LastName:org.ksoap2.serialization.SoapPrimitive.l;
        }
        if(propertyIndex==5)
        {
            return this.LocaleID;
        }
        if(propertyIndex==6)
        {
            return this.Enabled;
        }
        if(propertyIndex==7)
        {
            return this.PhoneList!=null?this.PhoneList:org.ksoap2.serialization.SoapPrimitive.l;
        }
        if(propertyIndex==8)
        {
            return this.EmailList!=null?this.EmailList:org.ksoap2.serialization.SoapPrimitive.l;
        }
        if(propertyIndex==9)
        {
            return this.LocationList!=null?this.LocationList:org.ksoap2.serialization.SoapPrimitive.l;
        }
        if(propertyIndex==10)
        {
            return this.FeatureInfo!=null?this.FeatureInfo:org.ksoap2.serialization.SoapPrimitive.l;
        }
        if(propertyIndex==11)
        {
            return this.ImageChanged;
        }
        if(propertyIndex==12)
        {
            // Image is the only property converted on the way out: non-null bytes go through
            // codec.ByteEncoder.encode, matching the STRING_CLASS type declared for index 12. A
            // null array gives SoapPrimitive.NullSkip rather than SoapPrimitive.l.
            return this.Image!=null?codec.ByteEncoder.encode(this.Image):org.ksoap2.serialization.SoapPrimitive.NullSkip;
        }
        if(propertyIndex==13)
        {
            return this.ImageId;
        }
        if(propertyIndex==14)
        {
            return this.PhotoURL!=null?this.PhotoURL:org.ksoap2.serialization.SoapPrimitive.l;
        }
        if(propertyIndex==15)
        {
            return this.AdminAccess;
        }
        if(propertyIndex==16)
        {
            return this.UserTypeID;
        }
        if(propertyIndex==17)
        {
            return this.UserManagementOptions!=null?this.UserManagementOptions:org.ksoap2.serialization.SoapPrimitive.l;
        }
        if(propertyIndex==18)
        {
            return this.PromptForUserCode;
        }
        if(propertyIndex==19)
        {
            return this.OutOfSyncCount;
        }
        // Any index past 19 ends here with null; UserDetailsEx handles its indexes 20 and 21
        // before it calls this method, so they never reach this line.
        return null;
    }

    /**
     * Must equal the number of index branches in getProperty and getPropertyInfo. UserDetailsEx
     * places its two fields after this count, so changing it moves their indexes.
     */
    @Override
    public int getPropertyCount()
    {
        return 20;
    }

    /**
     * Fills in the type and name the serializer uses for one index. Primitive fields use the
     * PropertyInfo constants, nested lists use OBJECT_CLASS, and index 17 names the concrete
     * UserManagementOptions class.
     */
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
            info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
            info.name= "UserName";
        }
        else
        if(propertyIndex==2)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
            info.name= "PassWord";
        }
        else
        if(propertyIndex==3)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
            info.name= "FirstName";
        }
        else
        if(propertyIndex==4)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
            info.name= "LastName";
        }
        else
        if(propertyIndex==5)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS;
            info.name= "LocaleID";
        }
        else
        if(propertyIndex==6)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.BOOLEAN_CLASS;
            info.name= "Enabled";
        }
        else
        if(propertyIndex==7)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.OBJECT_CLASS;
            info.name= "PhoneList";
        }
        else
        if(propertyIndex==8)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.OBJECT_CLASS;
            info.name= "EmailList";
        }
        else
        if(propertyIndex==9)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.OBJECT_CLASS;
            info.name= "LocationList";
        }
        else
        if(propertyIndex==10)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.OBJECT_CLASS;
            info.name= "FeatureInfo";
        }
        else
        if(propertyIndex==11)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.BOOLEAN_CLASS;
            info.name= "ImageChanged";
        }
        else
        if(propertyIndex==12)
        {
            // Declared as a string type because getProperty hands out the encoded form of the
            // Image bytes, not the raw array.
            info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
            info.name= "Image";
        }
        else
        if(propertyIndex==13)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.LONG_CLASS;
            info.name= "ImageId";
        }
        else
        if(propertyIndex==14)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.STRING_CLASS;
            info.name= "PhotoURL";
        }
        else
        if(propertyIndex==15)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS;
            info.name= "AdminAccess";
        }
        else
        if(propertyIndex==16)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS;
            info.name= "UserTypeID";
        }
        else
        if(propertyIndex==17)
        {
            info.type = com.obrinia.wcf.UserManagementOptions.class;
            info.name= "UserManagementOptions";
        }
        else
        if(propertyIndex==18)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.BOOLEAN_CLASS;
            info.name= "PromptForUserCode";
        }
        else
        if(propertyIndex==19)
        {
            info.type = org.ksoap2.serialization.PropertyInfo.INTEGER_CLASS;
            info.name= "OutOfSyncCount";
        }
        else
        {
            // Unknown indexes leave info untouched, namespace included. UserDetailsEx calls this
            // method for its own indexes after filling info itself, and this branch keeps what it
            // set.
            return;
        }
        // Reached only for indexes 0 to 19, so each base property gets the same namespace.
        info.namespace= "https://soap.example/service/";
    }

    /**
     * Does nothing, so values written through the KvmSerializable interface are dropped; fields
     * are filled only by loadFromSoap and loadProperty.
     */
    @Override
    public void setProperty(int arg0, java.lang.Object arg1)
    {
        //nop
    }

    /**
     * A null argument returns before anything changes, __source included. The cast throws
     * ClassCastException for an object that is not an AttributeContainer. A container that is not
     * a SoapObject is stored as the source but sets no fields.
     */
    public void loadFromSoap(java.lang.Object type, ExtendedSoapSerializationEnvelope envelope)
    {
        if(type==null)return;

        org.ksoap2.serialization.AttributeContainer soap = (org.ksoap2.serialization.AttributeContainer ) type;

        // Stored before any field is read, so the source is recorded even if a later conversion
        // throws.
        this.__source = soap;

        if(soap instanceof org.ksoap2.serialization.SoapObject)
        {
            org.ksoap2.serialization.SoapObject me=(org.ksoap2.serialization.SoapObject)soap;
            int cnt=me.getPropertyCount();
            // Each child goes to loadProperty through a virtual call, so a subclass such as
            // UserDetailsEx sees every child first. The boolean result is ignored, so elements
            // with unknown names are skipped silently.
            for(int i=0;i<cnt;i++)
            {
                this.loadProperty(me.getPropertyInfo(i), me, envelope);
            }
        }
    }

    /**
     * Compares info.name exactly, case included, against each handled element name in turn.
     * Returns true as soon as a name matches, even when the value was null and nothing changed,
     * and false only when the name is none of the twenty handled here.
     */
    public boolean loadProperty(org.ksoap2.serialization.PropertyInfo info, org.ksoap2.serialization.SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        // The branches below expect one of two forms: a SoapPrimitive holding text, or a value
        // already of the field's Java type. Nested elements are passed to the envelope as they
        // are.
        java.lang.Object value = info.value;
        if(info.name.equals("UserId"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      // Long.valueOf throws NumberFormatException on text that is not a whole
                      // number, such as "12.5" or "abc", and that exception propagates out through
                      // the loadFromSoap loop.
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          this.UserId = Long.valueOf(((org.ksoap2.serialization.SoapPrimitive)value).toString());
                      }
                }
                else
                if(value instanceof Long)
                {
                    // A value already typed as Long is stored directly. A value of any other type
                    // leaves UserId at its previous value.
                    this.UserId = (Long)value;
                }
            }
            return true;
        }
        if(info.name.equals("UserName"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          this.UserName = ((org.ksoap2.serialization.SoapPrimitive)value).toString();
                      }
                }
                else
                if(value instanceof String)
                {
                    this.UserName = (String)value;
                }
                else {

                    // Unlike the numeric and Boolean fields, a string field given a value that is
                    // neither a SoapPrimitive nor a String is set to an empty string instead of
                    // being left as it was. The same holds for PassWord, FirstName, LastName and
                    // PhotoURL.
                    this.UserName="";
                }
            }
            return true;
        }
        if(info.name.equals("PassWord"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          this.PassWord = ((org.ksoap2.serialization.SoapPrimitive)value).toString();
                      }
                }
                else
                if(value instanceof String)
                {
                    this.PassWord = (String)value;
                }
                else {

                    this.PassWord="";
                }
            }
            return true;
        }
        if(info.name.equals("FirstName"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          this.FirstName = ((org.ksoap2.serialization.SoapPrimitive)value).toString();
                      }
                }
                else
                if(value instanceof String)
                {
                    this.FirstName = (String)value;
                }
                else {

                    this.FirstName="";
                }
            }
            return true;
        }
        if(info.name.equals("LastName"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          this.LastName = ((org.ksoap2.serialization.SoapPrimitive)value).toString();
                      }
                }
                else
                if(value instanceof String)
                {
                    this.LastName = (String)value;
                }
                else {

                    this.LastName="";
                }
            }
            return true;
        }
        if(info.name.equals("LocaleID"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          // Integer fields read from a SoapPrimitive go through SoapValues.toInteger, while the
                          // Long fields use Long.valueOf directly.
                          this.LocaleID = androidx.biometric.SoapValues.toInteger((org.ksoap2.serialization.SoapPrimitive)value);
                      }
                }
                else
                if(value instanceof Integer)
                {
                    this.LocaleID = (Integer)value;
                }
            }
            return true;
        }
        if(info.name.equals("Enabled"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          // Boolean.valueOf gives true only for the text true in any letter case;
                          // anything else, such as "1" or "yes", becomes false rather than raising
                          // an error. ImageChanged and PromptForUserCode are read the same way.
                          this.Enabled = Boolean.valueOf(((org.ksoap2.serialization.SoapPrimitive)value).toString());
                      }
                }
                else
                if(value instanceof Boolean)
                {
                    this.Enabled = (Boolean)value;
                }
            }
            return true;
        }
        if(info.name.equals("PhoneList"))
        {
            if(value!=null)
            {
                // Nested lists are built by the envelope's get with the target class. The result
                // is cast, so if the envelope returns another type a ClassCastException follows.
                this.PhoneList = (ArrayOfPhoneInfo)envelope.get(value,ArrayOfPhoneInfo.class,false);
            }
            return true;
        }
        if(info.name.equals("EmailList"))
        {
            if(value!=null)
            {
                this.EmailList = (ArrayOfEmailInfo)envelope.get(value,ArrayOfEmailInfo.class,false);
            }
            return true;
        }
        if(info.name.equals("LocationList"))
        {
            if(value!=null)
            {
                this.LocationList = (ArrayOfLocationUserAuthorization)envelope.get(value,ArrayOfLocationUserAuthorization.class,false);
            }
            return true;
        }
        if(info.name.equals("FeatureInfo"))
        {
            if(value!=null)
            {
                this.FeatureInfo = (ArrayOfUserFeatureCacheInfo)envelope.get(value,ArrayOfUserFeatureCacheInfo.class,false);
            }
            return true;
        }
        if(info.name.equals("ImageChanged"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          this.ImageChanged = Boolean.valueOf(((org.ksoap2.serialization.SoapPrimitive)value).toString());
                      }
                }
                else
                if(value instanceof Boolean)
                {
                    this.ImageChanged = (Boolean)value;
                }
            }
            return true;
        }
        if(info.name.equals("Image"))
        {
            if(value!=null)
            {
                // Image has no type branches, so any non-null value, whatever its form, goes
                // through Helper.getBinary.
                this.Image = Helper.getBinary(value,false);
            }
            return true;
        }
        if(info.name.equals("ImageId"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          this.ImageId = Long.valueOf(((org.ksoap2.serialization.SoapPrimitive)value).toString());
                      }
                }
                else
                if(value instanceof Long)
                {
                    this.ImageId = (Long)value;
                }
            }
            return true;
        }
        if(info.name.equals("PhotoURL"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          this.PhotoURL = ((org.ksoap2.serialization.SoapPrimitive)value).toString();
                      }
                }
                else
                if(value instanceof String)
                {
                    this.PhotoURL = (String)value;
                }else {

                    this.PhotoURL="";
                }
            }
            return true;
        }
        if(info.name.equals("AdminAccess"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          this.AdminAccess = androidx.biometric.SoapValues.toInteger((org.ksoap2.serialization.SoapPrimitive)value);
                      }
                }
                else
                if(value instanceof Integer)
                {
                    this.AdminAccess = (Integer)value;
                }
            }
            return true;
        }
        if(info.name.equals("UserTypeID"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          this.UserTypeID = androidx.biometric.SoapValues.toInteger((org.ksoap2.serialization.SoapPrimitive)value);
                      }
                }
                else
                if(value instanceof Integer)
                {
                    this.UserTypeID = (Integer)value;
                }
            }
            return true;
        }
        if(info.name.equals("UserManagementOptions"))
        {
            if(value!=null)
            {
                // Read the same way as the lists, through envelope.get with UserManagementOptions
                // as the target class.
                this.UserManagementOptions = (UserManagementOptions)envelope.get(value,UserManagementOptions.class,false);
            }
            return true;
        }
        if(info.name.equals("PromptForUserCode"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          this.PromptForUserCode = Boolean.valueOf(((org.ksoap2.serialization.SoapPrimitive)value).toString());
                      }
                }
                else
                if(value instanceof Boolean)
                {
                    this.PromptForUserCode = (Boolean)value;
                }
            }
            return true;
        }
        if(info.name.equals("OutOfSyncCount"))
        {
            if(value!=null)
            {
                if(value instanceof org.ksoap2.serialization.SoapPrimitive)
                {
                      if(((org.ksoap2.serialization.SoapPrimitive)value).toString()!=null)
                      {
                          this.OutOfSyncCount = androidx.biometric.SoapValues.toInteger((org.ksoap2.serialization.SoapPrimitive)value);
                      }
                }
                else
                if(value instanceof Integer)
                {
                    this.OutOfSyncCount = (Integer)value;
                }
            }
            return true;
        }
        // The false result tells a subclass that the name was not consumed here; UserDetailsEx
        // checks its own two names before it ever calls this method.
        return false;
    }
}
