/*
 * Adds fifteen SOAP properties to LocationInfoSimple: service-level ids, a remaining-message
 * counter, a latest-message timestamp and several account and location flags. getProperty and
 * getPropertyInfo place them at indices counted from super.getPropertyCount(), at offsets 0 to 14,
 * and pass any other index to the base class, so the base's properties take the lower indices. On
 * parsing, loadProperty converts children with the names handled here, each from either a
 * SoapPrimitive or an already typed value, and forwards every other name to the base's
 * loadProperty. The three offset tables must stay in step whenever a property is added or moved.
 */
package com.obrinia.wcf;

import androidx.biometric.SoapValues;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

import org.joda.time.DateTime;

public class LocationInfo extends LocationInfoSimple {


public LocationInfo(){
    super();

}

public Integer ContentServiceLevelID=0;

public Integer DoorBellServiceLevelID=0;

/**
 * A count rather than a level id, but it is parsed and written exactly like the integer ids around
 * it.
 */
public Integer DealerPushMessageRemainingCount=0;

public Integer AdvertisingServiceLevelID=0;

/**
 * Stays null until a LatestMessageDate child is parsed, and getProperty writes SoapPrimitive.NULL
 * for it while null.
 */
public DateTime LatestMessageDate=null;


/**
 * The flags default to false and the integer ids to 0, so a response that omits an element reports
 * those values rather than null.
 */
public Boolean ISNewPelvoVikAccount = false;
public Boolean ISDaylightSavingTime = false;
/**
 * VideoServiceLevelID through OutboundServiceLevelID take offsets 7 to 10, after the two account
 * and daylight flags.
 */
public Integer VideoServiceLevelID =0;
public Integer GarageDoorServiceLevelID =0;
public Integer MotionViewerServiceLevelID =0;
public Integer OutboundServiceLevelID =0;

public Boolean ISOccupied=false;

public Boolean IsRental=false;                                /****This is the rental location****/

/**
 * These are offsets 13 and 14, the last two entries; the + 15 in getPropertyCount depends on
 * IsVAVEnabled being at offset 14.
 */
public Boolean IsBLEdisarmEnabled =false;
public Boolean IsVAVEnabled=false;


@Override
public Object getProperty(int i) {
        // Offsets are relative to the base count: if LocationInfoSimple reports n properties,
        // index n is ContentServiceLevelID and n + 14 is IsVAVEnabled, which gives the count n +
        // 15. Adding a property means extending this chain, getPropertyInfo and getPropertyCount
        // together.
        if (i == super.getPropertyCount() + 0) {
            return  (ContentServiceLevelID);
        } else if (i == super.getPropertyCount() + 1) {
            return  (DoorBellServiceLevelID);
        } else if (i == super.getPropertyCount() + 2) {
            return  (DealerPushMessageRemainingCount);
        } else if (i == super.getPropertyCount() + 3) {
            return  (AdvertisingServiceLevelID);
        } else if (i == super.getPropertyCount() + 4) {
            // The date is sent as text produced by the shared converter, which matches the
            // STRING_CLASS type declared for this index in getPropertyInfo.
            return LatestMessageDate != null?ExtendedSoapSerializationEnvelope.getDateTimeConverter().getStringFromDateTime(LatestMessageDate):SoapPrimitive.NULL;
        } else if (i == super.getPropertyCount() + 5) {
            // Boolean and integer fields are returned boxed, so one that a caller set to null
            // comes back as null, not as SoapPrimitive.NULL as LatestMessageDate does.
            return  (ISNewPelvoVikAccount);
        } else if (i == super.getPropertyCount() + 6) {
            return  (ISDaylightSavingTime);
        } else if (i == super.getPropertyCount() + 7) {
            return  (VideoServiceLevelID);
        } else if (i == super.getPropertyCount() + 8) {
            return  (GarageDoorServiceLevelID);
        } else if (i == super.getPropertyCount() + 9) {
            return  (MotionViewerServiceLevelID);
        } else if (i == super.getPropertyCount() + 10) {
            return  (OutboundServiceLevelID);
        }else if (i == super.getPropertyCount() + 11) {
            return  (ISOccupied);
        } else if (i == super.getPropertyCount() + 12) {
            return  (IsRental);
        } else if (i == super.getPropertyCount() + 13) {
            return  (IsBLEdisarmEnabled);
        } else if (i == super.getPropertyCount() + 14) {
            return (IsVAVEnabled);
        }
        else return super.getProperty(i);
}
@Override
public int getPropertyCount() {
    // Must be exactly one more than the highest offset used in getProperty and getPropertyInfo.
    return super.getPropertyCount() + 15;
}

@Override
public void setProperty(int i, Object o) {

}

@Override
@SuppressWarnings("rawtypes")
public void getPropertyInfo(int i,Hashtable hashtable, PropertyInfo propertyInfo) {
    if (i == super.getPropertyCount() + 0) {
        propertyInfo.type = PropertyInfo.INTEGER_CLASS;
        propertyInfo.name = "ContentServiceLevelID";
    } else if (i == super.getPropertyCount() + 1) {
    propertyInfo.type = PropertyInfo.INTEGER_CLASS;
    propertyInfo.name = "DoorBellServiceLevelID";
    } else if (i == super.getPropertyCount() + 2) {
    propertyInfo.type = PropertyInfo.INTEGER_CLASS;
    propertyInfo.name = "DealerPushMessageRemainingCount";
    } else if (i == super.getPropertyCount() + 3) {
    propertyInfo.type = PropertyInfo.INTEGER_CLASS;
    propertyInfo.name = "AdvertisingServiceLevelID";
    } else if (i == super.getPropertyCount() + 4) {
    // Declared as a string because getProperty sends the date as converter text, not as a DateTime
    // object.
    propertyInfo.type = PropertyInfo.STRING_CLASS;
    propertyInfo.name = "LatestMessageDate";
    } else if (i == super.getPropertyCount() + 5) {
        propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
        propertyInfo.name = "ISNewPelvoVikAccount";
    } else if (i == super.getPropertyCount() + 6) {
        propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
        propertyInfo.name = "ISDaylightSavingTime";
    } else if (i == super.getPropertyCount() + 7) {
        propertyInfo.type = PropertyInfo.INTEGER_CLASS;
        propertyInfo.name = "VideoServiceLevelID";
    } else if (i == super.getPropertyCount() + 8) {
        propertyInfo.type = PropertyInfo.INTEGER_CLASS;
        propertyInfo.name = "GarageDoorServiceLevelID";
    } else if (i == super.getPropertyCount() + 9) {
        propertyInfo.type = PropertyInfo.INTEGER_CLASS;
        propertyInfo.name = "MotionViewerServiceLevelID";
    } else if (i == super.getPropertyCount() + 10) {
        propertyInfo.type = PropertyInfo.INTEGER_CLASS;
        propertyInfo.name = "OutboundServiceLevelID";
    }else if (i == super.getPropertyCount() + 11) {
        propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
        propertyInfo.name = "ISOccupied";
    } else if (i == super.getPropertyCount() + 12) {
        propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
        propertyInfo.name = "IsRental";
    } else if (i == super.getPropertyCount() + 13) {
        propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
        propertyInfo.name = "IsBLEdisarmEnabled";
    } else if (i == super.getPropertyCount() + 14) {
        propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
        propertyInfo.name = "IsVAVEnabled";
    }
    else {
        // Indices below the base count, or at n + 15 and above, are left entirely to
        // LocationInfoSimple and get no namespace from here.
        super.getPropertyInfo(i, hashtable, propertyInfo); return;
        }
    // Own indices get this namespace before the base method is also called with the same
    // propertyInfo, so anything the base writes for such an index lands on top of these values.
    propertyInfo.namespace = "https://services.provider.example/soap/";
    super.getPropertyInfo(i, hashtable, propertyInfo);
}


@Override
public void loadFromSoap(Object _obj, ExtendedSoapSerializationEnvelope _envelope) {
    if (_obj==null) return;
    // anything that is not an AttributeContainer is rejected here
    AttributeContainer container = (AttributeContainer) _obj;
    // Null input returns before the base is reached, so the base loadFromSoap is never called with
    // null from here.
    super.loadFromSoap(_obj, _envelope);
}

@Override
public boolean loadProperty(PropertyInfo _property, SoapObject _obj, ExtendedSoapSerializationEnvelope _envelope) {

    // Each branch matches one element name, converts the value and returns true even when the
    // value is null or of an unexpected type, in which case the field keeps its previous value.
    Object obj = _property.getValue();
    if (_property.getName().equals("ContentServiceLevelID")) {
        if (obj != null) {
            if (obj instanceof SoapPrimitive) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null) {
                    // SoapPrimitive values go through SoapValues.toInteger, and an Integer is taken as is. Other
                    // types leave the field unchanged.
                    ContentServiceLevelID = SoapValues.toInteger(j);
                }
            }
            else if (obj instanceof Integer ){
                ContentServiceLevelID = (Integer) obj;
            }
        }
        return true;
    } else if (_property.getName().equals("DoorBellServiceLevelID")) {
        if (obj != null) {
            if (obj instanceof SoapPrimitive) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null) {
                    DoorBellServiceLevelID = SoapValues.toInteger(j);
                }
            }
            else if (obj instanceof Integer ){
                DoorBellServiceLevelID = (Integer) obj;
            }
        }
        return true;
    } else if (_property.getName().equals("DealerPushMessageRemainingCount")) {
        if (obj != null) {
            if (obj instanceof SoapPrimitive) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null) {
                    DealerPushMessageRemainingCount = SoapValues.toInteger(j);
                }
            }
            else if (obj instanceof Integer ){
                DealerPushMessageRemainingCount = (Integer) obj;
            }
        }
        return true;
    } else if (_property.getName().equals("AdvertisingServiceLevelID")) {
        if (obj != null) {
            if (obj instanceof SoapPrimitive) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null) {
                    AdvertisingServiceLevelID = SoapValues.toInteger(j);
                }
            }
            else if (obj instanceof Integer ){
                AdvertisingServiceLevelID = (Integer) obj;
            }
        }
        return true;
    } else if (_property.getName().equals("LatestMessageDate")) {
        // This is the only branch that builds a non-primitive field: element text becomes a Joda
        // DateTime, which getProperty turns back into text with the same converter.
        if (obj != null) {
            if (obj instanceof SoapPrimitive) {
                SoapPrimitive j =(SoapPrimitive) obj;
                // Whatever convertDateTime returns for the raw text replaces the stored date, so
                // if it returns null, the field ends up null.
                if (j.toString() != null) {
                            // Text is parsed by the shared converter, and an existing
                            // DateTime is kept as is.
                            LatestMessageDate = ExtendedSoapSerializationEnvelope.getDateTimeConverter().convertDateTime(j.toString());
                }
                        }
            else if (obj instanceof DateTime){
                        LatestMessageDate = (DateTime)obj;
                    }
                }
                return true;
    } else if (_property.getName().equals("ISNewPelvoVikAccount")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Boolean.valueOf gives true only for "true", ignoring case, so "1" or
                        // "True " with a trailing space both give false.
                        ISNewPelvoVikAccount = Boolean.valueOf(j.toString());
                    }
                }
                else if (obj instanceof Boolean){
                    ISNewPelvoVikAccount = (Boolean) obj;
                }
            }
            return true;
    } else if (_property.getName().equals("ISDaylightSavingTime")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // ISDaylightSavingTime is only stored as received; nothing here applies it
                        // to LatestMessageDate.
                        ISDaylightSavingTime = Boolean.valueOf(j.toString());
                    }
                }
                else if (obj instanceof Boolean){
                    ISDaylightSavingTime = (Boolean) obj;
                }
            }
            return true;
    } else if (_property.getName().equals("VideoServiceLevelID")) {
    if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // This uses the same integer conversion as ContentServiceLevelID; a value
                        // that is a String or Long but not a SoapPrimitive is ignored and the
                        // previous value is kept.
                        VideoServiceLevelID = SoapValues.toInteger(j);
                    }
                }
                else if (obj instanceof Integer ){
                    VideoServiceLevelID = (Integer) obj;
                }
            }
            return true;
    } else if (_property.getName().equals("GarageDoorServiceLevelID")) {
            if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if (j.toString() != null) {
                        GarageDoorServiceLevelID = SoapValues.toInteger(j);
                    }
                }
                else if (obj instanceof Integer ){
                    GarageDoorServiceLevelID = (Integer) obj;
                }
            }
            return true;
    } else if (_property.getName().equals("MotionViewerServiceLevelID")) {
    if (obj != null) {
                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if (j.toString() != null) {
                        MotionViewerServiceLevelID = SoapValues.toInteger(j);
                    }
                }
                else if (obj instanceof Integer ){
                    MotionViewerServiceLevelID = (Integer) obj;
                }
            }
            return true;
        } else if (_property.getName().equals("OutboundServiceLevelID")) {
        if (obj != null) {
                    if (obj instanceof SoapPrimitive) {
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if (j.toString() != null) {
                            OutboundServiceLevelID = SoapValues.toInteger(j);
                        }
                    }
                    else if (obj instanceof Integer ){
                        OutboundServiceLevelID = (Integer) obj;
                    }
                }
                return true;
    }else if (_property.getName().equals("ISOccupied")) {
            if (obj != null) {

                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if (j.toString() != null) {
                        ISOccupied = Boolean.valueOf(j.toString());
                    }
                }
                else if (obj instanceof Boolean){
                    ISOccupied = (Boolean) obj;
                }
            }
            return true;
        }
    else if (_property.getName().equals("IsRental")) {
        if (obj != null) {
    
            if (obj instanceof SoapPrimitive) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null) {
                    IsRental = Boolean.valueOf(j.toString());
                }
            }
            else if (obj instanceof Boolean){
                IsRental = (Boolean) obj;
            }
        }
        return true;
    }
    else if (_property.getName().equals("IsBLEdisarmEnabled")) {
        if (obj != null) {
    
            if (obj instanceof SoapPrimitive) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null) {
                    IsBLEdisarmEnabled = Boolean.valueOf(j.toString());
                }
            }
            else if (obj instanceof Boolean){
                IsBLEdisarmEnabled = (Boolean) obj;
            }
        }
        return true;
    }
    else if (_property.getName().equals("IsVAVEnabled")) {
    if (obj != null) {

        if (obj instanceof SoapPrimitive) {
            SoapPrimitive j =(SoapPrimitive) obj;
            if (j.toString() != null) {
                IsVAVEnabled = Boolean.valueOf(j.toString());
            }
        }
        else if (obj instanceof Boolean){
            IsVAVEnabled = (Boolean) obj;
        }
    }
    // Returning true keeps the base class from ever seeing IsVAVEnabled, even when its value was
    // null or unusable; only names matched by none of these branches reach super.loadProperty.
    return true;
}
    else

    return super.loadProperty(_property, _obj, _envelope);
}
}
