/*
 * Plain JUnit tests, with no Robolectric runner, of how reply text becomes values. envelope.get
 * converts a SoapPrimitive's text to the requested class and gives null for a null value.
 * StandardDateTimeConverter parses and formats durations, dates and times. Helper.getBinary reads
 * either ByteEncoder's text or hex, depending on its flag.
 */
package com.obrinia.wcf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import codec.ByteEncoder;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.junit.Test;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * How the SOAP client turns reply text into values: simple types and dates through
 * ExtendedSoapSerializationEnvelope.get, binary through ByteEncoder/Helper.
 */
public class SoapModelReadingTest {

    /**
     * JUnit makes a new instance for each test method, so each test reads through its own
     * envelope.
     */
    private final ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope(110);

    /**
     * Wraps text as a reply value; the namespace and name are the same for every value in these
     * tests.
     */
    private static SoapPrimitive text(String value) {
        return new SoapPrimitive("https://services.caldeto.com/TC2/", "Value", value);
    }

    @Test
    public void readsSimpleTypesFromText() {
        assertEquals(Integer.valueOf(42), envelope.get(text("42"), Integer.class, false));
        // The value is larger than an int can hold, so this checks that the text is read as a full
        // long.
        assertEquals(Long.valueOf(9000000000L), envelope.get(text("9000000000"), Long.class, false));
        assertEquals(Boolean.TRUE, envelope.get(text("true"), Boolean.class, false));
        assertEquals("abc", envelope.get(text("abc"), String.class, false));
        // A missing value gives null rather than an exception.
        assertNull(envelope.get(null, Integer.class, false));
    }

    @Test
    public void readsDateTimeWithItsOffset() {
        // For example, 10:15:30 at +02:00 keeps the +2 zone and the local hour 10, while the
        // instant is 08:15:30 UTC.
        DateTime value = (DateTime) envelope.get(text("2024-03-05T10:15:30+02:00"), DateTime.class, false);
        assertEquals(DateTimeZone.forOffsetHours(2), value.getZone());
        assertEquals(10, value.getHourOfDay());
        assertEquals(new DateTime(2024, 3, 5, 8, 15, 30, DateTimeZone.UTC).getMillis(), value.getMillis());
    }

    @Test
    public void durationAndDatesRoundTrip() {
        StandardDateTimeConverter converter = new StandardDateTimeConverter();
        assertEquals(Period.hours(1).withMinutes(30), converter.convertDuration("PT1H30M"));
        assertEquals("2024-03-05", converter.getStringFromDate(converter.convertDate("2024-03-05")));
        // Times format back with milliseconds, so "10:15:30" returns as "10:15:30.000".
        assertEquals("10:15:30.000", converter.getStringFromTime(converter.convertTime("10:15:30")));
    }

    @Test
    public void binaryRoundTrip() {
        byte[] data = {1, 2, 3, (byte) 0xff};
        String encoded = ByteEncoder.encode(data);
        assertArrayEquals(data, Helper.getBinary(text(encoded), false));
        // With the flag true the text is read as hex: bytes 1, 2, 3 and 0xff are "010203ff".
        assertArrayEquals(data, Helper.getBinary(text("010203ff"), true));
    }
}
