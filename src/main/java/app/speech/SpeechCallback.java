/*
 * Callback receiving a context and a list of text results.
 */
package app.speech;

import android.content.Context;

import java.util.ArrayList;

public interface  SpeechCallback {

	void onResults(Context context,ArrayList<String> texts);
}
