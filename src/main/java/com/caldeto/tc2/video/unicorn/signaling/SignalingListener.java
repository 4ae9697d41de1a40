package com.caldeto.tc2.video.unicorn.signaling;

import com.caldeto.tc2.video.unicorn.signaling.model.Event;

/**
 * Receives the messages of the signalling channel by type; the live view presenter overrides
 * the ones it acts on.
 */
public abstract class SignalingListener {

    /**
     * Sorts one received message to its handler by message type.
     */
    public void onMessage(Event event) {
        if (event == null || event.getMessageType() == null) {
            return;
        }
        switch (event.getMessageType()) {
            case "SDP_OFFER":
                onSdpOffer(event);
                break;
            case "SDP_ANSWER":
                onSdpAnswer(event);
                break;
            case "ICE_CANDIDATE":
                onIceCandidate(event);
                break;
            default:
                onError(event);
                break;
        }
    }

    public abstract void onSdpOffer(Event event);

    public abstract void onSdpAnswer(Event event);

    public abstract void onIceCandidate(Event event);

    public abstract void onError(Event event);

    public abstract void onException(Exception e);
}
