/*
 * Groups the numeric codes of the scene and automation model as enums, each tying a constant to an
 * int or long value and, for the ones shown to users, to an Android string resource. Callers
 * should read these numbers through getValue and the other getters, not ordinals, because several
 * enums start at 1, skip numbers, list codes out of order or give two constants one value. Weekday
 * and ScheduleDay each offer a lookup that scans values() in declaration order and returns null
 * when nothing matches. The static fields at the end map device types to categories and hold
 * shared weekday lists that all callers see.
 */
package com.caldeto.tc2.scenes.data.model;

import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import app.analytics.AppHelper;
import kotlin.collections.MapsKt;

public final class SceneModelConstants {

    /**
     * alarm, trouble and restore hold 51 to 53, the same numbers as SystemEventCode's SensorOpen,
     * SensorClose and SensorLeftOpen (0x33 to 0x35), so a bare int does not say which enum it came
     * from; burglaryAlarm breaks the run with 4.
     */
    public enum AlarmEventType {
        alarm(51),
        trouble(52),
        restore(53),
        burglaryAlarm(4),
        ;

        private final int value;

        AlarmEventType(int i) {
            this.value = i;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Values run 0 to 7 in declaration order, so here getValue equals ordinal; stored numbers
     * should still come from getValue, since reordering the constants changes only the ordinal.
     */
    public enum SecurityAction {
        Disarm(0),
        ArmAway(1),
        ArmStay(2),
        BurglaryAlarm(3),
        Bypass(4),
        LowBattery(5),
        DuressAlarm(6),
        NightStay(7);

        private final int value;

        SecurityAction(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }

    /**
     * Each constant pairs a notification number, 1 to 25 in declaration order, with the string
     * resource shown for it.
     */
    public enum SecurityNotification {
        ArmedHome(1, R.string.arm_home),
        ArmedAway(2, R.string.arm_away),
        Disarmed(3, R.string.disarm),
        BurglaryAlarm(4, R.string.burglary_alarm),
        FireAlarm(5, R.string.fire_alarm),
        ArmedNightStay(6, R.string.armed_night),
        ArmDing(7, R.string.arm_ding),
        StartOfExitDelay(8, R.string.start_of_exit_delay),
        AnyFault(9, R.string.any_fault),
        AnyTrouble(10, R.string.any_trouble),
        AnyAlarm(11, R.string.any_alarm),
        SilentBurglary(12, R.string.silent_burglary),
        BellTimeout(13, R.string.bell_timeout),
        EndOfExitDelay(14, R.string.end_of_exit_delay),
        StartOfEntryDelay(15, R.string.start_of_entry_delay),
        Chime(16, R.string.chime),
        ZoneBypassed(17, R.string.zone_bypassed),
        ACLoss(18, R.string.ac_loss),
        LowBattery(19, R.string.low_battery),
        CommunicationFail(20, R.string.communication_fail),
        FireZoneReset(21, R.string.fire_zone_reset),
        Duress(22, R.string.duress),
        AudioAlarmVerification(23, R.string.audio_alarm_verification),
        SirenSupervisionFail(24, R.string.siren_supervision_fail),
        AnyCO(25, R.string.any_co);

        private final int operation;
        private final Integer securityTriggerEvent;

        /**
         * The companion class declares nothing, so Companion offers no lookup; finding a constant
         * by number means scanning values().
         */
        public static final class SecurityNotificationCompanion { }
        public static final SecurityNotificationCompanion Companion = new SecurityNotificationCompanion();

        /**
         * The first argument, the number, is stored as securityTriggerEvent and the second, the
         * string resource, as operation, so for ArmedHome getOperation returns R.string.arm_home
         * and getSecurityTriggerEvent returns 1.
         */
        SecurityNotification(Integer securityTriggerEvent, int operation) {
            this.securityTriggerEvent = securityTriggerEvent;
            this.operation = operation;
        }

        public final int getOperation() {
            return this.operation;
        }

        public final Integer getSecurityTriggerEvent() {
            return this.securityTriggerEvent;
        }
    }

    /**
     * Type numbers skip 11, 13, 15 and 17 to 22, so ordinal and type part ways from Monitor on:
     * Monitor has ordinal 11 but type 12, and NoAlarmResponse has ordinal 14 but type 23.
     */
    public enum ZoneCategory {
        Empty(0, R.string.empty),
        EntryExit1(1, R.string.entry_exit_1),
        EntryExit2(2, R.string.entry_exit_2),
        Perimeter(3, R.string.perimeter),
        InteriorFollower(4, R.string.interior_follower),
        Trouble(5, R.string.trouble_day),
        Silent24Hr(6, R.string.msg_twenty_four_hour),
        Audible24hr(7, R.string.msg_twenty_four_hour_audible),
        Auxiliary24Hr(8, R.string.msg_twenty_four_hour_auxiliary),
        FireNoVerification(9, R.string.fire_without_verification),
        InteriorDelay(10, R.string.interior_delay),
        Monitor(12, R.string.monitor),
        CarbonMonoxide(14, R.string.carbon_monoxide),
        FireWithVerification(16, R.string.fire_with_verification),
        NoAlarmResponse(23, R.string.no_alarm_response),
        ;

        private final Integer type;

        private final int zoneType;

        public static final class ZoneCategoryCompanion { }
        public static final ZoneCategoryCompanion Companion = new ZoneCategoryCompanion();

        /**
         * As in SecurityNotification, the number goes to type and the string resource to zoneType,
         * so getZoneType for Perimeter returns R.string.perimeter and getType returns 3.
         */
        ZoneCategory(Integer type, int zoneType) {
            this.type = type;
            this.zoneType = zoneType;
        }

        public final Integer getType() {
            return this.type;
        }

        public final int getZoneType() {
            return this.zoneType;
        }
    }

    public enum Weekday {
        SUN(0, R.string.sun),
        MON(1, R.string.mon),
        TUE(2, R.string.tue),
        WED(3, R.string.wed),
        THU(4, R.string.thu),
        FRI(5, R.string.fri),
        SAT(6, R.string.sat),;

        private final int day;

        private final int dayResId;

        public static final class WeekdayCompanion {
            /**
             * Returns the resource of the first constant whose day matches; day 3 gives
             * R.string.wed, and any value outside 0 to 6, such as 7 or -1, gives null.
             */
            public static Integer findResIdByValue(int day) {
                for (Weekday type : Weekday.values()) {
                    if (type.getDay() == day) {
                        return type.getDayResId();
                    }
                }
                return null;
            }
        }

        public static final WeekdayCompanion Companion = new WeekdayCompanion();

        Weekday(int day, int dayResId) {
            this.day = day;
            this.dayResId = dayResId;
        }

        /**
         * The result is a boxed Integer, so assigning it to an int for an out-of-range day throws
         * NullPointerException on unboxing.
         */
        public static final Integer getTranslatedValue(int day) {
            return WeekdayCompanion.findResIdByValue(day);
        }

        public final int getDay() {
            return this.day;
        }

        public final int getDayResId() {
            return this.dayResId;
        }
    }

    /**
     * Action ids equal ordinals, 0 to 6.
     */
    public enum DoorAction {
        Open(0),
        Closed(1),
        ClosedFor2Seconds(2),
        ClosedFor1Second(3),
        Toggle(4),
        ClosedForDuration(5),
        OpenedForDuration(6),;

        private final Integer actionId;

        public static final class DoorActionCompanion { }
        public static final DoorActionCompanion Companion = new DoorActionCompanion();

        /** The same actions under the names the scene summary uses. */
        public static final DoorAction OPEN = Open;
        /**
         * These fields point at the existing constants and create no new ones, so CLOSED == Closed
         * is true and values() still returns seven entries; a switch case label must use the
         * original constant names.
         */
        public static final DoorAction CLOSED = Closed;
        public static final DoorAction CLOSED_TWO_SEC = ClosedFor2Seconds;
        public static final DoorAction CLOSED_ONE_SEC = ClosedFor1Second;
        public static final DoorAction TOGGLE = Toggle;
        public static final DoorAction CLOSE_XTIME_DURATION = ClosedForDuration;
        public static final DoorAction OPEN_XTIME_DURATION = OpenedForDuration;

        DoorAction(Integer actionId) {
            this.actionId = actionId;
        }

        public final Integer getActionId() {
            return this.actionId;
        }
    }

    /**
     * Each value is a different single bit, so a mask built with | can be tested per flag with &;
     * for example ZoneType | ZoneNumber gives 5.
     */
    public enum ZoneFlag {
        ZoneType(0x0001),
        SystemOperation(0x0002),
        ZoneNumber(0x0004);

        private final int value;

        ZoneFlag(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public enum RuleStatus {
        Disabled(0),
        Enabled(1),
        Paused(2);

        private final int value;

        RuleStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * The switch type of an automation switch (mSwitchType): 1 on/off, 2 multilevel (dimmers and
     * shades), 3 garage door.
     */
    public enum SwitchType {
        /**
         * Dimmer and Shade both carry 2, so getValue cannot tell them apart and a stored 2 alone
         * cannot be turned back into one constant.
         */
        Light(1),
        Dimmer(2),
        GarageDoor(3),
        Shade(2);

        private final int value;

        SwitchType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Values are 0 to 14 in declaration order and differ from DeviceCategory's numbers for the
     * same device, for example Light is 3 here and 1 there, so convert through
     * deviceCategoryByType, not by value.
     */
    public enum DeviceType {
        Security(0),
        WiFiThermostat(1),
        ZWaveThermostat(2),
        Light(3),
        Lock(4),
        Dimmer(5),
        GarageDoor(6),
        Shade(7),
        WaterValve(8),
        Sprinkler(9),
        Outlet(10),
        SirenStrobe(11),
        PoolFilter(12),
        Fan(13),
        Fog(14);

        private final int value;

        public static final class DeviceTypeCompanion { }
        public static final DeviceTypeCompanion Companion = new DeviceTypeCompanion();


        DeviceType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

    }

    /**
     * SwitchDevice and LockDevice are 101 and 102; the sensor codes sit apart from the panel
     * states 1 to 6.
     */
    public enum SystemEventCode {
        ArmedStay(1),
        ArmedAway(2),
        Disarmed(3),
        BurglaryAlarm(4),
        FireAlarm(5),
        ArmedNightStay(6),
        SensorOpen(0x33),
        SensorClose(0x34),
        SensorLeftOpen(0x35),
        SwitchDevice(0x65),
        LockDevice(0x66);

        private final int value;

        SystemEventCode(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Declaration order does not follow value order, since SensorAlarm (10104) comes before
     * SensorOpen (10100), so comparing ordinals says nothing about how the codes compare.
     */
    public enum ContactEventCode {
        SensorAlarm(10104),
        SensorOpen(10100),
        SensorClose(10101),
        Disarmed(10200),
        ArmedAway(10201),
        ArmedStay(10203),
        ArmedNightStay(10218),
        ArmedCustom(10222),
        ArmedHome(10230),
        DoorLock(40010),
        DoorUnlock(40011);

        private final int value;

        ContactEventCode(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * 0 to 6 are single days in Weekday's order with Sunday first; each of 7 to 10 is held by two
     * constants.
     */
    public enum ScheduleDay {
        Sunday(0),
        Monday(1),
        Tuesday(2),
        Wednesday(3),
        Thursday(4),
        Friday(5),
        Saturday(6),
        // The names the time step matches on; findByValue finds these first.
        Workdays(7),
        AllDays(8),
        Sunrise(9),
        Sunset(10),
        WEEKDAYS(7),
        DAILY(8),
        DAILY_SUNRISE(9),
        DAILY_SUNSET(10);

        private final int value;

        public static final class ScheduleDayCompanion {
            /**
             * Returns the first match in declaration order, so findByValue(8) yields AllDays and
             * never DAILY, findByValue(3) yields Wednesday, and 11 or any negative value yields
             * null.
             */
            public static ScheduleDay findByValue(int value) {
                for (ScheduleDay schedule : ScheduleDay.values()) {
                    if (schedule.getValue() == value) {
                        return schedule;
                    }
                }
                return null;
            }
        }

        public static final ScheduleDayCompanion Companion = new ScheduleDayCompanion();

        /** ScheduleDayCompanion.findByValue, callable on the enum. */
        public static ScheduleDay findByValue(int value) {
            return ScheduleDayCompanion.findByValue(value);
        }

        ScheduleDay(int value) {
            this.value = value;
        }

        public  final int getValue() {
            return this.value;
        }
    }

    /**
     * Values start at 1, one above the ordinal, so ONCE has ordinal 0 but value 1.
     */
    public enum RepeatType {
        ONCE(1),
        DAILY(2),
        WEEKDAY(3),
        WEEKLY(4),
        MONTHLY(5);

        private final int value;

        RepeatType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * SUNRISE and SUNSET are 0 and 1 here while ScheduleDay gives its sunrise and sunset entries 9
     * and 10; the two numberings are separate.
     */
    public enum SunEvent {
        SUNRISE(0),
        SUNSET(1),
        OTHER(2);

        private final int value;

        public static final class SunEventCompanion { }
        public static final SunEventCompanion Companion = new SunEventCompanion();


        SunEvent(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Unknown (-1) and None (0) have no DeviceType mapped to them; each of the other eleven is the
     * target of exactly one deviceCategoryByType entry.
     */
    public enum DeviceCategory {
        Unknown(-1),
        None(0),
        Light(1),
        Outlet(2),
        WaterValve(4),
        Sprinkler(5),
        GarageDoor(6),
        Dimmer(7),
        Shade(8),
        SirenStrobe(9),
        PoolFilter(10),
        Fan(11),
        Fog(12);

        private final int value;

        DeviceCategory(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Eleven pairs, each linking a DeviceType to the DeviceCategory of the same name; Security,
     * WiFiThermostat, ZWaveThermostat and Lock have no entry, so get returns null for them, while
     * DeviceType.Dimmer (5) maps to DeviceCategory.Dimmer (7).
     */
    public static final Map<DeviceType, DeviceCategory> deviceCategoryByType = MapsKt.mapOf(new Pair[]{new Pair(DeviceType.Light, DeviceCategory.Light), new Pair(DeviceType.Dimmer, DeviceCategory.Dimmer), new Pair(DeviceType.Outlet, DeviceCategory.Outlet), new Pair(DeviceType.WaterValve, DeviceCategory.WaterValve), new Pair(DeviceType.Sprinkler, DeviceCategory.Sprinkler), new Pair(DeviceType.GarageDoor, DeviceCategory.GarageDoor), new Pair(DeviceType.Shade, DeviceCategory.Shade), new Pair(DeviceType.SirenStrobe, DeviceCategory.SirenStrobe), new Pair(DeviceType.PoolFilter, DeviceCategory.PoolFilter), new Pair(DeviceType.Fan, DeviceCategory.Fan), new Pair(DeviceType.Fog, DeviceCategory.Fog)});

    /**
     * Each capability is its own bit from 1 up to 0x100, held as long, so a set is the OR of
     * values and a test is (mask & getValue()) != 0; EventCapabilityNone is 0 and tests false
     * against every mask.
     */
    public enum EventCapability {
        EventCapabilityNone(0),
        EventCapabilityCanGenerateEmail(1),
        EventCapabilityCanTriggerSceneExecution(2),
        EventCapabilityCanTriggerVideoClip(4),
        EventCapabilityCanBeScheduled(8),
        EventCapabilityCanBeSecuritySystemStateDependent(0x10),
        EventCapabilityCanBeDelayed(0x20),
        EventCapabilityCanBeExceptionBased(0x40),
        EventCapabilityCanHaveLeftOpenTime(0x80),
        EventCapabilityCanBeSentToPanel(0x100);

        private final long value;

        EventCapability(long i) {
            this.value = i;
        }

        public final long getValue() {
            return this.value;
        }
    }

    /**
     * Monday to Friday in calendar order; final fixes only the reference, so this shared ArrayList
     * can still be changed by any caller.
     */
    public static final ArrayList<Weekday> workdays = AppHelper.arrayListOf(new Weekday[]{Weekday.MON, Weekday.TUE, Weekday.WED, Weekday.THU, Weekday.FRI});

    // Weekend list is built but never stored
    static {
        AppHelper.arrayListOf(new Weekday[]{Weekday.SAT, Weekday.SUN});
    }

    /**
     * Starts at MON and ends at SUN, unlike Weekday's declaration order, which starts with SUN, so
     * index 0 here is Monday.
     */
    public static final ArrayList<Weekday> allDays = AppHelper.arrayListOf(new Weekday[]{
            Weekday.MON, Weekday.TUE, Weekday.WED, Weekday.THU, Weekday.FRI, Weekday.SAT, Weekday.SUN});

    /**
     * Starts empty and is one static instance, so days one caller adds stay visible to all others
     * until removed.
     */
    public static final ArrayList<Weekday> customDays = new ArrayList();

}
