package com.obrinia.exksoap2.mtom;

import java.io.InputStream;
import java.io.Serializable;
import java.util.UUID;

/**
 * Binary data written to an MTOM document as an attachment.
 */
public final class MtomAttachment implements Serializable {

    /**
     * A random UUID is assigned at construction. It is used both in the "cid:" reference and in
     * the Content-Id header.
     */
    public final String contentId = UUID.randomUUID().toString();
    public String contentType = "application/octet-stream";
    public boolean inline;
    /**
     * The stream is read when the request is written, so it can be sent only once.
     */
    public final InputStream stream;

    /**
     * @param value
     *            The data of this attachment
     */
    public MtomAttachment(InputStream value) {
        super();
        this.stream = value;
    }
}
