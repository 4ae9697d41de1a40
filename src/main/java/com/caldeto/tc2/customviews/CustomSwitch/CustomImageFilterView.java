package com.caldeto.tc2.customviews.CustomSwitch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.utils.widget.ImageFilterView;

/**
 * The thumb and track images of TCCustomSwitch: an ImageFilterView (the switch only sets their
 * drawables and the thumb's click listener).
 */
public class CustomImageFilterView extends ImageFilterView {

    public CustomImageFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
