package com.caldeto.tc2.customviews.shimmerview;

/**
 * Interface for ShimmerView
 **/
public interface ShimmerTarget {

    /**
     * When set as to true, then starts the shimmering effect.
     * When set as false, then stops the shimmering animation
     *
     * @param enabled: flag to start/stop animation
     */
    void setShimmering(boolean enabled);

    /**
     * Registers the callback to determine animation status
     *
     * @param shimmerEndCallback {@link ShimmerPainter.ShimmerEndCallback}
     */
    void setAnimationSetupCallback(ShimmerPainter.ShimmerEndCallback shimmerEndCallback);
}
