package sj;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * R8-named view binding helper: E finds a child view by id (ViewBindings.findChildViewById), as
 * the generated bindings look their views up.
 */
public final class a_2 {
    private a_2() {
    }

    public static <T extends View> T E(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
