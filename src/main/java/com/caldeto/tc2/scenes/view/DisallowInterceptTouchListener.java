/*
 * Stops the touched view's parent from intercepting drag movement, while leaving each event for
 * the view's own handling.
 */
package com.caldeto.tc2.scenes.view;

import android.view.MotionEvent;
import android.view.View;

public final class DisallowInterceptTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent ev) {
        // Keep the parent from taking over move gestures
        if (ev.getAction() == MotionEvent.ACTION_MOVE && view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Not consuming the event lets the view still scroll by itself.
        return false;
    }
}
