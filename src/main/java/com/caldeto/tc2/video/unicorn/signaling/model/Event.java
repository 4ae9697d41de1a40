package com.caldeto.tc2.video.unicorn.signaling.model;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.webrtc.IceCandidate;

import java.nio.charset.StandardCharsets;

/**
 * One message received from the WebRTC signalling channel: who sent it, its type (SDP_OFFER,
 * SDP_ANSWER, ICE_CANDIDATE, STATUS_RESPONSE) and its base64 JSON payload.
 */
public class Event {
    private String senderClientId;
    private String messageType;
    private String messagePayload;
    private String statusCode;
    private String body;

    public Event() {
    }

    public Event(String senderClientId, String messageType, String messagePayload) {
        this.senderClientId = senderClientId;
        this.messageType = messageType;
        this.messagePayload = messagePayload;
    }

    public String getSenderClientId() {
        return senderClientId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessagePayload() {
        return messagePayload;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }

    /**
     * A signalling message as JSON; null when it is not one.
     */
    public static Event parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, Event.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Event fromAssetFile(Object file) {
        return file == null ? null : parse(file.toString());
    }

    /**
     * The text of a base64 payload.
     */
    public static String decode(String payload) {
        if (payload == null) {
            return "";
        }
        return new String(Base64.decode(payload, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private static JsonObject payloadJson(Event event) {
        if (event == null || event.messagePayload == null) {
            return null;
        }
        try {
            return JsonParser.parseString(decode(event.messagePayload)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The SDP of an offer event; "" when it has none.
     */
    public static String parseOfferEvent(Event event) {
        return parseSdpEvent(event);
    }

    /**
     * The SDP of an offer or answer event; "" when it has none.
     */
    public static String parseSdpEvent(Event event) {
        JsonObject json = payloadJson(event);
        if (json == null || !json.has("sdp")) {
            return "";
        }
        return json.get("sdp").getAsString();
    }

    /**
     * The ICE candidate carried by a candidate event; null when the payload has none.
     */
    public static IceCandidate parseIceCandidate(Event event) {
        JsonObject json = payloadJson(event);
        if (json == null || !json.has("candidate")) {
            return null;
        }
        String sdpMid = json.has("sdpMid") ? json.get("sdpMid").getAsString() : "";
        int sdpMLineIndex = json.has("sdpMLineIndex") ? json.get("sdpMLineIndex").getAsInt() : 0;
        return new IceCandidate(sdpMid, sdpMLineIndex, json.get("candidate").getAsString());
    }

    @Override
    public String toString() {
        return "Event{senderClientId=" + senderClientId + ", messageType=" + messageType + "}";
    }
}
