/*
 * Opens the edit-cards screen from the home card menu, switches on the Good Night scene's card,
 * and hands the edit screen's result back to the home screen; the test then taps the card's run
 * button and waits for the server's record of scene 3001 to count one run. goodNightCard is
 * static, and any card names passed to it get their switches toggled first. The start hook empties
 * the ScenesManager singleton so scenes and listeners from an earlier test in the same process do
 * not carry over. The class's 2000dp screen height gives the card list room to lay out the added
 * card.
 */
package com.caldeto.tc2.home.view;

import testsupport.Tap;
import static com.caldeto.tc2.home.view.HomeCardsJobTest.cardMenu;
import static com.caldeto.tc2.home.view.HomeCardsJobTest.row;
import static com.caldeto.tc2.home.view.HomeCardsJobTest.shows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.scenes.view.ScenesJobTest;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.scene.command.ScenesManager;
import testsupport.SignedIn;

/** A scene card added on the home screen lists the scene and runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SceneCardJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // ScenesManager.INSTANCE outlives each test; its value and listeners are cleared before
        // this test's session starts.
        ScenesManager.INSTANCE.clearValue();
        ScenesManager.INSTANCE.listeners.clear();
    }

    @After
    public void stop() {
        app.close();
    }

    /** Edit cards: the named cards' switches and the Good Night scene's card on, back home, where Good Night shows. */
    static void goodNightCard(DashboardActivity home, String... cards) throws Exception {
        cardMenu(home, R.id.edit_widgets);
        // Robolectric only records the started intent; it is taken from the queue and built into a
        // WidgetActivity by hand.
        Intent edit = Shadows.shadowOf(home).getNextStartedActivity();
        WidgetActivity screen = Robolectric.buildActivity(WidgetActivity.class, edit).setup().get();
        assertTrue(SignedIn.waitFor(() -> shows(screen, "Scenes")));
        // With no names passed, this loop does nothing and only the Good Night switch changes.
        for (String card : cards) Tap.tap(row(screen, card).findViewById(R.id.cameraSelectionSwitch));
        Tap.tap(row(screen, "Scenes"));

        assertTrue(SignedIn.waitFor(() -> shows(screen, "Good Night")));
        Tap.tap(row(screen, "Good Night").findViewById(R.id.cameraSelectionSwitch));

        // The first back press leaves the scene list for the card list, which the wait on "Scenes"
        // confirms.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(SignedIn.waitFor(() -> shows(screen, "Scenes")));
        screen.getOnBackPressedDispatcher().onBackPressed();
        // The second back press finishes the edit screen, and its result intent is delivered to
        // the home screen by hand as the answer to the edit intent, since Robolectric does not do
        // that itself.
        Shadows.shadowOf(home).receiveResult(edit, Activity.RESULT_OK, Shadows.shadowOf(screen).getResultIntent());
        assertTrue(SignedIn.waitFor(() -> shows(home, "Good Night")));
    }

    @Test
    public void homeSceneCardRunsTheScene() throws Exception {
        DashboardActivity home = app.dashboard();
        // The card menu is opened only after the home screen shows its widgets menu.
        assertTrue(SignedIn.waitFor(() -> home.findViewById(R.id.widgets_menu).isShown()));
        goodNightCard(home);
        Tap.tap(row(home, "Good Night").findViewById(R.id.run_scene_image_view));

        assertTrue(SignedIn.waitFor(() -> {
            try {
                // Any exception while reading the scene's state is rethrown as an AssertionError,
                // which fails the test.
                return (int) ScenesJobTest.state(ScenesJobTest.scenes(app).get(3001L), "runs") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }
}
