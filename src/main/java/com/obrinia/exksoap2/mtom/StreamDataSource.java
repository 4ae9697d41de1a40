/*
 * Wraps an attachment's input stream as a MIME body; getStream hands back the stream it was given.
 */
package com.obrinia.exksoap2.mtom;

import java.io.InputStream;

import mimebody.StreamBody;

public final class StreamDataSource extends StreamBody {

    public final InputStream stream;

    public StreamDataSource(InputStream stream) {
        super();
        this.stream = stream;
    }

    @Override
    public final InputStream getStream() {
        return stream;
    }

}
