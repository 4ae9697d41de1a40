/*
 * Holds a JSON unescaper for a character translator. Given a position in the input, it writes the
 * unescaped character and returns how many input characters it used. It returns 0 when no escape
 * it knows starts at that position.
 */
package qu;

import java.io.IOException;
import java.io.Writer;

/** Shared translators. */
public final class Translators {
    /** Unescapes \" \\ \/ \b \f \n \r \t and \\uXXXX. */
    public static final su.CharSequenceTranslator UNESCAPE_JSON = new su.CharSequenceTranslator() {
        @Override
        public int translate(CharSequence input, int index, Writer out) throws IOException {
            // A lone backslash at the very end of the input is not treated as an escape, so it is
            // left as it is.
            if (input.charAt(index) != '\\' || index + 1 >= input.length()) {
                return 0;
            }
            char next = input.charAt(index + 1);
            switch (next) {
                case '"':
                case '\\':
                case '/':
                    out.write(next);
                    return 2;
                case 'b':
                    out.write('\b');
                    return 2;
                case 'f':
                    out.write('\f');
                    return 2;
                case 'n':
                    out.write('\n');
                    return 2;
                case 'r':
                    out.write('\r');
                    return 2;
                case 't':
                    out.write('\t');
                    return 2;
                case 'u':
                    int i = index + 2;
                    while (i < input.length() && input.charAt(i) == 'u') {
                        i++;
                    }
                    if (i + 4 > input.length()) {
                        throw new IllegalArgumentException("Less than 4 hex digits in unicode value");
                    }
                    String hex = input.subSequence(i, i + 4).toString();
                    try {
                        out.write((char) Integer.parseInt(hex, 16));
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException("Unable to parse unicode value: " + hex, e);
                    }
                    return i + 4 - index;
                default:
                    return 0;
            }
        }
    };

    private Translators() {
    }
}
