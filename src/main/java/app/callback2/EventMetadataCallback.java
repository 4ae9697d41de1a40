/*
 * Builds a SceneDetailResponse from an event-class list reply. It parses location-limitation
 * flags, then collects the event types of the first class with id 20000 and the first with id
 * 10000. For class 10000 it also records per-code trigger capabilities in a FlagSet. It then
 * matches the zones from PartitionSyncManager against the modifier lists of codes 10100 and 10101,
 * producing a capability record per zone. The finished response always goes to the listener, even
 * if neither class is present.
 */
package app.callback2;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import logging.Logger2;
import app.network.RetryingCallback;
import app.partition.PartitionSyncManager;
import app.lormelor.FlagSet;
import app.lormelor.ZoneEventModifierCapability;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.scenes.data.model.SceneModelConstants.ContactEventCode;
import com.caldeto.tc2.scenes.data.model.SceneModelConstants.EventCapability;
import event.EventClass;
import event.EventClassListResponse;
import event.EventModifier;
import event.EventType;
import event.SceneDetailResponse;
import requests2.StatusRequestModel;
import scene.device.selection.SceneDeviceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

public final class EventMetadataCallback extends RetryingCallback {
    public final ResultCallback listener;
    public final StatusRequestModel request;

    public EventMetadataCallback(int i, int[] iArr, ApiResultListener apiResultListener, StatusRequestModel statusRequestModel) {
        super(i, iArr);
        this.listener = apiResultListener;
        this.request = statusRequestModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        EventClassListResponse eventClassListResponse = (EventClassListResponse) obj;
        int i = ApiConstants.ZERO;
        Logger2.debug("y", "getEventmetadata response sucess:" + eventClassListResponse.getResultData());
        int state = AppContextHolder.state;
        SceneDetailResponse sceneDetailResponse = new SceneDetailResponse();
        Logger2.info("a", "EventMetaData Rest Response:" + eventClassListResponse);
        // Maps each location-limitation key to a Boolean parsed from its value.
        HashMap hashMap = new HashMap();
        // Location limitations arrive as "key=value" pairs separated by '&'
        if (eventClassListResponse.getLocationLimitations() != null) {
            StringTokenizer stringTokenizer = new StringTokenizer(eventClassListResponse.getLocationLimitations(), "&");
            while (stringTokenizer.hasMoreTokens()) {
                String nextToken = stringTokenizer.nextToken();
                // Example: "Randomize=1" maps to TRUE and "SunriseSunset=0" to FALSE. "a=" or
                // "a=b=c" do not split into exactly two parts and are skipped. A non-numeric value
                // makes Integer.valueOf throw NumberFormatException, which aborts the whole
                // method.
                if (nextToken.contains("=")) {
                    String[] split = nextToken.split("=");
                    if (split.length == 2) {
                        hashMap.put(split[0], Integer.valueOf(split[1]).intValue() == 1 ? Boolean.TRUE : Boolean.FALSE);
                    }
                }
            }
        }
        // A key absent from the reply leaves its field null, not false.
        sceneDetailResponse.flagSecond = (Boolean) hashMap.get("SunriseSunset");
        sceneDetailResponse.flagFirst = (Boolean) hashMap.get("Randomize");
        ArrayList<EventType> entries = sceneDetailResponse.entries;
        int i2 = 0;
        // Scans for the first class with id 20000 and copies each of its event types with that
        // class id. The loop breaks after the first match, so later classes with the same id are
        // ignored. If none exists, no entries are added here.
        while (true) {
            if (i2 >= eventClassListResponse.getEventClassCollection().size()) {
                break;
            } else if (eventClassListResponse.getEventClassCollection().get(i2).getEventClassId().intValue() != 20000) {
                i2++;
            } else {
                for (int i3 = 0; i3 < eventClassListResponse.getEventClassCollection().get(i2).getEventTypeCollection().size(); i3++) {
                    EventType eventType = new EventType();
                    eventType.eventClassId = 20000;
                    Logger2.debug("a", "EventTypeID :" + eventClassListResponse.getEventClassCollection().get(i2).getEventTypeCollection().get(i3).getEventTypeId());
                    Logger2.debug("a", "EventTypeDescription :".concat(eventClassListResponse.getEventClassCollection().get(i2).getEventTypeCollection().get(i3).getEventTypeDescription()));
                    eventType.eventTypeDescription = eventClassListResponse.getEventClassCollection().get(i2).getEventTypeCollection().get(i3).getEventTypeDescription();
                    eventType.setEventTypeId(eventClassListResponse.getEventClassCollection().get(i2).getEventTypeCollection().get(i3).getEventTypeId());
                    entries.add(eventType);
                }
                break;
            }
        }
        int i5 = 0;
        // Same first-match scan for class 10000. Its entries are appended after any from class
        // 20000, in reply order.
        while (true) {
            if (i5 >= eventClassListResponse.getEventClassCollection().size()) {
                break;
            } else if (eventClassListResponse.getEventClassCollection().get(i5).getEventClassId().intValue() != 10000) {
                i5++;
            } else {
                EventClass eventClass = eventClassListResponse.getEventClassCollection().get(i5);
                // Collects, per contact event code, whether that event type can trigger a scene.
                FlagSet flagSet = new FlagSet();
                // These hold the modifier lists found for codes 10100 and 10101; they stay null if
                // those codes are absent.
                ArrayList<EventModifier> arrayList4 = null;
                ArrayList<EventModifier> arrayList = null;
                for (int i6 = 0; i6 < eventClass.getEventTypeCollection().size(); i6++) {
                    EventType eventType2 = new EventType();
                    eventType2.eventClassId = 10000;
                    Logger2.debug("a", "EventTypeID :" + eventClass.getEventTypeCollection().get(i6).getEventTypeId());
                    Logger2.debug("a", "EventTypeDescription :".concat(eventClass.getEventTypeCollection().get(i6).getEventTypeDescription()));
                    for (ContactEventCode contactEventCode : ContactEventCode.values()) {
                        if (contactEventCode.getValue() == eventClass.getEventTypeCollection().get(i6).getEventTypeId()) {
                            SceneDeviceHelper.SceneDeviceUtils sceneDeviceUtils = SceneDeviceHelper.utils;
                            long longValue = eventClass.getEventTypeCollection().get(i6).getEventTypeCapabilities();
                            sceneDeviceUtils.getClass();
                            // z is true when the capability mask has the scene-execution bit. For
                            // example, if that bit were 4 and the capabilities 6, then 6 & 4 = 4
                            // and z is true.
                            boolean z = (longValue & EventCapability.EventCapabilityCanTriggerSceneExecution.getValue()) != 0;
                            Logger2.debug("a", "canexecute =" + z + ", trigger= " + eventClass.getEventTypeCollection().get(i6).getEventTypeId()
                                    + ", int= " + eventClass.getEventTypeCollection().get(i6).getEventTypeCapabilities());
                            // Codes 10100 and 10101 only capture modifier lists, and the other
                            // listed codes only set a flag. If an id appears twice, the later type
                            // overwrites the earlier value.
                            switch (contactEventCode.getValue()) {
                                case 10100:
                                    arrayList4 = eventClassListResponse.getEventClassCollection().get(i5).getEventTypeCollection().get(i6).getEventModifierCollection();
                                    break;
                                case 10101:
                                    arrayList = eventClassListResponse.getEventClassCollection().get(i5).getEventTypeCollection().get(i6).getEventModifierCollection();
                                    break;
                                case 10104:
                                    flagSet.canTrigger10104 = z;
                                    break;
                                case 10203:
                                    flagSet.canTrigger10203 = z;
                                    break;
                                case 10218:
                                    flagSet.canTrigger10218 = z;
                                    break;
                                case 10222:
                                    flagSet.canTrigger10222 = z;
                                    break;
                                case 10200:
                                    flagSet.canTrigger10200 = z;
                                    break;
                                case 10201:
                                    flagSet.canTrigger10201 = z;
                                    break;
                            }
                        }
                    }
                    eventType2.eventTypeDescription = eventClass.getEventTypeCollection().get(i6).getEventTypeDescription();
                    eventType2.setEventTypeId(eventClass.getEventTypeCollection().get(i6).getEventTypeId());
                    entries.add(eventType2);
                }
                // The FlagSet is stored only when a class 10000 exists; otherwise sceneInfo keeps
                // its default.
                sceneDetailResponse.sceneInfo = flagSet;
                Logger2.debug("a", "processEventModifiers");
                ArrayList<ZoneInfo> arrayList5 = new ArrayList<>();
                // Without a PartitionSyncManager instance the zone list stays empty, so sceneItems
                // becomes an empty list. If getZoneList returns null, sceneItems is set to null
                // instead.
                if (PartitionSyncManager.getInstance() != null) {
                    arrayList5 = PartitionSyncManager.getInstance().getZoneList();
                } else {
                    Logger2.debug("a", "processEventModifiers PartitionSyncManager instance is null");
                }
                ArrayList<ZoneEventModifierCapability> arrayList6 = new ArrayList<>();
                if (arrayList5 == null) {
                    arrayList6 = null;
                } else {
                    // For each zone, the first flag is true if any 10100 modifier has the zone's
                    // id, and the second if any 10101 modifier does. Example: zone 3 with 10100
                    // modifiers 1 and 3 and no 10101 list gives (zone, true, false).
                    for (ZoneInfo zoneInfo : arrayList5) {
                        boolean z2 = false;
                        if (arrayList4 != null) {
                            int i7 = 0;
                            while (true) {
                                if (i7 >= arrayList4.size()) {
                                    break;
                                }
                                // The instanceof test also skips null elements in the list.
                                if (arrayList4.get(i7) instanceof EventModifier) {
                                    EventModifier eventModifier = arrayList4.get(i7);
                                    if (eventModifier.getEventModifierId().intValue() == zoneInfo.getZoneId()) {
                                        z2 = true;
                                        break;
                                    }
                                }
                                i7++;
                            }
                        }
                        boolean z3 = false;
                        if (arrayList != null) {
                            int i8 = 0;
                            while (true) {
                                if (i8 >= arrayList.size()) {
                                    break;
                                }
                                if ((arrayList.get(i8) instanceof EventModifier) && arrayList.get(i8).getEventModifierId().intValue() == zoneInfo.getZoneId()) {
                                    z3 = true;
                                    break;
                                }
                                i8++;
                            }
                        }
                        // One record per zone, in the zone list's order.
                        arrayList6.add(new ZoneEventModifierCapability(zoneInfo, z2, z3));
                    }
                }
                sceneDetailResponse.sceneItems = arrayList6;
                break;
            }
        }
        // The response is sent even when parsing found nothing, so fields may be empty or null.
        this.listener.onSuccess(sceneDetailResponse);
    }

    @Override
    public final void onFailure2(String str) {
        int i = ApiConstants.ZERO;
        androidx.appcompat.widget.LogMessages.logError("onFailure: ", str, "y");
        // The failure text is wrapped in a plain Exception for onFailure5.
        this.listener.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int i = ApiConstants.ZERO;
        android.support.v4.media.SoapParameters.logException("onApiException: ", apiFailedException, "y");
        this.listener.onApiError(this.request.getApiKey(), apiFailedException);
    }
}
