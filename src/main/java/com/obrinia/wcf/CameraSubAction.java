/*
 * Holds one sub-action record of four numeric values, SubActionID, DeviceID, Type and Action, and
 * moves it between SOAP and Java. The constructor and the DeviceID initializer set all four to
 * zero, so a fresh instance reports zeros rather than null. loadFromSoap keeps the incoming
 * container and feeds each child of a SoapObject to loadProperty, which parses text values or
 * accepts values that already have the field's boxed type. getProperty and getPropertyInfo share
 * the index order 0 SubActionID, 1 DeviceID, 2 Type, 3 Action.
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

public class CameraSubAction extends AttributeContainer implements KvmSerializable, Serializable {
    public Integer Action;
    public Long DeviceID = 0L;
    public Long SubActionID;
    private transient Object __source;
    public Integer Type;

    public CameraSubAction() {
        Long l = 0L;
        this.SubActionID = l;
        this.Type = 0;
        this.Action = 0;
    }

    public Object getOriginalXmlSource() {
        return this.__source;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public Object getProperty(int i) {
        // Fields are returned as they are, with no SoapPrimitive.l substitution for null; an index
        // outside 0..3 returns null.
        if (i == 0) {
            return this.SubActionID;
        }
        if (i == 1) {
            return this.DeviceID;
        }
        if (i == 2) {
            return this.Type;
        }
        if (i != 3) {
            return null;
        }
        return this.Action;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public int getPropertyCount() {
        return 4;
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // The two Long fields take PropertyInfo.s and the two Integer fields take PropertyInfo.r;
        // an index outside 0..3 leaves propertyInfo unchanged.
        if (i == 0) {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "SubActionID";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == 1) {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "DeviceID";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i == 2) {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "Type";
            propertyInfo.j = "https://services.example/TC2/";
        } else if (i != 3) {
        } else {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "Action";
            propertyInfo.j = "https://services.example/TC2/";
        }
    }

    public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        // A non-null obj that is not an AttributeContainer throws ClassCastException here, before
        // __source is set.
        AttributeContainer attributeContainer = (AttributeContainer) obj;
        this.__source = attributeContainer;
        if (attributeContainer instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) attributeContainer;
            int propertyCount = soapObject.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                // The boolean from loadProperty is ignored, so unknown children are skipped, and a
                // repeated name overwrites the earlier value.
                loadProperty(soapObject.g(i), soapObject, extendedSoapSerializationEnvelope);
            }
        }
    }

    public boolean loadProperty(PropertyInfo propertyInfo, SoapObject soapObject, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        // For each name, a SoapPrimitive is read through its toString, a value already of the
        // field's boxed type is stored directly, and anything else leaves the field unchanged.
        // Returns true for all four names, false otherwise.
        Object obj = propertyInfo.l;
        if (propertyInfo.i.equals("SubActionID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        // Long.valueOf turns "42" into 42L but throws NumberFormatException on
                        // text such as "12a", and nothing here catches it, so it propagates out of
                        // loadFromSoap.
                        this.SubActionID = Long.valueOf(soapPrimitive.toString());
                    }
                } else if (obj instanceof Long) {
                    this.SubActionID = (Long) obj;
                }
            }
            return true;
        } else if (propertyInfo.i.equals("DeviceID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.DeviceID = Long.valueOf(soapPrimitive.toString());
                    }
                } else if (obj instanceof Long) {
                    this.DeviceID = (Long) obj;
                }
            }
            return true;
        } else if (propertyInfo.i.equals("Type")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        // Type and Action are converted with SoapValues.toInteger rather than parsed in place.
                        this.Type = SoapValues.toInteger(soapPrimitive);
                    }
                } else if (obj instanceof Integer) {
                    // Only an Integer is accepted unconverted; a Long here matches no branch and
                    // leaves Type as it was.
                    this.Type = (Integer) obj;
                }
            }
            return true;
        } else if (propertyInfo.i.equals("Action")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive soapPrimitive = (SoapPrimitive) obj;
                    if (soapPrimitive.toString() != null) {
                        this.Action = SoapValues.toInteger(soapPrimitive);
                    }
                } else if (obj instanceof Integer) {
                    this.Action = (Integer) obj;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override // org.ksoap2.serialization.KvmSerializable
    public void setProperty(int i, Object obj) {
    }
}
