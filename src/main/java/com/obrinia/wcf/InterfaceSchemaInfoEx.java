/*
 * Extends InterfaceSchemaInfo with six string settings, appended after every property the base
 * class already exposes. getPropertyCount, getProperty and getPropertyInfo all offset by
 * super.getPropertyCount(), so the six extra slots sit at the end of the index range and lower
 * indices stay with the base. On reading, loadFromSoap passes the container to the base, and
 * loadProperty fills the six fields by element name, passing any other name to super.loadProperty.
 * Each name used in getPropertyInfo must match the name loadProperty compares against, or a value
 * would be written but never read back.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class InterfaceSchemaInfoEx extends InterfaceSchemaInfo {
    public String AndroidDownloadURL;
    public String AppleDownloadURL;
    public String BlackBerryDownloadURL;
    public String CompanyEmailAddress;
    public String LoginURL;
    public String SupportPhoneNumber;

    @Override
    public Object getProperty(int i) {
        // The base count is read once and used as the offset. If the base has 4 properties, index
        // 4 is LoginURL and index 9 is BlackBerryDownloadURL.
        int propertyCount = super.getPropertyCount();
        if (i == propertyCount + 0) {
            Object obj = this.LoginURL;
            // A null field is swapped for SoapPrimitive.l, so these six indices never return null
            // to the caller.
            return obj == null ? SoapPrimitive.l : obj;
        } else if (i == propertyCount + 1) {
            Object obj = this.SupportPhoneNumber;
            return obj == null ? SoapPrimitive.l : obj;
        } else if (i == propertyCount + 2) {
            Object obj = this.CompanyEmailAddress;
            return obj == null ? SoapPrimitive.l : obj;
        } else if (i == propertyCount + 3) {
            Object obj = this.AppleDownloadURL;
            return obj == null ? SoapPrimitive.l : obj;
        } else if (i == propertyCount + 4) {
            Object obj = this.AndroidDownloadURL;
            return obj == null ? SoapPrimitive.l : obj;
        } else if (i == propertyCount + 5) {
            Object obj = this.BlackBerryDownloadURL;
            return obj == null ? SoapPrimitive.l : obj;
        } else {
            // Indices below the base count, and any beyond the six extra ones, go to the base
            // implementation.
            return super.getProperty(i);
        }
    }

    @Override
    public int getPropertyCount() {
        // The six here must match the branch count in getProperty and getPropertyInfo, or index
        // lookups would fall past the last handled slot.
        return super.getPropertyCount() + 6;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        int propertyCount = super.getPropertyCount();
        if (i == propertyCount + 0) {
            // Each branch makes the same three assignments. The strings written to propertyInfo.i
            // are exactly the ones loadProperty compares against, so rename both together.
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "LoginURL";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == propertyCount + 1) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "SupportPhoneNumber";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == propertyCount + 2) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "CompanyEmailAddress";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == propertyCount + 3) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "AppleDownloadURL";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == propertyCount + 4) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "AndroidDownloadURL";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == propertyCount + 5) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "BlackBerryDownloadURL";
            propertyInfo.j = "https://services.example/TC2/";
        }
        // This runs for every index, including the six filled above, so the base also sees the
        // same PropertyInfo after these assignments.
        super.getPropertyInfo(i, hashtable, propertyInfo);
    }

    @Override
    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        // Null input leaves every field as it was.
        if (obj == null) {
            return;
        }
        // The cast throws ClassCastException for anything that is not an AttributeContainer,
        // before the base loads anything.
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        super.loadFromSoap(obj, extendedSoapSerializationEnvelope);
    }

    @Override
    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        // Read once and shared by every name branch below.
        Object obj = propertyInfo.l;
        if (propertyInfo.i.equals("LoginURL")) {
            // A missing value keeps the current field but still reports the element as handled.
            if (obj == null) {
                return true;
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                // The primitive's text replaces the field. For example, a LoginURL primitive whose
                // text is "a" sets LoginURL to "a".
                if (soapPrimitive.toString() != null) {
                    this.LoginURL = soapPrimitive.toString();
                }
                return true;
            } else if (obj instanceof String) {
                this.LoginURL = (String) obj;
                return true;
            } else {
                // Any other value type, such as a nested SoapObject, clears the field to an empty
                // string instead of keeping the old value.
                this.LoginURL = "";
                return true;
            }
        } else if (propertyInfo.i.equals("SupportPhoneNumber")) {
            if (obj == null) {
                return true;
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                if (soapPrimitive.toString() != null) {
                    this.SupportPhoneNumber = soapPrimitive.toString();
                }
                return true;
            } else if (obj instanceof String) {
                this.SupportPhoneNumber = (String) obj;
                return true;
            } else {
                this.SupportPhoneNumber = "";
                return true;
            }
        } else if (propertyInfo.i.equals("CompanyEmailAddress")) {
            if (obj == null) {
                return true;
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                if (soapPrimitive.toString() != null) {
                    this.CompanyEmailAddress = soapPrimitive.toString();
                }
                return true;
            } else if (obj instanceof String) {
                this.CompanyEmailAddress = (String) obj;
                return true;
            } else {
                this.CompanyEmailAddress = "";
                return true;
            }
        } else if (propertyInfo.i.equals("AppleDownloadURL")) {
            if (obj == null) {
                return true;
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                if (soapPrimitive.toString() != null) {
                    this.AppleDownloadURL = soapPrimitive.toString();
                }
                return true;
            } else if (obj instanceof String) {
                this.AppleDownloadURL = (String) obj;
                return true;
            } else {
                this.AppleDownloadURL = "";
                return true;
            }
        } else if (propertyInfo.i.equals("AndroidDownloadURL")) {
            if (obj == null) {
                return true;
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                if (soapPrimitive.toString() != null) {
                    this.AndroidDownloadURL = soapPrimitive.toString();
                }
                return true;
            } else if (obj instanceof String) {
                this.AndroidDownloadURL = (String) obj;
                return true;
            } else {
                this.AndroidDownloadURL = "";
                return true;
            }
        } else if (!propertyInfo.i.equals("BlackBerryDownloadURL")) {
            return super.loadProperty(propertyInfo, soapObject, extendedSoapSerializationEnvelope);
        } else {
            if (obj == null) {
                return true;
            } else if (obj instanceof SoapPrimitive) {
                SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                if (soapPrimitive.toString() != null) {
                    this.BlackBerryDownloadURL = soapPrimitive.toString();
                }
                return true;
            } else if (obj instanceof String) {
                this.BlackBerryDownloadURL = (String) obj;
                return true;
            } else {
                this.BlackBerryDownloadURL = "";
                return true;
            }
        }
    }

    /**
     * Index writes are not stored; these fields change only through loadProperty.
     */
    @Override
    public void setProperty(int i, Object obj) {
    }
}
