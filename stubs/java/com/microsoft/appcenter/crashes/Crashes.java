// Stand-in for the App Center crash reporting service (its AAR is not on the build): the app
// registers its listener through w (the SDK's setListener); no crash is reported here.
package com.microsoft.appcenter.crashes;

public final class Crashes {

    private static final Crashes INSTANCE = new Crashes();

    private Object listener;

    private Crashes() {
    }

    public static Crashes getInstance() {
        return INSTANCE;
    }

    /** Sets the crash listener. */
    public void w(Object crashListener) {
        listener = crashListener;
    }
}
