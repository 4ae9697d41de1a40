package com.caldeto.tc2.core.utils;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.UserInfo;

import app.session.CommonCache;
import logging.Logger2;
import session.SessionManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * Utility class for date and time operations
 */
public final class DateTimeUtils {

    /**
     * Built once when the class loads, from the date format in effect at that moment, so a later
     * change to the user's date format is not picked up here. Loading the class also needs
     * CommonCache to be reachable.
     */
    public static final String dateTimePattern = DateTimeUtils.getDatePattern().concat(", hh:mm a");

    /**
     * This checks whether the user selected the 24 hour format
     *
     * @return return bool value based on 24 hour or 12 hour format
     */
    public static boolean is24HourFormat() {
        // With no user info this reports 24-hour. Only a time format ID of 0 means 12-hour; any
        // other ID means 24-hour.
        return CommonCache.getInstance().userInfo == null
                || CommonCache.getInstance().userInfo.getTimeFormatID() != 0;
    }

    /**
     * Is given date is today or not
     *
     * @param date Date
     * @return Boolean Value True or false as per date comparison
     */
    public static boolean isToday(String date) {
        String TAG = "g";
        boolean isToday = false;
        // Null or empty input and unparseable input all give false.
        if (date == null || date.isEmpty()) {
            return isToday;
        }
        DateFormat dateFormat = new SimpleDateFormat(DateTimeUtils.getDatePattern(), Locale.getDefault());
        try {
            Date milliFromDate = dateFormat.parse(date);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(milliFromDate);

            // Compares calendar fields in the device default zone, so the time of day is ignored.
            isToday = calendar1.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) &&
                    calendar1.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) &&
                    calendar1.get(Calendar.DATE) == Calendar.getInstance().get(Calendar.DATE);
        } catch (ParseException e) {
            Logger2.error(TAG, "ParseException" + e);
        }

        return isToday;
    }

    /**
     * Is given date is same
     *
     * @param date1 first date
     * @param date2 second date
     * @return Boolean Value True or false as per date comparison
     */
    public static boolean isSameDay(String date1, String date2) {
        // Null arguments throw here. parseCalendar gives the current time when parsing fails, so
        // only strings that both parse to the same date compare equal.
        return !date1.isEmpty() && !date2.isEmpty()
                && DateTimeUtils.parseCalendar(date1).equals(DateTimeUtils.parseCalendar(date2));
    }

    /**
     * Convert time to short time
     * from HH:mm:ss to HH:mm
     *
     * @return return converted time
     */
    public static String toShortTime(String time) {

        String TAG = "g";
        DateFormat dateFormatTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        DateFormat shortDateFormatTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            // "14:05:30" becomes "14:05". On a parse failure the input comes back unchanged.
            Date dateTime = dateFormatTime.parse(time);
            return shortDateFormatTime.format(dateTime);
        } catch (ParseException e) {
            Logger2.error(TAG, "ParseException" + e);
            return time;
        }
    }


    public static String toUtcIsoString(Date date) {
        // The 'Z' is a literal, so the zone is forced to UTC on the next line to make it true.
        // Locale.US keeps the digits ASCII.
        DateFormat utcDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcDateFormat.format(date);
    }

    /**
     * Converting time format of a time
     *
     * @param time time to convert
     * @return Converted time
     */
    public static String convertTimeFormat(String time) {
        String TAG = "g";
        String mConvertedTime = null;

        // Reformats only when the user chose 12-hour. In 24-hour mode the input is returned as is,
        // and a parse failure returns null.
        if (!is24HourFormat()) {

            DateFormat dateFormatTime;
            //TimeDate should be of format like 5:06:39 PM.
            if (CommonCache.getInstance().userInfo == null || CommonCache.getInstance().userInfo.getTimeFormatID() == 0) {
                dateFormatTime = new SimpleDateFormat("hh:mm:ss a", Locale.US);
            } else {
                dateFormatTime = new SimpleDateFormat("HH:mm:Ss", Locale.US);
            }
            DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
            try {
                Date createdDate = dateFormat.parse(time);
                mConvertedTime = dateFormatTime.format(createdDate);
            } catch (ParseException e) {
                Logger2.error(TAG, "ParseException" + e);
            }

        } else {
            mConvertedTime = time;
        }
        Logger2.debug(TAG, "mConvertedTime" + mConvertedTime);
        return mConvertedTime;

    }

    /**
     * Format a date time given in the passed timezone into the configured timezone
     */
    public static String formatDateInZone(final TimeZone timeZone, final String date) {
        String TAG = "g";
        String formattedDate = "";
        // Output uses the user's date pattern and time pattern, rendered in the configured zone
        // from getTimeZone() rather than the device zone.
        String pattern = DateTimeUtils.getDatePattern() + " " + DateTimeUtils.getTimePattern();
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault());
        utcFormat.setTimeZone(timeZone);
        try {
            Date myDate = utcFormat.parse(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            dateFormat.setTimeZone(DateTimeUtils.getTimeZone());
            formattedDate = dateFormat.format(myDate);
        } catch (ParseException e) {
            Logger2.error(TAG, e.getMessage());
        }
        // Empty string when the input does not match the ISO-with-offset pattern.
        return formattedDate;

    }

    /**
     * To format time as hh:mm a
     *
     * @return formatted time
     */
    public static String toAmPmTime(String time) {
        String TAG = "g";
        String amPmTime = "";
        DateFormat dateFormatTime = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:Ss", Locale.getDefault());
        try {
            Date createdDate = dateFormat.parse(time);
            amPmTime = dateFormatTime.format(createdDate);
        } catch (ParseException e) {
            Logger2.error(TAG, "ParseException" + e);
        }
        // Empty string on a parse failure.
        return amPmTime;

    }

    /**
     * Convert Local Time to GMT
     */
    public static String convertToGmt(String time) {
        String TAG = "g";
        Logger2.debug(TAG, "format is::" + DateTimeUtils.getDateTimePattern());
        DateFormat dateFormat;
        // Both sides use the user's date-time pattern. Locale.US keeps AM/PM markers in English so
        // they match the 12-hour pattern.
        dateFormat = new SimpleDateFormat(DateTimeUtils.getDateTimePattern(), Locale.US);
        TimeZone timeZone = DateTimeUtils.getTimeZone();
        if (timeZone == null) {
            return null;
        }
        String dateString = null;
        try {
            // The input is read as wall time in the configured zone and written out in GMT.
            dateFormat.setTimeZone(DateTimeUtils.getTimeZone());
            Date date = dateFormat.parse(time);

            DateFormat gmtDateFormat = new SimpleDateFormat(DateTimeUtils.getDateTimePattern(), Locale.US);
            gmtDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Logger2.debug(TAG, "Time::: " + time);
            if (time != null && !time.isEmpty()) {
                Logger2.debug(TAG, "Date::: " + date);
                dateString = gmtDateFormat.format(date);
                Logger2.debug(TAG, "Converted Time GMT >>> " + dateString);
            }

        } catch (ParseException e) {
            Logger2.debug(TAG, "ParseException" + e);
        }

        // Null when no zone is available, on a parse failure, or for empty input.
        return dateString;
    }

    /**
     * To convert a yyyy-MM-dd'T'HH:mm:ss date/time to MM/dd/yyyy hh:mm:ss a.
     *
     * @param dateString Date in yyyy-MM-dd'T'HH:mm:ss format.
     */
    public static String toUsDateTime(String dateString) {
        String formattedDate = "";
        try {
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            Date date = inputDateFormat.parse(dateString);
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault());
            formattedDate = sdf.format(date);
            // An unparseable input leaves this as "".
            if (formattedDate == null) {
                formattedDate = "";
            }
        } catch (ParseException e) {
            Logger2.error("g", "Exception while parsing date format " + e.getMessage());
        }
        return formattedDate;
    }


    /**
     * For displaying  date format as MMM dd, yyyy to the UI.
     *
     * @param dateTime date to format
     * @return Formatted date
     */
    public static String formatDateForDisplay(String dateTime) {
        String TAG = "g";
        String mConvertedTime = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault());
        // hh is the 1–12 hour, so half past noon shows as "12:30 PM". The replace calls uppercase
        // the markers for locales that print them in lowercase.
        SimpleDateFormat pattern = new SimpleDateFormat("MMM dd, yyyy, hh:mm a", Locale.getDefault());
        try {
            Date date = dateFormat.parse(dateTime);
            Logger2.debug(TAG, "mConvertedTime" + date);
            mConvertedTime = pattern.format(date).replace("am", "AM").replace("pm", "PM");
        } catch (ParseException e) {
            Logger2.error(TAG, "ParseException" + e);
        }
        return mConvertedTime;
    }

    /**
     * To convert a string value of a date  to a Calendar object.
     *
     * @param date Date
     * @return Calendar object.
     */
    public static Calendar parseCalendar(String date) {
        String TAG = "g";
        // Starts at the current time and is returned unchanged on a parse failure, so callers
        // cannot tell a failure from a result.
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat(getDatePattern(), Locale.getDefault());
        try {
            Date dateSchedule = dateFormat.parse(date);
            calendar.setTime(dateSchedule);
        } catch (ParseException e) {
            Logger2.error(TAG, "ParseException" + e);
        }
        return calendar;
    }

    /**
     * To convert a string value of a time  to a Calendar object.
     *
     * @return Calendar object.
     */
    public static Calendar parseTimeCalendar(String time, Locale locale) {
        String TAG = "g";
        Calendar calendar = Calendar.getInstance();
        // The pattern has no date fields, so the date part comes from the epoch day. A parse
        // failure leaves the current time.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", locale);
        try {
            Date dateSchedule = dateFormat.parse(time);
            calendar.setTime(dateSchedule);
        } catch (ParseException e) {
            Logger2.error(TAG, "ParseException" + e);
        }
        return calendar;
    }


    /**
     * To parse a time in the user's time format into a calendar
     *
     * @return a calender
     */
    public static Calendar parseLocalTimeCalendar(String time) {
        String TAG = "g";
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormatTime;
        //TimeDate should be of format like 5:06:39 PM.
        if (CommonCache.getInstance().userInfo == null || CommonCache.getInstance().userInfo.getTimeFormatID() == 0) {
            dateFormatTime = new SimpleDateFormat("hh:mm:ss a", Locale.US);
        } else {
            dateFormatTime = new SimpleDateFormat("HH:mm:ss", Locale.US);
        }
        try {
            Date dateSchedule = dateFormatTime.parse(time);
            calendar.setTime(dateSchedule);
        } catch (ParseException e) {
            Logger2.error(TAG, "ParseException" + e);
        }
        return calendar;
    }


    /** The current local time in the form of the panel's alarm trigger times (ISO, no offset). */
    public static String getCurrentTimestamp() {
        return getCurrentDateTimeIso();
    }

    /** The current local date and time (getCurrentDateTimeIso), as the clip list dates a row. */
    public static String getCurrentDateTime() {
        return getCurrentDateTimeIso();
    }

    public static String getCurrentDateTimeIso() {
        Date date = Calendar.getInstance().getTime();
        // Local wall time with no offset. This is the form formatLocalDateTime can parse back.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String getCurrentTimeWithDst() {
        TimeZone timeZone = getTimeZone();
        Calendar calendar = new GregorianCalendar(timeZone);
        Location location = SessionManager.getLocation();

        // Adds one hour on top of whatever daylight rules the zone already applies, whenever the
        // location is flagged as in daylight saving time.
        if (location != null && location.isDaylightSavingTime()) {
            calendar.add(Calendar.HOUR, 1);
        }
        // Uses the static pattern fixed at class load, not the current user setting.
        SimpleDateFormat sdf = new SimpleDateFormat(DateTimeUtils.dateTimePattern, Locale.getDefault());
        sdf.setTimeZone(timeZone);
        return sdf.format(calendar.getTime());
    }

    public static String getDatePattern() {
        // Used when there is no user info, for ID 0, and for any ID outside 1–5.
        String datePattern = "yyyy-MM-dd";

        if (CommonCache.getInstance().userInfo != null) {
            int dateFormat = CommonCache.getInstance().userInfo.getDateFormatID();
            switch (dateFormat) {
                case 0:

                    break;
                case 1:
                    datePattern = "MM/dd/yyyy";
                    break;
                case 2:
                    datePattern = "dd/MM/yyyy";
                    break;
                case 3:
                    datePattern = "dd-MM-yyyy";
                    break;
                case 4:
                    datePattern = "dd.MM.yyyy";
                    break;
                case 5:
                    datePattern = "yyyy/MM/dd";
                    break;
            }
        }
        return datePattern;
    }


    public static Date toDate(final LocalDate date) {
        // Midnight at the start of that day in the device default zone.
        return Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    public static Date parseIsoDateTime(String dateTime) {
        try {
            // Expects a literal Z, read as UTC; a fraction of seven digits is cut to the three of
            // milliseconds. Any failure returns the current time.
            final SimpleDateFormat utcDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return utcDateFormat.parse(dateTime.replaceFirst("(\\.\\d{3})\\d*Z$", "$1Z"));
        } catch (ParseException e) {
            Logger2.error("g", "Exception while parsing date format " + e.getMessage());
            return new Date();
        }
    }

    /** Parses a camera snapshot time (ISO, UTC, with or without fraction); the current time if unreadable. */
    public static Date parseDate(String dateTime) {
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(dateTime);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return parseUsDateTime(dateTime);
    }

    public static Date parseUsDateTime(String dateTime) {
        final SimpleDateFormat utcDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault());
        try {
            return utcDateFormat.parse(dateTime);
        } catch (ParseException e) {
            Logger2.error("g", "Exception while parsing date to 24 hour format " + e.getMessage());
            // The current time stands in for an unparseable input.
            return new Date();
        }
    }

    public static GregorianCalendar parseUtcCalendar(String utcDate) {
        String TAG = "g";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

        TimeZone timeZone = TimeZone.getTimeZone("GMT");

        dateFormat.setTimeZone(timeZone);
        GregorianCalendar cal = new GregorianCalendar(timeZone);
        // Null input and a parse failure both yield the current time in GMT.
        if (utcDate == null) {
            return cal;

        }
        try {
            cal.setTime(dateFormat.parse(utcDate));
        } catch (ParseException e) {
            Logger2.error(TAG, e.getMessage());
        }

        return cal;
    }

    public static String formatSelectedDate(int year, int month, int day) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, year);
        // month is 1-based, while Calendar months are 0-based. For example, 3 becomes index 2.
        // Out-of-range days roll over, because Calendar is lenient by default.
        selectedDate.set(Calendar.MONTH, (month - 1));
        selectedDate.set(Calendar.DAY_OF_MONTH, day);
        SimpleDateFormat dateFormat = new SimpleDateFormat(DateTimeUtils.getDatePattern(), Locale.getDefault());
        Logger2.debug("g", "selectedDate.getTime(): " + selectedDate.getTime());
        String strTime = dateFormat.format(selectedDate.getTime());
        // Keeps the text up to the first whitespace. None of the date patterns contain spaces, so
        // the whole date is kept.
        StringTokenizer strDate = new StringTokenizer(strTime);
        String date = strDate.nextToken();
        Logger2.debug("g", "date: " + date);
        return date;
    }

    public static String formatDateTime(Date dateTime) {
        // Null means now. Formatting uses the device default zone, not getTimeZone().
        final Date date = dateTime == null ? Calendar.getInstance().getTime() : dateTime;
        final String dateTimePattern = DateTimeUtils.getDatePattern() + " " + DateTimeUtils.getTimePattern();
        final SimpleDateFormat dateFormat = new SimpleDateFormat(dateTimePattern, Locale.getDefault());
        return dateFormat.format(date);
    }


    public static String toIsoFromUserFormat(String userFmtDate) {
        try {
            final SimpleDateFormat userFormat = new SimpleDateFormat(DateTimeUtils.getDateTimePattern(), Locale.getDefault());
            final Date inputDate = userFormat.parse(userFmtDate);
            return toUtcIsoString(inputDate);
        } catch (ParseException e) {
            Logger2.error("g", "Exception while parsing date format " + e.getMessage());
            // Null when the input does not match the user's date-time pattern.
            return null;
        }
    }

    public static String getDateTimePattern() {
        // This fallback has no AM/PM marker. Once user info exists, the time part is 12-hour with
        // a marker only for time format ID 0.
        String datePattern = "yyyy-MM-dd hh:mm:ss";

        UserInfo userInfo = CommonCache.getInstance().userInfo;
        if (userInfo != null) {
            int dateFormat = userInfo.getDateFormatID();
            int timeFormat = userInfo.getTimeFormatID();
            switch (dateFormat) {
                case 0:
                    datePattern = "yyyy-MM-dd";
                    break;
                case 1:
                    datePattern = "MM/dd/yyyy";
                    break;
                case 2:
                    datePattern = "dd/MM/yyyy";
                    break;
                case 3:
                    datePattern = "dd-MM-yyyy";
                    break;
                case 4:
                    datePattern = "dd.MM.yyyy";
                    break;
                case 5:
                    datePattern = "yyyy/MM/dd";
                    break;
                default:
                    datePattern = "yyyy-MM-dd";
            }

            if (timeFormat == 0) {
                datePattern = datePattern + " hh:mm:ss a";
            } else {
                datePattern = datePattern + " HH:mm:ss";
            }


        }

        return datePattern;
    }

    public static String formatLocalDateTime(String pattern, String localDateStr) {
        if (localDateStr == null) {
            localDateStr = getCurrentDateTimeIso();
        }
        // The input must be an ISO local date-time with no offset. A mismatch throws an unchecked
        // DateTimeParseException, which is not caught here.
        LocalDateTime now = LocalDateTime.parse(localDateStr);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault());
        String formatDateTime = now.format(formatter);
        return formatDateTime;

    }


    public static String getTimeZoneName() {
        String currData = SettingsStore.getTimeZoneMap().get(SessionManager.getTimeZoneKey());
        if (currData != null) {
            // Takes the text between the first "(" and the first ")". For example, "Name
            // (Zone/Id)" yields "Zone/Id". If there is no ")", substring throws.
            int indexFrom = currData.indexOf("(") + 1;
            int indexTo = currData.indexOf(")");
            String timeZone = currData.substring(indexFrom, indexTo);
            return timeZone;
        } else {
            TimeZone timeZone = TimeZone.getDefault();
            return timeZone.getDisplayName();
        }
    }


    public static TimeZone getTimeZone() {
        String currData = SettingsStore.getTimeZoneMap().get(SessionManager.getTimeZoneKey());
        if (currData != null) {
            int indexFrom = currData.indexOf("(") + 1;
            int indexTo = currData.indexOf(")");
            String timeZone = currData.substring(indexFrom, indexTo);
            Logger2.debug("g", "timeZone::" + timeZone);
            // TimeZone.getTimeZone returns GMT for an ID it does not recognise, not null.
            return TimeZone.getTimeZone(timeZone);
        }
        return TimeZone.getDefault();
    }

    public static String getTimePattern() {

        if (CommonCache.getInstance().userInfo != null) {

            if (CommonCache.getInstance().userInfo.getTimeFormatID() != 0) {
                return "HH:mm";
            }
        }
        return "hh:mm a";
    }

    /** Today's date at the given time of day. */
    public static Date getTime(int hourOfDay, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The time of day of a date as "HH:mm:ss", the form the server takes. */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(date);
    }

    public static String formatTimeString(int hourOfDay, int minute, int time) {
        // Each field is zero-padded to two digits. For example, (9, 5, 7) gives "09:05:07".
        String logger = (hourOfDay < 10 ? "0" : "") + hourOfDay + ":"
                + (minute < 10 ? "0" : "") + minute + ":"
                + (time < 10 ? "0" + time : +time);
        return logger;
    }

    /**
     * To format the time as per user/device settings i.e(12h or 24 hr format)
     *
     * @param time value coming from CS in HH:mm:ss
     * @return return time in the format as per user settings i.e HH:mm OR hh:mm a
     */
    public static String formatTimeForDisplay(String time) {

        String formatTime;
        final String TAG = "g";
        DateFormat dateFormatTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        DateFormat displayFormat = new SimpleDateFormat(getTimePattern(), Locale.getDefault());
        Logger2.error(TAG, "Time is:" + time);
        try {
            Date createdDate = dateFormatTime.parse(time);
            formatTime = displayFormat.format(createdDate);
        } catch (ParseException e) {
            Logger2.error(TAG, "ParseException" + e);
            // Empty string when the time is not in HH:mm:ss.
            formatTime = "";
        }
        return formatTime;
    }


    /** The calendar of a server date time (yyyy-MM-dd'T'HH:mm:ss, GMT) as parseUtcCalendar reads it; null gives the current time. */
    public static Calendar getCalendar(String date) {
        if (date == null) {
            return Calendar.getInstance();
        }
        return parseUtcCalendar(date);
    }

    /** The user's date pattern (getDatePattern), under the name the camera snapshot code uses. */
    public static String getDateFormat() {
        return getDatePattern();
    }

    /** The user's time pattern (getTimePattern), under the name the camera snapshot code uses. */
    public static String getTimeFormat() {
        return getTimePattern();
    }

    /** An ISO date time given in timeZone, shown in the user's pattern and zone (formatDateInZone). */
    public static String convertDateTime(final TimeZone timeZone, final String date) {
        return formatDateInZone(timeZone, date);
    }
    /** The calendar's date in the app's date pattern. */
    public static String format(Calendar calendar) {
        return new SimpleDateFormat(getDatePattern(), Locale.getDefault()).format(calendar.getTime());
    }

    /** A calendar on the picked date; month is zero-based as the pickers give it. */
    public static Calendar toCalendar(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        return calendar;
    }

    /** Same as parseCalendar. */
    public static Calendar parse(String date) {
        return parseCalendar(date);
    }
}
