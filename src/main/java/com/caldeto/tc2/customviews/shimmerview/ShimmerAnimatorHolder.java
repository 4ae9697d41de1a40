package com.caldeto.tc2.customviews.shimmerview;

import android.animation.ObjectAnimator;

/**
 * Holder class for Shimmer animator
 **/
public final class ShimmerAnimatorHolder {
    /**
     * Non-final so the held animator can be replaced or cleared after the holder is created.
     */
    public ObjectAnimator animator;
}
