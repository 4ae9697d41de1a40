// Stand-in for a class of the partner camera vendor's live-view SDK (honlivesdk), whose library is not
// available here; LiveManager (in the source tree) and the app use it.
// Build constants of the SDK.
package com.garmetra.honlivesdk;

public final class BuildConfig {

    public static final String SDK_VERSION = "stand-in";

    private BuildConfig() {
    }
}
