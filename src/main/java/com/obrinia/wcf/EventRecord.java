/*
 * Holds one event record of fifteen values and maps it to and from ksoap2 SOAP elements. For
 * output, getProperty and getPropertyInfo share indices 0 to 14 and give each value with its
 * element name, type and namespace; null strings are replaced by SoapPrimitive.l. For input,
 * loadFromSoap walks the children of a parsed node, and loadProperty converts each child, matched
 * by name, into the matching Long, String, Boolean or Integer field. Numbers and flags start at 0
 * and FALSE and strings at null, and an absent element or one with a null value leaves its field
 * untouched.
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

public class EventRecord extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Node from the last loadFromSoap call; it is transient, so it is lost when the record goes
     * through Java serialization.
     */
    private transient Object __source;
	/**
	 * Declaration order matches indices 0 to 14; strings default to null and are replaced on
	 * output, while boxed numbers and flags default to zero and FALSE.
	 */
	public Long EventRecordId = Long.valueOf(0);public Long EventType = Long.valueOf(0);public String Event;public String Originator;public String Notice;public String Notes;public Boolean HasNotes = Boolean.FALSE;public Boolean IsLocked = Boolean.FALSE;public Boolean IsHidden = Boolean.FALSE;public String RecDateTimeGMT;public String RecDateLocal;public String RecDateSuffix;public Integer FilterClass = Integer.valueOf(0);public Long DeviceId = Long.valueOf(0);public Long EventFilterTypeID = Long.valueOf(0);

    public EventRecord()
    {
    }

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    /**
     * Indices 0 to 14 return the fields in declaration order; any index outside that range returns
     * null.
     */
    public Object getProperty(int inIndex) {
		if(inIndex==0){
			return this.EventRecordId;}
		if(inIndex==1){
			return this.EventType;}
		if(inIndex==2){
			// A null string is returned as SoapPrimitive.l rather than null, and the same
			// substitution applies at indices 3, 4, 5, 9, 10 and 11; numeric and Boolean fields
			// are returned without it.
			return this.Event!=null?this.Event:SoapPrimitive.l;}
		if(inIndex==3){
			return this.Originator!=null?this.Originator:SoapPrimitive.l;}
		if(inIndex==4){
			return this.Notice!=null?this.Notice:SoapPrimitive.l;}
		if(inIndex==5){
			return this.Notes!=null?this.Notes:SoapPrimitive.l;}
		if(inIndex==6){
			return this.HasNotes;}
		if(inIndex==7){
			return this.IsLocked;}
		if(inIndex==8){
			return this.IsHidden;}
		if(inIndex==9){
			return this.RecDateTimeGMT!=null?this.RecDateTimeGMT:SoapPrimitive.l;}
		if(inIndex==10){
			return this.RecDateLocal!=null?this.RecDateLocal:SoapPrimitive.l;}
		if(inIndex==11){
			return this.RecDateSuffix!=null?this.RecDateSuffix:SoapPrimitive.l;}
		if(inIndex==12){
			// FilterClass is returned as an Integer, which matches the INTEGER_CLASS type set for
			// index 12 in getPropertyInfo.
			return this.FilterClass;}
		if(inIndex==13){
			return this.DeviceId;}
		if(inIndex==14){
			return this.EventFilterTypeID;}
		return null;
    }

    /**
     * This count sets the range of indices the serializer reads, so it must stay one more than the
     * last index handled in getProperty and getPropertyInfo.
     */
    public int getPropertyCount() {
        return 15;
    }

    /**
     * Index-to-metadata table used when writing; FilterClass is the only INTEGER_CLASS entry and
     * the other numbers are LONG_CLASS, and an index outside 0 to 14 leaves info as given.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        if(i==0){
            // The type set for each index must agree with the boxed class getProperty returns at
            // that index, or the element type written would not match its value.
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "EventRecordId";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==1){
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "EventType";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Event";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==3){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Originator";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==4){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Notice";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==5){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Notes";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==6){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "HasNotes";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==7){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsLocked";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==8){
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsHidden";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==9){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RecDateTimeGMT";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==10){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RecDateLocal";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==11){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "RecDateSuffix";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==12){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "FilterClass";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==13){
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "DeviceId";
            info.namespace= "https://soap.vendor.example/ns/";
        }
        if(i==14){
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "EventFilterTypeID";
            info.namespace= "https://soap.vendor.example/ns/";
        }
    }
	
	public void setProperty(int arg0, Object arg1) {
    }
	
	/**
	 * A null node leaves the record unchanged; any other node must be an AttributeContainer, or
	 * the cast throws ClassCastException.
	 */
	public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		
		
		if (paramObject == null)
			return;
		AttributeContainer inObj = (AttributeContainer) paramObject;
		// The node is stored first, so if a later conversion throws, getOriginalXmlSource still
		// returns it while only the fields from children before the failing one have been set.
		this.__source = inObj;
		if (inObj instanceof SoapObject)
		{
			SoapObject soapObject=(SoapObject)inObj;
	        int size = soapObject.getPropertyCount();
	        // A single pass in document order; a repeated element name overwrites the earlier
	        // value, and unknown names are ignored because loadProperty returns false for them.
	        for ( int i0 = 0; i0 < size; i0++)
	        {
	            // getPropertyInfo on the parsed node gives both the child's name and its value in
	            // info.value, and loadProperty uses both.
	            PropertyInfo info = soapObject.getPropertyInfo(i0);
	            this.loadProperty(info, soapObject, __envelope);
	        }
		}


	}
	/**
	 * Dispatches on the exact element name and returns true for any of the fifteen known names,
	 * even when nothing is assigned; soapObject and __envelope are not read.
	 */
	public boolean loadProperty(PropertyInfo info ,SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope )
	{
		Object obj = info.value;
		
        if (info.name.equals("EventRecordId"))
        {
            // A null value keeps EventRecordId at its current value, 0 for a new record, and every
            // branch below repeats this check.
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    // The text is checked for null before parsing, so Long.valueOf is never given
                    // null.
                    if(j.toString() != null)
                    {
                        // Long.valueOf parses the text as a signed decimal, so "42" becomes 42L,
                        // while empty or non-numeric text, or a number beyond the long range,
                        // throws NumberFormatException out of loadFromSoap; EventType, DeviceId
                        // and EventFilterTypeID follow the same rule.
                        this.EventRecordId = Long.valueOf(j.toString());
                    }

                }
                else if (obj instanceof Long)
                {
                    // Only an already boxed Long is taken directly; an Integer or any other Number
                    // falls through both branches and leaves EventRecordId unchanged.
                    this.EventRecordId = (Long)obj;
                }
            }
            return true;
        }
        else if (info.name.equals("EventType"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.EventType = Long.valueOf(j.toString());
                    }

                }
                else if (obj instanceof Long)
                {
                    this.EventType = (Long)obj;
                }
            }
            return true;
        }
        else if (info.name.equals("Event"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        // String fields take the primitive's text as it is, with no trimming or
                        // parsing.
                        this.Event = j.toString();
                    }

                }
                else if (obj instanceof String)
                {
                    this.Event = (String)obj;
                }
                else
                {
                    // Unlike the numeric and Boolean branches, a non-null value of any other type,
                    // such as a nested SoapObject, sets the field to the empty string instead of
                    // leaving it unchanged.
                    this.Event = "";
                }
            }
            return true;
        }
        else if (info.name.equals("Originator"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.Originator = j.toString();
                    }

                }
                else if (obj instanceof String)
                {
                    this.Originator = (String)obj;
                }
                else
                {
                    this.Originator = "";
                }
            }
            return true;
        }
        else if (info.name.equals("Notice"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.Notice = j.toString();
                    }

                }
                else if (obj instanceof String)
                {
                    this.Notice = (String)obj;
                }
                else
                {
                    this.Notice = "";
                }
            }
            return true;
        }
        else if (info.name.equals("Notes"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.Notes = j.toString();
                    }

                }
                else if (obj instanceof String)
                {
                    this.Notes = (String)obj;
                }
                else
                {
                    this.Notes = "";
                }
            }
            return true;
        }
        else if (info.name.equals("HasNotes"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        // Only the text true, ignoring case, sets the flag; "false", "0" and "1"
                        // all give FALSE, and IsLocked and IsHidden follow the same rule.
                        this.HasNotes = Boolean.valueOf(j.toString());
                    }

                }
                else if (obj instanceof Boolean)
                {
                    this.HasNotes = (Boolean)obj;
                }
            }
            return true;
        }
        else if (info.name.equals("IsLocked"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.IsLocked = Boolean.valueOf(j.toString());
                    }

                }
                else if (obj instanceof Boolean)
                {
                    this.IsLocked = (Boolean)obj;
                }
            }
            return true;
        }
        else if (info.name.equals("IsHidden"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.IsHidden = Boolean.valueOf(j.toString());
                    }

                }
                else if (obj instanceof Boolean)
                {
                    this.IsHidden = (Boolean)obj;
                }
            }
            return true;
        }
        else if (info.name.equals("RecDateTimeGMT"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        // The GMT and local date strings are kept exactly as received, and no date
                        // parsing or time zone conversion happens here.
                        this.RecDateTimeGMT = j.toString();
                    }

                }
                else if (obj instanceof String)
                {
                    this.RecDateTimeGMT = (String)obj;
                }
                else
                {
                    this.RecDateTimeGMT = "";
                }
            }
            return true;
        }
        else if (info.name.equals("RecDateLocal"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.RecDateLocal = j.toString();
                    }

                }
                else if (obj instanceof String)
                {
                    this.RecDateLocal = (String)obj;
                }
                else
                {
                    this.RecDateLocal = "";
                }
            }
            return true;
        }
        else if (info.name.equals("RecDateSuffix"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.RecDateSuffix = j.toString();
                    }

                }
                else if (obj instanceof String)
                {
                    this.RecDateSuffix = (String)obj;
                }
                else
                {
                    this.RecDateSuffix = "";
                }
            }
            return true;
        }
        else if (info.name.equals("FilterClass"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        // Unlike the other numeric fields, this one passes the whole SoapPrimitive
                        // to SoapValues.toInteger rather than its text.
                        this.FilterClass = SoapValues.toInteger(j);
                    }

                }
                else if (obj instanceof Integer)
                {
                    // An Integer value is stored directly; a Long here, although numeric, is not
                    // matched and leaves FilterClass unchanged.
                    this.FilterClass = (Integer)obj;
                }
            }
            return true;
        }
        else if (info.name.equals("DeviceId"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        // DeviceId is parsed the same way, so for example the text "-7" yields
                        // -7L.
                        this.DeviceId = Long.valueOf(j.toString());
                    }

                }
                else if (obj instanceof Long)
                {
                    this.DeviceId = (Long)obj;
                }
            }
            return true;
        }
        else if (info.name.equals("EventFilterTypeID"))
        {
            if (obj!= null)
            {
                if (obj instanceof SoapPrimitive)
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null)
                    {
                        this.EventFilterTypeID = Long.valueOf(j.toString());
                    }

                }
                else if (obj instanceof Long)
                {
                    this.EventFilterTypeID = (Long)obj;
                }
            }
            return true;
        }
		// Returning false tells the caller that the element name matched none of the fifteen
		// fields.
		return false;
		}
}
