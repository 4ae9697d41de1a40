package com.caldeto.tc2.home.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.automation.AutomationDeviceManager;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.concurrent.TimeUnit;

import standin.EventState;
import testsupport.SignedIn;

/** The home cards, added, removed and reordered from the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeCardsJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    static TextView shown(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static boolean shows(Activity screen, String text) {
        return shown(screen.getWindow().getDecorView(), text) != null;
    }

    /** The list row that holds the text. */
    static View row(Activity screen, String text) {
        View view = shown(screen.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The position of the card that shows the text, or -1. */
    static int position(RecyclerView cards, String text) {
        View view = shown(cards, text);
        while (view != null && view.getParent() != cards) {
            view = (View) view.getParent();
        }
        return view == null ? -1 : cards.getChildAdapterPosition(view);
    }

    /** Taps the home screen's card menu item. */
    static void cardMenu(DashboardActivity home, int item) {
        Tap.tap(home.findViewById(R.id.widgets_menu));

        Tap.tap(ShadowPopupMenu.getLatestPopupMenu().getMenu(), item);
    }

    /** Edit cards: Devices, flip the devices' switches, back to the list and back home. */
    static void flipDevices(DashboardActivity home, String... devices) {
        cardMenu(home, R.id.edit_widgets);
        Intent edit = Shadows.shadowOf(home).getNextStartedActivity();
        WidgetActivity screen = Robolectric.buildActivity(WidgetActivity.class, edit).setup().get();
        assertTrue(SignedIn.waitFor(() -> shows(screen, "Devices")));
        Tap.tap(row(screen, "Devices"));

        // The list shows the devices known, then again as the live fetch brings them.
        assertTrue(SignedIn.waitFor(() -> AutomationDeviceManager.pendingRequests == 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(SignedIn.waitFor(() -> shows(screen, "Locks")));
        RecyclerView list = (RecyclerView) row(screen, "Locks").getParent();
        for (String device : devices) {
            list.scrollBy(0, -100000); // the list is longer than the screen: from its top down to the device
            for (int i = 0; i < 30 && !shows(screen, device); i++) {
                list.scrollBy(0, 300);
            }
            Tap.tap(row(screen, device).findViewById(R.id.cameraSelectionSwitch));

        }
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(SignedIn.waitFor(() -> shows(screen, "Devices")));
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        Shadows.shadowOf(home).receiveResult(edit, Activity.RESULT_OK, Shadows.shadowOf(screen).getResultIntent());
    }

    /**
     * Waits until the cards settle (each list the home screen loads builds them anew; the server's replies come in
     * real time, later on a loaded machine) and show both devices: no new list for three seconds.
     */
    static void settle(RecyclerView cards) {
        Object[] shown = {null};
        long[] since = {0};
        assertTrue(SignedIn.waitFor(() -> {
            if (shown[0] != cards.getAdapter()) {
                shown[0] = cards.getAdapter();
                since[0] = System.currentTimeMillis();
            }
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            return System.currentTimeMillis() - since[0] > 3000
                    && position(cards, "Porch Light") >= 0 && position(cards, "Front Door Lock") >= 0;
        }));
    }

    /** A finger presses the card's handle, moves the card onto the other card's place and lets go. */
    static void drag(RecyclerView cards, String card, String onto) {
        assertTrue(SignedIn.waitFor(() -> handle(cards, card).isShown()));
        View handle = handle(cards, card);
        assertTrue(((android.widget.ImageView) handle).getDrawable() != null);
        int[] list = new int[2], at = new int[2], to = new int[2];
        cards.getLocationInWindow(list);
        handle.getLocationInWindow(at);
        shown(cards, onto).getLocationInWindow(to);
        float x = at[0] - list[0] + handle.getWidth() / 2f, y = at[1] - list[1] + handle.getHeight() / 2f, toY = to[1] - list[1];
        long down = SystemClock.uptimeMillis();
        cards.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            cards.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (toY - y) * i / 10, 0));
        }
        cards.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, toY, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The handle of the card that shows the text. */
    static View handle(RecyclerView cards, String card) {
        View item = shown(cards, card);
        while (item.getParent() != cards) {
            item = (View) item.getParent();
        }
        return item.findViewById(R.id.handlerImg);
    }

    /**
     * The cards show in the server's order (security, scene, weather); the weather card's AccuWeather logo, tapped, opens the
     * weather site in the phone's browser; Edit cards, left with no change, keeps the scene card.
     */
    @Test
    public void weatherLogoOpensTheWeatherSite() throws Exception {
        standin.HomeState.weatherCard(app.server);
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        Intent site = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://www.accuweather.com"));
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(site, browser);
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> home.findViewById(R.id.weather_accuweather) != null && home.findViewById(R.id.weather_accuweather).isShown()));
        RecyclerView cards = home.findViewById(R.id.widgets_recycle_view);
        assertTrue(SignedIn.waitFor(() -> shown(cards, "Good Night") != null));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int[] security = new int[2], scene = new int[2], weather = new int[2];
        home.findViewById(R.id.security_card).getLocationInWindow(security);
        shown(cards, "Good Night").getLocationInWindow(scene);
        home.findViewById(R.id.weather_accuweather).getLocationInWindow(weather);
        assertTrue(security[1] + " < " + scene[1] + " < " + weather[1], security[1] < scene[1] && scene[1] < weather[1]);
        Shadows.shadowOf(home.getApplication()).clearNextStartedActivities(); // what the start opened
        Tap.tap(home.findViewById(R.id.weather_accuweather));

        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertTrue(opened != null && site.filterEquals(opened));
        // Edit cards, left with no change: Scenes shows Good Night's switch on, and the order saved keeps its card.
        cardMenu(home, R.id.edit_widgets);
        Intent edit = Shadows.shadowOf(home).getNextStartedActivity();
        WidgetActivity screen = Robolectric.buildActivity(WidgetActivity.class, edit).setup().get();
        assertTrue(SignedIn.waitFor(() -> shows(screen, "Scenes")));
        Tap.tap(row(screen, "Scenes"));
        assertTrue(SignedIn.waitFor(() -> shows(screen, "Good Night")));
        assertTrue("Good Night's switch off", ((android.widget.CompoundButton) row(screen, "Good Night").findViewById(R.id.cameraSelectionSwitch)).isChecked());
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(SignedIn.waitFor(() -> shows(screen, "Scenes")));
        screen.getOnBackPressedDispatcher().onBackPressed();
        Shadows.shadowOf(home).receiveResult(edit, Activity.RESULT_OK, Shadows.shadowOf(screen).getResultIntent());
        long end = System.currentTimeMillis() + 5000; // time for a save and the cards it brings (with no change none is sent)
        assertTrue(SignedIn.waitFor(() -> System.currentTimeMillis() > end));
        assertTrue(app.server.homeCardOrder(), app.server.homeCardOrder().contains("3001"));
        assertTrue("Good Night's card gone", shown(cards, "Good Night") != null);
    }

    @Test
    public void addRemoveAndReorderCards() throws Exception {
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> home.findViewById(R.id.widgets_menu).isShown()));
        flipDevices(home, "Porch Light", "Front Door Lock");
        assertTrue(SignedIn.waitFor(() -> shows(home, "Porch Light") && shows(home, "Front Door Lock")));
        SceneCardJobTest.goodNightCard(home, "Activity"); // Edit cards: the Activity (Recent events) card and the Good Night scene's card on
        assertTrue(SignedIn.waitFor(() -> shows(home, "Recent events")));
        // Reorder: one device card dragged onto the other's place, then confirmed.
        String before = app.server.homeCardOrder();
        RecyclerView cards = home.findViewById(R.id.widgets_recycle_view);
        settle(cards);
        cardMenu(home, R.id.rearrange_widgets);
        boolean porchFirst = position(cards, "Porch Light") < position(cards, "Front Door Lock");
        drag(cards, "Porch Light", "Front Door Lock");
        Tap.tap(home.findViewById(R.id.rearrange_confirm));

        assertTrue(SignedIn.waitFor(() -> !before.equals(app.server.homeCardOrder())));
        String after = app.server.homeCardOrder();
        assertTrue(before.indexOf("2102.0") < before.indexOf("2001.0") != after.indexOf("2102.0") < after.indexOf("2001.0"));
        assertTrue(SignedIn.waitFor(() -> position(cards, "Porch Light") >= 0 && position(cards, "Front Door Lock") >= 0
                && position(cards, "Porch Light") < position(cards, "Front Door Lock") != porchFirst));
        // Cancel after a drag: the cards go back to the order the server keeps, which stays.
        String saved = app.server.homeCardOrder();
        settle(cards);
        cardMenu(home, R.id.rearrange_widgets);
        drag(cards, "Front Door Lock", "Porch Light");
        assertTrue(position(cards, "Porch Light") < position(cards, "Front Door Lock") == porchFirst);
        // The scene card and the Recent events card show handles with room to be pressed; the scene card moves by its own.
        for (String card : new String[] {"Good Night", "Recent events"}) {
            View handle = handle(cards, card);
            assertTrue(card, handle != null && handle.isShown() && handle.getHeight() >= 24 * handle.getResources().getDisplayMetrics().density);
        }
        int scene = position(cards, "Good Night");
        drag(cards, "Good Night", "Front Door Lock");
        assertTrue(scene + " -> " + position(cards, "Good Night"), position(cards, "Good Night") < scene);
        Tap.tap(home.findViewById(R.id.rearrange_cancel));
        assertTrue(SignedIn.waitFor(() -> position(cards, "Porch Light") >= 0 && position(cards, "Front Door Lock") >= 0
                && position(cards, "Porch Light") < position(cards, "Front Door Lock") != porchFirst));
        assertEquals(saved, app.server.homeCardOrder());
        // Remove: the edit opens with the home's cards on; the light's switched off, its card goes and the lock's stays.
        flipDevices(home, "Porch Light");
        assertTrue(SignedIn.waitFor(() -> !shows(home, "Porch Light") && shows(home, "Front Door Lock")));
        assertTrue(app.server.homeCardOrder().contains("2001.0") && !app.server.homeCardOrder().contains("2102.0"));
    }

    /** An event of two days ago under today's on the Recent events card: each day's events come under their own date. */
    @Test
    public void recentEventsCardDatesEachDay() throws Exception {
        EventState.add(app.server, "Sensor test", 1, 2);
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> home.findViewById(R.id.widgets_menu).isShown()));
        SceneCardJobTest.goodNightCard(home, "Activity");
        assertTrue(SignedIn.waitFor(() -> shows(home, "Disarmed") && shows(home, "Sensor test")));
        RecyclerView events = home.findViewById(R.id.eventsRecyclerView);
        assertTrue(SignedIn.waitFor(() -> dates(events).size() == 2));
    }

    /** The date headers the events card shows. */
    static java.util.Set<String> dates(RecyclerView events) {
        java.util.Set<String> dates = new java.util.HashSet<>();
        for (int i = 0; i < events.getChildCount(); i++) {
            TextView date = events.getChildAt(i).findViewById(R.id.home_card_events_date_title);
            if (date != null && date.isShown() && date.getText().length() > 0) dates.add(date.getText().toString());
        }
        return dates;
    }
}
