package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import testsupport.QueuedWork;
import testsupport.SignedIn;

/**
 * The README's start command (tools/start.sh): starts the app under Robolectric from the
 * launcher activity of its manifest, pointed at the stand-in server given as "start.server", and
 * leaves what the screen shows in "start.out": screen.png and texts.txt. Not a test of its own:
 * surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = QueuedWork.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String server = System.getProperty("start.server", "");
        if (server.startsWith("http")) {
            // What the environment switcher stores for its custom environment (1008).
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("custom_environment_url", server).putInt("default_env", 1008).commit();
            // As the environment switcher applies its choice (the app reads the environment once a process).
            config.ServerEnvironment.notifyEnvironmentChanged(1008, context);
            app.analytics.AppHelper.initAppSdk(2001, context);
        }
        // A device's network, and the work the app queued at its start run as a device runs it:
        // the app's keys, which offer the test drive.
        SignedIn.network(context);
        QueuedWork.run();
        SignedIn.waitFor(() -> internal.app.core.common.data.session.SessionManager.getInstance().appKeysFetched);
        // The sign-in screen lays itself out anew on each layout pass (KeyboardVisibilityListener), as
        // a device does once a frame: frames come with the clock, not at once.
        ShadowChoreographer.setPaused(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        save(activity, new File(System.getProperty("start.out", "target/start")), "screen");
    }

    /** Leaves what the activity's window shows in dir: name.png and the visible texts in name.txt. */
    public static void save(Activity activity, File dir, String name) throws Exception {
        dir.mkdirs();
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter texts = new PrintWriter(new File(dir, name + ".txt"), StandardCharsets.UTF_8)) {
            texts.println("activity: " + activity.getClass().getName());
            writeTexts(root, texts);
        }
    }

    private static void writeTexts(View view, PrintWriter texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 && !(view instanceof EditText)) {
                texts.println(text.getText());
            } else if (text.getHint() != null) {
                texts.println("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                writeTexts(group.getChildAt(i), texts);
            }
        }
    }
}
