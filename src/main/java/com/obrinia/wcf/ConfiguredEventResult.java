/*
 * Holds six collection values from a web method reply and places them after the indexed properties
 * of WebMethodResults. The index methods shift by the base class's count to pick a local slot from
 * 0 to 5. loadProperty converts each matching value through envelope.get and leaves other labels
 * to the base class, whose loadFromSoap does the loading.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ConfiguredEventResult extends WebMethodResults{
public ArrayOfSentToPanelEvents SentToPanelEvents;
public ArrayOfEventNotification EventNotifications;
public ArrayOfSceneTrigger SceneTriggers;
public ArrayOfVideoTrigger VideoTriggers;
public ArrayOfTimeTriggeredAction TimeTriggeredActions;
public ArrayOfCloudSceneTrigger CloudSceneTriggers;
 













	@Override
	public Object getProperty(int index) {
		// If the base reports N properties, index N is SentToPanelEvents and index N+5 is
		// CloudSceneTriggers. Lower or higher indices go to super.getProperty with the original
		// index.
		switch(index-super.getPropertyCount()){
		case 0:
			// A null field is returned as SoapPrimitive.l instead of null.
			return SentToPanelEvents == null ? SoapPrimitive.l : SentToPanelEvents;
		case 1:
			return EventNotifications == null ? SoapPrimitive.l : EventNotifications;
		case 2:
			return SceneTriggers == null ? SoapPrimitive.l : SceneTriggers;
		case 3:
			return VideoTriggers == null ? SoapPrimitive.l : VideoTriggers;
		case 4:
			return TimeTriggeredActions == null ? SoapPrimitive.l : TimeTriggeredActions;
		case 5:
			return CloudSceneTriggers == null ? SoapPrimitive.l : CloudSceneTriggers;
		default:
		    return super.getProperty(index);
		}
	}


	
    

	@Override
	public int getPropertyCount() {
	  // Must equal the number of local cases, six, in getProperty and getPropertyInfo.
	  return super.getPropertyCount() + 6;
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
 
	
    

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		int localIndex = index - super.getPropertyCount();
		if (localIndex == 0){
			info.m=PropertyInfo.u;
			info.i = "SentToPanelEvents";
                        info.j ="https://soap.vendor.example/ns/";
		}
		else if (localIndex == 1){
			info.m=PropertyInfo.u;
			info.i = "EventNotifications";
                        info.j ="https://soap.vendor.example/ns/";
		}
		else if (localIndex == 2){
			info.m=PropertyInfo.u;
			info.i = "SceneTriggers";
                        info.j ="https://soap.vendor.example/ns/";
		}
		else if (localIndex == 3){
			info.m=PropertyInfo.u;
			info.i = "VideoTriggers";
                        info.j ="https://soap.vendor.example/ns/";
		}
		else if (localIndex == 4){
			info.m=PropertyInfo.u;
			info.i = "TimeTriggeredActions";
                        info.j ="https://soap.vendor.example/ns/";
		}
		else if(localIndex == 5){
			info.m=PropertyInfo.u;
			info.i = "CloudSceneTriggers";
                        info.j ="https://soap.vendor.example/ns/";
		}
		// Called for every index, even after a local branch has written to info.
		super.getPropertyInfo(index, properties, info);
		
	}
	

	/**
	 * Load properties from Soap object to this object
	 * @param obj
	 * @param envelope
	 */
	@Override
	public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		// A null argument returns early. A non-null argument must be an AttributeContainer, or the
		// cast throws.
		if(obj == null) {
			return;
		}
		AttributeContainer soapObject=(AttributeContainer)obj;
		super.loadFromSoap(obj, envelope);
	}
	

	/**
	 * Load a property from Soap Object to Object
	 * @param pi
	 * @param obj
	 * @param envelope
	 * @return true if the property was handled
	 */
	@Override
	public boolean  loadProperty(PropertyInfo pi, SoapObject obj, ExtendedSoapSerializationEnvelope envelope){
		Object objProp=pi.l;

			// A matching label returns true even when the raw value is null, and then the field
			// keeps its prior value. Otherwise the value is converted by envelope.get into the
			// field's declared class and cast.
			if (pi.i.equals("SentToPanelEvents")){
							if (objProp != null){
				this.SentToPanelEvents = (ArrayOfSentToPanelEvents)envelope.get(objProp, ArrayOfSentToPanelEvents.class,false);
  			}
			return true;
		}
			else if (pi.i.equals("EventNotifications")){
							if (objProp != null){
				this.EventNotifications = (ArrayOfEventNotification)envelope.get(objProp, ArrayOfEventNotification.class,false);
  			}
			return true;
		}
			else if (pi.i.equals("SceneTriggers")){
							if (objProp != null){
				this.SceneTriggers = (ArrayOfSceneTrigger)envelope.get(objProp, ArrayOfSceneTrigger.class,false);
  			}
			return true;
		}
			else if (pi.i.equals("VideoTriggers")){
							if (objProp != null){
				this.VideoTriggers = (ArrayOfVideoTrigger)envelope.get(objProp, ArrayOfVideoTrigger.class,false);
  			}
			return true;
		}
			else if (pi.i.equals("TimeTriggeredActions")){
							if (objProp != null){
				this.TimeTriggeredActions = (ArrayOfTimeTriggeredAction)envelope.get(objProp, ArrayOfTimeTriggeredAction.class,false);
  			}
			return true;
		}
			else if (pi.i.equals("CloudSceneTriggers")){
							if (objProp != null){
				this.CloudSceneTriggers = (ArrayOfCloudSceneTrigger)envelope.get(objProp, ArrayOfCloudSceneTrigger.class,false);
  			}
			return true;
		}
		// Any label not matched here is handed to the base class.
		return super.loadProperty(pi, obj, envelope);
	}
}
