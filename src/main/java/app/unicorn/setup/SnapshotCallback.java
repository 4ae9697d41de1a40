/*
 * Bitmap download callback for an enrollment fragment. On success it passes the bitmap to
 * updateSnapshot. On failure it either calls fetchSnapshot again or passes null to updateSnapshot,
 * depending on the retry flag fixed at construction.
 */
package app.unicorn.setup;

import logging.Logger2;

import android.graphics.Bitmap;

import com.caldeto.tc2.core.utils.BitmapCallback;

public final class SnapshotCallback implements BitmapCallback {
    public final EnrollmentSetupFragment fragment;
    public final boolean retryOnFailure;

    public SnapshotCallback(EnrollmentSetupFragment enrollmentSetupFragment, boolean retry) {
        this.fragment = enrollmentSetupFragment;
        this.retryOnFailure = retry;
    }

    @Override
    public final void onFailed() {
        EnrollmentSetupFragment enrollmentSetupFragment = this.fragment;
        Logger2.logLine(enrollmentSetupFragment.logTag, "fetchSnapshot: downloadSnapshot failed");
        // With retry true the fragment fetches again rather than showing a result; with retry
        // false, updateSnapshot receives null in place of a bitmap.
        if (this.retryOnFailure) {
            enrollmentSetupFragment.fetchSnapshot();
        } else {
            EnrollmentSetupFragment.updateSnapshot(enrollmentSetupFragment, null);
        }
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap, String str) {
        EnrollmentSetupFragment enrollmentSetupFragment = this.fragment;
        Logger2.logLine(enrollmentSetupFragment.logTag, "fetchSnapshot: downloadSnapshot success");
        EnrollmentSetupFragment.updateSnapshot(enrollmentSetupFragment, bitmap);
    }
}
