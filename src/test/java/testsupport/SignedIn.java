package testsupport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.login.view.LoginActivity;
import com.northstar.connect.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * What the job tests share: the stand-in server on a free port, the app's custom environment (the
 * one EnvironmentSwitcherActivity stores) pointed at it, the sign-in screen started as the launcher
 * starts it, and waiting while the app's background calls come back to the main thread.
 */
public final class SignedIn {

    public final StandInServer server = new StandInServer();
    public final String url;
    public final java.util.List<ActivityController<DashboardActivity>> dashboards = new java.util.ArrayList<>();

    public SignedIn() throws Exception {
        url = "http://127.0.0.1:" + server.start(0) + "/";
        // The sign-in screen lays itself out anew on each layout pass, as a device does once a
        // frame: frames come with the clock, not at once.
        ShadowChoreographer.setPaused(true);
        if (System.getenv("APP_LOG") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        network(context);
        // Each test starts, as a new app process does, with no session of an earlier test.
        app.session.CommonCache.instance = null;
        // Nor does it await a reply to a request of an earlier test (its server has closed).
        app.api2.SubscriptionManager.INSTANCE.clearSubscriptionMap();
        app.camera2.CamerasManager.cameraListLiveData.setValue(null); // nor an earlier test's cameras
        app.home.callbacks.HomeCardDataManager.homeCardOrders.setValue(null); // nor its home cards
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("custom_environment_url", url).putInt("default_env", 1008)
                .putString("camera_access_point_url", url).commit(); // a camera's set-up access point, not its fixed address
        // As the environment switcher applies its choice (the app reads the environment once a process).
        config.ServerEnvironment.notifyEnvironmentChanged(1008, context);
        app.analytics.AppHelper.initAppSdk(2001, context);
    }

    /** The device's network: Wi-Fi with validated internet, as the app's connectivity check asks. */
    public static void network(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // What the system's connectivity broadcast makes the app do.
        com.caldeto.tc2.core.utils.ConnectivityUtils.setConnectivity(context);
    }

    public ActivityController<LoginActivity> loginScreen() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return controller;
    }

    /**
     * Signs in on the sign-in screen as the stand-in server's user and starts the screen it opens,
     * the dashboard, as the system would.
     */
    public DashboardActivity dashboard() {
        LoginActivity login = loginScreen().get();
        signIn(login, "demo", "Demo1234!");
        if (!waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null)) {
            throw new AssertionError("sign-in did not open the next screen");
        }
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class, next).setup();
        dashboards.add(controller);
        DashboardActivity dashboard = controller.get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return dashboard;
    }

    /** Picks the dashboard drawer's item and sets up the screen it starts, which must be that screen. */
    public static <T extends Activity> T fromDrawer(DashboardActivity dashboard, int item, Class<T> screen) {
        Tap.tap(dashboard.getNavigationView().getMenu(), item);
        Intent next = Shadows.shadowOf(dashboard).getNextStartedActivity();
        if (!screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the drawer started " + next.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Types the user name and password on the sign-in screen and taps its button. */
    public static void signIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edit_username)).setText(user);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        View button = login.findViewById(R.id.login_button);
        Tap.tap(button);

    }

    /** Runs the main looper until the condition holds (the app's calls run on other threads), up to 90 s of real time (a loaded machine runs slowly: an app's 30 s fallback takes some 45 s of it). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 90_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Runs the action with uncaught exceptions caught, then waits until one comes or the condition
     * holds; gives those caught ("[]" for none).
     */
    public static String uncaughtWhile(Runnable action, BooleanSupplier until) {
        java.util.List<Throwable> uncaught = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler earlier = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            action.run();
            waitFor(() -> !uncaught.isEmpty() || until.getAsBoolean());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(earlier);
        }
        return uncaught.toString();
    }

    /**
     * Stops the server and ends the dashboards, as the app's process ends: a dashboard left running
     * would still follow the app's shared lists in the next test and ask the next server for them.
     */
    public void close() {
        server.stop();
        endDashboards();
    }

    /** Ends the dashboards started so far, as the system ends them when sign-out opens the sign-in screen in a cleared task. */
    public void endDashboards() {
        for (ActivityController<DashboardActivity> controller : dashboards) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }
}
