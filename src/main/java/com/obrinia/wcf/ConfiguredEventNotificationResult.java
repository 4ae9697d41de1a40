/*
 * Carries eight collection and flag values from a web method reply and numbers them after the
 * properties of WebMethodResults. getProperty, getPropertyInfo and getPropertyCount share one
 * offset, the base class's property count. loadProperty converts each matching value through
 * envelope.get into the field's declared type and passes unmatched labels to the base class.
 * Loading starts in the base class's loadFromSoap.
 */
package com.obrinia.wcf;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ConfiguredEventNotificationResult extends WebMethodResults{
public ArrayOfSentToPanelEvents SentToPanelEvents;
public ArrayOfEventNotification EventNotifications;
public ArrayOfSceneTrigger SceneTriggers;
public ArrayOfVideoTrigger VideoTriggers;
public ArrayOfTimeTriggeredAction TimeTriggeredActions;
public ArrayOfCloudSceneTrigger CloudSceneTriggers;
public EventNotificationflag Notificationflag;
public ArrayOfEventNotificationInfo NotificationInfo;
 













	@Override
	public Object getProperty(int index) {
		// With a base count of N, index N is SentToPanelEvents and index N+7 is NotificationInfo.
		// Any other index reaches super.getProperty unchanged.
		switch(index-super.getPropertyCount()){
		case 0:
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
		case 6:
			return Notificationflag == null ? SoapPrimitive.l : Notificationflag;
		case 7:
			return NotificationInfo == null ? SoapPrimitive.l : NotificationInfo;
		default:
		    return super.getProperty(index);
		}
	}


	
    

	@Override
	public int getPropertyCount() {
	  // Must match the eight local cases 0 to 7 used by getProperty and getPropertyInfo.
	  return super.getPropertyCount() + 8;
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
		else if (localIndex == 5){
			info.m=PropertyInfo.u;
			info.i = "CloudSceneTriggers";
                        info.j ="https://soap.vendor.example/ns/";
		}
		else if(localIndex == 6){
			// Unlike the other seven slots, slot 6 assigns the EventNotificationflag class itself
			// rather than a PropertyInfo constant.
			info.m=EventNotificationflag.class;
			info.i = "Notificationflag";
                        info.j ="https://soap.vendor.example/ns/";
		}
		else if(localIndex == 7){
			info.m=PropertyInfo.u;
			info.i = "NotificationInfo";
                        info.j ="https://soap.vendor.example/ns/";
		}
		// Called for every index after any local branch has written to info.
		super.getPropertyInfo(index, properties, info);
		
	}
	

	/**
	 * Load properties from Soap object to this object
	 * @param obj
	 * @param envelope
	 */
	@Override
	public void loadFromSoap(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		// A null argument stops here. Any other non-AttributeContainer argument fails on the cast.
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

			// Each branch passes the raw value to envelope.get with the field's declared class and
			// false, and then casts the result. A null raw value skips the conversion and keeps
			// the old field value, but the label still counts as handled.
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
			else if (pi.i.equals("Notificationflag")){
							if (objProp != null){
				// The flag field goes through the same envelope.get conversion as the array
				// fields, using its own class.
				this.Notificationflag = (EventNotificationflag)envelope.get(objProp, EventNotificationflag.class,false);
  			}
			return true;
		}
			else if (pi.i.equals("NotificationInfo")){
							if (objProp != null){
				this.NotificationInfo = (ArrayOfEventNotificationInfo)envelope.get(objProp, ArrayOfEventNotificationInfo.class,false);
  			}
			return true;
		}
		// Unmatched labels are passed to the base class, and its answer is returned.
		return super.loadProperty(pi, obj, envelope);
	}
}
