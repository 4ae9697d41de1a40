package format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Turns a picked date (MM/dd/yyyy) into the form the event filter request sends (yyyy-MM-dd). */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String toFilterTime(String date) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(date);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }
}
