package app.sequence;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class SegmentReassembler {

    public final String tag = SegmentReassembler.class.getCanonicalName();
    public final ArrayList<Segment> segments = new ArrayList<>(1);
    public boolean complete = false;
    public int totalLength = 0;
    public ByteBuffer buffer;

    /**
     * Parses and stores one received frame. The frame without the more flag sorts all stored
     * frames and joins their payloads into buffer.
     */
    public final void addSegment(byte[] data) throws Segment.SegmentException {
        Segment s = new Segment(data);
        segments.add(s);
        totalLength += s.payload.length;

        // Only the final frame triggers assembly; earlier ones just accumulate.
        if (s.more) {
            return;
        }

        // A second final frame before reset is rejected.
        if (complete) {
            throw new ReassemblyException("data already processed, mismatch in sequence no");
        }

        // Last segment received: order by sequence number and join the payloads.
        Collections.sort(segments);
        complete = true;
        int seqNum = 0;
        for (int i = 0; i < segments.size(); i++) {
            Segment s1 = segments.get(i);
            Log.d(tag, "SequenceNumber: " + s1.sequenceNumber
                    + "  Data: " + Arrays.toString(s1.payload));

            int nextSeqNum = s1.sequenceNumber;

            // The buffer is sized from the sum of all stored payloads, so it holds them exactly.
            // The first frame must be number 1 and each later one exactly one above the previous;
            // a missing first frame, gaps or duplicates throw.
            if (i == 0 && nextSeqNum == 1) {
                buffer = ByteBuffer.allocate(totalLength);
            } else if (nextSeqNum - seqNum != 1) {
                Log.e(tag, "Invalid Sequence Number, Current seqNo. : "
                        + nextSeqNum + " Prev seqNo. : " + seqNum);
                throw new SegmentReassembler.ReassemblyException("Invalid sequence number");
            }
            buffer.put(s1.payload);

            seqNum = nextSeqNum;
        }

    }

    /**
     * Clears all state so the next transfer starts empty.
     */
    public final void reset() {
        segments.clear();
        totalLength = 0;
        buffer = null;
        complete = false;
    }

    public static final class ReassemblyException extends Segment.SegmentException {

        public ReassemblyException(String msg) {
            super(msg);
        }
    }
}
