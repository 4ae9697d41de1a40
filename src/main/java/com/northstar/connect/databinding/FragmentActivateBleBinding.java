/*
 * Keeps just the inflated layout's root; no child view fields exist, so callers use getRoot.
 */
package com.northstar.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.northstar.connect.R;

/**
 * View binding of fragment_activate_ble.xml (Panel setup step that tells how to turn on the panel's Bluetooth).
 */
public final class FragmentActivateBleBinding implements ViewBinding {
    private final View rootView;

    private FragmentActivateBleBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentActivateBleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view itself, so the result is the new layout, not the
        // parent; true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_activate_ble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentActivateBleBinding bind(View rootView) {
        // A null root fails at once with the parameter name as message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentActivateBleBinding(rootView);
    }
}
