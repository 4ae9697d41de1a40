package com.obrinia.wcf;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.Period;

/**
 * Converts date, time and duration values to and from their string forms.
 */
public interface DateTimeConverter {
    /**
     * This method is called when date value serialization is required.
     *
     * @param date Date value to be formatted.
     * @return Serialized date value.
     */
    String getStringFromDate(LocalDate date);

    /**
     * This method is called when time value serialization is required.
     *
     * @param time Time value to be formatted.
     * @return Serialized time value.
     */
    String getStringFromTime(LocalTime time);

    /**
     * This method is called when datetime value serialization is required.
     *
     * @param dateTime DateTime value to be formatted.
     * @return Serialized date time value.
     */
    String getStringFromDateTime(DateTime dateTime);

    /**
     * This method is called when duration value serialization is required.
     *
     * @param duration Duration value to be formatted.
     * @return Serialized duration value.
     */
    String getStringFromDuration(Period duration);

    /**
     * This method is called when date value deserialization is required
     *
     * @param date Serialized form of date value.
     * @return Deserialized date value
     */
    LocalDate convertDate(String date);

    /**
     * This method is called when time value deserialization is required
     *
     * @param time Serialized form of time value.
     * @return Deserialized time value
     */
    LocalTime convertTime(String time);

    /**
     * This method is called when date time value deserialization is required
     *
     * @param dateTime Serialized form of date time value.
     * @return Deserialized date time value
     */
    DateTime convertDateTime(String dateTime);

    /**
     * This method is called when duration value deserialization is required
     *
     * @param duration Serialized form of duration value.
     * @return Deserialized duration value
     */
    Period convertDuration(String duration);

}
