/*
 * Base for subtitle decoders that run on fixed pools of ten input buffers and two output buffers.
 * A caller dequeues one input, fills it, queues it back, advances setPositionUs, and polls
 * dequeueOutputBuffer. Queued inputs wait in a priority queue ordered by flag 4, time and queue
 * order. When an input's time is reached, it goes to the subclass's decodeInput, and a subtitle is
 * taken from createSubtitle when hasOutput reports one. Output buffers come back to the pool only
 * when the consumer calls their clear().
 */
package app.decoder;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import app.dispatch4.Assertions;

import buffers.Pool;

import callbacks.CallbackHandler;

import subtitles.Decoder;
import subtitles.InputBuffer;
import subtitles.OutputBuffer;

public abstract class BaseDecoder implements Decoder {
    public final ArrayDeque<DecoderInputBuffer> availableInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<OutputBuffer> availableOutputBuffers;
    public DecoderInputBuffer dequeuedInput;
    public long nextSequence;
    public long positionUs;
    public final PriorityQueue<DecoderInputBuffer> queuedInputs;

    public static final class DecoderInputBuffer extends InputBuffer implements Comparable {
        public long sequenceNumber;

        @Override
        public final int compareTo(Object obj) {
            DecoderInputBuffer other = (DecoderInputBuffer) obj;
            // Buffers with flag 4 sort after every buffer without it, regardless of time.
            if (hasFlag(4) != other.hasFlag(4)) {
                return hasFlag(4) ? 1 : -1;
            }
            // Equal times fall back to the sequence number, so equal timestamps keep queue order:
            // two buffers at 100 with sequence 1 and 3 come out as 1 first.
            long j = this.timeUs - other.timeUs;
            if (j == 0) {
                j = this.sequenceNumber - other.sequenceNumber;
                if (j == 0) {
                    return 0;
                }
            }
            return j > 0 ? 1 : -1;
        }
    }

    public static final class DecoderOutputBuffer extends OutputBuffer {
        public final Pool.Owner<DecoderOutputBuffer> owner;

        public DecoderOutputBuffer(CallbackHandler owner) {
            this.owner = owner;
        }

        // hands this buffer back to the decoder that owns it
        @Override
        public final void clear() {
            // The owner is the CallbackHandler built in the constructor, whose target is this
            // decoder. clear() resets the buffer and returns it to that decoder's pool.
            BaseDecoder decoder = (BaseDecoder) ((CallbackHandler) owner).target;
            // getClass() here is only a null check on the decoder.
            decoder.getClass();
            flags = 0;
            subtitle = null;
            decoder.availableOutputBuffers.add(this);
        }
    }

    public BaseDecoder() {
        // Ten input buffers, so dequeueInputBuffer returns null once all ten are queued or held.
        for (int i = 0; i < 10; i++) {
            this.availableInputBuffers.add(new DecoderInputBuffer());
        }
        this.availableOutputBuffers = new ArrayDeque<>();
        // Only two output buffers exist; if the consumer never clears them, dequeueOutputBuffer
        // keeps returning null.
        for (int i2 = 0; i2 < 2; i2++) {
            this.availableOutputBuffers.add(new DecoderOutputBuffer(new CallbackHandler(5, this)));
        }
        this.queuedInputs = new PriorityQueue<>();
    }

    public abstract FixedSubtitle createSubtitle();

    public abstract void decodeInput(DecoderInputBuffer decoderInputBuffer);

    @Override
    public final Object dequeueInputBuffer() {
        // Only one input may be out at a time; dequeuing again before queueInputBuffer fails this
        // state check.
        Assertions.checkState(this.dequeuedInput == null);
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }
        DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) this.availableInputBuffers.pollFirst();
        this.dequeuedInput = decoderInputBuffer;
        return decoderInputBuffer;
    }

    @Override
    public OutputBuffer dequeueOutputBuffer() {
        // Every path in the body returns, so this loop acts as a single check that an output
        // buffer is free; with none free, queued inputs stay queued.
        while (!this.availableOutputBuffers.isEmpty()) {
            // Only inputs whose time is at or before positionUs are taken, head first. With
            // positionUs 500 and inputs at 200 and 600, only 200 is processed and 600 waits for a
            // later setPositionUs.
            while (!this.queuedInputs.isEmpty() && ((DecoderInputBuffer) this.queuedInputs.peek()).timeUs <= this.positionUs) {
                DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) this.queuedInputs.poll();
                // A flag-4 input yields an output that carries only flag 4 and no decoded content.
                if (decoderInputBuffer.hasFlag(4)) {
                    OutputBuffer outputBuffer = (OutputBuffer) this.availableOutputBuffers.pollFirst();
                    outputBuffer.addFlag(4);
                    decoderInputBuffer.clear();
                    this.availableInputBuffers.add(decoderInputBuffer);
                    return outputBuffer;
                }
                decodeInput(decoderInputBuffer);
                // The input is recycled before the output is returned, so decodeInput must not
                // keep a reference to its contents.
                if (hasOutput()) {
                    FixedSubtitle subtitle = createSubtitle();
                    OutputBuffer outputBuffer2 = (OutputBuffer) this.availableOutputBuffers.pollFirst();
                    outputBuffer2.setContent(decoderInputBuffer.timeUs, subtitle, Long.MAX_VALUE);
                    decoderInputBuffer.clear();
                    this.availableInputBuffers.add(decoderInputBuffer);
                    return outputBuffer2;
                }
                // An input that produces no output is recycled, and the loop moves on to the next
                // due input.
                decoderInputBuffer.clear();
                this.availableInputBuffers.add(decoderInputBuffer);
            }
            return null;
        }
        return null;
    }

    public abstract boolean hasOutput();

    @Override
    public final void queueInputBuffer(InputBuffer inputBuffer) {
        // The buffer must be the one handed out by dequeueInputBuffer.
        Assertions.checkArgument(inputBuffer == this.dequeuedInput);
        DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) inputBuffer;
        // Decode-only buffers are not queued at all; they go straight back to the pool and never
        // reach decodeInput.
        if (decoderInputBuffer.isDecodeOnly()) {
            decoderInputBuffer.clear();
            this.availableInputBuffers.add(decoderInputBuffer);
        } else {
            // Sequence numbers rise by one per queued buffer and restart at 0 on flush.
            long sequence = this.nextSequence;
            this.nextSequence = 1 + sequence;
            decoderInputBuffer.sequenceNumber = sequence;
            this.queuedInputs.add(decoderInputBuffer);
        }
        this.dequeuedInput = null;
    }

    @Override
    public void flush() {
        // Flush returns queued inputs and any dequeued input to the pool and resets position and
        // sequence. Output buffers held by the consumer still come back only through clear().
        this.nextSequence = 0L;
        this.positionUs = 0L;
        while (!this.queuedInputs.isEmpty()) {
            DecoderInputBuffer queuedInput = (DecoderInputBuffer) this.queuedInputs.poll();
            queuedInput.clear();
            this.availableInputBuffers.add(queuedInput);
        }
        DecoderInputBuffer decoderInputBuffer = this.dequeuedInput;
        if (decoderInputBuffer != null) {
            decoderInputBuffer.clear();
            this.availableInputBuffers.add(decoderInputBuffer);
            this.dequeuedInput = null;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public final void setPositionUs(long positionUs) {
        // Sets the threshold that dequeueOutputBuffer compares queued input times against.
        this.positionUs = positionUs;
    }
}
