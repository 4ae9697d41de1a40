/*
 * Splits a byte array into Segments of at most 19 payload bytes, numbered from 1, with only the
 * last one marked as having no successor. For example, 40 bytes give ceil(40 / 19) = 3 segments of
 * 19, 19 and 2 bytes, numbered 1 to 3.
 */
package app.sequence;

import java.util.ArrayList;

public final class Segmenter {

    public static final class SegmentLimitException extends Segment.SegmentException {

        public SegmentLimitException() {
            super("Input array exceeds sequence number limit of 127");
        }
    }

    public static ArrayList<Segment> split(byte[] byteData) throws Segment.SegmentException {
        ArrayList<Segment> list = new ArrayList<>();
        // Null or empty input gives an empty list rather than an empty frame.
        if (byteData == null || byteData.length <= 0) {
            return list;
        }

        int bytePacketMaxLimit = (Segment.maxPayloadSize);
        int totalSegments = (int) Math.ceil((byteData.length / (1.0 * bytePacketMaxLimit)));

        // Sequence numbers must fit in seven bits, so input longer than 127 × 19 = 2413 bytes is
        // refused.
        if (totalSegments > 127) {
            throw new SegmentLimitException();
        }

        for (int i = 0; i < totalSegments - 1; i++) {
            byte[] data4Seg = new byte[bytePacketMaxLimit];
            System.arraycopy(byteData, i * bytePacketMaxLimit, data4Seg, 0, bytePacketMaxLimit);
            list.add(new Segment(data4Seg, i + 1, true));
        }

        int lastPacketSize = byteData.length - (totalSegments - 1) * bytePacketMaxLimit;
        byte[] data4LastSeg = new byte[lastPacketSize];
        System.arraycopy(byteData, byteData.length - lastPacketSize, data4LastSeg, 0,
                data4LastSeg.length);
        list.add(new Segment(data4LastSeg, totalSegments, false));

        return list;
    }
}
