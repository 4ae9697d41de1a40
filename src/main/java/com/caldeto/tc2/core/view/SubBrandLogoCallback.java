/*
 * Receives the result of the sub-brand logo download. A loaded bitmap is stored as a Base64 string
 * under key_sub_brand_logo_bitmap using the fragment's attachedContext. A failure only logs and
 * leaves any stored logo unchanged. The int argument is not used.
 */
package com.caldeto.tc2.core.view;

import android.graphics.Bitmap;
import com.caldeto.tc2.core.utils.ImageDownloadCoroutine;
import com.caldeto.tc2.core.utils.ImageUtils;
import com.caldeto.tc2.core.utils.PreferenceHelper;
import logging.Logger;

public final class SubBrandLogoCallback implements ImageDownloadCoroutine.ImageLoaderCallback {
    public final MainFragment mainFragment;

    public SubBrandLogoCallback(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, int i) {
        PreferenceHelper.putStringPref(this.mainFragment.attachedContext, "key_sub_brand_logo_bitmap", ImageUtils.encodeToBase64(bitmap));
    }

    @Override
    public final void onImageFailed(int i) {
        Logger.warn("MainFragment", "Could not download sub brand logo");
    }
}
