/*
 * Converts between the text forms of SOAP date, dateTime, duration and time values and Joda-Time
 * types. Each convert method returns null for null input and otherwise parses with an ISO
 * formatter, throwing when the text does not fit. Each getStringFrom method returns null for null
 * and otherwise the value's toString. convertDateTime runs the Joda parser steps itself so that a
 * parsed offset becomes the zone of the result.
 */
package com.obrinia.wcf;

import java.util.HashSet;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeParserBucket;
import org.joda.time.format.DateTimeParser;
import org.joda.time.format.ISODateTimeFormat;
import org.joda.time.format.ISOPeriodFormat;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;

public class StandardDateTimeConverter implements DateTimeConverter
{
	public StandardDateTimeConverter()
	{

	}

    @Override
    public LocalDate convertDate(String date) {
        if (date == null)
            return null;
        try {
            // The ISO parser accepts a date with an optional time part. On any exception the text
            // is retried as a date followed by a zone offset, and a failure there propagates to
            // the caller.
            LocalDateTime dateTime = ISODateTimeFormat.localDateOptionalTimeParser().parseLocalDateTime(date);
            return dateTime.toLocalDate();
        } catch (Exception e) {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-ddZ");
            LocalDateTime dateTime = formatter.parseLocalDateTime(date);
            return dateTime.toLocalDate();
        }
    }

    @Override
    public DateTime convertDateTime(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        // withOffsetParsed makes the result keep the offset found in the text instead of
        // converting it to the default zone.
        DateTimeFormatter formatter = ISODateTimeFormat.dateTimeParser().withOffsetParsed();
        DateTimeParser parser = formatter.getParser();
        if (parser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        Chronology chronology = DateTimeUtils.getChronology(formatter.getChronology());
        DateTimeParserBucket bucket = new DateTimeParserBucket(0L, chronology, formatter.getLocale(), formatter.getPivotYear(),
                formatter.getDefaultYear());
        // parseInto returns the index just past the parsed text, or a negative value on failure. A
        // non-negative index shorter than the string means trailing text was left over, and that
        // case falls through to the exception.
        int position = parser.parseInto(bucket, dateTime, 0);
        if (position >= 0) {
            if (position >= dateTime.length()) {
                long millis = bucket.computeMillis(true, dateTime);
                Integer offset;
                DateTimeZone zone;
                // An offset such as +02:00 is read as 7200000 ms and becomes a fixed-offset zone.
                // With no offset, a zone the parser found is used instead; with neither, the
                // chronology keeps its zone.
                if (formatter.isOffsetParsed() && (offset = bucket.getOffsetInteger()) != null) {
                    zone = DateTimeZone.forOffsetMillis(offset);
                    chronology = chronology.withZone(zone);
                } else {
                    zone = bucket.getZone();
                    if (zone != null) {
                        chronology = chronology.withZone(zone);
                    }
                }
                DateTime result = new DateTime(millis, chronology);
                DateTimeZone formatterZone = formatter.getZone();
                // Applied only when the formatter carries its own zone; the instant stays the same
                // and only the zone of the result changes.
                if (formatterZone != null) {
                    Chronology zoned = DateTimeUtils.getChronology(result.getChronology().withZone(formatterZone));
                    if (zoned != result.getChronology()) {
                        result = new DateTime(result.getMillis(), zoned);
                    }
                }
                return result;
            }
        } else {
            // a failed parse reports the error position as its complement
            position ^= 0xffffffff;
        }
        // For a 20-character string that stops parsing at index 16, the message quotes its last 4
        // characters; Math.min keeps substring inside the string when the position exceeds its
        // length.
        throw new IllegalArgumentException("Invalid format: \"" + dateTime + "\" is malformed at \"" + dateTime.substring(Math.min(position, dateTime.length())) + "\"");
    }

    @Override
    public Period convertDuration(String duration) {
        if (duration == null) {
            return null;
        }
        PeriodFormatter formatter = ISOPeriodFormat.standard();
        if (formatter.getParser() == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        // ISO standard periods look like P1DT2H, one day and two hours; text outside that form
        // makes parsePeriod throw IllegalArgumentException.
        Period period = formatter.parsePeriod(duration);
        return new Period(period);
    }

    @Override
    public LocalTime convertTime(String time) {
        if (time == null)
            return null;
        DateTimeFormatter formatter = ISODateTimeFormat.localTimeParser();
        // read only so that LocalTime is initialised before parsing
        LocalDateTime dateTime = formatter.parseLocalDateTime(time);
        return dateTime.toLocalTime();
    }

    /**
     * Gets the string for a date value.
     */
    @Override
    public String getStringFromDate(LocalDate date) {
        return date == null ? null : date.toString();
    }

    /**
     * Gets the string for a dateTime value.
     */
    @Override
    public String getStringFromDateTime(DateTime dateTime) {
        return dateTime == null ? null : dateTime.toString();
    }

    /**
     * Gets the string for a duration value.
     */
    @Override
    public String getStringFromDuration(Period duration) {
        return duration == null ? null : duration.toString();
    }

    /**
     * Gets the string for a time value.
     */
    @Override
    public String getStringFromTime(LocalTime time) {
        return time == null ? null : time.toString();
    }
}
