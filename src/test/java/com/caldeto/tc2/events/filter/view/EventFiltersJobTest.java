/*
 * Drives the Activity tab's filters in a signed-in app and checks which events the tab then lists.
 * Each test opens the tab and waits for its first event, then taps a header icon: either a menu
 * opens or the dashboard asks to start FiltersActivity for a result. That screen is built here
 * from a parcelled copy of the request, rows are ticked and Done is tapped, and its result goes
 * back to the dashboard under the same request intent. A fresh sign-in per test keeps server state
 * separate.
 */
package com.caldeto.tc2.events.filter.view;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

import com.caldeto.tc2.events.adapter.EventFavoriteJobTest;
import standin.EventState;
import testsupport.SignedIn;

/** The Activity tab's filters (favorites star, types and dates, admin log). */
@RunWith(RobolectricTestRunner.class)
public class EventFiltersJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    private Fragment activityTab(DashboardActivity dashboard) {
        Fragment tab = openTab(dashboard, dashboard.getString(R.string.activity));
        // The tab counts as ready once the seeded "Disarmed" event is listed and the filter
        // control takes taps; this wait is not asserted, so a timeout only surfaces in a later
        // check.
        SignedIn.waitFor(() -> shows(tab.getView(), "Disarmed") && tab.getView().findViewById(R.id.filter).isClickable());
        return tab;
    }

    /** An intent as the system hands it on: written to a parcel and read back. */
    public static Intent parcelled(Intent intent) {
        // Writing to a parcel and reading it back drops anything that could only pass in memory,
        // as between processes.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start, since reading from where writing stopped would find nothing.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Parcelable extras of the app's own classes need its class loader to be read back.
        copy.setExtrasClassLoader(FiltersActivity.class.getClassLoader());
        return copy;
    }

    /** Taps the row showing text under root, on the view of the given id within it. */
    static void tap(View root, String text, int id) {
        // Only direct children of root are searched; a root that is no ViewGroup fails at once.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = ((ViewGroup) root).getChildAt(i);
                // A row must also hold the id, so a header showing the same text without that view
                // is passed over.
                if (shows(row, text) && row.findViewById(id) != null) {
                    Tap.tap(row.findViewById(id));

                    // Only the first matching row is tapped.
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void favoritesStarShowsOnlyFavorites() throws Exception {
        DashboardActivity dashboard = app.dashboard();
        Fragment tab = activityTab(dashboard);
        Tap.tap(tab.getView().findViewById(R.id.header_fav_icon));

        // The message the tab shows when nothing matches its filter.
        String none = dashboard.getString(R.string.msg_the_search_filter);
        // Passes once that message shows and the "Installer" event is gone.
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), none) && !shows(tab.getView(), "Installer")));
    }

    @Test
    public void typeAndStartDateFilterTheList() throws Exception {
        EventState.add(app.server, "Porch Light turned on", 4, 0);
        EventState.add(app.server, "Living Room Lamp turned on", 4, 3);
        DashboardActivity dashboard = app.dashboard();
        Fragment tab = activityTab(dashboard);
        Tap.tap(tab.getView().findViewById(R.id.header_filterbutton_icon));

        // The dashboard only asks to start the filters; Robolectric does not start them, so the
        // request is taken and the screen built from it.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(dashboard).getNextStartedActivityForResult();
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, parcelled(asked.intent)).setup().get();
        View list = filters.findViewById(R.id.events_filters_list);
        SignedIn.waitFor(() -> shows(list, "Automation"));
        tap(list, "Automation", R.id.checked_item);
        tap(list, filters.getString(R.string.date_and_time), R.id.date_selector);
        // The date picker is shown asynchronously, so the wait is for its fragment under the tag
        // it is added with.
        SignedIn.waitFor(() -> filters.getSupportFragmentManager().findFragmentByTag("StartDatePicker") != null);
        DatePickerDialog picker = (DatePickerDialog) filters.getSupportFragmentManager().findFragmentByTag("StartDatePicker");
        Calendar today = Calendar.getInstance();
        // Selects today in the picker, then its OK confirms the start date.
        picker.onDayOfMonthSelected(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        Tap.tap(picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));

        Tap.tap(filters.findViewById(R.id.done));

        // The result goes back with the original request intent so the dashboard matches it to its
        // request.
        Shadows.shadowOf(dashboard).receiveResult(asked.intent, Shadows.shadowOf(filters).getResultCode(),
                parcelled(Shadows.shadowOf(filters).getResultIntent()));
        // Porch Light must stay while Disarmed, of another type, and Living Room Lamp are left
        // out.
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), "Porch Light")
                && !shows(tab.getView(), "Disarmed") && !shows(tab.getView(), "Living Room Lamp")));
    }

    /** Turned while open, the filters show their list again and Done still hands the picked type back. */
    @Test
    public void filtersTurnedWhileOpenStillFilter() throws Exception {
        EventState.add(app.server, "Porch Light turned on", 4, 0);
        DashboardActivity dashboard = app.dashboard();
        Fragment tab = activityTab(dashboard);
        Tap.tap(tab.getView().findViewById(R.id.header_filterbutton_icon));

        ShadowActivity.IntentForResult asked = Shadows.shadowOf(dashboard).getNextStartedActivityForResult();
        ActivityController<FiltersActivity> screen = Robolectric.buildActivity(FiltersActivity.class, parcelled(asked.intent)).setup();
        android.os.Bundle state = new android.os.Bundle();
        // Saving state and destroying the screen stands for a turn of the device; the new screen
        // below starts from that state and the same request.
        screen.pause().saveInstanceState(state).stop().destroy();
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, parcelled(asked.intent)).setup(state).get();
        View list = filters.findViewById(R.id.events_filters_list);
        assertTrue(SignedIn.waitFor(() -> shows(list, "Automation")));
        tap(list, "Automation", R.id.checked_item);
        Tap.tap(filters.findViewById(R.id.done));

        Shadows.shadowOf(dashboard).receiveResult(asked.intent, Shadows.shadowOf(filters).getResultCode(),
                parcelled(Shadows.shadowOf(filters).getResultIntent()));
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), "Porch Light") && !shows(tab.getView(), "Disarmed")));
    }

    /** The row of the filter list showing the text. */
    static View row(View list, String text) {
        // Like tap, only direct children count, but no id is needed in the row.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (shows(((ViewGroup) list).getChildAt(i), text)) return ((ViewGroup) list).getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens the filters from the icon, lets the steps pick, taps Done (or Clear all and Done) and hands the result back. */
    private void filter(DashboardActivity dashboard, View icon, java.util.function.Consumer<FiltersActivity> steps) {
        Tap.tap(icon);
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(dashboard).getNextStartedActivityForResult();
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, parcelled(asked.intent)).setup().get();
        // The "Automation" row shows the list has loaded before the steps run; this wait is
        // asserted.
        assertTrue(SignedIn.waitFor(() -> shows(filters.findViewById(R.id.events_filters_list), "Automation")));
        steps.accept(filters);
        Tap.tap(filters.findViewById(R.id.done));
        Shadows.shadowOf(dashboard).receiveResult(asked.intent, Shadows.shadowOf(filters).getResultCode(),
                parcelled(Shadows.shadowOf(filters).getResultIntent()));
    }

    /** A partition set (nothing of it: the empty list), then a type (the list again); each kept when the filters open again; then all cleared. */
    @Test
    public void filtersSetKeptAndCleared() throws Exception {
        EventState.add(app.server, "Porch Light turned on", 4, 0);
        DashboardActivity dashboard = app.dashboard();
        Fragment tab = activityTab(dashboard);
        filter(dashboard, tab.getView().findViewById(R.id.header_filterbutton_icon), filters -> {
            android.widget.ExpandableListView list = filters.findViewById(R.id.events_filters_list);
            // No filter is kept from earlier tests: Security System starts unticked.
            assertTrue("nothing is ticked on open", !((android.widget.CompoundButton) row(list, "Security System").findViewById(R.id.checked_item)).isChecked());
            // Tapping the Security System group expands it; the list's position is the child index
            // plus the first visible position.
            Tap.tapRow(list, list.indexOfChild(row(list, "Security System")) + list.getFirstVisiblePosition());
            assertTrue(SignedIn.waitFor(() -> shows(list, "Garage")));
            // Ticking Garage alone leaves no event matching, so the tab shows its empty message.
            tap(list, "Garage", R.id.checked_item);
        });
        String none = dashboard.getString(R.string.msg_the_search_filter);
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), none) && !shows(tab.getView(), "Disarmed")));
        // While the list is empty, the filters open from the header's no-events icon.
        filter(dashboard, tab.getView().findViewById(R.id.header_filterbutton_icon_no_events), filters -> {
            android.widget.ExpandableListView list = filters.findViewById(R.id.events_filters_list);
            Tap.tapRow(list, list.indexOfChild(row(list, "Security System")) + list.getFirstVisiblePosition());
            assertTrue("Garage stays ticked", SignedIn.waitFor(() -> shows(list, "Garage")
                    && ((android.widget.CompoundButton) row(list, "Garage").findViewById(R.id.checked_item)).isChecked()));
            // Adding Automation brings the Porch Light event back.
            tap(list, "Automation", R.id.checked_item);
        });
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), "Porch Light") && !shows(tab.getView(), "Disarmed")));
        filter(dashboard, tab.getView().findViewById(R.id.header_filterbutton_icon), filters -> {
            android.widget.ExpandableListView list = filters.findViewById(R.id.events_filters_list);
            assertTrue("Automation stays ticked", ((android.widget.CompoundButton) row(list, "Automation").findViewById(R.id.checked_item)).isChecked());
            // Clear all unticks every type; Done then hands back no filter.
            Tap.tap(filters.findViewById(R.id.clear_all));
            assertTrue(SignedIn.waitFor(() -> !((android.widget.CompoundButton) row(list, "Automation").findViewById(R.id.checked_item)).isChecked()));
        });
        // The security event, which the automation filter left out, is back.
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), "Disarmed")));
    }

    @Test
    public void adminLogShowsTheSignIns() throws Exception {
        DashboardActivity dashboard = app.dashboard();
        Fragment tab = activityTab(dashboard);
        Tap.tap(tab.getView().findViewById(R.id.filter));

        // Admin log is picked from the menu the filter control opens, which swaps the events for
        // sign-ins.
        EventFavoriteJobTest.pick(dashboard.getString(R.string.admin_log));
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), "Signed in") && !shows(tab.getView(), "Disarmed")));
    }
}
