/*
 * One frame of a split byte message: a flag byte followed by up to 19 payload bytes. The parsing
 * constructor reads the high bit as "more frames follow" and the low seven bits as the sequence
 * number. The other constructor builds a frame from its parts. compareTo orders frames by sequence
 * number, so a list of frames can be sorted before joining.
 */
package app.sequence;

public final class Segment implements Comparable<Object> {
    public static final int maxPayloadSize;
    public static int maxSize = 20;
    public final byte[] payload;
    public final int sequenceNumber;
    public boolean more;

    static {
        // 19 is the 20-byte frame less its flag byte.
        maxPayloadSize = (20 - 1);
    }

    public Segment(byte[] data) throws Segment.SegmentException {
        // Accepts 2 to maxSize bytes: a flag byte plus at least one payload byte.
        if (data == null || data.length <= 1 || data.length > maxSize) {
            throw new SegmentException(
                    "Invalid data size, either null or less than 2 or more than " + maxSize);
        }

        // High bit: more segments follow; low 7 bits: sequence number.
        byte flags = data[0];
        if ((flags & 0x80) > 0) {
            more = true;
        }

        sequenceNumber = (flags & 0x7f);

        if (sequenceNumber < 0 || sequenceNumber > 127) {
            throw new SegmentException("Invalid sequence number, less than 0 or greater than 127");
        }

        this.payload = new byte[data.length - 1];
        // Copies everything after the flag byte; for example, a 20-byte frame gives 19 payload
        // bytes.
        System.arraycopy(data, 1, payload, 0, payload.length);
    }

    public Segment(byte[] payload, int sequenceNumber, boolean more)
            throws Segment.SegmentException {
        if (sequenceNumber < 0 || sequenceNumber > 127) {
            throw new SegmentException("Invalid sequence number, less than 0 or greater than 127");
        }
        if (payload.length > maxPayloadSize) {
            throw new SegmentException(
                    "Invalid payload, either null or greather than " + maxPayloadSize + " bytes");
        }

        this.more = more;
        this.sequenceNumber = sequenceNumber;
        this.payload = payload;
    }

    @Override
    public final int compareTo(Object another) {
        return sequenceNumber - ((Segment) another).sequenceNumber;
    }

    public static class SegmentException extends Exception {

        public SegmentException(String message) {
            super(message);
        }
    }
}
