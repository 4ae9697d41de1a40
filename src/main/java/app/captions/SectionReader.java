/*
 * Rebuilds PSI sections that can span several payloads and hands each complete one to output.
 * bytesRead counts the bytes of the current section gathered in buffer, and chunkLength is its
 * full size once the 3-byte header is in. pendingPointer drops data until a payload unit start
 * points at the next header; init and seek set it, so parsing begins only at a unit start.
 */
package app.captions;

import app.dispatch4.ParsableByteArray;
import app.dispatch4.TimestampAdjuster;
import app.dispatch4.Util;
import app.extractor.ExtractorOutput;

/**
 * Reads PSI sections from transport stream payloads and hands each complete section to a section reader.
 */
public final class SectionReader implements PayloadReader {

    public final SectionPayloadReader output;
    /**
     * Holds one section at a time and grows to at most 4098 bytes: 4095, the largest 12-bit
     * length, plus the 3 header bytes.
     */
    public final ParsableByteArray buffer;

    public int bytesRead;
    public int chunkLength;
    public boolean privateSection;
    public boolean pendingPointer;

    /**
     * Constructs a new reader.
     *
     * @param output the reader that receives complete sections.
     */
    public SectionReader(SectionPayloadReader output) {
        this.output = output;
        buffer = new ParsableByteArray(32);
    }

    /**
     * Initializes the wrapped reader and waits for the next payload unit start.
     */
    @Override
    public final void init(TimestampAdjuster stream, ExtractorOutput output, PayloadReader.TrackIdGenerator idGenerator) {
        this.output.init(stream, output, idGenerator);
        pendingPointer = true;
    }

    @Override
    public final void seek() {
        pendingPointer = true;
    }

    @Override
    public final void consume(int flags, ParsableByteArray rawData) {
        int indexOfNextHeader;
        int bytesToRead;
        // Bit 0 of the flags marks the start of a payload unit.
        boolean payloadUnitStart = (flags & 1) != 0;
        if (payloadUnitStart) {
            int pointerField = rawData.readUnsignedByte();
            // This index is used only when resyncing; otherwise the bytes before it finish the
            // section already in progress.
            indexOfNextHeader = rawData.position + pointerField;
        } else {
            indexOfNextHeader = -1;
        }
        if (pendingPointer) {
            if (!payloadUnitStart) {
                return;
            }
            pendingPointer = false;
            rawData.setPosition(indexOfNextHeader);
            bytesRead = 0;
        }
        while (rawData.limit - rawData.position > 0) {
            if (bytesRead < 3) {
                if (bytesRead == 0) {
                    int tableId = rawData.readUnsignedByte();
                    // The byte is only peeked: stepping back keeps table_id as the first header
                    // byte copied below.
                    rawData.setPosition(rawData.position - 1);
                    // A table_id of 0xFF marks stuffing.
                    if (tableId == 255) {
                        pendingPointer = true;
                        return;
                    }
                }
                int headerBytesToRead = Math.min(rawData.limit - rawData.position, 3 - bytesRead);
                byte[] bytes = buffer.data;
                rawData.readBytes(bytesRead, bytes, headerBytesToRead);
                bytesRead += headerBytesToRead;
                if (bytesRead == 3) {
                    buffer.setPosition(0);
                    buffer.setLimit(3);
                    buffer.skipBytes(1); // skip table_id.
                    int secondHeaderByte = buffer.readUnsignedByte();
                    int thirdHeaderByte = buffer.readUnsignedByte();
                    privateSection = (secondHeaderByte & 0x80) != 0;
                    // Example: 0xB0 0x0D give a length of 13 from the low 12 bits, so chunkLength
                    // is 16 with the header, and 0xB0 sets privateSection.
                    chunkLength = ((secondHeaderByte & 0xF) << 8 | thirdHeaderByte) + 3;
                    if (buffer.data.length < chunkLength) {
                        // Grows to twice the current size or to chunkLength, whichever is larger:
                        // from 32, a 40-byte section gives 64 and a 100-byte one gives 100.
                        buffer.ensureCapacity(Math.min(4098, Math.max(chunkLength, buffer.data.length * 2)));
                    }
                }
            } else {
                bytesToRead = Math.min(rawData.limit - rawData.position, chunkLength - bytesRead);
                byte[] bytes = buffer.data;
                rawData.readBytes(bytesRead, bytes, bytesToRead);
                bytesRead += bytesToRead;
                if (bytesRead == chunkLength) {
                    if (privateSection) {
                        // A section with a valid CRC_32 yields a remainder of zero.
                        byte[] sectionData = buffer.data;
                        int crc = -1;
                        for (int i = 0; i < chunkLength; i++) {
                            int tableIndex = (crc >>> 24 ^ sectionData[i] & 0xff) & 0xff;
                            crc = Util.crc32Table[tableIndex] ^ crc << 8;
                        }
                        if (crc != 0) {
                            // A section failing the check is dropped, and reading waits for the
                            // next unit start.
                            pendingPointer = true;
                            return;
                        }
                        buffer.setLimit(chunkLength - 4); // Exclude the CRC_32 field.
                    } else {
                        buffer.setLimit(chunkLength);
                    }
                    buffer.setPosition(0);
                    // output must finish with buffer within this call, since the next section
                    // overwrites the same array; resetting bytesRead lets the loop read another
                    // section from the same payload.
                    output.consume(buffer);
                    bytesRead = 0;
                }
            }
        }
    }
}
