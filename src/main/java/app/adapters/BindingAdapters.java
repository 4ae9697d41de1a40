package app.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

/**
 * The binding adapters the generated bindings call: setting a view's text only when it changed
 * (so the cursor and listeners are not disturbed), and reporting a view's text changes back to
 * its binding (two-way binding).
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Sets text on view unless it already shows the same characters. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == current || (text == null && current.length() == 0)) {
            return;
        }
        if (text != null && current != null && text.toString().contentEquals(current)) {
            return;
        }
        view.setText(text);
    }

    /** The same as setText (the row bindings' name). */
    public static void bindText(TextView view, CharSequence text) {
        setText(view, text);
    }

    /** The same as setText (the form bindings' name). */
    public static void setTextValue(TextView view, CharSequence text) {
        setText(view, text);
    }

    /** Tells listener after each change of view's text, so the binding reads it back. */
    public static void setTextWatcher(TextView view, final InverseBindingListener listener) {
        if (listener == null) {
            return;
        }
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onChange();
            }
        });
    }
}
