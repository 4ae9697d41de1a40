/*
 * Holds one parsed scene schedule: frequency, day lists, date and start time, random minute
 * offsets, and sunrise or sunset values.
 */
package app.lormelor

import com.google.gson.annotations.SerializedName
import com.obrinia.wcf.ArrayOfInt

/**
 * A missing LormeLorScheduleID keeps -1L; dates and times stay raw strings, and other absent
 * fields stay null.
 */
class SceneSchedule2 {
    /**
     * Null when the key is absent, whereas an empty JSON array gives an empty list.
     */
    @SerializedName("DayOfMonth")
    var dayOfMonth: List<Int>? = null

    @SerializedName("DayOfWeek")
    var dayOfWeek: List<Int>? = null

    @SerializedName("FrequencyType")
    var frequencyType: Int? = null

    @SerializedName("RandomMinutesAfter")
    var randomMinutesAfter: Int? = null

    @SerializedName("RandomMinutesBefore")
    var randomMinutesBefore: Int? = null

    @SerializedName("ScheduleDate")
    var scheduleDate: String? = null

    @SerializedName("LormeLorScheduleID")
    var lormeLorScheduleId: Long = -1L

    @SerializedName("StartTime")
    var startTime: String? = null

    @SerializedName("Sunrise")
    var sunrise: Int? = null

    @SerializedName("Sunset")
    var sunset: Int? = null

    /**
     * Accepts an ArrayOfInt and stores that same list object rather than a copy, so later changes
     * to it show through dayOfMonth.
     */
    fun setDayOfMonth(dayOfMonth: ArrayOfInt) {
        this.dayOfMonth = dayOfMonth
    }

    /**
     * Same as setDayOfMonth, for dayOfWeek.
     */
    fun setDayOfWeek(dayOfWeek: ArrayOfInt) {
        this.dayOfWeek = dayOfWeek
    }
}
