package com.caldeto.tc2.home.data.model.response;

import android.graphics.Bitmap;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

/**
 * Holds a Bitmap and a long timestamp under type code 28.
 */
public final class BitmapResponse extends BaseResponseModel {

    public Bitmap bitmap;
    public long timestamp;

    public BitmapResponse() {
        super(28);
    }

    /** The photo ID (the image serial) that the bitmap was fetched for; bitmaps are cached by it. */
    public long photoId;

    /** The image serial that GetImage was asked for (the same id as photoId). */
    public long serial;
}
