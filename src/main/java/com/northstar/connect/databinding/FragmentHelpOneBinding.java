/*
 * Wraps the inflated help layout's root and nothing else; there are no child view fields, so
 * callers work through getRoot.
 */
package com.northstar.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.northstar.connect.R;

/**
 * View binding of fragment_help_one.xml (Panel setup instruction before the panel search).
 */
public final class FragmentHelpOneBinding implements ViewBinding {
    private final View rootView;

    private FragmentHelpOneBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentHelpOneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false then calling addView returns the new layout rather than the parent;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_help_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHelpOneBinding bind(View rootView) {
        // A null root throws here rather than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentHelpOneBinding(rootView);
    }
}
