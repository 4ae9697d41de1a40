/*
 * Maps one feature record between the ksoap2 object model and Java fields, in both directions. For
 * outgoing messages, ksoap2 walks indexes 0 to getPropertyCount()-1, reading each element's name,
 * type and namespace from getPropertyInfo and its value from getProperty, so those methods must
 * agree on one index order. For incoming messages, loadFromSoap keeps the received node and hands
 * each child to loadProperty, which matches it by element name, so incoming element order does not
 * matter.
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

public class UserFeatureCacheInfo extends AttributeContainer implements Serializable, KvmSerializable {
    public Integer FeatureId;
    public String FeatureName;
    public Boolean FeatureEnabled;
    private transient Object __source;

    /**
     * Id and flag start at 0 and false so a fresh instance has concrete values to send; the name
     * stays null until it is loaded or assigned.
     */
    public UserFeatureCacheInfo() {
        FeatureId = 0;
        FeatureEnabled = false;
    }

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    public Object getProperty(int index) {
        if (index == 0) {
            return this.FeatureId;
        }
        if (index == 1) {
            // A null name is replaced by SoapPrimitive.l, while the boxed id and flag are returned
            // as they are.
            return this.FeatureName == null ? SoapPrimitive.l : this.FeatureName;
        }
        if (index == 2) {
            return this.FeatureEnabled;
        }
        return null;
    }

    public void setProperty(int index, Object value) {
    }

    public int getPropertyCount() {
        return 3;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "FeatureId";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "FeatureName";
            info.namespace = "https://services.example/TC2/";
        } else if (index == 2) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "FeatureEnabled";
            info.namespace = "https://services.example/TC2/";
        }
    }

    /**
     * Returns without change for null input, and a non-null argument that is not an
     * AttributeContainer throws ClassCastException. The node is stored as the source even when it
     * is not a SoapObject, in which case no field is read. Children are read in order, so a
     * repeated element overwrites the earlier one, and the result of loadProperty is ignored.
     */
    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }
        AttributeContainer obj = (AttributeContainer) soapObject;
        this.__source = obj;
        if (obj instanceof SoapObject) {
            SoapObject soapChild = (SoapObject) obj;
            int childCount = soapChild.getPropertyCount();
            for (int i = 0; i < childCount; i++) {
                this.loadProperty(soapChild.getPropertyInfo(i), soapChild, envelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
        Object obj = info.getValue();

        if (info.name.equals("FeatureId")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    // Only a SoapPrimitive with text is converted; a value of any type other than
                    // Integer leaves FeatureId as it was.
                    if (j.toString() != null) {
                        this.FeatureId = SoapValues.toInteger(j);
                    }

                } else if (obj instanceof Integer) {
                    this.FeatureId = (Integer) obj;
                }

            }
            return true;
        } else if (info.name.equals("FeatureName")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.FeatureName = j.toString();
                    }

                } else if (obj instanceof String) {
                    this.FeatureName = (String) obj;
                } else {
                    // Unlike the id and flag, a value of unexpected type clears the name to an
                    // empty string instead of keeping the old one.
                    this.FeatureName = "";
                }
            }

            return true;
        } else if (info.name.equals("FeatureEnabled")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Boolean.valueOf ignores case and is true only for the text true, so
                        // "True" gives true while "1" or "yes" give false.
                        this.FeatureEnabled = Boolean.valueOf(j.toString());
                    }

                } else if (obj instanceof Boolean) {
                    this.FeatureEnabled = (Boolean) obj;
                }

            }
            return true;
        }
        // Unknown element names return false and leave every field untouched.
        return false;
    }


}
