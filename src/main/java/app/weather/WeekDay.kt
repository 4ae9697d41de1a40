/*
 * Maps lowercase three-letter day keys to string resources for display.
 */
package app.weather

import com.northstar.connect.R

/**
 * Enum class to define Weekday
 */
enum class WeekDay(private val dayValue: String, private val dayResId: Int) {
    SUN("sun", R.string.sun),
    MON("mon", R.string.mon),
    TUE("tue", R.string.tue),
    WED("wed", R.string.wed),
    THU("thu", R.string.thu),
    FRI("fri", R.string.fri),
    SAT("sat", R.string.sat);

    fun getDayValue(): String {
        return dayValue
    }

    fun getDayResId(): Int {
        return dayResId
    }

    companion object {

        @JvmStatic
        fun getTranslatedValue(day: String): Int? {
            for (weekDay in WeekDay.values()) {
                if (weekDay.getDayValue() == day) {
                    return weekDay.getDayResId()
                }
            }
            return null
        }
    }
}
