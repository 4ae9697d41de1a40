/*
 * Calls the filter with the input-filter arguments (source, range, destination, replaced range)
 * and checks which inserted text it lets through.
 */
package app.password;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plain platform Application replaces the app's own, so nothing else starts for this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsciiFilterTest {

    @Test
    public void keepsAsciiAndDropsTextWithOtherCharacters() {
        AsciiFilter filter = new AsciiFilter();
        SpannableString dest = new SpannableString("pass");
        // Appending "word1!" at offset 4 of "pass" (dstart equals dend, 4) keeps the whole
        // all-ASCII insertion.
        assertEquals("word1!", filter.filter("word1!", 0, 6, dest, 4, 4).toString());
        // The single "ö" drops the whole insertion, not only that character.
        assertEquals("", filter.filter("wörd", 0, 4, dest, 4, 4).toString());
    }
}
