/*
 * Extends WebMethodResults with three more SOAP slots: an options object, a user list and an
 * urgent sync count. The slots are numbered after whatever the superclass reports from
 * getPropertyCount, so getProperty and getPropertyInfo compute p from the superclass and use
 * offsets 0, 1 and 2 from it. loadProperty matches by name instead. Any other index or name falls
 * through to the superclass.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserListResults extends WebMethodResults {
    public UserManagementOptions UserManagementOptions;
    public ArrayOfUserListDetail Users;
    /**
     * Starts at 0, so getProperty returns a number even when the response omits the element or
     * carries a value of another type.
     */
    public Integer UrgentSyncCount = 0;

    public Object getProperty(int index) {
        int p = super.getPropertyCount();
        // Example: if the superclass reports 4 slots, index 4 is the options, 5 the users and 6
        // the count, while index 3 goes to super.getProperty; null object fields come back as
        // SoapPrimitive.l.
        return index == p + 0 ? ((this.UserManagementOptions == null) ? SoapPrimitive.l : this.UserManagementOptions) : index == p + 1 ? ((this.Users == null) ? SoapPrimitive.l : this.Users) : index == p + 2 ? this.UrgentSyncCount : super.getProperty(index);
    }

    public int getPropertyCount() {
        return super.getPropertyCount() + 3;
    }

    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable h, PropertyInfo info) {
        int p = super.getPropertyCount();
        if (index == p + 0) {
            info.m = com.obrinia.wcf.UserManagementOptions.class;
            info.i = "UserManagementOptions";
            info.j = "https://services.example/TC2/";
        } else if (index == p + 1) {
            info.m = PropertyInfo.u;
            info.i = "Users";
            info.j = "https://services.example/TC2/";
        } else if (index == p + 2) {
            info.m = PropertyInfo.r;
            info.i = "UrgentSyncCount";
            info.j = "https://services.example/TC2/";
        }
        // super.getPropertyInfo runs for every index, including the three filled above, so the
        // superclass always sees the descriptor after this method has set it.
        super.getPropertyInfo(index, h, info);
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null)
            return;
        // A null argument returns early and leaves every field as it was; an argument that is not
        // an AttributeContainer fails here with ClassCastException before delegation.
        AttributeContainer soapObject = (AttributeContainer) obj;
        super.loadFromSoap(obj, envelope);
    }

    /**
     * Matching is by the descriptor's i text rather than by index, so element order in the
     * response does not matter; a matched name returns true even when its value is null.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.l;
        if (info.i.equals("UserManagementOptions")) {
            if (obj != null)
                this.UserManagementOptions = (UserManagementOptions) envelope.get(obj, com.obrinia.wcf.UserManagementOptions.class, false);
            return true;
        }
        if (info.i.equals("Users")) {
            if (obj != null)
                this.Users = (ArrayOfUserListDetail) envelope.get(obj, ArrayOfUserListDetail.class, false);
            return true;
        }
        if (info.i.equals("UrgentSyncCount")) {
            if (obj != null)
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    // A SoapPrimitive whose text is null leaves the count at its previous value;
                    // otherwise SoapValues.toInteger converts it, a boxed Integer is taken as is,
                    // and any other type is ignored.
                    if (primitive.toString() != null)
                        this.UrgentSyncCount = SoapValues.toInteger(primitive);
                } else if (obj instanceof Integer) {
                    this.UrgentSyncCount = (Integer) obj;
                }
            return true;
        }
        // Unmatched names go to the superclass, which decides the return value.
        return super.loadProperty(info, soapObject, envelope);
    }

    public void setProperty(int index, Object value) {
    }
}
