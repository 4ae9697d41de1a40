/*
 * A DecodeBuffer built with argument 1, adding a totalBytes counter.
 */
package app.datasource.base;

import app.decode.DecodeBuffer;

public final class TrackedSource extends DecodeBuffer {

    public long totalBytes;

    public TrackedSource() {
        super(1);
    }

}
