package com.caldeto.tc2.scenes.view;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Map;

import app.scene.command.ScenesManager;

import testsupport.SignedIn;

/** The Scenes tab lists, runs, holds, resumes and deletes scenes. */
@RunWith(RobolectricTestRunner.class)
public class ScenesJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // Each test starts as a new app process does: no scenes of an earlier test.
        ScenesManager.INSTANCE.clearValue();
        ScenesManager.INSTANCE.listeners.clear();
    }

    @After
    public void stop() {
        app.close();
    }

    /** The Scenes tab of a new dashboard. */
    public static Fragment scenesTab(SignedIn app) {
        DashboardActivity dashboard = app.dashboard();
        return openTab(dashboard, dashboard.getString(R.string.scenes));
    }

    /** The row of the named scene in the tab's list. */
    public static SceneWidgetView row(Fragment tab, String name) {
        RecyclerView list = tab.getView().findViewById(R.id.scenes_recycler_view);
        SceneWidgetView[] found = new SceneWidgetView[1];
        SignedIn.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), name)) found[0] = (SceneWidgetView) list.getChildAt(i);
            }
            return found[0] != null;
        });
        if (found[0] == null) throw new AssertionError("no scene row " + name);
        ShadowLooper.idleMainLooper(); // a row just laid out takes its scene in the next message, before a tap can reach it
        return found[0];
    }

    /** Picks the item of that title in the menu the row's gear opens. */
    static void menu(SceneWidgetView row, String title) {
        Tap.tap(row.findViewById(R.id.scenes_settings_image_view));

        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                Tap.tap(menu, menu.getItem(i).getItemId());
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** A field of the stand-in server's state (standin.Home and what it holds). */
    public static Object state(Object of, String name) throws Exception {
        java.lang.reflect.Field field = of.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(of);
    }

    public static Map<?, ?> scenes(SignedIn app) throws Exception {
        return (Map<?, ?>) state(state(app.server, "home"), "scenes");
    }

    static int sceneState(SignedIn app, long id, String field) {
        try {
            return (int) state(scenes(app).get(id), field);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void runButtonRunsTheScene() throws Exception {
        Tap.tap(row(scenesTab(app), "Good Night").findViewById(R.id.run_scene_image_view));

        assertTrue(SignedIn.waitFor(() -> sceneState(app, 3001, "runs") == 1));
    }

    @Test
    public void holdThenResume() throws Exception {
        Fragment tab = scenesTab(app);
        menu(row(tab, "Good Night"), "Hold");
        assertTrue(SignedIn.waitFor(() -> sceneState(app, 3001, "status") == 2));
        // The row shows it once the hold has ended (its progress dialog, which covers the list, has closed).
        assertTrue(SignedIn.waitFor(() -> shows(row(tab, "Good Night"), "On hold")
                && tab.getActivity().getSupportFragmentManager().findFragmentByTag("PROGRESS_BAR") == null));
        menu(row(tab, "Good Night"), "Resume");
        assertTrue(SignedIn.waitFor(() -> sceneState(app, 3001, "status") == 1));
    }

    @Test
    public void deleteAfterConfirming() throws Exception {
        Fragment tab = scenesTab(app);
        menu(row(tab, "Good Night"), "Delete");
        // Once the dialog is laid out, as a finger presses it.
        SignedIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getHeight() > 0);
        Tap.tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(SignedIn.waitFor(() -> {
            try { return !scenes(app).containsKey(3001L); } catch (Exception e) { throw new AssertionError(e); }
        }));
        assertTrue(SignedIn.waitFor(() -> !shows(tab.getView(), "Good Night") && shows(tab.getView(), "Welcome Home")));
    }

    @Test
    public void withoutTheFlagTheWebPageShows() throws Exception {
        Object home = state(app.server, "home");
        java.lang.reflect.Field flag = home.getClass().getDeclaredField("nativeScenes");
        flag.setAccessible(true);
        flag.set(home, false);
        assertTrue(scenesTab(app) instanceof SmartScenesWebFragment);
    }
}
