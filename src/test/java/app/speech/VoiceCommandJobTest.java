package app.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;

import app.session.CommonCache;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.settings.view.SettingsActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

import testsupport.SignedIn;

/** Issue "device setup flows and the rest", job 6: a spoken command routed to its screen or reply. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommandJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        CommonCache.getInstance().clearCache();
        app.close();
    }

    /** Taps the dashboard's voice button and answers the recognizer with the phrase. */
    private static void say(BaseActivity dashboard, String phrase) {
        dashboard.findViewById(R.id.dash_fab).performClick();
        ShadowActivity shadow = Shadows.shadowOf(dashboard);
        Intent recognizer = shadow.getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        ArrayList<String> heard = new ArrayList<>(List.of(phrase));
        shadow.receiveResult(recognizer, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
    }

    @Test
    public void spokenCommandsAreAnsweredOrOpenTheirScreen() {
        BaseActivity dashboard = app.dashboard();
        say(dashboard, "make coffee");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The speech engine reports it is ready; the reply waiting for it is spoken.
        Shadows.shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Sorry, I did not understand that.", Shadows.shadowOf(tts).getLastSpokenText());
        say(dashboard, "open settings");
        Intent next = Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }
}
