/*
 * Walks the Settings pages against the session's server: Notifications, the on-screen shortcut,
 * Security and Diagnostics in one pass, then the arming reminder, the Locations pages and the
 * licence text under About. open is the step between pages: it backs out to the settings list,
 * taps a row by one of SessionManager's position fields and waits for the page's view to show.
 * Server effects are read back through app.server and helpers of other test classes, and
 * phone-side choices through PreferenceUtils.
 */
package com.caldeto.tc2.settings.view;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.about.AboutActivity;
import com.caldeto.tc2.core.data.model.DeviceFlags;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.utils.PreferenceUtils;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.scenes.view.ScenesJobTest;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.session.CommonCache;
import session.SessionManager;
import standin.HomeState;
import testsupport.SignedIn;

/** The pages of Settings open from its list, and a change on each is kept. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /** Taps the row at the position in the settings list and waits for the page's view. */
    private static <V extends View> V open(SettingsActivity settings, int position, int viewId) {
        // Precondition: a page is open, so back lands on the settings list. The list is fetched
        // again after the wait rather than kept from an earlier page.
        settings.onBackPressed();
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.settings_list) != null));
        ListView rows = settings.findViewById(R.id.settings_list);
        Tap.tapRow(rows, position);
        // Returns the view only once it is visible, cast to whatever V the caller assigns, for
        // example CompoundButton for a toggle.
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(viewId) != null && settings.findViewById(viewId).isShown()));
        return settings.findViewById(viewId);
    }

    private boolean emailSmsPaused() {
        // Any exception from the state lookup becomes an AssertionError with the cause kept. This
        // includes a null or non-boolean value failing the unboxing cast.
        try {
            return (boolean) ScenesJobTest.state(ScenesJobTest.state(app.server, "home"), "notificationsPaused");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pagesOpenAndKeepTheirChanges() throws Exception {
        DashboardActivity home = app.dashboard();
        // The location's panel has a keypad (the on-screen shortcut's other choice).
        Location here = SessionManager.getCurrentLocation();
        DeviceFlags panelFlags = new DeviceFlags();
        // The flag is written through reflection on the declared field; setAccessible lets the
        // write pass whatever the field's access is. It is set on the session's current location
        // before Settings opens.
        java.lang.reflect.Field keypad = DeviceFlags.class.getDeclaredField("isKeypadSupported");
        keypad.setAccessible(true);
        keypad.setBoolean(panelFlags, true);
        here.getDeviceFromDeviceClass(1).setDeviceFlags(panelFlags);
        // The app may post notifications.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SettingsActivity settings = SignedIn.fromDrawer(home, R.id.settings, SettingsActivity.class);
        assertTrue(SignedIn.waitFor(() -> ((ListView) settings.findViewById(R.id.settings_list)).getCount() > 0));
        ListView rows = settings.findViewById(R.id.settings_list);
        Tap.tapRow(rows, SessionManager.mNotificationPosition);
        // Notifications: the settings come from the server (e-mail/SMS not paused); push on, on the server.
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.enable_email_sms_notifications_toggle_button) != null
                && ((CompoundButton) settings.findViewById(R.id.enable_email_sms_notifications_toggle_button)).isChecked()));
        CompoundButton push = settings.findViewById(R.id.enable_push_notifications_toggle_button);
        assertFalse(push.isChecked());
        Tap.tap(push);

        // The server must report push status 2 before the test goes on.
        // armingReminderPlacesTheFence also checks the same value in CommonCache.
        assertTrue(SignedIn.waitFor(() -> app.server.pushNotificationStatus() == 2));
        // E-mail/SMS off, on the server; the page opened again shows it off (and push on).
        Tap.tap(settings.findViewById(R.id.enable_email_sms_notifications_toggle_button));

        assertTrue(SignedIn.waitFor(() -> emailSmsPaused()));
        CompoundButton emailSms = open(settings, SessionManager.mNotificationPosition, R.id.enable_email_sms_notifications_toggle_button);
        // The push toggle is looked up again by id rather than reused, since reopening the page
        // may build new views. Both checks must hold in the same poll.
        assertTrue(SignedIn.waitFor(() -> ((CompoundButton) settings.findViewById(R.id.enable_push_notifications_toggle_button)).isChecked()
                && !emailSms.isChecked()));
        // On-screen shortcut: the keypad instead of voice control, kept on the phone.
        CompoundButton keypadRadio = open(settings, SessionManager.mLocalyticsPosition, R.id.radio_keypad);
        Tap.tap(keypadRadio);

        // Read at once without waitFor, so the choice must already be in the phone's preferences
        // when the tap returns.
        assertFalse(PreferenceUtils.isFabVoiceEnabled(settings));
        // Then voice control: only the last tapped shows checked.
        CompoundButton voiceRadio = settings.findViewById(R.id.radio_voice_control);
        Tap.tap(voiceRadio);
        assertTrue(voiceRadio.isChecked() && !keypadRadio.isChecked());
        // Security: the biometric sign-in switch.
        open(settings, SessionManager.mSecurityPosition, R.id.toggle_biometric_signin);
        // Diagnostics: sharing usage data, on the server (with the crash logs' flag as it was).
        Tap.tap(open(settings, SessionManager.mDiagnosticsPosition, R.id.toggle_data_usage));

        // Calling equals on the constant keeps the poll from throwing while the server has no
        // value yet, since equals with a null argument is just false.
        assertTrue(SignedIn.waitFor(() -> Integer.valueOf(1).equals(app.server.consent("Localytics"))));
        assertEquals(Integer.valueOf(0), app.server.consent("AppStoreLogging"));
    }

    /** Arming reminder (offered once push notifications are on): switching it on places the location's fence, on the server. */
    @Test
    public void armingReminderPlacesTheFence() {
        HomeState.geofence(app.server, 1); // the location offers a geofence, none placed yet
        // GPS is enabled and the location and notification permissions are granted in the shadow
        // application before Settings opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        SettingsActivity settings = SignedIn.fromDrawer(app.dashboard(), R.id.settings, SettingsActivity.class);
        assertTrue(SignedIn.waitFor(() -> ((ListView) settings.findViewById(R.id.settings_list)).getCount() > 0));
        ListView rows = settings.findViewById(R.id.settings_list);
        Tap.tapRow(rows, SessionManager.mNotificationPosition);
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.enable_email_sms_notifications_toggle_button) != null
                && ((CompoundButton) settings.findViewById(R.id.enable_email_sms_notifications_toggle_button)).isChecked()));
        Tap.tap(settings.findViewById(R.id.enable_push_notifications_toggle_button));

        // Both the server and the cached user info must show push status 2 before the reminder
        // page opens, since the reminder is offered only once push is on.
        assertTrue(SignedIn.waitFor(() -> app.server.pushNotificationStatus() == 2
                && CommonCache.getInstance().userInfo.getPushNotificationStatus() == 2));
        CompoundButton reminder = open(settings, SessionManager.mGeofencePosition, R.id.toggle_arming_reminder);
        assertFalse(reminder.isChecked());
        Tap.tap(reminder);

        // Switching the reminder on brings up a save-coordinates control, which must be visible
        // before it is tapped.
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.save_coordinates) != null
                && settings.findViewById(R.id.save_coordinates).isShown()));
        Tap.tap(settings.findViewById(R.id.save_coordinates));

        // The expected fence id is the Base64 of "1_101": user id 1 and location id 101 joined by
        // an underscore. 101 is the same location id seen later in the details URL and as the
        // selected location.
        String id = java.util.Base64.getEncoder().encodeToString("1_101".getBytes()); // the user's and the location's ids
        assertTrue(SignedIn.waitFor(() -> id.equals(HomeState.geofenceId(app.server))));
    }

    /** A location whose fence is placed (GeofenceStatus 2) still lists the arming reminder in Settings. */
    @Test
    public void placedFenceKeepsItsRow() {
        HomeState.geofence(app.server, 2);
        SettingsActivity settings = SignedIn.fromDrawer(app.dashboard(), R.id.settings, SettingsActivity.class);
        ListView rows = settings.findViewById(R.id.settings_list);
        assertTrue(SignedIn.waitFor(() -> rows.getCount() > 0));
        // Each row is built through the adapter's getView with no recycled view, so rows beyond
        // the screen are checked too. ListView holds child views only for visible rows.
        assertTrue(java.util.stream.IntStream.range(0, rows.getCount()).anyMatch(i -> com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows(
                rows.getAdapter().getView(i, null, rows), settings.getString(R.string.geofence))));
    }

    /**
     * Locations, with two: Location settings opens the location's details page, Manage locations lists
     * both; a long-press drag puts Home below Lake House, kept on the page opened again and after a new
     * sign-in, and Restore default order puts Home first again.
     */
    @Test
    public void locationsRowsOpenTheirPages() throws Exception {
        HomeState.masterUser(app.server, "demo"); // a master user gets the Location settings row
        // Sets secondListed in the server's home state, so the account lists two locations.
        com.caldeto.tc2.geofence.data.GeofenceRuntimeJobTest.set(ScenesJobTest.state(app.server, "home"), "secondListed", true);
        DashboardActivity dashboard = app.dashboard();
        SettingsActivity settings = SignedIn.fromDrawer(dashboard, R.id.settings, SettingsActivity.class);
        assertTrue(SignedIn.waitFor(() -> ((ListView) settings.findViewById(R.id.settings_list)).getCount() > 0));
        Tap.tapRow(settings.findViewById(R.id.settings_list), SessionManager.mLocationPosition);
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.location_settings_item_layout) != null
                && settings.findViewById(R.id.location_settings_item_layout).isShown()));
        Tap.tap(settings.findViewById(R.id.location_settings_item_layout));

        // The details page is a WebView. Its last loaded URL must be the session's URL plus the
        // details path for location 101.
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.webview_layout) != null && (app.url + "html5/locationdetails/101")
                .equals(Shadows.shadowOf((android.webkit.WebView) settings.findViewById(R.id.webview_layout)).getLastLoadedUrl())));
        settings.onBackPressed();
        RecyclerView list = manageLocations(settings, "Home");
        View home = list.findViewHolderForAdapterPosition(0).itemView;
        // The touch starts at the row's centre: half its width across, and its top plus half its
        // height down.
        float x = home.getWidth() / 2f, y = home.getTop() + home.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling the main looper past the long-press timeout, with a 100 ms margin, lets the long
        // press fire and start the drag before any move.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 0.16 row heights each take the finger 1.6 rows down. With Home at top 0
            // and 100 px tall, the touch goes from y 50 to y 210, past the middle of the second
            // row at 150.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + home.getHeight() * 1.6f * i / 10, 0));
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + home.getHeight() * 1.6f, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("Lake House is dragged first", firstShows(list, "Lake House"));
        settings.onBackPressed();
        // Reopening Manage locations must still list Lake House first, showing the new order was
        // kept and not only drawn.
        manageLocations(settings, "Lake House");

        // The wait on a started activity confirms the sign-out; the old dashboards are then ended
        // and a fresh sign-in builds a new one.
        Tap.tap(dashboard.getNavigationView().getMenu(), R.id.sign_out); // signed out and in again
        assertTrue(SignedIn.waitFor(() -> Shadows.shadowOf(dashboard).peekNextStartedActivity() != null));
        app.endDashboards();
        DashboardActivity next = app.dashboard(); // after the reorder the title's location list opens, lists both and switches
        assertTrue(SignedIn.waitFor(() -> shows(next.findViewById(R.id.location_name), "Lake House"))); // now first
        Tap.tap(next.findViewById(R.id.toolbar_layout));
        View[] homeRow = new View[1];
        assertTrue(SignedIn.waitFor(() -> {
            RecyclerView rows = next.findViewById(R.id.location_recycler_view);
            // The loop keeps the visible child showing Home. The wait passes only once the
            // location list is shown with both names.
            for (int i = 0; rows != null && rows.isShown() && i < rows.getChildCount(); i++) if (shows(rows.getChildAt(i), "Home")) homeRow[0] = rows.getChildAt(i);
            return homeRow[0] != null && shows(rows, "Lake House");
        }));
        Tap.tap(homeRow[0]);
        assertTrue(SignedIn.waitFor(() -> SessionManager.getSelectedLocationId() == 101 && shows(next.findViewById(R.id.location_name), "Home")));
        SettingsActivity again = SignedIn.fromDrawer(next, R.id.settings, SettingsActivity.class);
        assertTrue(SignedIn.waitFor(() -> ((ListView) again.findViewById(R.id.settings_list)).getCount() > 0));
        Tap.tapRow(again.findViewById(R.id.settings_list), SessionManager.mLocationPosition);
        manageLocations(again, "Lake House");
        // Restore default order asks for confirmation, and the dialog's positive button must be
        // tapped for Home to come back first.
        Tap.tap(again.findViewById(R.id.btn_restore_locations));
        assertTrue(SignedIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        Tap.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(SignedIn.waitFor(() -> firstShows(again.findViewById(R.id.locations_list_recycler_view), "Home")));
    }

    /** Opens Manage locations from the Locations page and waits for both rows, the first showing the text. */
    private static RecyclerView manageLocations(SettingsActivity settings, String first) {
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.manage_locations_item_layout) != null
                && settings.findViewById(R.id.manage_locations_item_layout).isShown()));
        Tap.tap(settings.findViewById(R.id.manage_locations_item_layout));
        // The list is held in a one-element array because a lambda can only capture effectively
        // final locals. Each poll looks it up again.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("Manage locations lists both, " + first + " first", SignedIn.waitFor(() -> {
            list[0] = settings.findViewById(R.id.locations_list_recycler_view);
            // Requires exactly two laid-out children and both names, with the given one at adapter
            // position 0. The second row's bottom must also be within the list's height, so both
            // rows are fully on screen.
            return list[0] != null && list[0].isShown() && list[0].getChildCount() == 2
                    && com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows(list[0], "Home")
                    && com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows(list[0], "Lake House")
                    && firstShows(list[0], first)
                    && list[0].getChildAt(1).getBottom() <= list[0].getHeight();
        }));
        return list[0];
    }

    private static boolean firstShows(RecyclerView list, String text) {
        // findViewHolderForAdapterPosition gives null while position 0 has no laid-out view, and
        // that counts as not showing.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        return first != null && com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows(first.itemView, text);
    }

    /** Licences, from About: a licence's page shows its text and the libraries under it. */
    @Test
    public void licencesShowTheirText() {
        AboutActivity about = SignedIn.fromDrawer(app.dashboard(), R.id.about, AboutActivity.class);
        assertTrue(SignedIn.waitFor(() -> about.findViewById(R.id.license_item_layout) != null));
        Tap.tap(about.findViewById(R.id.license_item_layout));

        assertTrue(SignedIn.waitFor(() -> about.findViewById(R.id.licenses_list) != null));
        ListView licences = about.findViewById(R.id.licenses_list);
        assertTrue(SignedIn.waitFor(() -> licences.getChildCount() > 0));
        Tap.tap(licences.getChildAt(0)); // the row's own click opens it

        // SettingsJobTest.shows needs the whole text to match, so the licence name and the library
        // name must each be the complete text of a TextView.
        assertTrue(SignedIn.waitFor(() -> SettingsJobTest.shows(about.getWindow().getDecorView(), "Apache License 2.0")
                && SettingsJobTest.shows(about.getWindow().getDecorView(), "AndroidX")));
    }
}
