package app.lifecycle;

/**
 * One no-argument call for each of the six Android lifecycle stages.
 */
public interface LifecycleListener {
    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();
}
