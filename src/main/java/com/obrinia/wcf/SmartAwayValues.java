/*
 * Holds an active flag, a time of day, durations in hours and days, the last used end-date format,
 * an end time and two set points, and converts them to and from ksoap2 SOAP data.
 * getPropertyCount, getProperty and getPropertyInfo share the index order 0 to 7, and the enum and
 * the two BigDecimal values are written as strings. loadFromSoap walks a SoapObject's children,
 * and loadProperty parses each one by name back into a Boolean, Double, Integer, enum or
 * BigDecimal.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SmartAwayValues extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * The defaults are false, 0.0, 0 and the TimeOfDay format. TimeOfDay, EndsIn and both set
     * points start as null.
     */
    public Boolean Active = Boolean.FALSE;
    public TimeSpan TimeOfDay;
    public Double DurationInHours = 0.0;
    public Integer DurationInDays = 0;
    public Enums.AwayEndDateFormat LastUsedFormat = Enums.AwayEndDateFormat.TimeOfDay;
    public DateTimeOffset EndsIn;
    public BigDecimal EndCoolSetPoint;
    public BigDecimal EndHeatSetPoint;
    /**
     * loadFromSoap sets this field. Because it is transient, a deserialized copy returns null from
     * getOriginalXmlSource.
     */
    private transient Object originalSource;

    public Object getOriginalXmlSource() {
        return originalSource;
    }

    /**
     * Indexes 0 to 3 and 5 return the field itself, even when it is null. Indexes 4, 6 and 7
     * convert the value to a string first, and any index outside 0 to 7 returns null.
     */
    public Object getProperty(int i) {
        if (i == 0) {
            return Active;
        }
        if (i == 1) {
            return TimeOfDay;
        }
        if (i == 2) {
            return DurationInHours;
        }
        if (i == 3) {
            return DurationInDays;
        }
        if (i == 4) {
            Enums.AwayEndDateFormat format = LastUsedFormat;
            // The enum is sent as its toString() text. A null format sends SoapPrimitive.l, which
            // is a different constant from the SoapPrimitive.m used for the set points.
            return format != null ? format.toString() : SoapPrimitive.l;
        } else if (i == 5) {
            return EndsIn;
        } else {
            if (i == 6) {
                BigDecimal bd = EndCoolSetPoint;
                // BigDecimal.toString keeps the scale, so 72.50 is sent as "72.50", and it can use
                // exponent notation, as with 1E+2. A null set point sends SoapPrimitive.m.
                return bd != null ? bd.toString() : SoapPrimitive.m;
            } else if (i != 7) {
                return null;
            } else {
                BigDecimal bd2 = EndHeatSetPoint;
                if (bd2 != null) {
                    return bd2.toString();
                }
                return SoapPrimitive.m;
            }
        }
    }

    public int getPropertyCount() {
        return 8;
    }

    public void setProperty(int i, Object obj) {
    }

    /**
     * This sets m to Double.class, TimeSpan.class and DateTimeOffset.class directly for three
     * entries. It uses PropertyInfo.q for the enum and both set points, which are the three
     * indexes that getProperty turns into strings. An index outside 0 to 7 returns before j is
     * set.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (i == 0) {
            propertyInfo.m = PropertyInfo.t;
            propertyInfo.i = "Active";
        } else if (i == 1) {
            propertyInfo.m = TimeSpan.class;
            propertyInfo.i = "TimeOfDay";
        } else if (i == 2) {
            propertyInfo.m = Double.class;
            propertyInfo.i = "DurationInHours";
        } else if (i == 3) {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "DurationInDays";
        } else if (i == 4) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "LastUsedFormat";
        } else if (i == 5) {
            propertyInfo.m = DateTimeOffset.class;
            propertyInfo.i = "EndsIn";
        } else if (i == 6) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "EndCoolSetPoint";
        } else if (i == 7) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "EndHeatSetPoint";
        } else {
            return;
        }
        propertyInfo.j = "https://services.vendor.example/TC2/";
    }

    /**
     * A null source is ignored, a source that is not an AttributeContainer throws
     * ClassCastException, and only a SoapObject's children are loaded.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope context) {
        if (source == null) {
            return;
        }
        this.originalSource = (AttributeContainer) source;
        if (source instanceof SoapObject) {
            SoapObject soap = (SoapObject) source;
            int propertyCount = soap.getPropertyCount();
            for (int i = 0; i < propertyCount; i++) {
                loadProperty(soap.g(i), soap, context);
            }
        }
    }

    /**
     * This returns true for the eight names whether or not a value was set. For any other name it
     * returns false and leaves the object untouched.
     */
    public boolean loadProperty(PropertyInfo currentProperty, SoapObject soap, ExtendedSoapSerializationEnvelope context) {
        Object propertyOjb = currentProperty.l;
        if (currentProperty.i.equals("Active")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) propertyOjb;
                    String jStr = j.toString();
                    if (jStr != null) {
                        // Boolean.valueOf is true only for "true" in any letter case. So "TRUE"
                        // gives true, while "1" or "yes" gives false instead of failing.
                        this.Active = Boolean.valueOf(jStr);
                    }
                } else if (propertyOjb instanceof Boolean) {
                    this.Active = (Boolean) propertyOjb;
                }
            }
            return true;
        } else if (currentProperty.i.equals("TimeOfDay")) {
            if (propertyOjb != null) {
                // TimeOfDay and EndsIn go through the envelope's get with their class and are
                // cast, which throws ClassCastException if another type comes back.
                this.TimeOfDay = (TimeSpan) context.get(propertyOjb, TimeSpan.class, false);
            }
            return true;
        } else if (currentProperty.i.equals("DurationInHours")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j2 = (SoapPrimitive) propertyOjb;
                    String jStr2 = j2.toString();
                    if (jStr2 != null) {
                        // Double.valueOf throws NumberFormatException on text such as "abc". That
                        // exception ends loadFromSoap with the remaining children unread.
                        this.DurationInHours = Double.valueOf(jStr2);
                    }
                } else if (propertyOjb instanceof Double) {
                    this.DurationInHours = (Double) propertyOjb;
                }
            }
            return true;
        } else if (currentProperty.i.equals("DurationInDays")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j3 = (SoapPrimitive) propertyOjb;
                    String jStr3 = j3.toString();
                    if (jStr3 != null) {
                        this.DurationInDays = SoapValues.toInteger(j3);
                    }
                } else if (propertyOjb instanceof Integer) {
                    this.DurationInDays = (Integer) propertyOjb;
                }
            }
            return true;
        } else if (currentProperty.i.equals("LastUsedFormat")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j4 = (SoapPrimitive) propertyOjb;
                    String jStr4 = j4.toString();
                    if (jStr4 != null) {
                        // Conversion from text is left to Enums.AwayEndDateFormat.fromString, and
                        // an already decoded enum is taken as is.
                        this.LastUsedFormat = Enums.AwayEndDateFormat.fromString(jStr4);
                    }
                } else if (propertyOjb instanceof Enums.AwayEndDateFormat) {
                    this.LastUsedFormat = (Enums.AwayEndDateFormat) propertyOjb;
                }
            }
            return true;
        } else if (currentProperty.i.equals("EndsIn")) {
            if (propertyOjb != null) {
                this.EndsIn = (DateTimeOffset) context.get(propertyOjb, DateTimeOffset.class, false);
            }
            return true;
        } else if (currentProperty.i.equals("EndCoolSetPoint")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j5 = (SoapPrimitive) propertyOjb;
                    String jStr5 = j5.toString();
                    if (jStr5 != null) {
                        // new BigDecimal("72.5") keeps the exact decimal 72.5 with no binary
                        // rounding. Malformed text throws NumberFormatException.
                        this.EndCoolSetPoint = new BigDecimal(jStr5);
                    }
                } else if (propertyOjb instanceof BigDecimal) {
                    this.EndCoolSetPoint = (BigDecimal) propertyOjb;
                }
            }
            return true;
        } else if (currentProperty.i.equals("EndHeatSetPoint")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j6 = (SoapPrimitive) propertyOjb;
                    String jStr6 = j6.toString();
                    if (jStr6 != null) {
                        this.EndHeatSetPoint = new BigDecimal(jStr6);
                    }
                } else if (propertyOjb instanceof BigDecimal) {
                    this.EndHeatSetPoint = (BigDecimal) propertyOjb;
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
