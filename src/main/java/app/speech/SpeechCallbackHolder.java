/*
 * Mutable holder for one SpeechCallback, which stays null until assigned.
 */
package app.speech;

public final class SpeechCallbackHolder {

	public SpeechCallback callback;
}
