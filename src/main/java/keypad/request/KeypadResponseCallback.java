package keypad.request;

import app.video.callback.ResultCallback;

/**
 * Receives the outcome of a keypad key press sent to the panel (SendKey): the reply on success,
 * or the failure with the request's api key.
 */
public interface KeypadResponseCallback extends ResultCallback {
}
