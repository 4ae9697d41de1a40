/*
 * Text view with text selection actions turned off. Each constructor installs a callback whose
 * onCreateActionMode returns false, so no selection action mode starts, and also disables long
 * clicks. Suggestions are reported as disabled as well.
 */
package com.caldeto.tc2.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatTextView;

public class TCTextView extends AppCompatTextView {
    public TCTextView(Context context) {
        super(context, null);
        setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
        setLongClickable(false);
    }

    public TCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
        setLongClickable(false);
    }

    public TCTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
        setLongClickable(false);
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }


    /**
     * Sets text through the superclass; TCTyperAnimationTextView overrides this method.
     */
    public void setValidText(CharSequence text) {
        super.setText(text);
    }

    /**
     * Every callback method declines. Returning false from onCreateActionMode aborts the action
     * mode before any menu is shown, so the other methods have nothing to act on.
     */
    public final class NoOpActionModeCallback implements ActionMode.Callback {

        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }


        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }


        @Override
        public final void onDestroyActionMode(ActionMode action) {
        }


        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

    }
}
