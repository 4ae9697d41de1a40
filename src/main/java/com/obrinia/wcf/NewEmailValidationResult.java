/*
 * Adds two strings, an integer status and a byte array on top of WebMethodResults, whose
 * properties take the lower slot numbers. getProperty, getPropertyInfo and getPropertyCount shift
 * the index past the base count to answer for the four extra slots and defer the remaining indices
 * to the base class. Inbound, loadProperty handles these four element names and passes every other
 * name to the base class's loadProperty.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import codec.ByteEncoder;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class NewEmailValidationResult extends WebMethodResults {

    public String EmailID;
    public Integer Validationstatus = 0;
    public String PasswordGUID;
    public byte[] Image;


    public NewEmailValidationResult() {
    }

    /**
     * For example, if the base reports 3 properties, index 5 gives p0 = 2 and returns
     * PasswordGUID. Index 1 goes straight to super.getProperty, and so does a shifted index above
     * 3.
     */
    public java.lang.Object getProperty(int propertyIndex) {
        // own properties follow those of the base class
        if(propertyIndex>=super.getPropertyCount()) {
            int p0 = propertyIndex;
            p0 -= super.getPropertyCount();

            if (p0 == 0) {
                if (EmailID != null) {
                    return EmailID;
                } else {
                    return SoapPrimitive.l;
                }
            }
            if (p0 == 1) {
                return Validationstatus;
            }
            if (p0 == 2) {
                if (PasswordGUID != null) {
                    return PasswordGUID;
                } else {
                    return SoapPrimitive.l;
                }
            }
            if (p0 == 3) {
                if (Image != null) {
                    // The slot yields ByteEncoder.encode(Image) rather than the raw array, and
                    // getPropertyInfo gives it the same marker as the string slots.
                    return ByteEncoder.encode(Image);
                } else {
                    return SoapPrimitive.l;
                }
            }
        }
        return super.getProperty(propertyIndex);
    }

    public int getPropertyCount() {
        // 5 - 1 is 4, one slot for each of this class's fields, added to the base count. With a
        // base of 3 this returns 7.
        return 5 - 1 + super.getPropertyCount();
    }

    public void setProperty(int index, java.lang.Object arg1) {
    }

    public void getPropertyInfo(int propertyIndex, java.util.Hashtable arg1, PropertyInfo info) {
        // The shifted index p0 runs from 0 to 3 for this class's own slots, in the same order as
        // getProperty.
        if(propertyIndex>=super.getPropertyCount()) {
            int p0 = propertyIndex;
            p0 -= super.getPropertyCount();

            if (p0 == 0) {
                info.m = PropertyInfo.q;
                info.i = "EmailID";
                info.j = "https://services.vendor.example/TC2/";
            }
            else if (p0 == 1) {
                info.m = PropertyInfo.r;
                info.i = "Validationstatus";
                info.j = "https://services.vendor.example/TC2/";
            }
            else if (p0 == 2) {
                info.m = PropertyInfo.q;
                info.i = "PasswordGUID";
                info.j = "https://services.vendor.example/TC2/";
            }
            else if (p0 == 3) {
                info.m = PropertyInfo.q;
                info.i = "Image";
                info.j = "https://services.vendor.example/TC2/";
            }
        }
        // the base class is consulted for every index
        super.getPropertyInfo(propertyIndex, arg1, info);
    }

    /**
     * Returns on null, and otherwise casts the input to AttributeContainer, so any other type
     * throws ClassCastException. The object is then handed to the base class, and this class keeps
     * no source object of its own.
     */
    public void loadFromSoap(Object paramObject, ExtendedSoapSerializationEnvelope soapSerializationEnvelope) {
        if (paramObject == null) return;

        org.ksoap2.serialization.AttributeContainer inObj = (org.ksoap2.serialization.AttributeContainer)paramObject;

        super.loadFromSoap(paramObject, soapSerializationEnvelope);
    }  //end loadFromSoap()

    /**
     * Returns true for the four names below even when the value is null and nothing is assigned.
     * Every other name, including the base class's elements, is passed to super.loadProperty,
     * whose result is returned.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope soapSerializationEnvelope) {
        Object obj = info.l;

        if(info.i.equals("EmailID")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        EmailID = j.toString();
                    }
                }
                else if(obj instanceof String){
                    EmailID = (String)obj;
                }
                else {
                    EmailID = "";
                }

            }
            return true;

        }

        // Converted through SoapValues.toInteger from a SoapPrimitive, or taken as is from an
        // Integer. Any other type leaves the previous value, which is 0 for a fresh object.
        if(info.i.equals("Validationstatus")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        Validationstatus = SoapValues.toInteger(j);
                    }
                }
                else if(obj instanceof Integer){
                    Validationstatus = (Integer)obj;
                }

            }
            return true;

        }

        if(info.i.equals("PasswordGUID")) {

            if(obj != null) {

                if(obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null) {
                        PasswordGUID = j.toString();
                    }
                }
                else if(obj instanceof String){
                    PasswordGUID = (String)obj;
                }
                else {
                    PasswordGUID = "";
                }

            }
            return true;

        }

        if(info.i.equals("Image")) {

            if(obj != null) {
                // Any non-null value is turned into bytes by Helper.getBinary. A null value keeps
                // the previous array.
                Image = Helper.getBinary(obj, false);
            }
            return true;

        }

        return super.loadProperty(info, soapObject, soapSerializationEnvelope);
    } //end loadProperty()


}
