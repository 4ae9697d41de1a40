/*
 * Maps a panel location's connection and sync status to ksoap2 element properties and fills it
 * from a SOAP response. getProperty, getPropertyInfo and getPropertyCount share one index order,
 * from 0 LocationID to 7 SingnalStrength, and must change together when a field is added or moved.
 * loadFromSoap stores the source, then passes each child element of a SoapObject to loadProperty.
 * loadProperty matches the element by name and converts either a SoapPrimitive's text or an
 * already typed value into the field. setProperty is empty, so values reach the fields only
 * through loadProperty or direct assignment.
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

public class PanelConnectionStatusInfo extends AttributeContainer implements KvmSerializable, Serializable {
	/**
	 * Transient, so Java serialization drops it and getOriginalXmlSource returns null on a
	 * deserialized copy.
	 */
	private transient Object __source;

	public Long LocationID = 0L;
	public String LocationName;
	public String PhotoURL;
	public Integer ConnectionStatus = 0;
	public Integer SyncStatus = 0;
	public String SyncStatusMessage;
	public Integer ConnectionType = 0;
	/**
	 * Unlike the other numeric fields it has no default, so it stays null unless a response
	 * supplies it.
	 */
	public Integer SingnalStrength;

	public PanelConnectionStatusInfo() {
	}

	public Object getOriginalXmlSource() {
		return __source;
	}

	@Override
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			return LocationID;
		}
		if (propertyIndex == 1) {
			return LocationName == null? SoapPrimitive.l : LocationName;
		}
		if (propertyIndex == 2) {
			return PhotoURL == null? SoapPrimitive.l : PhotoURL;
		}
		if (propertyIndex == 3) {
			return ConnectionStatus;
		}
		if (propertyIndex == 4) {
			return SyncStatus;
		}
		if (propertyIndex == 5) {
			return SyncStatusMessage == null? SoapPrimitive.l : SyncStatusMessage;
		}
		if (propertyIndex == 6) {
			return ConnectionType;
		}
		if (propertyIndex == 7) {
			// A null SingnalStrength returns the SoapPrimitive constant m, while the null string
			// fields return l.
			return SingnalStrength == null? SoapPrimitive.m : SingnalStrength;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of indexes handled in getProperty and getPropertyInfo.
		return 8 ;
	}

	@Override
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if (propertyIndex == 0) {
			// Each index writes a type constant, the element name and the same namespace string.
			// String fields use q, the Long uses s and the Integer fields use r.
			info.m = PropertyInfo.s;
			info.i = "LocationID";
			info.j = "https://services.example/TC2/";
		}
		if (propertyIndex == 1) {
			info.m = PropertyInfo.q;
			info.i = "LocationName";
			info.j = "https://services.example/TC2/";
		}
		if (propertyIndex == 2) {
			info.m = PropertyInfo.q;
			info.i = "PhotoURL";
			info.j = "https://services.example/TC2/";
		}
		if (propertyIndex == 3) {
			info.m = PropertyInfo.r;
			info.i = "ConnectionStatus";
			info.j = "https://services.example/TC2/";
		}
		if (propertyIndex == 4) {
			info.m = PropertyInfo.r;
			info.i = "SyncStatus";
			info.j = "https://services.example/TC2/";
		}
		if (propertyIndex == 5) {
			info.m = PropertyInfo.q;
			info.i = "SyncStatusMessage";
			info.j = "https://services.example/TC2/";
		}
		if (propertyIndex == 6) {
			info.m = PropertyInfo.r;
			info.i = "ConnectionType";
			info.j = "https://services.example/TC2/";
		}
		if (propertyIndex == 7) {
			info.m = PropertyInfo.r;
			info.i = "SingnalStrength";
			info.j = "https://services.example/TC2/";
		}
	}

	public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null)
			return;

		// An argument that is not an AttributeContainer throws ClassCastException here.
		AttributeContainer soap = (AttributeContainer) obj;
		__source = soap;

		// Only the child elements of a SoapObject are read; attributes are never consulted.
		if (soap instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) soap;
			int length = soapObject.getPropertyCount();
			for (int i = 0; i < length; i++) {
				PropertyInfo propertyInfo = soapObject.g(i);
				loadProperty(propertyInfo, soapObject, envelope);
			}
		}
	}

	public boolean loadProperty(PropertyInfo propertyInfo,
			SoapObject soapObject, ExtendedSoapSerializationEnvelope envelope) {
		// Each matched name returns true even when nothing is assigned. Only an unrecognised name
		// returns false.
		Object obj = propertyInfo.l;
		if (propertyInfo.i.equals("LocationID")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					// Parses the primitive's text with Long.valueOf, so "42" becomes 42L.
					// Non-numeric text throws NumberFormatException.
					if(j.toString() != null)
						LocationID = Long .valueOf( j.toString());
				}
				else if (obj instanceof Long) {
					// A value of any other type leaves LocationID unchanged.
					LocationID =(Long)obj;
				}
			}
			return true;
		}
		else if (propertyInfo.i.equals("LocationName")) {
			// A null value leaves LocationName unchanged. The else below belongs to the String
			// check, so a non-null value that is neither a SoapPrimitive nor a String sets the
			// name to "".
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
						LocationName = j.toString();
				}
				else if (obj instanceof String) {
					LocationName =(String)obj;
				}
			else
				LocationName = "";
			}
			return true;
		}
		else if (propertyInfo.i.equals("PhotoURL")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
						PhotoURL = j.toString();
				}
				else if (obj instanceof String) {
					PhotoURL =(String)obj;
				}
			else
				PhotoURL = "";
			}
			return true;
		}
		else if (propertyInfo.i.equals("ConnectionStatus")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					// SoapValues.toInteger receives the primitive itself rather than its text.
					if(j.toString() != null)
						ConnectionStatus = SoapValues.toInteger(j);
				}
				else if (obj instanceof Integer) {
					ConnectionStatus =(Integer)obj;
				}
			}
			return true;
		}
		else if (propertyInfo.i.equals("SyncStatus")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
						SyncStatus = SoapValues.toInteger(j);
				}
				else if (obj instanceof Integer) {
					SyncStatus =(Integer)obj;
				}
			}
			return true;
		}
		else if (propertyInfo.i.equals("SyncStatusMessage")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
						SyncStatusMessage = j.toString();
				}
				else if (obj instanceof String) {
					SyncStatusMessage =(String)obj;
				}
			else
				SyncStatusMessage = "";
			}
			return true;
		}
		else if (propertyInfo.i.equals("ConnectionType")) {
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
						ConnectionType = SoapValues.toInteger(j);
				}
				else if (obj instanceof Integer) {
					ConnectionType =(Integer)obj;
				}
			}
			return true;
		}
		else if (propertyInfo.i.equals("SingnalStrength")) {
			// SingnalStrength follows the same rules as the other Integer fields, so a missing
			// element leaves it null.
			if (obj != null) {
				if (obj instanceof SoapPrimitive) {
					SoapPrimitive j =(SoapPrimitive)obj;
					if(j.toString() != null)
						SingnalStrength = SoapValues.toInteger(j);
				}
				else if (obj instanceof Integer) {
					SingnalStrength =(Integer)obj;
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
