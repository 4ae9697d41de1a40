/*
 * Wraps a LineReader and forwards reads to it, recording after each call that a read happened and
 * whether it hit end of stream. Line reads go to the wrapped reader when one is held; otherwise
 * bytes are pulled one at a time into the LineBuffer up to and including a newline, under an
 * optional length limit. Skip is built on the tracked read, so it updates the same flags.
 */
package app.io;

public final class LineReaderInputStreamAdaptor extends app.io.LineReader {
    public boolean hasRead = false;
    public final app.io.LineReader wrapped;
    public final int maxLineLength;
    public boolean reachedEnd = false;

    public LineReaderInputStreamAdaptor(app.io.LineReader inputStream, int maxLineLength) {
        super(inputStream);
        this.wrapped = inputStream instanceof app.io.LineReader ? (app.io.LineReader) inputStream : null;
        this.maxLineLength = maxLineLength;
    }

    @Override
    // java.io.FilterInputStream
    public final int read(byte[] bArr, int i, int i2) throws java.io.IOException {
        int read = this.in.read(bArr, i, i2);
        // Set on every read, so a later successful read clears it again.
        this.reachedEnd = read == -1;
        this.hasRead = true;
        return read;
    }

    @Override
    // app.io.LineReader
    public final boolean canReadLine(app.buffers.LineBuffer lineBuffer) {
        app.io.LineReader lineReader = this.wrapped;
        return lineReader != null && lineReader.canReadLine(lineBuffer);
    }

    @Override
    // java.io.InputStream
    public final long skip(long j) throws java.io.IOException {
        if (j <= 0) {
            return 0;
        }
        // The scratch buffer holds at most 8192 bytes; skipping 20000 reads chunks of 8192, 8192
        // and 3616, stopping early at end of stream.
        int min = (int) java.lang.Math.min(j, 8192);
        byte[] buffer = new byte[min];
        long j2 = 0;
        while (j > 0) {
            int read = read(buffer, 0, (int) java.lang.Math.min(j, min));
            if (read == -1) {
                break;
            }
            j2 += read;
            j -= read;
        }
        return j2;
    }

    @Override
    public final int read() throws java.io.IOException {
        int read = this.in.read();
        this.reachedEnd = read == -1;
        this.hasRead = true;
        return read;
    }

    @Override
    // app.io.LineReader
    public final int readLine(app.buffers.LineBuffer lineBuffer) throws java.io.IOException {
        int count;
        app.io.LineReader lineReader = this.wrapped;
        if (lineReader != null) {
            count = lineReader.readLine(lineBuffer);
        } else {
            count = 0;
            int read;
            while (true) {
                read = this.in.read();
                if (read == -1) {
                    break;
                }
                lineBuffer.append(read);
                count++;
                int i2 = this.maxLineLength;
                // A limit of zero or less turns the check off; with limit 5, the append that
                // brings the buffer to 5 bytes throws, even when that byte is the newline.
                if (i2 > 0 && lineBuffer.length >= i2) {
                    throw new app.io.LineTooLongException(androidx.biometric.SoapValues.appendAndFinish(new java.lang.StringBuilder("Maximum line length limit ( "), this.maxLineLength, ") exceeded"));
                }
                // Byte 10 is the newline; it stays in the buffer and ends the line.
                if (read == 10) {
                    break;
                }
            }
            // Returns -1 only when end of stream arrives before any byte; a final line without a
            // newline returns its byte count.
            if (count == 0 && read == -1) {
                count = -1;
            }
        }
        this.reachedEnd = count == -1;
        this.hasRead = true;
        return count;
    }

    @Override
    public final java.lang.String toString() {
        return "[LineReaderInputStreamAdaptor: " + this.wrapped + ']';
    }
}
