/*
 * Describes one motion-detection area: a shape name plus five integers for its size, start
 * position and sensitivity, exchanged with a SOAP service. loadFromSoap walks the element's
 * children and routes each one through loadProperty by name. The writing side lists the six fields
 * in the fixed order height, sensitivity, shape, start_x, start_y, width at indexes 0 to 5.
 * getPropertyCount, getProperty and getPropertyInfo must all keep that order, since a mismatch
 * would pair a value with the wrong name.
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

public class MotionArea extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Transient, so Java serialization drops it and a deserialized copy has null here.
     */
    private transient Object originalSource;

    public Object getOriginalXmlSource() {
        return this.originalSource;
    }

    /**
     * The integer fields start at 0 and keep their current value when a load has no usable value
     * for them.
     */
    public Integer height = 0;
    public Integer sensitivity = 0;
    public String shape;
    public Integer start_x = 0;
    public Integer start_y = 0;
    public Integer width = 0;

    public MotionArea() {
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return this.height;
        }
        if (propertyIndex == 1) {
            return this.sensitivity;
        }
        if (propertyIndex == 2) {
            // Shape is the only string and the only field that can be null; in that case it is
            // sent as SoapPrimitive.l.
            return this.shape == null ? SoapPrimitive.l : this.shape;
        }
        if (propertyIndex == 3) {
            return this.start_x;
        }
        if (propertyIndex == 4) {
            return this.start_y;
        }
        if (propertyIndex == 5) {
            return this.width;
        }
        // Any index outside 0..5 returns null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 6;
    }

    @Override
    public void setProperty(int propertyIndex, Object value) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        // Integer fields use PropertyInfo.r and the one string, shape at index 2, uses
        // PropertyInfo.q; each name must equal the one loadProperty matches.
        if (propertyIndex == 0) {
            info.m = PropertyInfo.r;
            info.i = "height";
            info.j = "https://ns.example/service/";
        } else if (propertyIndex == 1) {
            info.m = PropertyInfo.r;
            info.i = "sensitivity";
            info.j = "https://ns.example/service/";
        } else if (propertyIndex == 2) {
            info.m = PropertyInfo.q;
            info.i = "shape";
            info.j = "https://ns.example/service/";
        } else if (propertyIndex == 3) {
            info.m = PropertyInfo.r;
            info.i = "start_x";
            info.j = "https://ns.example/service/";
        } else if (propertyIndex == 4) {
            info.m = PropertyInfo.r;
            info.i = "start_y";
            info.j = "https://ns.example/service/";
        } else if (propertyIndex == 5) {
            info.m = PropertyInfo.r;
            info.i = "width";
            info.j = "https://ns.example/service/";
        }
    }

    public void loadFromSoap(Object paramObject,
                             ExtendedSoapSerializationEnvelope __envelope) {
        if (paramObject == null)
            return;
        // A non-null input that is not an AttributeContainer throws ClassCastException; one that
        // is not a SoapObject is stored but has no children read.
        AttributeContainer inObj = (AttributeContainer) paramObject;
        this.originalSource = inObj;


        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            // Worked case: an element with children width, then height, then width sets width
            // twice, and the second value is kept.
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.g(i0);
                loadProperty(info, soapObject, __envelope);
            }
        }

    }

    /**
     * Name matching is exact and case-sensitive, so a child named Height would fall through to
     * false.
     */
    public boolean loadProperty(PropertyInfo info, SoapObject soapObject, ExtendedSoapSerializationEnvelope __envelope) {
        Object obj = info.l;
        if (info.i.equals("height")) {
            if (obj != null) {
                // For each integer field, a SoapPrimitive is converted with SoapValues.toInteger,
                // an Integer is copied, and other types or null leave the field alone.
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.height = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof Integer) {
                    this.height = (Integer) obj;
                }
            }
            return true;
        } else if (info.i.equals("sensitivity")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.sensitivity = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof Integer) {
                    this.sensitivity = (Integer) obj;
                }
            }
            return true;
        } else if (info.i.equals("shape")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.shape = j.toString();
                    }
                } else if (obj instanceof String) {
                    this.shape = (String) obj;
                } else {
                    this.shape = "";
                }
            }
            return true;
        } else if (info.i.equals("start_x")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.start_x = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof Integer) {
                    this.start_x = (Integer) obj;
                }
            }
            return true;
        } else if (info.i.equals("start_y")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.start_y = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof Integer) {
                    this.start_y = (Integer) obj;
                }
            }
            return true;
        } else if (info.i.equals("width")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) obj;
                    if (j.toString() != null) {
                        this.width = SoapValues.toInteger(j);
                    }
                } else if (obj instanceof Integer) {
                    this.width = (Integer) obj;
                }
            }
            return true;
        }
        // Returns false for names outside the six fields, so callers can tell an unknown child
        // apart.
        return false;
    }

}
