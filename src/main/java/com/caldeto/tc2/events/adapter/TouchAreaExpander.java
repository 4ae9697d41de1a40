/*
 * When run, widens the target's tappable area by 100 pixels on every side by giving its parent a
 * TouchDelegate for the enlarged rectangle.
 */
package com.caldeto.tc2.events.adapter;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchAreaExpander implements Runnable {
    public final View target;
    public final View parentView;

    public TouchAreaExpander(final View target, final View parentView) {
        this.target = target;
        this.parentView = parentView;
    }

    @Override
    public final void run() {
        Rect rect = new Rect();
        // The hit rect is in the parent's coordinates, which the delegate needs. A parent holds
        // one delegate, so a later expander on the same parent replaces this one.
        this.target.getHitRect(rect);

        rect.top -= 100;
        rect.left -= 100;
        rect.bottom += 100;
        rect.right += 100;

        final TouchDelegate touchDelegate = new TouchDelegate(rect, target);
        this.parentView.setTouchDelegate(touchDelegate);
    }
}
