/*
 * Stand-in for the Flutter embedding's FlutterFragmentActivity: no Dart runtime runs here, so this
 * activity makes a FlutterEngine stand-in once the subclass's onCreate has finished and hands it to
 * configureFlutterEngine, as the real activity does when its Flutter fragment attaches. The
 * subclass may name a cached engine (getCachedEngineId) and a background mode
 * (getBackgroundMode). Only the members the app uses.
 */
package io.flutter.embedding.android;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {

    private FlutterEngine flutterEngine;

    /** The id of an engine kept in the app's engine cache, or null for a new engine. */
    @Nullable
    public String getCachedEngineId() {
        return null;
    }

    /** The background mode of the Flutter view. */
    @NonNull
    public FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        return FlutterActivityLaunchConfigs.BackgroundMode.opaque;
    }

    /** Called once with the engine, before any Dart code would run. */
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    }

    @Nullable
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(this);
            configureFlutterEngine(flutterEngine);
        }
    }
}
