/*
 * Connects a native live-streaming library to Android playback and talk-back. The constructor
 * registers the four public callbacks with the native init. startLiveStreaming binds a TextureView
 * and asks the library to start a stream, and LiveMainCallback builds an H.264 decoder from the
 * start reply's bytes. LiveVideoCallback feeds frames into a MediaCodec that renders onto the
 * view, while LiveAudioCallback decodes AAC through a second MediaCodec or plays raw PCM through
 * an AudioTrack, delaying audio by an estimate of video startup time. The shared flags b_initRTSP,
 * bStartRTSP, bFormatChanged and b_Audio gate every decode and write; a touch listener pans and
 * zooms the picture through a view matrix.
 */
package com.garmetra.honlivesdk;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.garmetra.honlivesdk.utility.DecodeUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;

public class LiveManager {
	/**
	 * Gates every debug log call written as "if (isLog)"; error logs without that guard still
	 * print.
	 */
	private static boolean isLog = false;
	/**
	 * Surface wrapped around the view's SurfaceTexture that the video decoder renders into;
	 * initVideoCodec replaces it and releaseCodec releases it.
	 */
	private Surface mInnerSurface;
	private TextureView mTextureView;
	private View.OnLayoutChangeListener mLayoutListener;
	/**
	 * Video decoder. It is null until createVideoCodec succeeds and again after releaseVideoCodec,
	 * and LiveVideoCallback recreates it lazily when frames arrive while streaming.
	 */
	private MediaCodec mCodec;
	/**
	 * AAC decoder, rebuilt by decodeAudio whenever a packet's rate or channel count no longer
	 * matches the AudioTrack.
	 */
	private MediaCodec mMediaDecode = null;
	/**
	 * H.264 format built by initVideoFormat from the start reply; initVideoCodec configures with
	 * it, so a start reply must come before any decoder start.
	 */
	private MediaFormat mediaFormat = null;

	private String mime = "audio/mp4a-latm";
	private ByteBuffer[] inputBuffers;
	private ByteBuffer[] outputBuffers;

	/**
	 * Playback switch shared with mute(); while false, LiveAudioCallback frees the audio pipeline
	 * and the A/V sync wait in decodeAudio stops.
	 */
	private static Boolean b_Audio = new Boolean(true);
	/**
	 * Current AAC stream parameters. setAudioData overwrites the rate and channel count for each
	 * packet, and the track and decoder are rebuilt when they differ from the track's.
	 */
	private int sampleRates = 16000;
	private int channels = 2;
	private int bitRate = 48000;
	private AudioTrack _audioTrack;
	private long ttt0 = 0;

	/**
	 * b_initRTSP turns true once initCodec handles a successful start reply; bStartRTSP is true
	 * from startLiveStreaming until a stop. Video and audio are decoded only while both hold, and
	 * updateMatrix does nothing otherwise.
	 */
	private boolean b_initRTSP = false;
	private boolean bStartRTSP = false;

	/**
	 * Size used only for the initial decoder format; the real frame size comes from the decoder's
	 * output format into bitmapWIDTH and bitmapHEIGHT.
	 */
	private final int VIDEO_WIDTH = 1080;
	private final int VIDEO_HEIGHT = 960;
	/**
	 * Decoded frame size, zero until the first output format and reset by releaseVideoCodec. A
	 * nonzero value tells startLiveStreaming that an earlier session still needs releasing.
	 */
	private int bitmapWIDTH = 0;
	private int bitmapHEIGHT = 0;
	/**
	 * View size recorded on an output-format change or a layout change; updateMatrix refuses to
	 * run while either is zero.
	 */
	private int surfaceWIDTH = 0;
	private int surfaceHEIGHT = 0;
	/**
	 * Size in view pixels of the aspect-fitted picture at scale 1, computed by updateMatrix; the
	 * pan and zoom bounds in the touch listener are measured against it.
	 */
	private int surfaceImageWIDTH = 0;
	private int surfaceImageHEIGHT = 0;

	/**
	 * mscale stays between min_scale and max_scale. updateMatrix recomputes normal_scale_portrait
	 * as the scale at which the letterboxed picture exactly fills the view.
	 */
	private int max_scale = 3;
	private float min_scale = 1.0f;
	private float normal_scale_portrait = 1.5f;
	/**
	 * Manhattan distance of the finger from its down point; 75 pixels or more counts as a drag
	 * instead of a tap.
	 */
	private float premove = 0, move = 0;
	private float mscale = 1.0f;
	/**
	 * Pan offset in view pixels, added by updateMatrix to the translation that centres the
	 * picture.
	 */
	private int transX = 0;
	private int transY = 0;
	private final String LogTab = getClass().getSimpleName();

	/**
	 * Device id of the current stream; video, audio and most job replies for any other id are
	 * ignored.
	 */
	private String mUID = "";
	private int writeTrackbytes = 0;

	/**
	 * Microphone encoder used by startTalk. It is static and getInstance replaces it on every
	 * call.
	 */
	private static AudioEncode audioEncode;

	public static final int HON_AUDIO_OUT_FORAMT_AAC_16000_1   = 0;  //AAC 16KHz mono
	public static final int HON_AUDIO_OUT_FORAMT_AAC_48000_1   = 1;  //AAC 48KHz mono
	public static final int HON_AUDIO_OUT_FORAMT_PCM_16000_1   = 2;   //PCM 16KHz mono

	public final int HON_TUNNEL_RULE_AUTO        = 0;
	public final int HON_TUNNEL_TYPE_P2P         = 1;
	public final int HON_TUNNEL_RULE_RELAY_ONLY  = 2;

	private final int HON_RTP_VIDEO_FORAMT_BITMAP = 0;
	private final int HON_RTP_VIDEO_FORAMT_JPEG   = 1;
	private final int HON_RTP_VIDEO_FORAMT_H264   = 2;

	/**
	 * Payload codes received by LiveAudioCallback. The AAC codes 0 to 7 are contiguous, which the
	 * range check there relies on, and decodeAudio maps each one to a rate and channel count.
	 */
	private final int HON_RTP_AUDIO_FORMAT_AAC_8000_1 = 0;   //audio AAC 8KHz mono
	private final int HON_RTP_AUDIO_FORMAT_AAC_8000_2 = 1;  //audio AAC 8KHz stereo
	private final int HON_RTP_AUDIO_FORMAT_AAC_16000_1=  2;   //audio AAC 16KHz mono
	private final int HON_RTP_AUDIO_FORMAT_AAC_16000_2=  3;   //audio AAC 16KHz stereo
	private final int HON_RTP_AUDIO_FORMAT_AAC_32000_1 = 4;   //audio AAC 32KHz mono
	private final int HON_RTP_AUDIO_FORMAT_AAC_32000_2 = 5;   //audio AAC 32KHz stereo
	private final int HON_RTP_AUDIO_FORMAT_AAC_48000_1 = 6;   //audio AAC 48KHz mono
	private final int HON_RTP_AUDIO_FORMAT_AAC_48000_2 = 7;   //audio AAC 48KHz stereo

	private final int HON_RTP_AUDIO_FORMAT_PCM_8000_1 =   8;   //audio PCM 8KHz mono
	private final int HON_RTP_AUDIO_FORMAT_PCM_8000_2 =   9;   //audio PCM 8KHz stereo
	private final int HON_RTP_AUDIO_FORMAT_PCM_16000_1=   10;   //audio PCM 16KHz mono
	private final int HON_RTP_AUDIO_FORMAT_PCM_16000_2=   11;   //audio PCM 16KHz stereo
	private final int HON_RTP_AUDIO_FORMAT_PCM_32000_1=   12;   //audio PCM 32KHz mono
	private final int HON_RTP_AUDIO_FORMAT_PCM_32000_2=   13;   //audio PCM 32KHz stereo
	private final int HON_RTP_AUDIO_FORMAT_PCM_48000_1=   14;   //audio PCM 48KHz mono
	private final int HON_RTP_AUDIO_FORMAT_PCM_48000_2=   15;   //audio PCM 48KHz stereo

	private final int HON_RTP_AUDIO_FORMAT_A_LAW=  16;
	private final int HON_RTP_AUDIO_FORMAT_U_LAW=  17;
	private final int HON_RTP_AUDIO_FORMAT_ADPCM=  18;

//--------------------------------------------------------------
	public final int HON_JOB_NONE           = 0;
	/**
	 * Job codes arriving as mjob in LiveMainCallback and forwarded unchanged to the listener.
	 */
	public final int HON_JOB_CONNECT        = 1;
	public final int HON_JOB_DISCONNECT     = 2;
	public final int HON_JOB_RELEASE     = 3;
	public final int HON_JOB_GET_SNAPSHOT   = 100;
	public final int HON_JOB_START_RTSP     = 101;
	public final int HON_JOB_STOP_RTSP      = 102;
	public final int HON_JOB_START_MJPEG    = 103;
	public final int HON_JOB_STOP_MJPEG     = 104;
	public final int HON_JOB_START_SEND_AUDIO=  150;
	public final int HON_JOB_SEND_AUDIO      =  151;
	public final int HON_JOB_STOP_SEND_AUDIO =  152;

	//--------------------------------------------------------------
	public final int HON_TUNNEL_STATE_CLOSED   = 0;
	public final int HON_TUNNEL_STATE_OPENING  = 1;
	public final int HON_TUNNEL_STATE_OPENED   = 2;
	public final int HON_TUNNEL_STATE_CLOSING  = 3;

	//--------------------------------------------------------------
	public final int HON_ERR_SUCCESS        = 0;
	/**
	 * Result codes arriving as rtn; startLiveStreaming and startTalk also report
	 * HON_ERR_INVLIDE_JOB and HON_ERR_JOB_RUNNING themselves through the listener.
	 */
	public final int HON_ERR_INVLIDE_JOB    = -2;
	public final int HON_ERR_SIZE           = -3;
	public final int HON_ERR_PARSER         = -5;
	public final int HON_ERR_FORMAT         = -6;
	public final int HON_ERR_DEVICE_NOT_FOUND   = -10;
	public final int HON_ERR_CLOUD_NOT_FOUND    = -11;
	public final int HON_ERR_CLOUD_NO_RESPONSE  = -12;
	public final int HON_ERR_DEVICE_FW_UPGRADING= -15;
	public final int HON_ERR_TUNNEL_CLOSED      = -20;
	public final int HON_ERR_TUNNEL_OPENED      = -21;
	public final int HON_ERR_TUNNEL_OPENING     = -22;
	public final int HON_ERR_TUNNEL_CLOSING     = -23;
	public final int HON_ERR_CONNECTION_FAILED  = -24;
	public final int HON_ERR_RELAY_CLOSED       = -26;

	public final int HON_ERR_PASSWORD           = -30;
	public final int HON_ERR_CMD_NOT_SUPPORT    = -31;
	public final int HON_ERR_TOO_MANY           = -32;
	public final int HON_ERR_JOB_RUNNING        = -34;    /** job still running **/
	public final int HON_ERR_PRIVACY            = -35;     /** device is in privacy mode **/
	public final int HON_ERR_NETWORK_ISSUE      = -36;     /** network issue **/

//--------------------------------------------------------------
	public interface LiveCallbackListener {
		/**
		 * Receives every job result after LiveMainCallback's own handling, with the arguments as
		 * the native side supplied them. onLiveViewClick fires on every tap of the view, including
		 * both taps of a double tap.
		 */
		void onLiveJobCallback(String uid,int mjob,int ex,byte[] fdata, int size, int rtn);
		void onLiveViewClick();
	}
	/**
	 * Also acts as a gate: while it is null, LiveMainCallback returns before any codec handling.
	 */
	private LiveCallbackListener m_myCallback = null;
	/**
	 * Reflective handle to the optional logger's static i(String, String); it stays null when that
	 * class cannot be found.
	 */
	private static Method logi ;
	static private Class<?> LyricLog = null;
	
	static {
        // A failed library load is only logged; each native method then throws
        // UnsatisfiedLinkError when it is called.
        try {
            System.loadLibrary("LifeAPI");
        } catch (UnsatisfiedLinkError e)
        {
            Log.e("LiveManager", e.getLocalizedMessage());
        }
        try
        {
			// Any failure in this lookup is swallowed, leaving logi null so that LiveMsgCallback
			// falls back to android Log.
			LyricLog = Class.forName("com.garmetra.log4jlib.LyricLog");
        	logi = LyricLog.getDeclaredMethod("i", String.class,String.class);
        	if (isLog) Log.e("LiveManager", "LyricLog="+LyricLog+",logi="+logi);
        }
        catch (Exception e) {}
    }
	
	public LiveManager(){

		// Hands the native init this class's path and the names of the four public callback
		// methods, with mode 0x01; the result is only logged.
		int rtm = init("com/garmetra/honlivesdk/LiveManager", "LiveMainCallback", "LiveVideoCallback", "LiveAudioCallback", "LiveMsgCallback", 0x01);
		if (isLog) Log.e(LogTab, "LiveManager init="+rtm);
	}


	public void LiveMainCallback(String uid, int mjob, int ex, byte[] fdata, int size, int rtn)
	{
		// Without a listener the whole reply is dropped, including decoder setup on a start reply
		// and release on a stop reply, so setLiveCallbackListener must be called before
		// startLiveStreaming.
		if(m_myCallback == null){
			return;
		}
		// A successful start reply for the current device carries the decoder configuration bytes
		// in fdata; initCodec stores them as csd-0 and resets the A/V timing state.
		if((mjob == HON_JOB_START_RTSP )&& rtn ==   HON_ERR_SUCCESS)
		{
			if (isLog) Log.e(LogTab, "HON_JOB_START_RTSP isAvailable="+mTextureView.isAvailable());
			if (uid.equals(mUID)) {
				ttt0 = System.currentTimeMillis();
				bFormatChanged = false;
				initCodec( fdata,size);
			}
		}else if((mjob == HON_JOB_SEND_AUDIO) && (rtn != HON_ERR_SUCCESS)){
			//stop SEND_AUDIO
			if(uid != null && uid.length() == 64){
				// A failed audio send stops the recorder only for the current 64-character device
				// id, while the failed-start branch below stops it for any id.
				if(uid.equalsIgnoreCase(mUID))stopTalk(null);
			}
		}  else if ((mjob == HON_JOB_START_SEND_AUDIO)&&(rtn != HON_ERR_SUCCESS)) {
			stopTalk(null);
		} else if ((mjob == HON_JOB_STOP_RTSP) && (rtn == HON_ERR_SUCCESS)) {
			if(uid != null && uid.length() == 64){
				if(uid.equalsIgnoreCase(mUID)) {
					bStartRTSP = false;
					releaseCodec();
				}
			}
		}

		// Every reply reaches the listener, whether or not a branch above handled it.
		m_myCallback.onLiveJobCallback(uid,mjob,ex,fdata,size,rtn);
	}

	public void LiveMsgCallback(String msg)
	{
		// Routes native log text to the optional logger under tag "HONSDK", or to android Log with
		// tag "SDK" when that logger is absent.
		Method logi = LiveManager.logi;
		if (logi != null) {
			try {
				logi.invoke(null, "HONSDK", msg);
			} catch (IllegalAccessException | InvocationTargetException e) {
				e.printStackTrace();
			}
		} else {
			Log.i("SDK", msg);
		}
	}

	/**
	 * Set once the video decoder reports its output format or renders a frame. Audio is written to
	 * the track only after that, so sound waits for the first picture, and the key-frame input
	 * retry in LiveVideoCallback ends.
	 */
	private boolean bFormatChanged = false;
	/**
	 * Singleton; it is volatile so that the double-checked locking in getInstance publishes a
	 * fully built manager.
	 */
	public static volatile LiveManager g_mgr;


	/**
	 * Set when the previous track write blocked longer than its threshold; the next packet is then
	 * dropped, or for AAC at 8000 Hz written at half length.
	 */
	private static boolean b_isSkipAudio = false;

	private long startRTSPTime = 0;

	public static LiveManager getInstance()
	{
		if(g_mgr == null)
		{
			synchronized (LiveManager.class) {
				if(g_mgr == null) {
					g_mgr = new LiveManager();
				}
			}
		}
		// Every call, not only the first, stops any running recorder and installs a fresh one, so
		// calling getInstance during a talk ends that talk.
		if(audioEncode != null)audioEncode.setStopRecord();
		audioEncode = new AudioEncode();
		return g_mgr;
	}

	/**
	 * Clears the listener first so no later reply reaches the app, stops talk and frees the native
	 * side, drops the singleton so the next getInstance builds a new manager, and finally frees
	 * decoders, track and view hooks.
	 */
	public void releaseInstance()
	{
		m_myCallback = null;
		b_Audio = false;
		stopTalk(null);
		release();
		g_mgr = null;
		audioEncode = null;
		releaseCodec();

	}

	private static final String MIME_TYPE = "video/avc"; // H.264 Advanced Video

	/**
	 * Decodes one H.264 frame for the current device. Frames that arrive before the start reply or
	 * after a stop release the decoder, and frames that arrive while the view has no surface are
	 * dropped. Otherwise the decoder is created or started lazily, and each frame is queued with
	 * presentation time 0 and rendered straight to the view's surface.
	 */
	public void LiveVideoCallback(String uid, byte[] fdata, int size, int VsplitStart, int nIFrame, int VsplitCount, int VframeLength, long pts) {

		if (uid != null && uid.equals(mUID))
		{
			if(size > 0)
			{
				if (b_initRTSP && bStartRTSP) {
					if (mTextureView != null && mTextureView.isAvailable()) {
						if (mCodec == null && b_initRTSP&& bStartRTSP) {
							createVideoCodec();
							initVideoCodec();
						}
						else if (mCodec != null && !mCodecStart && b_initRTSP&& bStartRTSP) {
							initVideoCodec();
						}
						if (mCodec == null) {
							return;
						}
						// pts intervals are collected until the first frame is rendered; the first
						// frame's interval is skipped because it has no valid predecessor in this
						// session.
						++frameCount;
						playInterval = (int) (pts - prePlayTimems);
						prePlayTimems = pts;
						synchronized (playIntervalList) {
							if (!isFirstDecodeVideo && frameCount != 1) {
								playIntervalList.add(playInterval);
							}
						}

						long curtime = System.currentTimeMillis();
						long gap_test = curtime-preVideoTime;
						preVideoTime = curtime;

						int inputIndex = -1;
						int output;
						// keep waiting for an input buffer on key frames until the first output format arrives
						while(true) {
							try {
								inputIndex = mCodec.dequeueInputBuffer(0);
								// The zero timeout makes this spin for key frames until a slot
								// frees. Non-key frames, or any frame after the first format
								// change or stop, give up at once. An IllegalStateException
								// releases the decoder and leaves inputIndex negative.
								if (inputIndex >= 0 || bFormatChanged || !bStartRTSP || !b_initRTSP || nIFrame!=1) break;
								if(isLog) Log.e(LogTab, "video dequeueInputBuffer fail="+inputIndex);
							}catch (IllegalStateException e){
								releaseVideoCodec();
								break;
							}
						}
						// Without an input slot the frame is lost, and the drain loop below runs
						// on to free slots.
						if (inputIndex >= 0 && bStartRTSP && b_initRTSP){
							ByteBuffer inputBuffer = mCodec.getInputBuffer(inputIndex);
							if (inputBuffer != null) {
								inputBuffer.put(fdata, 0, size);
								mCodec.queueInputBuffer(inputIndex, 0, size, 0, 0);
							}
						}else{
							if (isLog) Log.e(LogTab, "----------------------------video inputBufferIndex fail="+inputIndex);
						}

						int queryciount = 0;
						int decodeout = 0;
						// The first dequeue waits up to 30 ms (MediaCodec timeouts are
						// microseconds) and later ones only poll. When input was queued the loop
						// runs once; when it was not, the loop keeps draining until no output is
						// ready or two frames have been rendered.
						while(true) {
							MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
							queryciount++;
							output = MediaCodec.INFO_TRY_AGAIN_LATER;
							if (bStartRTSP&& b_initRTSP){
								output = mCodec.dequeueOutputBuffer(info,queryciount == 1?30000:0);
							}
							// The output format gives the real frame size. If the view already has
							// a size, the picture is refitted at scale 1.
							if (output == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
								bFormatChanged = true;
								MediaFormat outputFormat = mCodec.getOutputFormat();
								int bwidth = outputFormat.getInteger(MediaFormat.KEY_WIDTH);
								int bheight = outputFormat.getInteger(MediaFormat.KEY_HEIGHT);
								if (isLog) Log.e(LogTab, "change bwidth=" + bwidth + ",bheight=" + bheight + " change outputFormat=" + outputFormat+",NG="+(VIDEO_WIDTH==bwidth));
								int surfacewidth = mTextureView.getWidth();
								int surfaceheight = mTextureView.getHeight();
								bitmapWIDTH = bwidth;
								bitmapHEIGHT = bheight;
								if (surfacewidth != 0 && surfaceheight != 0 && bwidth != 0 && bheight != 0) {
									surfaceWIDTH = surfacewidth;
									surfaceHEIGHT = surfaceheight;
									updateMatrix(1.0f, 0, 0);
								}
							} else if (output != MediaCodec.INFO_TRY_AGAIN_LATER) {
								if (output != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
									// Runs only on the first rendered frame of a session, turning
									// the collected intervals into nDecodeTime.
									if (!isFirstDecodeVideo) {
										isFirstDecodeVideo = true;
										double period = 0;
										synchronized (playIntervalList) {
											// estimate the frame period from two similar intervals, snapped to common frame rates
											if (playIntervalList.size() >= 2)
												for (int i = 0; i < playIntervalList.size() - 1; i++) {
													// For intervals 40, 41, 66, the first pair differs
													// by 1, so the period is 40; with frameCount 6 at
													// this point, nDecodeTime becomes 240 ms. Periods
													// outside the snapped bands are used as measured,
													// and if no pair is within 5 ms, nDecodeTime stays
													// 0.
													int playdiff = playIntervalList.get(i + 1) - playIntervalList.get(i);
													if (Math.abs(playdiff) < 5) {
														period = (double) playIntervalList.get(i);
														if (isLog)
															Log.e(LogTab, "vedio nDecodeTime devide=" + playdiff + ",i=" + i +",period="+period);
														if(period>95){
															period = 100;
														}else if(period>=63&&period<=71){
															period = 66.6;
														}else if(period>=36&&period<=44){
															period = 40;
														}else if(period>=30&&period<36){
															period = 33.3;
														}
														nDecodeTime = (long) (frameCount * period);
														break;
													}
												}
											if (isLog)
												Log.e(LogTab, "vedio nDecodeTime=" + nDecodeTime + ",frameCount=" + frameCount + ",period=" + period
													+",playIntervalList="+TextUtils.join(",",playIntervalList));
											playIntervalList.clear();
										}
									}

									// Rendering holds the view's lock, the same lock the posted
									// transform update takes, so a frame release and a transform
									// change never run at the same time.
									synchronized (mTextureView) {
										bFormatChanged = true;
										mCodec.releaseOutputBuffer(output, true);
										++decodeout;
										if(isLog)
											Log.e(LogTab, "vedio decode input="+inputIndex+" end interval="+gap_test+",playInterval="+playInterval);
									}
								}
							}else{
								if(isLog) Log.e(LogTab, "vedio decode later outindex -1 at input="+inputIndex+",interval="+gap_test+",playInterval="+playInterval);
							}
							if(inputIndex>=0 || output < 0 || !bStartRTSP || !b_initRTSP || decodeout>=2)
								break;
						}
					} else {
						if (isLog) Log.e(LogTab, "mSurface unAvailable nIFrame="+nIFrame);
					}
				}else{
					{
						// Frames that arrive before the start reply or after a stop free the
						// decoder; it is recreated once both flags are true again.
						releaseVideoCodec();
					}
				}
			}
		}
	}
	/**
	 * Video timing state; initCodec resets frameCount and the list for each session, and the list
	 * is shared under its own lock.
	 */
	private int frameCount = 0;
	private int playInterval = 0;
	private long prePlayTimems = 0;
	private ArrayList<Integer> playIntervalList = new ArrayList<>();
	/**
	 * Creates and starts an AAC decoder for the current sampleRates and channels. A rate missing
	 * from the AAC table, or a failed creation, returns with no decoder.
	 */
	private void initAudioCodec()
	{
		if (isLog) Log.e(LogTab,"initAudioCodec()");
		writeTrackbytes = 0;
		final MediaFormat makeAACCodecSpecificData = makeAACCodecSpecificData(MediaCodecInfo.CodecProfileLevel.AACObjectLC, sampleRates, channels, bitRate);
		if (makeAACCodecSpecificData == null || !mime.startsWith("audio/")) {
			Log.e(LogTab,"Create audio format err");
			return;
		}
		try {
			mMediaDecode = MediaCodec.createDecoderByType(mime);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (mMediaDecode == null) {
			return;
		}
		// Configured with no surface, so decoded PCM comes back in output buffers for decodeAudio
		// to copy into the track.
		mMediaDecode.configure(makeAACCodecSpecificData, null, null, 0);

		if (mMediaDecode != null) {
			mMediaDecode.start();
			if (isLog) Log.e(LogTab,"initAudio success");
		} else {
			Log.e(LogTab,"Can't  initAudioCodec!");
		}
	}

	/**
	 * Clearing b_initRTSP first stops the video and audio callbacks from decoding while the codecs
	 * are freed. The listeners are then detached from the view so that the next startLiveStreaming
	 * can bind a fresh one.
	 */
	private void releaseCodec()
	{
		if (isLog) Log.e(LogTab,"releaseCodec");
		b_initRTSP = false;
		releaseVideoCodec();
		releaseAudio();
		mute(true);
		if (mInnerSurface != null) mInnerSurface.release();
		mInnerSurface = null;
		if(mTextureView != null)mTextureView.setOnTouchListener(null);
		if(mTextureView != null && mLayoutListener != null)mTextureView.removeOnLayoutChangeListener(mLayoutListener);
		mTextureView = null;
	}

	/**
	 * True once the video decoder has been configured and started. A decoder created while the
	 * view had no surface stays unstarted until LiveVideoCallback calls initVideoCodec.
	 */
	private boolean mCodecStart = false;
	private long audioStartTime = 0;
	private long audioEndTime = 0;
	private long preAudioTime = 0;
	private boolean isFirstAudio = false;
	/**
	 * Makes gap_decode_audio get measured only once per session, on the first decoded AAC output.
	 */
	private boolean isFirstDecodeAudio = false;
	private long gap_decode_audio = 0;
	private int frameCountAudio = 0;
	private int nFrameSize = 0;
	/**
	 * Dispatches one audio packet for the current device: AAC codes go to decodeAudio, three PCM
	 * layouts go to playPCM, and any other payload type is logged and dropped.
	 */
	public void LiveAudioCallback(String streamingID, byte nData[], int nDataSize, int nPaload_type, long pts) {
		if (streamingID == null || !streamingID.equals(mUID) || nDataSize <= 0) return;

		// Muting, or receiving audio before the start reply, frees the track and decoder, so
		// unmuting rebuilds them from the next packet.
		if (!b_Audio || !b_initRTSP) {
			releaseAudio();
			return;
		}
		if (nPaload_type >= HON_RTP_AUDIO_FORMAT_AAC_8000_1
				&& nPaload_type <= HON_RTP_AUDIO_FORMAT_AAC_48000_2) {
			decodeAudio(nData, nDataSize, nPaload_type, pts);
		}
		else{
			if(isLog) Log.e(LogTab,"pcm Audio format="+nPaload_type);
			if(nPaload_type == HON_RTP_AUDIO_FORMAT_PCM_8000_1) {
				playPCM(8000, 1, nData, nDataSize);
			}else if(nPaload_type == HON_RTP_AUDIO_FORMAT_PCM_16000_1) {
				playPCM(16000, 1, nData, nDataSize);
			}else if(nPaload_type == HON_RTP_AUDIO_FORMAT_PCM_16000_2){
				playPCM(16000, 2, nData, nDataSize);
			}
		}
	}

	/**
	 * Plays raw 16-bit PCM, rebuilding the track when the rate or channel count changes. period is
	 * the packet duration in seconds: 640 bytes at 16000 Hz mono gives 640/(16000*2*1) = 0.02 s,
	 * so a write that blocks for more than 10 ms drops the next packet.
	 */
	private void playPCM(int sample,int chun,byte[]pcmbuf,int pcmlen){
		if(_audioTrack == null|| (_audioTrack.getSampleRate() != sample || _audioTrack.getChannelCount() != chun)) {
			int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
			if (chun != 1) channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
			releaseAudio();
			int minBufferSize = AudioTrack.getMinBufferSize(sample, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
			if (nFrameSize != 0 && minBufferSize<nFrameSize*2)minBufferSize = nFrameSize*2;
				_audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sample,
						channelConfig, AudioFormat.ENCODING_PCM_16BIT,
						minBufferSize, AudioTrack.MODE_STREAM);
				try {
					_audioTrack.play();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		if (b_isSkipAudio) {
			b_isSkipAudio = false;
			return;
		}
			float period = (pcmlen / (_audioTrack.getSampleRate() * 2.0f * (_audioTrack.getChannelCount() != 2 ? 1 : 2)));
			audioStartTime = System.currentTimeMillis();
			// Nothing is written until the video side sets bFormatChanged, so PCM before the first
			// picture is discarded.
			if (bFormatChanged) {
				_audioTrack.write(pcmbuf, 0, pcmlen);
			}
			audioEndTime = System.currentTimeMillis();
			b_isSkipAudio = false;
			int skipmstime = (int) (500*period);
			if((audioEndTime-audioStartTime)>skipmstime)
				b_isSkipAudio = true;
	}

	public void mute(boolean mute)
	{
		// Sets b_Audio to the opposite of mute; LiveAudioCallback checks it on every packet.
		synchronized (b_Audio) {
			b_Audio = !mute;
		}
	}

	/**
	 * Decodes one AAC packet and plays it. Each packet picks the rate and channels from its
	 * payload type, and a change rebuilds both decoder and track. The packet is fed with a 1 ms
	 * input timeout and at most one output buffer is taken per call, so output that is not ready
	 * yet is played on a later call.
	 */
	private void decodeAudio(byte nData[], int nDataSize, int nPaload_type, long pts)
	{
		long curtime = System.currentTimeMillis();
		long gap_test = curtime-preAudioTime;
		preAudioTime = curtime;
		if(nPaload_type == HON_RTP_AUDIO_FORMAT_AAC_8000_1) {
			setAudioData(8000, 1);
		} else if(nPaload_type == HON_RTP_AUDIO_FORMAT_AAC_8000_2) {
			setAudioData(8000, 2);
		} else if(nPaload_type == HON_RTP_AUDIO_FORMAT_AAC_16000_2) {
			setAudioData(16000, 2);
		} else if(nPaload_type == HON_RTP_AUDIO_FORMAT_AAC_16000_1) {
			setAudioData(16000, 1);
		} else if(nPaload_type == HON_RTP_AUDIO_FORMAT_AAC_32000_1) {
			setAudioData(32000, 1);
		} else if (nPaload_type == HON_RTP_AUDIO_FORMAT_AAC_32000_2) {
			setAudioData(32000, 2);
		} else if(nPaload_type == HON_RTP_AUDIO_FORMAT_AAC_48000_1) {
			setAudioData(48000, 1);
		} else if(nPaload_type == HON_RTP_AUDIO_FORMAT_AAC_48000_2) {
			setAudioData(48000, 2);
		}
		if (_audioTrack == null || (_audioTrack.getSampleRate() != sampleRates || _audioTrack.getChannelCount() != channels)) {
			// audiotrack changed
			if (!isFirstAudio) {
				isFirstAudio = true;
			}
			releaseAudio();
			initAudioCodec();
			int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
			if (channels != 1) channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
			// Track buffer of 4096 bytes, or 8192 for 16 kHz stereo, raised to the platform
			// minimum if that is larger.
			int playbuf = 4096;
			if (sampleRates == 16000 && channels == 2) playbuf = 8192;
			int minBufferSize = AudioTrack.getMinBufferSize(sampleRates, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
			if(playbuf < minBufferSize) playbuf = minBufferSize;
			_audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRates,
					channelConfig, AudioFormat.ENCODING_PCM_16BIT,
					playbuf, AudioTrack.MODE_STREAM);
			// If the larger buffer fails to initialise, the track is rebuilt once with just the
			// platform minimum.
			if ( _audioTrack.getState() != AudioTrack.STATE_INITIALIZED ) {
			_audioTrack.release();
			_audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRates,
							channelConfig, AudioFormat.ENCODING_PCM_16BIT,
					minBufferSize, AudioTrack.MODE_STREAM);
			}
			_audioTrack.play();
		}
		// A pending skip drops this packet before it reaches the decoder, except at 8000 Hz, where
		// the write below halves the output instead.
		if(b_isSkipAudio && sampleRates != 8000){
			b_isSkipAudio = false;
			return;
		}
		int minSize = nDataSize+0;
		if (minSize <= 0) return;
		++frameCountAudio;

		// The indexed array API is used because the default branch reads outputBuffers by index;
		// the arrays are refreshed on every call as well as on BUFFERS_CHANGED.
		inputBuffers = mMediaDecode.getInputBuffers();
		outputBuffers = mMediaDecode.getOutputBuffers();

		MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
		int inputBufferIndex = mMediaDecode.dequeueInputBuffer(1000);
		if (inputBufferIndex >= 0) {
			ByteBuffer inputBuffer = mMediaDecode.getInputBuffer(inputBufferIndex);
			if (inputBuffer != null) {

				inputBuffer.put(nData, 0, minSize);
				mMediaDecode.queueInputBuffer(inputBufferIndex, 0, minSize, 0, 0);
			}
		}
		int outputBufferIndex = mMediaDecode.dequeueOutputBuffer(info, 1000);
		switch (outputBufferIndex) {
			case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
					outputBuffers = mMediaDecode.getOutputBuffers();
				break;
			case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
				MediaFormat format = mMediaDecode.getOutputFormat();
				if(format != null)
					_audioTrack.setPlaybackRate(format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
				break;
			case MediaCodec.INFO_TRY_AGAIN_LATER:
				break;
			default:
				ByteBuffer outputBuffer = null;
				outputBuffer = outputBuffers[outputBufferIndex];

				final byte[] chunk = new byte[info.size];
				outputBuffer.get(chunk); // Read the buffer all
				// at once
				outputBuffer.clear();

				// Chunk duration in seconds: 4096 bytes at 16000 Hz stereo gives 4096/(2*16000*2)
				// = 0.064 s. If 3 packets went in before this first output, gap_decode_audio is
				// 3*0.064*1000 = 192 ms.
				float period = (chunk.length / (2.0f * _audioTrack.getSampleRate() * channels));
				if(!isFirstDecodeAudio){
					isFirstDecodeAudio = true;
					gap_decode_audio = (long)(frameCountAudio*period*1000); //ms
					if(isLog) Log.e(LogTab,"gap_decode_audio = "+gap_decode_audio+"ms,frameCountAudio="+frameCountAudio);
				}

				if(chunk.length>0 && _audioTrack != null) {
					//sync video audio
					int delay = (int) (nDecodeTime-gap_decode_audio);
					while(pts+delay>(Calendar.getInstance().getTimeInMillis())&&bStartRTSP&&b_Audio&&bFormatChanged) {
						try {
							Thread.sleep(1);
						} catch (InterruptedException e) {}
					}
					audioStartTime = System.currentTimeMillis();
					if (b_Audio &&bFormatChanged) {
						int len = chunk.length;
						if(b_isSkipAudio) len = len/2;
						_audioTrack.write(chunk, 0, len);
					}

					writeTrackbytes += chunk.length;

					audioEndTime = System.currentTimeMillis();
					b_isSkipAudio = false;
					// The skip threshold is half the chunk's duration in ms (32 ms for 0.064 s),
					// or ten times the duration for 48 kHz streams.
					int skipmstime = (int) ((sampleRates == 48000 ? 10000 : 500)*period);
					if((audioEndTime-audioStartTime)>skipmstime)
						b_isSkipAudio = true;
					if(isLog) Log.e(LogTab,"audio track time="+(audioEndTime-audioStartTime)+",peroid="+period+",nDataSize="+nDataSize+",chunk length="+chunk.length+",channel="+channels+",samplerate="+sampleRates+",interval="+gap_test+",b_isSkipAudio="+b_isSkipAudio);
				}
				// The buffer is released without rendering because its bytes have already been
				// copied out.
				mMediaDecode.releaseOutputBuffer(outputBufferIndex, false);
				break;
		}
	}

	/**
	 * stop and release exceptions are swallowed so that a codec in an error state is still
	 * dropped. Zeroing the frame size also turns updateMatrix and getScreenShot into no-ops until
	 * the next output format.
	 */
	private void releaseVideoCodec()
	{
		if(mCodec != null) {
			synchronized(mCodec){
				try {
					mCodec.stop();
				}catch(Exception e){
				}
				try {
					mCodec.release();
				}catch(Exception e1){}
			}
		}
		mCodecStart = false;
		mCodec = null;
		bitmapHEIGHT = 0;
		bitmapWIDTH  = 0;
	}

	/**
	 * Resets the skip flag and the packet count even when nothing was allocated, so a new audio
	 * session starts its timing from zero.
	 */
	private void releaseAudio()
	{
		if (_audioTrack != null || mMediaDecode != null) {
			if (_audioTrack != null) {
				try {
					_audioTrack.flush();
					_audioTrack.release();
				}catch(Exception e){
				}
				_audioTrack = null;
			}
			releaseAudioCodec();
		}
		b_isSkipAudio = false;
		frameCountAudio = 0;
	}

	/**
	 * The null assignment sits inside the lock, after stop and release, whatever either of them
	 * throws.
	 */
	private void releaseAudioCodec()
	{
			if (mMediaDecode != null) {
				synchronized(mMediaDecode){

				try {
					mMediaDecode.stop();
				}catch(Exception e){
				}
				try {
					mMediaDecode.release();
				}catch(Exception e){
				}
				mMediaDecode = null;
			}
		}
	}

	/**
	 * Stored before the track comparison in decodeAudio, which then rebuilds on any mismatch.
	 */
	private void setAudioData(int samplerate, int channel)
	{
		channels = channel;
		sampleRates = samplerate;
	}

	/**
	 * Needs mediaFormat from a start reply and an available view surface. On failure it releases
	 * and nulls mCodec, so the next frame creates a new decoder.
	 */
	private void initVideoCodec()
	{
		if (mInnerSurface != null) mInnerSurface.release();
		mInnerSurface = new Surface(mTextureView.getSurfaceTexture());
		if(isLog) Log.e(LogTab,"initVideoCodec isValid="+mInnerSurface.isValid());
		try {
			mCodec.configure(mediaFormat, mInnerSurface, null, 0);
			mCodec.start();
			mCodecStart = true;

			if (isLog) Log.e(LogTab,"initVideoCodec success ");
		} catch (Exception e) {
			if (isLog) Log.e(LogTab,"initVideoCodec Exception="+e.getMessage());
			e.printStackTrace();
			try {
				mCodec.release();
			} catch (Exception e1) {
			}
			mCodec = null;
			mCodecStart = false;
		}
	}

	/**
	 * The decoder configuration bytes from the start reply become csd-0; the width and height are
	 * the fixed placeholders, overridden later by the output format.
	 */
	private void initVideoFormat(byte data[], int size) {
		mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, VIDEO_WIDTH, VIDEO_HEIGHT);
		mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(data, 0, size));
		mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
	}

	/**
	 * Runs on a successful start reply. It builds the format, creates the decoder, and starts it
	 * at once if the view has a surface, otherwise on the first frame. It then marks the session
	 * initialised, unmutes, and resets all A/V timing state for a fresh nDecodeTime estimate.
	 */
	private void initCodec(byte data[], int size)
	{
		initVideoFormat(data, size);
		mCodecStart = false;
		createVideoCodec();
		if (mTextureView.isAvailable()) {
			initVideoCodec();
		}
		b_initRTSP = true;
		mute(false);
		isFirstAudio = false;
		isFirstDecodeAudio = false;
		gap_decode_audio = 0;
		isFirstDecodeVideo = false;
		nDecodeTime = 0;
		frameCount = 0;
		playIntervalList.clear();
	}

	/**
	 * Any exception, including one from a failed codec lookup, leaves mCodec null, which
	 * LiveVideoCallback checks before decoding.
	 */
	private void createVideoCodec() {
		try {
			String codecName = selectCodec(MIME_TYPE);
			mCodec = MediaCodec.createByCodecName(codecName);
			if (isLog) Log.e(LogTab,"selectCodec createByCodecName name="+codecName+" ok");
		} catch (Exception e) {
			mCodec = null;
		}
	}

	// helper function to construct an AAC csd-0
	private MediaFormat makeAACCodecSpecificData(int audioProfile, int sampleRate, int channelCount, int bitrate) {
		MediaFormat format = new MediaFormat();
		format.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
		format.setInteger(MediaFormat.KEY_AAC_PROFILE, audioProfile);
		format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
		format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);

		// Standard AAC sampling-frequency table; the position of sampleRate in it is the 4-bit
		// index written into the config. An unlisted rate makes the method return null.
		int kSamplingFreq[] = {
				96000, 88200, 64000, 48000,
				44100, 32000, 24000, 22050,
				16000, 12000, 11025, 8000
		};

		int samplingFreqIndex = -1;
		for (int i = 0; i < kSamplingFreq.length; i++) {
			if (kSamplingFreq[i] == sampleRate) {
				if (isLog) Log.e("TAG", "kSamplingFreq "+kSamplingFreq[i]+" i : " + i);
				samplingFreqIndex = i;
			}
		}

		if (samplingFreqIndex == -1)return null;

		// Two bytes of MPEG-4 AudioSpecificConfig: a 5-bit object type, a 4-bit frequency index
		// and a 4-bit channel configuration. For AAC LC (2) at 16000 Hz (index 8) in stereo, the
		// bytes are (2<<3)|(8>>1) = 0x14 and ((8&1)<<7)|(2<<3) = 0x10.
		ByteBuffer csd = ByteBuffer.allocate(2);
		csd.put((byte) ((audioProfile << 3) | (samplingFreqIndex >> 1)));

		csd.position(1);
		csd.put((byte) (((samplingFreqIndex & 1) << 7) |
				(channelCount << 3)));
		// Leaves position 0 and limit 2, so the format exposes both bytes.
		csd.flip();
		format.setByteBuffer("csd-0",csd);
		for (int i = 0; i < csd.capacity(); ++i)
			if (isLog) Log.e("TAG", "csd : " + DecodeUtils.byte2HEX(csd.array()[i]));
		return format;
}
	/**
	 * Fits the frame into the view with its aspect ratio kept, then applies zoom and pan. A
	 * TextureView stretches content to its bounds, so one axis is shrunk. View 1080x1920 with a
	 * 1920x1080 frame: sx = 0.5625 and sy = 1.78, so sy becomes 0.316 and sx becomes 1. The fitted
	 * picture is 1080x607, and normal_scale_portrait is 3.16.
	 */
	private void updateMatrix(float scale, int dx, int dy) {
		if (!b_initRTSP || !bStartRTSP) return;
		if (mCodec == null) {
			return;
		}
		if (mTextureView == null || bitmapWIDTH == 0 || bitmapHEIGHT == 0 || surfaceHEIGHT == 0 || surfaceWIDTH == 0) return;
		int vw = mTextureView.getWidth();
		int vh = mTextureView.getHeight();
		float sx = vw / (float) bitmapWIDTH;
		float sy = vh / (float) bitmapHEIGHT;
		if (sx > sy) {
			sx = sy / sx;
			sy = 1;
			normal_scale_portrait = 1 / sx;
		} else {
			sy = sx / sy;
			sx = 1;
			normal_scale_portrait = 1 / sy;
		}

		Matrix matrix = new Matrix();


		surfaceImageWIDTH = (int) (vw * sx);
		surfaceImageHEIGHT = (int) (vh * sy);

		// Scale about the origin, then shift so the scaled picture is centred, plus the pan
		// offset. In the example at scale 1, the vertical shift is (1920-607)/2, about 656 pixels.
		matrix.setScale(scale * sx, scale * sy);
		sx = (vw - sx * scale * vw) / 2f;
		sy = (vh - sy * scale * vh) / 2f;
		matrix.postTranslate(sx + dx, sy + dy);

		final Matrix m = matrix;
		// Posted so the transform is applied on the view's thread, since updateMatrix also runs
		// from the decoder callback.
		mTextureView.post(new Runnable() {
			public void run() {
				try {
					synchronized (mTextureView) {
						mTextureView.setTransform(m);
						mTextureView.invalidate();
					}
				} catch (Exception e) {

				}
			}

		});
	}

	//------------------------------------------------------------------------
	public Bitmap getScreenShot()
	{
		// Captures the view's content and rescales it to the decoded frame size, recycling the
		// intermediate bitmap. It returns null with no available view, no decoded size, no
		// initialised session, or when scaling throws.
		if(mTextureView == null || !mTextureView.isAvailable())return null;
		Bitmap mBitmap = mTextureView.getBitmap();
		Bitmap saveBitmap = null;
		if (bitmapWIDTH > 0 && bitmapHEIGHT > 0 && mBitmap != null && b_initRTSP) {
			try {
				saveBitmap = Bitmap.createScaledBitmap(mBitmap, bitmapWIDTH, bitmapHEIGHT, false);
			}catch(Exception e){
			}
   		}

		if (mBitmap != null)mBitmap.recycle();

		return saveBitmap;
	}

	//------------------------------------------------------------------------
	private String selectCodec(String mimeType) {
		// Chooses a decoder for mimeType by sorting every decoder into priority lists by its name
		// and capabilities, and returns the name from the first non-empty list.
		MediaCodecInfo infos[] = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
		ArrayList<MediaCodecInfo> SelectList = new ArrayList<MediaCodecInfo>(); // c2 + LowLatency
		ArrayList<MediaCodecInfo> LowLatencyListOnly = new ArrayList<MediaCodecInfo>();
		ArrayList<MediaCodecInfo> CodecHighProfileList = new ArrayList<MediaCodecInfo>(); // c2 list
		ArrayList<MediaCodecInfo> H264List = new ArrayList<MediaCodecInfo>();
		ArrayList<MediaCodecInfo> hardwareList = new ArrayList<MediaCodecInfo>();
		ArrayList<MediaCodecInfo> softwareList = new ArrayList<MediaCodecInfo>();
		if(isLog) Log.e(LogTab,"selectCodec length"+infos.length);
		for (int i = 0; i < infos.length; ++i) {
			MediaCodecInfo info = infos[i];
			if (info.isEncoder()) {
				continue;
			}
			String types [] = info.getSupportedTypes();
			for (int j = 0; j < types.length; ++j) {
				if (types[j].equalsIgnoreCase(mimeType)) {
					MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(mimeType);
					MediaCodecInfo.VideoCapabilities videoCaps = caps.getVideoCapabilities();
					String name = info.getName().toLowerCase();
					// Decoders whose names match these patterns are kept out of both the hardware
					// and the software lists, so they are never chosen.
					boolean isExynos = (name.indexOf("OMX.Exynos.".toLowerCase())>=0 || name.contains(".secure")||name.contains("c2.goldfish."));
					boolean isSoftware = !isExynos &&
							(info.getName().toLowerCase().startsWith("omx.google") ||
									info.getName().toLowerCase().indexOf("sw")>=0);
					boolean isHardwareEncode = false;
					if(!isExynos &&  !isSoftware)
						isHardwareEncode= true;
					boolean isHardwareAccelerated = false;
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
						isHardwareAccelerated = info.isHardwareAccelerated();
					// Hardware decoders named with the "c2." prefix but not "c2.android"; a
					// "low_latency" name marks a preferred variant.
					boolean isCodec_h = isHardwareEncode && (name.startsWith("c2.") && !name.startsWith("c2.android"));
					boolean isLowLatency = false;
					isLowLatency = name.indexOf(("low_latency").toLowerCase())>=0 ? isHardwareEncode:false;
					boolean isCodec_HP = false;
					MediaCodecInfo.CodecProfileLevel[] cProfileLevels = caps.profileLevels;
					for(MediaCodecInfo.CodecProfileLevel fi:cProfileLevels){
						if(fi.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileHigh){
							isCodec_HP = true;
						}
					}
					// Because the low-latency and c2 flags both require isHardwareEncode, this
					// branch is taken exactly for hardware decoders.
					if (isHardwareEncode || isLowLatency || isCodec_h){
						if(isLog) Log.e(LogTab,"selectCodec First select name = "+info.getName()+",maxWidth="+videoCaps.getSupportedWidths().getUpper()+",supportHigh="+isCodec_HP+",ccodec="+isCodec_h+",low_latency="+isLowLatency+",isHardwareEncode="+isHardwareEncode+",isHardwareAccelerated="+isHardwareAccelerated);
						if (isCodec_h&&isLowLatency) {
							SelectList.add(info);
						} else if (isLowLatency) {
							LowLatencyListOnly.add(info);
						} else if (isCodec_h) {
							if (isCodec_HP) {
								// Decoders that list AVC High profile go to the front, so they win
								// within this list.
								CodecHighProfileList.add(0, info);
							} else CodecHighProfileList.add(info);
						}
						else if(!isHardwareAccelerated) {
							if (isHardwareEncode) hardwareList.add(info);
						}else H264List.add(info);
						// Stops scanning this decoder's types once it has been filed, so it lands
						// in one list only.
						break;
					}
					else if (isSoftware) {
						if(isLog) Log.e(LogTab, "selectCodec Software select name = "+info.getName());
						softwareList.add(info);
					}else if(isLog)Log.e(LogTab,"not Select codec name -> "+info.getName());
				}
			}
		}
		if(isLog) Log.e(LogTab, "H264List size="+H264List.size()+" hardwareList size="+hardwareList.size()+" softwareList size="+softwareList.size());
		// Priority: c2 with low latency, then c2 (High profile first), then low latency only, then
		// those reporting hardware acceleration, other hardware, software, and finally null.
		if (SelectList.size() > 0) return SelectList.get(0).getName();
		if (CodecHighProfileList.size() > 0) return CodecHighProfileList.get(0).getName();
		if (LowLatencyListOnly.size() > 0) return LowLatencyListOnly.get(0).getName();

		if (H264List.size() > 0) return H264List.get(0).getName();

		if (hardwareList.size() > 0) return hardwareList.get(0).getName();
		if (softwareList.size() > 0) return softwareList.get(0).getName();
		return null;
	}

	//------------------------------------------------------------------------
	public void startLiveStreaming(String uid, TextureView tvs)
	{
		// uid is a JSON string parsed into UIDdata; its devid must be 64 characters, and a null
		// view or bad id is reported through the listener as an invalid start job.
		startRTSPTime = System.currentTimeMillis();
		UIDdata data = JsonUtils.objectFromJson(uid, UIDdata.class);
		if (tvs == null) {
			if (m_myCallback != null)
				m_myCallback.onLiveJobCallback(data.devid, HON_JOB_START_RTSP, 0, null, 0, HON_ERR_INVLIDE_JOB);
			return;
		}
		if (data.devid == null || data.devid.length() != 64){
			if (m_myCallback != null)
				m_myCallback.onLiveJobCallback(data.devid, HON_JOB_START_RTSP, 0, null, 0, HON_ERR_INVLIDE_JOB);
			return;
		}
		// Any leftover decoder, frame size or running stream from an earlier session is torn down
		// before the new view is bound.
		if(mCodec != null || bitmapHEIGHT != 0 || bitmapWIDTH != 0 || bStartRTSP) {
			releaseCodec();
		}
		mInnerSurface = null;
		if (mTextureView != null && mLayoutListener != null) mTextureView.removeOnLayoutChangeListener(mLayoutListener);
		mTextureView = tvs;
		mTextureView.isAvailable();
		mTextureView.setOnTouchListener(imageTouch);
		mLayoutListener = new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				// On each non-zero layout, the zoom and pan are reset and the picture is refitted
				// at scale 1.
				if (v.getHeight() != 0 && v.getWidth() != 0) {
					surfaceWIDTH = v.getWidth();
					surfaceHEIGHT = v.getHeight();
					if (isLog) Log.e(LogTab, "onLayoutChange surfaceWIDTH=" + surfaceWIDTH + ",surfaceHEIGHT=" + surfaceHEIGHT);
					initTransValue();
					updateMatrix(1.0f, 0, 0);
				}
			}
		};
		mTextureView.addOnLayoutChangeListener(mLayoutListener);
		updateMatrix(1.0f,0,0);


		// mUID is set before the native start so that replies and frames for this device pass the
		// uid checks; bStartRTSP turns true only after startRTSP returns.
		mUID =data.devid;
		startRTSP(uid);
		bStartRTSP = true;

	}

	public void stopLiveStreaming(String uid)
	{
		// The native stop is sent for any id, but the local flag and talk are cleared only for the
		// current device; the decoders are freed when the stop reply arrives.
		UIDdata data = JsonUtils.objectFromJson(uid,UIDdata.class);
		stopRTSP(uid);
		if(data.devid !=null && data.devid.equalsIgnoreCase(mUID)){
			bStartRTSP = false;
			stopTalk(uid);
		}
	}

	public void startTalk(String json)
	{
		// Returns silently, without a listener callback, when the record permission is missing or
		// cannot be checked.
		if (!checkRecordingPermission()) {
			Log.i(LogTab, "record permission deny");
			return;
		}

		StartTalkData2 data = (StartTalkData2) JsonUtils.parserNormal(json, StartTalkData2.class);
		// A recorder still running is reported as HON_ERR_JOB_RUNNING instead of starting a second
		// one.
		if(audioEncode.isAlive()) {
			if (m_myCallback != null)
				m_myCallback.onLiveJobCallback(data.devid, HON_JOB_START_SEND_AUDIO, 0, null, 0, HON_ERR_JOB_RUNNING);
			return;
		}
		talkTime = System.currentTimeMillis();
		EncodeListener encode = new EncodeListener() {
			private boolean isStartFirst = true;
			@Override
			public boolean isStartFirst() {
				return isStartFirst;
			}

			@Override
			public void onAudioEncode(byte[] codecData) {
				if(isStartFirst)startAudio(json,codecData,codecData.length);
				else sendingAudio(json,codecData,codecData.length);
				isStartFirst = false;
			}

			@Override
			public void onAudioStop() {
				if(isLog) Log.e(LogTab,"onAudioStop json="+json);
				stopSendAudio(json);
			}
		};

		// Volume -1 means 1, and other values are clamped into 0 to 10; audiosource -1 becomes 7,
		// and a format outside 0 to 3 becomes 0.
		if(data.volume == -1) data.volume = 1;
		else if(data.volume<0) data.volume = 0;
		else if(data.volume>10) data.volume = 10;
		if(data.audiosource == -1) data.audiosource = 7;
		if(data.format<0||data.format>3) data.format = 0;
		audioEncode.startRecord(encode, data.audiosource, data.volume, data.format);
	}

	@SuppressWarnings("deprecation")
	private Application getApplication()
	{
		// Reads the current Application by reflection; any failure returns null.
		Application app = null;
		try {
			final Class<?> activityThreadClass =
					Class.forName("android.app.ActivityThread");
			final Method method = activityThreadClass.getMethod("currentApplication");
			if(isLog)Log.i(LogTab,"getApplication method="+method);
			app = (Application) method.invoke(null, (Object[]) null);
		} catch (final Exception e) {	}
		return app;
	}

	/**
	 * Uses the application context, or the bound view's context as a fallback; with neither
	 * available it returns false.
	 */
	public boolean checkRecordingPermission() {
		Application app = getApplication();
		if (app == null && mTextureView == null) {
			Log.i(LogTab, "Audio Record fail,liveStreaming not starting");
			return false;
		}
			Context ctx = app!=null?app.getApplicationContext():mTextureView.getContext();
			if (ctx.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
					== PackageManager.PERMISSION_GRANTED) {
				return true;
			}
		return false;
	}

	public void stopTalk(String json)
	{
		// The json argument is unused; stopping the recorder triggers onAudioStop, which sends the
		// native stop.
		if(audioEncode != null)audioEncode.setStopRecord();
	}

	public native void getSnapshot(String json);

	public native void connect(String json);
	public native void disconnect(String json);
	private native void startRTSP(String json);
	private native void stopRTSP(String json);
	private native void startSendAudio(String json, byte[] buffer, int len);
	private native void sendAudio(String json, byte[] buffer, int len);
	private native void stopSendAudio(String json);
	private native int init(String LiveManagerClassStr, String MainCallbackStr, String VideoCallbackStr, String AudioCallbackStr, String MsgCallbackStr, int mode);
	private native void release();
	public native int getTunnelState(String json);

	private native void lifeStartMJPEG(String json);
	private native void lifeStopMJPEG(String json);



	/**
	 * Rejects values outside 1 to 6 with ArithmeticException, and pulls a current zoom above the
	 * new maximum down to it.
	 */
	public void setMaxScale(int count){
		if(count<1||count>6)
		throw new ArithmeticException("scale value must between 1~6");
		max_scale =count;
		if(mscale>max_scale){
			mscale = max_scale;
			updateMatrix(mscale,0,0);
		}
	}

	public void setLiveCallbackListener(LiveManager.LiveCallbackListener listener)
	{
		m_myCallback = listener;
	}

	private long nDecodeTime = 0;
	private long preVideoTime = 0;
	private boolean isFirstDecodeVideo = false;

	/**
	 * Wraps a bare uid into the JSON form that the streaming, talk and stop methods parse into
	 * UIDdata.
	 */
	public String createUIDJson(String uid)
	{
		UIDdata data = UIDdata.createNewUIDdata(uid);
		String mjson = JsonUtils.jsonFromObject(data);
		return mjson;
	}

	public String getVersion(){
		return BuildConfig.SDK_VERSION.toString();
	}

	/**
	 * Passed straight to the native side; no MJPEG decoding happens in this class.
	 */
	public void startMJPEGStreaming(String json) {
		lifeStartMJPEG(json);
   	}

	public void stopMJPEGStreaming(String json) {
		lifeStopMJPEG(json);
	}

	//---------------------------------------------------listener setting-----------------------------------------
	private View.OnTouchListener imageTouch = new View.OnTouchListener()
	{
		// Touch phases add distinct hex digits to mode, so the sum records what happened: a plain
		// tap ends at MODE_DOWN + MODE_UP = 0x1001, one finger down is 0x0001, and a second finger
		// adds 0x0010.
		private int MODE_INIT = 0x0000;
		private int MODE_DOWN = 0x0001;
		private int MODE_POINTER_DOWN = 0x0010;
		private int MODE_POINTER_UP = 0x0100;
		private int MODE_UP = 0x1000;
		private boolean isMove = false;
		private boolean isDrag = false;
		private float down_x = 0, down_y = 0, up_x = 0, up_y = 0;
		private int mode = MODE_INIT;
		private float pre_Dist =0f;
		private boolean hasOneClick = false;
		// Clears the pending first tap 500 ms after it was posted, so that only two taps within
		// that window count as a double tap.
		Runnable doubleclick_run = new Runnable() {
			public void run() {
				hasOneClick = false;
			}
		};

		// Distance between the first two pointers; it must only be called while at least two
		// pointers are down.
		private float spacing(MotionEvent event){
			float x = event.getX(0) - event.getX(1);
			float y = event.getY(0) - event.getY(1);
			return (float) Math.sqrt(x * x + y * y);
		}

		private float pre_scale = 0;
		// Applies a pinch step. Growth past max_scale is ignored; shrinking to min_scale or below
		// snaps back to the unzoomed fit. Otherwise the scale is multiplied and the pan is clamped
		// to half the overflow. Scaling 1 to 1.5 with a fitted width of 1080 in a 1080 view gives
		// (1620-1080)/2 = 270, so transX stays within ±270.
		private void zoom(float scale, float offsetX, float offsetY){
			float min = min_scale;
			if (mscale * scale > max_scale || mscale * scale > max_scale)
				return;
			if (mscale * scale <= min|| mscale * scale <= min) {
				mscale = min_scale;
				updateMatrix(mscale, 0, 0);
				return;
			}
			mscale *= scale;
			if (mscale*surfaceImageWIDTH < surfaceWIDTH) transX = 0;
			else if (transX * scale > (mscale*surfaceImageWIDTH - surfaceWIDTH) * 0.5) {
				transX = (int) ((mscale*surfaceImageWIDTH - surfaceWIDTH) * 0.5);
			} else if (transX * scale < (mscale*surfaceImageWIDTH - surfaceWIDTH) * (-1f) * 0.5) {
				transX = (int) ((mscale*surfaceImageWIDTH - surfaceWIDTH) * 0.5) * (-1);
			} else transX *= scale;

			if (mscale*surfaceImageHEIGHT < surfaceHEIGHT) transY = 0;
			else if (transY * scale >(mscale*surfaceImageHEIGHT - surfaceHEIGHT) * 0.5) {
				transY = (int) ((mscale*surfaceImageHEIGHT - surfaceHEIGHT) * 0.5);
			} else if (transY * scale < (mscale*surfaceImageHEIGHT - surfaceHEIGHT) * (-1f) * 0.5) {
				transY = (int) ((mscale*surfaceImageHEIGHT - surfaceHEIGHT) * 0.5) * (-1);
			} else transY *= scale;
			updateMatrix(mscale, transX, transY);
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (mTextureView == null) return false;
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					isDrag = false;
					isMove = false;
					mode = MODE_DOWN;
					down_x = event.getX();
					down_y = event.getY();
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
					mode += MODE_POINTER_DOWN;
					pre_Dist = spacing(event);
					break;
				case MotionEvent.ACTION_POINTER_UP:
					mode+= MODE_POINTER_UP;
					break;
				case MotionEvent.ACTION_MOVE:
					move = Math.abs(down_x - event.getX()) + Math.abs(down_y - event.getY());
					if (premove != move) premove = move;
					if (move > 75) isMove = true;
					else if (premove != move) {
						isMove = false;
						premove = 0;
					}
					break;
				case MotionEvent.ACTION_UP:
					// A drag never adds MODE_UP here; a short release can still add it below, so a
					// small drag may end as a tap.
					if (!isDrag) mode += MODE_UP;
					up_x = event.getX();
					up_y = event.getY();
					move = Math.abs(down_x - up_x) + Math.abs(down_y - up_y);
					if (move < 75){
						isMove = false;
						if (mode < MODE_UP) mode += MODE_UP;
					}

					break;
			}
			// double click function
			if (!isMove && mode == (MODE_DOWN+MODE_UP)) {
				// Each tap cancels the pending reset and notifies the listener; a second tap
				// within 500 ms triggers doubleClick instead of posting the reset again.
				mTextureView.removeCallbacks(doubleclick_run);
				if(m_myCallback != null){
					m_myCallback.onLiveViewClick();
				}
				if (hasOneClick) {
					hasOneClick = false;
					doubleClick(event);
				}else{
					mTextureView.postDelayed(doubleclick_run, 500);
					hasOneClick = true;
				}
				return true;
			}

			// One-finger drag past 75 pixels; panning only happens while zoomed in, above
			// min_scale and not beyond max_scale.
			if (premove == move && isMove && mode==MODE_DOWN && mode != (MODE_DOWN+MODE_UP)){
				if (mscale <= min_scale ||
						mscale > max_scale) return true;

				// Up to the fill scale the picture still leaves bars top or bottom, so only
				// horizontal pan is applied.
				if (mscale <= normal_scale_portrait) {
					int tx = transX+(int)(event.getX() - down_x);
					// tx must stay within ±(mscale*surfaceImageWIDTH - surfaceWIDTH)/2. At scale 2
					// with a fitted width of 1080 in a 1080 view that is ±540, and a step past it
					// is ignored, not clamped.
					if(tx < mscale*surfaceImageWIDTH * 0.5 - surfaceWIDTH * 0.5 &&
					   tx > mscale*surfaceImageWIDTH * -0.5 + surfaceWIDTH * 0.5) {
						transX = tx;
						updateMatrix(mscale, transX, 0);
					}
				} else {

					int tx = transX+(int)(event.getX() - down_x);
					int ty = transY+(int)(event.getY() - down_y);

					if(tx < mscale*surfaceImageWIDTH * 0.5 - surfaceWIDTH * 0.5 &&
					   tx > mscale*surfaceImageWIDTH * -0.5 + surfaceWIDTH * 0.5 )
						transX = tx;
					if(ty < mscale*surfaceImageHEIGHT * 0.5 - surfaceHEIGHT * 0.5 &&
					   ty > mscale*surfaceImageHEIGHT * -0.5 + surfaceHEIGHT * 0.5 )
						transY = ty;

					updateMatrix(mscale, transX, transY);
				}
				// The down point moves with the finger so the next event adds only the new
				// movement.
				down_x= event.getX();
				down_y= event.getY();
				isDrag = true;
				return true;
			}

			// The pinch ratio is measured against the previous event's spacing, so zoom receives
			// incremental factors.
			if (mode == (MODE_POINTER_DOWN+MODE_DOWN) && event.getPointerCount() >= 2){
				float Dist = spacing(event);
				float scale = Dist/pre_Dist;
				zoom(scale, down_x, down_y);
				pre_Dist = Dist;
			}
			return true;
		}
		// From the unzoomed fit, zooms to the fill scale when that is below max_scale, otherwise
		// to max_scale; from any other scale, returns to the fit.
		private void doubleClick(MotionEvent event){
				if (normal_scale_portrait < max_scale) { // portrait
					if (mscale == min_scale) {
						initTransValue();
						mscale = normal_scale_portrait;
						updateMatrix(mscale, 0, 0);
						return;
					}
				} else {
					if (mscale == min_scale) {
						initTransValue();
						mscale = max_scale;
						updateMatrix(mscale, 0, 0);
						return;
					}
				}
				initTransValue();
				mscale = min_scale;
				updateMatrix(min_scale, 0, 0);
		}
	};

	/**
	 * Resets the zoom to 1 and clears the pan; callers then redraw with updateMatrix.
	 */
	private void initTransValue(){
		move = 0;
		mscale = 1;
		transX = 0;
		transY = 0;
	}

	private long talkTime = 0;
	/**
	 * Opens the native talk session with the first encoded chunk; later chunks go through
	 * sendingAudio.
	 */
	public void startAudio(String json,byte[] audioData, int audioSize){
		startSendAudio(json,audioData,audioSize);
	}

	public void sendingAudio(String json,final byte[] audioData, final int audioSize) {
		sendAudio(json, audioData, audioSize);
	}
}
