/*
 * Text view that reveals a string one character per tick in an endless loop. typeText stores the
 * string and schedules typingRunnable on a handler. Each run shows a longer prefix and posts
 * itself again after delay milliseconds, going back to the empty prefix after the full string.
 */
package com.caldeto.tc2.customviews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public class TCTyperAnimationTextView extends TCTextView {
    public CharSequence text;
    public int index;
    /**
     * In milliseconds; setCharacterDelay changes it from the next posted tick onward.
     */
    public long delay = 500;

    /**
     * Bound to the looper of the thread that constructs the view, so ticks run on that thread.
     */
    public final Handler handler = new Handler();
    public final Runnable typingRunnable = new Runnable() {
        @Override
        public final void run() {
            // Shows index characters, then advances index. For "abc" the ticks show "", "a", "ab"
            // and "abc", after which index is 4, past the length.
            setText(text.subSequence(0, index++));
            if (index <= text.length()) {
                handler.postDelayed(typingRunnable, delay);
            }
            else {
                // Restarting clears the text on the next tick, so the loop has no end.
                index = 0;
                handler.postDelayed(typingRunnable, delay);
            }
        }
    };

    public TCTyperAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomSelectionActionModeCallback(new DisabledActionModeCallback());
        setLongClickable(false);
    }

    public TCTyperAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomSelectionActionModeCallback(new DisabledActionModeCallback());
        setLongClickable(false);
    }

    public void setCharacterDelay(long delay) {
        this.delay = delay;
    }

    @Override
    public void setValidText(CharSequence text) {
        super.setText(text);
    }

    public final void typeText(CharSequence text) {
        this.text = text;
        index = 0;
        setText("");
        super.setText("");
        // Drops any pending tick, so a second typeText call restarts the loop instead of running
        // two loops at once.
        handler.removeCallbacks(typingRunnable);
        handler.postDelayed(typingRunnable, delay);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop so no tick keeps posting after the view leaves the window; typeText
        // starts it again.
        handler.removeCallbacks(typingRunnable);
    }

    public final class DisabledActionModeCallback implements ActionMode.Callback {
        @Override
        public final boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
            return false;
        }

        @Override
        public final boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
            return false;
        }

        @Override
        public final void onDestroyActionMode(final ActionMode action) {
        }

        @Override
        public final boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
            return false;
        }
    }
}
