/*
 * Turns the address input's compound drawables into buttons. On finger lift, a touch over the
 * right drawable clears the text, and a touch over the left drawable hides the keyboard and sends
 * a back press through the activity's dispatcher. Any other touch returns false, so the text field
 * handles it normally.
 */
package com.caldeto.tc2.geofence.view;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.caldeto.tc2.core.utils.UIUtils;

/**
 * Clear Text touch listener
 */
public final class ClearTextTouchListener implements View.OnTouchListener {

        public final GeofenceMapFragment mapFragment;

        /**
         *  @param mapFragment - owning map fragment
         */
         public ClearTextTouchListener(GeofenceMapFragment mapFragment) {
                this.mapFragment = mapFragment;
            }


        @Override
        public boolean onTouch(View v, MotionEvent event) {

            GeofenceMapFragment fragment = mapFragment;
            Drawable leftDrawable = fragment.addressInput.getCompoundDrawables()[0];
            Drawable rightDrawable = fragment.addressInput.getCompoundDrawables()[2];
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // getRawX is in screen coordinates while getRight is relative to the parent; the
                // tap counts when it lands within one drawable width of the field's right edge.
                if (rightDrawable != null && event.getRawX() >= (float)(fragment.addressInput.getRight() - rightDrawable.getBounds().width())) {
                    fragment.addressInput.setText("");
                } else {
                    if (leftDrawable == null) {
                        return false;
                    }

                    // The left test uses view-local X: with a total left padding of 40 px and a 24
                    // px wide drawable, only taps at X of 64 or less count.
                    if (!(event.getX() <= (float)(fragment.addressInput.getTotalPaddingLeft() + leftDrawable.getBounds().width()))) {
                        return false;
                    }

                    UIUtils.hideKeyboardFromActivity(fragment.getActivity());
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }

                return true;
            } else {
                return false;
            }
    }


}
