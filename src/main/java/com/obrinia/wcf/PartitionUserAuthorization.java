/*
 * Maps one partition-authorization record between a SOAP object tree and ten public fields.
 * Outgoing, getPropertyCount, getProperty and getPropertyInfo describe the fields by a shared
 * index from 0 to 9, so all three must change together. Incoming, loadFromSoap keeps the source
 * object, walks its child properties in order and hands each one to loadProperty. loadProperty
 * compares the child's name string with each field name and converts the value into the matching
 * field. Fields whose child is absent or whose value is null keep their constructor defaults.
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

public class PartitionUserAuthorization extends AttributeContainer implements KvmSerializable, Serializable 
{
	/**
	 * Вспомогательное свойство, используется для хранения ссылки на прочитанный и распарсенный XML
	 */
	private transient Object xmlSource;
	
	/**
	 * The constructor leaves this null; getProperty then returns a static SoapPrimitive field in
	 * its place, and loadProperty may set it to an empty string.
	 */
	public String PartitionName;
	public Integer PartitionId;
	public Integer AuthorityLevel;
	public Boolean IsAccessGranted;
	public Boolean IsStayArmed;
	public Boolean IsFireEnabled;
	public Boolean IsCommonEnabled;
	public Boolean IsLocked;
	/**
	 * OpenCloseReport and GlobalArm are the only Integer fields the constructor leaves null,
	 * unlike PartitionId and AuthorityLevel, which getProperty returns with no null check.
	 */
	public Integer OpenCloseReport;
	public Integer GlobalArm;
	
	/**
	 * Gives two numbers and five flags non-null defaults of 0 and false, so getProperty can return
	 * them unchecked until a load overwrites them.
	 */
	public PartitionUserAuthorization() 
	{
		PartitionId = 0;
		AuthorityLevel = 0;
		IsAccessGranted = false;
		IsStayArmed = false;
		IsFireEnabled = false;
		IsCommonEnabled = false;
		IsLocked = false;
	}
	
	/**
	 * Получает ссылку на распасенный XML
	 */
	public Object getOriginalXmlSource()
	{
	    // Because xmlSource is transient, this returns null after the object passes through Java
	    // serialization, and also before any loadFromSoap call with a non-null argument.
	    return xmlSource;
	}
	 
	@Override
	public Object getProperty(int index) 
	{
		 // The index order puts PartitionId first and PartitionName second, which is not the
		 // declaration order, and it must match getPropertyInfo exactly: index 1 means the name in
		 // both methods.
		 if(index == 0)
         {
             return PartitionId;
         }
         if(index == 1)
         {
             return PartitionName==null?SoapPrimitive.l:PartitionName;
         }
         if(index == 2)
         {
             return AuthorityLevel;
         }
         if(index == 3)
         {
             return IsAccessGranted;
         }
         if(index == 4)
         {
             return IsStayArmed;
         }
         if(index == 5)
         {
             return IsFireEnabled;
         }
         if(index == 6)
         {
             return IsCommonEnabled;
         }
         if(index == 7)
         {
             return IsLocked;
         }
         if(index == 8)
         {
             // For indices 1, 8 and 9, a null field is replaced by a static SoapPrimitive field,
             // so these indices never return null; the other indices return null only if a caller
             // has set that public field to null.
             return OpenCloseReport==null?SoapPrimitive.m:OpenCloseReport;
         }
         if(index == 9)
         {
             return GlobalArm==null?SoapPrimitive.m:GlobalArm;
         }
         // Any index outside 0 to 9, including a negative one, falls through to null.
         return null;
	}
	
	@Override
	public int getPropertyCount() 
	{
		// Must equal the number of index branches in getProperty and getPropertyInfo; a larger
		// count without new branches would hand out null values and unfilled info objects.
		return 10;
	}
	
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) 
	{
		// Fills the caller's info object for one index. Every branch writes the same fixed string
		// to j, and a name that matches the one loadProperty tests; an index outside 0 to 9 leaves
		// info untouched.
		if(index == 0)
        {
            info.m = PropertyInfo.r;
            info.i = "PartitionId";
            info.j = "https://services.vendor.example/TC2/";
        }
        else if(index == 1)
        {
            info.m = PropertyInfo.q;
            info.i = "PartitionName";
            info.j = "https://services.vendor.example/TC2/";
        }
        else if(index == 2)
        {
            info.m = PropertyInfo.r;
            info.i = "AuthorityLevel";
            info.j = "https://services.vendor.example/TC2/";
        }
        else if(index == 3)
        {
            info.m = PropertyInfo.t;
            info.i = "IsAccessGranted";
            info.j = "https://services.vendor.example/TC2/";
        }
        else if(index == 4)
        {
            info.m = PropertyInfo.t;
            info.i = "IsStayArmed";
            info.j = "https://services.vendor.example/TC2/";
        }
        else if(index == 5)
        {
            info.m = PropertyInfo.t;
            info.i = "IsFireEnabled";
            info.j = "https://services.vendor.example/TC2/";
        }
        else if(index == 6)
        {
            info.m = PropertyInfo.t;
            info.i = "IsCommonEnabled";
            info.j = "https://services.vendor.example/TC2/";
        }
        else if(index == 7)
        {
            info.m = PropertyInfo.t;
            info.i = "IsLocked";
            info.j = "https://services.vendor.example/TC2/";
        }
        else if(index == 8)
        {
            info.m = PropertyInfo.r;
            info.i = "OpenCloseReport";
            info.j = "https://services.vendor.example/TC2/";
        }
        else if(index == 9)
        {
            info.m = PropertyInfo.r;
            info.i = "GlobalArm";
            info.j = "https://services.vendor.example/TC2/";
        }
	}
	
	public void loadFromSoap(Object paramObj, ExtendedSoapSerializationEnvelope __envelope) 
	{

        // A null argument returns at once, leaving every field and xmlSource as they were.
        if (paramObj == null)
            return;
        // An argument that is not an AttributeContainer throws ClassCastException here, before
        // xmlSource is set.
        AttributeContainer obj = (AttributeContainer) paramObj;

        /** Сохранение XML в специальном поле */
        xmlSource = obj;
        
        // xmlSource is set even when obj is not a SoapObject, but in that case no field is loaded.
        if(obj instanceof SoapObject)
        {
            SoapObject soapObj = (SoapObject)obj;
            int cnt = soapObj.getPropertyCount();
            // Children are handled in index order, so if a name appears twice, the later value
            // wins; names loadProperty does not know are skipped, because its false result is
            // ignored.
            for (int i0 = 0; i0 < cnt; i0++) {
            	PropertyInfo info=soapObj.g(i0);
                loadProperty(info, soapObj, __envelope);
            }
        }
    }
	
	public boolean  loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) 
	{

        // Returns true for each of the ten known names, even when the value is null or of an
        // unexpected type and nothing is assigned. It returns false only for an unknown name.
        Object obj = info.l;
        if (info.i.equals("PartitionId"))
        {

            if(obj!=null)
            {
                // Integer fields accept either a SoapPrimitive, converted by SoapValues.toInteger
                // when its text is non-null, or a ready Integer; any other type leaves the field
                // unchanged.
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() != null ) {
                     this.PartitionId  = SoapValues.toInteger(primitive);
                }
                }
                else if (obj instanceof Integer){
                this.PartitionId  = (Integer)obj;
                }
            }
            return true;
        }
        else if (info.i.equals("PartitionName"))
        {

            if(obj!=null)
            {
            	// Strings are handled differently from numbers. A SoapPrimitive with text "East"
            	// sets the field to "East", and one with null text leaves it unchanged. A String
            	// is stored as it is, and any other non-null type falls through with innerText
            	// still empty, so the field becomes "".
            	String innerText = "";
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() == null )
                {
                    return true;
                }
                innerText = primitive.toString();
                }
                else if (obj instanceof String){
                this.PartitionName  = (String)obj;
                return true;
                }
                this.PartitionName  = innerText;
            }
            return true;
        }
        else if (info.i.equals("AuthorityLevel"))
        {

            if(obj!=null)
            {
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() != null ) {
                     this.AuthorityLevel  = SoapValues.toInteger(primitive);
                }
                }
                else if (obj instanceof Integer){
                this.AuthorityLevel  = (Integer)obj;
                }
            }
            return true;
        }
        else if (info.i.equals("IsAccessGranted"))
        {

            if(obj!=null)
            {
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() != null ) {
                     // Boolean.valueOf is true only for the text "true" in any letter case, so
                     // "True" gives true, but "1" or "yes" gives false rather than an error; the
                     // other flags below behave the same way.
                     this.IsAccessGranted  = Boolean.valueOf( primitive.toString());
                }
                }
                else if (obj instanceof Boolean){
                this.IsAccessGranted  = (Boolean)obj;
                }
            }
            return true;
        }
        else if (info.i.equals("IsStayArmed"))
        {

            if(obj!=null)
            {
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() != null ) {
                     this.IsStayArmed  = Boolean.valueOf( primitive.toString());
                }
                }
                else if (obj instanceof Boolean){
                this.IsStayArmed  = (Boolean)obj;
                }
            }
            return true;
        }
        else if (info.i.equals("IsFireEnabled"))
        {

            if(obj!=null)
            {
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() != null ) {
                     this.IsFireEnabled  = Boolean.valueOf( primitive.toString());
                }
                }
                else if (obj instanceof Boolean){
                this.IsFireEnabled  = (Boolean)obj;
                }
            }
            return true;
        }
        else if (info.i.equals("IsCommonEnabled"))
        {

            if(obj!=null)
            {
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() != null ) {
                     this.IsCommonEnabled  = Boolean.valueOf( primitive.toString());
                }
                }
                else if (obj instanceof Boolean){
                this.IsCommonEnabled  = (Boolean)obj;
                }
            }
            return true;
        }
        else if (info.i.equals("IsLocked"))
        {

            if(obj!=null)
            {
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() != null ) {
                     this.IsLocked  = Boolean.valueOf( primitive.toString());
                }
                }
                else if (obj instanceof Boolean){
                this.IsLocked  = (Boolean)obj;
                }
            }
            return true;
        }
        else if (info.i.equals("OpenCloseReport"))
        {

            if(obj!=null)
            {
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() != null ) {
                     this.OpenCloseReport  = SoapValues.toInteger(primitive);
                }
                }
                else if (obj instanceof Integer){
                this.OpenCloseReport  = (Integer)obj;
                }
            }
            return true;
        }
        else if (info.i.equals("GlobalArm"))
        {

            if(obj!=null)
            {
                if (obj instanceof SoapPrimitive) {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                if(primitive.toString() != null ) {
                     this.GlobalArm  = SoapValues.toInteger(primitive);
                }
                }
                else if (obj instanceof Integer){
                this.GlobalArm  = (Integer)obj;
                }
            }
            return true;
        }
        // Only an unknown name reaches this line; loadFromSoap ignores the result, so such
        // children are dropped without notice.
        return false;
    }
	
	@Override
	public void setProperty(int index, Object value) 
	{
		
	}
}
