/*
 * Runs one live RTP or SRTP media session on top of a native GStreamer pipeline, and plays what
 * that pipeline delivers. The lifecycle calls start, play, pause, stop and destroy drive the
 * native init, play and stop entry points. Alongside them they manage an AVC MediaCodec that
 * renders to the adapter's Surface and an AudioTrack for 8 kHz 16-bit mono PCM. The private on*
 * callbacks carry pipeline events: SPS and PPS are queued as codec config before any NALU is
 * decoded, and the completed pair moves the state from Executing to Playing. A countdown timer
 * watches for that transition, and StreamQuality loss events are relayed to the StreamListener.
 * Pipeline strings are built from string-resource templates, filled with ports, hosts and caps
 * fields taken from the adapter's StreamConfiguration.
 */
package com.caldeto.tc2.ellefen.controller.watchlive.streaming;

import logging.AppLogger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Surface;

import androidx.activity.SoapRequests;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LogMessages;

import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.northstar.connect.R;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.HashMap;

import org.freedesktop.gstreamer.GStreamer;

import text.TemplateSubstitutor;

/**
 * Registers itself as the StreamQuality listener in the constructor, so packet-loss changes reach
 * this class and are relayed to mStreamListener.
 */
public class Stream implements StreamQuality.StreamQualityListener {
    private static final String TAG = Stream.class.getSimpleName();

    /**
     * Typed values follow GStreamer caps syntax, with the type in parentheses before the value; an
     * SSRC of 1234 is written as (uint)1234.
     */
    private static final String STRING_FORMAT_PATTERN_UINT = "(uint)%s";
    private static final String FILTER_KEY_CLOCK_RATE = "clock-rate";
    private static final String FILTER_KEY_CHANNELS = "channels";

    private static final String FILTER_KEY_SRTP_KEY = "srtp-key";

    /**
     * Cipher and authentication values shared by the SRTP and SRTCP fields of both secure incoming
     * filters and the outgoing audio filter.
     */
    private static final String FILTER_VALUE_AES_128_ICM = "(string)aes-128-icm";
    private static final String FILTER_VALUE_HMAC_SHA1_80 = "(string)hmac-sha1-80";
    /**
     * Fixed AudioTrack rate in Hz; it is not read from the configuration's selected audio sample
     * rate.
     */
    private static final int SAMPLE_RATE = 8000;
    /**
     * The no-packets timer runs for 20000 ms and ticks every 500 ms, which gives 40 ticks before
     * onFinish if the stream never reaches Playing.
     */
    private static final int NO_PACKETS_RECEIVED_LIMIT_IN_MILLIS = 20000;
    private static final int NO_PACKETS_RECEIVED_TICK_IN_MILLIS = 500;
    /**
     * A failed pipeline start is retried up to 4 times, each one 250 ms after the failure, before
     * start failure is reported.
     */
    private static final int STREAM_START_RETRIES_MAX_INTENTS = 4;
    private static final int STREAM_START_RETRY_DELAY_IN_MILLIS = 250;
    private static final String FILTER_KEY_MEDIA = "media";
    private static final String FILTER_KEY_PAYLOAD = "payload";
    private static final String FILTER_KEY_ENCODING_NAME = "encoding-name";

    private static final String FILTER_KEY_SRTP_CIPHER = "srtp-cipher";
    private static final String FILTER_KEY_SRTP_AUTH = "srtp-auth";
    private static final String FILTER_KEY_SSRC = "ssrc";
    /**
     * Substitution keys reused as entries in the outgoing video map.
     */
    private static final String SUBSTITUTOR_MAP_KEY_RTP_PORT_RECV_AUDIO = "RTP_PORT_RECV_AUDIO";
    private static final String SUBSTITUTOR_MAP_KEY_RTP_MANAGER_BIN = "RTP_MANAGER_BIN";
    /**
     * Mirrors the decoder lifecycle so that initialize, reset and stop only make the MediaCodec
     * calls that are legal in the current state.
     */
    private int mMediaCodecState;
    /**
     * Moved by the lifecycle calls and by native callbacks; start() itself never sets it.
     */
    private int mStreamState;
    /**
     * Counts consecutive start failures; it is reset to 0 on success or once the retry limit is
     * exceeded.
     */
    private int mStreamStartRetriesCounter;
    /**
     * Created once in the constructor and reused across pause and resume; only releaseMediaCodec
     * sets it to null.
     */
    private MediaCodec mMediaCodec;
    private final Context mContext;
    private AudioTrack mAudioTrack;
    /**
     * Set true when an SPS/PPS pair completes while Executing or when resumeVideo runs; pauseVideo
     * sets it false.
     */
    private boolean mIsVideoPlaying;

    /**
     * Created only in the constructor; once clearTimer nulls it, startTimer does nothing for the
     * rest of this instance.
     */
    private CountDownTimer mCountDownTimer;
    private StreamListener mStreamListener;
    private StreamAdapter mStreamAdapter;
    private StreamQuality mStreamQuality;
    /**
     * The first SPS and PPS received since the last initializeMediaCodec; when both are non-null
     * the decoder has its config and NALUs may be queued.
     */
    private ByteBuffer mSpsByteBuffer;
    private ByteBuffer mPpsByteBuffer;
    private boolean mIsMicrophoneEnabled;
    private boolean mIsSpeakerEnabled;
    private long nMediaPipelineData; // Used by the native layer

    /**
     * Receives the init and start results, the Playing transition, stop, and the packet-loss
     * events raised by this stream and its StreamQuality.
     */
    public interface StreamListener {
        void streamDidInit(@NonNull Stream stream, boolean initialized);
        void streamDidStart(@NonNull Stream stream, boolean played);
        void streamDidStop(@NonNull Stream stream);
        void streamDidStopReceivingAudioPackets(@NonNull Stream stream, int reason);
        void streamDidStopReceivingVideoPackets(@NonNull Stream stream, int reason);
        void streamDidTransition(int transition, int state);
        void streamPlaying(@NonNull Stream stream);
        void streamDidFailToStartReceivingVideoPackets(@NonNull Stream stream, int reason);
        void streamDidFailToReceiveVideoConfigPackets(@NonNull Stream stream, int reason);
    }

    /**
     * Supplies the configuration, read each time a pipeline string is built, and the Surface the
     * decoder renders to, fetched on every initializeMediaCodec.
     */
    public interface StreamAdapter {
        @NonNull
        StreamConfiguration getStreamConfigurationForStream(@NonNull Stream stream);

        Surface getSurfaceForVideoStream(@NonNull Stream stream);
    }

    /**
     * Java-side record of the decoder lifecycle: Uninitialized before configure and after stop or
     * release, Configured after configure, Executing after start.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MediaCodecState.Uninitialized, MediaCodecState.Configured, MediaCodecState.Executing})
    public @interface MediaCodecState {
        int Uninitialized = 0;
        int Configured = 1;
        int Executing = 2;
    }

    /**
     * Initialized after native init succeeds, Executing after the pipeline starts, Playing once
     * both SPS and PPS arrive or play() is called, Paused after pause(), Stopped after stop().
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({StreamState.Initialized, StreamState.Paused, StreamState.Playing, StreamState.Stopped, StreamState.Uninitialized})
    public @interface StreamState {
        int Uninitialized = 0;
        int Initialized = 1;
        int Executing = 2;
        int Playing = 3;
        int Paused = 4;
        int Stopped = 5;
    }
    /**
     * SRTCP fields and the rollover counter; both secure incoming filters set the counter to
     * (uint)0.
     */
    private static final String FILTER_KEY_SRTCP_CIPHER = "srtcp-cipher";
    private static final String FILTER_KEY_SRTCP_AUTH = "srtcp-auth";
    private static final String FILTER_KEY_ROC = "roc";

    static {
        // Runs once, when the class is first initialized. Both native libraries must load before
        // nativeClassInit is called, and a missing library fails class initialization with
        // UnsatisfiedLinkError.
        System.loadLibrary("gstreamer_android");
        System.loadLibrary("streamer_native_manager");
        nativeClassInit();
    }

    /**
     * Leaves everything idle: both states Uninitialized, microphone and speaker off, and the timer
     * created but not started. IOException from creating the AVC decoder propagates to the caller,
     * and no adapter is needed until start or play.
     */
    @SuppressWarnings({"PMD.NullAssignment", "PMD.ConstructorShouldDoInitialization"})
    @SuppressLint("InlinedApi")
    public Stream(@NonNull Context context) throws IOException {
        super();

        nMediaPipelineData = 0;
        mStreamState = StreamState.Uninitialized;
        mMediaCodecState = MediaCodecState.Uninitialized;
        mIsVideoPlaying = false;

        mContext = context;
        mIsMicrophoneEnabled = false;
        mIsSpeakerEnabled = false;

        // The decoder is only created here; configure and start wait for initializeMediaCodec,
        // which needs the adapter's Surface.
        mMediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);

        mStreamQuality = new StreamQuality();
        mStreamQuality.setStreamQualityListener(this);

        initTimer();

        StringBuilder builder = new StringBuilder();
        builder.append("MediaCodecState: ").append(mMediaCodecState);
        AppLogger.debug(TAG, builder.toString());
    }

    /**
     * Frees the decoder and the audio track. Afterwards mMediaCodec is null, so queueBuffer skips
     * all decoding for this instance; native finalization happens in stop(), not here.
     */
    public void destroy() {

        releaseMediaCodec();
        releaseAudioTrack();
    }

    public int getStreamState() {
        return mStreamState;
    }

    public boolean isInitialized() {
        return mStreamState == StreamState.Initialized;
    }

    public boolean isMicrophoneEnabled() {
        return mIsMicrophoneEnabled;
    }

    public boolean isPaused() {
        return mStreamState == StreamState.Paused;
    }

    public boolean isPlaying() {
        return mStreamState == StreamState.Playing;
    }

    public boolean isSpeakerEnabled() {
        return mIsSpeakerEnabled;
    }

    public boolean isStopped() {
        return mStreamState == StreamState.Stopped;
    }

    /**
     * True whenever mIsVideoPlaying is false, including before the first SPS/PPS pair has arrived.
     */
    public boolean isVideoPaused() {
        return !isVideoPlaying();
    }

    /**
     * Pauses native video first, then flushes and stops the decoder back to Uninitialized, so
     * resumeVideo must configure it again and wait for fresh SPS/PPS.
     */
    public void pauseVideo() {
        nativePauseVideo();
        resetMediaCodec();
        mIsVideoPlaying = false;
    }

    public void pauseVideoSender() {
        nativePauseVideoSender();
    }

    /**
     * Sets Playing up front; under start() the state reaches Playing only after SPS and PPS
     * arrive. No timer is started here.
     */
    public void play() {
        mStreamState = StreamState.Playing;
        initializeMediaCodec();
        initializeAudioTrack();
        nativePlay();
    }

    /**
     * Speaker on and microphone off; record() does the reverse. Each flag is stored and also
     * pushed to native code.
     */
    public void playBack() {
        setMicrophoneEnabled(false);
        setSpeakerEnabled(true);
    }

    public void record() {
        setMicrophoneEnabled(true);
        setSpeakerEnabled(false);
    }

    /**
     * Does nothing unless the stream is Playing and video is paused. initializeMediaCodec clears
     * the stored SPS/PPS, so NALUs are held back until new config buffers arrive.
     */
    public void resumeVideo() {
        if (StreamState.Playing == mStreamState && isVideoPaused()) {
            initializeMediaCodec();
            nativeResumeVideo();
            mIsVideoPlaying = true;
        }
    }

    public void setStreamAdapter(@NonNull StreamAdapter streamAdapter) {
        mStreamAdapter = streamAdapter;
    }

    public void setStreamListener(@NonNull StreamListener streamListener) {
        mStreamListener = streamListener;
    }

    /**
     * nativeInit runs first, then the decoder and audio track are set up before nativePlay, so
     * media delivered afterwards finds them ready; audio that arrives with no track is dropped.
     * The timer starts last. The state changes later, through onPipelineDidInit and
     * onPipelineDidStart.
     */
    public void start() {
        nativeInit();
        initializeMediaCodec();
        initializeAudioTrack();
        nativePlay();
        startTimer();
    }

    /**
     * Steps run in order: native stop, decoder stop, audio stop, native finalize, listener, timer,
     * then state Stopped. Any exception skips the steps after it, is logged, and leaves
     * mStreamState unchanged. The decoder and track are stopped but not released; destroy()
     * releases them.
     */
    public void stop() {
        try {
            nativeStop();
            stopMediaCodec();
            stopAudioTrack();
            nativeFinalize();

            if (null != mStreamListener) {
                mStreamListener.streamDidStop(this);
            }

            clearTimer();

            mStreamState = StreamState.Stopped;
        } catch (Exception e) {
            AppLogger.logException(TAG, "StreamState: " + mStreamState, e);
        }
    }

    /**
     * StreamQuality resume events are received but not forwarded to the listener.
     */
    @Override
    public void streamDidResumeReceivingAudioPackets() {
    }

    @Override
    public void streamDidResumeReceivingVideoPackets() {
    }

    /**
     * Forwards StreamQuality's reason code unchanged; with no listener set, the event is only
     * logged.
     */
    @Override
    public void streamDidStopReceivingAudioPackets(int reason) {
        SoapRequests.logNumber("streamDidStopReceivingAudioPackets: ", reason, TAG);
        if (null != mStreamListener) {
            mStreamListener.streamDidStopReceivingAudioPackets(this, reason);
        }
    }

    @Override
    public void streamDidStopReceivingVideoPackets(int reason) {
        SoapRequests.logNumber("streamDidStopReceivingVideoPackets: ", reason, TAG);
        if (null != mStreamListener) {
            mStreamListener.streamDidStopReceivingVideoPackets(this, reason);
        }
    }

    /**
     * Passes both values to the listener in the order they arrive here.
     */
    @Override
    public void streamDidTransition(int packetLossLevel, int transition) {
        SoapRequests.logNumber("streamDidTransition: packetLossLevel: ", packetLossLevel, TAG);

        if (null != mStreamListener) {
            mStreamListener.streamDidTransition(packetLossLevel, transition);
        }
    }

    /**
     * Static accessors that let the anonymous timer and retry classes below reach this instance's
     * private state.
     */
    @Nullable
    public static StreamListener getStreamListener(@NonNull Stream stream) {
        return stream.mStreamListener;
    }

    @StreamState
    public static int getStreamStateOf(@NonNull Stream stream) {
        return stream.mStreamState;
    }

    public static void clearTimerOf(@NonNull Stream stream) {
        stream.clearTimer();
    }

    /**
     * Cancels and drops the timer; initTimer runs only in the constructor, so the timer cannot be
     * restarted afterwards.
     */
    private void clearTimer() {
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Native entry points: nativeClassInit is called from the static initializer, the others from
     * the lifecycle methods of this class.
     */
    private static native boolean nativeClassInit();

    private native void nativeFinalize();

    private native void nativeInit();

    private native void nativePause();

    private native void nativePauseVideo();

    private native void nativePauseVideoSender();

    private native void nativePlay();

    private native void nativeResumeVideo();

    private native void nativeSetMicrophoneEnabled(boolean enabled);

    private native void nativeSetSpeakerEnabled(boolean enabled);

    private native void nativeStop();

    /**
     * Lets the retry Runnable in onPipelineDidFailToStart call the private nativePlay.
     */
    public static void invokeNativePlay(Stream stream) {
        stream.nativePlay();
    }

    /**
     * Used by the timer's onFinish to reach the private pause().
     */
    public static void invokePause(@NonNull Stream stream) {
        stream.pause();
    }

    public static String getTag() {
        return TAG;
    }

    private void onAudioRtcpReportObtained() {
        AppLogger.debug(TAG, "onAudioRtcpReportObtained");
    }

    /**
     * Copies the buffer's remaining bytes, which advances its position to the limit, and writes
     * them to the AudioTrack, where a MODE_STREAM write blocks until the data fits. Playback
     * starts after the first write. Samples that arrive with no track, for example after destroy,
     * are dropped.
     */
    private void onAudioSampleObtained(@NonNull ByteBuffer byteBuffer, long timestamp) {
        if (null != mAudioTrack) {
            int size = byteBuffer.remaining();
            final byte[] chunk = new byte[size];
            byteBuffer.get(chunk);
            mAudioTrack.write(chunk, 0, chunk.length);

            if (mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                mAudioTrack.play();
            }
        }
    }

    private void onGStreamerInitialized() {
    }

    /**
     * Calls pauseVideoSender on every NALU. A NALU is queued, with no flags, only once both SPS
     * and PPS are held; earlier NALUs are discarded, since the decoder would still lack its
     * configuration.
     */
    private void onNaluObtained(@NonNull ByteBuffer byteBuffer, long timestamp) {
        pauseVideoSender();

        if (!searchForSpsAndPps()) {
            queueBuffer(byteBuffer, 0, timestamp);
        }
    }

    /**
     * Reports failure through streamDidInit(false); mStreamState is left as it was.
     */
    private void onPipelineDidFailToInit() {
        AppLogger.info(TAG, "onPipelineDidFailToInit");

        StreamListener streamListener = mStreamListener;
        if (null != streamListener) {
            streamListener.streamDidInit(this, false);
        }
    }

    /**
     * The counter is pre-incremented, so failures 1 to 4 each schedule a retry 250 ms later, and
     * failure 5 resets it and reports streamDidStart(false). The no-argument Handler posts to the
     * calling thread's Looper, so this must run on a thread that has one.
     */
    private void onPipelineDidFailToStart() {
        AppLogger.error(TAG, "onPipelineDidFailToStart");

        if (++mStreamStartRetriesCounter <= STREAM_START_RETRIES_MAX_INTENTS) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    invokeNativePlay(Stream.this);
                }
            }, STREAM_START_RETRY_DELAY_IN_MILLIS);
        } else {
            mStreamStartRetriesCounter = 0;
            StreamListener streamListener = mStreamListener;
            if (null != streamListener) {
                streamListener.streamDidStart(this, false);
            }
        }
    }

    /**
     * Marks the stream Initialized and reports success to the listener.
     */
    private void onPipelineDidInit() {
        AppLogger.info(TAG, "onPipelineDidInit");

        mStreamState = StreamState.Initialized;
        mStreamListener.streamDidInit(Stream.this, true);
    }

    /**
     * Moves to Executing, clears the retry count and starts the no-packets timer again; if no
     * SPS/PPS pair completes, the timer's onFinish acts on this Executing state.
     */
    private void onPipelineDidStart() {
        AppLogger.info(TAG, "onPipelineDidStart");

        mStreamState = StreamState.Executing;
        mStreamStartRetriesCounter = 0;
        StreamListener streamListener = mStreamListener;
        if (null != streamListener) {
            streamListener.streamDidStart(Stream.this, true);
        }
        startTimer();
    }

    /**
     * Only the first PPS since the last decoder init is kept and queued as codec config; later
     * ones are ignored. If this completes the SPS/PPS pair while Executing and a listener is set,
     * the stream moves to Playing and calls streamPlaying; with no listener it stays Executing.
     */
    private void onPpsObtained(@NonNull ByteBuffer byteBuffer) {
        pauseVideoSender();

        if (mPpsByteBuffer == null) {
            AppLogger.debug(TAG, "onPpsObtained");
            mPpsByteBuffer = byteBuffer;
            queueBuffer(byteBuffer, MediaCodec.BUFFER_FLAG_CODEC_CONFIG, 0);
        }

        if (!searchForSpsAndPps()) {
            if (mStreamState == StreamState.Executing) {
                StreamListener streamListener = mStreamListener;

                if (null != streamListener) {
                    mStreamState = StreamState.Playing;
                    streamListener.streamPlaying(this);
                    pauseVideoSender();
                    mIsVideoPlaying = true;
                }
            }
        }
    }

    /**
     * Passes the cumulative number of lost audio packets from an RTCP report
     * to {@link StreamQuality}.
     *
     * @param cumulativePacketsLost The cumulative number of packets lost
     */
    private void onRtcpAudioPacketsLostAvailable(int cumulativePacketsLost) {
        LogMessages.logNumber("onRtcpAudioPacketsLostAvailable: ", cumulativePacketsLost, TAG);

        mStreamQuality.setCumulativeAudioPacketsLost(cumulativePacketsLost);
    }

    /**
     * Passes the cumulative number of received audio packets from an RTCP report
     * to {@link StreamQuality}.
     *
     * @param cumulativePacketsReceived The cumulative number of packets received
     */
    private void onRtcpAudioPacketsReceivedAvailable(long cumulativePacketsReceived) {
        SoapRequests.logValue("onRtcpAudioPacketsReceivedAvailable: ", cumulativePacketsReceived, TAG);

        mStreamQuality.setCumulativeAudioPacketsReceived(cumulativePacketsReceived);
    }

    /**
     * The stats string is only logged.
     */
    private void onRtcpAudioStatsAvailable(@Nullable String rtcpAudioStats) {
        LogMessages.logValue("onRtcpAudioStatsAvailable: ", rtcpAudioStats, TAG);
    }

    /**
     * Passes the cumulative number of lost video packets from an RTCP report
     * to {@link StreamQuality}.
     *
     * @param cumulativePacketsLost The cumulative number of packets lost
     */
    private void onRtcpVideoPacketsLostAvailable(int cumulativePacketsLost) {
        LogMessages.logNumber("onRtcpVideoPacketsLostAvailable: ", cumulativePacketsLost, TAG);

        mStreamQuality.setCumulativeVideoPacketsLost(cumulativePacketsLost);
    }

    /**
     * Passes the cumulative number of received video packets from an RTCP report
     * to {@link StreamQuality}.
     *
     * @param cumulativePacketsReceived The cumulative number of packets received
     */
    private void onRtcpVideoPacketsReceivedAvailable(long cumulativePacketsReceived) {
        SoapRequests.logValue("onRtcpVideoPacketsReceivedAvailable: ", cumulativePacketsReceived, TAG);

        mStreamQuality.setCumulativeVideoPacketsReceived(cumulativePacketsReceived);
    }

    private void onRtcpVideoStatsAvailable(@Nullable String rtcpVideoStats) {
        LogMessages.logValue("onRtcpVideoStatsAvailable: ", rtcpVideoStats, TAG);
    }

    /**
     * Same handling as onPpsObtained, applied to the SPS; whichever of the two arrives second
     * performs the Executing-to-Playing transition.
     */
    private void onSpsObtained(@NonNull ByteBuffer byteBuffer) {
        pauseVideoSender();

        if (mSpsByteBuffer == null) {
            AppLogger.debug(TAG, "onSpsObtained");
            mSpsByteBuffer = byteBuffer;
            queueBuffer(byteBuffer, MediaCodec.BUFFER_FLAG_CODEC_CONFIG, 0);

        }

        if (!searchForSpsAndPps()) {
            if (mStreamState == StreamState.Executing) {
                StreamListener streamListener = mStreamListener;

                if (null != streamListener) {
                    mStreamState = StreamState.Playing;
                    streamListener.streamPlaying(this);
                    pauseVideoSender();
                    mIsVideoPlaying = true;

                }
            }
        }
    }

    private void onVideoRtcpReportObtained() {
        AppLogger.debug(TAG, "onVideoRtcpReportObtained");
    }

    /**
     * Marks the stream Paused before pausing native code. It then flushes and stops the decoder
     * back to Uninitialized, and stops and flushes the audio track without releasing it.
     */
    private void pause() {
        mStreamState = StreamState.Paused;
        nativePause();
        resetMediaCodec();
        resetAudiotrack();
    }

    /**
     * Fills a caps filter map, picks the secure or standard template by protocol, and passes the
     * template and a placeholder map to TemplateSubstitutor. Each RTCP port is its RTP port plus
     * one, so local audio port 5000 gives RTCP_PORT_RECV_AUDIO 5001.
     */
    @NonNull
    private String getIncomingAudioPipeline() {
        StreamConfiguration streamConfiguration = getStreamConfiguration();
        HashMap<String, String> audioFilterMap = new HashMap<>();
        audioFilterMap.put(FILTER_KEY_MEDIA, "audio");
        audioFilterMap.put(FILTER_KEY_PAYLOAD, streamConfiguration.getSelectedAudioPayloadType());
        audioFilterMap.put(FILTER_KEY_ENCODING_NAME, "L16");
        audioFilterMap.put(FILTER_KEY_CLOCK_RATE, String.valueOf(streamConfiguration.getSelectedAudioSampleRate()));

        audioFilterMap.put(FILTER_KEY_CHANNELS, String.valueOf(streamConfiguration.getAudioChannels()));

        int audioResId;
        // SRTP adds the key, cipher, auth, SSRC and rollover fields, and RTP adds none. Any other
        // protocol logs an error and still selects the secure template.
        switch (streamConfiguration.getSelectedAudioProtocol()) {
            case SRTP:
                audioFilterMap.put(FILTER_KEY_SRTP_KEY, String.format("(buffer)%s", streamConfiguration.getAudioSrtpKey()));
                audioFilterMap.put(FILTER_KEY_SRTP_CIPHER, FILTER_VALUE_AES_128_ICM);
                audioFilterMap.put(FILTER_KEY_SRTP_AUTH, FILTER_VALUE_HMAC_SHA1_80);
                audioFilterMap.put(FILTER_KEY_SSRC, String.format(STRING_FORMAT_PATTERN_UINT, streamConfiguration.getAudioSsrc()));
                audioFilterMap.put(FILTER_KEY_SRTCP_CIPHER, FILTER_VALUE_AES_128_ICM);
                audioFilterMap.put(FILTER_KEY_SRTCP_AUTH, FILTER_VALUE_HMAC_SHA1_80);
                audioFilterMap.put(FILTER_KEY_ROC, String.format(STRING_FORMAT_PATTERN_UINT, (long) 0));

                audioResId = R.string.incoming_audio_secure_pipeline;
                break;
            case RTP:
                audioResId = R.string.incoming_audio_standard_pipeline;
                break;
            default:
                AppLogger.error(TAG, "Unsupported audio media protocol");
                audioResId = R.string.incoming_audio_secure_pipeline;
                break;
        }
        String audioPipelineString = mContext.getString(audioResId);

        // Double-brace initialization builds an anonymous HashMap subclass holding the placeholder
        // values.
        audioPipelineString = new TemplateSubstitutor(new HashMap() {{
            put("APP_RTCP_AUDIO_SINK_BIN", "rtcp_audio_sink");
            // HashMap.toString gives {a=1, b=2}, and stripping the braces and the ", " separators
            // yields a=1,b=2. Field order follows HashMap iteration, not insertion order.
            put("AUDIO_FILTER", audioFilterMap.toString().replace("{", "").replace("}", "").replace(", ", ","));
            put("RTCP_PORT_RECV_AUDIO", String.valueOf(streamConfiguration.getLocalAudioPort() + 1));
            put("RTCP_PORT_SEND_AUDIO", String.valueOf(streamConfiguration.getDestinationAudioPort() + 1));
            put("RTP_HOST_SEND_AUDIO", streamConfiguration.getDestinationAudioHost());
            put("RTP_MANAGER_BIN", "rtpbin_audio_receiver");
            put("RTP_PORT_RECV_AUDIO", String.valueOf(streamConfiguration.getLocalAudioPort()));
            put("SPEAKER_VOLUME_BIN", "speaker_volume");
            put("JITTERBUFFER_LATENCY", String.valueOf(streamConfiguration.getJitterLatency()));
        }
        }).replace(audioPipelineString);

        return audioPipelineString;
    }

    /**
     * Built the same way as the incoming audio pipeline, but the encoding name and clock rate come
     * from the configuration and there is no channels field.
     */
    @NonNull
    private String getIncomingVideoPipeline() {
        StreamConfiguration streamConfiguration = getStreamConfiguration();

        HashMap<String, String> videoFilterMap = new HashMap<>();
        videoFilterMap.put(FILTER_KEY_MEDIA, "video");
        videoFilterMap.put(FILTER_KEY_PAYLOAD, streamConfiguration.getSelectedVideoPayloadType());
        videoFilterMap.put(FILTER_KEY_ENCODING_NAME, streamConfiguration.getSelectedVideoEncoding());
        videoFilterMap.put(FILTER_KEY_CLOCK_RATE, String.valueOf(streamConfiguration.getSelectedVideoSampleRate()));

        int videoResId;
        switch (streamConfiguration.getSelectedVideoProtocol()) {
            case SRTP:
                videoFilterMap.put(FILTER_KEY_SRTP_KEY, String.format("(buffer)%s", streamConfiguration.getVideoSrtpKey()));
                videoFilterMap.put(FILTER_KEY_SRTP_CIPHER, FILTER_VALUE_AES_128_ICM);
                videoFilterMap.put(FILTER_KEY_SRTP_AUTH, FILTER_VALUE_HMAC_SHA1_80);
                videoFilterMap.put(FILTER_KEY_SSRC, String.format(STRING_FORMAT_PATTERN_UINT, streamConfiguration.getVideoSsrc()));
                videoFilterMap.put(FILTER_KEY_SRTCP_CIPHER, FILTER_VALUE_AES_128_ICM);
                videoFilterMap.put(FILTER_KEY_SRTCP_AUTH, FILTER_VALUE_HMAC_SHA1_80);
                videoFilterMap.put(FILTER_KEY_ROC, String.format(STRING_FORMAT_PATTERN_UINT, (long) 0));

                videoResId = R.string.incoming_video_secure_pipeline;
                break;
            case RTP:
                videoResId = R.string.incoming_video_standard_pipeline;
                break;
            default:
                AppLogger.error(TAG, "Unsupported video media protocol");
                videoResId = R.string.incoming_video_secure_pipeline;
                break;
        }
        String videoPipelineString = mContext.getString(videoResId);
        // Computed before the anonymous map initializer so that the initializer can read it as a
        // final local.
        final String videoFilter = videoFilterMap.toString().replace("{", "").replace("}", "").replace(", ", ",");

        videoPipelineString = new TemplateSubstitutor(new HashMap() {{
            put("APP_RTCP_VIDEO_SINK_BIN", "rtcp_video_sink");
            put("APP_RTP_VIDEO_SINK_BIN", "video_sink");
            put("RTCP_PORT_RECV_VIDEO", String.valueOf(streamConfiguration.getLocalVideoPort() + 1));
            put("RTCP_PORT_SEND_VIDEO", String.valueOf(streamConfiguration.getDestinationVideoPort() + 1));
            put("RTP_HOST_SEND_VIDEO", streamConfiguration.getDestinationVideoHost());
            put("RTP_MANAGER_BIN", "rtpbin_video_receiver");
            put("RTP_PORT_RECV_VIDEO", String.valueOf(streamConfiguration.getLocalVideoPort()));
            put("RTP_VIDEO_UDP_BIN", "rtp_video_udp_src");
            put("VIDEO_FILTER", videoFilter);
            put("JITTERBUFFER_LATENCY", String.valueOf(streamConfiguration.getJitterLatency()));
        }
        }).replace(videoPipelineString);

        return videoPipelineString;
    }

    /**
     * Maps the stored preference to a gain: 0 gives 10 / 10.0 = 1.0, 1 gives 4.0, and 2 or any
     * other value gives 10.0.
     */
    private float getMicrophoneVolume() {

        int micVolumePref = PreferenceHelper.getIntPref(mContext, "com.caldeto.tc2.pelvovik.settings.speakervolume");
        int micVolume;
        switch (micVolumePref) {
            case 0:
                micVolume = 10;
                break;

            case 1:
                micVolume = 40;
                break;

            case 2:
            default:
                micVolume = 100;
                break;
        }

        return micVolume / 10.0f;
    }

    /**
     * The SRTP branch adds no key field; the key goes separately into SRTP_KEY, which is filled
     * for RTP as well. Any protocol other than SRTP uses the standard template.
     */
    @NonNull
    private String getOutgoingAudioPipeline() {
        StreamConfiguration streamConfiguration = getStreamConfiguration();

        HashMap<String, String> outgoingAudioFilterMap = new HashMap<>();
        outgoingAudioFilterMap.put(FILTER_KEY_MEDIA, "audio");
        outgoingAudioFilterMap.put(FILTER_KEY_PAYLOAD, streamConfiguration.getSelectedAudioPayloadType());
        outgoingAudioFilterMap.put(FILTER_KEY_ENCODING_NAME, "L16");
        outgoingAudioFilterMap.put(FILTER_KEY_CLOCK_RATE, String.valueOf(streamConfiguration.getSelectedAudioSampleRate()));
        outgoingAudioFilterMap.put(FILTER_KEY_CHANNELS, String.valueOf(streamConfiguration.getAudioChannels()));

        int audioPipelineResId = 0;
        switch (streamConfiguration.getSelectedAudioProtocol()) {

            case SRTP:
                outgoingAudioFilterMap.put(FILTER_KEY_SRTP_CIPHER, FILTER_VALUE_AES_128_ICM);
                outgoingAudioFilterMap.put(FILTER_KEY_SRTP_AUTH, FILTER_VALUE_HMAC_SHA1_80);
                outgoingAudioFilterMap.put(FILTER_KEY_SSRC, String.format(STRING_FORMAT_PATTERN_UINT, streamConfiguration.getOutgoingAudioSsrc()));

                audioPipelineResId = R.string.outgoing_audio_secure_pipeline;
                break;

            case RTP:
            default:
                audioPipelineResId = R.string.outgoing_audio_standard_pipeline;
                break;
        }
        String audioPipelineString = mContext.getString(audioPipelineResId);
        final String audioFilter = outgoingAudioFilterMap.toString().replace("{", "").replace("}", "").replace(", ", ",");

        audioPipelineString = new TemplateSubstitutor(new HashMap() {{
            put("AUDIO_FILTER", audioFilter);
            // Reuses the channels value already placed in the filter map.
            put("CONVERTER_CHANNELS", outgoingAudioFilterMap.get(FILTER_KEY_CHANNELS));
            put("MIC_VOLUME_BIN", "mic_volume");
            // The local audio port plus five, so local port 5000 gives 5005.
            put("RTCP_PORT_OTHER", String.valueOf(streamConfiguration.getLocalAudioPort() + 5));
            put("RTCP_PORT_RECV_AUDIO", String.valueOf(streamConfiguration.getLocalAudioPort() + 1));
            put("RTCP_PORT_SEND_AUDIO", String.valueOf(streamConfiguration.getDestinationAudioPort() + 1));
            put("RTP_HOST_SEND_AUDIO", streamConfiguration.getDestinationAudioHost());
            put("RTP_MANAGER_BIN", "outgoing_rtp_manager");
            put("RTP_PORT_RECV_AUDIO", String.valueOf(streamConfiguration.getLocalAudioPort()));
            put("RTP_PORT_SEND_AUDIO", String.valueOf(streamConfiguration.getDestinationAudioPort()));
            put("SRTP_KEY", streamConfiguration.getOutgoingAudioSrtpKey());
        }
        }).replace(audioPipelineString);

        return audioPipelineString;
    }

    /**
     * Passes host and port entries straight to TemplateSubstitutor. No caps filter is built for
     * outgoing video, and the audio host and ports are included as well.
     */
    @NonNull
    private String getOutgoingVideoPipeline() {
        StreamConfiguration streamConfiguration = getStreamConfiguration();

        HashMap<String, String> outgoingVideoFilterMap = new HashMap<>();
        outgoingVideoFilterMap.put(SUBSTITUTOR_MAP_KEY_RTP_MANAGER_BIN, "video_sender_pipeline");
        outgoingVideoFilterMap.put("RTP_HOST_RECV_VIDEO", streamConfiguration.getDestinationVideoHost());
        outgoingVideoFilterMap.put("RTP_PORT_SEND_VIDEO", String.valueOf(streamConfiguration.getDestinationVideoPort()));
        outgoingVideoFilterMap.put("RTP_PORT_RECV_VIDEO", String.valueOf(streamConfiguration.getLocalVideoPort()));
        outgoingVideoFilterMap.put("RTP_HOST_RECV_AUDIO", streamConfiguration.getDestinationAudioHost());
        outgoingVideoFilterMap.put("RTP_PORT_SEND_AUDIO", String.valueOf(streamConfiguration.getDestinationAudioPort()));
        outgoingVideoFilterMap.put(SUBSTITUTOR_MAP_KEY_RTP_PORT_RECV_AUDIO, String.valueOf(streamConfiguration.getLocalAudioPort()));

        String videoPipelineString = mContext.getString(R.string.outgoing_video_pipeline);

        return new TemplateSubstitutor(outgoingVideoFilterMap).replace(videoPipelineString);
    }

    /**
     * Asks the adapter on every call, so each builder sees the current configuration;
     * setStreamAdapter must have been called first.
     */
    @NonNull
    private StreamConfiguration getStreamConfiguration() {
        return mStreamAdapter.getStreamConfigurationForStream(this);
    }

    /**
     * Logs and passes the context to the GStreamer class.
     */
    public static void initGStreamer(Context context) {
        AppLogger.info(TAG, "initGStreamer");
        GStreamer.a(context);
    }

    private void initTimer() {
        mCountDownTimer = new CountDownTimer(NO_PACKETS_RECEIVED_LIMIT_IN_MILLIS, NO_PACKETS_RECEIVED_TICK_IN_MILLIS) {
            @Override
            public void onFinish() {
                // Still being Executing when the 20 s run out means the pipeline started but no
                // SPS/PPS pair completed. The stream is then paused and reported to the listener
                // with reason 20.
                if (StreamState.Executing == Stream.getStreamStateOf(Stream.this)) {
                    Stream.invokePause(Stream.this);

                    if (null != Stream.getStreamListener(Stream.this)) {
                        AppLogger.info(Stream.getTag(), "when listener is NOT NULL and timer is finished");
                        Stream.getStreamListener(Stream.this).streamDidFailToReceiveVideoConfigPackets(Stream.this, 20);
                    }
                }
                // Cleared whatever the state, so this timer never fires again for this instance.
                Stream.clearTimerOf(Stream.this);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Every 500 ms tick asks native code to pause the video sender, whatever the
                // state.
                pauseVideoSender();
                if (StreamState.Playing == Stream.getStreamStateOf(Stream.this)) {
                    // Once the stream is playing the timer is no longer needed
                    Stream.clearTimerOf(Stream.this);
                }
            }
        };
    }

    /**
     * Always replaces any existing track. The buffer of 8000 * 2 = 16000 bytes holds one second of
     * 16-bit mono audio at 8000 Hz.
     */
    private void initializeAudioTrack() {
        AppLogger.info(TAG, "initializeAudioTrack");

        releaseAudioTrack();

        mAudioTrack = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                8000 * 2,
                AudioTrack.MODE_STREAM
        );
    }

    /**
     * Clearing SPS/PPS first means a fresh config pair is needed before any NALU is queued. The
     * two state checks fall through, so one call takes the codec from Uninitialized to Executing,
     * and from Executing it changes nothing else. A failure is logged and leaves the state at the
     * last step that succeeded.
     */
    private void initializeMediaCodec() {
        mSpsByteBuffer = null;
        mPpsByteBuffer = null;

        final MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720);
        // 1280 * 720 = 921600 bytes is the maximum size of each queued input buffer.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 720 * 1280);
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, 90000);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 256000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 10);

        // The Surface is fetched on every call but only used when the codec is being configured
        // from Uninitialized.
        Surface surface = mStreamAdapter.getSurfaceForVideoStream(this);

        try {
            if (mMediaCodecState == MediaCodecState.Uninitialized) {
                mMediaCodec.configure(
                        format,
                        surface,
                        null,
                        0
                );
                mMediaCodecState = MediaCodecState.Configured;

                StringBuilder builder = new StringBuilder();
                builder.append("MediaCodecState: ").append(mMediaCodecState);
                AppLogger.debug(TAG, builder.toString());
            }

            if (MediaCodecState.Configured == mMediaCodecState) {
                mMediaCodec.start();
                mMediaCodecState = MediaCodecState.Executing;

                StringBuilder builder = new StringBuilder();
                builder.append("MediaCodecState: ").append(mMediaCodecState);
                AppLogger.debug(TAG, builder.toString());
            }
        } catch (Exception e) {
            AppLogger.logException(TAG, "StreamState: " + mStreamState, e);
        }
    }

    private boolean isVideoPlaying() {
        return mIsVideoPlaying;
    }

    /**
     * Waits up to 200000 µs (200 ms) for an input slot, and if none frees up the data is dropped.
     * The slot is cleared and filled from byteBuffer, which advances its position, then queued
     * with byteBuffer.capacity() as the size and presentation time 0. Afterwards it waits up to
     * 200 ms for at most one output buffer and renders it to the Surface; negative indices are
     * ignored.
     */
    private void queueBuffer(@NonNull final ByteBuffer byteBuffer, final int flags, final long timestamp) {
        if (null != mMediaCodec) {
            int index = mMediaCodec.dequeueInputBuffer(200000);
            if (index >= 0) {
                final ByteBuffer buffer = mMediaCodec.getInputBuffer(index);
                if (null != buffer) {
                    buffer.clear();
                    buffer.put(byteBuffer);
                }
                mMediaCodec.queueInputBuffer(
                        index,
                        0,
                        byteBuffer.capacity(),
                        0L,
                        flags
                );
            }

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            index = mMediaCodec.dequeueOutputBuffer(info, 200000);
            if (index >= 0) {
                mMediaCodec.releaseOutputBuffer(index, true);
            }
        }
    }

    /**
     * Releases the track and nulls it, so audio callbacks drop samples until initializeAudioTrack
     * runs again.
     */
    private void releaseAudioTrack() {
        if (null != mAudioTrack) {
            AppLogger.info(TAG, "releaseAudioTrack");

            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    private void releaseMediaCodec() {
        // The codec is released in any state, including Configured or Executing, since
        // MediaCodec.release() is legal from each of them.
        if (null != mMediaCodec) {
            mMediaCodec.release();
            // With the codec null, queueBuffer, resetMediaCodec and stopMediaCodec skip their
            // work.
            mMediaCodec = null;
            mMediaCodecState = MediaCodecState.Uninitialized;
        }
    }

    /**
     * Stops the track only when it is initialized, then flushes queued audio; the track object
     * itself is kept.
     */
    private void resetAudiotrack() {
        if (null != mAudioTrack) {
            if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                mAudioTrack.stop();
            }

            AppLogger.info(TAG, "resetAudiotrack");
            mAudioTrack.flush();
        }
    }

    /**
     * Acts only from Executing: flush, then stop, which returns MediaCodec to its uninitialized
     * state, so the next initializeMediaCodec configures it again. Errors are logged, and the
     * recorded state is left as it was.
     */
    private void resetMediaCodec() {
        if (null != mMediaCodec) {
            try {
                if (MediaCodecState.Executing == mMediaCodecState) {
                    mMediaCodec.flush();
                    mMediaCodec.stop();
                    mMediaCodecState = MediaCodecState.Uninitialized;

                    StringBuilder builder = new StringBuilder();
                    builder.append("MediaCodecState: ").append(mMediaCodecState);
                    AppLogger.debug(TAG, builder.toString());
                }
            } catch (Exception e) {
                StringBuilder builder = new StringBuilder();
                builder.append("MediaCodecState: ").append(mMediaCodecState);
                AppLogger.error(TAG, builder.toString());
                AppLogger.logException(TAG, "StreamState: " + mStreamState, e);
            }
        }
    }

    /**
     * True while at least one of SPS and PPS is still missing; false once both are held.
     */
    private boolean searchForSpsAndPps() {
        return (null == mSpsByteBuffer || null == mPpsByteBuffer);
    }

    private void setMicrophoneEnabled(boolean microphoneEnabled) {
        mIsMicrophoneEnabled = microphoneEnabled;
        nativeSetMicrophoneEnabled(microphoneEnabled);
    }

    private void setSpeakerEnabled(boolean speakerEnabled) {
        mIsSpeakerEnabled = speakerEnabled;
        nativeSetSpeakerEnabled(speakerEnabled);
    }

    /**
     * Does nothing once the timer has been cleared.
     */
    private void startTimer() {
        if (null != mCountDownTimer) {
            mCountDownTimer.start();
        }
    }

    /**
     * Stops the track only when it is initialized; unlike pause, nothing is flushed or released.
     */
    private void stopAudioTrack() {
        if (null != mAudioTrack && mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            AppLogger.info(TAG, "stopAudioTrack");

            mAudioTrack.stop();
        }
    }

    /**
     * Stops without flushing, and only from Executing. An exception here propagates to stop(),
     * which then skips the rest of its teardown.
     */
    private void stopMediaCodec() {
        if (null != mMediaCodec && MediaCodecState.Executing == mMediaCodecState) {
            mMediaCodec.stop();
            mMediaCodecState = MediaCodecState.Uninitialized;

            StringBuilder builder = new StringBuilder();
            builder.append("MediaCodecState: ").append(mMediaCodecState);
            AppLogger.debug(TAG, builder.toString());
        }
    }
}
