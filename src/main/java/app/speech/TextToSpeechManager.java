/*
 * Wraps an Android TextToSpeech engine held through a soft reference, and rebuilds the engine
 * whenever the reference is missing or cleared. The engine reports back through onInit, which sets
 * state to 1 (initialized) or 2 (failed). Text passed to speakOut before initialization is kept in
 * pendingText and spoken once onInit succeeds. After a failure, speech requests are only logged.
 */
package app.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.lang.ref.SoftReference;
import java.util.Locale;

public final class TextToSpeechManager implements TextToSpeech.OnInitListener {

    public final String tag;
    public Context context;
    /**
     * Starts at 0 and stays there until onInit reports; recreateReference resets it to 0.
     */
    public int state;
    /**
     * Soft reference, so the engine can be reclaimed under memory pressure; every use re-checks
     * get() for null.
     */
    public SoftReference<TextToSpeech> speechRef;

    public String pendingText;

    public TextToSpeechManager() {
        state = 0;
        tag = TextToSpeechManager.class.getCanonicalName();
    }

    /**
     * Builds a new engine only when there is no reference or its referent was cleared; the engine
     * calls onInit later, so state is 0 until then.
     */
    public void recreateReference(Context ctx) {
        logging.Logger2.log(tag, "recreateReference");
        boolean onNull;
        SoftReference<TextToSpeech> tSpeechRef = speechRef;
        if (tSpeechRef != null) {
            TextToSpeech textToSpeech = tSpeechRef != null ? tSpeechRef.get() : null;
            onNull = textToSpeech == null;
        } else {
            onNull = true;
        }
        if (onNull) {
            speechRef = new SoftReference<>(new TextToSpeech(ctx, this));
            state = 0;
        }
    }

    public void speakOut(Context context, String str) {
        SoftReference<TextToSpeech> softReference;
        boolean onNull;
        SoftReference<TextToSpeech> softReference2 = this.speechRef;
        if (softReference2 != null) {
            TextToSpeech textToSpeech = softReference2 != null ? softReference2.get() : null;
            onNull = textToSpeech == null;
        } else {
            onNull = true;
        }
        if (onNull) {
            recreateReference(context);
        }
        int i = this.state;
        if (i == 0) {
            logging.Logger2.log(this.tag, "speakOut STATE_NOT_INITIALIZED");
            // Only the latest text is kept: a second call before initialization overwrites the
            // first.
            this.pendingText = str;
        } else if (i != 1) {
            logging.Logger2.log(this.tag, "speakOut STATE failed");
        } else {
            softReference = this.speechRef;
            if (softReference != null) {
                TextToSpeech textToSpeech2 = softReference.get();
                if (textToSpeech2 != null) {
                    // Queue mode 0 is QUEUE_FLUSH, so this replaces any speech in progress.
                    textToSpeech2.speak(str, 0, null, null);
                }
            }
        }
    }

    @Override
    public void onInit(int i) {
        logging.Logger2.log(this.tag, android.support.v4.media.SoapParameters.concat("tts status = ", i));
        // Status 0 is TextToSpeech.SUCCESS; any other status marks the manager failed.
        if (i == 0) {
            SoftReference<TextToSpeech> softReference = this.speechRef;
            Integer num = null;
            TextToSpeech textToSpeech = softReference != null ? softReference.get() : null;
            if (textToSpeech != null) {
                num = Integer.valueOf(textToSpeech.setLanguage(Locale.US));
            }
            // The values -1 and -2 mean missing language data or an unsupported language; this is
            // only logged, and state still becomes 1.
            if ((num != null && num.intValue() == -1) || (num != null && num.intValue() == -2)) {
                logging.Logger2.log(this.tag, "This Language is not supported");
            }
            this.state = 1;
            logging.Logger2.log(this.tag, "status set to STATE_INITIALIZED");
            // Replays text stored by speakOut; state is now 1, so speakOut speaks it directly.
            CharSequence charSequence = this.pendingText;
            if (charSequence != null) {
                if ((charSequence != null ? charSequence.length() : 0) > 0) {
                    String str = this.pendingText;
                    speakOut(context, str);
                    return;
                }
                return;
            }
            return;
        }
        this.state = 2;
        logging.Logger2.log(this.tag, "Initialization Failed!");
    }
}
