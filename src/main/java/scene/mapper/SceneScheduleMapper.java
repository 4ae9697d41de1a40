/*
 * Copies a scene schedule into a new SceneEventItem built with 0, replacing each null field with a
 * default: -1 for the start time, end time and interval, an empty string for the time zone and
 * false for enabled.
 */
package scene.mapper;

import com.caldeto.tc2.scenes.data.model.SceneSchedule;

import app.lormelor.SceneEventItem;

/**
 * Maps a SceneSchedule to a SceneEventItem.
 */
public final class SceneScheduleMapper {

    /**
     * Converts a SceneSchedule into a SceneEventItem, using defaults for missing values.
     */
    public static SceneEventItem toRequest(SceneSchedule schedule) {
        SceneEventItem item = new SceneEventItem(0);
        item.setDeviceId(schedule.startTime != null ? schedule.startTime : -1L);
        item.setEventItemId(schedule.endTime != null ? schedule.endTime : -1L);
        item.setTriggerTime(schedule.timeZone != null ? schedule.timeZone : "");
        // recurrenceType is the only field copied without a null check.
        item.setSelectedDayId(schedule.recurrenceType);
        item.setIsEnabled(schedule.enabled != null ? schedule.enabled : Boolean.FALSE);
        item.setFlashEventCardType(schedule.interval != null ? schedule.interval : Integer.valueOf(-1));
        return item;
    }
}
