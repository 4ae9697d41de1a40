/*
 * Maps one scene's automation record between SOAP elements and Java fields. The fields are a
 * SceneInfo header, three long ids, a serial text and three array wrappers of switch, thermostat
 * and lock status. loadFromSoap keeps the raw input and feeds each child of a SoapObject to
 * loadProperty, which chooses the target field by element name. getPropertyInfo and getProperty
 * describe the same eight fields by fixed indices 0 to 7, matching getPropertyCount.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SceneAutomationInfo extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Transient, so it is dropped by Java serialization and reads back as null afterwards.
     */
    private transient Object __source;
    public ArrayOfSceneStatusLock AutomationLock;
    public ArrayOfSceneStatusSwitch AutomationSwitch;
    public ArrayOfSceneStatusThermostat AutomationThermostat;
    public String DeviceSerialText;
    public SceneInfo SceneInfoHeader;
    public Long AccountID = 0L;
    public Long DeviceID = 0L;
    public Long DeviceSerialNumber = 0L;

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        if (index == 0) {
            // Nested complex types give their Java class as the type; the three array wrappers at
            // indices 5 to 7 are declared as VECTOR_CLASS instead.
            info.type = SceneInfo.class;
            info.name = "SceneInfoHeader";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 1) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "AccountID";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 2) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "DeviceID";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 3) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "DeviceSerialNumber";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "DeviceSerialText";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 5) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "AutomationSwitch";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 6) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "AutomationThermostat";
            info.namespace = "https://services.vendor.example/ns/";
        } else if (index == 7) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "AutomationLock";
            info.namespace = "https://services.vendor.example/ns/";
        }
    }

    public void loadFromSoap(Object soapObject, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (soapObject == null) {
            return;
        }
        // The cast throws ClassCastException for an argument that is not an AttributeContainer,
        // before the source is recorded.
        AttributeContainer attributeContainer = (AttributeContainer) soapObject;
        this.__source = soapObject;
        // An AttributeContainer that is not a SoapObject, such as a SoapPrimitive, is still stored
        // as the source but loads no fields.
        if (soapObject instanceof SoapObject) {
            SoapObject soapObject2 = (SoapObject) soapObject;
            int propertyCount = soapObject2.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                // The boolean result is discarded, so child elements with unknown names are
                // skipped.
                loadProperty(soapObject2.getPropertyInfo(i), soapObject2, soapEnvelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope soapEnvelope) {
        Object obj = info.value;
        if (info.name.equals("SceneInfoHeader")) {
            if (obj != null) {
                // The envelope converts the child into the requested class; a null child leaves
                // the header as it was.
                this.SceneInfoHeader = (SceneInfo) soapEnvelope.get(obj, SceneInfo.class, false);
            }
            return true;
        } else if (info.name.equals("AccountID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        // Parses the primitive's text as a long, e.g. "5120" gives 5120L;
                        // non-numeric text throws NumberFormatException.
                        this.AccountID = Long.valueOf(primitive.toString());
                    }
                } else if (obj instanceof Long) {
                    this.AccountID = (Long) obj;
                }
            }
            return true;
        } else if (info.name.equals("DeviceID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.DeviceID = Long.valueOf(primitive.toString());
                    }
                } else if (obj instanceof Long) {
                    this.DeviceID = (Long) obj;
                }
            }
            return true;
        } else if (info.name.equals("DeviceSerialNumber")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.DeviceSerialNumber = Long.valueOf(primitive.toString());
                    }
                } else if (obj instanceof Long) {
                    this.DeviceSerialNumber = (Long) obj;
                }
            }
            return true;
        } else if (info.name.equals("DeviceSerialText")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    if (primitive.toString() != null) {
                        this.DeviceSerialText = primitive.toString();
                    }
                } else if (obj instanceof String) {
                    this.DeviceSerialText = (String) obj;
                } else {
                    // Any other non-null value, such as a nested SoapObject, clears the serial
                    // text to an empty string.
                    this.DeviceSerialText = "";
                }
            }
            return true;
        } else if (info.name.equals("AutomationSwitch")) {
            if (obj != null) {
                // Each array wrapper is built by the envelope from the child value, using the
                // wrapper class as the target type.
                this.AutomationSwitch = (ArrayOfSceneStatusSwitch) soapEnvelope.get(obj, ArrayOfSceneStatusSwitch.class, false);
            }
            return true;
        } else if (info.name.equals("AutomationThermostat")) {
            if (obj != null) {
                this.AutomationThermostat = (ArrayOfSceneStatusThermostat) soapEnvelope.get(obj, ArrayOfSceneStatusThermostat.class, false);
            }
            return true;
        } else if (!info.name.equals("AutomationLock")) {
            // None of the eight names matched, so false tells the caller this element was not
            // consumed.
            return false;
        } else {
            if (obj != null) {
                this.AutomationLock = (ArrayOfSceneStatusLock) soapEnvelope.get(obj, ArrayOfSceneStatusLock.class, false);
            }
            return true;
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            Object obj = this.SceneInfoHeader;
            // Null references go out as SoapPrimitive.NULL; the three Long ids start at 0L and are
            // only assigned non-null values, so they are returned directly.
            return obj == null ? SoapPrimitive.NULL : obj;
        } else if (index == 1) {
            return this.AccountID;
        } else {
            if (index == 2) {
                return this.DeviceID;
            }
            if (index == 3) {
                return this.DeviceSerialNumber;
            }
            if (index == 4) {
                Object obj2 = this.DeviceSerialText;
                return obj2 == null ? SoapPrimitive.NULL : obj2;
            } else if (index == 5) {
                Object obj3 = this.AutomationSwitch;
                return obj3 == null ? SoapPrimitive.NULL : obj3;
            } else if (index == 6) {
                Object obj4 = this.AutomationThermostat;
                return obj4 == null ? SoapPrimitive.NULL : obj4;
            } else if (index != 7) {
                // Indices outside 0 to 7 return plain null, not SoapPrimitive.NULL.
                return null;
            } else {
                Object obj5 = this.AutomationLock;
                return obj5 == null ? SoapPrimitive.NULL : obj5;
            }
        }
    }

    /**
     * Returns the object passed to the last non-null loadFromSoap call, or null if none has
     * happened on this instance.
     */
    public Object getOriginalXmlSource() {
        return this.__source;
    }

    @Override
    public int getPropertyCount() {
        // The serializer walks indices 0 to one less than this count, so it has to match the eight
        // cases in getPropertyInfo and getProperty.
        return 8;
    }

    @Override
    public void setProperty(int index, Object obj) {
    }
}
