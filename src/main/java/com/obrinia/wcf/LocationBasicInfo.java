/*
 * Holds a six-field SOAP location summary that ksoap2 reads by index and fills from a parsed
 * response. getProperty, getPropertyInfo and getPropertyCount describe the same fixed order, 0 to
 * 5, for writing. loadFromSoap walks the children of an incoming SoapObject and hands each one to
 * loadProperty, which matches it by element name and converts its value. A field keeps its initial
 * default when its child is absent or null.
 */
package com.obrinia.wcf;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LocationBasicInfo extends AttributeContainer
        implements KvmSerializable, Serializable {


/**
 * Keeps the container last passed to loadFromSoap; being transient, it is dropped by Java
 * serialization and reads as null afterwards.
 */
private transient Object __source;
public Object getOriginalXmlSource() {
    return __source;
}

public Long LocationID=0L;

public String LocationName;

public Boolean ISOccupied=false;

public String ResultData;

public PanelMetadataAndStatusInfo PanelMetadataAndStatus;

public Boolean IsRental=false;


@Override
public Object getProperty(int i) {
    // A null reference is replaced with SoapPrimitive.NULL so the serializer writes an explicit
    // nil, while LocationID, ISOccupied and IsRental are returned exactly as held; an index
    // outside 0 to 5 yields null.
    if (i == 0) {
        return LocationID;
    } else if (i == 1) {
        return LocationName!=null?LocationName:SoapPrimitive.NULL;
    } else if (i == 2) {
    return ISOccupied;
    } else if (i == 3) {
        return ResultData!=null?ResultData:SoapPrimitive.NULL;
    } else if (i == 4) {
        return PanelMetadataAndStatus!=null?PanelMetadataAndStatus:SoapPrimitive.NULL;
    } else if (i == 5) {
        return IsRental;
    }


    return null;
}

@Override
public int getPropertyCount() {
   return 6;
}

@Override
public void setProperty(int i, Object o) {

}

@Override
@SuppressWarnings("rawtypes")
public void getPropertyInfo(int i,Hashtable hashtable, PropertyInfo propertyInfo) {
    if (i == 0) {
        propertyInfo.type = PropertyInfo.LONG_CLASS;
        propertyInfo.name = "LocationID";
    } else if (i == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "LocationName";
    }else if (i == 2) {
        propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
        propertyInfo.name = "ISOccupied";
    }else if (i == 3) {
        propertyInfo.type = PropertyInfo.STRING_CLASS;
        propertyInfo.name = "ResultData";
    }else if (i == 4) {
        propertyInfo.type = PanelMetadataAndStatusInfo.class;
        propertyInfo.name = "PanelMetadataAndStatus";
    }else if (i == 5) {
        propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
        propertyInfo.name = "IsRental";
    }

    else return;

    // Reached only for indices 0 to 5; any other index has already returned, leaving propertyInfo
    // untouched, namespace included.
    propertyInfo.namespace = "https://services.provider.example/soap/";
}

public void loadFromSoap(Object _obj, ExtendedSoapSerializationEnvelope _envelope) {
    if (_obj == null) return;
        AttributeContainer container = (AttributeContainer) _obj;
        __source = container;

        // Only a SoapObject carries child elements to walk; any other AttributeContainer is
        // recorded in __source but sets no field.
        if (container instanceof SoapObject) {
        SoapObject _soapObject = (SoapObject) container;
        int _cnt = _soapObject.getPropertyCount();
        for (int i = 0; i < _cnt; i++) {
            PropertyInfo _property = _soapObject.getPropertyInfo(i);
            // The boolean result is discarded, so a child whose name is not handled is skipped
            // silently, and if a name repeats, the later child overwrites the earlier value.
            loadProperty(_property, _soapObject, _envelope);
        }
    }
    }

    public boolean loadProperty(PropertyInfo _property, SoapObject _obj, ExtendedSoapSerializationEnvelope _envelope) {

        Object obj = _property.getValue();
        if (_property.getName().equals("LocationID")) {
            if (obj != null) {

        if (obj instanceof SoapPrimitive) {
            SoapPrimitive j =(SoapPrimitive) obj;
            if (j.toString() != null) {
                 // Long.valueOf throws NumberFormatException for text that is not a plain decimal
                 // long, such as "12.0" or "", and that exception propagates out of this method.
                 LocationID = Long.valueOf(j.toString());
            }
        }
        else if (obj instanceof Long ){
            LocationID = (Long) obj;
        }
    }
return true;
} else if (_property.getName().equals("LocationName")) {
            if (obj != null) {

        // Unlike the numeric and boolean branches, a value that is neither a SoapPrimitive nor a
        // String sets the name to an empty string instead of leaving it unchanged; ResultData
        // follows the same rule.
        if (obj instanceof SoapPrimitive) {
        SoapPrimitive j =(SoapPrimitive) obj;
        if (j.toString() != null) {
            LocationName = j.toString();
        }
        }
        else if (obj instanceof String ){
            LocationName = (String) obj;
        } else LocationName = "";
        }
        return true;
        }else if (_property.getName().equals("ISOccupied")) {
            if (obj != null) {

                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if (j.toString() != null) {
                        // Boolean.valueOf yields true only for "true" in any letter case, so "1"
                        // or "yes" becomes false rather than failing.
                        ISOccupied = Boolean.valueOf(j.toString());
                    }
                }
                else if (obj instanceof Boolean){
                    ISOccupied = (Boolean) obj;
                }
            }
            return true;
        }else if (_property.getName().equals("ResultData")) {
            if (obj != null) {

                if (obj instanceof SoapPrimitive) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if (j.toString() != null) {
                        ResultData = j.toString();
                    }
                }
                else if (obj instanceof String ){
                    ResultData = (String) obj;
                } else ResultData = "";
            }
            return true;
        }else if (_property.getName().equals("PanelMetadataAndStatus")) {
            if (obj != null) {
                // The nested element is handed to the envelope to build a
                // PanelMetadataAndStatusInfo, and the result is cast to that type.
                PanelMetadataAndStatus = (PanelMetadataAndStatusInfo)_envelope.get(obj, PanelMetadataAndStatusInfo.class, false);
            }
            return true;
        }else if (_property.getName().equals("IsRental")) {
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
        // False tells the caller that the name belongs to none of the six properties.
        return false;
    }

}
