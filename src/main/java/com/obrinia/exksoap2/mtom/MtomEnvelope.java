/*
 * Extends the SOAP serialization envelope with MTOM. On write, attachments and, in automatic mode,
 * byte arrays and streams are replaced by cid references and collected in the attachments table.
 * On parse, each collected entry is resolved by id after the base parse. mtomMode gates all of
 * this, and with MTOM_None every element except markers is written by the base envelope. MtomUtils
 * reads the attachments table to emit MIME parts and fills it when reading multipart responses.
 */
package com.obrinia.exksoap2.mtom;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import org.ksoap2.serialization.i_2;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import storage.MemoryStore;

public class MtomEnvelope extends SoapSerializationEnvelope {

    /**
     * MTOM_Automatic also turns byte arrays and input streams into attachments. MTOM_Manual
     * handles only explicit MtomAttachment elements, and MTOM_None turns attachment handling off.
     */
    public static final int MTOM_Automatic = 2;
    public static final int MTOM_Manual = 1;
    public static final int MTOM_None = 0;

    private static final String XOPNS = "http://www.w3.org/2004/08/xop/include";
    /**
     * Keyed by content id. It holds MtomAttachment objects on write and MtomPart objects after a
     * multipart response is read.
     */
    public Hashtable attachments = new Hashtable();
    /**
     * Defaults to an in-memory store. MtomUtils casts this to MemoryStore and writes each decoded
     * part into its data table.
     */
    AttachmentDestinationManager destinationManager = new MemoryStore(5, 0);
    public int mtomMode = MTOM_None;
    /**
     * Byte arrays shorter than this are written by the base serializer. With 0, every array
     * qualifies in automatic mode.
     */
    public int mtomMinimumSize = 0;

    public MtomEnvelope(int version) {
        super(version);

        i_2 marshal = new i_2();
        marshal.register(this);
    }

    public MtomEnvelope(int version, AttachmentDestinationManager attManager) {
        super(version);

        i_2 marshal = new i_2();
        marshal.register(this);

        setAttachmentDestinationManager(attManager);
    }

    @Override
    public String getIdFromHref(String href) {
        href = href.trim();
        // Compares the first three characters ignoring case, then drops four, so "CID:abc" yields
        // "abc". Any other href goes to the base lookup.
        if (href.regionMatches(true, 0, "cid", 0, 3)) {
            return href.substring(4);
        } else {
            return super.getIdFromHref(href);
        }
    }

    public boolean writeBinary(XmlSerializer writer, byte[] data,
            PropertyInfo info, Object obj, boolean includeInline,
            String contentType) throws IOException {

        // Returning false makes writeElement fall back to the base writer. For example, with
        // mtomMinimumSize 1024 a 500-byte array returns false and stays in the XML.
        if (data.length < mtomMinimumSize || mtomMode == MTOM_None) {
            return false;
        }

        MtomAttachment att = new MtomAttachment(new ByteArrayInputStream(data));
        att.inline = includeInline;
        att.contentType = contentType;
        writeAttachment(writer, att);

        return true;
    }

    public boolean writeBinary(XmlSerializer writer, InputStream data,
            PropertyInfo info, Object obj, boolean includeInline,
            String contentType) throws IOException {

        // Returns true in every mode and has no size threshold. writeElement calls it only in
        // automatic mode.
        if (mtomMode != MTOM_None) {
            MtomAttachment att = new MtomAttachment(data);
            att.inline = includeInline;
            att.contentType = contentType;
            writeAttachment(writer, att);
        }

        return true;
    }

    private void finishMTOMAttachments() {
        for (Enumeration e = attachments.keys(); e.hasMoreElements();) {
            String id = (String) e.nextElement();
            resolveReference(id, attachments.get(id));
        }
    }

    @Override
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parse(parser);

        // Runs after the base parse, so attachments are resolved only once the whole envelope has
        // been read.
        finishMTOMAttachments();
    }

    public void setAttachmentDestinationManager(AttachmentDestinationManager dm) {
        destinationManager = dm;
    }

    private void writeAttachment(XmlSerializer writer, MtomAttachment att) throws IOException {

        // An attachment written twice keeps one table entry, and so one MIME part, while each
        // write emits its own reference.
        if (!attachments.containsKey(att.contentId)) {
            attachments.put(att.contentId, att);
        }

        // In inline mode the bare "cid:" text becomes element content. Otherwise an xop Include
        // element carries it in href.
        if (att.inline) {
            writer.text("cid:" + att.contentId);
        } else {
            writer.startTag(XOPNS, "Include");
            writer.attribute("", "href", "cid:" + att.contentId);
            writer.endTag(XOPNS, "Include");
        }

    }

    @Override
    public void writeElement(XmlSerializer writer, Object element,
            PropertyInfo info, Object enclosing) throws IOException {
        // markers are not written
        if (element instanceof MtomMarker) {
            return;
        } else if (mtomMode != MTOM_None) {
            if (element instanceof MtomAttachment) {
                writeAttachment(writer, (MtomAttachment) element);
                return;
            }

            // If writeBinary declines a small array, control falls through to the base writer
            // below.
            if (element instanceof byte[] && mtomMode == MTOM_Automatic) {
                if (writeBinary(writer, (byte[]) element, info, enclosing,
                        false, null)) {
                    return;
                }
            } else if (element instanceof InputStream
                    && mtomMode == MTOM_Automatic) {
                writeBinary(writer, (InputStream) element, info, enclosing,
                        false, null);
                return;
            }

        }

        super.writeElement(writer, element, info, enclosing);
    }

    @Override
    public void writeProperty(XmlSerializer writer, Object obj,
            PropertyInfo info) throws IOException {

        // markers cannot be written without MTOM
        if (obj instanceof MtomMarker && mtomMode == MTOM_None) {
            // Writing a marker as a property with MTOM off fails with NullPointerException before
            // anything is written.
            throw new NullPointerException();
        }

        super.writeProperty(writer, obj, info);
    }

}
