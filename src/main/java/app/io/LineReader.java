/*
 * Filter stream base that adds reading a line into a LineBuffer, plus a check for whether that is
 * possible.
 */
package app.io;

public abstract class LineReader extends java.io.FilterInputStream {
    public abstract boolean canReadLine(app.buffers.LineBuffer lineBuffer);

    public abstract int readLine(app.buffers.LineBuffer lineBuffer) throws java.io.IOException;

    public LineReader(java.io.InputStream inputStream) {
        super(inputStream);
    }
}
