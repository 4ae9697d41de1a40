package app.speech;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.password.OldPasswordFragment;
import app.session.CommonCache;
import com.caldeto.tc2.core.changepassword.PasswordNewFragment;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.location.view.ManageLocationsFragment;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.core.view.VoiceRecognitionActivity;
import com.caldeto.tc2.sensors.view.SensorListActivity;
import com.caldeto.tc2.settings.view.SettingsActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

import standin.AccountState;
import standin.HomeState;
import testsupport.SignedIn;

/** A spoken command routed to its screen or reply. */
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
        VoiceCommandRouter.getInstance().getTextToSpeech().speechRef = null; // as in a new process: no speech engine yet
        app.close();
    }

    /** Taps the dashboard's voice button and answers the recognizer with the phrase. */
    private static void say(BaseActivity dashboard, String phrase) {
        Tap.tap(dashboard.findViewById(R.id.dash_fab));

        ShadowActivity shadow = Shadows.shadowOf(dashboard);
        Intent recognizer = shadow.getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        ArrayList<String> heard = new ArrayList<>(List.of(phrase));
        shadow.receiveResult(recognizer, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
    }

    /**
     * A phrase of no command is answered; "open settings" opens Settings; "manage locations" and "change password" those
     * pages of the voice screen (the old password given, the new-password step follows; the new one
     * changes it and closes the voice screen); "arm stay" goes back to the dashboard
     * (its security card, on a panel without partitions), which arms the panel and says so.
     */
    @Test
    public void spokenCommandsAreAnsweredOrOpenTheirScreen() {
        HomeState.onePartition(app.server);
        BaseActivity dashboard = app.dashboard();
        say(dashboard, "make coffee");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The speech engine reports it is ready; the reply waiting for it is spoken.
        Shadows.shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Sorry, I did not understand that.", Shadows.shadowOf(tts).getLastSpokenText());
        say(dashboard, "open settings");
        Intent next = Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        // A page of the voice screen: the command is handed to it, which opens that page.
        say(dashboard, "manage locations");
        VoiceRecognitionActivity voice = Robolectric.buildActivity(VoiceRecognitionActivity.class,
                Shadows.shadowOf(dashboard).getNextStartedActivity()).setup().get();
        assertTrue(SignedIn.waitFor(() -> voice.getSupportFragmentManager().findFragmentById(R.id.details_container) instanceof ManageLocationsFragment));
        say(dashboard, "change password");
        VoiceRecognitionActivity password = Robolectric.buildActivity(VoiceRecognitionActivity.class,
                Shadows.shadowOf(dashboard).getNextStartedActivity()).setup().get();
        assertTrue(SignedIn.waitFor(() -> password.getSupportFragmentManager().findFragmentById(R.id.details_container) instanceof OldPasswordFragment));
        ((TextView) password.findViewById(R.id.old_password_edit_text)).setText("Demo1234!");
        Tap.tap(password.findViewById(R.id.change_password));

        assertTrue(SignedIn.waitFor(() -> password.getSupportFragmentManager().findFragmentById(R.id.details_container) instanceof PasswordNewFragment));
        // The new password, confirmed: the server holds it and the voice screen closes.
        ((TextView) password.findViewById(R.id.new_password_edit_text)).setText("Voice987!");
        Tap.tap(password.findViewById(R.id.change_password));
        assertTrue(SignedIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        Tap.tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(SignedIn.waitFor(password::isFinishing));
        assertEquals("Voice987!", AccountState.password(app.server, "demo"));
        assertTrue(SignedIn.waitFor(() -> dashboard.findViewById(R.id.security_status) != null
                && ((TextView) dashboard.findViewById(R.id.security_status)).getText().toString().equals("Disarmed")));
        say(dashboard, "arm stay");
        Intent back = Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), back.getComponent().getClassName());
        // The dashboard is on top (CLEAR_TOP, SINGLE_TOP): the system hands it the intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(dashboard, back);
        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == 10203));
        assertEquals(dashboard.getString(R.string.msg_system_is_arming_stay), Shadows.shadowOf(tts).getLastSpokenText());
        // The stand-in's panel is connected: "show sensors" opens the sensor list.
        say(dashboard, "show sensors");
        assertEquals(SensorListActivity.class.getName(), Shadows.shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    /** The command goes back to the dashboard, which is on top (CLEAR_TOP, SINGLE_TOP): the system hands it the intent. */
    private static void sayToDashboard(BaseActivity dashboard, String phrase) {
        say(dashboard, phrase);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(dashboard, Shadows.shadowOf(dashboard).getNextStartedActivity());
    }

    /** A panel with partitions shows the partitions card: "arm away" arms its partitions, "disarm the system" disarms them. */
    @Test
    public void armsAndDisarmsAPanelWithPartitions() {
        HomeState.open(app.server, 6, false); // the garage window is shut
        BaseActivity dashboard = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> dashboard.findViewById(R.id.global_list_view) != null
                && ((RecyclerView) dashboard.findViewById(R.id.global_list_view)).getChildCount() == 2));
        sayToDashboard(dashboard, "arm away");
        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == 10201 && HomeState.armState(app.server, 2) == 10201));
        sayToDashboard(dashboard, "disarm the system");
        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == 10200 && HomeState.armState(app.server, 2) == 10200));
    }
}
