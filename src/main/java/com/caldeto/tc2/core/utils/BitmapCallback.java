package com.caldeto.tc2.core.utils;

import android.graphics.Bitmap;

/**
 * Reports a bitmap load as either a failure or the bitmap with its source URL.
 */
public interface BitmapCallback {

	void onFailed();
	void onBitmapReady(Bitmap bitmap, String urlString);

	/** A camera snapshot with its display timestamp; a missing image counts as a failed load. */
	default void onSnapshotReceived(Bitmap bitmap, String timestamp) {
		if (bitmap == null) {
			onFailed();
		} else {
			onBitmapReady(bitmap, timestamp);
		}
	}
}
