/*
 * Watches a password field and undoes a multi-character insertion when the field's paste counter
 * is above 1. Before each change it saves the old text; during the change it records the new text
 * and the number of characters inserted. Afterwards, if the new text is not empty and more than
 * one character was inserted, it restores the saved text, moves the cursor to its end and resets
 * the counter to 1. The suppressChange flag makes the watcher skip the change caused by its own
 * restore.
 */
package app.swipe.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.caldeto.tc2.customviews.TCPasswordEditText;

public final class PasswordTextWatcher implements TextWatcher {
    public String currentText;
    public boolean suppressChange;
    public String previousText;
    public int lastChangeLength;
    public final TCPasswordEditText passwordField;

    public PasswordTextWatcher(TCPasswordEditText text) {
        this.passwordField = text;
        this.suppressChange = false;
    }

    @Override
    public synchronized void afterTextChanged(Editable editable) {
        if (this.suppressChange) {
            this.suppressChange = false;
        } else if (this.currentText.length() > 0 && this.lastChangeLength > 1 && this.passwordField.pasteCount > 1) {
            this.suppressChange = true;
            this.passwordField.setValidText(this.previousText);
            this.passwordField.setSelection(this.previousText.length());
            this.passwordField.pasteCount = 1;
        }
    }

    @Override
    public synchronized void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        if (!this.suppressChange) {
            this.previousText = sequence.toString();
        }
    }

    @Override
    public synchronized void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (!this.suppressChange) {
            this.lastChangeLength = count;
            this.currentText = sequence.toString();
        }
    }
}
