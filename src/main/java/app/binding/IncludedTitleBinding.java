package app.binding;

import android.content.SharedPreferences;
import android.view.View;

import java.util.Map;

/**
 * A merged helper that wraps one object, told apart by its kind: the binding of an included title
 * row (kind 6, the wrapped object is the row's root view), a key-value store (kind 12) and an
 * executor (kind 10).
 */
public final class IncludedTitleBinding {

    public final int kind;

    public final Object delegate;

    /** The included layout's root view, or null when the wrapped object is no view. */
    public final View root;

    public IncludedTitleBinding(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
        this.root = delegate instanceof View ? (View) delegate : null;
    }

    /** Reads a string from the wrapped store; null when the store has no such key. */
    public String getString(String key) {
        if (delegate instanceof SharedPreferences) {
            return ((SharedPreferences) delegate).getString(key, null);
        }
        if (delegate instanceof Map) {
            Object value = ((Map<?, ?>) delegate).get(key);
            return value == null ? null : value.toString();
        }
        return null;
    }
}
