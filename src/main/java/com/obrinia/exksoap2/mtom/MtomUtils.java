/*
 * Moves SOAP messages into and out of MTOM multipart form over HTTP. parseMultipartResponse looks
 * for a multipart/related Content-Type among the response headers and parses the body part by
 * part. It copies each part's decoded bytes into the envelope's memory store under its content id
 * and returns the root part's bytes as the stream to parse. writeMtomRequest sends the serialized
 * envelope as a plain fixed-length body, or, with MTOM on, as a multipart/related message. That
 * message's first part is the envelope and the rest are its attachments. The response path needs
 * an MtomEnvelope whose destination manager is a MemoryStore.
 */
package com.obrinia.exksoap2.mtom;

import errors.MimeFormatException;
import fields.FieldFactory;
import logging.Logger2;
import mime.BodyDescriptor;
import mime.EntityState;
import mime.FieldParser;
import mime.HeaderField;
import mime.MimeStreamParser;
import mime.NameValue;
import mime.RawHeaderField;
import mimebody.Message;
import multipart.BodyFactory;
import multipart.BodyPart;
import multipart.BodyPartBuilder;
import multipart.DefaultHeader;
import multipart.Header;
import multipart.Multipart;
import session.SessionManager;
import soap.Envelope;
import soap.HttpHeader;
import storage.MemoryStore;
import transport.HttpConnection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;

public final class MtomUtils {

    @SuppressWarnings("unchecked")
    public static InputStream parseMultipartResponse(Envelope envelope,
                                                     InputStream inputStream, List headerList) throws IOException {
        // Only headers named Content-Type (any case) whose value contains multipart/related are
        // used. If several match, the last one wins.
        int size = headerList.size();
        String contentType = null;

        for (int i = 0; i < size; i++) {
            HttpHeader header = (HttpHeader) headerList.get(i);

            if (header.name != null
                    && header.name.equalsIgnoreCase("Content-Type")) {

                if (header.value.contains("multipart/related")) {
                    contentType = header.value;
                }
            }
        }

        // With no matching header, the input stream is returned untouched and the envelope is
        // never cast.
        if (null != contentType) {

            MtomEnvelope mtomEnvelope = (MtomEnvelope) envelope;

            // Splitting on ';' or '=' yields alternating names and values. For example, `
            // type="a/b"; start="<r>"` gives " type", "\"a/b\"", " start", "\"<r>\"".
            String[] parts = contentType.replace("multipart/related;", "")
                    .split(";|=");

            Hashtable values = new Hashtable();

            // j advances twice per pass, once inside put, so each pass takes one name and one
            // value, and a trailing name with no value is dropped. Names are trimmed, while values
            // only lose their double quotes.
            for (int j = 0; j < parts.length - 1; j++) {
                values.put(parts[j++].trim(), parts[j].replace("\"", ""));
            }

            // start names the root part's Content-Id. When it is absent, the first part is taken
            // as root.
            String contentId = null;
            if (values.containsKey("start")) {
                contentId = (String) values.get("start");
            }

            MtomPart rootPart = null;

            Hashtable parts1 = new Hashtable();

            int count = 0;
            MtomPart send = null;

            try {
                MimeStreamParser parser = new MimeStreamParser();
                parser.start(inputStream, contentType);

                EntityState type = parser.state;
                while (type != EntityState.T_END_OF_STREAM) {
                    switch (type) {
                    case T_START_BODYPART: {
                        // send is the part being read and is cleared after its body, so header
                        // fields outside a part are ignored.
                        send = new MtomPart();
                    }
                    break;

                    case T_FIELD: {
                        HeaderField field = parser.current
                                .getField();

                        if (send != null
                                && field.getName().equalsIgnoreCase(
                                        "Content-Id")) {
                            String temp = (String) FieldParser.parse((RawHeaderField) field).value;

                            // A part is root in three cases: it has no Content-Id value and no
                            // root exists yet, its id equals start, or there is no start and it is
                            // the first part. Any other part goes into parts1 under its random id,
                            // which is read before the real id is copied in below.
                            if ((temp == null && rootPart == null)
                                    || (temp != null && temp.equals(contentId))
                                    || (contentId == null && count == 0)) {
                                rootPart = send;
                            } else {
                                String key = send.contentId;
                                if (key != null) {
                                    parts1.put(key, send);
                                }
                            }

                            // Angle brackets are stripped, so "<img1@x>" is stored as "img1@x".
                            // That is the form getIdFromHref returns for "cid:img1@x".
                            if (temp != null) {
                                send.contentId = temp.replace("<", "").replace(">",
                                        "");
                            }
                        }
                    }
                    break;

                    case T_BODY: {
                        String partContent = ((BodyDescriptor) parser.current
                                .getBodyDescriptor()).mimeType;

                        // The part is registered under its final id, because its Content-Id field
                        // was handled before its body.
                        mtomEnvelope.attachments.put(send.contentId, send);

                        AttachmentDestinationManager adm = mtomEnvelope.destinationManager;

                        InputStream decoded = parser.current.getDecodedStream();

                        String id = send.contentId;

                        {
                            // This cast requires the destination manager to be a MemoryStore. The
                            // decoded body is copied in reads of up to 1024 bytes into a new
                            // buffer stored under the same id, replacing any earlier buffer with
                            // that id.
                            MemoryStore env = (MemoryStore) adm;

                            OutputStream to = new ByteArrayOutputStream();
                            ((Hashtable) env.data).put(id, to);

                            int itemSize = 0;
                            byte data[] = new byte[1024];
                            while (-1 != (itemSize = decoded.read(data))) {
                                to.write(data, 0, itemSize);
                            }
                        }

                        // Without a start parameter, the first body read becomes root even if its
                        // Content-Id did not make it root above.
                        if (contentId == null && count == 0) {
                            rootPart = send;
                        }

                        send = null;
                        // count is the number of bodies finished, so count 0 means the first part
                        // is still being read.
                        ++count;
                    }
                    break;
                    }

                    type = parser.next();
                }
            } catch (MimeFormatException ex) {
                ex.printStackTrace();
                // MIME format errors are rethrown as IOException with the same message.
                throw new IOException(ex.getMessage());
            }

            // The root's bytes come from the store entry written for it above. If no root was
            // found, the original stream is returned.
            if (rootPart != null) {
                ByteArrayOutputStream os = (ByteArrayOutputStream) ((Hashtable) ((MemoryStore) mtomEnvelope.destinationManager).data).get(rootPart
                        .contentId);

                byte[] bytes = os.toByteArray();

                return new ByteArrayInputStream(bytes);
            }
        }

        return inputStream;
    }

    public static void writeMtomRequest(final byte[] bytes,
                                        final HttpConnection httpConnection, final Envelope soapEnv) throws IOException {
        {
            // check for attachments to dump in body
            if (soapEnv instanceof MtomEnvelope) {
                MtomEnvelope env = (MtomEnvelope) soapEnv;

                // asked for attachments but didn't turn on mtom?
                if (env.mtomMode == MtomEnvelope.MTOM_None
                        && env.attachments.size() > 0) {
                    throw new IllegalArgumentException(
                            "To use attachments, you must turn on MTOM transfer "
                                    + "by setting mtomMode to Manual or Automatic mode");
                }

                // are we serializing with MTOM?
                if (env.mtomMode != MtomEnvelope.MTOM_None) {
                    // A new boundary and root Content-Id are made per request. contentId keeps its
                    // angle brackets because start must equal the root part's Content-Id exactly.
                    final String boundary = "uuid:" + UUID.randomUUID().toString();
                    final String contentId = "<rootpart*" + UUID.randomUUID().toString() + "@obrinia.com>";

                    // Chunked mode is used because the attachment streams give no total length.
                    // The plain path below uses a fixed length instead.
                    httpConnection.setChunkedStreamingMode();

                    // 120: SOAP 1.2
                    httpConnection
                            .setRequestProperty("Accept",
                                    soapEnv.version == 120 ? "application/soap+xml;charset=utf-8"
                                            : "text/xml;charset=utf-8, multipart/related,application/xop+xml");
                    httpConnection.setRequestProperty("MIME-Version", "1.0");

                    // Example: multipart/related; start="<rootpart*UUID@…>";
                    // type="application/xop+xml"; start-info="text/xml"; boundary="uuid:UUID".
                    // start must equal the root part's Content-Id, brackets included; start-info
                    // and the root part's type name the envelope's media type, which SOAP 1.2 gives as
                    // application/soap+xml.
                    final String envelopeType = soapEnv.version == 120 ? "application/soap+xml" : "text/xml";
                    final String con = "multipart/related; start=\"" +
                            contentId +
                            "\"" +
                            "; " +
                            "type=\"application/xop+xml\"" +
                            "; " +
                            "start-info=\"" + envelopeType + "\"" +
                            "; " +
                            "boundary=\"" +
                            boundary +
                            "\"";

                    httpConnection.setRequestProperty("Content-Type", con);

                    final OutputStream outStream = httpConnection.openOutputStream();

                    // build the multipart/related message and write it out
                    try {
                        new BodyFactory();
                        Multipart content = new Multipart();

                        {
                            final Message.Builder builder = new Message.Builder();
                            builder.setMessageId(contentId);

                            final Header param = new DefaultHeader();
                            param.addField(
                                    FieldFactory.DEFAULT
                                            .create(
                                                    FieldParser.DEFAULT
                                                            .parseRaw(
                                                                    Logger2.encode("Content-Type: "
                                                                            + con)))
                            );
                            builder.setBody(content);
                            builder.build().header = param;
                        }

                        {
                            // The first body part is the serialized envelope. It is typed
                            // application/xop+xml, with the envelope media type as its type
                            // parameter and the root Content-Id, so start points at it.
                            final BodyPartBuilder builder = new BodyPartBuilder();
                            builder.setBody(new BodyFactory.ByteArrayBody(bytes));
                            builder.prepare();
                            builder.setContentType("application/xop+xml", new NameValue("charset",
                                            "utf-8"), new NameValue("type", envelopeType)
                            );
                            builder.addField(
                                    new RawHeaderField("Content-Id", contentId)
                            );
                            final BodyPart part = builder.build();
                            content.bodyParts.add(part);
                            part.parent = content.parent;
                        }

                        // keys() and elements() of the same unchanged Hashtable enumerate in
                        // matching order, so each id is paired with its own attachment.
                        final Enumeration attachmentIds = env.attachments.keys();
                        final Enumeration values = env.attachments.elements();

                        while (attachmentIds.hasMoreElements()) {
                            final String attachmentId = (String) attachmentIds.nextElement();
                            final MtomAttachment at = (MtomAttachment) values.nextElement();

                            final BodyPartBuilder builder = new BodyPartBuilder();
                            // The attachment's stream is wrapped here without being read.
                            builder.setBody(new StreamDataSource(at.stream));
                            builder.prepare();
                            // A null content type falls back to application/octet-stream.
                            // writeElement passes null for automatic byte-array and stream
                            // attachments, so those land in this fallback.
                            builder.setContentType(at.contentType == null ?
                                    "application/octet-stream" :
                                    at.contentType);
                            // Brackets are added back around the id, matching the "cid:"
                            // references MtomEnvelope wrote without them.
                            builder.addField(
                                    new RawHeaderField("Content-Id", "<" + attachmentId + ">")
                            );
                            final BodyPart part = builder.build();
                            content.bodyParts.add(part);
                            part.parent = content.parent;
                        }

                        SessionManager.writeMultipart(content, outStream);
                        outStream.flush();
                    } catch (final MimeFormatException ex) {
                        ex.printStackTrace();
                        throw new IOException(ex.getMessage(), ex);
                    } finally {
                        // The output stream is closed whether writing succeeds or fails.
                        outStream.close();
                    }
                    return;
                }
            }

            // Without MTOM, or for a non-MTOM envelope, the bytes go out as one body with an exact
            // Content-Length.
            httpConnection.setRequestProperty("Content-Length", bytes.length + "");
            httpConnection.setFixedLengthStreamingMode(bytes.length);

            // write the body
            final OutputStream outStream = httpConnection.openOutputStream();
            try {
                outStream.write(bytes, 0, bytes.length);
                outStream.flush();
            } finally {
                outStream.close();
            }
        }
    }
}
