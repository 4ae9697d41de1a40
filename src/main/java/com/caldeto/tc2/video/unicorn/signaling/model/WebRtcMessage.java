package com.caldeto.tc2.video.unicorn.signaling.model;

import android.util.Base64;

import com.google.gson.JsonObject;

import org.webrtc.SessionDescription;

import java.nio.charset.StandardCharsets;

/**
 * One message sent on the WebRTC signalling channel: its action (SDP_OFFER, SDP_ANSWER,
 * ICE_CANDIDATE), the client it goes to, the sender and the base64 JSON payload.
 */
public class WebRtcMessage {
    private final String action;
    private final String recipientClientId;
    private final String senderClientId;
    private final String messagePayload;

    public WebRtcMessage(String action, String recipientClientId, String senderClientId, String messagePayload) {
        this.action = action;
        this.recipientClientId = recipientClientId;
        this.senderClientId = senderClientId;
        this.messagePayload = messagePayload;
    }

    public String getAction() {
        return action;
    }

    public String getRecipientClientId() {
        return recipientClientId;
    }

    public String getSenderClientId() {
        return senderClientId;
    }

    public String getMessagePayload() {
        return messagePayload;
    }

    private static String encodeSdp(SessionDescription sessionDescription) {
        JsonObject json = new JsonObject();
        json.addProperty("type", sessionDescription.type.canonicalForm());
        json.addProperty("sdp", sessionDescription.description);
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * The viewer's offer to the camera (the master).
     */
    public static WebRtcMessage createOfferMessage(SessionDescription sessionDescription, String clientId) {
        return new WebRtcMessage("SDP_OFFER", "", clientId, encodeSdp(sessionDescription));
    }

    /**
     * An answer to an offer; a master answers the given viewer.
     */
    public static WebRtcMessage createAnswerMessage(SessionDescription sessionDescription, boolean isMaster, String recipientClientId) {
        return new WebRtcMessage("SDP_ANSWER", isMaster ? recipientClientId : "", "", encodeSdp(sessionDescription));
    }

    /**
     * The message as JSON text for the socket.
     */
    public String toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("action", action);
        json.addProperty("RecipientClientId", recipientClientId);
        json.addProperty("MessagePayload", messagePayload);
        return json.toString();
    }
}
