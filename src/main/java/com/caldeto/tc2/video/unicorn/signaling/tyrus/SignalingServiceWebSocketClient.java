/*
 * Opens a WebSocket to the signalling service with OkHttp and blocks the constructor until the
 * socket opens, fails or 10 seconds pass. Outgoing messages are handed to the executor and written
 * only while the open flag is set. Incoming text is parsed into an Event and posted to the
 * listener on the main thread. The volatile open flag is the only connection state; socket
 * callbacks, sending threads and disconnect all read or write it.
 */
package com.caldeto.tc2.video.unicorn.signaling.tyrus;

import android.os.Handler;
import android.os.Looper;

import com.caldeto.tc2.video.unicorn.signaling.SignalingListener;
import com.caldeto.tc2.video.unicorn.signaling.model.Event;
import com.caldeto.tc2.video.unicorn.signaling.model.WebRtcMessage;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import logging.Logger2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * WebSocket client of the WebRTC signalling service (the signed URL the start-streaming call
 * returns). Messages are sent on the given executor; received ones go to the listener on the main
 * thread (the live view presenter's handlers act on its view).
 */
public class SignalingServiceWebSocketClient {
    private static final String TAG = "SignalingServiceWebSocketClient";

    private final SignalingListener listener;
    private final ExecutorService executor;
    private final WebSocket webSocket;
    /**
     * Volatile because OkHttp's callback thread writes it while executor threads read it in
     * sendMessage.
     */
    private volatile boolean open;

    /**
     * Opens the socket and waits up to 10 seconds for it to connect.
     */
    public SignalingServiceWebSocketClient(String uri, SignalingListener listener, ExecutorService executor) {
        this.listener = listener;
        this.executor = executor;
        // Counted down by onOpen or onFailure, whichever comes first, so the wait below also ends
        // early on failure.
        CountDownLatch connected = new CountDownLatch(1);
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(uri).build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                open = true;
                connected.countDown();
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                // Empty or non-JSON text gives null from Event.parse and is dropped without
                // reaching the listener.
                Event event = Event.parse(text);
                if (event != null) {
                    new Handler(Looper.getMainLooper()).post(() -> listener.onMessage(event));
                }
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                open = false;
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                open = false;
                connected.countDown();
                // Unlike onMessage, this reaches the listener on the socket's callback thread, not
                // the main thread; a Throwable that is not an Exception is wrapped.
                listener.onException(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
        try {
            // The await result is not checked: after 10 seconds with no open, the constructor
            // returns with open still false, and sends are logged and dropped until onOpen sets
            // it.
            connected.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void sendSdpOffer(WebRtcMessage message) {
        send(message);
    }

    public void sendSdpAnswer(WebRtcMessage message) {
        send(message);
    }

    public void sendIceCandidate(WebRtcMessage message) {
        send(message);
    }

    private void send(WebRtcMessage message) {
        // The socket write happens on the executor, so the sendSdpOffer, sendSdpAnswer and
        // sendIceCandidate callers never wait on the socket.
        executor.submit(() -> sendMessage(message, this));
    }

    /**
     * Writes one message on the socket of the client.
     */
    public static void sendMessage(WebRtcMessage message, SignalingServiceWebSocketClient client) {
        // The open flag is read at write time, so a message queued before disconnect is dropped
        // rather than written; a null message gets the same log line.
        if (message == null || !client.open) {
            Logger2.error(TAG, "Cannot send the message: the socket is not open");
            return;
        }
        // toJson carries action, RecipientClientId and MessagePayload; the sender id is not part
        // of the sent text.
        client.webSocket.send(message.toJson());
    }

    /**
     * Delegates straight to sendMessage on the calling thread, skipping the executor;
     * dispatchMessage below does the same.
     */
    public static void handleMessage(WebRtcMessage message, SignalingServiceWebSocketClient client) {
        sendMessage(message, client);
    }

    public static void dispatchMessage(WebRtcMessage message, SignalingServiceWebSocketClient client) {
        sendMessage(message, client);
    }

    public void disconnect() {
        // Cleared before closing so any send still queued on the executor drops its message; 1000
        // is the WebSocket normal-closure code.
        open = false;
        webSocket.close(1000, "disconnect");
        executor.shutdown();
    }
}
