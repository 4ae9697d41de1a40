/*
 * Exposes a ByteBuffer as an InputStream by reading from the buffer's position and advancing it,
 * so the stream and any other user of the buffer share one cursor. End of stream is reached when
 * no bytes remain, and close leaves the buffer untouched.
 */
package app.io;

public final class ByteBufferInputStream extends java.io.InputStream {
    public final java.nio.ByteBuffer buffer;

    public ByteBufferInputStream(java.nio.ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override // java.io.InputStream
    public final int available() {
        return this.buffer.remaining();
    }

    @Override // java.io.Closeable, java.io.InputStream, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) {
        // Throws NullPointerException for a null array before any bounds check.
        bArr.getClass();
        // Rejects a negative offset or count, or a range past the array end; with array length 10,
        // offset 8 and count 3 it throws because 11 > 10.
        if (i >= 0 && i2 >= 0 && i + i2 <= bArr.length) {
            if (i2 == 0) {
                return 0;
            }
            java.nio.ByteBuffer byteBuffer = this.buffer;
            if (!byteBuffer.hasRemaining()) {
                return -1;
            }
            // Copies no more than remains, so 4 remaining with 10 requested returns 4.
            int min = java.lang.Math.min(byteBuffer.remaining(), i2);
            byteBuffer.get(bArr, i, min);
            return min;
        }
        throw new java.lang.IndexOutOfBoundsException();
    }

    @Override // java.io.InputStream
    public final int read() {
        java.nio.ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Masking gives 0..255, so a stored byte of -1 is returned as 255 and is not mistaken for
        // end of stream.
        return byteBuffer.get() & 0xff;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr) {
        return read(bArr, 0, bArr.length);
    }

    @Override // java.io.InputStream
    public final long skip(long j) {
        int i = 0;
        while (j > 0) {
            java.nio.ByteBuffer byteBuffer = this.buffer;
            if (!byteBuffer.hasRemaining()) {
                return i;
            }
            byteBuffer.get();
            j--;
            i++;
        }
        return i;
    }
}
