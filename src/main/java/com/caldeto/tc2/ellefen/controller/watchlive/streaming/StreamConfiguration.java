/*
 * Holds the settings for one streaming session and hands them to a native library that builds the
 * outgoing SDP message. A new instance starts with built-in defaults. updateWithJSONMessage then
 * replaces the remote hosts, ports, codecs, protocols, SRTP keys and SSRCs with values from a
 * parsed message. Instances travel between Android components as Parcelables, and the write and
 * read sides must keep the same field order. getOutgoingSDPMessage combines the local ports, the
 * audio protocol and the channel count into the native call. Protocols and call triggers are
 * stored as ints and turned back into enums by lookup methods.
 */
package com.caldeto.tc2.ellefen.controller.watchlive.streaming;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.northstar.connect.R;

import java.math.BigInteger;

import qu.HexUtils;

import zm.AssetFile;

/**
 * Description:<br>
 * Encapsulation of all of the configuration data that we need to set up a
 * streaming session; and use that to create the outgoing SDP message
 * through the native streamer library.
 */
public class StreamConfiguration implements Parcelable {
    static {
        // The static block runs once, when the class is initialised, so both libraries are loaded
        // before outgoingSDPMessage can be called. If either library is missing, class
        // initialisation fails with an UnsatisfiedLinkError and no instance can be created.
        System.loadLibrary("gstreamer_android");
        System.loadLibrary("streamer_native_manager");
    }

    private static final String EVENT_DESCRIPTION_BUTTON_CALL = "button call";
    /**
     * Android uses this creator to rebuild instances from a Parcel, through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<StreamConfiguration> CREATOR = new Parcelable.Creator<StreamConfiguration>() {
        public StreamConfiguration createFromParcel(Parcel p) {
            return new StreamConfiguration(p);
        }

        public StreamConfiguration[] newArray(int size) {
            return new StreamConfiguration[size];
        }
    };


    /**
     * The declaration order gives UNKNOWN, RTP and SRTP the ordinals 0, 1 and 2, and the int
     * fields and the ordinal lookup below depend on that. Reordering the constants would change
     * what stored and parcelled values mean.
     */
    public enum SecurityProtocol {
        UNKNOWN,
        RTP,
        SRTP;

        /**
         * The match ignores case and accepts either the SDP transport name or the short name. For
         * example, "rtp/savp" and "SRTP" both give SRTP, while "RTP/SAVPF" or an empty string
         * gives UNKNOWN.
         */
        public static SecurityProtocol getSecurityProtocolFromString(String str) {
            SecurityProtocol protocol = UNKNOWN;

            if (str.equalsIgnoreCase("RTP/AVP") || str.equalsIgnoreCase("RTP")) {
                protocol = RTP;
            } else if (str.equalsIgnoreCase("RTP/SAVP") || str.equalsIgnoreCase("SRTP")) {
                protocol = SRTP;
            }

            return protocol;
        }


        /**
         * This is the inverse of ordinal() for this enum: 1 gives RTP, 2 gives SRTP, and any other
         * int, including 0 and negative values, gives UNKNOWN.
         */
        public static SecurityProtocol getSecurityProtocolFromOrdinal(int ordinal) {
            SecurityProtocol protocol = UNKNOWN;

            switch (ordinal) {
                case 1:
                    protocol = RTP;
                    break;
                case 2:
                    protocol = SRTP;
                    break;
                default:
                    protocol = UNKNOWN;
                    break;
            }

            return protocol;
        }
    }

    private int mCallTriggerOrdinal;
    private String mCallId;
    private int mDestinationAudioPort;
    private int mDestinationVideoPort;
    /**
     * mDestinationHost is the single remote host. updateWithJSONMessage derives it from the audio
     * host, or from the video host when the audio host is empty.
     */
    private String mDestinationHost;
    private String mDestinationAudioHost;
    private String mDestinationVideoHost;
    /**
     * The protocols are kept as enum ordinals rather than enum references, so they can go through
     * the Parcel as plain ints.
     */
    private int mSelectedAudioProtocolOrdinal;
    private int mSelectedVideoProtocolOrdinal;
    private String mSelectedAudioEncoding;
    private String mSelectedAudioPayloadType;
    private int mSelectedAudioSampleRate;
    private int mAudioChannels;
    private String mSelectedVideoEncoding;
    private String mSelectedVideoPayloadType;
    private int mSelectedVideoSampleRate;
    /**
     * The SRTP keys are hex strings produced from base64 input in updateWithJSONMessage. Like the
     * SSRCs, they are not part of the Parcel layout.
     */
    private String mAudioSrtpKey;
    private String mAudioSsrc;
    private String mVideoSrtpKey;
    private String mVideoSsrc;
    private String mDeviceId;
    private int mJitterLatency;
    private int mLocalVideoPort;
    private int mLocalAudioPort;
    private String mOutgoingAudioSrtpKey;
    private String mOutgoingAudioSsrc;
    private String mRole;
    public static final String kRoleClient = "client";


    /**
     * The native library fills in the SDP text and returns it as raw bytes. getOutgoingSDPMessage
     * is the wrapper that supplies the arguments from this object's fields.
     */
    public native byte[] outgoingSDPMessage(String assignedHost,
                                            int videoPort,
                                            int audioPort,
                                            String streamCapabilities,
                                            int selectedAudioProtocolValue,
                                            int audioChannels);


    /**
     * Each trigger carries a numeric id, an event description, a string resource id for display,
     * and an event id string. The numeric ids 0 to 5 match the declaration order, so getOrdinal()
     * and ordinal() agree for every constant.
     */
    public enum CallTrigger {
        Undefined(0, "undefined", R.string.undefined, "undefined"),
        MobileInitiated(1, "mobile initiated call", R.string.on_demand, "application:on-demand"),
        PelvoVikButtonInitiated(2, EVENT_DESCRIPTION_BUTTON_CALL, R.string.button_press, "device:sensor:button"),
        PelvoVikMotionSensorInitiated(3, EVENT_DESCRIPTION_BUTTON_CALL, R.string.motion_activated, "device:sensor:motion"),
        PelvoVikSoundSensorInitiated(4, EVENT_DESCRIPTION_BUTTON_CALL, R.string.sound_activated, "device:sensor:sound"),
        PelvoVikApiInitiated(5, EVENT_DESCRIPTION_BUTTON_CALL, R.string.msg_third_party_application, "device:sensor:api");

        /**
         * This explicit number is what StreamConfiguration stores in mCallTriggerOrdinal and
         * writes to the Parcel.
         */
        private int mOrdinal;
        private String mEventDescription;
        private int mDescriptionId;
        private String mEventId;

        CallTrigger(int ordinal, String eventDescription, int descriptionId, String eventId) {
            mOrdinal = ordinal;
            mEventDescription = eventDescription;
            mDescriptionId = descriptionId;
            mEventId = eventId;
        }

        /**
         * Returns an empty string instead of looking up the resource when no Context is given.
         */
        public String getDescription(Context context) {
            String leReturnValue = "";

            if (null != context) {
                leReturnValue = context.getString(getDescriptionId());
            }

            return leReturnValue;
        }

        public String getEventDescription() {
            return mEventDescription;
        }

        public String getEventId() {
            return mEventId;
        }

        public int getDescriptionId() {
            return mDescriptionId;
        }

        public int getOrdinal() {
            return mOrdinal;
        }

        /**
         * A null id or an unlisted id falls through and returns Undefined. This includes the
         * "undefined" event id, which returns Undefined without a case of its own.
         */
        static public CallTrigger getCallTriggerFromId(String id) {
            CallTrigger trigger = Undefined;

            if (id != null) {
                switch (id) {
                    case "application:on-demand":
                        trigger = MobileInitiated;
                        break;

                    case "device:sensor:button":
                        trigger = PelvoVikButtonInitiated;
                        break;

                    case "device:sensor:motion":
                        trigger = PelvoVikMotionSensorInitiated;
                        break;

                    case "device:sensor:sound":
                        trigger = PelvoVikSoundSensorInitiated;
                        break;

                    case "device:sensor:api":
                        trigger = PelvoVikApiInitiated;
                        break;

                    default:
                        break;
                }
            }

            return trigger;
        }

        /**
         * The switch has no default branch, so 0 or any number outside 1 to 5 leaves the initial
         * Undefined in place.
         */
        public static CallTrigger getCallTriggerFromOrdinal(int ordinal) {
            CallTrigger trigger = Undefined;

            switch (ordinal) {
                case 1:
                    trigger = MobileInitiated;
                    break;

                case 2:
                    trigger = PelvoVikButtonInitiated;
                    break;

                case 3:
                    trigger = PelvoVikMotionSensorInitiated;
                    break;

                case 4:
                    trigger = PelvoVikSoundSensorInitiated;
                    break;

                case 5:
                    trigger = PelvoVikApiInitiated;
                    break;
            }

            return trigger;
        }
    }

    /**
     * The fields are read in exactly the order writeToParcel writes them: eleven ints first, then
     * ten strings. The keys and SSRCs are not read, so they stay null here.
     */
    private StreamConfiguration(Parcel parcel) {
        mCallTriggerOrdinal = parcel.readInt();
        mSelectedAudioProtocolOrdinal = parcel.readInt();
        mSelectedVideoProtocolOrdinal = parcel.readInt();
        mDestinationAudioPort = parcel.readInt();
        mDestinationVideoPort = parcel.readInt();
        mLocalAudioPort = parcel.readInt();
        mLocalVideoPort = parcel.readInt();
        mJitterLatency = parcel.readInt();
        mAudioChannels = parcel.readInt();
        mSelectedAudioSampleRate = parcel.readInt();
        mSelectedVideoSampleRate = parcel.readInt();
        mDestinationAudioHost = parcel.readString();
        mDestinationHost = parcel.readString();
        mDestinationVideoHost = parcel.readString();
        mSelectedAudioEncoding = parcel.readString();
        mSelectedAudioPayloadType = parcel.readString();
        mSelectedVideoEncoding = parcel.readString();
        mSelectedVideoPayloadType = parcel.readString();
        mCallId = parcel.readString();
        mDeviceId = parcel.readString();
        mRole = parcel.readString();
    }

    /**
     * Fills every field with a working default so the object is usable before
     * updateWithJSONMessage runs. Both audio and video start as SRTP, and the call trigger starts
     * as MobileInitiated.
     */
    public StreamConfiguration(String host, int audioPort, int videoPort, int localAudioPort, int localVideoPort) {
        mCallTriggerOrdinal = CallTrigger.MobileInitiated.getOrdinal();
        mSelectedAudioProtocolOrdinal = SecurityProtocol.SRTP.ordinal();
        mSelectedVideoProtocolOrdinal = SecurityProtocol.SRTP.ordinal();

        mDestinationAudioPort = audioPort;
        mDestinationVideoPort = videoPort;
        mLocalAudioPort = localAudioPort;
        mLocalVideoPort = localVideoPort;

        mJitterLatency = 500;
        mAudioChannels = 1;
        mSelectedAudioSampleRate = 8000;
        mSelectedVideoSampleRate = 90000;

        mDestinationAudioHost = "";
        mDestinationHost = host;
        mDestinationVideoHost = "";

        mSelectedAudioEncoding = "L16";
        mSelectedAudioPayloadType = "97";
        mSelectedVideoEncoding = "H264";
        mSelectedVideoPayloadType = "96";

        mCallId = "";
        mDeviceId = "";
        mRole = kRoleClient;
        // This is the only SSRC given a starting value. The video SSRC and the outgoing-audio key
        // and SSRC stay null until updateWithJSONMessage sets them.
        mAudioSsrc = "3735928559";
    }


    /**
     * Delegates with an empty host and uses the same port numbers for the remote and local ends.
     */
    public StreamConfiguration() {
        this("", 20226, 20224, 20226, 20224);
    }

    /**
     * Overwrites the remote-side settings from three child nodes: incoming audio, incoming video,
     * and this side's own audio. The local ports, jitter latency, call id, device id, role and
     * call trigger are left as they were.
     */
    public void updateWithJSONMessage(AssetFile json) {
        AssetFile streams = json;
        // Despite the variable name sdp, this holds the "incomingAudio" node. Every audio field
        // below is read from it, and ownSdp holds the node for outgoing audio.
        AssetFile sdp = streams.children.get("incomingAudio");
        AssetFile video = streams.children.get("incomingVideo");
        AssetFile ownSdp = streams.children.get("audio");
        setDestinationAudioHost(sdp.get("server").asString());
        setDestinationAudioPort(sdp.get("port").asInt());
        setDestinationVideoHost(video.get("server").asString());
        setDestinationVideoPort(video.get("port").asInt());
        setSelectedAudioProtocol(SecurityProtocol.getSecurityProtocolFromString(sdp.get("protocol").asString()));
        setSelectedVideoProtocol(SecurityProtocol.getSecurityProtocolFromString(video.get("protocol").asString()));
        setSelectedAudioEncoding(sdp.get("encoding").asString());
        setSelectedAudioPayloadType(sdp.get("payloadType").asString());
        setSelectedAudioSampleRate(sdp.get("sampleRate").asInt());
        setAudioChannels(sdp.get("channels").asInt());
        setSelectedVideoEncoding(video.get("encoding").asString());
        // String.valueOf returns "null" instead of null if asString() returns null, so the video
        // payload type is never a null reference after this line. The audio payload type above is
        // stored without this wrapping.
        setSelectedVideoPayloadType(String.valueOf(video.get("payloadType").asString()));
        setSelectedVideoSampleRate(video.get("sampleRate").asInt());
        // The key arrives in base64. The decoded bytes are then rewritten as a hex string for the
        // native side.
        byte[] decoded = Base64.decode(sdp.get("key").asString(), Base64.DEFAULT);
        // Signum 1 reads the bytes as an unsigned magnitude, so a first byte of 0x80 or higher
        // does not turn the number negative. toString(16) drops leading zeros: the bytes {0x0A,
        // 0xFF} give 2815 and then "aff". The result then goes through HexUtils.padHex with "0".
        String encodedKey = HexUtils.padHex(new BigInteger(1, decoded).toString(16), "0");
        setAudioSrtpKey(encodedKey);
        setAudioSsrc(sdp.get("ssrc").asString());
        byte[] videoDecoded = Base64.decode(video.get("key").asString(), Base64.DEFAULT);
        encodedKey = HexUtils.padHex(new BigInteger(1, videoDecoded).toString(16), "0");
        setVideoSrtpKey(encodedKey);
        setVideoSsrc(video.get("ssrc").asString());
        // The outgoing-audio key goes through the same base64-to-hex conversion as the two
        // incoming keys.
        byte[] decodedOwn = Base64.decode(ownSdp.get("key").asString(), Base64.DEFAULT);
        String encodedOwnKey = HexUtils.padHex(new BigInteger(1, decodedOwn).toString(16), "0");
        setOutgoingAudioSrtpKey(encodedOwnKey);
        setOutgoingAudioSsrc(ownSdp.get("ssrc").asString());

        // Runs after both hosts are set, so the fallback reads the new values. For example, audio
        // host "" and video host "h" give "h" as the destination host. Two empty hosts give "".
        String host = getDestinationAudioHost();
        if (host.isEmpty()) {
            host = getDestinationVideoHost();
        }
        setDestinationHost(host);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The write order must stay in step with the Parcel constructor. Adding, removing or
        // reordering a field here without the same change there shifts every later value.
        out.writeInt(mCallTriggerOrdinal);
        out.writeInt(mSelectedAudioProtocolOrdinal);
        out.writeInt(mSelectedVideoProtocolOrdinal);
        out.writeInt(mDestinationAudioPort);
        out.writeInt(mDestinationVideoPort);
        out.writeInt(mLocalAudioPort);
        out.writeInt(mLocalVideoPort);
        out.writeInt(mJitterLatency);
        out.writeInt(mAudioChannels);
        out.writeInt(mSelectedAudioSampleRate);
        out.writeInt(mSelectedVideoSampleRate);
        out.writeString(mDestinationAudioHost);
        out.writeString(mDestinationHost);
        out.writeString(mDestinationVideoHost);
        out.writeString(mSelectedAudioEncoding);
        out.writeString(mSelectedAudioPayloadType);
        out.writeString(mSelectedVideoEncoding);
        out.writeString(mSelectedVideoPayloadType);
        out.writeString(mCallId);
        out.writeString(mDeviceId);
        out.writeString(mRole);
    }

    public void setCallTrigger(CallTrigger callTrigger) {
        mCallTriggerOrdinal = callTrigger.getOrdinal();
    }

    /**
     * Turns the stored number back into an enum. An unknown number comes back as Undefined.
     */
    public CallTrigger getCallTrigger() {
        return CallTrigger.getCallTriggerFromOrdinal(mCallTriggerOrdinal);
    }

    public String getCallId() {
        return mCallId;
    }

    public void setCallId(String callId) {
        mCallId = callId;
    }

    public String getDestinationAudioHost() {
        return mDestinationAudioHost;
    }

    public int getDestinationAudioPort() {
        return mDestinationAudioPort;
    }

    public String getDestinationVideoHost() {
        return mDestinationVideoHost;
    }

    public int getDestinationVideoPort() {
        return mDestinationVideoPort;
    }

    private void setAudioChannels(int audioChannels) {
        mAudioChannels = audioChannels;
    }

    public int getAudioChannels() {
        return mAudioChannels;
    }

    private void setSelectedAudioEncoding(String encoding) {
        mSelectedAudioEncoding = encoding;
    }

    public String getSelectedAudioEncoding() {
        return mSelectedAudioEncoding;
    }

    private void setSelectedAudioPayloadType(String payloadType) {
        mSelectedAudioPayloadType = payloadType;
    }

    public String getSelectedAudioPayloadType() {
        return mSelectedAudioPayloadType;
    }

    private void setSelectedVideoEncoding(String encoding) {

        mSelectedVideoEncoding = encoding;

    }

    public String getSelectedVideoEncoding() {
        return mSelectedVideoEncoding;
    }

    private void setSelectedVideoPayloadType(String payloadType) {
        mSelectedVideoPayloadType = payloadType;
    }

    public String getSelectedVideoPayloadType() {
        return mSelectedVideoPayloadType;
    }

    private void setSelectedVideoSampleRate(int sampleRate) {
        mSelectedVideoSampleRate = sampleRate;
    }

    public int getSelectedVideoSampleRate() {
        return mSelectedVideoSampleRate;
    }

    public void setJitterLatency(int jitterLatency) {
        mJitterLatency = jitterLatency;
    }

    public int getJitterLatency() {
        return mJitterLatency;
    }

    private void setDestinationHost(String destinationHost) {
        mDestinationHost = destinationHost;
    }

    public String getDestinationHost() {
        return mDestinationHost;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Stores ordinal(), which getSecurityProtocolFromOrdinal maps back, so the value survives the
     * round trip through the int field and the Parcel.
     */
    private void setSelectedAudioProtocol(SecurityProtocol securityProtocol) {
        mSelectedAudioProtocolOrdinal = securityProtocol.ordinal();
    }

    /**
     * Any stored value other than 1 or 2 comes back as UNKNOWN.
     */
    public SecurityProtocol getSelectedAudioProtocol() {
        return SecurityProtocol.getSecurityProtocolFromOrdinal(mSelectedAudioProtocolOrdinal);
    }

    private void setSelectedVideoProtocol(SecurityProtocol protocol) {
        mSelectedVideoProtocolOrdinal = protocol.ordinal();
    }

    public SecurityProtocol getSelectedVideoProtocol() {
        return SecurityProtocol.getSecurityProtocolFromOrdinal(mSelectedVideoProtocolOrdinal);
    }

    private void setSelectedAudioSampleRate(int sampleRate) {
        mSelectedAudioSampleRate = sampleRate;
    }

    public int getSelectedAudioSampleRate() {
        return mSelectedAudioSampleRate;
    }

    private void setDestinationAudioPort(int audioPort) {
        mDestinationAudioPort = audioPort;
    }

    private void setDestinationVideoPort(int videoPort) {
        mDestinationVideoPort = videoPort;
    }

    public void setLocalVideoPort(int videoPort) {
        mLocalVideoPort = videoPort;
    }

    public int getLocalVideoPort() {
        return mLocalVideoPort;
    }

    public void setLocalAudioPort(int audioPort) {
        mLocalAudioPort = audioPort;
    }

    public int getLocalAudioPort() {
        return mLocalAudioPort;
    }

    private void setDestinationAudioHost(String audioHost) {
        mDestinationAudioHost = audioHost;
    }

    private void setAudioSrtpKey(String audioSrtpKey) {
        mAudioSrtpKey = audioSrtpKey;
    }

    public String getAudioSrtpKey() {
        return mAudioSrtpKey;
    }

    private void setVideoSrtpKey(String videoSrtpKey) {
        mVideoSrtpKey = videoSrtpKey;
    }

    public String getVideoSrtpKey() {
        return mVideoSrtpKey;
    }

    private void setDestinationVideoHost(String videoHost) {
        mDestinationVideoHost = videoHost;
    }

    private void setAudioSsrc(String ssrc) {
        mAudioSsrc = ssrc;
    }

    public String getAudioSsrc() {
        return mAudioSsrc;
    }

    private void setVideoSsrc(String ssrc) {
        mVideoSsrc = ssrc;
    }

    public String getVideoSsrc() {
        return mVideoSsrc;
    }

    private void setOutgoingAudioSsrc(String outgoingAudioSsrc) {
        mOutgoingAudioSsrc = outgoingAudioSsrc;
    }

    public String getOutgoingAudioSsrc() {
        return mOutgoingAudioSsrc;
    }

    public void setRole(String role) {
        mRole = role;
    }

    public String getRole() {
        return mRole;
    }

    private void setOutgoingAudioSrtpKey(String outgoingAudioSrtpKey) {
        mOutgoingAudioSrtpKey = outgoingAudioSrtpKey;
    }

    public String getOutgoingAudioSrtpKey() {
        return mOutgoingAudioSrtpKey;
    }

    /**
     * Passes the local ports, not the destination ports. The audio protocol goes down as its enum
     * ordinal, so SRTP arrives at the native side as 2 and RTP as 1.
     */
    public String getOutgoingSDPMessage(String ipAddress, String sessionId) {
        byte[] sdp = outgoingSDPMessage(ipAddress, getLocalVideoPort(),
                getLocalAudioPort(), sessionId, getSelectedAudioProtocol().ordinal(), getAudioChannels());
        // The returned bytes are decoded with the platform's default charset.
        return new String(sdp);
    }
}
