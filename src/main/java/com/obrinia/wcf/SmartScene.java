/*
 * Extends SmartSceneSubAction with seven fields (an id, an index, a location id, a name, a trigger
 * type, an enabled flag and an icon id) placed after the superclass's properties. Each index
 * method first asks super.getPropertyCount for an offset j and handles indexes j to j+6 itself,
 * handing every other index to the superclass. loadProperty matches this class's seven names and
 * passes any other name to the superclass's loadProperty. loadFromSoap defers all of its loading
 * to the superclass.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SmartScene extends SmartSceneSubAction {

    public Long SmartSceneID = 0L;
    public Integer SmartSceneIndex = 0;
    public Long LocationID = 0L;
    /**
     * Name is the only field here with no default, so it stays null until loaded. Until then,
     * getProperty sends SoapPrimitive.l in its place.
     */
    public String Name;
    public Integer TriggerType = 0;
    public Boolean IsSmartSceneEnabled = Boolean.FALSE;
    public Integer SmartSceneIconID = 0;

    /**
     * With j taken from super.getPropertyCount, this class owns indexes j to j+6. For example, if
     * the superclass reported 3, SmartSceneID would be index 3 and SmartSceneIconID index 9. Every
     * other index, lower or higher, goes to super.getProperty.
     */
    public Object getProperty(int i) {
        int j = super.getPropertyCount();
        if (i == j + 0) {
            return SmartSceneID;
        }
        if (i == j + 1) {
            return SmartSceneIndex;
        }
        if (i == j + 2) {
            return LocationID;
        }
        if (i == j + 3) {
            Object str = Name;
            if (str != null) {
                return str;
            }
            return SoapPrimitive.l;
        } else if (i == j + 4) {
            return TriggerType;
        } else {
            if (i == j + 5) {
                return IsSmartSceneEnabled;
            }
            if (i == j + 6) {
                return SmartSceneIconID;
            }
            return super.getProperty(i);
        }
    }

    public int getPropertyCount() {
        // This adds this class's seven indexes to the superclass count, so these fields always
        // follow every superclass property, whatever that count is.
        return 7 + super.getPropertyCount();
    }

    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // This uses the same offset j as getProperty so that each name stays aligned with its
        // value. For example, with j of 3, index 6 is Name.
        int j = super.getPropertyCount();
        if (i == j + 0) {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "SmartSceneID";
        } else if (i == j + 1) {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "SmartSceneIndex";
        } else if (i == j + 2) {
            propertyInfo.m = PropertyInfo.s;
            propertyInfo.i = "LocationID";
        } else if (i == j + 3) {
            propertyInfo.m = PropertyInfo.q;
            propertyInfo.i = "Name";
        } else if (i == j + 4) {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "TriggerType";
        } else if (i == j + 5) {
            propertyInfo.m = PropertyInfo.t;
            propertyInfo.i = "IsSmartSceneEnabled";
        } else if (i == j + 6) {
            propertyInfo.m = PropertyInfo.r;
            propertyInfo.i = "SmartSceneIconID";
        } else {
            // Indexes outside j to j+6 are filled entirely by the superclass, and the early return
            // skips this class's assignment to j.
            super.getPropertyInfo(i, hashtable, propertyInfo);
            return;
        }
        propertyInfo.j = "https://services.vendor.example/TC2/";
        super.getPropertyInfo(i, hashtable, propertyInfo);
    }

    /**
     * Only null is filtered here. The cast requires an AttributeContainer and throws
     * ClassCastException otherwise, and super.loadFromSoap then does all of the loading.
     */
    public void loadFromSoap(Object source, ExtendedSoapSerializationEnvelope context) {
        if (source != null) {
            AttributeContainer soap = (AttributeContainer) source;
            super.loadFromSoap(source, context);
        }
    }

    /**
     * This handles the seven names declared here and returns true for them whether or not a value
     * was set. Any other name, including the superclass's, is passed to super.loadProperty, and
     * its result is returned.
     */
    public boolean loadProperty(PropertyInfo currentProperty, SoapObject soap, ExtendedSoapSerializationEnvelope context) {
        Object propertyOjb = currentProperty.l;
        if (currentProperty.i.equals("SmartSceneID")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j = (SoapPrimitive) propertyOjb;
                    String jStr = j.toString();
                    if (jStr != null) {
                        // Long.valueOf rejects text such as "12.0" with NumberFormatException, and
                        // the exception propagates to the caller.
                        this.SmartSceneID = Long.valueOf(jStr);
                    }
                } else if (propertyOjb instanceof Long) {
                    this.SmartSceneID = (Long) propertyOjb;
                }
            }
            return true;
        } else if (currentProperty.i.equals("SmartSceneIndex")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j2 = (SoapPrimitive) propertyOjb;
                    String jStr2 = j2.toString();
                    if (jStr2 != null) {
                        this.SmartSceneIndex = SoapValues.toInteger(j2);
                    }
                } else if (propertyOjb instanceof Integer) {
                    this.SmartSceneIndex = (Integer) propertyOjb;
                }
            }
            return true;
        } else if (currentProperty.i.equals("LocationID")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j3 = (SoapPrimitive) propertyOjb;
                    String jStr3 = j3.toString();
                    if (jStr3 != null) {
                        this.LocationID = Long.valueOf(jStr3);
                    }
                } else if (propertyOjb instanceof Long) {
                    this.LocationID = (Long) propertyOjb;
                }
            }
            return true;
        } else if (currentProperty.i.equals("Name")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j4 = (SoapPrimitive) propertyOjb;
                    String jStr4 = j4.toString();
                    if (jStr4 != null) {
                        // Name takes the text as is, with no trimming or parsing, so this branch
                        // cannot throw.
                        this.Name = jStr4;
                    }
                } else if (propertyOjb instanceof String) {
                    this.Name = (String) propertyOjb;
                } else {
                    // A non-null value that is neither a SoapPrimitive nor a String replaces Name
                    // with "". The other fields instead keep their previous value in that case.
                    this.Name = "";
                }
            }
            return true;
        } else if (currentProperty.i.equals("TriggerType")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j5 = (SoapPrimitive) propertyOjb;
                    String jStr5 = j5.toString();
                    if (jStr5 != null) {
                        this.TriggerType = SoapValues.toInteger(j5);
                    }
                } else if (propertyOjb instanceof Integer) {
                    this.TriggerType = (Integer) propertyOjb;
                }
            }
            return true;
        } else if (currentProperty.i.equals("IsSmartSceneEnabled")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j6 = (SoapPrimitive) propertyOjb;
                    String jStr6 = j6.toString();
                    if (jStr6 != null) {
                        // Boolean.valueOf gives true only for "true" in any letter case, so "1"
                        // becomes false.
                        this.IsSmartSceneEnabled = Boolean.valueOf(jStr6);
                    }
                } else if (propertyOjb instanceof Boolean) {
                    this.IsSmartSceneEnabled = (Boolean) propertyOjb;
                }
            }
            return true;
        } else if (currentProperty.i.equals("SmartSceneIconID")) {
            if (propertyOjb != null) {
                if (propertyOjb instanceof SoapPrimitive) {
                    SoapPrimitive j7 = (SoapPrimitive) propertyOjb;
                    String jStr7 = j7.toString();
                    if (jStr7 != null) {
                        this.SmartSceneIconID = SoapValues.toInteger(j7);
                    }
                } else if (propertyOjb instanceof Integer) {
                    this.SmartSceneIconID = (Integer) propertyOjb;
                }
            }
            return true;
        } else {
            return super.loadProperty(currentProperty, soap, context);
        }
    }
}
