/*
 * Edit text that attaches a PasswordTextWatcher to itself in both constructors. It also counts
 * clipboard and undo actions from the text context menu and declines the replace and share text
 * actions.
 */
package com.caldeto.tc2.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.swipe.ui.PasswordTextWatcher;

public class TCPasswordEditText extends AppCompatEditText {
    /**
     * Raised by each cut, copy, paste, undo or redo from the context menu; setHasPasted overwrites
     * it, for example with 0 to reset.
     */
    public int pasteCount;

    public TCPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        addTextChangedListener(new PasswordTextWatcher(this));
    }

    public void setHasPasted(int pasted) {
        pasteCount = pasted;
    }

    public TCPasswordEditText(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        addTextChangedListener(new PasswordTextWatcher(this));
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
        switch (id) {
            case android.R.id.cut:
            case android.R.id.copy:
            case android.R.id.paste:
            case android.R.id.undo:
            case android.R.id.redo:
                pasteCount++;
                return super.onTextContextMenuItem(id);
            case android.R.id.replaceText:
            case android.R.id.shareText:
                // Returning false reports the action as not handled, and the superclass is never
                // asked to perform it.
                return false;
            default:
                return super.onTextContextMenuItem(id);
        }
    }

    public void setValidText(CharSequence text) {
        super.setText(text);
    }
}
