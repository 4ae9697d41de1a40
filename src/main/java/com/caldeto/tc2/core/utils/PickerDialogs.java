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

import calendar.CalendarUtils;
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
        timePickerDialog.v0 = onTimeSetListener;
        timePickerDialog.P0 = new Timepoint(hour, minute, 0);
        timePickerDialog.Q0 = is24HourFormat;
        timePickerDialog.m1 = false;
        timePickerDialog.R0 = "";
        timePickerDialog.S0 = false;
        timePickerDialog.T0 = false;
        timePickerDialog.U0 = true;
        timePickerDialog.W0 = false;
        timePickerDialog.X0 = false;
        timePickerDialog.Y0 = true;
        timePickerDialog.Z0 = R.string.mdtp_ok;
        timePickerDialog.c1 = R.string.mdtp_cancel;
        timePickerDialog.f1 = TimePickerDialog.Version.VERSION_2;
        timePickerDialog.J0 = null;
        timePickerDialog.R0 = tag;

        // The bounds are passed as hour, minute and second of minTime and maxTime. Their dates are
        // ignored.
        timePickerDialog.B7(minTime.get(Calendar.HOUR_OF_DAY), minTime.get(Calendar.MINUTE), minTime.get(Calendar.SECOND));
        timePickerDialog.A7(maxTime.get(Calendar.HOUR_OF_DAY), maxTime.get(Calendar.MINUTE), maxTime.get(Calendar.SECOND));
        timePickerDialog.w0 = pickerListener;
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
        // The date fields are re-applied on a calendar built from datePickerDialog.p7(), so the
        // day kept is currentTime's day, not the same instant.
        final Calendar calendar = Calendar.getInstance(datePickerDialog.p7());
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // Initial picker state and time zone of the selected date
        datePickerDialog.w0 = onTimeSetListener;
        // A clone, so changes made to selectedDate do not reach calendar.
        final Calendar selectedDate = (Calendar) calendar.clone();
        CalendarUtils.resetTime(selectedDate);
        datePickerDialog.v0 = selectedDate;
        datePickerDialog.Z0 = null;
        final TimeZone timeZone = selectedDate.getTimeZone();
        datePickerDialog.a1 = timeZone;
        datePickerDialog.v0.setTimeZone(timeZone);
        // k1, l1 and m1 are accessed through the class, so this zone setting is shared by every
        // DatePickerDialog instance, not just this one.
        DatePickerDialog.k1.setTimeZone(timeZone);
        DatePickerDialog.l1.setTimeZone(timeZone);
        DatePickerDialog.m1.setTimeZone(timeZone);
        datePickerDialog.Y0 = DatePickerDialog.Version.VERSION_2;

        // maxTime may be null; it is passed through unchecked.
        datePickerDialog.s7(maxTime);
        datePickerDialog.J0 = tag;
        datePickerDialog.t7(minTime);
        datePickerDialog.y0 = pickerListener;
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
        alertDialogBuilder.a.k = false;
        ((TCTextView) view.findViewById(R.id.progress_text)).setValidText(message);
        return alertDialogBuilder.create();
    }
}
