package runnables

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint

// The time picker's private state under the short names the wheel selection handler
// (DispatchRunnable's default kind, a copy of the picker's own touch lambda) uses:
// D mDoingMove, F mDownDegrees, k mLastValueSelected, m mListener, b getTimeFromDegrees,
// e roundToValidTime (arguments swapped), d reselectSelector. The picker keeps them private, so
// they are reached by reflection.

private fun field(name: String) =
    RadialPickerLayout::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun method(name: String, vararg types: Class<*>) =
    RadialPickerLayout::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }

internal var RadialPickerLayout.D: Boolean
    get() = field("mDoingMove").getBoolean(this)
    set(value) = field("mDoingMove").setBoolean(this, value)

internal val RadialPickerLayout.F: Int
    get() = field("mDownDegrees").getInt(this)

internal var RadialPickerLayout.k: Timepoint?
    get() = field("mLastValueSelected").get(this) as Timepoint?
    set(value) = field("mLastValueSelected").set(this, value)

internal val RadialPickerLayout.m: Any?
    get() = field("mListener").get(this)

internal fun RadialPickerLayout.b(degrees: Int, isInnerCircle: Boolean, forceToVisibleValue: Boolean): Timepoint =
    method("getTimeFromDegrees", Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
        Boolean::class.javaPrimitiveType!!).invoke(this, degrees, isInnerCircle, forceToVisibleValue) as Timepoint

internal fun RadialPickerLayout.e(index: Int, time: Timepoint?): Timepoint? =
    method("roundToValidTime", Timepoint::class.java, Int::class.javaPrimitiveType!!)
        .invoke(this, time, index) as Timepoint?

internal fun RadialPickerLayout.d(time: Timepoint?, forceDrawDot: Boolean, index: Int) {
    method("reselectSelector", Timepoint::class.java, Boolean::class.javaPrimitiveType!!,
        Int::class.javaPrimitiveType!!).invoke(this, time, forceDrawDot, index)
}

/** The dialog's OnValueSelectedListener callback. */
internal fun TimePickerDialog.w7(newValue: Timepoint?) {
    onValueSelected(newValue)
}
