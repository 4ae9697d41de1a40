/*
 * Maps one scene's summary, a name, an enabled flag, an icon id, a scene id and an in-use flag,
 * between SOAP elements and Java fields. loadFromSoap keeps the raw input and passes each child of
 * a SoapObject to loadProperty, which assigns by element name. getPropertyInfo and getProperty
 * describe the same five fields at fixed indices 0 to 4.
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

public class SceneInfo extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Transient, so the raw source is not carried through Java serialization.
     */
    private transient Object __source;
    /**
     * Fields keep these defaults until a matching element is loaded: false, 0, 0L and false, with
     * a null name.
     */
    public Boolean IsSceneEnabled = false;
    public Integer SceneIconID = 0;
    public Long SceneID = 0L;
    public Boolean InUse = false;
    public String SceneName;

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SceneName";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 1) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "IsSceneEnabled";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "SceneIconID";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 3) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "SceneID";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 4) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "InUse";
            info.namespace = "https://services.vendor.example/ns/";
        }
    }

    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (soapObject == null) {
            return;
        }
        // The cast throws ClassCastException for an argument that is not an AttributeContainer.
        AttributeContainer attributeContainer = (AttributeContainer) soapObject;
        this.__source = soapObject;
        // An AttributeContainer that is not a SoapObject is recorded as the source but fills no
        // fields.
        if (soapObject instanceof SoapObject) {
            SoapObject soapObject2 = (SoapObject) soapObject;
            int propertyCount = soapObject2.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                loadProperty(soapObject2.getPropertyInfo(i), soapObject2, soapEnvelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope soapEnvelope) {
        Object obj = info.value;
        if (info.name.equals("SceneName")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.SceneName = primitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.SceneName = (String) obj;
                } else {
                    // A non-null value of any other type resets the name to an empty string.
                    this.SceneName = "";
                }
            }
            return true;
        } else if (info.name.equals("IsSceneEnabled")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        // Boolean.valueOf accepts "true" in any letter case and turns every other
                        // text, including "1", into false.
                        this.IsSceneEnabled = Boolean.valueOf(primitive.toString());
                    }
                } else if (obj instanceof Boolean) {
                    // A non-null value of another type leaves the flag unchanged.
                    this.IsSceneEnabled = (Boolean) obj;
                }
            }
            return true;
        } else if (info.name.equals("SceneIconID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        // Conversion of the primitive to Integer is delegated to
                        // SoapValues.toInteger.
                        this.SceneIconID = SoapValues.toInteger(primitive);
                    }
                } else if (obj instanceof Integer) {
                    this.SceneIconID = (Integer) obj;
                }
            }
            return true;
        } else if (info.name.equals("SceneID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        // Parses the text as a long, e.g. "301" gives 301L; non-numeric text
                        // throws NumberFormatException.
                        this.SceneID = Long.valueOf(primitive.toString());
                    }
                } else if (obj instanceof Long) {
                    this.SceneID = (Long) obj;
                }
            }
            return true;
        } else if (!info.name.equals("InUse")) {
            // None of the five names matched, so false tells the caller this element was not
            // consumed.
            return false;
        } else {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        // Same parsing as IsSceneEnabled: only text equal to "true", ignoring
                        // case, yields true.
                        this.InUse = Boolean.valueOf(primitive.toString());
                    }
                } else if (obj instanceof Boolean) {
                    this.InUse = (Boolean) obj;
                }
            }
            return true;
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            Object obj = this.SceneName;
            // A null name is sent as SoapPrimitive.NULL; the other fields are returned as they
            // are.
            return obj == null ? SoapPrimitive.NULL : obj;
        } else if (index == 1) {
            return this.IsSceneEnabled;
        } else {
            if (index == 2) {
                return this.SceneIconID;
            }
            if (index == 3) {
                return this.SceneID;
            }
            if (index != 4) {
                // Indices outside 0 to 4 return plain null.
                return null;
            }
            return this.InUse;
        }
    }

    /**
     * Returns the object from the last non-null loadFromSoap call, or null before any load or
     * after Java deserialization.
     */
    public Object getOriginalXmlSource() {
        return this.__source;
    }

    @Override
    public int getPropertyCount() {
        // Serialization asks for indices 0 to one less than this count, so it must match the five
        // cases in getPropertyInfo and getProperty.
        return 5;
    }

    @Override
    public void setProperty(int index, Object obj) {
    }
}
