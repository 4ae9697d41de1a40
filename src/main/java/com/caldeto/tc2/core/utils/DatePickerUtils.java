/*
 * Static entry point for the date picker dialog: every argument goes unchanged to
 * PickerDialogs.createDatePicker, and its dialog is returned as is.
 */
package com.caldeto.tc2.core.utils;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import java.util.Calendar;
import picker.PickerListener;

/** Builds the themed date picker dialog (see PickerDialogs). */
public final class DatePickerUtils {
    /**
     * The private constructor keeps this holder of static helpers from being created.
     */
    private DatePickerUtils() {
    }

    public static DatePickerDialog createDatePicker(Calendar currentTime, Calendar minTime, Calendar maxTime,
                                                    DatePickerDialog.OnDateSetListener listener,
                                                    PickerListener pickerListener, String tag) {
        return PickerDialogs.createDatePicker(currentTime, minTime, maxTime, listener, pickerListener, tag);
    }
}
