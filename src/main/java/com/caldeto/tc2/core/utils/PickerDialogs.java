package com.caldeto.tc2.core.utils;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import picker.PickerListener;

import java.util.Calendar;
import java.util.TimeZone;

public final class PickerDialogs {

    public static TimePickerDialog createTimePicker(
            @NonNull String tag,
            @NonNull Calendar currentTime,
            @NonNull Calendar minTime,
            @NonNull Calendar maxTime,
            @NonNull TimePickerDialog.OnTimeSetListener onTimeSetListener,
            @NonNull PickerListener pickerListener) {

        // HOUR_OF_DAY gives 0–23 whatever the display format. The seconds of currentTime are not
        // carried into the starting point.
        final int hour = currentTime.get(Calendar.HOUR_OF_DAY);
        final int minute = currentTime.get(Calendar.MINUTE);
        final boolean is24HourFormat = DateTimeUtils.is24HourFormat();
        final TimePickerDialog timePickerDialog = new TimePickerDialog();

        // Initial picker state
        timePickerDialog.initialize(onTimeSetListener, hour, minute, 0, is24HourFormat);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);
        timePickerDialog.setTitle(tag);

        // The bounds are passed as hour, minute and second of minTime and maxTime. Their dates are
        // ignored.
        timePickerDialog.setMinTime(minTime.get(Calendar.HOUR_OF_DAY), minTime.get(Calendar.MINUTE), minTime.get(Calendar.SECOND));
        timePickerDialog.setMaxTime(maxTime.get(Calendar.HOUR_OF_DAY), maxTime.get(Calendar.MINUTE), maxTime.get(Calendar.SECOND));
        timePickerDialog.setOnCancelListener(pickerListener);
        return timePickerDialog;

    }

    public static DatePickerDialog createDatePicker(
            @NonNull Calendar currentTime,
            @NonNull Calendar minTime,
            @Nullable Calendar maxTime,
            @NonNull DatePickerDialog.OnDateSetListener onTimeSetListener,
            @NonNull PickerListener pickerListener,
            @NonNull String tag) {

        // Calendar.MONTH is 0-based and is copied through without adjustment.
        final int day = currentTime.get(Calendar.DAY_OF_MONTH);
        final int month = currentTime.get(Calendar.MONTH);
        final int year = currentTime.get(Calendar.YEAR);

        final DatePickerDialog datePickerDialog = new DatePickerDialog();
        // The date fields are re-applied on a calendar built from datePickerDialog.getTimeZone(), so the
        // day kept is currentTime's day, not the same instant.
        final Calendar calendar = Calendar.getInstance(datePickerDialog.getTimeZone());
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // Initial picker state and time zone of the selected date
        // The picker keeps a copy of calendar trimmed to midnight, in calendar's time zone (which
        // the library's shared date formats take on as well).
        datePickerDialog.initialize(onTimeSetListener, calendar);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);

        // maxTime may be null: then no upper bound is set.
        if (maxTime != null) {
            datePickerDialog.setMaxDate(maxTime);
        }
        datePickerDialog.setTitle(tag);
        datePickerDialog.setMinDate(minTime);
        datePickerDialog.setOnCancelListener(pickerListener);
        return datePickerDialog;

    }

    /**
     * Shows progress dialog with message.
     *
     * @param appCompatActivity Activity used to build the dialog
     * @param message           Text to display.
     */
    public static AlertDialog createProgressDialog(FragmentActivity appCompatActivity, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(appCompatActivity);
        LayoutInflater layoutInflater = appCompatActivity.getLayoutInflater();
        // Inflated with no parent, which is why the lint warning is suppressed.
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.progress_layout, null);
        alertDialogBuilder.setView(view);
        alertDialogBuilder.setCancelable(false);
        ((TCTextView) view.findViewById(R.id.progress_text)).setValidText(message);
        return alertDialogBuilder.create();
    }
}
