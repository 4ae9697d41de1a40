package com.obrinia.wcf;

import java.util.HashSet;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeParserBucket;
import org.joda.time.format.g_2;
import org.joda.time.format.h_2;
import org.joda.time.format.i_2;

import datetime.Chronology;
import datetime.DateTimeUtils;
import datetime.DateTimeValue;
import datetime.DateTimeZone;
import datetime.DurationValue;
import datetime.LocalDate;
import datetime.LocalTime;
import datetime.ParsedValue;
import datetime.Period;
import formatting.Formatters;
import periodformat.PeriodFormatter;

/**
 * Converts strings to and from date, date-time, duration and time values. Every method returns
 * null for null input.
 */
public class StandardDateTimeConverter implements DateTimeConverter
{
	public StandardDateTimeConverter()
	{

	}

    @Override
    public LocalDate convertDate(String date) {
        if (date == null)
            return null;
        // If the first formatter throws for any reason, the text is parsed again with the
        // "yyyy-MM-ddZ" pattern, a date followed by an offset. An exception from that second parse
        // reaches the caller.
        try {
            ParsedValue dateTime = h_2.o.parseLocalDateTime(date);
            return new LocalDate(dateTime.millis, dateTime.chronology);
        } catch (Exception e) {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-ddZ");
            ParsedValue dateTime = formatter.parseLocalDateTime(date);
            return new LocalDate(dateTime.millis, dateTime.chronology);
        }
    }

    @Override
    public DateTimeValue convertDateTime(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        // withOffsetParsed makes the offset found in the text become the result's zone, instead of
        // converting the instant to a default zone.
        DateTimeFormatter formatter = h_2.e0.withOffsetParsed();
        i_2 parser = formatter.iParser;
        // A formatter without a parser cannot read text, so this fails with a clear message rather
        // than a NullPointerException.
        if (parser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        Chronology chronology = formatter.selectChronology(null);
        DateTimeParserBucket bucket = new DateTimeParserBucket(chronology, formatter.iLocale, formatter.iPivotYear,
                formatter.iDefaultYear);
        // parseInto returns the index just past the parsed text on success, or the complement of
        // the failing index on error.
        int position = parser.parseInto(bucket, dateTime, 0);
        if (position >= 0) {
            // Text that parses only in part, stopping short of its length, is rejected below with
            // the stop position.
            if (position >= dateTime.length()) {
                long millis = bucket.b(dateTime);
                Integer offset;
                DateTimeZone zone;
                // An explicit offset in the text takes precedence over a parsed zone id. With
                // neither, the chronology keeps its own zone.
                if (formatter.iOffsetParsed && (offset = bucket.f) != null) {
                    zone = DateTimeZone.forOffset(offset);
                    chronology = chronology.withZone(zone);
                } else {
                    zone = bucket.e;
                    if (zone != null) {
                        chronology = chronology.withZone(zone);
                    }
                }
                DateTimeValue result = new DateTimeValue(millis, chronology);
                DateTimeZone formatterZone = formatter.iZone;
                // A zone fixed on the formatter re-expresses the same instant in that zone. The
                // millis are unchanged.
                if (formatterZone != null) {
                    Chronology zoned = DateTimeUtils.getChronology(result.chronology.withZone(formatterZone));
                    if (zoned != result.chronology) {
                        result = new DateTimeValue(result.millis, zoned);
                    }
                }
                return result;
            }
        } else {
            // a failed parse reports the error position as its complement
            position ^= 0xffffffff;
        }
        // A failure at index 5 comes back as -6, and the xor with 0xffffffff turns it back into 5,
        // the position named in the message.
        throw new IllegalArgumentException(g_2.d(position, dateTime));
    }

    @Override
    public DurationValue convertDuration(String duration) {
        if (duration == null) {
            return null;
        }
        PeriodFormatter formatter = Formatters.periodFormatter();
        // A formatter that cannot parse fails fast, before any attempt to read the text.
        if (formatter.parser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        Period period = formatter.parse(duration);
        return new DurationValue(period);
    }

    @Override
    public LocalTime convertTime(String time) {
        if (time == null)
            return null;
        // The parse result's millis and chronology go straight into the LocalTime.
        DateTimeFormatter formatter = h_2.c0;
        // read only so that LocalTime is initialised before parsing
        HashSet types = LocalTime.TYPES;
        ParsedValue dateTime = formatter.parseLocalDateTime(time);
        return new LocalTime(dateTime.millis, dateTime.chronology);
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
    public String getStringFromDateTime(DateTimeValue dateTime) {
        return dateTime == null ? null : dateTime.toString();
    }

    /**
     * Gets the string for a duration value.
     */
    @Override
    public String getStringFromDuration(DurationValue duration) {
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
