package su;

import java.io.IOException;
import java.io.Writer;

/** Translates a piece of text, one escape sequence at a time. */
public abstract class CharSequenceTranslator {
    /**
     * Translates the sequence that starts at index, writing the result to out. Returns how many
     * code points it consumed; 0 when nothing at index is translated.
     */
    public abstract int translate(CharSequence input, int index, Writer out) throws IOException;
}
