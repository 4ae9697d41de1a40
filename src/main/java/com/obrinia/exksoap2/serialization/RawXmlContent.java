/*
 * Holds a string of XML and, when asked to write itself, puts that text unescaped on the
 * serializer's underlying Writer instead of going through the serializer's text methods.
 */
package com.obrinia.exksoap2.serialization;

import java.io.Writer;
import java.lang.reflect.Field;

import org.ksoap2.serialization.ValueWriter;
import org.xmlpull.v1.XmlSerializer;

public final class RawXmlContent implements ValueWriter
{
    public final String text;

    public RawXmlContent(String text) {
        this.text = text;
    }

    /**
     * Flushes first so markup already buffered by the serializer reaches the writer ahead of the
     * raw text. The field named writer is looked up on the serializer's own class only. If that
     * field is absent or unreadable, a stack trace is printed and nothing is written. IOExceptions
     * from flush or write pass through rethrow.
     */
    @Override
    public final void write(XmlSerializer serializer) {

        try {
            try {
                serializer.flush();
                // write the raw text straight to the serializer's underlying writer
                Field writerField = serializer.getClass().getDeclaredField("writer");
                writerField.setAccessible(true);
                Writer writer = ((Writer)writerField.get(serializer));
                writer.write(text.toString());
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return this.text;
    }

    // passes checked writer exceptions on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
